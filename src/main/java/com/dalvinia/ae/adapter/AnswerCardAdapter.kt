/*
 * Draws an answer card grid with one numbered cell per QuestionInfo. Each cell is styled as
 * answered or unanswered from item.isAnswer, through two helpers that set only its text color and
 * background.
 */
package com.dalvinia.ae.adapter

import com.dalvinia.ae.R
import com.dalvinia.ae.viewModel.bean.QuestionInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class AnswerCardAdapter :
    BaseQuickAdapter<QuestionInfo, BaseViewHolder>(R.layout.answer_card_view_item) {

    override fun convert(holder: BaseViewHolder, item: QuestionInfo) {
        // The number comes from the item's index in the adapter data, not from the holder.
        // getItemPosition returns the first equal item's index, so index 0 shows 1.
        val position = getItemPosition(item)
        holder.setText(R.id.answer_card_item_tv, (position + 1).toString())
        // Both branches set the color and the background, so a recycled holder never keeps the
        // previous item's style.
        if (item.isAnswer) {
            setAnswerSelect(holder)
        } else {
            setAnswerNormal(holder)
        }

    }

    private fun setAnswerNormal(holder: BaseViewHolder) {
        holder.setTextColorRes(R.id.answer_card_item_tv, R.color.answerTextColorNormal);
        holder.setBackgroundResource(R.id.answer_card_item_bg, R.drawable.answer_card_bg_view)
    }

    private fun setAnswerSelect(holder: BaseViewHolder) {
        holder.setTextColorRes(R.id.answer_card_item_tv, R.color.answerTextColorSelect);
        holder.setBackgroundResource(
            R.id.answer_card_item_bg, R.drawable.answer_card_bg_view_select
        )
    }
}
