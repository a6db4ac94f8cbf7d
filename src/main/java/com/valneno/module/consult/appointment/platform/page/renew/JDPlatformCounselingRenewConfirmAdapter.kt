/*
 * Shows the rows of a counseling renewal confirmation list, choosing each row's delegate by the
 * string type its entity carries: "expert", "interval", "coupon", "more", "tip" or "space". The
 * delegates that hold the adapter read its shared selectTimes and canSelectMore while binding, and
 * pass their clicks to its listener. The adapter never changes that state itself. Because the
 * state is read only at bind time, a change to it shows only on rows bound after the change.
 */
package com.valneno.module.consult.appointment.platform.page.renew

import android.graphics.Typeface
import android.view.View
import com.valneno.module.consult.appointment.platform.model.JDCounselingRenewConfirmData
import com.valneno.module.consult.appointment.platform.model.JDCounselingRenewConfirmData.JDCounselingRenewMultiEntity
import com.valneno.module.consult.appointment.platform.model.JDCounselingTimeData
import com.valneno.smileback.R
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.databinding.ItemPlatformCounselingRenewConfirmBottomSpaceBinding
import com.valneno.smileback.databinding.ItemPlatformCounselingRenewConfirmBottomTipsBinding
import com.valneno.smileback.databinding.ItemPlatformCounselingRenewConfirmCouponBinding
import com.valneno.smileback.databinding.ItemPlatformCounselingRenewConfirmExpertBinding
import com.valneno.smileback.databinding.ItemPlatformCounselingRenewConfirmIntervalBinding
import com.valneno.smileback.databinding.ItemPlatformCounselingRenewConfirmMoreBinding
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.adapter.BaseMultiTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate
import com.open.qskit.extension.loadImage

class JDPlatformCounselingRenewConfirmAdapter : BaseMultiTypeAdapter<JDCounselingRenewConfirmData.JDCounselingRenewMultiEntity>() {

    /**
     * Interval times picked so far, checked with contains, so IntervalTime equality decides which
     * rows count as selected; null means nothing is selected.
     */
    var selectTimes: List<JDCounselingTimeData.IntervalTime>? = null
    /**
     * When false, reserved interval rows that are not selected get the disabled icon and dimmed
     * text.
     */
    var canSelectMore = true
    /**
     * Every delegate calls this through a safe call, so clicks do nothing while it is null.
     */
    var listener: OnClickListener? = null

    /**
     * Tip and space rows bind no data and raise no clicks, so their delegates are not given the
     * adapter.
     */
    init {
        addDelegate(ExpertDelegate(this))
        addDelegate(IntervalDelegate(this))
        addDelegate(CouponDelegate(this))
        addDelegate(MoreDelegate(this))
        addDelegate(BottomTipDelegate())
        addDelegate(BottomSpaceDelegate())
    }

    /**
     * The entity's type string is matched against each delegate's getItemType to pick the layout
     * for the row.
     */
    override fun getItemType(
        data: JDCounselingRenewConfirmData.JDCounselingRenewMultiEntity,
        position: Int
    ) = data.type

