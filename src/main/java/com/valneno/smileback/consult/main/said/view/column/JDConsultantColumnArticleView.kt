/*
 * A rounded card that shows one article's title and, when it has any views, its view count with a
 * headset icon; tapping the card opens the article detail screen for that item. The layout,
 * background colour, 2dp corner radius and padding are set once at construction, and `setData` can
 * then be called again to rebind the same card to a different entity.
 */
package com.valneno.smileback.consult.main.said.view.column

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.valneno.smileback.R
import com.valneno.smileback.home.detail.JDHomeArticleDetailActivity
import com.valneno.smileback.home.main.recommend.model.JDHomeMediaEntity
import com.open.qskit.extension.onClick
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIResHelper

class JDConsultantColumnArticleView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : QMUIConstraintLayout(context, attributeSet) {
    init {
        LayoutInflater.from(context)
            .inflate(R.layout.jd_consultant_siad_view_column_article, this)

        // The padding is 10dp converted to pixels for the current screen density, and is applied
        // on all four sides.
        val spacing = QMUIDisplayHelper.dp2px(context, 10)
        // The colour is set directly so the card is correct straight away, and the `skin` block
        // ties the same attribute to QMUI skin changes so the background follows a theme switch.
        this.setBackgroundColor(
            QMUIResHelper.getAttrColor(
                context,
                R.attr.jd_skin_consultant_said_media_bg_normal
            )
        )
        this.skin {
            this.background(R.attr.jd_skin_consultant_said_media_bg_normal)
        }
        this.setRadius(QMUIDisplayHelper.dp2px(context, 2))
        this.setPadding(spacing, spacing, spacing, spacing)
    }

    fun setData(data: JDHomeMediaEntity) {
        findViewById<AppCompatTextView>(R.id.tvMediaTitle).text = data.title
        // A null `viewCount` counts as 0, so both null and 0 hide the count. For example, a
        // `viewCount` of 12 shows "12", while 0 sets both views to GONE and removes their space
        // from the layout.
        if ((data.viewCount ?: 0L) > 0L) {
            findViewById<AppCompatTextView>(R.id.tvMediaCount).visibility = View.VISIBLE
            findViewById<AppCompatImageView>(R.id.ivHeadset).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.tvMediaCount).text = data.viewCount.toString()
        } else {
            findViewById<AppCompatTextView>(R.id.tvMediaCount).visibility = View.GONE
            findViewById<AppCompatImageView>(R.id.ivHeadset).visibility = View.GONE
        }
        // Each call replaces the click listener, so the card always opens the `contentId` of the
        // entity bound most recently.
        this.onClick {
            JDHomeArticleDetailActivity.start(context, data.contentId)
        }
    }
}
