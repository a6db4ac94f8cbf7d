/*
 * A QMUI link TextView that switches its text, hint and compound-drawable tint between light and
 * dark pairs through QSSkinViewHelper, and renders text containing tags as HTML with clickable
 * links. Each set-skin method stores a pair and asks the helper to reapply, and the helper's
 * callback applies only pairs whose two halves are both set. setText decides on each call whether
 * the text is HTML; when it is, the spans are built from the link color and click listener stored
 * at that moment, so those must be set first. Unless the attribute turns it off, link clicks go
 * through QSRouters as tel:, mailto: or plain URLs.
 */
package com.open.qskit.skin.view

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.collection.SimpleArrayMap
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.blankj.utilcode.util.Utils
import com.open.qskit.R
import com.open.qskit.router.QSRouters
import com.open.qskit.utils.HtmlUtil
import com.qmuiteam.qmui.link.QMUILinkify
import com.qmuiteam.qmui.skin.IQMUISkinHandlerView
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.widget.textview.QMUILinkTextView
import java.util.regex.Pattern

/**
 * 换肤可点击的TextView
 */
class QSSkinLinkTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : QMUILinkTextView(context, attrs), IQMUISkinHandlerView {

    companion object {
        init {
            QMUILinkify.setWebUrlMatcher {
                Pattern.compile("(?i:https?):[-A-Za-z0-9+&@#/%?=~_|!:,.;]+[-A-Za-z0-9+&@#/%=~_|]")
            }
        }
    }

    /**
     * A pair with either half null is skipped, and the TextView keeps whatever color it already
     * has for that slot.
     */
    private val skinHelper = QSSkinViewHelper(context) { isDark ->
        if (textColorLight != null && textColorDark != null) {
            setTextColor(if (isDark) textColorDark else textColorLight)
        }

        if (hintTextColorLight != null && hintTextColorDark != null) {
            setHintTextColor(if (isDark) hintTextColorDark else hintTextColorLight)
        }

        if (drawableTintLight != null && drawableTintDark != null) {
            setDrawableTint(if (isDark) drawableTintDark else drawableTintLight)
        }
    }

    private var textColorLight: ColorStateList? = null
    private var textColorDark: ColorStateList? = null
    private var hintTextColorLight: ColorStateList? = null
    private var hintTextColorDark: ColorStateList? = null
    /**
     * Link color used when the attribute is absent. It is also passed to the HTML conversion in
     * setText.
     */
    private var linkTextColor: Int = -9651744

    private var drawableTintLight: ColorStateList? = null
    private var drawableTintDark: ColorStateList? = null

    private var linkClickListener: OnLinkClickListener? = null

