/*
 * Binds recommended courses into rows with a cover, title, subtitle and a price area. The price
 * area depends on whether the user has already bought the course. Tapping a row opens the course
 * detail screen for that course_id.
 */
package com.valneno.smileback.module.course.adapter

import android.app.Activity
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.common.net.JDXLClient
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.module.course.JDCourseDetailActivity
import com.valneno.smileback.module.course.model.JDRecommend

/**
 * 课程推荐适配器
 */

class JDCourseRecommendAdapter : BaseQuickAdapter<JDRecommend, BaseViewHolder>(R.layout.jd_course_item_recommend) {

    override fun convert(helper: BaseViewHolder, item: JDRecommend) {
        // 封面
        val coverView = helper.getView<ImageView>(R.id.course_photo_view)
        // Loads the cover from the URL that JDXLClient builds, and shows the background colour
        // until the image arrives.
        Glide.with(coverView)
            .load(JDXLClient.getImageURL(item.image_url))
            .placeholder(R.color.background)
            .into(coverView)

        // 标题
        helper.setText(R.id.course_title_view, item.title)
        // 副标题
        helper.setText(R.id.course_text_view, item.subtitle)

        val priceView = helper.getView<TextView>(R.id.course_price_view)
        val originPriceView = helper.getView<TextView>(R.id.course_origin_price_view)

        // Purchased courses show a fixed label in the normal text colour. Their original price is
        // hidden with INVISIBLE, so the row layout does not shift.
        if (item.has_purchase){
            priceView.setTextColor(ColorUtils.getColor(R.color.text))
            priceView.text = "已参加"
            originPriceView.visibility = View.INVISIBLE
        }else{
            priceView.setTextColor(ColorUtils.getColor(R.color.course_price))
            // Formats the chapter count together with the price, which FormatUtil turns into text.
            priceView.text = StringUtils.getString(R.string.jd_course_chapter_price_count,
                    item.chapter_num, FormatUtil.formatPrice(item.price))

            // 原价
            originPriceView.visibility = View.VISIBLE
            originPriceView.text = StringUtils.getString(R.string.jd_course_price_yuan,
                FormatUtil.formatPrice(item.origin_price))
            // OR-ing keeps any paint flags already set and adds a strike-through across the
            // original price.
            originPriceView.paintFlags = originPriceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        helper.itemView.setOnClickListener {
            // mContext is cast to Activity, so this adapter must be attached to views created in
            // an Activity context.
            JDCourseDetailActivity.start(mContext as Activity, item.course_id)
        }
    }

}
