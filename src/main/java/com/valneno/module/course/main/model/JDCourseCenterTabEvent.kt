/*
 * An empty class with no data; @Keep stops shrinking from removing or renaming it.
 */
package com.valneno.module.course.main.model

import androidx.annotation.Keep

@Keep
class JDCourseCenterTabEvent
