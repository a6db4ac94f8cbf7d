/*
 * Bottom sheet that shows the price breakdown of a shopping-cart calculation: estimated original
 * price, member discount, full-reduction discount, coupon discount, total discount and final
 * price. All the work happens in the constructor, which attaches the inflated binding and then
 * fills each row from the matching string field of data. Each row is a value text plus its
 * companion Uni view. Both are shown and filled when the field is non-empty, and both are hidden
 * otherwise.
 */
package com.valneno.module.course.shopcart.view

import android.content.Context
import android.view.View
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.module.course.shopcart.model.JDCourseShopCartCalculateData
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.databinding.JdCourseShopCartDiscountDetailDialogBinding
import com.open.qskit.extension.onClick
import com.open.qskit.ui.QSBaseActivity

class JDCourseShopCartDiscountDetailPop(context: Context, data: JDCourseShopCartCalculateData?) : JDBaseBottomSheetDialog(context) {

    /**
     * Property initializers and init blocks run in declaration order, so this binding exists
     * before init passes binding.root to addContentView. Moving it below init would leave it unset
     * there.
     */
    private val binding = JdCourseShopCartDiscountDetailDialogBinding.inflate(layoutInflater)

    init {
        addContentView(binding.root, 0.5f)
        // The skin manager is taken only from a QSBaseActivity context; any other context passes
        // null.
        setSkinManager((context as? QSBaseActivity)?.getSkinManager())

        // With null data, every row keeps the visibility and text it has in the inflated layout.
        if (data != null) {
            //预估原价
            if (!data.origin_price.isNullOrEmpty()) {
                binding.textTotalAmount.visibility = View.VISIBLE
                binding.textTotalAmountUni.visibility = View.VISIBLE
                // origin_price must be an integer string such as "1990", because toInt throws
                // NumberFormatException on text like "19.90". The same rule holds for every amount
                // field below.
                binding.textTotalAmount.text = "¥" + FormatUtil.formatPrice(data.origin_price.toInt())
            } else {
                binding.textTotalAmount.visibility = View.GONE
                binding.textTotalAmountUni.visibility = View.GONE
            }
            //会员折扣
            if (!data.member_discount.isNullOrEmpty()) {
                binding.textMemberDiscount.visibility = View.VISIBLE
                binding.textMemberDiscountUni.visibility = View.VISIBLE
                // Discount rows are prefixed with "-¥" to show a deduction, while the original
                // price and final price rows use a plain "¥".
                binding.textMemberDiscount.text = "-¥" + FormatUtil.formatPrice(data.member_discount.toInt())
            } else {
                binding.textMemberDiscount.visibility = View.GONE
                binding.textMemberDiscountUni.visibility = View.GONE
            }
            //满减活动
            if (!data.full_reduction_discount.isNullOrEmpty()) {
                binding.textFullDiscount.visibility = View.VISIBLE
                binding.textFullDiscountUni.visibility = View.VISIBLE
                binding.textFullDiscount.text = "-¥" + FormatUtil.formatPrice(data.full_reduction_discount.toInt())
            } else {
                binding.textFullDiscount.visibility = View.GONE
                binding.textFullDiscountUni.visibility = View.GONE
            }
            //优惠券
            if (!data.coupon_discount.isNullOrEmpty()) {
                binding.textCoupon.visibility = View.VISIBLE
                binding.textCouponUni.visibility = View.VISIBLE
                binding.textCoupon.text = "-¥" + FormatUtil.formatPrice(data.coupon_discount.toInt())
            } else {
                binding.textCoupon.visibility = View.GONE
                binding.textCouponUni.visibility = View.GONE
            }
            //共优惠
            if (!data.total_discount.isNullOrEmpty()) {
                binding.textTotalDiscount.visibility = View.VISIBLE
                binding.textTotalDiscountUni.visibility = View.VISIBLE
                binding.textTotalDiscount.text = "-¥" + FormatUtil.formatPrice(data.total_discount.toInt())
            } else {
                binding.textTotalDiscount.visibility = View.GONE
                binding.textTotalDiscountUni.visibility = View.GONE
            }
            //总金额
            if (!data.price.isNullOrEmpty()) {
                binding.textTotalPrice.visibility = View.VISIBLE
                binding.textTotalPriceUni.visibility = View.VISIBLE
                binding.textTotalPrice.text = "¥" + FormatUtil.formatPrice(data.price.toInt())
            } else {
                binding.textTotalPrice.visibility = View.GONE
                binding.textTotalPriceUni.visibility = View.GONE
            }

            //关闭
            binding.layoutClose.onClick {
                dismiss()
            }
        }
    }
}
