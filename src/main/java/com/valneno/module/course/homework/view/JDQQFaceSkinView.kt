/*
 * Text view for QQ faces that switches between a light-skin and dark-skin text color. It registers
 * with the context's skin manager while attached and applies the color for the current skin right
 * away. After that, each skin-change callback re-applies the color.
 */
package com.valneno.module.course.homework.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import com.open.qskit.skin.QSSkinManager
import com.qmuiteam.qmui.qqface.QMUIQQFaceView
import com.qmuiteam.qmui.skin.QMUISkinManager

/**
 * QQ face text view whose text color follows the current skin.
 */
class JDQQFaceSkinView : QMUIQQFaceView, QMUISkinManager.OnSkinChangeListener {

    constructor(context: Context, attributeView: AttributeSet? = null) : super(context, attributeView)

    private var textColor: Int = Color.parseColor("#191919")
    private var textColorDark: Int = Color.parseColor("#FAFAFA")

    /**
     * Only stores the colors; they take effect at the next attach or skin change.
     */
    fun setSkinTextColor(textColor: Int, textColorDark: Int) {
        this.textColor = textColor
        this.textColorDark = textColorDark
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val skinManager = QSSkinManager.getSkinManager(context)
        skinManager?.addSkinChangeListener(this)
        // With no skin manager, skin 1 (the light color) is applied.
        changeSkin(skinManager?.currentSkin ?: 1)
    }

    override fun onDetachedFromWindow() {
        QSSkinManager.getSkinManager(context)?.removeSkinChangeListener(this)
        super.onDetachedFromWindow()
    }

    override fun onSkinChange(skinManager: QMUISkinManager?, oldSkin: Int, newSkin: Int) {
        changeSkin(newSkin)
    }

    // Skin 1 uses the light text color, skin 2 the dark one
    private fun changeSkin(newSkin: Int) {
        // Skin values other than 1 and 2 leave the current text color unchanged.
        when (newSkin) {
            1 -> {
                setTextColor(textColor)
            }
            2 -> {
                setTextColor(textColorDark)
            }
        }
    }
}