    /**
     * Holds the last HTML text given to setText, so that init can run the conversion again.
     */
    private lateinit var htmlText: CharSequence

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.QSSkinLinkTextView)
        setSkinTextColor(
            typedArray.getColorStateList(R.styleable.QSSkinLinkTextView_skin_text_color_light),
            typedArray.getColorStateList(R.styleable.QSSkinLinkTextView_skin_text_color_dark)
        )
        setSkinHintTextColor(
            typedArray.getColorStateList(R.styleable.QSSkinLinkTextView_skin_hint_text_color_light),
            typedArray.getColorStateList(R.styleable.QSSkinLinkTextView_skin_hint_text_color_dark)
        )
        setSkinLinkTextColor(
            typedArray.getColor(
                R.styleable.QSSkinLinkTextView_skin_link_text_color, linkTextColor
            )
        )
        val clickable =
            typedArray.getBoolean(R.styleable.QSSkinLinkTextView_skin_link_clickable, true)
        // Tint pairs are set only when both attributes exist. Text and hint pairs are always set,
        // possibly with nulls, which the skin callback then ignores.
        if (typedArray.hasValue(R.styleable.QSSkinLinkTextView_skin_drawableTint_light) && typedArray.hasValue(R.styleable.QSSkinLinkTextView_skin_drawableTint_dark)) {
            setSkinDrawableTint(
                typedArray.getColorStateList(R.styleable.QSSkinLinkTextView_skin_drawableTint_light),
                typedArray.getColorStateList(R.styleable.QSSkinLinkTextView_skin_drawableTint_dark)
            )
        }
        typedArray.recycle()
        // The listener is installed after the link color, so both are in place before the HTML
        // text is rendered again below.
        if (clickable) {
            setOnLinkClickListener(DefaultOnLinkClickListener(context))
        }
        // If setText stored HTML before this init block ran, for example text from the XML
        // attribute, it is converted again now with the configured link color and listener.
        if (::htmlText.isInitialized) {
            setText(htmlText)
        }
    }

    override fun setOnLinkClickListener(onLinkClickListener: OnLinkClickListener?) {
        super.setOnLinkClickListener(onLinkClickListener)
        // Kept here because setText hands it to HtmlUtil when it builds HTML spans. Spans that
        // were already built keep the listener they were made with.
        linkClickListener = onLinkClickListener
    }

    override fun handle(
        manager: QMUISkinManager,
        skinIndex: Int,
        theme: Resources.Theme,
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

    fun setSkinTextColorRes(@ColorRes textColorLight: Int, @ColorRes textColorDark: Int) {
        // These colors are resolved against the application context from Utils, not against this
        // view's context.
        val app: Context = Utils.getApp()
        setSkinTextColor(
            ContextCompat.getColorStateList(app, textColorLight),
            ContextCompat.getColorStateList(app, textColorDark)
        )
    }

    fun setSkinTextColor(@ColorInt textColorLight: Int, @ColorInt textColorDark: Int) {
        setSkinTextColor(
            ColorStateList.valueOf(textColorLight), ColorStateList.valueOf(textColorDark)
        )
    }

    fun setSkinTextColor(@ColorInt textColorLight: Long, @ColorInt textColorDark: Long) {
        setSkinTextColor(textColorLight.toInt(), textColorDark.toInt())
    }

    fun setSkinTextColor(textColorLight: ColorStateList?, textColorDark: ColorStateList?) {
        this.textColorLight = textColorLight
        this.textColorDark = textColorDark
        skinHelper.changeSkinUI()
    }

    fun setSkinHintTextColor(
        @ColorInt hintTextColorLight: Int, @ColorInt hintTextColorDark: Int
    ) {
        setSkinHintTextColor(
            ColorStateList.valueOf(hintTextColorLight), ColorStateList.valueOf(hintTextColorDark)
        )
    }

    fun setSkinHintTextColor(
        @ColorInt hintTextColorLight: Long, @ColorInt hintTextColorDark: Long
    ) {
        setSkinHintTextColor(hintTextColorLight.toInt(), hintTextColorDark.toInt())
    }

    fun setSkinHintTextColor(
        hintTextColorLight: ColorStateList?, hintTextColorDark: ColorStateList?
    ) {
        this.hintTextColorLight = hintTextColorLight
        this.hintTextColorDark = hintTextColorDark
        skinHelper.changeSkinUI()
    }

    fun setSkinLinkTextColor(@ColorInt linkTextColor: Int) {
        this@QSSkinLinkTextView.linkTextColor = linkTextColor
        // This color is not skin-aware: the same color serves both modes. It applies to detected
        // links at once, and to HTML spans on the next setText.
        setLinkColor(ColorStateList.valueOf(linkTextColor))
    }

    fun setSkinLinkTextColor(@ColorInt linkTextColor: Long) {
        setSkinLinkTextColor(linkTextColor.toInt())
    }

    fun setDrawableTint(@ColorInt color: Long) {
        setDrawableTint(color.toInt())
    }

    fun setDrawableTint(@ColorInt color: Int) {
        setDrawableTint(ColorStateList.valueOf(color))
    }

    fun setDrawableTint(color: ColorStateList?) {
        // The tint is applied directly and not stored, so a later skin callback with a complete
        // tint pair overrides it.
        TextViewCompat.setCompoundDrawableTintList(this, color)
    }

    fun setSkinDrawableTint(
        @ColorInt drawableTintLight: Long, @ColorInt drawableTintDark: Long
    ) {
        setSkinDrawableTint(drawableTintLight.toInt(), drawableTintDark.toInt())
    }

    fun setSkinDrawableTint(
        @ColorInt drawableTintLight: Int, @ColorInt drawableTintDark: Int
    ) {
        setSkinDrawableTint(
            ColorStateList.valueOf(drawableTintLight), ColorStateList.valueOf(drawableTintDark)
        )
    }

    fun setSkinDrawableTint(drawableTintLight: ColorStateList?, drawableTintDark: ColorStateList?) {
        this.drawableTintLight = drawableTintLight
        this.drawableTintDark = drawableTintDark
        skinHelper.changeSkinUI()
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        // Text counts as HTML when some line holds a '<' followed later by a '>', as in "a
        // <b>x</b>". "1 < 2" has no closing '>' and is set as plain text. Null and blank text go
        // straight to the superclass.
        if (text == null || text.isBlank() || !Regex("(<.+>)").containsMatchIn(text)) {
            super.setText(text, type)
        } else {
            htmlText = text
            val span = HtmlUtil.formalHtml(text, linkTextColor, linkClickListener)
            // LinkMovementMethod makes the click spans in the converted text respond to taps.
            setMovementMethod(LinkMovementMethod.getInstance())
            super.setText(span, type)
        }
    }

    private class DefaultOnLinkClickListener(private val context: Context) : QMUILinkTextView.OnLinkClickListener {
        override fun onTelLinkClick(phoneNumber: String?) {
            // Null or blank numbers are ignored, so no bare tel: URI is routed.
            if (phoneNumber.isNullOrBlank()) return
            QSRouters.build(context).navigation("tel:$phoneNumber")
        }

        override fun onMailLinkClick(mailAddress: String?) {
            if (mailAddress.isNullOrBlank()) return
            QSRouters.build(context).navigation("mailto:$mailAddress")
        }

        override fun onWebUrlLinkClick(url: String?) {
           // Web URLs are passed on as given, with no blank check.
           QSRouters.build(context).navigation(url)
        }

    }
}
