/*
 * Renders the payment footer's balance row and coupon row, and forwards taps on either row to the
 * onBalanceClick and onCouponClick lambdas. setBalance formats the amount and picks active or gray
 * styling from it, while whether the balance is chosen is kept as a separate state through
 * setBalanceSelected. The coupon row can be hidden entirely and its summary text restyled on each
 * call; setBalance and setCouponShow return the view so calls can be chained.
 */
package com.valneno.module.consult.intake.pay

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.valneno.smileback.R
import com.valneno.smileback.common.utils.FormatUtil
import com.open.qskit.extension.onClick
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import kotlinx.android.synthetic.main.consult_view_intake_pay_footer.view.*

class IntakePayFooterView(context: Context, attributeSet: AttributeSet? = null) : QMUIConstraintLayout(context, attributeSet) {

    // Read at tap time, so it can be assigned or replaced after construction; while it is null a
    // tap does nothing.
    var onBalanceClick: ((view: View) -> Unit)? = null
    var onCouponClick: ((view: View) -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.consult_view_intake_pay_footer, this)

        layoutBalance.onClick {
            onBalanceClick?.invoke(it)
        }
        layoutCoupon.onClick {
            onCouponClick?.invoke(it)
        }
    }

    fun setBalance(balance: Long): IntakePayFooterView {
        tvBalance.text = context.getString(R.string.intake_pay_balance_format).format(FormatUtil.formatPrice(balance))
        // Only a strictly positive balance counts as usable; for a balance of 0 the radio switches
        // to the gray square and the text takes the gray colors.
        if (balance > 0) {
            tvBalance.setSkinTextColor(0xFF19191A, 0xFFFFFFFF)
            setBalanceEnable(true)
        } else {
            setBalanceEnable(false)
            tvBalance.setSkinTextColor(0xFF7D7E80, 0xFF7D7E80)
            tvBalance.setTextColor(ContextCompat.getColor(context, R.color.jd_skin_intake_form_normal_radio_text))
        }
        return this
    }

    // Changes only the radio drawable; the row keeps forwarding taps through onBalanceClick either
    // way.
    fun setBalanceEnable(enable: Boolean) {
        if (enable) {
            ivBalanceRadio.setSkinSrc(R.drawable.consult_square_radio, R.drawable.consult_square_radio_dark)
        } else {
            ivBalanceRadio.setSkinSrc(R.drawable.square_fill_gray, R.drawable.square_fill_gray_dark)
        }
    }

    fun setBalanceSelected(isSelected: Boolean) {
        ivBalanceRadio.isSelected = isSelected
    }

    fun setSupportCoupon(support: Boolean) {
        layoutCoupon.visibility = if (support) View.VISIBLE else View.GONE
    }

    fun setCouponShow(text: CharSequence?, color: Int, size: Float, bold: Boolean): IntakePayFooterView {
        tvCouponShowInfo.setTextColor(color)
        tvCouponShowInfo.textSize = size
        tvCouponShowInfo.typeface = if (bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        tvCouponShowInfo.text = text
        return this
    }

    fun setCouponTagViewVisible(visible: Boolean) {
        coupon_tag_view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
