/*
 * Declares the HTTP contract the app uses for student work: login and account binding, course,
 * coaching, live and video learning records, school-roll card data, news, orders, app versions,
 * push settings, uploads and online tests. Retrofit turns each method into a request. Request
 * objects are serialized as the body, and each reply is decoded into the generic APIResult wrapper
 * around a model type. The one exception is downloadFile, which returns the raw streamed body.
 * Every method returns an RxJava Observable, so callers pick threads and chain dependent calls,
 * such as getting a captcha before a captcha login, or starting a test before saving, continuing
 * or submitting it.
 */
package com.dalvinia.ae.api

import com.dalvinia.ae.api.bean.APIResult
import com.dalvinia.ae.api.request.AddPeacetimeScoreRequest
import com.dalvinia.ae.api.request.BindWechatCaptchaRequest
import com.dalvinia.ae.api.request.BindWechatPhoneRequest
import com.dalvinia.ae.api.request.BindWechatRequest
import com.dalvinia.ae.api.request.ConfirmExamRequest
import com.dalvinia.ae.api.request.ContinueExamRequest
import com.dalvinia.ae.api.request.ContinueTestRequest
import com.dalvinia.ae.api.request.CreateOrderRequest
import com.dalvinia.ae.api.request.EditPasswordRequest
import com.dalvinia.ae.api.request.ExamDurationRequest
import com.dalvinia.ae.api.request.ExamInfoRequest
import com.dalvinia.ae.api.request.LoginByCaptchaRequest
import com.dalvinia.ae.api.request.LoginByPhoneRequest
import com.dalvinia.ae.api.request.LoginByWechatRequest
import com.dalvinia.ae.api.request.LoginCaptchaRequest
import com.dalvinia.ae.api.request.MockTestRequest
import com.dalvinia.ae.api.request.NewsBannerRequest
import com.dalvinia.ae.api.request.NewsDetailEntity
import com.dalvinia.ae.api.request.NewsListRequest
import com.dalvinia.ae.api.request.OrderInfoRequest
import com.dalvinia.ae.api.request.PushStatusRequest
import com.dalvinia.ae.api.request.QueryExamRequest
import com.dalvinia.ae.api.request.ReqPushToken
import com.dalvinia.ae.api.request.ResetPasswordCaptchaRequest
import com.dalvinia.ae.api.request.ResetPasswordRequest
import com.dalvinia.ae.api.request.StartTestRequest
import com.dalvinia.ae.api.request.StopTestRequest
import com.dalvinia.ae.api.request.StudentAllTeachListRequest
import com.dalvinia.ae.api.request.StudentBaseInfoRequest
import com.dalvinia.ae.api.request.StudentCoachMaterialInfoRequest
import com.dalvinia.ae.api.request.StudentCoachVideoMaterialInfoRequest
import com.dalvinia.ae.api.request.StudentContactRequest
import com.dalvinia.ae.api.request.StudentCourseListRequest
import com.dalvinia.ae.api.request.StudentCurriculumInfoRequest
import com.dalvinia.ae.api.request.StudentFamilyRequest
import com.dalvinia.ae.api.request.StudentLivePlayBackSignRequest
import com.dalvinia.ae.api.request.StudentLiveRequest
import com.dalvinia.ae.api.request.StudentLiveSignRequest
import com.dalvinia.ae.api.request.StudentSemesterListRequest
import com.dalvinia.ae.api.request.StudentTeachInfoRequest
import com.dalvinia.ae.api.request.StudentTeachListRequest
import com.dalvinia.ae.api.request.StudentTeachMaterialInfoRequest
import com.dalvinia.ae.api.request.StudentTeachScheduleCardRequest
import com.dalvinia.ae.api.request.SubjectTestRequest
import com.dalvinia.ae.api.request.SubmitTestRequest
import com.dalvinia.ae.api.request.TestOutRequest
import com.dalvinia.ae.api.request.TestStatusByStudentIdRequest
import com.dalvinia.ae.api.request.UpdateLivingLearningTimeRequest
import com.dalvinia.ae.api.request.UpdatePassVerifyRequest
import com.dalvinia.ae.api.request.UpdateSchoolRollPhotoRequest
import com.dalvinia.ae.api.request.UpdateStudentHeadImgRequest
import com.dalvinia.ae.api.request.UpdateVideoLearningTimeRequest
import com.dalvinia.ae.api.request.UploadCourseDataClickRequest
import com.dalvinia.ae.api.request.UploadPolicyRequest
import com.dalvinia.ae.api.request.VersionInfoRequest
import com.dalvinia.ae.api.request.VideoLearningTimeRequest
import com.dalvinia.ae.api.request.VideoWatcherCountRequest
import com.dalvinia.ae.model.common.AppVersionsModel
import com.dalvinia.ae.model.education.ContinueExamInfoEntity
import com.dalvinia.ae.model.education.ExamInfoEntity
import com.dalvinia.ae.model.education.LivePlaybackSignModel
import com.dalvinia.ae.model.education.LiveSignModel
import com.dalvinia.ae.model.education.QueryExamInfo
import com.dalvinia.ae.model.education.RecordVideoListModel
import com.dalvinia.ae.model.education.StudentCardConfirmInfo
import com.dalvinia.ae.model.education.StudentCardTopInfoModel
import com.dalvinia.ae.model.education.StudentCourseDetailInfo
import com.dalvinia.ae.model.education.StudentCourseModel
import com.dalvinia.ae.model.education.StudentExamStatus
import com.dalvinia.ae.model.education.StudentSemesterModel
import com.dalvinia.ae.model.education.StudentTeachCoursesScheduleCardModel
import com.dalvinia.ae.model.education.StudentTeachMaterialModel
import com.dalvinia.ae.model.education.StudentTeachModel
import com.dalvinia.ae.model.education.StudentTeachScoreModel
import com.dalvinia.ae.model.education.StudentTeachUploadTimeModel
import com.dalvinia.ae.model.education.VideoLearningTimeModel
import com.dalvinia.ae.model.education.card.FamilyInfo
import com.dalvinia.ae.model.education.card.ResumeInfo
import com.dalvinia.ae.model.education.card.StudentCardBaseInfo
import com.dalvinia.ae.model.education.card.StudentContactInfo
import com.dalvinia.ae.model.education.card.StudentFamilyInfoList
import com.dalvinia.ae.model.education.card.StudentPRInfo
import com.dalvinia.ae.model.education.card.StudentResumeList
import com.dalvinia.ae.model.education.card.StudentRollChangeList
import com.dalvinia.ae.model.exam.ExamSaveEntity
import com.dalvinia.ae.model.exam.MockExamEntity
import com.dalvinia.ae.model.exam.StudentTestStatusModel
import com.dalvinia.ae.model.exam.SubjectContinueTestModel
import com.dalvinia.ae.model.exam.SubjectTestModel
import com.dalvinia.ae.model.information.NewsBannerList
import com.dalvinia.ae.model.information.NewsListEntity
import com.dalvinia.ae.model.information.NewsTabList
import com.dalvinia.ae.model.information.ResNewsDetailEntity
import com.dalvinia.ae.model.me.AppVersionInfo
import com.dalvinia.ae.model.me.AppVersionList
import com.dalvinia.ae.model.me.CreateOrderModel
import com.dalvinia.ae.model.me.OrderDetailInfo
import com.dalvinia.ae.model.me.OrdersModel
import com.dalvinia.ae.model.me.UploadPolicyModel
import com.dalvinia.ae.model.preEducation.CourseInfoModel
import com.dalvinia.ae.model.preEducation.StudentCoachMaterialModel
import com.dalvinia.ae.model.preEducation.StudentCoachModel
import com.dalvinia.ae.model.preEducation.StudentCurrentVideoInfoModel
import com.dalvinia.ae.model.security.LoginInfo
import com.dalvinia.ae.model.security.UserAggregationInfoModel
import com.dalvinia.ae.viewModel.bean.CoursesResourcesList
import com.dalvinia.ae.viewModel.education.StudentTeachLivingModel
import com.dalvinia.ae.viewModel.education.StudyCoursesVideoInfo

