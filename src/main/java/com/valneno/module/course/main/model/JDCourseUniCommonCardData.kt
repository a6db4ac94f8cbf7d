/*
 * Holds one course card's fields and derives display values: badge and tag visibility, the leading
 * price image and its width at a given height, and a millisecond start countdown that decides
 * whether a timer runs. The image and width methods pick the same first price entry with a
 * non-empty image.
 */
package com.valneno.module.course.main.model

import com.valneno.smileback.course.list.model.JDCoursePriceInfo
import com.open.qskit.extension.toImageUrl

data class JDCourseUniCommonCardData(
    val id: String?,
    val course_id: String?,
    val long_course_id: String?,
    val course_name: String?,
    val index_image_url: String?,
    val pc_image_url: String?,
    val course_url: String?,
    val long_course: Int?,
    val price_info: List<JDCoursePriceInfo>?,
    val diploma: Int?,
    val tags: List<String>?,
    val time_or_chapters: String?,
    val learn_no_str: String?,
    val start_time_str: String?,
    val start_time_countdown: Long?,
    val corner_mark: String?,
) {

    fun hasDiploma(): Boolean {
        return diploma == 1
    }

    fun hasTags(): Boolean {
        return !tags.isNullOrEmpty()
    }

    fun leadingImage(): String? {
        if (price_info.isNullOrEmpty()) {
            return null
        }
        val index = price_info.indexOfFirst { price -> price.price_img.isNullOrEmpty().not() }
        if (index == -1) {
            return null
        }
        return price_info[index].price_img?.toImageUrl()
    }

    fun leadingImageWidth(height: Int): Int {
        if (price_info.isNullOrEmpty()) {
            return 0
        }
        val index = price_info.indexOfFirst { price -> price.price_img.isNullOrEmpty().not() }
        if (index == -1) {
            return 0
        }
        // A missing width yields 0 and a missing height 1; for example, a 200x100 image at height
        // 40 gives 80.
        val imageWidth = price_info[index].price_img_width?.toFloat() ?: 0f
        val imageHeight = price_info[index].price_img_height?.toFloat() ?: 1f
        // A zero or negative stored height falls back to a square size.
        if (imageHeight <= 0f) {
            return height;
        }
        return (imageWidth / imageHeight * height).toInt()
    }

    fun isNeedTimer(): Boolean {
        return openStartTime() > 0
    }

    fun openStartTime(): Long {
        // The countdown is in seconds; null counts as 0, so no timer is needed.
        return (start_time_countdown ?: 0L) * 1000
    }
}
