/*
 * Holds a family member's details for an edit form and checks them before upload. checkInfo copies
 * the observed value into upLoadFamilyInfo when there is one, otherwise it checks the earlier
 * copy. It returns true only if all seven fields pass CommHelper.isNotEmpty.
 */
package com.dalvinia.ae.viewModel.education

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalvinia.ae.hepler.CommHelper
import com.dalvinia.ae.model.education.card.FamilyInfo

class FamilyInfoModel : ViewModel() {

    val familyInfo = MutableLiveData<FamilyInfo>()
    var upLoadFamilyInfo = FamilyInfo()
    val isCheckConfirm = MutableLiveData(false)
    fun checkInfo():Boolean{
        familyInfo.value?.let {
            upLoadFamilyInfo = it
        }
        return (CommHelper.isNotEmpty(upLoadFamilyInfo.name) && CommHelper.isNotEmpty(upLoadFamilyInfo.relation) &&
                CommHelper.isNotEmpty(upLoadFamilyInfo.age) && CommHelper.isNotEmpty(upLoadFamilyInfo.politicsStatus) &&
                CommHelper.isNotEmpty(upLoadFamilyInfo.workUnit) && CommHelper.isNotEmpty(upLoadFamilyInfo.duty) &&
                CommHelper.isNotEmpty(upLoadFamilyInfo.phone))
    }
}
