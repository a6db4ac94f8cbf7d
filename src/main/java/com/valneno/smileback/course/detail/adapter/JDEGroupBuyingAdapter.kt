/*
 * Lists open group-buy offers, each showing the first member's avatar and how many more people
 * must join. The join button shows the price given at construction, and tapping it hands the row's
 * item to listener.
 */
package com.valneno.smileback.course.detail.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.course.detail.model.JDGroupBuying
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.setImageURL
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class JDEGroupBuyingAdapter(private val price: String) : BaseQuickAdapter<JDGroupBuying, BaseViewHolder>(R.layout.jd_course_item_group_buying) {

    var listener: ((JDGroupBuying) -> Unit)? = null

    override fun convert(helper: BaseViewHolder, item: JDGroupBuying?) {
        item ?: return

        // Resets the avatar and count first because views are recycled; rows with a null or empty
        // user list would otherwise show a previous row's values.
        helper.getView<ImageView>(com.valneno.module.R.id.image_view).setImageDrawable(null)
        helper.getView<TextView>(R.id.num_view).text = null
        item.groupon_user_list?.let { list ->
            if (list.isEmpty()) return@let
            val user = list[0]
            val imageView = helper.getView<ImageView>(com.valneno.module.R.id.image_view)
            imageView.setImageURL(JDNetwork.getImageURL(user.avatar))
            // People still needed; e.g. need_join_no 5 and current_join_no 3 give 2.
            val differ = item.need_join_no - item.current_join_no
            val str = StringUtils.getString(R.string.jd_course_group_join_need, differ)
            val span = SpannableString(str)
            // Colours all but the first two and last two characters; e.g. an 8-character string
            // gets the colour on indices 2 to 5.
            span.setSpan(ForegroundColorSpan(ColorUtils.getColor(R.color.qs_title)), 2, span.length - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            helper.getView<TextView>(R.id.num_view).text = span
        }
        helper.getView<TextView>(R.id.join_view).text = StringUtils.getString(R.string.jd_course_group_join, price)
        // 显示分割线
        helper.setVisible(R.id.split_view, helper.adapterPosition != 0)
        helper.getView<View>(R.id.join_view).setOnClickListener {
            listener?.invoke(item)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }
}
