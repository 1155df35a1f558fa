/*
 * Holds the state of a student card screen with nine tabs: the selected tab, photo paths, guide
 * progress per tab, edit mode, per-tab save signals, and the request objects for base info and
 * contact upload. It has no methods, so every change comes from callers writing these fields and
 * from observers of the LiveData ones.
 */
package com.dalvinia.ae.viewModel.education

import android.util.SparseBooleanArray

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dalvinia.ae.api.request.StudentBaseInfoRequest
import com.dalvinia.ae.api.request.StudentContactRequest
import com.dalvinia.ae.model.education.StudentCardTopInfoModel
import com.dalvinia.ae.model.education.card.StudentCardBaseInfo
import com.dalvinia.ae.view_type.StudentCardType

class StudentCardViewModel : ViewModel() {

    /**tabLayout 的标签内容
     * */
    val tabData = arrayOf(
        "基本信息",
        "学籍信息",
        "联系方式",
        "家庭成员",
        "本人简历",
        "学籍异动",
        "奖惩信息",
        "毕业信息",
        "备注信息"
    )

    /**tabLayout 的下标位置
     * */
    val tabSelectIndex = MutableLiveData<Int>()

    var isChangeStudentCardPhoto = false
    var localImagePath = MutableLiveData<String>()
    var uploadImagePath = MutableLiveData<String>()

    //以tab的索引值为键记录状态
    val guideModelBottomStatus= SparseBooleanArray()
    /**
     * A Void LiveData carries no payload and can only be set to null, so it works only as an event
     * signal.
     */
    val guideModelBottomEvent = MutableLiveData<Void>()

    //当前引导页的TabData下标位置
    val mCurrentTabGuideIndex = MutableLiveData<Int?>(null)

    val isEditorModel = MutableLiveData<Boolean>()
    var isChange = MutableLiveData<Boolean>()

    /**
     * A plain field, not observable, that starts as true, so guide mode stays on until a caller
     * clears it.
     */
    var isGuideTabModel=true

    //引导的最后一步，到达后结束引导
    val showEndIndex = StudentCardType.RESUME_INFO.value
    val guideOrNotEvent = MutableLiveData<Boolean>()

    //编辑模式下点击保存，通知当前页签保存
    val studentUserInfoEditor = MutableLiveData<Boolean>()
    /**
     * Like the other save signals here, it has no initial value, so observers receive nothing
     * until it is first set.
     */
    val studentUserInfoEditor2 = MutableLiveData<Boolean>()
    val contactEditor = MutableLiveData<Boolean>()
    val familyEditor = MutableLiveData<Boolean>()
    val resumeEditor = MutableLiveData<Boolean>()

    val studentCardInfo = MutableLiveData<StudentCardTopInfoModel>()

    /** ⬇️ 关于基本信息的变量  START ----------------------------------------------------------------------------------------------- */
    val studentBaseInfo = MutableLiveData<StudentCardBaseInfo>()
    /**
     * One request instance held by val, so callers fill its fields in place instead of replacing
     * it.
     */
    val studentUploadBaseInfo = StudentBaseInfoRequest()
    //监听籍贯
    val nativePlaceHint = MutableLiveData(false)
    /** ⬆️ 关于基本信息的变量 END ---------------------------------------------------------------------------------------------- */


    /** ⬇️ 关于联系方式的变量 START  ------------------------------------------------------------------------------------------- */
    val studentUploadContactInfo = StudentContactRequest()

    val contactNext = MutableLiveData(false)

    val contactHint = MutableLiveData<Boolean>()
    /** ⬆️ 关于联系方式的变量 END ---------------------------------------------------------------------------------------------- */

    val studentPRSelect = MutableLiveData(0)
    val studentUserInfoCompletion = MutableLiveData(0)


}
