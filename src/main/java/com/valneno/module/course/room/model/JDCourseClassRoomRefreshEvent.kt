/*
 * Has no fields or members, so an instance conveys nothing beyond its type.
 */
package com.valneno.module.course.room.model

class JDCourseClassRoomRefreshEvent