import io.reactivex.Observable

import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Retrofit builds the implementation of this interface as a runtime proxy. No path here starts
 * with a slash, so each path is appended to the path of the configured base URL and does not
 * replace it. With the RxJava call adapter, no request is sent until subscription, and each new
 * subscription sends the request again.
 */
interface APIService {


    /**
     * 获取通用基础信息 - 测试接口
     * @return [APIResult]
     */
    @GET("wxApp/v1/common/getCommonBaseData")
    fun test(): Observable<APIResult<String>>

    /**
     * This uses the studentModule prefix. getStudentCourseList posts to the same final segment
     * under studentStudy, with a different request and model, so the two methods cannot be swapped
     * for each other.
     */
    @POST("educational/app/studentModule/studentTeachRecord/getStudentTeachList")
    fun getStudentTeachList(@Body params: StudentTeachListRequest): Observable<APIResult<StudentTeachModel>>

    /**
     * Returns the timetable model for the schedule card view. Its input is a request type that no
     * other method here uses.
     */
    @POST("educational/app/studentStudy/studentTeachRecord/getCourseTable")
    fun getStudentClassScheduleCard(@Body params: StudentTeachScheduleCardRequest): Observable<APIResult<StudentTeachCoursesScheduleCardModel>>

    /**
     * This method, getStudentTeachMaterialList and getStudentTeachVideoList all take the same
     * StudentCurriculumInfoRequest. One request object can therefore load the live, material and
     * video lists of one course. The coach methods further down reuse the same request type in the
     * same way.
     */
    @POST("educational/app/studentStudy/studentTeachRecord/getLiveList")
    fun getStudentTeachLivingList(@Body params: StudentCurriculumInfoRequest): Observable<APIResult<StudentTeachLivingModel>>

