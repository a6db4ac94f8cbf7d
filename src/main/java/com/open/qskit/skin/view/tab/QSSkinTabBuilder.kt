/*
 * Collects tab appearance settings through chained setters that each return the same builder, then
 * turns them into a QSSkinTab in build. Most setters take a light value and default the dark value
 * to it. The Long overloads narrow to Int so ARGB hex literals can be passed directly. Settings
 * that are never set keep the defaults declared below. The indicator colors stay null until build
 * replaces them with the selected text colors. The copy constructor lets a configured builder act
 * as a template for several tabs.
 */
package com.open.qskit.skin.view.tab

import android.graphics.Color
import android.graphics.Typeface
import androidx.annotation.ColorRes
import com.blankj.utilcode.util.ColorUtils

class QSSkinTabBuilder() {
    private var text: CharSequence? = null
    private var textSize: Int = 14
    private var normalTypeface: Typeface? = null
    private var selectedTypeface: Typeface? = null
    /**
     * All four text colors share one default, so normal and selected tabs look the same until
     * setTextColor is called.
     */
    private var normalColorLight: Int = 0xFF1A1A1A.toInt()
    private var normalColorDark: Int = 0xFF1A1A1A.toInt()
    private var selectedColorLight: Int = 0xFF1A1A1A.toInt()
    private var selectedColorDark: Int = 0xFF1A1A1A.toInt()
    private var imageLight: String? = null
    private var imageDark: String? = null
    private var imageSelectLight: String? = null
    private var imageSelectDark: String? = null
    private var imageWidth: Int? = null
    private var imageHeight: Int? = null
    private var tabBackgroundColorLight: Int = Color.TRANSPARENT
    private var tabBackgroundColorDark: Int = Color.TRANSPARENT
    /**
     * Null means the color was never set; build then uses the matching selected text color. That
     * is why these two stay nullable while the other colors do not.
     */
    private var indicatorColorLight: Int? = null
    private var indicatorColorDark: Int? = null
    private var bottomDividerColorLight: Int = Color.TRANSPARENT
    private var bottomDividerColorDark: Int = Color.TRANSPARENT

    private var otherColor: MutableMap<String, Pair<Int, Int>>? = null

    /**
     * Copies every field from another builder. The otherColor map is copied with toMutableMap, so
     * setOtherColor on either builder does not change the other. Typeface objects are shared as
     * references.
     */
    constructor(builder: QSSkinTabBuilder) : this() {
        this.text = builder.text
        this.textSize = builder.textSize
        this.normalTypeface = builder.normalTypeface
        this.selectedTypeface = builder.selectedTypeface
        this.normalColorLight = builder.normalColorLight
        this.normalColorDark = builder.normalColorDark
        this.selectedColorLight = builder.selectedColorLight
        this.selectedColorDark = builder.selectedColorDark
        this.imageLight = builder.imageLight
        this.imageDark = builder.imageDark
        this.imageSelectLight = builder.imageSelectLight
        this.imageSelectDark = builder.imageSelectDark
        this.imageWidth = builder.imageWidth
        this.imageHeight = builder.imageHeight
        this.tabBackgroundColorLight = builder.tabBackgroundColorLight
        this.tabBackgroundColorDark = builder.tabBackgroundColorDark
        this.indicatorColorLight = builder.indicatorColorLight
        this.indicatorColorDark = builder.indicatorColorDark
        this.bottomDividerColorLight = builder.bottomDividerColorLight
        this.bottomDividerColorDark = builder.bottomDividerColorDark
        this.otherColor = builder.otherColor?.toMutableMap()
    }


    fun setText(text: CharSequence?): QSSkinTabBuilder {
        this.text = text
        return this
    }

    fun setTextSize(textSize: Int): QSSkinTabBuilder {
        this.textSize = textSize
        return this
    }

    /**
     * Passing a single typeface uses it for both the normal and the selected state.
     */
    fun setTypeface(normalTypeface: Typeface, selectedTypeface: Typeface = normalTypeface): QSSkinTabBuilder {
        this.normalTypeface = normalTypeface
        this.selectedTypeface = selectedTypeface
        return this
    }

    /**
     * Hex color literals such as 0xFFFFFFFF do not fit in Int, so Kotlin types them as Long. toInt
     * keeps the low 32 bits, turning 0xFFFFFFFF into -1 with the same ARGB bits. The dark colors
     * default to the light ones.
     */
    fun setTextColor(
        normalColorLight: Long, selectedColorLight: Long,
        normalColorDark: Long = normalColorLight, selectedColorDark: Long = selectedColorLight
    ): QSSkinTabBuilder {

        return setTextColor(
            normalColorLight.toInt(), selectedColorLight.toInt(),
            normalColorDark.toInt(), selectedColorDark.toInt()
        )
    }

