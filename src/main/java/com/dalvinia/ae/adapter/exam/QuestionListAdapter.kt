/*
 * Builds one page per exam question: each item gets its own nested RecyclerView, whose adapter is
 * chosen by question type, with a title header and a footer chosen by examModel. In error-book
 * mode the footer shows the reference and chosen answers plus a single previous/next button.
 * Otherwise it shows a next or submit button. Answer taps, next taps and error-book navigation are
 * not handled here; they are posted to the default EventBus with the question's position, so a
 * subscriber elsewhere drives paging. Header and footer views are inflated fresh on every convert
 * call and keep the position found at that time.
 */
package com.dalvinia.ae.adapter.exam

import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.dalvinia.ae.ExamModel
import com.dalvinia.ae.QuestionType
import com.dalvinia.ae.R
import com.dalvinia.ae.data
import com.dalvinia.ae.databinding.QuestionErrorModelBinding
import com.dalvinia.ae.databinding.QuestionNextBinding
import com.dalvinia.ae.databinding.QuestionTitleBinding
import com.dalvinia.ae.event.ClickAnswerEvent
import com.dalvinia.ae.event.ClickBtnErrorModelEvent
import com.dalvinia.ae.event.ClickNextQuestionEvent
import com.dalvinia.ae.extend.utils.Helper
import com.dalvinia.ae.extend.utils.singleClick
import com.dalvinia.ae.extend.utils.extension.initView
import com.dalvinia.ae.viewModel.bean.QuestionInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.util.XPopupUtils

import org.greenrobot.eventbus.EventBus

