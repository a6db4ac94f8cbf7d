/*
 * Keeps a text view's text colour, hint colour and compound-drawable tint in step with a light or
 * dark skin. Each skin setter stores a light/dark pair and asks the helper to refresh. The
 * helper's callback then receives a dark-mode flag and applies the matching half of every pair
 * whose two halves are both set. XML attributes feed the same setters during construction. The
 * QMUI skin callback and window attach/detach are forwarded to the helper.
 */
package com.open.qskit.skin.view

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Paint
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.collection.SimpleArrayMap
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.blankj.utilcode.util.Utils
import com.open.qskit.R
import com.qmuiteam.qmui.skin.IQMUISkinHandlerView
import com.qmuiteam.qmui.skin.QMUISkinManager

/**
 * 描述:皮肤自适应的TextView
 */
@Suppress("unused")
open class QSSkinTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs), IQMUISkinHandlerView {

    /**
     * Callback run by the helper with the current mode. A pair is applied only when both its light
     * and dark values are non-null, so a half-set pair leaves whatever colour plain TextView calls
     * set untouched.
     */
    private val skinHelper = QSSkinViewHelper(context) { isDarkMode: Boolean ->
        textColorLight?.takeIf { textColorDark != null }?.let {
            setTextColor(if (isDarkMode) textColorDark else textColorLight)
        }
        hintTextColorLight?.takeIf { hintTextColorDark != null }?.let {
            setHintTextColor(if (isDarkMode) hintTextColorDark else hintTextColorLight)
        }
        drawableTintLight?.takeIf { drawableTintDark != null }?.let {
            setDrawableTint(if (isDarkMode) drawableTintDark else drawableTintLight)
        }
    }

    init {
        attrs.let { safeAttrs ->
            context.obtainStyledAttributes(safeAttrs, R.styleable.QSSkinTextView).apply {
                setSkinTextColor(
                    getColorStateList(R.styleable.QSSkinTextView_skin_text_color_light),
                    getColorStateList(R.styleable.QSSkinTextView_skin_text_color_dark)
                )
                setSkinHintTextColor(
                    getColorStateList(R.styleable.QSSkinTextView_skin_hint_text_color_light),
                    getColorStateList(R.styleable.QSSkinTextView_skin_hint_text_color_dark)
                )

                // Drawable tint is read only when both attributes exist. The colour pairs above
                // are passed on even if one side is missing (null), in which case the callback
                // skips them.
                if (hasValue(R.styleable.QSSkinTextView_skin_drawableTint_light) &&
                    hasValue(R.styleable.QSSkinTextView_skin_drawableTint_dark)
                ) {
                    setSkinDrawableTint(
                        getColorStateList(R.styleable.QSSkinTextView_skin_drawableTint_light),
                        getColorStateList(R.styleable.QSSkinTextView_skin_drawableTint_dark)
                    )
                }

                // 0 is the default and means no decoration. 1 and 2 map to the constants in the
                // companion object.
                getInt(R.styleable.QSSkinTextView_skin_text_paint_type, 0).takeIf { it != 0 }
                    ?.let { setTextPaintType(it) }
                recycle()
            }
        }
    }

    /**
     * The manager, skin index, theme and attrs passed in are not used here. Refreshing is left
     * entirely to the helper's handleSkin.
     */
    override fun handle(
        manager: QMUISkinManager, skinIndex: Int, theme: Resources.Theme,
        attrs: SimpleArrayMap<String, Int>?
    ) {
        skinHelper.handleSkin()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        skinHelper.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        skinHelper.onDetachedFromWindow()
    }

    private var textColorLight: ColorStateList? = null
    private var textColorDark: ColorStateList? = null

    fun setSkinTextColorRes(@ColorRes lightRes: Int, @ColorRes darkRes: Int) {
        // Colours are resolved through the application context from Utils.getApp(), not this
        // view's context. Theme-dependent colour selectors therefore follow the application theme.
        with(Utils.getApp()) {
            setSkinTextColor(
                ContextCompat.getColorStateList(this, lightRes),
                ContextCompat.getColorStateList(this, darkRes)
            )
        }

    }

