/*
 * Lets an ImageView show a light or dark picture and tint chosen by the current skin.
 * QSSkinImageView keeps the wanted values in a QSSkinImageHelper, which owns a QSSkinViewHelper.
 * Every setter applies the values at once through changeSkinUI. handle and onAttachedToWindow call
 * handleSkin, which reapplies only when the dark flag differs from the one applied last. The
 * helper's apply then picks the url or resource, and the tint, for that flag.
 */
package com.open.qskit.skin.view

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.util.AttributeSet
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.collection.SimpleArrayMap
import com.bumptech.glide.Glide
import com.open.qskit.extension.loadImage
import com.qmuiteam.qmui.skin.IQMUISkinHandlerView
import com.qmuiteam.qmui.skin.QMUISkinManager

/**
 * An image whose picture (resource or url) and tint follow the app's skin.
 */
open class QSSkinImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), IQMUISkinHandlerView {

    private val skinImage = QSSkinImageHelper(this)

    fun setSkinSrc(@DrawableRes lightRes: Int, @DrawableRes darkRes: Int, gif: Boolean = false) =
        skinImage.setSkinSrc(lightRes, darkRes, gif)

    fun setSkinUrl(lightUrl: String?, darkUrl: String?) = skinImage.setSkinUrl(lightUrl, darkUrl)

    fun setSkinTint(@ColorInt lightColor: Int, @ColorInt darkColor: Int) = skinImage.setSkinTint(lightColor, darkColor)

    /**
     * Takes colour literals such as 0xFF191919, which Kotlin types as Long. toInt keeps the low 32
     * bits, which is the same ARGB value as an Int.
     */
    fun setSkinTint(lightColor: Long, darkColor: Long) = skinImage.setSkinTint(lightColor.toInt(), darkColor.toInt())

    /**
     * The manager's arguments are unused; the dark flag is read again from the context.
     */
    override fun handle(manager: QMUISkinManager, skinIndex: Int, theme: Resources.Theme, attrs: SimpleArrayMap<String, Int>?) {
        skinImage.skinHelper.handleSkin()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        skinImage.skinHelper.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        skinImage.skinHelper.onDetachedFromWindow()
    }
}

/**
 * The light/dark picture and tint of a skin-aware ImageView; a picture set last (resource or url)
 * wins. A gif resource is played through Glide.
 */
internal class QSSkinImageHelper(private val view: ImageView) {

    /**
     * A resource id of 0 means none for that skin.
     */
    private var srcLight = 0
    private var srcDark = 0
    private var srcGif = false
    private var urlLight: String? = null
    private var urlDark: String? = null
    /**
     * Chooses between the url pair and the resource pair. Whichever setter ran last sets it; the
     * other pair is kept but ignored.
     */
    private var useUrl = false
    /**
     * Null until setSkinTint runs. Once set, a tint is only ever replaced, never removed.
     */
    private var tintLight: Int? = null
    private var tintDark: Int? = null

    val skinHelper = QSSkinViewHelper(view.context) { isDark -> apply(isDark) }

    fun setSkinSrc(lightRes: Int, darkRes: Int, gif: Boolean) {
        srcLight = lightRes
        srcDark = darkRes
        srcGif = gif
        useUrl = false
        skinHelper.changeSkinUI()
    }

    fun setSkinUrl(lightUrl: String?, darkUrl: String?) {
        urlLight = lightUrl
        urlDark = darkUrl
        useUrl = true
        skinHelper.changeSkinUI()
    }

    fun setSkinTint(lightColor: Int, darkColor: Int) {
        tintLight = lightColor
        tintDark = darkColor
        skinHelper.changeSkinUI()
    }

    private fun apply(isDark: Boolean) {
        if (useUrl) {
            view.loadImage(if (isDark) urlDark else urlLight)
        } else {
            val res = if (isDark) srcDark else srcLight
            // With one skin given and the other 0, for example setSkinSrc(a, 0) under the dark
            // skin, the picture is cleared.
            if (res == 0) {
                if (srcLight != 0 || srcDark != 0) view.setImageDrawable(null)   // none set: the layout's picture stays
            } else if (srcGif) {
                Glide.with(view).load(res).into(view)
            } else {
                view.setImageResource(res)
            }
        }
        val tint = if (isDark) tintDark else tintLight
        if (tint != null) {
            view.imageTintList = ColorStateList.valueOf(tint)
        }
    }
}
