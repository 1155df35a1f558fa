/*
 * Shows bottom picker dialogs from the Android-PickerView library: a single-column options wheel
 * and a year-month date wheel. Callers reach one shared instance and call either method; each call
 * builds a fresh dialog, shows it at once and passes the choice to the caller's listener.
 */
package com.dalvinia.ae.extend.manager

import android.content.Context
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.dalvinia.ae.R
import com.dalvinia.ae.hepler.CommHelper
import java.util.Calendar

/**
 * @Description : 单例-选择器工具类
 */
class PickerManager {

    companion object {
        /**
         * Created on first access under a lock, so concurrent first calls still share one object.
         */
        val instance: PickerManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { PickerManager() }

        /**
         * The instance property already compiles to a getInstance getter, so this function needs
         * another JVM name to avoid a signature clash.
         */
        @JvmName("getPickerInstance")
        fun getInstance(): PickerManager = instance
    }
    fun <T> showPickerView(
        context: Context,
        optionsItems: List<T>?,
        title: String,
        selectIndex: Int = 0,
        listener: OnOptionsSelectListener
    ) {
        // selectIndex is the row highlighted on opening; the listener receives indices and must
        // look items up in optionsItems.
        val pv = OptionsPickerBuilder(context, listener)
            .setTitleText(title)
            .setSubCalSize(16)
            .setTitleSize(16)
            .setContentTextSize(14)
            .setCancelColor(ContextCompat.getColor(context, R.color.grey_text_color))
            .setSubmitColor(ContextCompat.getColor(context, R.color.confirm_btn_color))
            .setSelectOptions(selectIndex)
            .setLineSpacingMultiplier(2.5f)
            .build<Any>()
        //设置加载的数据
        pv.setPicker(optionsItems)
        pv.show()
    }

    fun showDatePicker(
        context: Context,
        title: String,
        range: List<Calendar> = mutableListOf(
            CommHelper.getRangeCalendar(60),
            CommHelper.getRangeCalendar(0)
        ),
        select: Calendar = CommHelper.getRangeCalendar(22, 1),
        listener: OnTimeSelectListener
    ) {
        // Only the year and month columns are on, matching the two labels; range needs at least
        // two calendars, start then end, or indexing fails.
        val pv = TimePickerBuilder(context, listener)
            .setType(booleanArrayOf(true, true, false, false, false, false))
            .setLabel("年", "月", "", "", "", "")
            .setTitleText(title)
            .setDate(select)
            .setTitleSize(16)
            .setContentTextSize(16)
            .setLineSpacingMultiplier(2.0f)
            .setLineSpacingMultiplier(2.5f)
            .setCancelColor(ContextCompat.getColor(context, R.color.grey_text_color))
            .setSubmitColor(ContextCompat.getColor(context, R.color.confirm_btn_color))
            .setRangDate(range[0], range[1])
            .build()
        pv?.show()

    }

}
