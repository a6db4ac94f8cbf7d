/*
 * Shows the detail of a rejected consultation: expert, time, the reason text with a three-line
 * expand and collapse, a coupon offer, recommended experts and a consultant contact card. setData
 * stores the record and view model, then starts three independent requests (coupon, experts,
 * contact) whose callbacks fill their own sections. The coupon is shared state: refreshCouponInfo
 * stores it, the claim button and the expert item clicks read it, and the expert adapter holds a
 * copy for its price display. Claiming a coupon goes through getCoupon, which on success marks it
 * claimed and re-runs refreshCouponInfo with isGet set.
 */
package com.valneno.module.consult.record.detail.view

import android.content.Context
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.valneno.module.consult.record.detail.JDMyConsultRecordDetailVM
import com.valneno.module.consult.record.detail.bean.JDConsultRecordCheckCouponInfo
import com.valneno.module.consult.record.detail.bean.JDConsultRecordDetailData
import com.valneno.module.consult.record.detail.bean.JDConsultRecordRmdExpert
import com.valneno.module.consult.record.detail.dialog.JDConsultRecordDetailMyInfoSheet
import com.valneno.smileback.databinding.JdConsultRecordDetailActivityRejectedContentBinding
import com.valneno.smileback.databinding.JdConsultRecordDetailActivityRmdExpertBinding
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.extension.showToast
import com.open.qskit.mvvm.common.UiLoadingStateCallback
import com.open.qskit.mvvm.core.ApiResponseException
import com.open.qskit.router.navigation
import com.open.qskit.utils.FormatUtil

/**
 * 会谈被拒
 */
