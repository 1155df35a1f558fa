/*
 * Converts course, schedule, video and resource models into display beans and publishes them
 * through LiveData for the course study screens. `studyCoursesData` is the shared course record:
 * either course converter fills it, `getModelVideoList` reads the course name from it, and
 * `coursesVideoFinish` updates its score in place. So a course converter should run before the
 * video list is built. The schedule converter flattens chapters into header and item rows, and the
 * count and list getters read those rows back. The pager helpers return three titles and three
 * fragments, in matching order.
 */
package com.dalvinia.ae.viewModel.education

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalvinia.ae.CoursesScheduleType
import com.dalvinia.ae.api.request.AddPeacetimeScoreRequest
import com.dalvinia.ae.api.request.StudentCoachVideoMaterialInfoRequest
import com.dalvinia.ae.controller.education.CoursesDetailFragment
import com.dalvinia.ae.controller.education.CoursesScheduleFragment
import com.dalvinia.ae.controller.education.CoursewareFragment
import com.dalvinia.ae.data
import com.dalvinia.ae.extend.utils.Helper
import com.dalvinia.ae.model.education.StudentCourseDetailInfo
import com.dalvinia.ae.model.preEducation.CourseInfoModel
import com.dalvinia.ae.model.preEducation.StudentCurrentVideoInfoModel
import com.dalvinia.ae.viewModel.bean.CoursesResourcesList
import com.dalvinia.ae.viewModel.bean.CoursesScheduleBean
import com.dalvinia.ae.viewModel.bean.CoursesScheduleSectionEntity
import com.dalvinia.ae.viewModel.bean.StudyCoursesBean
import com.dalvinia.ae.viewModel.bean.StudyCoursesDataBean
import com.dalvinia.ae.viewModel.bean.StudyCoursesVideoDataBean
import com.dalvinia.ae.viewModel.bean.StudyCoursesVideoList
import com.tencent.liteav.demo.superplayer.SuperPlayerModel
import com.tencent.liteav.demo.superplayer.model.entity.VideoInfo
import com.tencent.liteav.demo.superplayer.model.entity.VideoInfoEntity

class StudyViewModel : ViewModel() {

    var isSelectVideoItem = false

    /**
     * Created on first access. Each course converter replaces its value with a new bean, and
     * `coursesVideoFinish` re-posts the same bean after changing its score.
     */
    val studyCoursesData by lazy { MutableLiveData<StudyCoursesBean>() }

    val studyCoursesVideoListData by lazy { MutableLiveData<StudyCoursesVideoList>() }

    val studyCoursesLivingListData by lazy { MutableLiveData<StudentTeachLivingModel>() }

    var recordId = MutableLiveData<String>()

    val studyCoursesResourceData by lazy { MutableLiveData<CoursesResourcesList>() }

    val studyCoursesVideoInfo by lazy { MutableLiveData<StudyCoursesVideoDataBean>() }

    /*视频源列表，虽然一个data，用来点击标签是，统一给*/
    val videoList by lazy { MutableLiveData<List<VideoInfo>>() }
    /*视频选择列表，主要用来给弹出框内容使用*/
    val videoSelectionList by lazy { MutableLiveData<List<VideoInfoEntity>>() }

    val currentPlayIndex = MutableLiveData<Int>()

    /*直播课程安排*/
    val onLiveCoursesScheduleData = MutableLiveData<List<CoursesScheduleSectionEntity>>()

    /**
     * Stays null until `getOnLiveDataByStudyModel` has published a list.
     */
    val onLiveCoursesScheduleList: List<CoursesScheduleSectionEntity>?
        get() = onLiveCoursesScheduleData.value;

    val onLiveCoursesScheduleCount: Int
        get() {
            var count = 0
            onLiveCoursesScheduleData.value!!.forEach {
                if (it.isHeader) {
                } else {
                    count++
                }
            }
            return count;
        }

    /**
     * Sets all three scores to 0 and takes the course type from the argument. It copies no study
     * or exam times, so those keep the bean's defaults.
     */
    fun getModelDataByPreModelSaas(model: CourseInfoModel, coursesType: Int): StudyCoursesBean {
        val data = StudyCoursesBean()
        data.coursesType = coursesType
        data.coverUrl = model.coverUrl
        data.coursesId = model.courseId
        data.coursesName = model.subjectName
        data.coursesAbout = model.introduction
        data.coursesDetail = model.details
        data.coursesScore = 0
        data.coursesExamScore = 0
        data.coursesCountScore = 0
        this.studyCoursesData.value = data
        return data
    }

