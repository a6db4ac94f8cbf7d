/*
 * Describes one image by its URL, with width and height kept as strings.
 */
package com.valneno.module.course.main.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CourseUniTopImageModel(
    val url: String? = null,
    val height: String? = null,
    val width: String? = null,
) : Parcelable