class QuestionListAdapter(private val examModel: Int) :
    BaseQuickAdapter<QuestionInfo, BaseViewHolder>(R.layout.question_answer) {

    override fun convert(holder: BaseViewHolder, item: QuestionInfo) {
        // Position is looked up from the adapter's data list, not the holder, and is captured by
        // every event built for this item.
        val position = getItemPosition(item)
        val questionInfoList = holder.getView<RecyclerView>(R.id.question_info_list)
        val titleHeaderView = getTitleHeaderView(item)
        val nextQuestionView = getNextQuestionView(item)

        when (item.type) {
            QuestionType.Subjective.type -> {
                val mQuestionAnswerSubjectiveAdapter =
                    QuestionAnswerSubjectiveAdapter(examModel, position, item)
                mQuestionAnswerSubjectiveAdapter.addHeaderView(titleHeaderView)

                if (examModel == ExamModel.Error.type) {
                    mQuestionAnswerSubjectiveAdapter.addFooterView(getErrorNextQuestionView(item))
                } else {
                    mQuestionAnswerSubjectiveAdapter.addFooterView(nextQuestionView)
                }

                questionInfoList.initView("v", mQuestionAnswerSubjectiveAdapter, false)
                questionInfoList.itemAnimator = null
                // Subjective and blank adapters receive a one-element list [1], so exactly one
                // body row is drawn between header and footer; the question itself reaches them
                // through the constructor.
                val datas = listOfNotNull(1).toMutableList()
                mQuestionAnswerSubjectiveAdapter.setList(datas)
            }

            QuestionType.Blank.type -> {
                val mQuestionAnswerAdapter =
                    QuestionAnswerBlankAdapter(examModel, position, item)
                mQuestionAnswerAdapter.addHeaderView(titleHeaderView)
                if (examModel == ExamModel.Error.type) {
                    mQuestionAnswerAdapter.addFooterView(getErrorNextQuestionView(item))
                } else {
                    mQuestionAnswerAdapter.addFooterView(nextQuestionView)
                }

                questionInfoList.initView("v", mQuestionAnswerAdapter, false)
                questionInfoList.itemAnimator = null
                val datas = arrayListOf<Int>()
                datas.add(1)
                mQuestionAnswerAdapter.setList(datas)
            }

            else -> {
                // Choice questions show item.answerList as rows, and taps on answer_btn or
                // answer_tv are reported as child clicks.
                val mQuestionAnswerAdapter = QuestionAnswerSelectAdapter()
                mQuestionAnswerAdapter.addChildClickViewIds(
                    R.id.answer_btn,
                    R.id.answer_tv
                )

                mQuestionAnswerAdapter.addHeaderView(titleHeaderView)
                if (examModel == ExamModel.Error.type) {
                    mQuestionAnswerAdapter.addFooterView(getErrorNextQuestionView(item))
                } else {
                    mQuestionAnswerAdapter.addFooterView(nextQuestionView)
                }


                questionInfoList.initView("v", mQuestionAnswerAdapter, false)
                questionInfoList.itemAnimator = null
                mQuestionAnswerAdapter.setList(item.answerList)
                // Posts the outer question index captured above together with the row position the
                // nested adapter's child click listener reports.
                mQuestionAnswerAdapter.setOnItemChildClickListener { _, _, childPosition ->
                    EventBus.getDefault().post(ClickAnswerEvent(position, childPosition))
                }
            }
        }

    }

    /**
     * 设置标题栏
     */
    private fun getTitleHeaderView(item: QuestionInfo): View {
        val questionTitleBinding = QuestionTitleBinding.inflate(
            LayoutInflater.from(context)
        ).apply {
            questionTypeTv.text = item.typeString

            // A third of the app width minus 32 is used. For example, (1080 - 32) * 0.333… =
            // 349.33, which is truncated to 349 below and passed to Helper.showRichTextOne as its
            // width argument.
            val width =
                (XPopupUtils.getAppWidth(context) - 32) * 0.3333333333333333
            // The score in full-width brackets is placed before the question title, and both
            // values go through data().
            val title = "（题目:${data(item.questionsScore)}分）" + data(item.title)
            Helper.showRichTextOne(context, title, questionTitleTv, width.toInt())
        }
        return questionTitleBinding.root
    }

    /**
     * 下一题按钮控件
     */
    private fun getNextQuestionView(item: QuestionInfo): View {
        val questionNextBinding = QuestionNextBinding.inflate(
            LayoutInflater.from(context)
        ).apply {
            //单选题除最后一题外隐藏按钮
            if (item.type == QuestionType.Single.type) {
                // Only single-choice questions are hidden here, on every question except the last;
                // other types keep the visibility the layout was inflated with.
                nextQuestionBtn.visibility = if (item.isLast.not()) View.GONE else View.VISIBLE
            }
            if (item.isLast) {
                nextQuestionBtn.text = "交卷"
            } else {
                nextQuestionBtn.text = "下一题"
            }

            val position = getItemPosition(item)
            // The submit label and the next label both post the same event type, which differs
            // only in the captured position.
            nextQuestionBtn.singleClick {
                EventBus.getDefault().post(ClickNextQuestionEvent(position))
            }
        }
        return questionNextBinding.root
    }


    /**
     * 错题本页引导控件
     */
    private fun getErrorNextQuestionView(item: QuestionInfo): View {
        val binding = QuestionErrorModelBinding.inflate(
            LayoutInflater.from(context)
        ).apply {
            val position = getItemPosition(item)
            //主观题，隐藏选择题的答案控件
            when (item.type) {
                // Subjective and blank questions are handled the same way: the values of
                // answerReferContentMap joined with commas go to rightOtherTv, and the chosen
                // answers go to errorOtherTv.
                QuestionType.Subjective.type -> {
                    answerSelectBgView.visibility = View.GONE
                    answerOtherBgView.visibility = View.VISIBLE

                    val rightAnswer = item.answerReferContentMap.values.joinToString(",")
                    rightOtherTv.text = rightAnswer

                    val selectAnswer = item.answerSelectContentList.joinToString(",")
                    errorOtherTv.text = selectAnswer
                }

                QuestionType.Blank.type -> {
                    answerSelectBgView.visibility = View.GONE
                    answerOtherBgView.visibility = View.VISIBLE

                    val rightAnswer = item.answerReferContentMap.values.joinToString(",")
                    rightOtherTv.text = rightAnswer

                    val selectAnswer = item.answerSelectContentList.joinToString(",")
                    errorOtherTv.text = selectAnswer
                }

                else -> {
                    answerSelectBgView.visibility = View.VISIBLE
                    answerOtherBgView.visibility = View.GONE
                    val rightAnswer = item.answerReferContentMap.values.joinToString(",")
                    var selectAnswer = item.answerSelectContentList.joinToString(",")
                    rightTv.text = rightAnswer
                    // An unanswered choice question shows a single space in errorTv, whatever
                    // answerSelectContentList holds.
                    selectAnswer = if (item.isAnswer.not()) {
                        " "
                    } else selectAnswer
                    errorTv.text = selectAnswer
                }
            }

            //单题目，不显示【上题下题】控件
            if (itemCount == 1) {
                // With a single question there is nowhere to navigate, so the button area is
                // hidden.
                oneBtnBgView.visibility = View.GONE
            } else {
                //只有第一题或最后一题显示单个【上题下题】控件
                val isGone = item.isLast || (position == 0)
                oneBtnBgView.visibility = if (isGone) View.VISIBLE else View.GONE
            }

            // The event is built once per footer with the position known at inflation time, and
            // every click posts this same object.
            val clickBtnErrorModelEvent = ClickBtnErrorModelEvent().apply {
                questionIndex = position
            }
            //设置按钮上显示是点击上一题还是下一题
            if (item.isLast) {
                // The last question gets a previous button (isPre), and every other one, including
                // the first, gets next (isNext). A question that is both first and last only
                // occurs when itemCount is 1, where the area is already hidden.
                oneQuestionBtnTv.text = "上一题"
                clickBtnErrorModelEvent.isPre = true
            } else {
                oneQuestionBtnTv.text = "下一题"
                clickBtnErrorModelEvent.isNext = true
            }

            oneQuestionBtnTv.singleClick {
                EventBus.getDefault().post(clickBtnErrorModelEvent)
            }
        }
        return binding.root
    }


}
