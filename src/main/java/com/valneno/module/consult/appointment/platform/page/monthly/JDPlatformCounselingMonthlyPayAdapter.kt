/*
 * Shows a list of counseling orders and coupon rows for monthly payment in a multi-type adapter.
 * Each entity's type string picks the "item" or "coupon" delegate. Both delegates read the
 * selection state and click listener from the owning adapter. Order rows are greyed out when a
 * selection exists and the row's EAP flag differs from selectEap. Otherwise they show a checked or
 * unchecked circle, depending on whether selectOrder contains the row's orderable. Changes to
 * these fields appear only when rows are bound again.
 */
package com.valneno.module.consult.appointment.platform.page.monthly

import android.graphics.Typeface
import android.view.View

import com.valneno.module.consult.appointment.platform.model.JDCounselingMonthlyPayNewData
import com.valneno.smileback.R
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.databinding.ItemPlatformCounselingMonthlyPayCouponBinding
import com.valneno.smileback.databinding.ItemPlatformCounselingMonthlyPayItemBinding
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.adapter.BaseMultiTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate
import com.open.qskit.extension.loadImage

class JDPlatformCounselingMonthlyPayAdapter : BaseMultiTypeAdapter<JDCounselingMonthlyPayNewData.MultiEntity>() {

    /**
     * Orders chosen so far. Null or empty means no selection, so no row is greyed out. Membership
     * is tested with contains, so it relies on Orderable equality.
     */
    var selectOrder: List<JDCounselingMonthlyPayNewData.Orderable>? = null

    /**
     * EAP flag of the current selection. It is compared with each row's isEapOrder() only while
     * selectOrder is non-empty.
     */
    var selectEap: Boolean = false

    /**
     * Optional callback target. Clicks do nothing while it is null.
     */
    var listener: OnClickItemListener? = null

    init {
        // These two delegates match the "item" and "coupon" strings that getItemType returns.
        addDelegate(OrderDelegate(this))
        addDelegate(CouponDelegate(this))
    }

    override fun getItemType(data: JDCounselingMonthlyPayNewData.MultiEntity, position: Int): String {
        // The entity's type is returned as is, so it has to equal a delegate's type string to be
        // rendered.
        return data.type
    }