    /**
     * 设置亮色主题下的文字颜色和暗色主题下的文字颜色
     */
    fun setSkinTextColor(@ColorInt lightColor: Int, @ColorInt darkColor: Int) {
        setSkinTextColor(ColorStateList.valueOf(lightColor), ColorStateList.valueOf(darkColor))
    }

    /**
     * Lets Kotlin hex literals such as 0xFF336699, which are Long, be passed directly. toInt keeps
     * the low 32 bits, giving the ARGB int -13408615.
     */
    fun setSkinTextColor(lightColor: Long, darkColor: Long) {
        setSkinTextColor(lightColor.toInt(), darkColor.toInt())
    }

    /**
     * Passing null for either side turns off skin switching for the text colour, but it does not
     * reset the colour already shown.
     */
    fun setSkinTextColor(lightColor: ColorStateList?, darkColor: ColorStateList?) {
        textColorLight = lightColor
        textColorDark = darkColor
        skinHelper.changeSkinUI()
    }

    private var hintTextColorLight: ColorStateList? = null
    private var hintTextColorDark: ColorStateList? = null

    /**
     * 设置亮色主题下的提示文字颜色和暗色主题下的提示文字颜色
     */
    fun setSkinHintTextColor(@ColorInt lightColor: Int, @ColorInt darkColor: Int) {
        setSkinHintTextColor(
            ColorStateList.valueOf(lightColor),
            ColorStateList.valueOf(darkColor)
        )
    }

    fun setSkinHintTextColor(lightColor: Long, darkColor: Long) {
        setSkinHintTextColor(lightColor.toInt(), darkColor.toInt())
    }

    fun setSkinHintTextColor(lightColor: ColorStateList?, darkColor: ColorStateList?) {
        hintTextColorLight = lightColor
        hintTextColorDark = darkColor
        skinHelper.changeSkinUI()
    }

    fun setDrawableTint(@ColorInt tint: Long) {
        setDrawableTint(tint.toInt())
    }

    fun setDrawableTint(@ColorInt tint: Int) {
        setDrawableTint(ColorStateList.valueOf(tint))
    }

    /**
     * Applies a tint directly, outside the skin pairs; the skin callback also uses this method to
     * apply the chosen tint. When a tint pair is set, the next skin refresh replaces a tint set
     * here.
     */
    fun setDrawableTint(tint: ColorStateList?) {
        TextViewCompat.setCompoundDrawableTintList(this, tint)
    }

    private var drawableTintLight: ColorStateList? = null
    private var drawableTintDark: ColorStateList? = null

    fun setSkinDrawableTint(@ColorInt lightColor: Long, @ColorInt darkColor: Long) {
        setSkinDrawableTint(lightColor.toInt(), darkColor.toInt())
    }

    /**
     * 设置亮色主题下的图标着色和暗色主题下的图标着色
     */
    fun setSkinDrawableTint(@ColorInt lightColor: Int, @ColorInt darkColor: Int) {
        setSkinDrawableTint(
            ColorStateList.valueOf(lightColor),
            ColorStateList.valueOf(darkColor)
        )
    }

    fun setSkinDrawableTint(lightColor: ColorStateList?, darkColor: ColorStateList?) {
        drawableTintLight = lightColor
        drawableTintDark = darkColor
        skinHelper.changeSkinUI()
    }

    /**
     * 设置字体绘制类型  删除线/下划线
     */
    fun setTextPaintType(paintType: Int) {
        // Flags are only ORed in and never cleared. Calling once with each type draws both
        // decorations, and any other value does nothing.
        when (paintType) {
            PAINT_TYPE_STRIKE_THRU -> paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            PAINT_TYPE_UNDERLINE -> paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
    }

    companion object {
        const val PAINT_TYPE_STRIKE_THRU = 1
        const val PAINT_TYPE_UNDERLINE = 2
    }

}
