/*
 * Declares an empty class with no fields, state or behavior.
 */
package com.valneno.module.course.test.event

class JDCourseQAFinishEvent
