/*
 * Holds one live-stream channel entry and turns its start time into a relative day label. The
 * start time is read as epoch milliseconds and compared with local midnight of the current day; a
 * null start gives an empty string.
 */
package com.valneno.smileback.live.liveList.model

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

data class JDLiveChannelEntity(
    var alreadySubscribe: Boolean? = null, val crossedPrice: Long? = null,
    val isFree: Int? = null, val liveImgShow: String? = null, val liveName: String? = null,
    val introduce: String? = null, val liveRoomId: String? = null, val popularityCount: Long? = null,
    val price: Long? = null, val section: Int? = null, val startTime: Long? = null,
    val endTime: Long? = null,val status: Int, var subscribeCount: Long? = null
) {
    fun liveStartToDayFormat(): String {
        return if (startTime != null) {
            // Offset of the start time from today's midnight
            val diff = startTime - Calendar.getInstance().apply {
                time = Date();
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }.time.time
            when {
                // Example: a start three hours after midnight gives diff 10800000, inside [0,
                // 86400000), so it shows today; diff from 86400000 up to 172800000 shows tomorrow.
                diff in (0L until 86400000L) -> "今天"

                diff in (86400000L until 172800000L) -> "明天"

                // Only starts less than one day before midnight show yesterday; a diff of exactly
                // -86400000, or earlier, falls through to the month-day date.
                diff < 0 && Math.abs(diff) < 86400000L -> "昨天"

                else -> {
                    val formatter = SimpleDateFormat("MM月dd日")
                    formatter.format(startTime)
                }
            }
        } else ""
    }
}
