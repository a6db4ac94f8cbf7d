/*
 * Binds the member's coupon cards and routes taps on them by useStatus. Status "1" shows the used
 * stamp and "2" the expired stamp. Any other status hides the stamp, and any status other than "0"
 * greys the text. Tapping a "0" card opens the course picker, whose callback marks the card "1"
 * and refreshes the list. A "1" card opens the delay history. Any other status ignores the tap.
 */
package com.valneno.module.member.coupon.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.module.member.coupon.JDMemberCouponCourseActivity
import com.valneno.module.member.coupon.JDMemberCouponDelayActivity
import com.valneno.module.member.coupon.model.JDMemberCouponItemData
import com.valneno.smileback.R
import com.open.qskit.extension.onClick
import com.open.qskit.ui.QSBaseActivity
import java.text.SimpleDateFormat
import java.util.Locale

class JDMemberCouponListAdapter : BaseQuickAdapter<JDMemberCouponItemData, BaseViewHolder>(R.layout.jd_member_coupon_item_coupon) {

    /**
     * The colors are parsed once per adapter instead of on every bind.
     */
    private val titleColor = Color.parseColor("#19191A")
    private val tipColor = Color.parseColor("#B0B0B3")
    private val expiredColor = Color.parseColor("#B0B0B3")

    override fun convert(helper: BaseViewHolder, item: JDMemberCouponItemData?) {
        item ?: return
        helper.setText(com.valneno.module.R.id.title_view, item.title)
        helper.setText(R.id.tip_view, item.subtitle)
        helper.setText(R.id.date_view, SimpleDateFormat("有效期至yyyy-MM-dd", Locale.getDefault()).format(item.expireTime))
        // validPeriod is shown as a bare number; the day_tip_view label next to it is coloured
        // together with it below.
        helper.setText(R.id.day_view, item.validPeriod.toString())

        val imageView = helper.getView<ImageView>(com.valneno.module.R.id.image_view)
        when (item.useStatus) {
            "1" -> {
                imageView.visibility = View.VISIBLE
                imageView.setImageResource(R.drawable.jd_member_coupon_used)
            }
            "2" -> {
                imageView.visibility = View.VISIBLE
                imageView.setImageResource(R.drawable.jd_member_coupon_expired)
            }
            else -> {
                imageView.visibility = View.GONE
            }
        }

        // This branch covers "1", "2" and any unknown status, so all of them are shown greyed out.
        if (item.useStatus != "0") {
            helper.getView<TextView>(com.valneno.module.R.id.title_view).setTextColor(expiredColor)
            helper.getView<TextView>(R.id.day_view).setTextColor(expiredColor)
            helper.getView<TextView>(R.id.day_tip_view).setTextColor(expiredColor)
            helper.getView<TextView>(R.id.tip_view).setTextColor(expiredColor)
        } else {
            helper.getView<TextView>(com.valneno.module.R.id.title_view).setTextColor(titleColor)
            helper.getView<TextView>(R.id.day_view).setTextColor(titleColor)
            helper.getView<TextView>(R.id.day_tip_view).setTextColor(titleColor)
            helper.getView<TextView>(R.id.tip_view).setTextColor(tipColor)
        }

        // The listener is set again on each bind so that it captures the item now shown in this
        // recycled row.
        helper.itemView.onClick {
            when(item.useStatus) {
                "0" -> {
                    // This requires the list to be hosted in a QSBaseActivity; for any other
                    // context the cast throws.
                    JDMemberCouponCourseActivity.start(
                        it.context as QSBaseActivity,
                        item.interestRecordId
                    ) {
                        // The change is made only to the local item, then the list is refreshed.
                        // For example, a card at "0" becomes "1" and is redrawn with the used
                        // stamp and grey text without a reload.
                        item.useStatus = "1"
                        notifyDataSetChanged()
                    }
                }
                "1" -> {
                    JDMemberCouponDelayActivity.start(it.context)
                }
            }
        }
    }
}
