/*
 * Shows one video entry as a card and opens its detail screen on tap. The init block inflates the
 * card layout into this view, and setData fills it from a JDHomeMediaEntity. It loads the author
 * avatar and the cover through GlideUtils with placeholder drawables, and sets the category and
 * title text. It shows the view count with its icon only when the count is positive. The click
 * handler is attached inside setData, so the card has no tap action until setData has been called.
 */
package com.valneno.smileback.consult.main.said.view.said

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.valneno.smileback.R
import com.valneno.smileback.home.detail.JDHomeVideoDetailActivity
import com.valneno.smileback.home.main.recommend.model.JDHomeMediaEntity
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.onClick
import com.open.qskit.utils.GlideUtils
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2

class JDConsultantSaidVideoView(
    context: Context, attributeSet: AttributeSet? = null
) : QMUIConstraintLayout(context, attributeSet) {

    init {
        // Inflates straight into this layout, so the findViewById lookups in setData search the
        // card's own views.
        LayoutInflater.from(context).inflate(R.layout.jd_consultant_siad_view_said_video, this)
    }

    fun setData(data: JDHomeMediaEntity) {
        findViewById<QMUIRadiusImageView2>(R.id.ivMediaAuthorIcon).apply {
            // The avatar uses the same placeholder drawable for both image arguments.
            GlideUtils.loadImage(
                this,
                JDNetwork.getImageURL(data.headImageUri),
                R.drawable.jd_home_column_avatar_placeholder,
                R.drawable.jd_home_column_avatar_placeholder
            )
        }

        findViewById<QMUIRadiusImageView2>(R.id.ivVideoCover).apply {
            GlideUtils.loadImage(
                this,
                JDNetwork.getImageURL(data.cover),
                R.drawable.jd_home_video_cover_placeholder,
                R.drawable.jd_home_video_cover_placeholder
            )
        }

        findViewById<AppCompatTextView>(R.id.tvConsultName).apply {
            text = data.categoryTitle
        }

        findViewById<AppCompatTextView>(R.id.tvMediaTitle).apply {
            text = data.title
        }

        // A null count is treated as 0. Null or 0 hides the count and the headset icon, while 1200
        // shows "1200" with the icon.
        if ((data.viewCount ?: 0L) > 0L) {
            findViewById<AppCompatTextView>(R.id.tvMediaCount).visibility = View.VISIBLE
            findViewById<AppCompatImageView>(R.id.ivHeadset).visibility = View.VISIBLE

            findViewById<AppCompatTextView>(R.id.tvMediaCount).text =
                data.viewCount.toString()
        } else {
            findViewById<AppCompatTextView>(R.id.tvMediaCount).visibility = View.GONE
            findViewById<AppCompatImageView>(R.id.ivHeadset).visibility = View.GONE
        }

        // The listener covers the whole card.
        onClick {
            // Without a contentId the tap returns early and does nothing.
            val id = data.contentId ?: return@onClick
            JDHomeVideoDetailActivity.start(context, id, data = data)
        }
    }
}
