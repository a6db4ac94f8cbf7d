/*
 * Vertical button that inflates a fixed layout into itself and fills its icon and label from XML
 * attributes when it is built. After that, setIconRes and setBtnName update the same two views and
 * keep the current values in fields. Changes to enabled, alpha and selected state are copied to
 * each direct child, and disabling a child drops its alpha to 0.3.
 */
package com.valneno.module.msg.videoConsult.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.children
import com.valneno.module.msg.R
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.qmuiteam.qmui.layout.QMUILinearLayout

/**
 * Vertical control button with an icon and a name, set through the
 * JDVideoConsultControlBtnIcon and JDVideoConsultControlBtnName attributes.
 */
class JDVideoConsultControlBtn @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : QMUILinearLayout(context, attributeSet) {


    /**
     * Drawable resource id currently shown, or 0 when the XML attribute is missing.
     */
    private var icon: Int
    private var name: String?


    init {
        // Passing this as root adds the inflated views as children, which the findViewById lookups
        // below depend on.
        LayoutInflater.from(context).inflate(R.layout.jd_msg_view_video_consult_control_btn, this)
        orientation = VERTICAL
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.JDVideoConsultControlBtn)
        icon = typedArray.getResourceId(R.styleable.JDVideoConsultControlBtn_JDVideoConsultControlBtnIcon, 0)
        name = typedArray.getString(R.styleable.JDVideoConsultControlBtn_JDVideoConsultControlBtnName)
        // Both attribute values are read before recycle, because the TypedArray must not be used
        // once it is recycled.
        typedArray.recycle()
        findViewById<AppCompatImageView>(R.id.ivControlBtnIcon).setImageResource(icon)
        findViewById<QMUIAlphaTextView>(R.id.tvControlBtnName).text = name
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        children.forEach {
            it.isEnabled = enabled
            // Re-enabling sets alpha back to 1.0, which replaces any value set earlier through
            // setAlpha.
            it.alpha = if (enabled) 1.0f else 0.3f
        }
    }

    override fun setAlpha(alpha: Float) {
        super.setAlpha(alpha)
        children.forEach { it.alpha = alpha }
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        children.forEach { it.isSelected = selected }
    }

    fun setIconRes(@DrawableRes drawableId: Int) {
        icon = drawableId
        // The view is found again on each call instead of being kept in a field.
        findViewById<AppCompatImageView>(R.id.ivControlBtnIcon).setImageResource(icon)
    }

    fun setBtnName(text: String) {
        name = text
        findViewById<QMUIAlphaTextView>(R.id.tvControlBtnName).text = name
    }
}