    /**
     * Emits one header row per chapter, followed by one row per video in that chapter. For
     * example, chapter A with videos x and y becomes [header A, x, y]. The flat list is both
     * published and returned.
     */
    fun getOnLiveDataByStudyModel(coursesScheduleList: List<StudyCoursesScheduleInfo>): List<CoursesScheduleSectionEntity> {
        val list = mutableListOf<CoursesScheduleSectionEntity>()
        coursesScheduleList.forEach {
            val headerBean = CoursesScheduleBean()
            headerBean.title = it.name
            list.add(CoursesScheduleSectionEntity(true, headerBean))
            it.videoList.forEach { value ->
                val videoBean = CoursesScheduleBean()
                videoBean.itemId = value.id
                videoBean.name = value.name
                videoBean.isLooked = value.isLooked
                videoBean.isPlayed = value.isPlayed()
                videoBean.videoId = value.videoId
                videoBean.materialId = value.materialId
                list.add(CoursesScheduleSectionEntity(false, videoBean))
            }
        }
        onLiveCoursesScheduleData.value = list
        return list
    }

    /**
     * Copies each chapter and its videos into the player's types, then publishes three views of
     * the same data: the per-chapter list, the selection-dialog entities, and one flat list of
     * every video across all chapters.
     */
    fun getModelVideoList(model: MutableList<StudyCoursesScheduleInfo>, recordId: String) {
        val data = StudyCoursesVideoList()
        val list = mutableListOf<StudyCoursesScheduleInfo>()
        val entityList = mutableListOf<VideoInfoEntity>()
        val videoInfoList = mutableListOf<VideoInfo>()
        if (model.isNotEmpty()) {
            val firstModel = model[0]
            // This marks the caller's own first video as played before copying, so the copied
            // `VideoInfo` carries `isPlayed = true`.
            if (firstModel.videoList.isNotEmpty()) {
                val firstVideoInfo = firstModel.videoList[0]
                firstVideoInfo.isPlayed = true
            }
        }
        model.forEach {
            val item = StudyCoursesScheduleInfo()
            val entity = VideoInfoEntity()

            item.catalogueId = it.catalogueId
            item.name = it.name

            entity.title = it.name
            // The course name comes from the current `studyCoursesData` value, which is null until
            // a course converter has run.
            entity.courseName = data(studyCoursesData.value?.coursesName)

            // Both `item.videoList` and `entity.videoList` receive this same `ArrayList`, and
            // `videoInfoList` takes the same `VideoInfo` objects. A later change to one of these
            // objects therefore shows up in all three lists.
            val value = it.videoList.mapTo(ArrayList()) { value ->
                val videoInfo = VideoInfo()
                // Every copied video gets the record id passed in, not an id of its own.
                videoInfo.id = recordId
                videoInfo.videoId = value.videoId
                videoInfo.name = value.name
                videoInfo.materialId = value.materialId
                videoInfo.isLooked = value.isLooked
                videoInfo.isPlayed = value.isPlayed
                videoInfo.length = value.length
                return@mapTo videoInfo
            }
            videoInfoList.addAll(value)

            item.videoList = value
            entity.videoList = value

            list.add(item)
            entityList.add(entity)
        }
        data.courseRecordedVideoList = list
        studyCoursesVideoListData.value = data

        if (videoInfoList.isNotEmpty()) {
            // Only the first video in the flat list is marked looked. If the first chapter has no
            // videos, that video belongs to a later chapter, while the played flag above was
            // skipped.
            videoInfoList[0].isLooked = true
        }
        videoList.value = videoInfoList
        videoSelectionList.value = entityList
    }

    fun getCourseRecourseList(model: CoursesResourcesList, recordId: String) {
        // Publishes the given resource list unchanged.
        studyCoursesResourceData.value = model
    }

