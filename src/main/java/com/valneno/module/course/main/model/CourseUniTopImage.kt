/*
 * Holds the light, dark and highlighted variants of a top image, and can be passed as a
 * Parcelable.
 */
package com.valneno.module.course.main.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CourseUniTopImage(
    val light: CourseUniTopImageModel? = null,
    val dark: CourseUniTopImageModel? = null,
    val lightHighlight: CourseUniTopImageModel? = null,
    val darkHighlight: CourseUniTopImageModel? = null
) : Parcelable {

    /**
     * Uses only the light variant. Width "750" and height "300" give 2.5; a missing or empty side
     * gives 0.
     */
    fun widthHeightRatio(): Float {
        return if (light?.width.isNullOrEmpty() || light?.height.isNullOrEmpty()) {
            0F
        } else {
            light!!.width!!.toFloat() / light.height!!.toFloat()
        }
    }
}
