/*
 * Shows an exam report. On creation it inflates the layout, lets the router fill checkQuestionData
 * from the launching intent, and parses that string through the view model into an answer-card
 * grid. Each time the view model's question data is emitted, it draws an accuracy ring and hides
 * the error button if no answer is wrong. Two buttons reopen the question screen with JSON built
 * by the view model: one passes the wrong answers, the other passes reset questions.
 */
package com.dalvinia.ae.controller.exam

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvinia.ae.ExamModel
import com.dalvinia.ae.R
import com.dalvinia.ae.adapter.exam.QuestionReportAnswerCardAdapter
import com.dalvinia.ae.basic.BasicActivity
import com.dalvinia.ae.databinding.ActivityExamReportBinding
import com.dalvinia.ae.extend.utils.Helper
import com.dalvinia.ae.extend.utils.singleClick
import com.dalvinia.ae.extend.utils.extension.initView
import com.dalvinia.ae.viewModel.exam.QuestionViewModel
import com.gyf.immersionbar.ImmersionBar
import com.google.gson.Gson

@Route(path = "/exam/report")
class ExamReportActivity : BasicActivity() {
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.white)
            .navigationBarColor(R.color.white)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .init()
    }
    /**
     * Set by the router's injector from the intent extra of the same name; it stays empty when
     * that extra is missing.
     */
    @JvmField
    var checkQuestionData:String = ""

    private var _binding: ActivityExamReportBinding? = null
    /**
     * Valid only between inflation in onCreate and onDestroy; outside that window the !! throws.
     */
    private val binding: ActivityExamReportBinding get() = _binding!!
    private val questionReportAnswerCardAdapter by lazy { QuestionReportAnswerCardAdapter() }

    lateinit var viewModel: QuestionViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[QuestionViewModel::class.java]
        // LiveData delivers to this observer only once the activity is at least started, so the
        // binding inflated below already exists when checkErrorBtnShow runs.
        viewModel.questionData.observe(this) {
            checkErrorBtnShow()
        }
        _binding  = ActivityExamReportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        settingUI()
    }

    override fun settingUI() {
        // Must run first: it copies the intent extra into checkQuestionData, which getQuestion
        // reads at the end of this method.
        ARouter.getInstance().inject(this)
        binding.toolbarView.toolbarTitle.text = "试卷报告"
        binding.toolbarView.backBtn.singleClick {
            this.finish()
        }
        binding.errorBtn.singleClick {
            // Sends the wrong-answer list as JSON to the question screen in error mode; this
            // report is not finished, so it stays in the back stack.
            val data = Gson().toJson(viewModel.getExamErrorList())
            Helper.routeWithIntAndString(
                "/exam/question_index",
                "examModel", ExamModel.Error.type,
                "questionData", data,
            )
        }
        binding.doAgainBtn.singleClick {
            val data = Gson().toJson(viewModel.getQuestionResetData())
            Helper.routeWithIntAndString(
                "/exam/question_index",
                "examModel", ExamModel.Normal.type,
                "questionData", data
            )
            // Unlike the error button, a retry closes the report after routing.
            finish()
        }
        binding.questionReportAnswerCardList.initView("GV5", questionReportAnswerCardAdapter, false)
        val fromJson = viewModel.getQuestion(checkQuestionData)
        questionReportAnswerCardAdapter.setList(fromJson.list)

    }

    /**
     * Only ever hides the error button, so a later emission that has errors does not make it
     * visible again. Accuracy is the number of correct answers over the total, as a truncated
     * percentage: 20 questions with 5 wrong gives i = 15 and 15 / 20 * 100 = 75. With zero
     * questions the division yields NaN, which toInt turns into 0.
     */
    private fun checkErrorBtnShow(){
        val examErrorList = viewModel.getExamErrorList()
        if(examErrorList.list.size == 0){
            binding.errorBtn.visibility = View.GONE
        }
        val size = viewModel.requireQuestionData().list.size
        val i = size - examErrorList.list.size
        val accuracy = ((i.toDouble() / size.toDouble()) * 100).toInt()
        binding.circleCpb2.apply {
            this.setRindColorArray(intArrayOf(Color.parseColor("#89C1FB"),Color.parseColor("#659BFC")))
            startAnim(accuracy, i, size)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the binding so views are not held after destruction; any later binding access
        // throws.
        _binding = null
    }
}
