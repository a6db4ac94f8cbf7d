/*
 * Formats numbers as megabyte strings and as clock-style durations. The Int, Float and Double
 * overloads convert their value to Double or Long and hand it to the shared Double.toMB or
 * Long.toDuration. The file also defines byte-size constants and the lengths of a minute, hour and
 * day in a chosen TimeUnit.
 */
package com.open.qskit.extension

import java.util.concurrent.TimeUnit

//int
fun Int.toMB() = this.toDouble().toMB()

fun Int.toDuration(
    cn: Boolean = false,
    unit: TimeUnit = TimeUnit.MILLISECONDS
) = this.toLong().toDuration(cn, unit)

//float
fun Float.toMB() = this.toDouble().toMB()

fun Float.toDuration(
    cn: Boolean = false,
    unit: TimeUnit = TimeUnit.MILLISECONDS
) = this.toLong().toDuration(cn, unit)

//double
fun Double.toMB() = "%.2fM".format(this / (1024 * 1024))

fun Double.toDuration(
    cn: Boolean = false,
    unit: TimeUnit = TimeUnit.MILLISECONDS
) = this.toLong().toDuration(cn, unit)

//long
fun Long.toMB() = this.toDouble().toMB()

const val GB = 1024 * 1024 * 1024L
const val MB = 1024 * 1024L
const val KB = 1024L
const val TB = 1024 * 1024 * 1024 * 1024L
const val PB = 1024L * 1024 * 1024 * 1024 * 1024

/**
 * Converts 60 seconds into the requested unit; with MILLISECONDS this gives 60000.
 */
fun MinuteDuration(unit: TimeUnit = TimeUnit.SECONDS) = unit.convert(60L, TimeUnit.SECONDS)

fun HourDuration(unit: TimeUnit = TimeUnit.SECONDS) = unit.convert(60L * 60L, TimeUnit.SECONDS)

fun DayDuration(unit: TimeUnit = TimeUnit.SECONDS) = unit.convert(24L * 60L * 60L, TimeUnit.SECONDS)

const val PATTERN_CN = "DD天HH小时mm分ss秒"
const val PATTERN_EN = "DD HH:mm:ss"

fun Long.toDuration(
    cn: Boolean = false,
    unit: TimeUnit = TimeUnit.MILLISECONDS,
    hasDay: Boolean = false,
): String {
    // millis holds whole seconds after the conversion, and any fraction is dropped, so 90500 ms
    // becomes 90.
    val millis = TimeUnit.SECONDS.convert(this, unit)
    var days: Long = millis / (60 * 60 * 24)
    var hours: Long = millis % (60 * 60 * 24) / (60 * 60)
    val minutes: Long = millis % (60 * 60) / 60
    val seconds: Long = millis % 60
    val sb = StringBuilder()
    // Without hasDay, days fold into the hour count: 90000 s gives 25 hours and "25:00:00". With
    // hasDay it gives "01:01:00:00".
    if (days > 0) {
        if (hasDay) {
            sb.append(if (days < 10) "0" else "").append(days)
            sb.append(if (cn) "天" else ":")
        } else {
            hours += days * 24
        }
    }
    // Hours appear only when they are non-zero or follow a day part, so 90 s gives "01:30" and
    // 3661 s gives "01:01:01".
    if (hours > 0 || sb.isNotEmpty()) {
        sb.append(if (hours < 10) "0" else "").append(hours)
        sb.append(if (cn) "时" else ":")
    }
    sb
        .append(if (minutes < 10) "0" else "").append(minutes)
        .append(if (cn) "分" else ":")
        .append(if (seconds >= 10) "" else "0").append(seconds)
        .append(if (cn) "秒" else "")
    return sb.toString().trim()
}
