/*
 * A text view whose look is split between two helpers: layoutHelper takes every background,
 * border, corner and shadow call plus drawing, and skinHelper switches the text between the stored
 * light and dark colour lists. Skin changes and window attach and detach reach both helpers,
 * layoutHelper first.
 */
package com.open.qskit.skin.view

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import androidx.collection.SimpleArrayMap
import com.open.qskit.R
import com.qmuiteam.qmui.skin.QMUISkinManager

/**
 * A text button with skin-aware text colour (QSSkinTextView attributes) and background, border and
 * corners (QSSkinView attributes). The text is centred unless the layout sets a gravity.
 */
class QSSkinButtonView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), ISkinLayout {

    private val layoutHelper = QSSkinLayoutHelper(this, attrs)

    private var textColorLight: ColorStateList? = null
    private var textColorDark: ColorStateList? = null

    /**
     * The callback gets whether the dark skin is active; with only one of the two colours set it
     * leaves the current text colour alone.
     */
    private val skinHelper = QSSkinViewHelper(context) { isDark ->
        val light = textColorLight
        val dark = textColorDark
        if (light != null && dark != null) {
            setTextColor(if (isDark) dark else light)
        }
    }

    /**
     * This block runs after skinHelper is initialised, since Kotlin runs initialisers and init
     * blocks in source order; setSkinTextColor below needs skinHelper.
     */
    init {
        // Only attributes written on the view's own XML tag are checked, so a gravity given
        // through a style is replaced by CENTER.
        if (attrs?.getAttributeValue("http://schemas.android.com/apk/res/android", "gravity") == null) {
            gravity = Gravity.CENTER
        }
        val arr = context.obtainStyledAttributes(attrs, R.styleable.QSSkinTextView)
        val light = arr.getColorStateList(R.styleable.QSSkinTextView_skin_text_color_light)
        val dark = arr.getColorStateList(R.styleable.QSSkinTextView_skin_text_color_dark)
        arr.recycle()
        // A lone light or dark colour from XML is ignored; both are needed.
        if (light != null && dark != null) {
            setSkinTextColor(light, dark)
        }
    }

    fun setSkinTextColor(@ColorInt lightColor: Int, @ColorInt darkColor: Int) {
        setSkinTextColor(ColorStateList.valueOf(lightColor), ColorStateList.valueOf(darkColor))
    }

    /**
     * For Kotlin hex literals such as 0xFF336699, which are Long; toInt keeps the low 32 bits, so
     * the alpha byte survives in the ARGB int.
     */
    fun setSkinTextColor(lightColor: Long, darkColor: Long) {
        setSkinTextColor(lightColor.toInt(), darkColor.toInt())
    }

    fun setSkinTextColor(lightColor: ColorStateList, darkColor: ColorStateList) {
        textColorLight = lightColor
        textColorDark = darkColor
        // Both lists are stored before changeSkinUI so the callback sees the new pair.
        skinHelper.changeSkinUI()
    }

    /**
     * Every ISkinLayout method delegates to layoutHelper; the view stores none of that state
     * itself.
     */
    override fun setShadowAlpha(alpha: Float) = layoutHelper.setShadowAlpha(alpha)

    override fun setShadowColor(color: Int) = layoutHelper.setShadowColor(color)

    override fun setBorderWidth(width: Int) = layoutHelper.setBorderWidth(width)

    override fun getBorderWidth(): Int = layoutHelper.getBorderWidth()

    override fun setBorderDashPath(dashWidth: Int, dashGap: Int) = layoutHelper.setBorderDashPath(dashWidth, dashGap)

    override fun setBorderColor(color: Int) = layoutHelper.setBorderColor(color)

    override fun setSkinBorderColor(lightColor: Int, darkColor: Int) = layoutHelper.setSkinBorderColor(lightColor, darkColor)

    override fun setRadius(topLeftRadius: Float, topRightRadius: Float, bottomRightRadius: Float, bottomLeftRadius: Float) =
        layoutHelper.setRadius(topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius)

    override fun getRadius(): Int = layoutHelper.getRadius()

    override fun setSkinBackgroundRes(lightRes: Int, darkRes: Int) = layoutHelper.setSkinBackgroundRes(lightRes, darkRes)

    override fun setBackgroundColor(color: Int) = layoutHelper.setBackgroundColor(color)

    override fun setSkinBackgroundColor(lightColor: Int, darkColor: Int) = layoutHelper.setSkinBackgroundColor(lightColor, darkColor)

    override fun setBackgroundGradient(color: String, orientation: GradientDrawable.Orientation?) =
        layoutHelper.setBackgroundGradient(color, orientation)

    override fun setSkinBackgroundGradient(lightColor: String, darkColor: String, orientation: GradientDrawable.Orientation?) =
        layoutHelper.setSkinBackgroundGradient(lightColor, darkColor, orientation)

    override fun handle(manager: QMUISkinManager, skinIndex: Int, theme: Resources.Theme, attrs: SimpleArrayMap<String, Int>?) {
        layoutHelper.handle(manager, skinIndex, theme, attrs)
        // On a QMUI skin change, layoutHelper handles it before skinHelper.
        skinHelper.handleSkin()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Both helpers are told after super, so the view is already attached when they run.
        layoutHelper.onAttachedToWindow()
        skinHelper.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        layoutHelper.onDetachedFromWindow()
        skinHelper.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        // What layoutHelper draws here lies under the text, and what it draws after super lies
        // over it.
        layoutHelper.dispatchDrawBefore(canvas)
        super.onDraw(canvas)
        layoutHelper.dispatchDrawAfter(canvas)
    }
}
