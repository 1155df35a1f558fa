/*
 * Shows the exam notice screen, built from an ExamTipsData passed through the router, and decides
 * on confirm whether a new test must be started. The confirm button calls continueTest, which asks
 * the server for an existing test record. An empty record list or a failed lookup falls through to
 * startTest. startTest registers the test, stamps questionData with the test id and start time,
 * and hands it as JSON to the question screen. A non-empty list simply closes this screen.
 */
package com.dalvinia.ae.controller.exam

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvinia.ae.ExamModel
import com.dalvinia.ae.api.request.ContinueTestRequest
import com.dalvinia.ae.api.request.StartTestRequest
import com.dalvinia.ae.api.runRx
import com.dalvinia.ae.basic.BasicActivity
import com.dalvinia.ae.data
import com.dalvinia.ae.databinding.ActivityExamTipsBinding
import com.dalvinia.ae.extend.manager.UserDefaultsManager
import com.dalvinia.ae.extend.network.API
import com.dalvinia.ae.extend.utils.Helper
import com.dalvinia.ae.extend.utils.singleClick
import com.dalvinia.ae.viewModel.bean.ExamTipsData
import com.google.gson.Gson
import kotlin.math.ceil

@Route(path = "/exam/info")
class ExamTipsActivity : BasicActivity() {
    private var _binding: ActivityExamTipsBinding? = null
    /**
     * Throws once onDestroy has cleared _binding, so it is only usable between onCreate and
     * onDestroy.
     */
    private val binding get() = _binding!!

    @Autowired @JvmField
    var examTipsData: ExamTipsData = ExamTipsData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityExamTipsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        settingUI()
    }

    override fun settingUI() {
        //注入参数
        ARouter.getInstance().inject(this)
        binding.toolbarView.toolbarTitle.text = "温馨提示"
        val time = ceil((examTipsData.questionData.questionTotalLimitTime / 60).toDouble()).toInt()
        val string = SpannableString("点击下方开始考试按钮进行本课程的考试，考按钮进行本课程的考试，考试时间为${time} 分钟，中途请勿退出，否则可能导致考试结束，进入课程考试结算。")
        val highlightColor = Color.parseColor("#5291FF")
        // Colors offsets 4 to 7, the four characters naming the start button; the end index 8 is
        // exclusive.
        string.setSpan(ForegroundColorSpan(highlightColor), 4, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tipsTv.text = string

        binding.toolbarView.backBtn.singleClick {
            finish()
        }
        binding.confirmBtn.singleClick {
            continueTest()
        }
    }

    private fun startTest() {
        val itemId = examTipsData.itemId
        val studentId = examTipsData.studentId
        val subjectTestId = examTipsData.subjectTestId
        API.getInstance().apiService.startTest(
            StartTestRequest(
                itemId,
                studentId,
                subjectTestId
            )
        ).runRx(this, { res ->
            examTipsData.questionData.subjectTestId = subjectTestId
            // Stamped only inside the success callback, so the start time is set only once the
            // server has accepted the start request.
            examTipsData.questionData.startTime = Helper.getTimeStamp()
            val questionDataStr = Gson().toJson(examTipsData.questionData)
            Helper.routeWithIntAndString(
                "/exam/question_index",
                "examModel",
                ExamModel.Test.type,
                "questionData",
                questionDataStr
            )
            finish()
        })
    }
    internal fun continueTest() {
        val userInfo = UserDefaultsManager.getUserInfo()
        // Without a student plan there is no student id to send, so the user is routed to login
        // and no request is made.
        if (userInfo.studentPlanModel == null) {
            Helper.route("/security/login")
            return
        }
        val studentId = userInfo.studentPlanModel?.studentInfoId.data()
        val subjectTestId = examTipsData.subjectTestId
        API.getInstance().apiService.continueTest(
            ContinueTestRequest(
                studentId,
                subjectTestId
            )
        ).runRx(this, true, { res ->
            if (res.studentTestInfoEntitieDBs.isEmpty()) {
                startTest()
            } else {
                finish()
            }
        }, {
            startTest()
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
