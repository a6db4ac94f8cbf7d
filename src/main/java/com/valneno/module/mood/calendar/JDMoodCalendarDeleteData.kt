/*
 * Carries only whether a calendar delete request succeeded.
 */
package com.valneno.module.mood.calendar

class JDMoodCalendarDeleteData(val isSuccess: Boolean)