    @POST("educational/app/studentStudy/studentTeachRecord/getCourseMaterialList")
    fun getStudentTeachMaterialList(@Body params: StudentCurriculumInfoRequest): Observable<APIResult<CoursesResourcesList>>

    /**
     * Shares its final path segment with getStudentTeachVideoMaterialInfo. This one goes to the
     * studentModule group and decodes StudentTeachMaterialModel. The other goes to studentStudy
     * and decodes StudentCurrentVideoInfoModel.
     */
    @POST("educational/app/studentModule/studentTeachRecord/getMaterialsInfo")
    fun getStudentTeachMaterialInfo(@Body params: StudentTeachMaterialInfoRequest): Observable<APIResult<StudentTeachMaterialModel>>

    @POST("educational/app/studentStudy/studentTeachRecord/getVideoList")
    fun getStudentTeachVideoList(@Body params: StudentCurriculumInfoRequest): Observable<APIResult<StudyCoursesVideoInfo>>

    @POST("educational/app/studentStudy/studentTeachRecord/getMaterialsInfo")
    fun getStudentTeachVideoMaterialInfo(@Body params: StudentCoachVideoMaterialInfoRequest): Observable<APIResult<StudentCurrentVideoInfoModel>>

    /**
     * Decodes StudentCourseDetailInfo, the detail view of one course, from its own request type.
     */
    @POST("educational/app/studentStudy/studentTeachRecord/getStudentTeachInfo")
    fun getStudentTeachInfo(@Body params: StudentTeachInfoRequest): Observable<APIResult<StudentCourseDetailInfo>>

    @POST("educational/app/studentModule/studentTeachRecord/addPeacetimeScore")
    fun addPeacetimeScore(@Body params: AddPeacetimeScoreRequest): Observable<APIResult<Number>>

    /**
     * Three login routes, by password, by phone captcha and by WeChat, all decode the same
     * LoginInfo. Code after a login can treat them alike.
     */
    @POST("student/app/studentInfo/login/loginByPassword")
    fun loginByPhone(@Body params: LoginByPhoneRequest): Observable<APIResult<LoginInfo>>

