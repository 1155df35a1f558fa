/*
 * Shows a bottom sheet grid of the entries in model.list, five per row, capped at half the app
 * height. Tapping an entry posts a ClickAnswerCardEvent with its position on the default EventBus
 * and closes the sheet. Taps that come too soon after the last accepted one are dropped.
 */
package com.dalvinia.ae.extend.widget

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvinia.ae.R
import com.dalvinia.ae.adapter.AnswerCardAdapter
import com.dalvinia.ae.event.ClickAnswerCardEvent
import com.dalvinia.ae.viewModel.bean.QuestionDataBean
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import org.greenrobot.eventbus.EventBus
import java.util.Calendar

class AnswerCardView(context: Context, val model: QuestionDataBean) : BottomPopupView(context) {

    /**
     * Wall-clock time of the last accepted tap. Starting at 0 lets the first tap through.
     */
    private var lastClickTime = 0L
    val MIN_CLICK_DELAY_TIME = 900

    override fun getImplLayoutId(): Int {
        return R.layout.answer_card_view
    }

    override fun getMaxHeight(): Int {
        return (XPopupUtils.getAppHeight(context) * .5f).toInt()
    }

    override fun onCreate() {
        super.onCreate()

        val rv = findViewById<RecyclerView>(R.id.question_answer_card_list)
        val adapter = AnswerCardAdapter()
        rv.layoutManager = GridLayoutManager(context, 5)
        rv.adapter = adapter

        adapter.setList(model.list)
        adapter.setOnItemClickListener { _, _, position ->
            val currentTime = Calendar.getInstance().timeInMillis
            // The check is strictly greater. After a tap accepted at 1000 ms, a tap at 1900 ms is
            // ignored and one at 1901 ms is accepted.
            if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                lastClickTime = currentTime
                EventBus.getDefault().post(ClickAnswerCardEvent(position))
                dismiss()
            }
        }
    }
}
