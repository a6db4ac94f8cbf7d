/*
 * Shows the available intake types as selectable rows, makes the user accept the agreement for the
 * chosen type, and then opens payment. The flow runs from refresh to the view model's
 * typeLiveData, which rebuilds the rows and picks a selection, then to onSelectedChanged and
 * onChangedButton, which update the agreement line and the price button. The next button and the
 * coupon dialog both claim coupons through the view model; receivedLiveData marks matching coupons
 * as received and may go on to toPay. The selected field is shared state that all these steps
 * read.
 */
package com.valneno.module.consult.intake.appointment.type

import android.graphics.Paint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.viewModels
import com.valneno.module.common.mvvm.PageStatusStateCallback
import com.valneno.module.consult.intake.appointment.JDConsultAppointmentActivity
import com.valneno.module.consult.intake.pay.JDIntakePayActivity
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.databinding.JdConsultAppointmentFragmentTypeBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.mvvm.common.UiLoadingStateCallback
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import com.open.qskit.utils.QSToastUtil

class JDConsultAppointmentTypeFragment : JDBaseFragment(), QSScreenAutoTrackerDefault2 {

    private val binding by lazyCreateBinding(JdConsultAppointmentFragmentTypeBinding::class.java, this)
    private val viewModel by viewModels<JDConsultAppointmentTypeViewModel>()
    /**
     * The intake type whose row is highlighted; the next button, the agreement link and the price
     * all read it, and null means nothing is chosen yet.
     */
    private var selected: JDConsultAppointmentTypeData.IntakeTypeVo? = null
    /**
     * Only the most recently opened coupon dialog is kept, so a successful claim can redraw that
     * dialog.
     */
    private var couponDialog: JDConsultAppointmentCouponDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Listeners and observers are set up before the first request, so the first result always
        // finds its observer and the click handlers ready.
        super.onViewCreated(view, savedInstanceState);
        initView()
        registerLiveData()
        refresh()
    }

    private fun initView() {
        binding.agreementNameView.paint.run {
            this.flags = Paint.UNDERLINE_TEXT_FLAG
        }
        binding.statusView.onClick {
            refresh()
        }
        // The tip text and the check mark toggle the same selected flag, and the next button reads
        // only that flag as the user's consent.
        binding.agreementTipView.onClick {
            binding.agreementCheckView.isSelected = !binding.agreementCheckView.isSelected
        }
        binding.agreementCheckView.onClick {
            binding.agreementCheckView.isSelected = !binding.agreementCheckView.isSelected
        }
        binding.agreementNameView.onClick {
            val context = this.context ?: return@onClick
            val data = selected ?: return@onClick
            JDConsultAppointmentAgreementDialog(context, data).show();
        }
        binding.nextLayout.onClick { view ->
            val data = selected
            if (data == null) {
                QSToastUtil.show("请选择访谈方式")
                return@onClick;
            }
            if (!binding.agreementCheckView.isSelected) {
                QSToastUtil.show("请阅读并勾选服务协议")
                return@onClick
            }
            // price_shown records the button text, which already reflects any coupon price from
            // onChangedButton.
            QSTrackerSensorsClick.trackButtonClick(view, "下一步") {
                put("intake_method", if (data.isOnline) "视频评估" else "面对面评估")
                put("price_shown", binding.nextBottomTextView.text.toString())
            };
            QSTrackerClick.track(view, "next")
            // 如果有优惠劵且未领取，先领取
            val coupon = data.coupon;
            // Without a coupon, or with one already claimed, payment opens at once; otherwise the
            // claim runs first and its success handler goes on to payment.
            if (coupon == null || coupon.received()) {
                toPay(data);
            } else {
                viewModel.received(coupon, data)
            }
        }
    }

    private fun registerLiveData() {
        viewModel.typeLiveData.observe(viewLifecycleOwner) { callbacks ->
            callbacks.addCallback(PageStatusStateCallback(binding.statusView))
            callbacks.onSuccess { data ->
                val context = this@JDConsultAppointmentTypeFragment.context ?: return@onSuccess
                val couponList = ArrayList<JDConsultAppointmentTypeData.CouponInfo>()

                // The rows are cleared so that a repeated load replaces the list instead of
                // appending a second copy.
                binding.contentLayout.removeAllViews()
                data.intakeTypeVos?.forEach {
                    // On the first load the first online type becomes the selection; on later
                    // loads the selection moves to the new object with the same goodsTypeId. If no
                    // type is online, nothing is preselected.
                    if (selected == null) {
                        if (it.isOnline) {
                            selected = it;
                        }
                    } else if (selected?.goodsTypeId == it.goodsTypeId) {
                        selected = it;
                    }
                    // The goodsType of the owning type is copied onto each coupon before it goes
                    // into the dialog list.
                    it.coupon?.apply {
                        this.goodsType = it.goodsType;
                        couponList.add(this);
                    };
                    val view = JDConsultAppointmentTypeView(context);
                    view.data = it;
                    view.onClick { _ ->
                        if (!view.isSelected) {
                            view.isSelected = true;
                            selected = it;
                            onSelectedChanged()
                        }
                    }
                    binding.contentLayout.addView(view);
                }
                // 去领劵
                if (couponList.isNotEmpty()) {
                    val layout = LinearLayout(context).apply {
                        this.gravity = Gravity.CENTER;
                        this.setPadding(0, dp2px(4), 0, dp2px(8));
                        this.addView(AppCompatTextView(context).apply {
                            this.setTextColor(0xff808080.toInt())
                            this.text = "去领劵"
                        });
                        this.addView(AppCompatImageView(context).apply {
                            this.setImageResource(R.drawable.jd_consult_appointment_arrow)
                        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                            this.marginStart = dp2px(2)
                        });
                        this.onClick {
                            QSTrackerSensorsClick.trackButtonClick(it, "去领劵")
                            QSTrackerClick.track(it, "to_receive")
                            // 打开弹框
                            val dialog = JDConsultAppointmentCouponDialog(context, couponList, {
                                viewModel.received(it)
                            })
                            dialog.show()
                            couponDialog = dialog;
                        }
                    }
                    binding.contentLayout.addView(layout)
                }
                onSelectedChanged();
            }
        }
        viewModel.receivedLiveData.observe(viewLifecycleOwner) { callbacks ->
            callbacks.addCallback(UiLoadingStateCallback())
            // The pair holds the claimed coupon and an optional intake type. A non-null type means
            // the claim began from the next button, so payment continues right away.
            callbacks.onSuccess { (coupon, data) ->
                QSToastUtil.show("已领取");
                onReceiveChanged(coupon)
                if (data != null) {
                    QSToastUtil.show("已自动为你领取优惠券");
                    toPay(data)
                }
            }
            callbacks.onFail {
                QSToastUtil.show("领取失败");
            }
        }
    }

    override fun getTrackPageItemType(): String {
        return "consult";
    }

    override fun getTrackPageId(): String {
        return "consult_appointment_type"
    }

    override fun getTrackPageName(): String {
        return "首次评估Tab.选择评估方式"
    }

    override fun getTrackPageUrl(): String {
        return "/consult_appointment_type"
    }

    /**
     * Marks the claimed coupon as received, along with every loaded type's coupon that has the
     * same templateId, so copies held by different objects agree. It then redraws the dialog and
     * the button label and price.
     */
    private fun onReceiveChanged(data: JDConsultAppointmentTypeData.CouponInfo) {
        data.setReceived()
        viewModel.typeLiveData.value?.run {
            intakeTypeVos?.forEach {
                if (it.coupon?.templateId == data.templateId) {
                    it.coupon?.setReceived()
                }
            }
        }
        couponDialog?.refreshUI()
        onChangedButton()
    }

    private fun refresh() {
        viewModel.type();
    }

    private fun onSelectedChanged() {
        // Changing the selection clears the agreement check, so consent has to be given again for
        // the new type's agreement.
        binding.agreementCheckView.isSelected = false
        val viewGroup = binding.contentLayout as ViewGroup
        for (i in 0 until viewGroup.childCount) {
            viewGroup.getChildAt(i).run {
                if (this is JDConsultAppointmentTypeView) {
                    // Row highlighting is decided by equality with the selected data, so at most
                    // the matching rows show as chosen.
                    this.isSelected = this.data == selected;
                }
            }
        }
        selected?.run {
            binding.agreementLayout.visibility = View.VISIBLE;
            var agreementName = this.agreementName ?: "";
            // The name is wrapped in book-title marks unless it already contains one; for example
            // 服务协议 becomes 《服务协议》, and a null name becomes 《》.
            if (!agreementName.contains("《")) {
                agreementName = "《${agreementName}》"
            }
            binding.agreementNameView.text = agreementName;
        } ?: run {
            binding.agreementLayout.visibility = View.GONE;
        }
        onChangedButton();
    }

    private fun onChangedButton() {
        val coupon = selected?.coupon;
        // With no coupon or no selection, the label is plain purchase and the full price is shown
        // (the price of null when nothing is selected).
        if (coupon == null || selected == null) {
            binding.nextTopTextView.text = "立即购买"
            binding.nextBottomTextView.text = "¥" + FormatUtil.formatPrice(selected?.price)
        } else {
            // An unclaimed coupon changes the label to claim-and-buy. The shown price is
            // coupon.buyAmount of the type's price in both cases.
            binding.nextTopTextView.text = if (!coupon.received()) "领劵购买" else "立即购买"
            binding.nextBottomTextView.text = "¥" + FormatUtil.formatPrice(coupon.buyAmount(selected!!.price));
        }
    }

    private fun toPay(payInfo: JDConsultAppointmentTypeData.IntakeTypeVo) {
        // Payment opens only when the host is JDConsultAppointmentActivity; otherwise the call
        // returns and nothing happens. The activity's intake flag records whether the chosen type
        // is online.
        val appointmentActivity = this.context as? JDConsultAppointmentActivity ?: return;
        appointmentActivity.intake = payInfo.isOnline;
        JDIntakePayActivity.start(
            appointmentActivity,
            payInfo.goodsType,
            payInfo.goodsTypeId,
            payInfo.price,
            "",
            "",
            "consultation-tab-first_appraise",
        )
    }

}
