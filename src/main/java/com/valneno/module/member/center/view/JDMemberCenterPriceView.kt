/*
 * Shows a current price next to a struck-through original price. The init block inflates the
 * layout and adds the strike-through paint flag to the original-price text once. setPrice() then
 * writes both prices through FormatUtil, and setTextColor() recolors the view's text.
 */
package com.valneno.module.member.center.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.ColorInt

import com.blankj.utilcode.util.StringUtils
import com.valneno.smileback.R
import com.valneno.smileback.common.utils.FormatUtil

class JDMemberCenterPriceView constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.jd_member_center_view_price, this)

        // 设置中划线
        findViewById<TextView>(R.id.jd_member_center_origin_price_view).run {
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }

    fun setPrice(originPrice: Long, price: Long) {
        // An original price of 0 hides the struck-through label entirely instead of showing a
        // zero.
        if (originPrice == 0L) {
            findViewById<TextView>(R.id.jd_member_center_origin_price_view).visibility = GONE
        } else {
            findViewById<TextView>(R.id.jd_member_center_origin_price_view).visibility = VISIBLE
            findViewById<TextView>(R.id.jd_member_center_origin_price_view).text =
                "${StringUtils.getString(R.string.jd_member_center_price_unit)}${FormatUtil.formatPrice(originPrice)}"
        }

        findViewById<TextView>(R.id.jd_member_center_current_price_view).text = FormatUtil.formatPrice(price)
    }

    /**
     * One color goes to all four text views, the struck-through original price included.
     */
    fun setTextColor(@ColorInt color: Int) {
        findViewById<TextView>(R.id.uni_view).setTextColor(color)
        findViewById<TextView>(R.id.jd_member_center_current_price_view).setTextColor(color)
        findViewById<TextView>(R.id.year_view).setTextColor(color)
        findViewById<TextView>(R.id.jd_member_center_origin_price_view).setTextColor(color)
    }

}
