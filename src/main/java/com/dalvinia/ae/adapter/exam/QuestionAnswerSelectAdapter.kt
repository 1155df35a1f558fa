/*
 * Binds each AnswerInfo option, putting its iconTitle on the label button and its title as rich
 * text in the text view. The label button is then styled from the option's flags.
 */
package com.dalvinia.ae.adapter.exam

import android.widget.TextView
import com.dalvinia.ae.R
import com.dalvinia.ae.extend.utils.Helper
import com.dalvinia.ae.viewModel.bean.AnswerInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.util.XPopupUtils

class QuestionAnswerSelectAdapter :  BaseQuickAdapter<AnswerInfo, BaseViewHolder>(R.layout.question_answer_select_item){
    override fun convert(holder: BaseViewHolder, item: AnswerInfo) {
        holder.setText(R.id.answer_btn,item.iconTitle)
        val tv = holder.getView<TextView>(R.id.answer_tv)
        Helper.showRichTextOne(
            context,
            item.title,
            tv,
            ((XPopupUtils.getAppWidth(context) - (30 + 9+ 37 + 1  ) ) * (1 / 3.0)) .toInt()
        )
        // isSelect picks the base style, either select or normal.
        if(item.isSelect){
            setAnswerSelect(holder)
        }else{
            setAnswerNormal(holder)
        }

        // Right and error are applied after the base style, so they replace it, and isRight wins
        // when both flags are set.
        if(item.isRight){
            setAnswerRight(holder)
        }
        else if(item.isError){
            setAnswerError(holder)
        }
    }

    /**
     * Each of the four style helpers sets the label's text color and background together, so any
     * state fully replaces the one before.
     */
    private fun setAnswerNormal(holder: BaseViewHolder) {
        holder.setTextColorRes(R.id.answer_btn, R.color.answerTextColorNormal)
        holder. setBackgroundResource(R.id.answer_btn,R.drawable.answer_card_bg_view_normal)
    }

    private fun setAnswerSelect(holder: BaseViewHolder) {
        holder.setTextColorRes(R.id.answer_btn, R.color.answerTextColorSelect)
        holder. setBackgroundResource(R.id.answer_btn,R.drawable.answer_card_bg_view_select)
    }

    private fun setAnswerError(holder: BaseViewHolder) {
        holder.setTextColorRes(R.id.answer_btn, R.color.answerTextColorError)
        holder. setBackgroundResource(R.id.answer_btn,R.drawable.answer_card_bg_view_error)
    }

    private fun setAnswerRight(holder: BaseViewHolder) {
        holder.setTextColorRes(R.id.answer_btn, R.color.answerTextColorRight)
        holder. setBackgroundResource(R.id.answer_btn,R.drawable.answer_card_bg_view_right)
    }
}
