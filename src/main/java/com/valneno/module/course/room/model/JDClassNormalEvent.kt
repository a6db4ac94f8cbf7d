/*
 * Carries a course ID together with an integer position.
 */
package com.valneno.module.course.room.model

class JDClassNormalEvent(val position:Int,val courseId:String)
