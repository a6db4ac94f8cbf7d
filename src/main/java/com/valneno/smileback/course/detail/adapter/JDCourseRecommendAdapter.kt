/*
 * Binds a recommended course card: a cover image loaded by Glide with a background-colour
 * placeholder, the title and the subtitle. A purchased course shows "已参加" in the normal text
 * colour and hides the price. Otherwise the card shows the chapter count with the formatted price,
 * and the original price with a strike-through. A tap records a tracking event and then opens the
 * detail screen for that course.
 */
package com.valneno.smileback.course.detail.adapter

import android.app.Activity
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.common.net.JDXLClient
import com.valneno.smileback.common.track.JDTrackAdvertisingClick
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.course.detail.JDCourseDetailActivity
import com.valneno.smileback.course.detail.model.JDRecommend

/**
 * 课程-更多相关
 */

class JDCourseRecommendAdapter :
    BaseQuickAdapter<JDRecommend, BaseViewHolder>(R.layout.jd_course_item_recommend) {

    override fun convert(helper: BaseViewHolder, item: JDRecommend) {
        val imageView = helper.getView<ImageView>(R.id.course_photo_view)
        Glide.with(imageView).load(JDXLClient.getImageURL(item.image_url)).placeholder(R.color.background).into(imageView)
        helper.setText(R.id.title_view, item.title)
        helper.setText(R.id.description_view, item.subtitle)
        val participationView = helper.getView<TextView>(R.id.participation_view)
        val priceView = helper.getView<TextView>(R.id.price_view)
        // 是否已参与
        if (item.has_purchase) {
            participationView.setTextColor(ColorUtils.getColor(R.color.text))
            participationView.text = "已参加"
            // INVISIBLE keeps the price's layout space, so cards stay aligned whether or not the
            // course is bought.
            priceView.visibility = View.INVISIBLE
        } else {
            participationView.setTextColor(ColorUtils.getColor(R.color.course_price))
            participationView.text = StringUtils.getString(R.string.jd_course_chapter_price_count, item.chapter_num, FormatUtil.formatPrice(item.price))
            priceView.visibility = View.VISIBLE
            priceView.text = StringUtils.getString(R.string.jd_course_price_yuan, FormatUtil.formatPrice(item.origin_price))
            // The strike-through flag is only ever added, never cleared. In the purchased branch
            // the view is hidden, so a recycled row that keeps the flag looks the same.
            priceView.paintFlags = priceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        helper.itemView.setOnClickListener {
            // The context cast requires the host to be JDCourseDetailActivity. The tracked path
            // embeds the course id, and the adapter position is taken at click time.
            JDTrackAdvertisingClick.track(it.context as JDCourseDetailActivity, item.course_id, item.title, "course_detail", "course_details_recommend", 13, "/learns/${item.course_id}", helper.adapterPosition)
            JDCourseDetailActivity.start(mContext as Activity, item.course_id)
        }
    }
}