    /**
     * Expects a captcha that an earlier getLoginCaptcha call asked the server to send.
     */
    @POST("student/app/studentInfo/login/loginByPhoneCaptcha")
    fun loginByCaptcha(@Body params: LoginByCaptchaRequest): Observable<APIResult<LoginInfo>>

    @POST("student/app/studentInfo/login/getLoginCaptcha")
    fun getLoginCaptcha(@Body params: LoginCaptchaRequest): Observable<APIResult<String>>

    @POST("student/app/studentInfo/login/loginByWechat")
    fun loginByWechat(@Body params: LoginByWechatRequest): Observable<APIResult<LoginInfo>>

    /**
     * Runs under the main prefix and returns only a String. bindWechatPhone, which runs under the
     * login prefix, returns a full LoginInfo instead.
     */
    @POST("main/app/userMode/student/bindWechatByUserId")
    fun bindWechat(@Body params: BindWechatRequest): Observable<APIResult<String>>

    /**
     * Takes no arguments. Nothing in the call names which account to unbind.
     */
    @POST("main/app/userMode/student/untieWechat")
    fun unBindWechat(): Observable<APIResult<String>>

    @POST("student/app/studentInfo/login/wechat/bindCaptcha")
    fun getBindWechatCaptcha(@Body params: BindWechatCaptchaRequest): Observable<APIResult<String>>

    /**
     * Completes the bind flow started by getBindWechatCaptcha. Because it decodes LoginInfo, its
     * result can be handled like a login result.
     */
    @POST("student/app/studentInfo/login/wechat/bindWechat")
    fun bindWechatPhone(@Body params: BindWechatPhoneRequest): Observable<APIResult<LoginInfo>>

    /**
     * The reset pair works by captcha: getResetPasswordCaptcha first, then this call. The edit
     * pair below uses ByUserId paths and decodes Boolean instead of String.
     */
    @POST("student/app/studentInfo/login/password/update")
    fun resetPassword(@Body params: ResetPasswordRequest): Observable<APIResult<String>>

    @POST("student/app/studentInfo/login/password/captcha")
    fun getResetPasswordCaptcha(@Body params: ResetPasswordCaptchaRequest): Observable<APIResult<String>>

    @POST("student/app/studentInfo/login/headImg/update")
    fun updateStudentHeadImg(@Body params: UpdateStudentHeadImgRequest): Observable<APIResult<String>>

    /**
     * Pairs with getEditPasswordCaptcha, which should be called first with
     * UpdatePassVerifyRequest.
     */
    @POST("student/app/studentInfo/login/password/updateByUserId")
    fun editPassword(@Body params: EditPasswordRequest): Observable<APIResult<Boolean>>

    @POST("student/app/studentInfo/login/password/captchaByUserId")
    fun getEditPasswordCaptcha(@Body params: UpdatePassVerifyRequest): Observable<APIResult<Boolean>>

    @POST("educational/app/studentStudy/studentCoachRecord/getCourseInfo")
    fun getStudentCurriculumInfo(@Body params: StudentCurriculumInfoRequest): Observable<APIResult<CourseInfoModel>>

    /**
     * Takes no request body, unlike the other coach-record calls around it.
     */
    @POST("educational/app/studentStudy/studentCoachRecord/getStudentCoachList")
    fun getStudentCoachList(): Observable<APIResult<StudentCoachModel>>

    @POST("educational/app/studentStudy/studentCoachRecord/getVideoList")
    fun getStudentCoachVideoList(@Body params: StudentCurriculumInfoRequest): Observable<APIResult<StudyCoursesVideoInfo>>

    @POST("educational/app/studentStudy/studentCoachRecord/getCourseMaterialList")
    fun getStudentCoachMaterialList(@Body params: StudentCurriculumInfoRequest): Observable<APIResult<CoursesResourcesList>>

    /**
     * Shares its final segment with getStudentCoachMaterialInfo. This one uses the studentStudy
     * group and returns the current-video model. That one uses studentModule and returns
     * StudentCoachMaterialModel.
     */
    @POST("educational/app/studentStudy/studentCoachRecord/getMaterialsInfo")
    fun getStudentCoachVideoMaterialInfo(@Body params: StudentCoachVideoMaterialInfoRequest): Observable<APIResult<StudentCurrentVideoInfoModel>>

