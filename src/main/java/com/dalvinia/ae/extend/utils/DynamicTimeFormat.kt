/*
 * Formats a date relative to today for display. The parent SimpleDateFormat produces year,
 * month-day and clock parts separated by spaces. The hour picks a period word, and the gap to the
 * current calendar date decides which parts are shown.
 */
package com.dalvinia.ae.extend.utils

import java.text.FieldPosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 下拉刷新头部的"上次更新时间"格式：今天只显示时间，昨天/前天加前缀，本年内显示月日，
 * 跨年显示年月日；时间前带上时段（凌晨、早上、中午、下午、晚上）。
 *
 * [format] wraps the result, e.g. DynamicTimeFormat("更新于 %s") gives "更新于 下午 15:04".
 */
class DynamicTimeFormat(private val format: String = "%s") :
    SimpleDateFormat("yyyy年 M月d日 HH:mm", Locale.CHINA) {

    override fun format(date: Date, toAppendTo: StringBuffer, pos: FieldPosition): StringBuffer {
        val then = Calendar.getInstance().apply { time = date }
        val now = Calendar.getInstance()
        // The pattern has exactly two spaces, so parts always holds year, day and clock.
        val parts = super.format(date, StringBuffer(), pos).toString().split(" ")
        val year = parts[0]
        val day = parts[1]
        val clock = parts[2]

        val hour = then.get(Calendar.HOUR_OF_DAY)
        // Hour 12 is checked first, so 12:30 gives 中午 and 15:04 gives 下午.
        val moment = when {
            hour == 12 -> "中午"
            hour < 6 -> "凌晨"
            hour < 12 -> "早上"
            hour < 18 -> "下午"
            else -> "晚上"
        }
        val time = "$moment $clock"

        val text = if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            "$year$day $time"
        } else {
            // Only the day-of-year gap within the same year counts. Yesterday across New Year
            // falls to the year branch, and a future date gives a negative gap that falls to the
            // month-day form.
            when (now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR)) {
                0 -> time
                1 -> "昨天 $time"
                2 -> "前天 $time"
                else -> "$day $time"
            }
        }
        // The text is appended, so whatever toAppendTo already holds stays in front of it.
        toAppendTo.append(String.format(Locale.CHINA, format, text))
        return toAppendTo
    }
}
