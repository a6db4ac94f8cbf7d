/*
 * Binds course coupon rows: each row shows a formatted price, name, expiry and rule text, then
 * takes a claimable or disabled look chosen from record_status and loot_all_status. convert fills
 * the text first, then calls either setRedView followed by getCoupon, or setLightRedView alone.
 * getCoupon attaches click handlers and setLightRedView removes them, so a recycled row never
 * keeps a claim action from its earlier item. Clicks reach the listener field with the holder's
 * adapter position read at click time.
 */
package com.valneno.module.course.detail.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.course.recommend.view.JDCollapsedTextView
import com.valneno.smileback.R
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.course.detail.model.JDCourseCouponsData
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * Each row is inflated from jd_course_detail_get_coupon_item; the row view ids used below must
 * exist in that layout.
 */
class JDCourseDetailGetCouponAdapter: BaseQuickAdapter<JDCourseCouponsData, BaseViewHolder>(R.layout.jd_course_detail_get_coupon_item) {
    /**
     * While null, clicks on a claimable row do nothing, because every call goes through listener?.
     */
    var listener: OnClickGetCouponListener? = null

    fun setOnClickGetCouponListener(listener: OnClickGetCouponListener){
        this.listener = listener
    }

    /**
     * A null item returns at once and leaves the recycled view showing whatever it last bound.
     */
    override fun convert(helper: BaseViewHolder, item: JDCourseCouponsData?) {
        if (item == null) return
       helper.itemView.apply {
           findViewById<QMUIRoundButton>(R.id.btCoupon).setTextColor(ColorStateList.valueOf(Color.parseColor("#FAFAFA")))
           // The font is loaded from assets again on every bind, not cached.
           val typeface: Typeface? = Typeface.createFromAsset(context.assets, "font/D-DIN-Bold.ttf")
           // A null denomination is shown as formatPrice(0), not hidden.
           findViewById<AppCompatTextView>(R.id.textCouponPrice).text = FormatUtil.formatPrice(item.denomination ?: 0)
           findViewById<AppCompatTextView>(R.id.textCouponPrice).typeface = typeface

           findViewById<AppCompatTextView>(R.id.textCouponTitle).text = item.coupon_name ?: ""
           findViewById<AppCompatTextView>(R.id.textCouponTime).text = item.exp_date_str

           findViewById<JDCollapsedTextView>(R.id.expandCouponIntro).text = item.rule_describe ?: ""
           findViewById<JDCollapsedTextView>(R.id.expandCouponIntro).setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
           // This listener only reports the click to the tracking helper and adds no behaviour of
           // its own.
           findViewById<JDCollapsedTextView>(R.id.expandCouponIntro).setOnClickListener {
               SensorsDataAutoTrackHelper.trackViewOnClick(it)
           }
           // Labels by status: 0 shows "去领取" (go claim), 1 shows "已领取" (claimed), 2 shows "继续领"
           // (claim again). Any other value matches no branch, so the row keeps the label, colours
           // and handlers of the view it reuses.
           when(item.record_status){
               0 -> {
                   findViewById<QMUIRoundButton>(R.id.btCoupon).text = "去领取"
                   // Only loot_all_status 0 makes the row clickable. For example, record_status 0
                   // with loot_all_status 1 shows "去领取" in the disabled look with no click
                   // handler.
                   if (item.loot_all_status == 0) {
                       setRedView(this)
                       getCoupon(this, item, helper)
                   } else {
                       setLightRedView(this)
                   }
               }
               1 -> {
                   findViewById<QMUIRoundButton>(R.id.btCoupon).text = "已领取"
                   setLightRedView(this)
               }
               2 -> {
                   findViewById<QMUIRoundButton>(R.id.btCoupon).text = "继续领"
                   // Same rule as status 0: for example, status 2 with loot_all_status 0 gets the
                   // red look and the claim handlers.
                   if (item.loot_all_status == 0) {
                       setRedView(this)
                       getCoupon(this, item, helper)
                   } else {
                       setLightRedView(this)
                   }
               }
           }
       }
    }

