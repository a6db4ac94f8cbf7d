/*
 * Wraps one non-null weekly study time value, which must be given at construction.
 */
package com.valneno.module.course.room.model

class JDClassStudyTimeData(val week_study_time: Int)