    private class OrderDelegate(val adapter: JDPlatformCounselingMonthlyPayAdapter) : BaseTypeDelegate<JDCounselingMonthlyPayNewData.MultiEntity, ItemPlatformCounselingMonthlyPayItemBinding>() {
        override fun getItemType(): String {
            return "item"
        }

        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: ItemPlatformCounselingMonthlyPayItemBinding,
        ) {
            // The click is wired once per holder. The listener is read when the click happens, so
            // a listener assigned after creation still receives it.
            bindClick(holder, binding.root) { view, data, position ->
                adapter.listener?.onClickOrderItem(view, data, position)
            }
        }

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: ItemPlatformCounselingMonthlyPayItemBinding,
            data: JDCounselingMonthlyPayNewData.MultiEntity,
            position: Int,
        ) {

            // Grey out orders whose EAP type differs from the current selection
            if (!adapter.selectOrder.isNullOrEmpty() && data.orderable?.isEapOrder() != adapter.selectEap) {
                // Example: selectOrder holds an EAP order and selectEap is true; a non-EAP row
                // gives false != true and is greyed out. A null orderable gives null != selectEap,
                // which also greys the row.
                binding.tvExpertName.setSkinTextColor(0x66999999, 0x66999999)
                binding.tvOrderType.setSkinTextColor(0x66999999, 0x66999999)
                binding.tvOrderPrice.setSkinTextColor(0x66999999, 0x66999999)
                binding.tvOrderTime.setSkinTextColor(0x66999999, 0x66999999)
                binding.tvPriceTitle.setSkinTextColor(0x66999999, 0x66999999)
                // The same disabled icon is used for both skin arguments.
                binding.ivStatus.setSkinSrc(
                    R.drawable.consult_circle_selector_disable,
                    R.drawable.consult_circle_selector_disable
                )
            } else {
                binding.tvExpertName.setSkinTextColor(0xFF191919, 0xFFFAFAFA)
                binding.tvOrderType.setSkinTextColor(0xFF191919, 0xFFFAFAFA)
                binding.tvOrderPrice.setSkinTextColor(0xFF191919, 0xFFFAFAFA)
                binding.tvOrderTime.setSkinTextColor(0xFF191919, 0xFFFAFAFA)
                // The price title keeps one grey in both skins, while the other texts switch
                // colour.
                binding.tvPriceTitle.setSkinTextColor(0xFF808080, 0xFF808080)
                // Checked only when orderable is non-null and selectOrder contains it. A null
                // orderable or null selectOrder yields null, which is not true, so the row shows
                // unchecked.
                if (data.orderable?.let {
                        adapter.selectOrder?.contains(it)
                    } == true) {
                    binding.ivStatus.setSkinSrc(
                        R.drawable.consult_circle_selector_true_light,
                        R.drawable.consult_circle_selector_true_dark
                    )
                } else {
                    binding.ivStatus.setSkinSrc(
                        R.drawable.consult_circle_selector_false,
                        R.drawable.consult_circle_selector_false
                    )
                }

            }

            binding.ivAvatar.loadImage(JDNetwork.getImageURL(data.orderable?.expert_avatar))
            binding.tvExpertName.text = data.orderable?.expert_name
            // A fixed Beijing-time label is appended to the counseling type.
            binding.tvOrderType.text = "${data.orderable?.counseling_type}（北京时间）"
            binding.tvOrderTime.text = data.orderable?.counseling_time
            // Shows original_price, formatted and prefixed with ¥.
            binding.tvOrderPrice.text =
                "¥${FormatUtil.formatPrice(data.orderable?.original_price)}"

        }

    }

    private class CouponDelegate(val adapter: JDPlatformCounselingMonthlyPayAdapter) :
        BaseTypeDelegate<JDCounselingMonthlyPayNewData.MultiEntity, ItemPlatformCounselingMonthlyPayCouponBinding>() {
        override fun getItemType(): String {
            return "coupon"
        }

        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: ItemPlatformCounselingMonthlyPayCouponBinding,
        ) {
            // Only the coupon info area is clickable, not the whole row.
            bindClick(holder, binding.layoutCouponInfo) { view, data, position ->
                adapter.listener?.onClickCoupon(view, data, position)
            }
        }

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: ItemPlatformCounselingMonthlyPayCouponBinding,
            data: JDCounselingMonthlyPayNewData.MultiEntity,
            position: Int,
        ) {
            // There are three states: a chosen coupon, a count of usable coupons, or none usable.
            data.coupon?.let { coupon ->
                val builder = StringBuilder()
                // A discountType of "1" starts with the jd_pay_lower string. Any other value,
                // including null, starts with "-". The formatted denomination is then inserted
                // into jd_pay_price.
                if (coupon.discountType == "1") {
                    builder.append(binding.root.context.getString(R.string.jd_pay_lower))
                } else {
                    builder.append("-")
                }
                val price = FormatUtil.formatPrice(coupon.denomination)
                val priceTxt = binding.root.context.getString(R.string.jd_pay_price, price)
                builder.append(priceTxt)
                // Every branch sets size, typeface and colour explicitly, so a recycled holder
                // does not keep the style of a previous state.
                binding.tvCouponAmount.textSize = 14f
                binding.tvCouponAmount.setTypeface(Typeface.DEFAULT_BOLD)
                binding.tvCouponAmount.setSkinTextColor(0xFFE54D4D, 0xFFE54D4D)
                binding.tvCouponAmount.text = builder.toString()

            } ?: kotlin.run {
                // Elvis binds tighter than >, so this reads (couponsSize ?: 0) > 0, and a null
                // count counts as zero.
                if (data.couponsSize ?: 0 > 0) {
                    binding.tvCouponAmount.textSize = 14f
                    binding.tvCouponAmount.setTypeface(Typeface.DEFAULT_BOLD)
                    binding.tvCouponAmount.setSkinTextColor(0xFFE54D4D, 0xFFE54D4D)
                    // For example, couponsSize 3 shows "3张可用" (3 available).
                    binding.tvCouponAmount.text = "${data.couponsSize ?: 0}张可用"
                } else {
                    binding.tvCouponAmount.textSize = 12f
                    binding.tvCouponAmount.setSkinTextColor(0xFF808080, 0xFF999999)
                    binding.tvCouponAmount.setTypeface(Typeface.DEFAULT)
                    // No usable coupons: the text uses the smaller, regular, grey style.
                    binding.tvCouponAmount.text = "暂无可用优惠券"
                }
            }

        }

    }


    /**
     * Both callbacks receive the clicked view, the bound entity and its adapter position.
     */
    interface OnClickItemListener {

        fun onClickCoupon(
            view: View,
            entity: JDCounselingMonthlyPayNewData.MultiEntity,
            position: Int
        )

        fun onClickOrderItem(view: View, entity: JDCounselingMonthlyPayNewData.MultiEntity, position: Int)

    }

}
