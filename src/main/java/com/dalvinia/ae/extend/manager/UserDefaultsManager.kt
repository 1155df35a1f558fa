/*
 * Keeps the logged-in user's profile as one Gson-serialized UserInfoEntity under the key-value
 * entry bc_userInfo. Writers read the entity with getUserInfo, change fields, and hand the whole
 * object back to saveInfo. initStudentInfo fills the entity from a login aggregation model, works
 * out the current semester from the device clock, saves, and posts a change event. clearUserInfo
 * removes the profile and login keys and unregisters from push.
 */
package com.dalvinia.ae.extend.manager

import com.dalvinia.ae.App
import com.dalvinia.ae.data
import com.dalvinia.ae.event.UserStatusChangeEvent
import com.dalvinia.ae.hepler.CommHelper
import com.dalvinia.ae.hepler.KvManager
import com.dalvinia.ae.hepler.TimeUtils
import com.dalvinia.ae.model.security.UserAggregationInfoModel
import com.google.gson.Gson
import com.tencent.android.tpush.XGPushManager
import org.greenrobot.eventbus.EventBus

object UserDefaultsManager {

    /**
     * Each read parses storage again, so edits to the returned object are lost unless passed to
     * saveInfo; JvmName keeps the JVM getter from clashing with getUserInfo().
     */
    val userInfo: UserInfoEntity
        @JvmName("currentUserInfo") get() = getUserInfo()

    /**
     * A missing or empty entry yields a fresh default entity.
     */
    fun getUserInfo(): UserInfoEntity {
        val string = KvManager.getString("bc_userInfo", "")
        return if (string.isEmpty()) {
            UserInfoEntity()
        } else
            Gson().fromJson(string, UserInfoEntity::class.java)
    }

    fun saveHeadImage(img: String) {
        val userInfo = getUserInfo()
        userInfo.headImg = img
        saveInfo(userInfo)
    }

    fun initStudentInfo(model: UserAggregationInfoModel) {
        val userInfo = getUserInfo()
        // Without a student record nothing is saved, bc_login stays unset and no event is posted.
        if (model.student == null) {
            return
        }
        KvManager.save("bc_login", true)
        userInfo.studentPlanModel = model.student
        userInfo.studyConfig = model.studyConfig
        userInfo.cooperation = model.cooperation
        userInfo.schoolConfig = model.schoolConfig
        userInfo.semesterList = model.semesterList

        // The photo is replaced only by a non-empty value, so a previously stored photo survives a
        // blank one.
        if (CommHelper.isNotEmpty(data(model.student?.photo))) {
            val photo = data(model.student?.photo)
            if (CommHelper.isNotEmpty(photo)) {
                userInfo.studentPhoto = photo
            }
        }

        // The semester is recomputed only when the list has entries; otherwise the stored
        // currentSemester and index are kept.
        var isCurrentRefresh = true
        if (userInfo.semesterList == null ||
            userInfo.semesterList?.teachPlanSemesterVos == null ||
            userInfo.semesterList?.teachPlanSemesterVos?.isEmpty() == true
        ) {
            isCurrentRefresh = false
        }
        if (isCurrentRefresh == true) {
            getCurrentSemester(model, userInfo)
        }
        saveInfo(userInfo)

        // Posted after saving, so subscribers that call getUserInfo see the new data.
        EventBus.getDefault().post(UserStatusChangeEvent())
    }

    /**
     * Picks the first semester whose window contains now or still lies ahead. For A (start 100,
     * end 200, exam 210–220) and B (start 300), now = 205 falls between A's end and its exam
     * start, giving A and index 0. Now = 250 passes A and is before B's start, giving B and index
     * 1. If no semester matches, the checks before the loop leave the last semester when the clock
     * is past its end. The loop reads model.semesterList, which is the list just assigned to
     * userInfo.
     */
    private fun getCurrentSemester(model: UserAggregationInfoModel, userInfo: UserInfoEntity) {
        //获取当前学期
        val timeZoneMillisecond = TimeUtils.getTimeZoneMillisecond()
        // 判断所有学期的起始时间来判断当前时间处于哪个学期，手机时间修改为未来，获取的是最后一个学期
        var newId = 0
        val teachPlanSemesterVos = userInfo.semesterList?.teachPlanSemesterVos
        if (!teachPlanSemesterVos.isNullOrEmpty()) {
            if (timeZoneMillisecond >= data(teachPlanSemesterVos.last().studyEndTime)) {
                userInfo.currentSemester = teachPlanSemesterVos.last()
                newId = teachPlanSemesterVos.size - 1
            }

            // 手机时间修改为过去，获取第一个学期
            if (timeZoneMillisecond <= data(teachPlanSemesterVos.first().studyStartTime)) {
                userInfo.currentSemester = teachPlanSemesterVos.first()
                newId = 0
            }

            for ((index, element) in model.semesterList?.teachPlanSemesterVos.orEmpty().withIndex()) {
                if (timeZoneMillisecond < data(element.studyStartTime)) {
                    userInfo.currentSemester = element
                    newId = index
                    break
                }
                if (timeZoneMillisecond >= data(element.studyStartTime) && timeZoneMillisecond <= data(
                        element.studyEndTime
                    )
                ) {
                    userInfo.currentSemester = element
                    newId = index
                    break
                }
                if (timeZoneMillisecond >= data(element.studyEndTime) && timeZoneMillisecond <= data(
                        element.examStartTime
                    )
                ) {
                    userInfo.currentSemester = element
                    newId = index
                    break
                }
                if (timeZoneMillisecond >= data(element.examStartTime) && timeZoneMillisecond <= data(
                        element.examEndTime
                    )
                ) {
                    userInfo.currentSemester = element
                    newId = index
                    break
                }
            }
            // If no semester has been set, the first one is used only for a student with a school
            // roll number, and the index keeps its computed value.
            if (userInfo.currentSemester == null) {
                if (CommHelper.isNotEmpty(userInfo.studentPlanModel?.schoolRollNumber)) {
                    userInfo.currentSemester = model.semesterList?.teachPlanSemesterVos?.first()
                }
            }
            userInfo.currentSemesterIndex = newId
        } else {
            userInfo.currentSemesterIndex = 0
        }
    }

    /**
     * Overwrites the whole stored entity, so callers must start from a fresh getUserInfo or other
     * fields are dropped.
     */
    fun saveInfo(userInfo: UserInfoEntity) {
        val toJson = Gson().toJson(userInfo)
        KvManager.save("bc_userInfo", toJson)
    }

    /**
     * Removes the profile together with the login, token, guide and live-push-status entries, and
     * unregisters push for the app.
     */
    fun clearUserInfo() {
        KvManager.removeKey("bc_userInfo")
        XGPushManager.unregisterPush(App.instance)
        KvManager.removeKey("bc_login")
        KvManager.removeKey("bc_token")
        KvManager.removeKey("bc_guide")
        KvManager.removeKey("bc_living_push_status")
        App.instance.showSupplementDialog = false
    }
}
