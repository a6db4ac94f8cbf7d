/*
 * Holds a single nullable subtitle that can be reassigned after construction.
 */
package com.valneno.module.course.main.model

class JDCourseThematicPragmaticData(
    var subtitle: String?, //副标题
)