    fun setTextColor(
        normalColorLight: Int, selectedColorLight: Int, normalColorDark: Int = normalColorLight, selectedColorDark: Int = selectedColorLight,
    ): QSSkinTabBuilder {
        this.normalColorLight = normalColorLight
        this.normalColorDark = normalColorDark
        this.selectedColorLight = selectedColorLight
        this.selectedColorDark = selectedColorDark
        return this
    }

    /**
     * Each call replaces all image settings. Omitted select images become null, and an omitted
     * width and height become null too. A null or blank dark path falls back to the light path, so
     * setImage("a.png", " ") stores "a.png" for both. The light path itself is stored exactly as
     * given.
     */
    fun setImage(
        light: String?,
        dark: String? = light,
        selectLight: String? = null,
        selectDark: String? = selectLight,
        width: Int? = null,
        height: Int? = null
    ): QSSkinTabBuilder {
        this.imageLight = light
        this.imageDark = dark?.takeIf { it.isNotBlank() } ?: light
        this.imageSelectLight = selectLight
        this.imageSelectDark = selectDark?.takeIf { it.isNotBlank() } ?: selectLight
        this.imageWidth = width
        this.imageHeight = height
        return this
    }

    fun setTabBackgroundColor(
        colorLight: Long,
        colorDark: Long = colorLight
    ): QSSkinTabBuilder {
        return setTabBackgroundColor(colorLight.toInt(), colorDark.toInt())
    }

    fun setTabBackgroundColor(
        colorLight: Int,
        colorDark: Int = colorLight
    ): QSSkinTabBuilder {
        this.tabBackgroundColorLight = colorLight
        this.tabBackgroundColorDark = colorDark
        return this
    }

    fun setIndicatorColor(
        colorLight: Long,
        colorDark: Long = colorLight
    ): QSSkinTabBuilder {
        return setIndicatorColor(colorLight.toInt(), colorDark.toInt())
    }

    fun setIndicatorColor(
        colorLight: Int,
        colorDark: Int = colorLight
    ): QSSkinTabBuilder {
        this.indicatorColorLight = colorLight
        this.indicatorColorDark = colorDark
        return this
    }

    /**
     * The resource ids are resolved to color ints through ColorUtils at the moment this is called,
     * then stored the same way setBottomDividerColor stores them.
     */
    fun setBottomDividerColorRes(
        @ColorRes colorLight: Int,
        @ColorRes colorDark: Int = colorLight
    ): QSSkinTabBuilder {
        return setBottomDividerColor(ColorUtils.getColor(colorLight), ColorUtils.getColor(colorDark))
    }

    fun setBottomDividerColor(colorLight: Int, colorDark: Int = colorLight): QSSkinTabBuilder {
        this.bottomDividerColorLight = colorLight
        this.bottomDividerColorDark = colorDark
        return this
    }

    fun setOtherColor(key: String, light: Long, dark: Long = light): QSSkinTabBuilder {
        return setOtherColor(key, light.toInt(), dark.toInt())
    }

    /**
     * The map is created on first use, so a builder with no extra colors passes null to QSSkinTab.
     * Setting an existing key replaces its pair.
     */
    fun setOtherColor(key: String, light: Int, dark: Int = light): QSSkinTabBuilder {
        val targetMap = otherColor ?: mutableMapOf<String, Pair<Int, Int>>().also {
            otherColor = it
        }
        targetMap[key] = Pair(light, dark)
        return this
    }

    /**
     * If only setTextColor(n, s) was called, both indicator colors become s. The map is copied
     * with toMap, so calling setOtherColor after build does not affect tabs already built, and the
     * builder can be reused.
     */
    fun build(): QSSkinTab {
        val finalIndicatorLight = indicatorColorLight ?: selectedColorLight
        val finalIndicatorDark = indicatorColorDark ?: selectedColorDark

        return QSSkinTab(
            text = text,
            textSize = textSize,
            normalTypeface = normalTypeface,
            selectedTypeface = selectedTypeface,
            normalColorLight = normalColorLight,
            normalColorDark = normalColorDark,
            selectedColorLight = selectedColorLight,
            selectedColorDark = selectedColorDark,
            imageLight = imageLight,
            imageDark = imageDark,
            imageWidth = imageWidth,
            imageHeight = imageHeight,
            imageSelectLight = imageSelectLight,
            imageSelectDark = imageSelectDark,
            tabBackgroundColorLight = tabBackgroundColorLight,
            tabBackgroundColorDark = tabBackgroundColorDark,
            indicatorColorLight = finalIndicatorLight,
            indicatorColorDark = finalIndicatorDark,
            bottomDividerColorLight = bottomDividerColorLight,
            bottomDividerColorDark = bottomDividerColorDark,
            otherColor = otherColor?.toMap()
        )
    }

}
