/*
 * Checks the price and play-time strings that FormatUtil builds, and that DateUtils returns null
 * for a missing date.
 */
package com.open.qskit.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The price and play-time formats that course, wallet and player screens show. */
class FormatUtilTest {

    @Test
    fun priceIsInCentsAndCanDropTrailingZeros() {
        assertEquals("12.34", FormatUtil.price(1234))
        assertEquals("12.00", FormatUtil.price(1200L))
        assertEquals("12", FormatUtil.price(1200, ignoreZero = true))
        // Prices are in cents: 1250 gives 12.50, and ignoreZero trims it to "12.5".
        assertEquals("12.5", FormatUtil.price(1250L, ignoreZero = true))
    }

    @Test
    fun durationRoundsUpToWholeSecondsAndWrapsHoursOnlyWhenAsked() {
        // 61001 ms is 61.001 s, rounded up to 62 s, so 01:02; a negative time shows 00:00.
        assertEquals("01:02", FormatUtil.duration(61001L))
        assertEquals("00:00", FormatUtil.duration(-5L))
        // Without showHour the minutes run past 59, so 75 minutes shows as 75:00.
        assertEquals("75:00", FormatUtil.duration(75 * 60_000L))
        assertEquals("01:15:00", FormatUtil.duration(75 * 60_000L, showHour = true))
    }

    @Test
    fun durationTextShowsSecondsUnderAMinuteElseMinutesRoundedUp() {
        assertEquals("45秒", FormatUtil.durationText(45_000L))
        // 90000 ms is 1.5 minutes, rounded up to 2分.
        assertEquals("2分", FormatUtil.durationText(90_000L))
        assertEquals("2分", FormatUtil.durationText(120_000L))
    }

    @Test
    fun aScheduleDayWithNoDateShowsNothingInsteadOfCrashing() {
        assertNull(DateUtils.getToday(null))
        assertNull(DateUtils.showTodayOrWeek(null))
    }
}
