package com.belnerel.lib_core.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

object DateTimeUtil {

    @get:JvmName("currentTimestamp")
    val currentTimestamp: Long
        get() = System.currentTimeMillis()

    fun getCurrentTimestamp(): Long = System.currentTimeMillis()

    /** "yyyy-MM-dd HH:mm:ss" in local time to milliseconds; 0 when blank or unreadable. */
    fun getStringToDate(date: String?): Long {
        if (date.isNullOrBlank()) return 0
        return try {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(date)?.time ?: 0
        } catch (e: ParseException) {
            0
        }
    }

    /** A span in milliseconds as days, hours and minutes, e.g. "1天2小时5分钟", "2小时0分钟", "5分钟". */
    fun getDifferDays(millis: Long): String {
        val minutes = millis / 60_000
        val days = minutes / (24 * 60)
        val hours = minutes / 60 % 24
        val rest = minutes % 60
        return when {
            days > 0 -> "${days}天${hours}小时${rest}分钟"
            hours > 0 -> "${hours}小时${rest}分钟"
            else -> "${rest}分钟"
        }
    }
}