class JDConsultRecordDetailRejectedContent(
    context: Context,
    attributeSet: AttributeSet? = null
) : LinearLayout(context, attributeSet) {

    private var vm: JDMyConsultRecordDetailVM? = null
    private var data: JDConsultRecordDetailData? = null
    /**
     * Last counseling coupon loaded by refreshCouponInfo; null until that request succeeds or when
     * the response has none.
     */
    private var counselingCoupon: JDConsultRecordCheckCouponInfo.CouponVo? = null
    /**
     * Created only when recommended experts load with a non-empty list; set back to null whenever
     * the expert section is hidden.
     */
    private var expertAdapter: ExpertAdapter? = null
    /**
     * The two-argument binding inflate attaches the layout's children directly into this
     * LinearLayout, so no extra wrapper view is added.
     */
    private val binding = JdConsultRecordDetailActivityRejectedContentBinding.inflate(
        LayoutInflater.from(context), this
    )

    init {
        orientation = VERTICAL
        binding.layoutMyInfo.onClick { v ->
            this@JDConsultRecordDetailRejectedContent.data?.let {
                // Clicks before setData do nothing, because the sheet needs the record data.
                JDConsultRecordDetailMyInfoSheet(v.context, it).show()
            }
        }
        binding.layoutCounselingExpert.onClick {
            navigation(it, data?.record?.expertDetailLink())
        }
        // With no coupon loaded the button does nothing; a claimed coupon opens the consultation
        // tab, an unclaimed one is claimed first.
        binding.btnGetCoupon.onClick {
            val coupon = counselingCoupon
            if (coupon != null) {
                if (coupon.got == true) {
                    navigation(it, "/consultation?tabIndex=2")
                } else {
                    getCoupon()
                }
            }
        }
        binding.layoutAllExpert.onClick {
            navigation(it, "/consultation?tabIndex=2")
        }
        binding.tvFailReasonExpand.onClick {
            // Expanding lifts the line limit; collapsing below restores 3, which must stay equal
            // to the 3 checked in setData.
            binding.tvFailReason.maxLines = Int.MAX_VALUE
            binding.tvFailReasonExpand.visibility = View.GONE
            binding.ivFailReasonExpand.visibility = View.GONE
            binding.tvFailReasonClose.visibility = View.VISIBLE
        }
        binding.tvFailReasonClose.onClick {
            binding.tvFailReason.maxLines = 3
            binding.tvFailReasonExpand.visibility = View.VISIBLE
            binding.ivFailReasonExpand.visibility = View.VISIBLE
            binding.tvFailReasonClose.visibility = View.GONE
        }
    }

    fun setData(data: JDConsultRecordDetailData, vm: JDMyConsultRecordDetailVM) {
        // Data and vm are stored before any request starts, because the click handlers and
        // getCoupon read these fields rather than the arguments.
        this.data = data
        this.vm = vm

        binding.tvExpertNameFail.text = data.record?.expert?.realname
        binding.ivExpertAvatarFail.loadImage(data.record?.expert?.avatar)

        // Without a start time the line falls back to the coordination text and type; with a null
        // note both parts are empty, giving " |  | " followed by the consult type.
        if (!data.record?.startTime.isNullOrEmpty()) {
            binding.tvTimeFail.text = "${data.record?.startTime} | ${data.record?.consultTypeCn()}"
        } else {
            val coordinationText = data.record?.note?.coordination_text ?: ""
            val coordinationType = data.record?.note?.coordination_type ?: ""
            binding.tvTimeFail.text =
                "$coordinationText | $coordinationType | ${data.record?.consultTypeCn()}"
        }
        binding.tvFailReason.text = data.record?.note?.reject_message

        // Posting waits for the text to be laid out, so lineCount and layout reflect the new
        // reason; a still-null layout counts as 0 ellipsized characters, which is read as not
        // truncated.
        binding.tvFailReason.post {
            // An ellipsis on the last visible line means the text is cut at the current maxLines,
            // so the expand toggle is shown.
            val ell = binding.tvFailReason.layout?.getEllipsisCount(binding.tvFailReason.lineCount - 1) ?: 0
            if (ell > 0) {
                binding.tvFailReasonExpand.visibility = View.VISIBLE
                binding.ivFailReasonExpand.visibility = View.VISIBLE
                binding.tvFailReasonClose.visibility = View.GONE
            } else {
                binding.tvFailReasonExpand.visibility = View.GONE
                binding.ivFailReasonExpand.visibility = View.GONE
                // A collapsed text that fits in three lines or fewer without an ellipsis has nothing
                // more to show, so neither toggle appears. The 3 must match the value set when
                // collapsing.
                if (binding.tvFailReason.maxLines == 3 && binding.tvFailReason.lineCount <= 3) {
                    binding.tvFailReasonClose.visibility = View.GONE
                } else {
                    // Reached when the text is already expanded, or when it is longer than three
                    // lines, so the collapse toggle stays available.
                    binding.tvFailReasonClose.visibility = View.VISIBLE
                }
            }
        }

        refreshCouponInfo(data, vm)
        refreshExpertInfo(data, vm)
        refreshCmInfo(data, vm)
    }

    /**
     * The optional callback runs after a successful claim, and also on failure codes "85" or
     * "000085"; any other failure only shows a toast. With no vm nothing is sent.
     */
    private fun getCoupon(callback: (() -> Unit)? = null) {
        val vm = vm
        if (vm != null) {
            // With no coupon loaded the claim is sent with an empty check id.
            vm.getCoupon(counselingCoupon?.checkId ?: "") {
                addCallback(UiLoadingStateCallback())
                onSuccess {
                    // The local copy is marked claimed at once, then the coupon is fetched again
                    // with isGet so the confirmation toast can include the validity days.
                    counselingCoupon?.got = true
                    binding.btnGetCoupon.text = "去使用"
                    data?.let {
                        refreshCouponInfo(it, vm, true)
                    }
                    callback?.invoke()
                }
                onFail {
                    showToast(it.message)
                    if (it is ApiResponseException) {
                        if (it.code == "85" || it.code == "000085") {
                            callback?.invoke()
                        }
                    }
                }
            }
        }
    }

    private fun refreshCouponInfo(
        data: JDConsultRecordDetailData,
        vm: JDMyConsultRecordDetailVM,
        isGet: Boolean = false,
    ) {
        // Only settled types 1 and 2 get a coupon section; any other value, including a null
        // record, hides it without a request.
        if (data.record?.settled_type != 1 && data.record?.settled_type != 2) {
            binding.layoutCoupon.visibility = View.GONE
            return
        }
        vm.coupon(data) {
            onSuccess {
                counselingCoupon = it.counseling
                // No counseling coupon: the section is hidden and the expert title falls back to a
                // plain recommendation text.
                if (it.counseling == null) {
                    binding.layoutCoupon.visibility = View.GONE
                    binding.tvExpertTitle.text = "别难过，为你推荐其他可约咨询师，来看看吧~"
                } else {
                    binding.layoutCoupon.visibility = View.VISIBLE
                    binding.tvCouponAmount.text = FormatUtil.price(counselingCoupon?.amount ?: 0, true)
                    if (counselingCoupon?.got == true) {
                        binding.btnGetCoupon.text = "去使用"
                        binding.tvCouponExpired.text = it.counseling.expired
                        binding.tvCouponTitle.visibility = View.GONE
                        // A claimed coupon shows its expiry, hides the coupon title and drops the
                        // padding; the unclaimed branch restores 16dp on every side.
                        binding.layoutCoupon.setPadding(0, 0, 0, 0)
                        // The toast appears only when this refresh follows a claim; for example
                        // day = 7 gives the message with 7 days, and a day of 0 or null gives the
                        // message without a period.
                        if (isGet) {
                            if ((it.counseling.day ?: 0) > 0) {
                                showToast("优惠券已放入您的账户，有效期是${it.counseling.day}天哦")
                            } else {
                                showToast("优惠券已放入您的账户")
                            }
                        }
                    } else {
                        binding.btnGetCoupon.text = "立即领取"
                        binding.tvCouponExpired.text = null
                        binding.tvCouponTitle.visibility = View.VISIBLE
                        val padding = 16.dp2px()
                        binding.layoutCoupon.setPadding(padding, padding, padding, padding)
                    }

                    // The red colour starts at the prefix length, so only the appended discount
                    // part is highlighted, not the lead-in sentence.
                    val span = SpannableStringBuilder("为你挑选了咨询师，领券预约")
                    val length = span.length
                    span.append(
                        "直降${
                            FormatUtil.price(
                                counselingCoupon?.amount ?: 0, true
                            )
                        }"
                    )
                    span.setSpan(
                        ForegroundColorSpan(0xFFE54D4D.toInt()),
                        length,
                        span.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.tvExpertTitle.text = span

                    // Whichever request finishes last, the adapter ends up with the current
                    // coupon: here if experts loaded first, or through the constructor in
                    // refreshExpertInfo if the coupon loaded first.
                    expertAdapter?.counselingCoupon = counselingCoupon
                    expertAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    private fun refreshExpertInfo(data: JDConsultRecordDetailData, vm: JDMyConsultRecordDetailVM) {
        // This exact reason text hides all recommendations without requesting them.
        if (data.record?.note?.reject_reason == "情况严重或特殊，不适合心理咨询") {
            binding.layoutExpert.visibility = View.GONE
            binding.rvExpert.adapter = null
            expertAdapter = null
        } else {
            vm.rmdExperts(data) {
                onSuccess {
                    if (it.isEmpty()) {
                        binding.layoutExpert.visibility = View.GONE
                        binding.rvExpert.adapter = null
                        expertAdapter = null
                    } else {
                        binding.layoutExpert.visibility = View.VISIBLE
                        // Item clicks go straight to the expert page when there is no coupon or it
                        // is already claimed; an unclaimed coupon is claimed first and the page
                        // opens from getCoupon's callback. Items without an id never navigate.
                        expertAdapter = ExpertAdapter(it, counselingCoupon) { v, data ->
                            if (counselingCoupon != null) {
                                if (counselingCoupon?.got == true) {
                                    data.id?.let { id ->
                                        navigation(v, "/experts/${id}")
                                    }
                                } else {
                                    getCoupon {
                                        data.id?.let { id ->
                                            navigation(v, "/experts/${id}")
                                        }
                                    }
                                }
                            } else {
                                data.id?.let { id ->
                                    navigation(v, "/experts/${id}")
                                }
                            }
                        }
                        binding.rvExpert.adapter = expertAdapter
                    }
                }
                // A failed request hides the section just like an empty list.
                onFail {
                    binding.layoutExpert.visibility = View.GONE
                    binding.rvExpert.adapter = null
                    expertAdapter = null
                }
            }
        }
    }

    private fun refreshCmInfo(data: JDConsultRecordDetailData, vm: JDMyConsultRecordDetailVM) {
        // The contact card is requested only for settled type 2; a failed request leaves the
        // card's visibility as it was.
        if (data.record?.settled_type == 2) {
            vm.cmInfo {
                onSuccess {
                    binding.layoutCm.visibility = View.VISIBLE
                    binding.tvCmDesc.text = it.message
                    binding.ivCmAvatar.loadImage(it.avatar)
                    binding.btnCmContact.text = it.content
                    // The listeners are set again on each success so they capture the latest
                    // response.
                    binding.btnCmAll.onClick { v ->
                        navigation(v, "/consultation?tabIndex=2")
                    }
                    binding.btnCmContact.onClick { v ->
                        if (it.type == "qiyu") {
                            navigation(v, "/customer")
                        } else {
                            navigation(v, it.link)
                        }
                    }
                }
                onFail {
                }
            }
        } else {
            binding.layoutCm.visibility = View.GONE
            // Clearing the listeners stops a hidden card from acting on a response from an earlier
            // setData.
            binding.btnCmContact.setOnClickListener(null)
            binding.btnCmAll.setOnClickListener(null)
        }
    }

    /**
     * Coupon is a var so refreshCouponInfo can swap it in after the adapter exists and then
     * refresh every item.
     */
    private class ExpertAdapter(
        data: List<JDConsultRecordRmdExpert>,
        var counselingCoupon: JDConsultRecordCheckCouponInfo.CouponVo?,
        val onClick: (View, JDConsultRecordRmdExpert) -> Unit
    ) : BaseSingleTypeAdapter<JDConsultRecordRmdExpert, JdConsultRecordDetailActivityRmdExpertBinding>(data) {
        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: JdConsultRecordDetailActivityRmdExpertBinding
        ) {
            // The strike-through flag is set once per created view; it stays in effect across
            // rebinds and only matters when the struck price is visible.
            binding.tvPriceD.paintFlags = binding.tvPriceD.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            bindClick(holder) { v, data, _ ->
                onClick.invoke(v, data)
            }
        }

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: JdConsultRecordDetailActivityRmdExpertBinding,
            data: JDConsultRecordRmdExpert,
            position: Int
        ) {
            binding.ivExpertAvatar.loadImage(data.thumbUrl)
            binding.tvExpertName.text = data.realName
            // A positive coupon amount shows the reduced price and the struck original; otherwise
            // only the original price is shown.
            val amount = counselingCoupon?.amount ?: 0
            if (amount > 0) {
                binding.tvPriceD.visibility = View.VISIBLE
                // The division applies to the coupon amount only: price 300 and amount 5000 give
                // 300 - 50, displayed as ¥250/次.
                binding.tvPrice.text = "¥${(data.price ?: 0) - (counselingCoupon?.amount ?: 0) / 100}/次"
                binding.tvPriceD.text = "¥${data.price}/次"
            } else {
                binding.tvPriceD.visibility = View.GONE
                binding.tvPrice.text = "¥${data.price}/次"
            }
        }
    }
}
