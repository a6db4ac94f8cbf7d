/*
 * Full-screen modal page that renders an HTML string passed by Intent and closes when the close
 * icon is tapped. Callers open it through start, which skips empty text, stores the text as an
 * extra and shows the page with the modal animation. onViewCreated then reads the extra lazily,
 * offsets the close icon by the status bar height and hands the text to HtmlUtil. The remaining
 * overrides supply fixed tracking identifiers, hide the top bar and pick the skin config.
 */
package com.valneno.module.consult.journey

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup

import com.valneno.module.consult.JDConsultSkinConfig
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.HtmlUtil
import com.valneno.smileback.databinding.ConsultActivityJourneyTextDetailBinding
import com.open.qskit.QSAppUtil
import com.open.qskit.extension.QSAnimType
import com.open.qskit.extension.dismiss
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.skin.QSBaseSkinConfig
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2

class JDJourneyTextDetailActivity : JDBaseActivity(), QSScreenAutoTrackerDefault2 {

    /**
     * Read on first access, after the activity has its intent; this is null if the page was
     * started without the extra.
     */
    private val text by lazy {
        intent.getStringExtra(KEY_TEXT)
    }

    private val binding by lazyCreateBinding(ConsultActivityJourneyTextDetailBinding::class.java, this)


    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        // Push the close button below the status bar
        val layoutParams = binding.ivClose.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            // The status bar height is added to the layout's own margin rather than replacing it.
            layoutParams.topMargin += QSAppUtil.getStatusBarHeight()
        }
        HtmlUtil.setHtmlText(binding.tvText, text)
        binding.ivClose.onClick {
            dismiss()
        }
    }

    override fun getTrackPageName(): String {
        return "文本阅读"
    }

    override fun getTrackPageUrl(): String {
        return "/journeys/read"
    }

    override fun getTrackPageId(): String {
        return "journey_read"
    }

    override fun getTrackPageItemType(): String {
        return "journey"
    }

    override fun hasTopBar(): Boolean {
        return false
    }

    override fun getSkinConfigCls(): Class<out QSBaseSkinConfig> {
        return JDConsultSkinConfig::class.java
    }

    companion object {

        private const val KEY_TEXT = "text"

        fun start(context: Context, text: String?) {
            // Null or empty text opens nothing.
            if (text.isNullOrEmpty()) return
            Intent(
                context,
                JDJourneyTextDetailActivity::class.java
            ).apply {
                putExtra(KEY_TEXT, text)
            }.also {
                context.show(it, QSAnimType.Modal)
            }
        }

    }

}
