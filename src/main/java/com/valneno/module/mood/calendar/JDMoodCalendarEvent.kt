/*
 * Event holding a mood record and whether it was created.
 */
package com.valneno.module.mood.calendar

class JDMoodCalendarEvent(val create: Boolean = true, val record: JDMoodCalendarData.MoodRecord? = null)