    /**
     * Binds the consultant header and, for reserved rows, the contact-the-expert action.
     */
    class ExpertDelegate constructor(val adapter: JDPlatformCounselingRenewConfirmAdapter) :
        BaseTypeDelegate<JDCounselingRenewConfirmData.JDCounselingRenewMultiEntity, ItemPlatformCounselingRenewConfirmExpertBinding>() {

        override fun getItemType() = "expert"

        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: ItemPlatformCounselingRenewConfirmExpertBinding
        ) {
            // The click handler is set once per view holder and passes the view and the row's
            // entity to the listener.
            bindClick(holder, binding.btnConnect) { v, data, _ ->
                adapter.listener?.onClickContactExpert(v, data)
            }
        }

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: ItemPlatformCounselingRenewConfirmExpertBinding,
            data: JDCounselingRenewMultiEntity,
            position: Int
        ) {
            // A null reserved value is treated like false.
            binding.tvConsultantNameTop.text = if (data.reserved == true) "心理咨询师" else "您当前正在预约"
            // The contact button and the reserved tips are shown only when the row is reserved and
            // message_type is exactly "allow"; a reserved row with a null expert hides both.
            binding.btnConnect.visibility =
                if (data.reserved == true && data.expert?.message_type == "allow") View.VISIBLE else View.GONE
            binding.layoutReservedTips.visibility =
                if (data.reserved == true && data.expert?.message_type == "allow") View.VISIBLE else View.GONE

            binding.tvConsultantName.text = data.expert?.realname
            binding.ivConsultantAvatar.loadImage(JDNetwork.getImageURL(data.expert?.avatar))
        }
    }

    /**
     * Binds one bookable time slot: its selection icon, text colours, consultation type, date line
     * and price.
     */
    class IntervalDelegate constructor(val adapter: JDPlatformCounselingRenewConfirmAdapter) :
        BaseTypeDelegate<JDCounselingRenewConfirmData.JDCounselingRenewMultiEntity, ItemPlatformCounselingRenewConfirmIntervalBinding>() {

        override fun getItemType() = "interval"

        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: ItemPlatformCounselingRenewConfirmIntervalBinding
        ) {
            bindClick(holder, binding.ivStatus) { v, data, position ->
                adapter.listener?.onClickIntervalSelect(v, data, position)
            }
        }

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: ItemPlatformCounselingRenewConfirmIntervalBinding,
            data: JDCounselingRenewMultiEntity,
            position: Int
        ) {
            // This is false when the row has no intervalTime or when selectTimes is null.
            val isSelect = data.intervalTime?.let { adapter.selectTimes?.contains(it) } ?: false
            binding.ivStatus.visibility = if (data.reserved == true) View.VISIBLE else View.GONE
            if (data.reserved == true) {
                // Reserved rows pick one of three icon states: selected, still selectable, or
                // disabled once canSelectMore is false.
                if (data.intervalTime != null && isSelect) {
                    binding.ivStatus.setSkinSrc(
                        R.drawable.consult_circle_selector_true_light,
                        R.drawable.consult_circle_selector_true_dark
                    )
                } else {
                    if (adapter.canSelectMore) {
                        binding.ivStatus.setSkinSrc(
                            R.drawable.consult_circle_selector_false,
                            R.drawable.consult_circle_selector_false
                        )
                    } else {
                        binding.ivStatus.setSkinSrc(
                            R.drawable.consult_circle_selector_disable,
                            R.drawable.consult_circle_selector_disable
                        )
                    }
                }
            }
            // Unselected slots are dimmed once no more times can be picked
            if (data.reserved == true && !isSelect && !adapter.canSelectMore) {
                binding.tvIntervalType.setSkinTextColor(0x66999999, 0x66999999)
                binding.tvIntervalFormat.setSkinTextColor(0x66999999, 0x66999999)
                binding.tvIntervalPrice.setSkinTextColor(0x66999999, 0x66999999)
                binding.tvPriceTitle.setSkinTextColor(0x66999999, 0x66999999)
            } else {
                // Both branches set every colour, because a recycled view could otherwise keep the
                // dimmed colours from an earlier row.
                binding.tvIntervalType.setSkinTextColor(0xFF191919, 0xFFFAFAFA)
                binding.tvIntervalFormat.setSkinTextColor(0xFF191919, 0xFFFAFAFA)
                binding.tvIntervalPrice.setSkinTextColor(0xFF191919, 0xFFFAFAFA)
                binding.tvPriceTitle.setSkinTextColor(0xFF808080, 0xFF808080)
            }

            val intervalTime = data.intervalTime
            // Type 0 takes its label from the expert's counseling_type. Any other type_id,
            // including a null intervalTime, leaves the label as it was.
            when (intervalTime?.type_id) {
                0 -> binding.tvIntervalType.text =
                    "${if (data.expert?.counseling_type == "video") "视频咨询" else "面对面咨询"}（北京时间）"
                1 -> binding.tvIntervalType.text = "面对面咨询（北京时间）"
                2 -> binding.tvIntervalType.text = "视频咨询（北京时间）"
            }

            // Month and day below 10 are padded with a leading zero, so month 3 and day 15 give
            // "03月15日 ". The week text, an early-morning marker when beforeDawn is true, and the
            // start and end formats follow.
            binding.tvIntervalFormat.text =
                "${if ((intervalTime?.month ?: 0) > 9) "" else "0"}${intervalTime?.month}月" +
                        "${if ((intervalTime?.day ?: 0) > 9) "" else "0"}${intervalTime?.day}日 " +
                        "${intervalTime?.week} ${if (intervalTime?.beforeDawn == true) "凌晨 " else ""}${intervalTime?.startFormat}-${intervalTime?.endFormat}"
            // Enterprise-paid rows always show ¥0, whatever the expert's counseling_price is.
            if (data.payInfo?.isEnterprisePay == true) {
                binding.tvIntervalPrice.text = "¥0"
            } else {
                binding.tvIntervalPrice.text = "¥${FormatUtil.formatPrice(data.expert?.counseling_price)}"
            }
        }
    }

    /**
     * Binds the coupon row, which shows one of three states: the selected coupon's amount, the
     * count of usable coupons, or a none-available note.
     */
    class CouponDelegate constructor(val adapter: JDPlatformCounselingRenewConfirmAdapter) :
        BaseTypeDelegate<JDCounselingRenewConfirmData.JDCounselingRenewMultiEntity, ItemPlatformCounselingRenewConfirmCouponBinding>() {

        override fun getItemType() = "coupon"

        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: ItemPlatformCounselingRenewConfirmCouponBinding
        ) {
            // The click passes only the view, because choosing a coupon does not depend on the
            // row's entity.
            bindClick(holder, binding.layoutCouponInfo) { v, _, _ ->
                adapter.listener?.onClickSelectCoupon(v)
            }
        }

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: ItemPlatformCounselingRenewConfirmCouponBinding,
            data: JDCounselingRenewMultiEntity,
            position: Int
        ) {
            val selectCoupon = data.selectCoupon
            if (selectCoupon != null) {
                val spannableString = StringBuilder()
                // Discount type "1" starts the text with the jd_pay_lower string. Any other type
                // starts it with a minus sign, and the formatted denomination follows in either
                // case.
                if (selectCoupon.discountType == "1") {
                    spannableString.append(binding.root.context.getString(R.string.jd_pay_lower))
                } else {
                    spannableString.append("-")
                }
                spannableString.append(
                    binding.root.context.getString(
                        R.string.jd_pay_price,
                        FormatUtil.formatPrice(selectCoupon.denomination)
                    )
                )

                binding.tvCouponAmount.textSize = 14f
                binding.tvCouponAmount.typeface = Typeface.DEFAULT_BOLD
                binding.tvCouponAmount.setSkinTextColor(0xFFE54D4D, 0xFFE54D4D)
                binding.tvCouponAmount.text = spannableString.toString()
            } else {
                // A null couponsSize counts as 0, which leads to the none-available branch.
                if ((data.couponsSize ?: 0) > 0) {
                    binding.tvCouponAmount.textSize = 14f
                    binding.tvCouponAmount.typeface = Typeface.DEFAULT_BOLD
                    binding.tvCouponAmount.setSkinTextColor(0xFFE54D4D, 0xFFE54D4D)
                    binding.tvCouponAmount.text = "${data.couponsSize ?: 0}张可用"
                } else {
                    // The size, colour and typeface are all reset here, because a recycled view
                    // may still be bold and red from an earlier coupon state.
                    binding.tvCouponAmount.textSize = 12f
                    binding.tvCouponAmount.setSkinTextColor(0xFF808080, 0xFF999999)
                    binding.tvCouponAmount.typeface = Typeface.DEFAULT
                    binding.tvCouponAmount.text = "暂无可用优惠券"
                }
            }
        }
    }

    /**
     * The tip row's content is fixed in its layout, so binding does nothing.
     */
    class BottomTipDelegate :
        BaseTypeDelegate<JDCounselingRenewConfirmData.JDCounselingRenewMultiEntity, ItemPlatformCounselingRenewConfirmBottomTipsBinding>() {

        override fun getItemType() = "tip"

        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: ItemPlatformCounselingRenewConfirmBottomTipsBinding
        ) {
            // no op
        }

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: ItemPlatformCounselingRenewConfirmBottomTipsBinding,
            data: JDCounselingRenewMultiEntity,
            position: Int
        ) {
            // no op
        }
    }

    /**
     * The space row only adds room at the bottom of the list and binds no data.
     */
    class BottomSpaceDelegate :
        BaseTypeDelegate<JDCounselingRenewConfirmData.JDCounselingRenewMultiEntity, ItemPlatformCounselingRenewConfirmBottomSpaceBinding>() {

        override fun getItemType() = "space"

        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: ItemPlatformCounselingRenewConfirmBottomSpaceBinding
        ) {
            // no op
        }

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: ItemPlatformCounselingRenewConfirmBottomSpaceBinding,
            data: JDCounselingRenewMultiEntity,
            position: Int
        ) {
            // no op
        }
    }

    /**
     * The "more" row only forwards its click, which asks the listener to show all times.
     */
    class MoreDelegate constructor(val adapter: JDPlatformCounselingRenewConfirmAdapter) :
        BaseTypeDelegate<JDCounselingRenewConfirmData.JDCounselingRenewMultiEntity, ItemPlatformCounselingRenewConfirmMoreBinding>() {

        override fun getItemType(): String {
            return "more"
        }

        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: ItemPlatformCounselingRenewConfirmMoreBinding
        ) {
            bindClick(holder, binding.layoutMore) { v, _, _ ->
                adapter.listener?.onClickShowAllTimes(v)
            }
        }

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: ItemPlatformCounselingRenewConfirmMoreBinding,
            data: JDCounselingRenewMultiEntity,
            position: Int
        ) {
            // no op
        }
    }


    /**
     * The host screen implements this to handle the actions. The adapter's visible state changes
     * only when the host updates selectTimes or canSelectMore and the rows are bound again.
     */
    interface OnClickListener {
        fun onClickContactExpert(view: View, entity: JDCounselingRenewMultiEntity)
        fun onClickIntervalSelect(view: View, entity: JDCounselingRenewMultiEntity, position: Int)
        fun onClickShowAllTimes(view: View)
        fun onClickSelectCoupon(view: View)
    }
}
