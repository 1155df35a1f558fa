/*
 * Displays an exam result page reached through the router. After inflating its layout, it injects
 * the isCheckExam and examScore extras. It then either shows the score in an asset font on a score
 * background, or hides the score and shows a waiting message on a different background.
 */
package com.dalvinia.ae.controller.exam

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvinia.ae.R
import com.dalvinia.ae.basic.BasicActivity
import com.dalvinia.ae.databinding.ActivityExamResultBinding
import com.dalvinia.ae.extend.utils.singleClick
import com.dalvinia.ae.viewModel.exam.QuestionViewModel

@Route(path = "/exam/result")
class ExamResultActivity : BasicActivity() {
    private var _binding:ActivityExamResultBinding? =null
    private val binding get() = _binding!!
    private  lateinit var viewModel: QuestionViewModel
    /**
     * Chooses between the two states in settingUI; it defaults to false, so a launch without the
     * extra shows the waiting state.
     */
    @JvmField
    var isCheckExam: Boolean =false

    /**
     * Shown only when isCheckExam is true; it stays 0 when the extra is missing.
     */
    @JvmField
    var examScore: Int =0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
         viewModel = ViewModelProvider(this)[QuestionViewModel::class.java]
        _binding = ActivityExamResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        settingUI()
    }

  override fun settingUI() {
    // Must come before the branch below, which reads both injected fields.
    ARouter.getInstance().inject(this)
    binding.toolbarView.toolbarTitle.text = "考试成绩"
      binding.toolbarView.backBtn.singleClick {
          this.finish()
      }
      // Loads the typeface on every call; createFromAsset throws if the asset is missing.
      val createFromAsset = Typeface.createFromAsset(assets, "font/杨任东竹石体-Heavy.ttf")
      binding.resultScoreTv.typeface = createFromAsset
    if(isCheckExam){
      binding.resultTipsTv.text = "您本次得分："
      binding.resultScoreTv.text = examScore.toString()
      binding.resultScoreTv.visibility = View.VISIBLE
        binding.resultBgView.setImageResource(R.mipmap.edu_bg_score)
    }else{
      binding.resultTipsTv.text = "等待老师阅卷后显示分数"
      binding.resultScoreTv.text = ""
        binding.resultScoreTv.visibility = View.GONE
        binding.resultBgView.setImageResource(R.mipmap.icon_score_wait)
    }
  }
}
