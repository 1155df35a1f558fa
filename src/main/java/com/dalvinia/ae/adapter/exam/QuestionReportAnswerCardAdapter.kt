/*
 * Colours each answer-card cell by the result of its question and labels it with its one-based
 * number. convert picks exactly one of the four private styling helpers, and each helper sets a
 * text colour on answer_card_item_tv and a background on answer_card_item_bg.
 */
package com.dalvinia.ae.adapter.exam

import com.dalvinia.ae.R
import com.dalvinia.ae.viewModel.bean.QuestionInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class QuestionReportAnswerCardAdapter :
    BaseQuickAdapter<QuestionInfo, BaseViewHolder>(R.layout.answer_card_view_item) {
    override fun convert(holder: BaseViewHolder, item: QuestionInfo) {
        val position = getItemPosition(item)
        // The number comes from getItemPosition plus one, so the first question shows 1.
        holder.setText(R.id.answer_card_item_tv, (position + 1).toString())

        // Unanswered questions get the normal style. Among answered ones, isNoScore is checked
        // before isRight, so a no-score question is never styled as right or wrong.
        when (item.isAnswer) {
            false -> {
                setAnswerNormal(holder)
            }

            else -> {
                if (item.isNoScore) {
                    setAnswerNoScore(holder)
                } else {
                    if (item.isRight) {
                        setAnswerRight(holder)
                    } else {
                        setAnswerError(holder)
                    }
                }

            }

        }

    }

    /**
     * The helpers accept a nullable holder and do nothing on null, though convert always passes a
     * non-null one.
     */
    private fun setAnswerNormal(holder: BaseViewHolder?) {
        holder?.setTextColorRes(R.id.answer_card_item_tv, R.color.answerTextColorNormal)
        holder?.setBackgroundResource(R.id.answer_card_item_bg, R.drawable.answer_card_bg_view)
    }

    private fun setAnswerError(holder: BaseViewHolder?) {
        holder?.setTextColorRes(R.id.answer_card_item_tv, R.color.answerTextColorError)
        holder?.setBackgroundResource(
            R.id.answer_card_item_bg,
            R.drawable.answer_card_bg_view_error
        )
    }

    private fun setAnswerRight(holder: BaseViewHolder?) {
        holder?.setTextColorRes(R.id.answer_card_item_tv, R.color.answerTextColorRight)
        holder?.setBackgroundResource(
            R.id.answer_card_item_bg,
            R.drawable.answer_card_bg_view_right
        )
    }

    private fun setAnswerNoScore(holder: BaseViewHolder?) {
        holder?.setTextColorRes(R.id.answer_card_item_tv, R.color.answerTextColorNoScore)
        holder?.setBackgroundResource(
            R.id.answer_card_item_bg,
            R.drawable.answer_card_bg_view_no_score
        )
    }
}
