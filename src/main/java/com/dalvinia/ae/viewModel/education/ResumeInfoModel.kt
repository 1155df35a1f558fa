/*
 * Keeps a resume entry being edited and checks that it is complete before upload. checkInfo first
 * takes the LiveData value as the upload object, then checks its fields in order.
 */
package com.dalvinia.ae.viewModel.education

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dalvinia.ae.hepler.CommHelper
import com.dalvinia.ae.model.education.card.ResumeInfo

import java.util.Calendar

class ResumeInfoModel : ViewModel() {
    /** 简历信息的LiveData对象，便于感知数据的变化
     *
     * 数据校验时以此为完整数据
     * */
    val resumeInfo=MutableLiveData<ResumeInfo>()

    //提交给上传接口的数据
    var upLoadResumeInfo= ResumeInfo()

    val isCheckConfirm=MutableLiveData(false)

    //时间选择使用的开始、结束时间
    var startTime: Calendar = Calendar.getInstance()
    var endTime: Calendar = Calendar.getInstance()

    /**
     * Returns false at the first of unit, start time, end time, major and duty that
     * CommHelper.isNotEmpty rejects, and true only when all five pass.
     */
    fun checkInfo(): Boolean {
        // With no value here, the earlier upLoadResumeInfo (at first an empty ResumeInfo) is
        // checked; otherwise both fields name the same object.
        resumeInfo.value?.let {
            upLoadResumeInfo=it
        }
        /**数据完整性校验*/
        with(upLoadResumeInfo){
            if (!CommHelper.isNotEmpty(unit)){
                return false
            }

            if (!CommHelper.isNotEmpty(startTime)){
                return false
            }

            if (!CommHelper.isNotEmpty(this.endTime)){
                return false
            }

            if (!CommHelper.isNotEmpty(major)){
                return false
            }

            if (!CommHelper.isNotEmpty(duty)){
                return false
            }
        }

        return true
    }

}
