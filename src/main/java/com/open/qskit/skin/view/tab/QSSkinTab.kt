/*
 * Holds one tab's appearance settings, with each color and image given as a light and a dark
 * variant so a caller can pick the variant for the current mode. Instances are created by
 * QSSkinTabBuilder.build, which fills in fallbacks such as the indicator colors. Only text can
 * change after construction. Extra named colors sit in a private map that is read through
 * getOtherColor.
 */
package com.open.qskit.skin.view.tab

import android.graphics.Typeface

class QSSkinTab constructor(
    text: CharSequence?,
    textSize: Int,
    normalTypeface: Typeface?,
    selectedTypeface: Typeface?,
    normalColorLight: Int,
    normalColorDark: Int,
    selectedColorLight: Int,
    selectedColorDark: Int,
    imageLight: String?,
    imageDark: String?,
    imageWidth: Int?,
    imageHeight: Int?,
    imageSelectLight: String?,
    imageSelectDark: String?,
    tabBackgroundColorLight: Int,
    tabBackgroundColorDark: Int,
    indicatorColorLight: Int,
    indicatorColorDark: Int,
    bottomDividerColorLight: Int,
    bottomDividerColorDark: Int,
    private val otherColor: Map<String, Pair<Int, Int>>?
) {
    /**
     * This is the only mutable property, so the label can be changed on an existing tab without
     * rebuilding it.
     */
    var text: CharSequence? = text

    val textSize: Int = textSize

    val normalTypeface: Typeface? = normalTypeface

    val selectedTypeface: Typeface? = selectedTypeface

    val normalColorLight: Int = normalColorLight
    val normalColorDark: Int = normalColorDark

    val selectedColorLight: Int = selectedColorLight
    val selectedColorDark: Int = selectedColorDark

    val imageLight: String? = imageLight
    val imageDark: String? = imageDark

    val imageWidth: Int? = imageWidth
    val imageHeight: Int? = imageHeight
    val imageSelectLight: String? = imageSelectLight
    val imageSelectDark: String? = imageSelectDark

    val tabBackgroundColorLight: Int = tabBackgroundColorLight
    val tabBackgroundColorDark: Int = tabBackgroundColorDark

    val indicatorColorLight: Int = indicatorColorLight
    val indicatorColorDark: Int = indicatorColorDark

    val bottomDividerColorLight: Int = bottomDividerColorLight
    val bottomDividerColorDark: Int = bottomDividerColorDark

    /**
     * Returns the pair's second element when dark is true and its first otherwise. A null map or a
     * missing key returns fallback, so an unknown key with default arguments returns 0.
     */
    fun getOtherColor(key: String, dark: Boolean = false, fallback: Int = 0): Int {
        val pair = otherColor?.get(key) ?: return fallback
        return if (dark) pair.second else pair.first
    }

}
