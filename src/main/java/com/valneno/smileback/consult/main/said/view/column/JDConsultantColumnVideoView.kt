/*
 * Shows one video item as a rounded, skinned card with a title, a cover image, an optional view
 * count with a headset icon, and a tap target that opens the video detail screen. The constructor
 * inflates the layout into this view, and setData then looks up those inflated children by id, so
 * it depends on the constructor having run first.
 */
package com.valneno.smileback.consult.main.said.view.column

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
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIResHelper
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2

class JDConsultantColumnVideoView : QMUIConstraintLayout {

    /**
     * The layout is inflated with this view as its parent, so every id that setData looks up is a
     * direct descendant of this card.
     */
    @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : super(context, attributeSet) {
        LayoutInflater.from(context).inflate(R.layout.jd_consultant_siad_view_column_video, this)

        // The background is set once right away from the current attribute value. The skin call
        // registers the same attribute so that the background follows later skin changes.
        this.setBackgroundColor(QMUIResHelper.getAttrColor(context, R.attr.jd_skin_consultant_said_media_bg_normal))
        this.skin { background(R.attr.jd_skin_consultant_said_media_bg_normal) }
        setRadius(QMUIDisplayHelper.dp2px(context, 2));
    }

    fun setData(data: JDHomeMediaEntity) {
        findViewById<AppCompatTextView>(R.id.tvMediaTitle).text = data.title ?: ""
        GlideUtils.loadImage(findViewById<QMUIRadiusImageView2>(R.id.ivVideoCover),
            JDNetwork.getImageURL(data.cover),
            R.drawable.jd_home_video_cover_placeholder,
            R.drawable.jd_home_video_cover_placeholder)

        // A null count is treated as 0. For example, null or 0 hides both the count and the
        // headset icon, and 12 shows both with the text "12".
        if ((data.viewCount ?: 0L) > 0) {
            findViewById<AppCompatTextView>(R.id.tvMediaCount).visibility = View.VISIBLE
            findViewById<AppCompatImageView>(R.id.ivHeadset).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.tvMediaCount).text = data.viewCount.toString()
        } else {
            findViewById<AppCompatTextView>(R.id.tvMediaCount).visibility = View.GONE
            findViewById<AppCompatImageView>(R.id.ivHeadset).visibility = View.GONE
        }

        // Taps do nothing when contentId is null. Otherwise the video detail screen opens for that
        // id.
        onClick { data.contentId?.let { JDHomeVideoDetailActivity.start(context, it) } }
    }
}
