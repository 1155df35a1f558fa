package com.dalvinia.ae.hepler

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * 时间工具。All formatting is done in GMT+8 (the server's and the students' time zone), whatever
 * the device's zone is, so a date shows the same day everywhere.
 */
object TimeUtils {

    private val TIME_ZONE: TimeZone = TimeZone.getTimeZone("GMT+08:00")

    /** SimpleDateFormat is not thread-safe: one cached instance per pattern and thread. */
    private val SDF_THREAD_LOCAL = object : ThreadLocal<MutableMap<String, SimpleDateFormat>>() {
        override fun initialValue(): MutableMap<String, SimpleDateFormat> = HashMap()
    }

    /** A GMT+8 SimpleDateFormat for [pattern], cached per thread. */
    fun getSafeDateFormat(pattern: String): SimpleDateFormat {
        val map = SDF_THREAD_LOCAL.get()!!
        return map.getOrPut(pattern) {
            SimpleDateFormat(pattern, Locale.getDefault()).apply { timeZone = TIME_ZONE }
        }
    }

    fun millis2String(millis: Long, pattern: String): String =
        millis2String(millis, getSafeDateFormat(pattern))

    fun millis2String(millis: Long, format: DateFormat): String = format.format(Date(millis))

    fun date2String(date: Date, pattern: String): String = getSafeDateFormat(pattern).format(date)

    fun date2Millis(date: Date): Long = date.time

    fun millis2Date(millis: Long): Date = Date(millis)

    /** 当前时间（毫秒时间戳）。An instant is the same in every zone; the name is historical. */
    fun getTimeZoneMillisecond(): Long = System.currentTimeMillis()

    /** 2024-03-01 */
    fun millisYMDString(millis: Long): String = millis2String(millis, "yyyy-MM-dd")

    /** 2024-03 */
    fun millisYMString(millis: Long): String = millis2String(millis, "yyyy-MM")

    /** 2024 */
    fun millisYString(millis: Long): String = millis2String(millis, "yyyy")

    /** 2024-03-01 08:30:00 */
    fun millisYMDHMSString(millis: Long): String = millis2String(millis, "yyyy-MM-dd HH:mm:ss")

    /** 2024-03-01 08:30 */
    fun millisYMDHMString(millis: Long): String = millis2String(millis, "yyyy-MM-dd HH:mm")

    /** 08:30 */
    fun millisHMString(millis: Long): String = millis2String(millis, "HH:mm")
}
