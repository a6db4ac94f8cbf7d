/*
 * Binds the rows of a coupon delay history. Each row shows the course image and title, the time
 * the coupon was used and the time the course was extended until. Both times are formatted with
 * their label built into the date pattern.
 */
package com.valneno.module.member.coupon.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.module.member.coupon.model.JDMemberCouponDelayData
import com.valneno.smileback.R
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.setImageURL
import java.text.SimpleDateFormat
import java.util.Locale

class JDMemberCouponDelayAdapter : BaseQuickAdapter<JDMemberCouponDelayData, BaseViewHolder>(R.layout.jd_member_coupon_item_delay) {

    override fun convert(helper: BaseViewHolder, item: JDMemberCouponDelayData?) {
        item ?: return
        // The divider is hidden only for the first row, so it separates rows without drawing a
        // line above the first one.
        helper.getView<View>(R.id.line_view).visibility = if (helper.adapterPosition == 0) View.GONE else View.VISIBLE
        helper.getView<ImageView>(com.valneno.module.R.id.image_view).setImageURL(
            JDNetwork.getImageURL(item.image_url)
        )
        helper.setText(com.valneno.module.R.id.title_view, item.course_title)
        var date = item.use_time
        // The Chinese prefix passes through as literal text because only ASCII letters are pattern
        // letters. Adding Latin words to the label would need single quotes.
        helper.getView<TextView>(R.id.use_date_view).text = SimpleDateFormat("使用时间：yyyy-MM-dd HH:mm", Locale.getDefault()).format(date)
        date = item.extension_until
        helper.getView<TextView>(R.id.end_date_view).text = SimpleDateFormat("延长至：yyyy-MM-dd HH:mm", Locale.getDefault()).format(date)
    }
}
