/*
 * Gives QMUI's rounded image the same light/dark picture switching as QSSkinImageView, through a
 * QSSkinImageHelper. No tint setter is offered here, so the helper never changes the tint. Setters
 * apply at once; handle and attach reapply only when the dark flag has changed since the last
 * apply.
 */
package com.open.qskit.skin.view

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.collection.SimpleArrayMap
import com.qmuiteam.qmui.skin.IQMUISkinHandlerView
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2

/**
 * A rounded (or circular) image whose picture follows the app's skin.
 */
class QSSkinRadiusImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : QMUIRadiusImageView2(context, attrs, defStyleAttr), IQMUISkinHandlerView {

    private val skinImage = QSSkinImageHelper(this)

    fun setSkinSrc(@DrawableRes lightRes: Int, @DrawableRes darkRes: Int, gif: Boolean = false) =
        skinImage.setSkinSrc(lightRes, darkRes, gif)

    fun setSkinUrl(lightUrl: String?, darkUrl: String?) = skinImage.setSkinUrl(lightUrl, darkUrl)

    /**
     * The skin arguments are unused; the dark flag is read from the context.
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