    /**
     * Study and exam time windows come from `studyCoursesDataBean`. Every detail field and score
     * comes from the server model and passes through `data()`.
     */
    fun getModelDataByModel(
        model: StudentCourseDetailInfo,
        studyCoursesDataBean: StudyCoursesDataBean
    ): StudyCoursesBean {
        val data = StudyCoursesBean()
        data.coursesType = studyCoursesDataBean.coursesType
        data.studyStartTime = studyCoursesDataBean.studyStartTime
        data.studyEndTime = studyCoursesDataBean.studyEndTime
        data.examStartTime = studyCoursesDataBean.examStartTime
        data.examEndTime = studyCoursesDataBean.examEndTime

        data.coverUrl = data(model.coverUrl)
        data.coursesId = data(model.courseId)
        data.coursesName = data(model.subjectName)
        data.coursesAbout = data(model.introduction)
        data.coursesDetail = data(model.details)
        data.coursesScore = data(model.peacetimeScore)
        data.coursesExamScore = data(model.examScore)
        data.coursesCountScore = data(model.totalScore)
        this.studyCoursesData.value = data
        return data
    }

    fun getStudyPreCoursesVideoDataData(
        model: StudentCurrentVideoInfoModel,
        request: StudentCoachVideoMaterialInfoRequest
    ): StudyCoursesVideoDataBean {
        val data = StudyCoursesVideoDataBean()
        data.itemId = request.recordId
        data.videoId = model.videoId
        data.materialId = model.materialId
        data.filedId = model.cloudFileId
        // The type is always set to Pre, whatever kind of course the request is for.
        data.coursesType = CoursesScheduleType.Pre.type
        data.name = model.name
        data.videoLearningSeconds = model.videoLearningSeconds
        data.coverImg = model.coverImg
        // The qualities are checked from lowest to highest, and each non-empty URL is appended and
        // also overwrites `videoUrl`, so `videoUrl` ends at the highest available one. For
        // example, with SD and HD set and FHD empty, `multiURLs` has two entries and `videoUrl` is
        // the HD link. If all three are empty, the list is empty and `videoUrl` keeps the bean's
        // default.
        val multiURLs = mutableListOf<SuperPlayerModel.SuperPlayerURL>()
        if (model.mp4SdUrl.isNotEmpty()) {
            multiURLs.add(SuperPlayerModel.SuperPlayerURL(model.mp4SdUrl, "流畅"))
            data.videoUrl = model.mp4SdUrl
        }
        if (model.mp4HdUrl.isNotEmpty()) {
            multiURLs.add(SuperPlayerModel.SuperPlayerURL(model.mp4HdUrl, "高清"))
            data.videoUrl = model.mp4HdUrl
        }
        if (model.mp4FhdUrl.isNotEmpty()) {
            multiURLs.add(SuperPlayerModel.SuperPlayerURL(model.mp4FhdUrl, "超清"))
            data.videoUrl = model.mp4FhdUrl
        }
        data.multiURLs = multiURLs
        studyCoursesVideoInfo.value = data
        return data
    }

    fun coursesVideoFinish(request: AddPeacetimeScoreRequest, coursesScore: Number) {
        // Returns without any change if no course data has been published yet.
        val data = studyCoursesData.value ?: return
        val nowDate = Helper.getTimeStamp()
        // The score is accepted only while the current timestamp lies within the study window,
        // both ends included. Assigning the same object back to `value` is what notifies
        // observers.
        if (nowDate >= data.studyStartTime && nowDate <= data.studyEndTime) {
            data.coursesScore = coursesScore
            studyCoursesData.value = data
        }
    }

    /**
     * The order must match the three fragments returned by `getViewPagerFragment`.
     */
    fun getViewPagerTitle(): List<String> {
        return listOf("课程介绍", "课程学习", "课程资料")
    }

    /**
     * Each branch builds detail, schedule and courseware fragments. Live and Pre pass their own
     * type to the schedule and courseware fragments, and any other value falls back to the OnLive
     * type.
     */
    fun getViewPagerFragment(coursesType: Int): List<Fragment> {
        return if (coursesType == CoursesScheduleType.Live.type) {
            listOf(
                CoursesDetailFragment.newInstance(),
                CoursesScheduleFragment.newInstance(CoursesScheduleType.Live.type),
                CoursewareFragment.newInstance(CoursesScheduleType.Live.type)
            )
        } else if (coursesType == CoursesScheduleType.Pre.type) {
            listOf(
                CoursesDetailFragment.newInstance(),
                CoursesScheduleFragment.newInstance(CoursesScheduleType.Pre.type),
                CoursewareFragment.newInstance(CoursesScheduleType.Pre.type)
            )
        } else {
            listOf(
                CoursesDetailFragment.newInstance(),
                CoursesScheduleFragment.newInstance(CoursesScheduleType.OnLive.type),
                CoursewareFragment.newInstance(CoursesScheduleType.OnLive.type)
            )
        }
    }
}