    /**
     * Disabled look, used when a coupon is claimed or all coupons are gone. It shares the
     * background, arrow and oval images with setRedView, differs in the colours, and removes the
     * claim click handlers.
     */
    private fun setLightRedView(itemView: View) {
        itemView.findViewById<QMUIConstraintLayout>(R.id.layoutCouponItem).setBackgroundResource(
            R.drawable.jd_course_detail_coupon_item_red_bg
        )
        itemView.findViewById<JDCollapsedTextView>(R.id.expandCouponIntro).setExpandedDrawableRes(
            R.drawable.jd_course_detail_coupon_icon_arrow_down,
            2F,
            9F,
            9F
        )
        itemView.findViewById<AppCompatImageView>(R.id.leftOvalView).setImageResource(
            R.drawable.jd_course_detail_coupon_img_red_left_light
        )
        itemView.findViewById<AppCompatImageView>(R.id.rightOvalView).setImageResource(
            R.drawable.jd_course_detail_coupon_img_red_right_light
        )

        itemView.findViewById<QMUILinearLayout>(R.id.dashLineCoupon).setBackgroundResource(
            R.drawable.jd_course_detail_coupon_dash_line_red
        )
        // The same red as setRedView but with alpha 0x66, about 40% opacity, which matches the _40
        // skin attribute set just below.
        itemView.findViewById<QMUIRoundButton>(R.id.btCoupon).setBgData(ColorStateList.valueOf(
            Color.parseColor(
                "#66E64C4C"
            )
        ))
        // Colours are set both directly and as skin attributes; when changing the look, keep the
        // two in step in both style methods.
        itemView.findViewById<QMUIRoundButton>(R.id.btCoupon).skin {
            textColor(R.attr.jd_skin_course_white_invariant)
            background(R.attr.jd_skin_course_coupon_gray_invariant_40)
        }
        itemView.findViewById<AppCompatImageView>(R.id.leftOvalView).skin {
            src(R.attr.jd_skin_course_detail_coupon_img_red_left)
        }
        itemView.findViewById<AppCompatImageView>(R.id.rightOvalView).skin {
            src(R.attr.jd_skin_course_detail_coupon_img_red_right)
        }

        itemView.findViewById<AppCompatTextView>(R.id.textCouponPrice).setTextColor(
            Color.parseColor("#F4B3B3")
        )
        itemView.findViewById<AppCompatTextView>(R.id.textUnit).setTextColor(
            Color.parseColor("#F4B3B3")
        )

        itemView.findViewById<AppCompatTextView>(R.id.textCouponTitle).setTextColor(
            Color.parseColor("#F4B3B3")
        )

        itemView.findViewById<AppCompatTextView>(R.id.textCouponTime).setTextColor(
            Color.parseColor("#F4B3B3")
        )

        itemView.findViewById<JDCollapsedTextView>(R.id.expandCouponIntro).setTextColor(
            Color.parseColor("#F4B3B3")
        )
        itemView.findViewById<JDCollapsedTextView>(R.id.expandCouponIntro).skin {
            textColor(R.attr.jd_skin_course_coupon_gray_invariant)
        }
        // Handlers must be cleared here because setRedView never clears them. Without this, a
        // recycled view that was claimable would still fire getCoupon for this disabled coupon.
        itemView.findViewById<QMUILinearLayout>(R.id.clickGetView).setOnClickListener(null)
        itemView.findViewById<QMUIRoundButton>(R.id.btCoupon).setOnClickListener(null)

    }

    /**
     * Full-colour claimable look. It sets the same images as setLightRedView but does not touch
     * click listeners, so convert calls getCoupon after it to make the row clickable.
     */
    private fun setRedView(itemView: View) {
        itemView.findViewById<QMUIConstraintLayout>(R.id.layoutCouponItem).setBackgroundResource(
            R.drawable.jd_course_detail_coupon_item_red_bg
        )
        itemView.findViewById<JDCollapsedTextView>(R.id.expandCouponIntro).setExpandedDrawableRes(
            R.drawable.jd_course_detail_coupon_icon_arrow_down,
            2F,
            9F,
            9F
        )
        itemView.findViewById<AppCompatImageView>(R.id.leftOvalView).setImageResource(
            R.drawable.jd_course_detail_coupon_img_red_left_light
        )
        itemView.findViewById<AppCompatImageView>(R.id.rightOvalView).setImageResource(
            R.drawable.jd_course_detail_coupon_img_red_right_light
        )

        itemView.findViewById<QMUILinearLayout>(R.id.dashLineCoupon).setBackgroundResource(
            R.drawable.jd_course_detail_coupon_dash_line_red
        )

        itemView.findViewById<QMUIRoundButton>(R.id.btCoupon).setBgData(ColorStateList.valueOf(
            Color.parseColor(
                "#E64C4C"
            )
        ))
        itemView.findViewById<QMUIRoundButton>(R.id.btCoupon).skin {
            textColor(R.attr.jd_skin_course_white_invariant)
            background(R.attr.jd_skin_course_coupon_red_invariant)
        }
        itemView.findViewById<AppCompatImageView>(R.id.leftOvalView).skin {
            src(R.attr.jd_skin_course_detail_coupon_img_red_left)
        }
        itemView.findViewById<AppCompatImageView>(R.id.rightOvalView).skin {
            src(R.attr.jd_skin_course_detail_coupon_img_red_right)
        }

        itemView.findViewById<AppCompatTextView>(R.id.textCouponPrice).setTextColor(
            Color.parseColor("#E64C4C")
        )
        itemView.findViewById<AppCompatTextView>(R.id.textUnit).setTextColor(
            Color.parseColor("#E64C4C")
        )

        itemView.findViewById<AppCompatTextView>(R.id.textCouponTitle).setTextColor(
            Color.parseColor("#E64C4C")
        )

        // Expiry and rule text use the lighter #EF9191, while price, unit and title use the
        // stronger #E64C4C.
        itemView.findViewById<AppCompatTextView>(R.id.textCouponTime).setTextColor(
            Color.parseColor("#EF9191")
        )

        itemView.findViewById<JDCollapsedTextView>(R.id.expandCouponIntro).setTextColor(
            Color.parseColor("#EF9191")
        )
        itemView.findViewById<JDCollapsedTextView>(R.id.expandCouponIntro).skin {
            textColor(R.attr.jd_skin_course_coupon_red_60_invariant)
        }
    }

    /**
     * Both the wider clickGetView area and the button send the same callback, so either tap claims
     * the coupon.
     */
    private fun getCoupon(itemView: View, item: JDCourseCouponsData, helper: BaseViewHolder) {
        itemView.findViewById<QMUILinearLayout>(R.id.clickGetView).onClick {
            // adapterPosition is read when the click happens, not when the row is bound, so it
            // follows later moves. RecyclerView returns NO_POSITION (-1) if the holder is no
            // longer bound.
            listener?.getCoupon(item, helper.adapterPosition)
        }
        itemView.findViewById<QMUIRoundButton>(R.id.btCoupon).onClick {
            listener?.getCoupon(item, helper.adapterPosition)
        }
    }

    /**
     * As a fun interface it can be passed as a lambda to setOnClickGetCouponListener.
     */
    fun interface OnClickGetCouponListener{
        fun getCoupon(item: JDCourseCouponsData, position: Int)
    }

}
