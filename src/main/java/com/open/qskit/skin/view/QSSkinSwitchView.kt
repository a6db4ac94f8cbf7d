/*
 * A SwitchCompat whose track and thumb drawables switch between light and dark resource IDs when
 * the skin changes. The pairs come from styled attributes or from setSkinTrack and setSkinThumb,
 * and a pair is used only when both IDs are non-zero. Skin events and window attach and detach are
 * handed to a QSSkinViewHelper, whose callback runs changeSkin.
 */
package com.open.qskit.skin.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.SwitchCompat
import androidx.collection.SimpleArrayMap
import com.open.qskit.R
import com.qmuiteam.qmui.skin.IQMUISkinHandlerView
import com.qmuiteam.qmui.skin.QMUISkinManager

/**
 * **换肤 - SwitchView
 *
 */

@SuppressLint("CustomViewStyleable")
class QSSkinSwitchView(context: Context, attrs: AttributeSet? = null) :
    SwitchCompat(context, attrs), IQMUISkinHandlerView {

    private val skinHelper = QSSkinViewHelper(context) { isDarkMode -> changeSkin(isDarkMode) }

    /**
     * 0 means no pair is set. These fields are declared above init, so their zero initializers run
     * before init stores the attribute values instead of resetting them afterwards.
     */
    private var trackLight: Int = 0
    private var trackDark: Int = 0
    private var thumbLight: Int = 0
    private var thumbDark: Int = 0

    private fun changeSkin(isDarkMode: Boolean) {
        // Each part is swapped only when both of its IDs are set, so a view with a single pair
        // leaves the other part's drawable untouched.
        if (trackLight != 0 && trackDark != 0) {
            setTrackResource(if (isDarkMode) trackDark else trackLight)
        }
        if (thumbLight != 0 && thumbDark != 0) {
            setThumbResource(if (isDarkMode) thumbDark else thumbLight)
        }
    }

    override fun handle(manager: QMUISkinManager, skinIndex: Int, theme: Resources.Theme, attrs: SimpleArrayMap<String, Int>?) {
        skinHelper.handleSkin()
    }

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.QSSkinSwitchView)
        // These locals shadow the fields; the values reach the fields only through setSkinTrack
        // and setSkinThumb.
        val trackLight = ta.getResourceId(R.styleable.QSSkinSwitchView_skin_track_light, 0)
        val trackDark = ta.getResourceId(R.styleable.QSSkinSwitchView_skin_track_dark, 0)
        if (trackLight != 0 && trackDark != 0) {
            setSkinTrack(trackLight, trackDark)
        }
        val thumbLight = ta.getResourceId(R.styleable.QSSkinSwitchView_skin_thumb_light, 0)
        val thumbDark = ta.getResourceId(R.styleable.QSSkinSwitchView_skin_thumb_dark, 0)
        if (thumbLight != 0 && thumbDark != 0) {
            setSkinThumb(thumbLight, thumbDark)
        }
        ta.recycle()
    }

    /**
     * **控件已添加到窗口
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        skinHelper.onAttachedToWindow()
    }

    /**
     * **控件已从窗口移除
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        skinHelper.onDetachedFromWindow()
    }

    /**
     * **配置轨道的浅色、暗黑模式背景色
     *
     * @param trackLight 浅色模式背景色
     * @param trackDark  暗黑模式背景色
     */
    fun setSkinTrack(@DrawableRes trackLight: Int, @DrawableRes trackDark: Int) {
        // A half-set pair is ignored rather than stored, which keeps the both-or-neither rule that
        // changeSkin depends on.
        if (trackLight == 0 || trackDark == 0) return
        this.trackLight = trackLight
        this.trackDark = trackDark
        skinHelper.changeSkinUI()
    }

    /**
     * **配置thumb的浅色、暗黑模式背景色
     *
     * @param thumbLight 浅色模式背景色
     * @param thumbDark  暗黑模式背景色
     */
    fun setSkinThumb(@DrawableRes thumbLight: Int, @DrawableRes thumbDark: Int) {
        if (thumbLight == 0 || thumbDark == 0) return
        this.thumbLight = thumbLight
        this.thumbDark = thumbDark
        skinHelper.changeSkinUI()
    }
}
