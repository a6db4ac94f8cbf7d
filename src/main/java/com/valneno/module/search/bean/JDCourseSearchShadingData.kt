/*
 * Feeds one search shading word, a link plus title, into MarqueeView as a scrolling item.
 */
package com.valneno.module.search.bean

import com.valneno.module.course.room.utils.MarqueeView

data class JDCourseSearchShadingData(
    val link: String? = null,
    val title: String? = null,
) : MarqueeView.IMarqueeItem {
    override fun marqueeMessage(): CharSequence {
        // A null title shows as empty text.
        return title ?: ""
    }

    override fun highLightText(): CharSequence {
        // No part of the item is highlighted.
        return ""
    }
}
