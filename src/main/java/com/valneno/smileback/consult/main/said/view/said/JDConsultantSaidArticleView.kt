/*
 * Displays an article card from a JDHomeMediaEntity in a fixed layout. setData loads the author
 * avatar with a placeholder, fills the category and title, shows the HTML-formatted subtitle and
 * the count with its icon only when they have content, and makes a tap on the card open the
 * article detail screen for the entity's contentId.
 */
package com.valneno.smileback.consult.main.said.view.said

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.valneno.smileback.R
import com.valneno.smileback.common.HtmlUtil
import com.valneno.smileback.home.detail.JDHomeArticleDetailActivity
import com.valneno.smileback.home.main.recommend.model.JDHomeMediaEntity
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.onClick
import com.open.qskit.utils.GlideUtils
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2

/**
 * 用于固定的布局来显示文章
 */
class JDConsultantSaidArticleView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : QMUIConstraintLayout(context, attributeSet) {
    /**
     * Passing this as root attaches the layout's children directly to this view, which is what
     * lets setData find them by id, so this must run before setData.
     */
    init {
        LayoutInflater.from(context)
            .inflate(R.layout.jd_consultant_siad_view_said_article, this)
    }
    /**
     * Each call writes every shown view again, so a reused card shows nothing left over from a
     * previous entity.
     */
    fun setData(data: JDHomeMediaEntity) {
        GlideUtils.loadImage(
            findViewById<QMUIRadiusImageView2>(R.id.ivMediaAuthorIcon),
            JDNetwork.getImageURL(data.headImageUri),
            R.drawable.jd_home_column_avatar_placeholder,
            R.drawable.jd_home_column_avatar_placeholder
        )

        findViewById<AppCompatTextView>(R.id.tvConsultName).text = data.categoryTitle
        findViewById<AppCompatTextView>(R.id.tvMediaTitle).text = data.title
        // A null or empty subtitle sets the description to GONE, so it takes no space.
        if (data.subTitle.isNullOrEmpty()) {
            findViewById<AppCompatTextView>(R.id.tvMediaDesc).visibility = View.GONE
        } else {
            findViewById<AppCompatTextView>(R.id.tvMediaDesc).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.tvMediaDesc).text =
                HtmlUtil.sampleFormatHtml(data.subTitle)
        }

        // A null viewCount is treated as 0. For example, null or 0 hides both the count and the
        // headset icon, while 12 shows "12".
        if ((data.viewCount ?: 0L) > 0L) {
            findViewById<AppCompatTextView>(R.id.tvMediaCount).visibility = View.VISIBLE
            findViewById<AppCompatImageView>(R.id.ivHeadset).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.tvMediaCount).text =
                "${data.viewCount}"
        } else {
            findViewById<AppCompatTextView>(R.id.tvMediaCount).visibility = View.GONE
            findViewById<AppCompatImageView>(R.id.ivHeadset).visibility = View.GONE
        }

        // The click handler captures this call's data, so the contentId it opens is the one from
        // this setData call.
        onClick {
            JDHomeArticleDetailActivity.start(context, data.contentId)
        }

    }
}
