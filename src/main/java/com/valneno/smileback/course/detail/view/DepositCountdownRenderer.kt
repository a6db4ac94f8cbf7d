/*
 * Renders a remaining time in milliseconds as a countdown string in the text view, followed by the
 * unit text.
 */
package com.valneno.smileback.course.detail.view

import android.widget.TextView

internal class DepositCountdownRenderer(
    private val textView: TextView,
    private val unit: String
) : (Long) -> Unit {

    override fun invoke(millis: Long) {
        val totalSec = millis / 1000
        val d = totalSec / 86400
        val h = totalSec % 86400 / 3600
        val m = totalSec % 3600 / 60
        val s = totalSec % 60
        val temp = StringBuilder()
        // The day part is shown only when at least one full day remains.
        if (d > 0) {
            temp.append("${d}天")
        }
        // Each part is padded to two digits; 90061000 ms is 90061 s, which gives 1天01:01:01
        // followed by the unit.
        temp.append("${h}".let { if (it.length < 2) "0$it" else it })
            .append(":")
            .append("${m}".let { if (it.length < 2) "0$it" else it })
                .append(":")
                .append("${s}".let { if (it.length < 2) "0$it" else it })
                .append(unit)
        textView.text = temp.toString()
    }
}
