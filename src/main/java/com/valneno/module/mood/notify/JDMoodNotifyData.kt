package com.valneno.module.mood.notify

/**
 * Time arrives as HH:mm in 24-hour form and may be null.
 */
class JDMoodNotifyData(
    /*
     * 时间
     * 格式：12:00
     * 小时为24小时
     */
    val alarmTime: String?
)
