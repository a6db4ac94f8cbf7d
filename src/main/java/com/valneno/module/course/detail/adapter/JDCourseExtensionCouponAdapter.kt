/*
 * Binds extension coupon cards showing the remaining days in a bold font loaded from assets, the
 * coupon name, the expiry date and the description. Each card's button click is passed to callback
 * along with the clicked view and its item.
 */
package com.valneno.module.course.detail.adapter

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.blankj.utilcode.util.Utils
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.course.detail.bean.JDCourseExtensionCouponData
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdCourseOvertimeTipsCouponItemBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.findBinding
import com.open.qskit.extension.onClick
import com.open.qskit.utils.DateUtils

class JDCourseExtensionCouponAdapter(val callback: (View?, JDCourseExtensionCouponData) -> Unit) :
    BaseQuickAdapter<JDCourseExtensionCouponData, BaseViewHolder>(R.layout.jd_course_overtime_tips_coupon_item) {
    override fun convert(holderBase: BaseViewHolder, item: JDCourseExtensionCouponData?) {
        item?:return
        holderBase.itemView.findBinding<JdCourseOvertimeTipsCouponItemBinding>().apply {
            val lp = root.layoutParams
            if (lp is ViewGroup.MarginLayoutParams) {
                // The first card gets a 20dp start margin and the rest get 10dp, while only the
                // last card gets a 20dp end margin; a single card gets 20dp on both sides.
                lp.marginStart = if (holderBase.layoutPosition == 0) 20.dp2px() else 10.dp2px()
                lp.marginEnd = if (holderBase.layoutPosition == data.size - 1) 20.dp2px() else 0
            }
            val magSemiBoldTypeface = Typeface.createFromAsset(Utils.getApp().assets, "font/D-DIN-Bold.ttf")
            textItemTime.typeface = magSemiBoldTypeface
            textItemTime.text = item.days?:""
            // A null or empty days value hides both the count and its unit label.
            textItemTime.isVisible = item.days.isNullOrEmpty().not()
            textItemUni.isVisible = textItemTime.isVisible
            textItemName.text = item.extension_coupon_name?:""
            // exp_date is formatted as yyyy-MM-dd after the 有效期至 prefix.
            textItemDate.text = "有效期至${DateUtils.mill2Date(item.exp_date, "yyyy-MM-dd")}"
            textItemIntro.text = item.coupon_describe?:""
            btItem.onClick {
                callback.invoke(it,item)
            }
        }
    }

}
