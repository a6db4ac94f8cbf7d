/*
 * Shows a consultant's "said" section: a horizontal tag list above a vertical stack of media
 * cards, with a change button and a loading indicator that also shows fail and no-data states.
 * setData picks the first tag, loads the tags and renders the medias. Tapping a tag selects it,
 * shows loading and hands the tag to onReplaceTagListener. onMediasChange then either rebuilds the
 * cards or shows the fail state, whose tap re-sends the adapter's current tag.
 */
package com.valneno.smileback.consult.main.said.view.said

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.valneno.smileback.R
import com.valneno.smileback.common.view.JDLinearLayoutManager
import com.valneno.smileback.consult.main.said.model.JDConsultantSaidTagBean
import com.valneno.smileback.home.main.recommend.model.JDHomeMediaEntity
import com.open.qskit.extension.onClick
import com.open.qskit.utils.DoubleUtils
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import kotlinx.android.synthetic.main.jd_consultant_siad_view_said.view.*

class JDConsultantSaidView(context: Context, attributeSet: AttributeSet? = null) :
    QMUIConstraintLayout(context, attributeSet) {

    private val tagAdapter: JDConsultantSaidTagAdapter by lazy { JDConsultantSaidTagAdapter() }

    init {
        LayoutInflater.from(context).inflate(R.layout.jd_consultant_siad_view_said, this)

        rvSaidTag.layoutManager = JDLinearLayoutManager.horizontalInstance(context)
        rvSaidTag.adapter = tagAdapter

        // Fast repeated taps are dropped. Loading is shown only when a replace listener is set, so
        // without one the selection moves but no request starts.
        tagAdapter.setOnItemClickListener { _, _, position ->
            if (DoubleUtils.isFastDoubleClick()) {
                return@setOnItemClickListener
            }
            val bean = tagAdapter.getItem(position)
            if (bean != null) {
                tagAdapter.selectedIndex = position
                onReplaceTagListener?.let {
                    saidLoading.showLoading()
                    it.invoke(bean)
                }
            }
        }

        tvChange.onClick {
            onChangeClickListener?.invoke()
        }
    }

    var onChangeClickListener: (() -> Unit)? = null
    var onErrorClickListener: ((it: JDConsultantSaidTagBean) -> Unit)? = null
    var onReplaceTagListener: ((it: JDConsultantSaidTagBean) -> Unit)? = null

    fun setData(tags: List<JDConsultantSaidTagBean>?, showSaidMedias: List<JDHomeMediaEntity>) {
        val hasTags = !tags.isNullOrEmpty()
        // The view collapses only when both inputs are empty; for example, null tags with two
        // medias keeps it visible but hides the tag row.
        visibility = if (hasTags || showSaidMedias.isNotEmpty()) View.VISIBLE else View.GONE

        // Selection is reset to index 0 before the new list is set, so a previous position does
        // not carry over to different tags.
        tagAdapter.selectedIndex = 0
        tagAdapter.setNewData(tags)
        rvSaidTag.isVisible = hasTags

        onMediasChange(true, showSaidMedias)
    }

    fun onMediasChange(success: Boolean, showSaidMedias: List<JDHomeMediaEntity>?) {
        if (success) {
            saidLoading.hideLoading()
            // Cards are rebuilt on every success, so repeated calls never stack old cards.
            layoutSaidMedias.removeAllViews()
            if (!showSaidMedias.isNullOrEmpty()) {
                showSaidMedias.forEachIndexed { index, jdHomeMediaEntity ->
                    // media type: 1 article, 3 audio, 2 video
                    when (jdHomeMediaEntity.type) {
                        1 -> JDConsultantSaidArticleView(context)
                            .apply { setData(jdHomeMediaEntity) }
                        3 -> JDConsultantSaidAudioView(context)
                            .apply { setData(jdHomeMediaEntity) }
                        2 -> JDConsultantSaidVideoView(context)
                            .apply { setData(jdHomeMediaEntity) }
                        else -> null
                    }?.let {
                        // Match parent width and wrap content height.
                        val params = LinearLayout.LayoutParams(-1, -2)
                        params.topMargin =
                            QMUIDisplayHelper.dp2px(context, if (index == 0) 20 else 30)
                        layoutSaidMedias.addView(it, params)
                    }
                }
                // The button keeps its layout space; with 2 medias it is hidden, with 3 it shows.
                tvChange.isInvisible = showSaidMedias.size < 3
            } else {
                tvChange.isInvisible = true
                saidLoading.showNoData()
            }
        } else {
            saidLoading.showFail()
            // On tap, loading shows and the error listener receives the current tag, but only when
            // both are non-null.
            saidLoading.onClick {
                onErrorClickListener?.let { listener ->
                    tagAdapter.currentItemTagId?.let {
                        saidLoading.showLoading()
                        listener.invoke(it)
                    }
                }
            }
            tvChange.isInvisible = true
        }
    }

}
