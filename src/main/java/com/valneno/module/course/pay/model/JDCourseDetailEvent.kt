/*
 * Declares a class with no fields or members, so an instance carries nothing but its type.
 */
package com.valneno.module.course.pay.model

class JDCourseDetailEvent
