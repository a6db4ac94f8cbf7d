/*
 * Binds one evaluation row per item. Glide loads the avatar from the URL that JDXLClient builds.
 * The name line joins the nickname and period, and the review text and recommend level fill their
 * views. The divider line is hidden on the first row.
 */
package com.valneno.smileback.module.course.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.common.net.JDXLClient
import com.valneno.smileback.module.course.model.JDEvaluate

class JDEvaluateAdapter : BaseQuickAdapter<JDEvaluate, BaseViewHolder>(R.layout.jd_course_item_evaluate) {

    override fun convert(helper: BaseViewHolder, item: JDEvaluate?) {
        item?.let {
            val avatarView = helper.getView<ImageView>(R.id.course_avatar_view)
            // The loading drawable shows while the image is fetched, and the default avatar
            // replaces it if the load fails.
            Glide.with(avatarView).load(JDXLClient.getImageURL(item.avatar))
                .placeholder(R.drawable.common_avatar_loading)
                .error(R.drawable.default_avatar)
                .into(avatarView)

            // A null nickname becomes empty, so nickname null with period "3" gives " / 3". A
            // blank or null period adds no separator.
            val nameStr = StringBuilder(item.nickname ?: "")
            val periodNum = item.period_num
            if (!periodNum.isNullOrBlank()) {
                nameStr.append(" / ")
                nameStr.append(periodNum)
            }
            helper.setText(R.id.course_name_view, nameStr)

            helper.setText(R.id.course_text_view, item.content)
            helper.setText(R.id.recommend_value_view, item.recommend_level)
            // The divider is shown only from position 1 on, so the list never starts with a line
            // above its first review.
            helper.setVisible(R.id.course_line_view, helper.adapterPosition != 0)
        }
    }
}
