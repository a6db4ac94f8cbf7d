package com.valneno.module.consult.appointment.platform.page.confirm

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import com.valneno.module.consult.appointment.platform.model.JDCounselingNewData
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.dismiss
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.showToast
import com.open.qskit.router.navigation

/**
 * Binds the first-load confirm data. Each early return below stops all later binding.
 */
internal class CounselingFirstObserver(
    private val fragment: JDPlatformCounselingConfirmFragment,
) : Function1<JDCounselingNewData.JDCounselingFirst?, Unit> {

    override fun invoke(data: JDCounselingNewData.JDCounselingFirst?) {
        // Null data shows only the empty status view. No other view is touched.
        if (data == null) {
            fragment.binding.confirmStatusView.showNoData()
            return
        }

        // Both a slot id and a counseling type must be set. Otherwise the page closes with a
        // toast.
        if (fragment.vm.orderAbleId.isNullOrEmpty() || fragment.vm.counselingType.isNullOrEmpty()) {
            fragment.showToast("请先选择咨询时间和方式")
            fragment.dismiss()
            return
        }

        // An orderAbleId of "0" skips both slot checks. NewCounselingRedirect opens the page with
        // that value.
        if (fragment.vm.orderAbleId != "0") {
            if (data.timeInterval == null) {
                fragment.showToast("该时段已被占用，请重新选择")
                // Falls back to the view model's expertId when the response has no expert.
                fragment.navigation("/experts/${data.newData?.expert?.id ?: fragment.vm.expertId}")
                fragment.activity?.finish()
                return
            }

            // The expert counts as full only when both the times and the reserved times are null
            // or empty.
            if (data.timeData?.times.isNullOrEmpty() && data.timeData?.reserved_reservation_times.isNullOrEmpty()) {
                fragment.showToast("该咨询师预约时段已满")
                fragment.dismiss()
                return
            }
        }

        fragment.binding.ivConsultantAvatar.loadImage(JDNetwork.getImageURL(data.newData?.expert?.avatar))
        fragment.binding.tvConsultantName.text = data.newData?.expert?.realname
        fragment.onConsultTimeChanged()

        // Enterprise pay hides the amount block and sets the amount to 0.
        if (data.payInfo?.isEnterprisePay() == true) {
            fragment.binding.layoutPayAmountInfo.visibility = View.GONE
            fragment.binding.tvPayAmount.text = "0"

            if (data.payInfo?.quotaUseType == 1) {
                fragment.binding.tvDiscountInfo.visibility = View.VISIBLE
                // The span runs from the prefix length to length - 1. With quota 3 the text is
                // "当前剩余免费额度3次", and only "3" is colored. A null quota shows 0.
                val text = SpannableStringBuilder("当前剩余免费额度").apply {
                    append((data.payInfo?.quota ?: 0).toString())
                    append("次")
                    // highlight the remaining quota count
                    setSpan(
                        ForegroundColorSpan(Color.parseColor("#FFE54D4D")),
                        "当前剩余免费额度".length,
                        this.length - 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                fragment.binding.tvDiscountInfo.text = text
            } else {
                fragment.binding.tvDiscountInfo.visibility = View.GONE
            }
        } else {
            fragment.binding.layoutPayAmountInfo.visibility = View.VISIBLE
            // A positive EAP price is shown as is. Otherwise the expert price is shown through
            // formatPrice.
            if ((data.payInfo?.csltEapPrice ?: 0L) > 0L) {
                fragment.binding.eapPriceView.visibility = View.VISIBLE
                fragment.binding.tvConsultCost.text = "¥${data.payInfo?.csltEapPrice}"
            } else {
                fragment.binding.eapPriceView.visibility = View.GONE
                fragment.binding.tvConsultCost.text = "¥${FormatUtil.formatPrice(data.newData?.expert?.counseling_price)}"
            }
            // Coupons are recomputed only on the non-enterprise path.
            fragment.onSelectCouponChanged()
        }

        if (data.payInfo?.absent == 1) {
            if (!data.payInfo?.absentText.isNullOrEmpty()) {
                fragment.binding.layoutBottomHintDesc.visibility = View.VISIBLE
                fragment.binding.tvBottomHintDesc.text = data.payInfo?.absentText
            } else {
                fragment.binding.layoutBottomHintDesc.visibility = View.GONE
            }
            // Each skin color call takes two colors. The else branch restores clickability and
            // colors, so a later delivery can enable the button again.
            fragment.binding.btnPay.isClickable = false
            fragment.binding.btnPay.setSkinBackgroundColor(0x1A999999, 0x1A999999)
            fragment.binding.btnPay.setSkinTextColor(0x66999999, 0x66999999)
        } else {
            fragment.binding.layoutBottomHintDesc.visibility = View.GONE
            fragment.binding.btnPay.isClickable = true
            fragment.binding.btnPay.setSkinBackgroundColor(0xFF171D33, 0xFFF5B9BE)
            fragment.binding.btnPay.setSkinTextColor(0xFFFAFAFA, 0xFF191919)
        }

        fragment.binding.quotaNotEnoughTip.setData(data.payInfo)
    }

}