    @POST("educational/app/studentModule/studentCoachRecord/getMaterialsInfo")
    fun getStudentCoachMaterialInfo(@Body params: StudentCoachMaterialInfoRequest): Observable<APIResult<StudentCoachMaterialModel>>

    /**
     * The teach and coach time endpoints form read/write pairs that share VideoLearningTimeRequest
     * and UpdateVideoLearningTimeRequest.
     */
    @POST("educational/app/studentModule/studentTeachRecord/getVideoLearningTime")
    fun getVideoLearningTime(@Body params: VideoLearningTimeRequest): Observable<APIResult<VideoLearningTimeModel>>

    /**
     * Posts to updateVideoTimeAndScore and decodes StudentTeachUploadTimeModel. The coach
     * counterpart, updateCoachVideoLearningTime, decodes only a String.
     */
    @POST("educational/app/studentStudy/studentTeachRecord/updateVideoTimeAndScore")
    fun updateVideoLearningTime(@Body params: UpdateVideoLearningTimeRequest): Observable<APIResult<StudentTeachUploadTimeModel>>

    @POST("educational/app/studentStudy/studentCoachRecord/updateVideoLearningTime")
    fun updateCoachVideoLearningTime(@Body params: UpdateVideoLearningTimeRequest): Observable<APIResult<String>>

    @POST("educational/app/studentModule/studentCoachRecord/getVideoLearningTime")
    fun getCoachVideoLearningTime(@Body params: VideoLearningTimeRequest): Observable<APIResult<VideoLearningTimeModel>>

    /**
     * The payload is a plain String, so any structure inside it must be parsed by the caller.
     */
    @POST("educational/app/live/liveReport/getLiveRoom")
    fun getLivingInfo(@Body params: StudentLiveRequest): Observable<APIResult<String>>

    /**
     * Posts to the updateLivePlayback path with the same StudentLiveRequest as getLivingInfo, and
     * also returns a String.
     */
    @POST("educational/app/live/liveReport/updateLivePlayback")
    fun getRecordLivingInfo(@Body params: StudentLiveRequest): Observable<APIResult<String>>

    /**
     * Uses the materials prefix instead of educational. It takes the same StudentLiveRequest as
     * the two live-report calls above.
     */
    @POST("materials/app/live/livePlayBack/getLivePlaybackList")
    fun getRecordVideoList(@Body params: StudentLiveRequest): Observable<APIResult<RecordVideoListModel>>

    @POST("educational/app/studentStudy/studentTeachRecord/getStudentTeachList")
    fun getStudentCourseList(@Body params: StudentCourseListRequest): Observable<APIResult<StudentCourseModel>>

    /**
     * Posts to addLivePeacetimeScore and decodes the same StudentTeachUploadTimeModel as
     * updateVideoLearningTime, so one handler can process either upload result.
     */
    @POST("educational/app/studentStudy/studentTeachRecord/addLivePeacetimeScore")
    fun updateLivingLearningTime(@Body params: UpdateLivingLearningTimeRequest): Observable<APIResult<StudentTeachUploadTimeModel>>

    /**
     * Takes no arguments. getOrderInfo takes an OrderInfoRequest for one order's detail.
     */
    @POST("student/app/order/order/list")
    fun getOrderList(): Observable<APIResult<OrdersModel>>

    /**
     * Sends VersionInfoRequest and decodes AppVersionsModel. The two form-encoded version calls
     * below return the detail and list models.
     */
    @POST("main/app/version/versionInfo/newerVersion")
    fun getAppVersions(@Body data: VersionInfoRequest): Observable<APIResult<AppVersionsModel>>

    @POST("student/app/order/order/detail")
    fun getOrderInfo(@Body params: OrderInfoRequest): Observable<APIResult<OrderDetailInfo>>

    /**
     * Order creation runs under the main prefix, while listing and detail run under student.
     */
    @POST("main/app/orderMode/orderInfo/createOrderInfo")
    fun createOrder(@Body params: CreateOrderRequest): Observable<APIResult<CreateOrderModel>>

