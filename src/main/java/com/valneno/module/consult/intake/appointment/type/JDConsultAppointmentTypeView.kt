/*
 * Renders one appointment type card. Setting data triggers refreshUI, which picks the icon and
 * writes the price. It shows the coupon price and deadline only for a coupon with a template id,
 * and rebuilds one point view per introduction line. It then reapplies the selection background,
 * because the colours chosen in setSelected depend on whether the data is online.
 */
package com.valneno.module.consult.intake.appointment.type

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.valneno.smileback.R
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.databinding.JdConsultAppointmentViewTypeBinding
import com.open.qskit.extension.inflateBinding
import java.text.SimpleDateFormat

class JDConsultAppointmentTypeView : FrameLayout {
    private val binding: JdConsultAppointmentViewTypeBinding

    var data: JDConsultAppointmentTypeData.IntakeTypeVo? = null
        set(value) {
            field = value
            refreshUI()
        }

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        val inflater = LayoutInflater.from(context)
        binding = inflateBinding<JdConsultAppointmentViewTypeBinding>(inflater, this, true)
        // In the layout editor no data is set, so two empty point views fill the preview.
        if (isInEditMode) {
            binding.pointLayout.addView(JDConsultAppointmentTypePointView(context, attrs))
            binding.pointLayout.addView(JDConsultAppointmentTypePointView(context, attrs))
        }
    }

    fun refreshUI() {
        val data = this.data ?: return
        binding.iconView.setImageResource(if (data.isOnline) R.drawable.jd_consult_appointment_type_video else R.drawable.jd_consult_appointment_type_forest)
        binding.titleView.text = data.goodsName
        binding.priceView.text = "¥" + FormatUtil.formatPrice(data.price) + "元/次"
        val coupon = data.coupon
        if (coupon == null) {
            binding.buyPriceView.visibility = GONE
            binding.expiredView.visibility = GONE
        } else {
            binding.buyPriceView.visibility = VISIBLE
            binding.expiredView.visibility = VISIBLE

            // The coupon price comes from buyAmount on the full price, so a discount type of "1"
            // shows the coupon's own amount whatever the price is.
            binding.buyPriceView.text = "券后 ¥" + FormatUtil.formatPrice(coupon.buyAmount(data.price)) + "/次"
            // expired is formatted as epoch milliseconds in the device's default time zone.
            binding.expiredView.text = SimpleDateFormat("优惠截止：yyyy-MM-dd").format(coupon.expired)
        }

        val points = data.introduction?.takeIf { it.isNotBlank() }?.split("\n")
        // Old point views are cleared before new ones are added, so repeated refreshes never stack
        // duplicates.
        binding.pointLayout.removeAllViews()
        if (points.isNullOrEmpty()) {
            binding.pointLayout.visibility = GONE
        } else {
            binding.pointLayout.visibility = VISIBLE
            points.forEach {
                val pointView = JDConsultAppointmentTypePointView(context)
                pointView.setData(it)
                binding.pointLayout.addView(pointView)
            }
        }

        setSelected(isSelected)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (selected) {
            if (data?.isOnline == true) {
                // The selected colour depends on data; null data falls into the non-online branch.
                binding.contentLayout.setSkinBackgroundColor(0x29A6C1D9, 0x29A6C1D9)
            } else {
                binding.contentLayout.setSkinBackgroundColor(0x1477917D, 0x2977917D)
            }
        } else {
            binding.contentLayout.setSkinBackgroundColor(0x61EBEBEB, 0x1FEBEBEB)
        }
    }
}
