/*
 * Immutable settings for an expandable text display: collapsed line limit, optional expand-action
 * and featured styles, text color, size, line spacing and action margin.
 */
package com.valneno.module.course.evaluate.view

data class JDCourseExpandableTextConfig(
    val maxCollapsedLines: Int = 3,
    val expandActionStyle: ExpandActionStyle? = null,
    val featuredStyle: FeaturedStyle? = null,
    val showFeatured: Boolean = false,
    val textColor: Int? = null,
    val textSize: Float = 0f,
    val lineSpacingMultiplier: Float = 1.0f,
    val lineSpacingExtra: Float = 0f,
    val expandActionMargin: Float = 36f,
)