    @POST("educational/app/studentStudy/studentTeachRecord/queryScores")
    fun getStudentAllTeachList(@Body params: StudentAllTeachListRequest): Observable<APIResult<StudentTeachScoreModel>>

    /**
     * Form-encoded, so the id goes in the body as a field, not as serialized JSON. For example,
     * getAppVersionDetail("42") sends the body id=42.
     */
    @FormUrlEncoded
    @POST("main/app/version/updateInfo/detail")
    fun getAppVersionDetail(@Field("id") id: String): Observable<APIResult<AppVersionInfo>>

    /**
     * The terminal string is sent as a single form field named terminal.
     */
    @FormUrlEncoded
    @POST("main/app/version/updateInfo/listByTerminal")
    fun getAppVersionList(@Field("terminal") terminal: String): Observable<APIResult<AppVersionList>>

    /**
     * Takes no arguments but returns the full UserAggregationInfoModel, so callers can refresh
     * user state from the reply.
     */
    @POST("educational/app/student/updateStudentPlan")
    fun initStudentPlan(): Observable<APIResult<UserAggregationInfoModel>>

    /**
     * setPushToken registers the device token. setPushStatus and getPushStatus write and read the
     * push switch, which is returned as an Int.
     */
    @POST("student/app/studentInfo/push/set")
    fun setPushToken(@Body data: ReqPushToken): Observable<APIResult<String>>

    @POST("student/app/studentInfo/push/pushStatus")
    fun setPushStatus(@Body data: PushStatusRequest): Observable<APIResult<String>>

    @POST("student/app/studentInfo/push/getPushStatus")
    fun getPushStatus(): Observable<APIResult<Int>>

    @POST("student/app/schoolRoll/rewardsAndPunishment/getRewardsAndPunishmentAppVo")
    fun getStudentRPInfo(): Observable<APIResult<StudentPRInfo>>

    @POST("student/app/schoolRoll/schoolRollChange/getSchoolRollChangeAppVo")
    fun getStudentRollChangeInfo(): Observable<APIResult<StudentRollChangeList>>

    @POST("student/app/schoolRoll/studentContact/getStudentContact")
    fun getStudentContactInfo(): Observable<APIResult<StudentContactInfo>>

    /**
     * The save call decodes an Int. getStudentContactInfo above reads the same contact data back.
     */
    @POST("student/app/schoolRoll/studentContact/saveStudentContact")
    fun saveStudentContactInfo(@Body params: StudentContactRequest): Observable<APIResult<Int>>

    /**
     * The family and resume groups follow one pattern. Add and delete decode an Int, update
     * decodes a String, and query decodes the full info object. StudentFamilyRequest also
     * identifies resume entries for delete and query.
     */
    @POST("student/app/schoolRoll/studentFamily/addStudentFamily")
    fun addFamilyInfo(@Body data: FamilyInfo): Observable<APIResult<Int>>

    @POST("student/app/schoolRoll/studentFamily/updateStudentFamily")
    fun updateFamilyInfo(@Body data: FamilyInfo): Observable<APIResult<String>>

    @POST("student/app/schoolRoll/studentFamily/deleteStudentFamily")
    fun deleteFamilyInfo(@Body data: StudentFamilyRequest): Observable<APIResult<Int>>

    @POST("student/app/schoolRoll/studentFamily/getStudentFamily")
    fun queryFamilyInfo(@Body data: StudentFamilyRequest): Observable<APIResult<FamilyInfo>>

    /**
     * Needs a StudentFamilyRequest, while getStudentResumeList below takes no body.
     */
    @POST("student/app/schoolRoll/studentFamily/getStudentFamilyList")
    fun getStudentFamilyList(@Body params: StudentFamilyRequest): Observable<APIResult<StudentFamilyInfoList>>

    @POST("student/app/schoolRoll/studentResume/addStudentResume")
    fun addResumeInfo(@Body data: ResumeInfo): Observable<APIResult<Int>>

