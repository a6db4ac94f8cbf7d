/*
 * Holds one top tab's display settings as a Parcelable value, and derives a Long item id from its
 * Int tab id.
 */
package com.valneno.module.course.main.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 *
 * 顶部Tab的实体类
 */
@Parcelize
data class JDCourseUniTopTab(
    var tabId: Int,
    var select: Boolean? = false,
    var tabName: String? = null,
    var tabUrl: String? = null,
    var sort: Int? = 0,
    val iconCode: Int? = 0,
    var navColor: String? = null,
    var sliderColor: String? = null,
    var textNormalColor: String? = null,
    var textSelectedColor: String? = null,
    val image: CourseUniTopImage? = null,
) : Parcelable {
    /**
     * Widens tabId to Long, so tab 7 gives 7L; tabs sharing a tabId get the same id.
     */
    fun itemId(): Long {
        return this.tabId.toLong()
    }
}
