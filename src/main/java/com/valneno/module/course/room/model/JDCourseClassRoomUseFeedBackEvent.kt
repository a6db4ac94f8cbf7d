/*
 * Event carrying a use flag, which is true unless the sender passes false.
 */
package com.valneno.module.course.room.model

class JDCourseClassRoomUseFeedBackEvent(val use: Boolean = true)