    @POST("student/app/schoolRoll/studentResume/updateStudentResume")
    fun updateResumeInfo(@Body data: ResumeInfo): Observable<APIResult<String>>

    @POST("student/app/schoolRoll/studentResume/deleteStudentResume")
    fun deleteResumeInfo(@Body data: StudentFamilyRequest): Observable<APIResult<Int>>

    @POST("student/app/schoolRoll/studentResume/getStudentResume")
    fun queryResumeInfo(@Body data: StudentFamilyRequest): Observable<APIResult<ResumeInfo>>

    @POST("student/app/schoolRoll/studentResume/getStudentResumeList")
    fun getStudentResumeList(): Observable<APIResult<StudentResumeList>>

    /**
     * getStudentBaseInfo reads the base record and saveStudentBaseInfo writes it back with its own
     * request type. The photo is updated on its own through updateSchoolRollPhoto.
     */
    @POST("student/app/schoolRoll/schoolRoll/getStudentSchoolRollBase")
    fun getStudentBaseInfo(): Observable<APIResult<StudentCardBaseInfo>>

    @POST("student/app/schoolRoll/schoolRoll/updateStudentSchoolRoll")
    fun saveStudentBaseInfo(@Body params: StudentBaseInfoRequest): Observable<APIResult<Int>>

    @POST("student/app/schoolRoll/schoolRoll/updateSchoolRollPhoto")
    fun updateSchoolRollPhoto(@Body params: UpdateSchoolRollPhotoRequest): Observable<APIResult<String>>

    @POST("student/app/schoolRoll/schoolRoll/getStudentSchoolRollTitle")
    fun getStudentCardTopInfo(): Observable<APIResult<StudentCardTopInfoModel>>

    /**
     * Takes no body. getStudentCardConfirmInfo reads back the confirmation state it sets.
     */
    @POST("student/app/schoolRoll/schoolRoll/confirmSchoolRoll")
    fun setConfirmStudentInfo(): Observable<APIResult<String>>

    @POST("student/app/schoolRoll/schoolRoll/getSchoolRollConfirm")
    fun getStudentCardConfirmInfo(): Observable<APIResult<StudentCardConfirmInfo>>

    @GET
    @Streaming
    fun downloadFile(@Url fileUrl: String): Observable<ResponseBody>

    /**
     * The news calls load banners, tabs (with no body), paged article lists, and one article's
     * detail. NewsDetailEntity is sent as the request.
     */
    @POST("operation/app/advertise/advertise/carousel")
    fun getNewsBanner(@Body params: NewsBannerRequest): Observable<APIResult<NewsBannerList>>

    @POST("operation/app/articleGroup/articleGroup/list")
    fun getNewsTabList(): Observable<APIResult<NewsTabList>>

    @POST("operation/app/article/article/page")
    fun getNewsList(@Body data: NewsListRequest): Observable<APIResult<NewsListEntity>>

    @POST("operation/app/article/article/detail")
    fun getNewsDetail(@Body data: NewsDetailEntity): Observable<APIResult<ResNewsDetailEntity>>

    /**
     * Posts to the coach-record group under the educational prefix, not the exam prefix used by
     * the test calls after it.
     */
    @POST("educational/app/studentStudy/studentCoachRecord/getMock")
    fun getMockTest(@Body params: MockTestRequest): Observable<APIResult<MockExamEntity>>

    @POST("exam/app/questionSubject/subjectTest/getInfo")
    fun getSubjectTest(@Body params: SubjectTestRequest): Observable<APIResult<SubjectTestModel>>

    /**
     * Returns the allowed exam time as an Int.
     */
    @POST("exam/app/subjectTest/subjectTest/getExaminationTime")
    fun getExamDuration(@Body data: ExamDurationRequest): Observable<APIResult<Int>>

    /**
     * Posts to the same startTest path as startTest below but decodes ExamInfoEntity. The server
     * reply must therefore fit whichever model the caller picked.
     */
    @POST("exam/app/studentTest/studentTest/startTest")
    fun getExamInfo(@Body data: ExamInfoRequest): Observable<APIResult<ExamInfoEntity>>

