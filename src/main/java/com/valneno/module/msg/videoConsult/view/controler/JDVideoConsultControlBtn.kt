/*
 * A vertical layout that shows an icon above a text label, both inflated from a view binding into
 * this layout. The init block reads the icon, label, icon size, icon-to-text spacing and text
 * color from XML attributes, applies them to the two inflated views, and then recycles the
 * attribute array. Callers can later replace the icon and label through the two setters, which
 * keep the stored fields and the views in step. Setting the selected state on the layout also sets
 * it on each direct child, so selector drawables or colors on the icon and label can follow it.
 */
package com.valneno.module.msg.videoConsult.view.controler

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.children
import com.valneno.module.msg.R
import com.valneno.module.msg.databinding.JdMsgViewVideoConsultControlBtnBinding
import com.open.qskit.extension.dp2px
import com.qmuiteam.qmui.layout.QMUILinearLayout

class JDVideoConsultControlBtn @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : QMUILinearLayout(context, attributeSet) {

    val binding =
        JdMsgViewVideoConsultControlBtnBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Stays 0 when the icon attribute is absent, and that 0 is still passed to setImageResource at
     * the end of init.
     */
    private var icon: Int = 0
    private var name: String? = null

    init {
        orientation = VERTICAL

        val obtainStyledAttributes = context.obtainStyledAttributes(
            attributeSet, R.styleable.JDVideoConsultControlBtn
        )
        icon = obtainStyledAttributes.getResourceId(
            R.styleable.JDVideoConsultControlBtn_JDVideoConsultControlBtnIcon,
            0
        )
        name =
            obtainStyledAttributes.getString(R.styleable.JDVideoConsultControlBtn_JDVideoConsultControlBtnName)
        // The dp defaults apply only when the attribute is not set in XML; a value given in XML is
        // used as pixels already resolved.
        val iconTextSpace = obtainStyledAttributes.getDimensionPixelSize(
            R.styleable.JDVideoConsultControlBtn_JDVideoConsultControlBtnIconTextSpace, dp2px(10)
        )

        val iconSize = obtainStyledAttributes.getDimensionPixelSize(
            R.styleable.JDVideoConsultControlBtn_JDVideoConsultControlBtnIconSize, dp2px(65)
        )
        val textColor = obtainStyledAttributes.getColor(
            R.styleable.JDVideoConsultControlBtn_JDVideoConsultControlBtnTextColor, Color.WHITE
        )
        // This must come after every read from the typed array, because a recycled array must not
        // be read again.
        obtainStyledAttributes.recycle()

        binding.ivControlBtnIcon.let {
            val layoutParams = it.layoutParams
            // If the image view has no layout params, the resize is skipped and it keeps the size
            // from its layout resource.
            if (layoutParams != null) {
                layoutParams.width = iconSize
                layoutParams.height = iconSize
                // The params are assigned back so the view applies the new width and height.
                it.layoutParams = layoutParams
            }
        }
        binding.tvControlBtnName.let {
            it.setTextColor(textColor)
            val layoutParams = it.layoutParams
            // The spacing is applied only when the label's params support margins; otherwise the
            // attribute has no effect.
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.topMargin = iconTextSpace
            }
        }

        binding.ivControlBtnIcon.setImageResource(icon)
        binding.tvControlBtnName.text = name
    }

    fun setIconRes(drawableId: Int) {
        icon = drawableId
        binding.ivControlBtnIcon.setImageResource(icon)
    }

    fun setBtnName(text: String) {
        name = text
        binding.tvControlBtnName.text = name
    }

    /**
     * Selection reaches only direct children, not views nested inside them.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        children.forEach {
            it.isSelected = selected
        }
    }
}
