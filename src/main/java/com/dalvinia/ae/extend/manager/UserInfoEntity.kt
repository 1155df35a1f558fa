/*
 * Holds the user profile that UserDefaultsManager caches as JSON: student, study and school
 * configuration, the semester list, the current semester and its index, photos, app-open times and
 * exam-pause state. Every field has a default, so a blank entity is usable before login.
 * Parcelable writes a single int marker; createFromParcel reads it and returns a new default
 * entity, so no field values cross a parcel.
 */
package com.dalvinia.ae.extend.manager

import android.os.Parcel
import android.os.Parcelable
import com.dalvinia.ae.UserIsBindWechat
import com.dalvinia.ae.model.security.PlayerConfigModel
import com.dalvinia.ae.model.security.SchoolConfigModel
import com.dalvinia.ae.model.security.SemesterInfo
import com.dalvinia.ae.model.security.SemesterListInfo
import com.dalvinia.ae.model.security.StudentInfoModel

class UserInfoEntity() : Parcelable {
    var currentSemester: SemesterInfo? = null
    var currentSemesterIndex = 0
    var studentPlanModel: StudentInfoModel? = null

    /**
     * An empty string means no photo; initStudentInfo only overwrites it with a non-empty value.
     */
    var studentPhoto = ""

    var headImg = ""
    var cooperation: Boolean? = true

    var studyConfig: PlayerConfigModel? = null
    var schoolConfig: SchoolConfigModel? = null
    var semesterList: SemesterListInfo? = null


    var appVersion = ""
    var lastPopStudentPhotoTipsTime = 0
    var firstOpenAPPTime = 0
    var lastOpenAppTime = 0

    var questionData = ""
    var isBindWechat: Int = UserIsBindWechat.No.type
    var isExamIng: Boolean = false
    var pauseTime: Int = 0
    var isPauseExam: Boolean = false

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }


    companion object CREATOR : Parcelable.Creator<UserInfoEntity> {
        override fun createFromParcel(parcel: Parcel): UserInfoEntity {
            parcel.readInt()
            return UserInfoEntity()
        }

        override fun newArray(size: Int): Array<UserInfoEntity?> {
            return arrayOfNulls(size)
        }
    }
}