    /**
     * Saves answers during an exam with ConfirmExamRequest and returns ExamSaveEntity.
     */
    @POST("exam/app/studentTest/studentTest/saveTest")
    fun saveTest(@Body params: ConfirmExamRequest): Observable<APIResult<ExamSaveEntity>>

    /**
     * Shares the continueTest path with continueTest further down. Each decodes a different model
     * from its own request type.
     */
    @POST("exam/app/studentTest/studentTest/continueTest")
    fun continueExam(@Body data: ContinueExamRequest): Observable<APIResult<ContinueExamInfoEntity>>

    @POST("educational/app/studentModule/studentTeachRecord/getStudentSemesterList")
    fun getStudentSemesterList(@Body params: StudentSemesterListRequest): Observable<APIResult<StudentSemesterModel>>

    @POST("educational/app/subjectVideo/subjectMaterial/addClickTotal")
    fun setUploadCourseDataClickNumber(@Body data: UploadCourseDataClickRequest): Observable<APIResult<String>>


    /**
     * Kotlin callers that leave out the argument get a new UploadPolicyRequest, so the request
     * always has a body. Java callers must pass one explicitly.
     */
    @POST("main/app/upload/upload/getCredential")
    fun getUploadPolicy(
        @Body params: UploadPolicyRequest = UploadPolicyRequest()
    ): Observable<APIResult<UploadPolicyModel>>

    @POST("exam/app/studentTest/studentTest/stopTest")
    fun stopTest(@Body params: StopTestRequest): Observable<APIResult<String>>

    /**
     * getStudentExamStatus takes no body. getTestStatusByStudentId names the student in its
     * request and decodes another model.
     */
    @POST("exam/app/studentTest/studentTest/getTestStatus")
    fun getStudentExamStatus(): Observable<APIResult<StudentExamStatus>>

    @POST("exam/app/studentTest/studentTest/getTestStatusByStudentId")
    fun getTestStatusByStudentId(@Body params: TestStatusByStudentIdRequest): Observable<APIResult<StudentTestStatusModel>>

    @POST("exam/app/studentTest/studentTest/continueTest")
    fun continueTest(@Body params: ContinueTestRequest): Observable<APIResult<SubjectContinueTestModel>>

    /**
     * Reports watched time as addLearnedTime and decodes a Boolean.
     */
    @POST("educational/app/studentStudy/studentTeachRecord/addLearnedTime")
    fun setVideoCountTime(@Body data: VideoWatcherCountRequest): Observable<APIResult<Boolean>>

    /**
     * Posts to getProgress with QueryExamRequest and returns QueryExamInfo.
     */
    @POST("educational/app/studentStudy/studentTeachRecord/getProgress")
    fun getStudentProgress(@Body params: QueryExamRequest): Observable<APIResult<QueryExamInfo>>

    /**
     * submitTest, setTestOut and stopTest each post to their own exam endpoint with their own
     * request type.
     */
    @POST("exam/app/studentTest/studentTest/submitTest")
    fun submitTest(@Body params: SubmitTestRequest): Observable<APIResult<String>>

    @POST("exam/app/studentTest/studentTest/testOut")
    fun setTestOut(@Body data: TestOutRequest): Observable<APIResult<Boolean>>

    /**
     * Same path as getExamInfo. Here the reply payload is read only as a String.
     */
    @POST("exam/app/studentTest/studentTest/startTest")
    fun startTest(@Body params: StartTestRequest): Observable<APIResult<String>>

    /**
     * Fetches the signature model for joining a live stream. getLivePlaybackSign does the same for
     * replays, with its own request and model.
     */
    @POST("educational/app/liveStreamingMode/liveStreaming/getStudentSign")
    fun getLiveSign(@Body params: StudentLiveSignRequest): Observable<APIResult<LiveSignModel>>

    @POST("educational/app/liveStreamingMode/liveStreaming/getLivePlaybackSign")
    fun getLivePlaybackSign(@Body params: StudentLivePlayBackSignRequest): Observable<APIResult<LivePlaybackSignModel>>
}
