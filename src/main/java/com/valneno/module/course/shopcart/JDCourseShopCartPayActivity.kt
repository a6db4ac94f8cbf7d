/*
 * Runs the shopping-cart checkout screen. It loads cart payment details through
 * JDCourseShopCartPayViewModel and shows three discount rows (member discount, full reduction,
 * coupon) plus an optional member-card purchase. The member discount excludes both other rows, but
 * full reduction and coupon can be combined. Each discount click sets the check views, calls
 * selectVip, selectFullReduction and selectCoupon, and then changePayUI, which picks a price
 * branch from those check states. Paying builds an order through JDPayVM, passes any payment
 * payload to Pingpp, and confirms the result with JDPayVM.status.
 */
package com.valneno.module.course.shopcart

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.valneno.module.common.coupon.dialog.JDCommonCouponSelectDialog
import com.valneno.module.common.coupon.model.JDCommonCouponItemData
import com.valneno.module.common.coupon.model.JDShopCartOrderCoupon
import com.valneno.module.common.coupon.model.JDShopCartOrderGroup
import com.valneno.module.common.mvvm.PageStatusStateCallback
import com.valneno.module.course.pay.JDCoursePayResultActivity
import com.valneno.module.course.pay.model.JDCoursePayChannel
import com.valneno.module.course.pay.model.JDPayType
import com.valneno.module.course.pay.model.JDSelectPayInfo
import com.valneno.module.course.shopcart.adapter.JDCourseShopCartBuyAdapter
import com.valneno.module.course.shopcart.model.JDCourseShopCartBuyEventData
import com.valneno.module.course.shopcart.model.JDCourseShopCartPayDetailData
import com.valneno.module.course.shopcart.model.JDCourseShopCartProductData
import com.valneno.module.course.shopcart.viewmodel.JDCourseShopCartPayViewModel
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.course.pay.JDPayVM
import com.valneno.smileback.course.pay.pay.model.JDOrder
import com.valneno.smileback.databinding.JdCourseShopCartPayActivityBinding
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.net.JDResponseException
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.extension.dismiss
import com.open.qskit.extension.showToast
import com.open.qskit.im.QSOnLinkClickListener
import com.open.qskit.router.navigation
import com.open.qskit.router.QSRouters
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.pingplusplus.android.Pingpp
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * Most selection state is kept in the isSelected flags of the check views in binding, not in
 * fields. Price branches and the order request read those flags back, so any new click path must
 * leave them consistent.
 */
class JDCourseShopCartPayActivity : JDBaseActivity(),
    QSScreenAutoTrackerDefault2 {

    /**
     * binding, viewModel, productAdapter, both course lists, isFold, setPageInfo and changePayUI
     * are internal, so other code in the module can reach them.
     */
    internal val binding by lazyCreateBinding(JdCourseShopCartPayActivityBinding::class.java)
    internal val viewModel by viewModels<JDCourseShopCartPayViewModel>()
    internal val productAdapter = JDCourseShopCartBuyAdapter()

    /**
     * allCourseList is shown unfolded and twoCourseList while folded. allCourseList.size also
     * decides whether textCouponTips can appear.
     */
    internal val allCourseList = mutableListOf<JDCourseShopCartProductData>()
    internal val twoCourseList = mutableListOf<JDCourseShopCartProductData>()

    /**
     * Fixed values reported for screen tracking.
     */
    override fun getTrackPageName(): String = "购物车支付页"
    override fun getTrackPageUrl(): String = "/learns/shopping_cart/pay"
    override fun getTrackPageId(): String = "course_shop_cart_pay"
    override fun getTrackPageItemType(): String = "course"

    override fun isEnableSkin(): Boolean = true

    private var orderId: String = ""

    /**
     * Order-side view model for coupon pricing, order creation and status checks. It is built
     * directly rather than obtained through viewModels.
     */
    private val vm = JDPayVM()

    /**
     * payType and payChannel are recomputed from paySelectInfo by checkPayParams right before each
     * order. paySelectInfo is replaced whenever the channel view reports a change.
     */
    private var payType: String? = null
    private var payChannel: String? = null
    private var paySelectInfo: JDSelectPayInfo = JDSelectPayInfo()

    /**
     * coupon is the coupon currently applied, or null. findCoupon is the user's last pick in the
     * dialog. Once findCoupon is set, it is reused in place of the server's coupon_for_fr or
     * coupon_for_cm whenever rows are toggled again.
     */
    private var coupon: JDCommonCouponItemData? = null
    private var findCoupon: JDCommonCouponItemData? = null

    private var totalPrice: Long = 0 //折扣价 勾选折扣需要减掉
    private var needTipPrice: Long = 0
    /**
     * Unlike totalPrice, totalPayPrice is not clamped at zero. It is the value textAllPayPrice
     * shows after setTotalPrice.
     */
    private var totalPayPrice: Long = 0

    /**
     * Passed unchanged to shopCartOrder. It is null when the extra is missing or is not a Map.
     */
    private var utmMap: Map<String, String>? = null

    /**
     * Starts false with the full list shown, so the first tap on layoutItemFold switches to
     * twoCourseList.
     */
    internal var isFold: Boolean = false

    companion object {

        private const val INTENT_EXTRA_UTM_MAP = "utm_map"

        /**
         * The HashMap travels as a Serializable extra and is read back in onCreate with a safe
         * cast. A null map just yields a null utmMap.
         */
        fun start(activity: JDBaseActivity, utmMap: HashMap<String, String?>?) {
            val intent = Intent(activity, JDCourseShopCartPayActivity::class.java)
            intent.putExtra(INTENT_EXTRA_UTM_MAP, utmMap)
            show(activity, intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle("支付")
        utmMap =
            intent.getSerializableExtra(INTENT_EXTRA_UTM_MAP) as? Map<String, String>

        // The adapter and listeners are set up before the observer is registered and the detail
        // request is sent, so the first result finds a fully wired view.
        initView()

        registerLiveData()

        requestData()
    }

    /**
     * Wires every click handler. Each discount handler ends with changePayUI, or opens the coupon
     * dialog whose callback does, so the total is always recomputed from the final check states.
     */
    private fun initView() {

        // The bold D-DIN font is applied only to the payable amount.
        val myTypeface = Typeface.createFromAsset(this.assets, "font/D-DIN-Bold.ttf");

        binding.textAllPayPrice.typeface = myTypeface

        binding.productRecyclerView.adapter = productAdapter

        binding.layoutItemFold.onClick {

            // The flag flips first and then picks the list. Folded shows twoCourseList with a
            // course count and a down arrow; unfolded shows allCourseList with the collapse label
            // and an up arrow.
            isFold = !isFold

            if (isFold) {
                binding.textFold.text = "共 ${allCourseList.size} 个课程"
                val rightDrawable = ContextCompat.getDrawable(
                    this@JDCourseShopCartPayActivity,
                    R.drawable.jd_course_shop_icon_arrow_down_grey
                )
                // setCompoundDrawables draws nothing unless the drawable has bounds, so the
                // intrinsic size is set first.
                rightDrawable?.setBounds(
                    0, 0,
                    rightDrawable.intrinsicWidth,
                    rightDrawable.intrinsicHeight
                )
                binding.textFold.setCompoundDrawables(null, null, rightDrawable, null)

                productAdapter.setNewData(twoCourseList)

            } else {

                binding.textFold.text = "收起"
                val rightDrawable = ContextCompat.getDrawable(
                    this@JDCourseShopCartPayActivity,
                    R.drawable.jd_course_shop_icon_arrow_up_grey
                )
                rightDrawable?.setBounds(
                    0, 0,
                    rightDrawable.intrinsicWidth,
                    rightDrawable.intrinsicHeight
                )
                binding.textFold.setCompoundDrawables(null, null, rightDrawable, null)

                productAdapter.setNewData(allCourseList)

            }

            productAdapter.notifyDataSetChanged()

        }

        // Tapping the status view sends the detail request again.
        binding.statusView.onClick {
            requestData()
        }

        // Member-discount row. Checking it clears full reduction and coupon, because the member
        // discount stacks with neither. Unchecking it restores whichever of those rows is still
        // checked, using findCoupon before the server default. With nothing checked,
        // selectVip(false, true) keeps the member amount shown as available.
        binding.vipDiscountLayout.onClick {

            if (!binding.vipDiscountSelectView.isSelected) {
                binding.vipDiscountSelectView.isSelected = true
                binding.fullReductionDiscountSelectView.isSelected = false
                binding.couponSelectView.isSelected = false
                selectVip(true)
                selectFullReduction("vip")
                selectCoupon(null)
            } else {
                // Full reduction plus coupon: re-apply the coupon that works with full reduction.
                if (binding.fullReductionDiscountSelectView.isSelected && binding.couponSelectView.isSelected) {//满减选中
                    selectVip(false)
                    if (findCoupon != null) {
                        selectCoupon(findCoupon)
                    } else {
                        selectCoupon(viewModel.shopDetail.coupon_for_fr)
                    }
                    selectFullReduction("full")

                } else if (!binding.fullReductionDiscountSelectView.isSelected && binding.couponSelectView.isSelected) {//优惠券选中
                    selectVip(false)
                    selectFullReduction("coupon")
                    if (findCoupon != null) {
                        selectCoupon(findCoupon)
                    } else {
                        selectCoupon(viewModel.shopDetail.coupon_for_cm)
                    }

                } else {
                    selectVip(false, true)
                    selectFullReduction("")
                    selectCoupon(null)
                }
            }

            changePayUI()
        }

        // Full-reduction row. Checking it also checks the coupon row and applies findCoupon or
        // coupon_for_fr, since full reduction may combine with a coupon. If that coupon is null,
        // selectCoupon unchecks the coupon row again.
        binding.layoutFullReductionDiscount.onClick {

            if (!binding.fullReductionDiscountSelectView.isSelected) {//满减点击

                binding.fullReductionDiscountSelectView.isSelected = true
                selectVip(false)
                selectFullReduction("full")
                binding.couponSelectView.isSelected = true
                if (findCoupon != null) {
                    selectCoupon(findCoupon)
                } else {
                    selectCoupon(viewModel.shopDetail.coupon_for_fr)
                }
            } else {//取消满减点击

                // Unchecking falls back in this order: member discount, then coupon alone with
                // coupon_for_cm, then nothing.
                binding.fullReductionDiscountSelectView.isSelected = false
                if (binding.vipDiscountSelectView.isSelected) {
                    selectVip(true)
                    selectFullReduction("vip")
                    selectCoupon(null)
                } else if (binding.couponSelectView.isSelected) {
                    selectVip(false)
                    if (findCoupon != null) {
                        selectCoupon(findCoupon)
                    } else {
                        selectCoupon(viewModel.shopDetail.coupon_for_cm)
                    }

                    selectFullReduction("coupon")
                } else {
                    selectVip(false, true)
                    selectFullReduction("")
                    selectCoupon(null)
                }

            }

            changePayUI()

        }

        // When couponSelectView is visible, this row acts as a checkbox. When couponSelectView is
        // GONE (neither the member row nor the full-reduction row is shown, see setPageInfo), a
        // tap opens the coupon dialog instead.
        binding.layoutCouponSelect.onClick {

            JDTrackButtonClick.track(
                this@JDCourseShopCartPayActivity,
                "点击优惠券"
            )

            if (binding.couponSelectView.visibility == View.VISIBLE) {//点击可用优惠券
                if (!binding.couponSelectView.isSelected) {//没选中
                    binding.couponSelectView.isSelected = true

                    selectVip(false)

                    // If the full-reduction row is shown, checking the coupon also checks full
                    // reduction and uses the coupon_for_fr default. Both inner branches end in the
                    // same state.
                    if (binding.layoutFullReductionDiscount.visibility == View.VISIBLE) {
                        if (!binding.fullReductionDiscountSelectView.isSelected) {//没选中
                            binding.fullReductionDiscountSelectView.isSelected = true

                            if (findCoupon != null) {
                                selectCoupon(findCoupon)
                            } else {
                                selectCoupon(viewModel.shopDetail.coupon_for_fr)
                            }
                            selectFullReduction("full")
                        } else {
                            if (findCoupon != null) {
                                selectCoupon(findCoupon)
                            } else {
                                selectCoupon(viewModel.shopDetail.coupon_for_fr)
                            }
                            selectFullReduction("full")
                        }

                    } else {

                        if (findCoupon != null) {
                            selectCoupon(findCoupon)
                        } else {
                            selectCoupon(viewModel.shopDetail.coupon_for_cm)
                        }

                    }

                } else {//取消

                    // Unchecking the coupon keeps full reduction or the member discount if either
                    // is still checked.
                    binding.couponSelectView.isSelected = false

                    if (binding.fullReductionDiscountSelectView.isSelected) {
                        selectVip(false)
                        selectFullReduction("full")
                        selectCoupon(null)
                    } else {
                        if (binding.vipDiscountSelectView.isSelected) {
                            selectVip(true)
                            selectFullReduction("vip")
                            selectCoupon(null)
                        } else {
                            selectVip(false, true)
                            selectFullReduction("")
                            selectCoupon(null)
                        }
                    }
                }

            } else {
                showSelectCouponDialog()
            }

            changePayUI()

        }

        // The price label always tries the dialog. showSelectCouponDialog itself returns early
        // while the member discount is checked.
        binding.couponPriceView.onClick {

            showSelectCouponDialog()
        }

        // Member-card purchase row. selectVip sets vipSelectView and vipDiscountSelectView
        // together, so buying the card also applies the member discount and clears coupon and full
        // reduction.
        binding.vipLayout.onClick {
            if (binding.vipSelectView.isSelected) {
                selectVip(false)
                binding.fullReductionDiscountSelectView.isSelected = false
                binding.couponSelectView.isSelected = false
                selectCoupon(null)
            } else {
                selectVip(true)
                selectCoupon(null)
                selectFullReduction("vip")
            }
            changePayUI()
        }

        binding.payView.onClick {

            // The agreement must be ticked whenever the protocol row is shown. selectVip unticks
            // it on every call, so the user must tick it again after any discount change.
            if (binding.layoutVipProtocol.visibility == View.VISIBLE && !binding.imgCheckVipProtocol.isSelected) {
                showToast(this, "请点击同意会员服务协议")
                return@onClick
            }

            pay()
        }

        // OR-ing the flag underlines the agreement links and keeps the existing paint flags.
        binding.textVipProtocol1.paint.flags = binding.textVipProtocol1.paint.flags or Paint.UNDERLINE_TEXT_FLAG
        binding.textVipProtocol2.paint.flags = binding.textVipProtocol2.paint.flags or Paint.UNDERLINE_TEXT_FLAG

        binding.imgCheckVipProtocol.onClick {
            binding.imgCheckVipProtocol.isSelected =
                !binding.imgCheckVipProtocol.isSelected
        }

        binding.textVipProtocol1.onClick {
            QSRouters.build(this@JDCourseShopCartPayActivity).navigation(
                JDNetwork.getWebURL(
                    "/landings/service_agreement_vip"
                )
            )
        }

        binding.textVipProtocol2.onClick {
            QSRouters.build(this@JDCourseShopCartPayActivity).navigation(
                JDNetwork.getWebURL(
                    "/landings/apple_privacy"
                )
            )
        }

        // Each payment-method change relabels the pay button and recomputes the shown amount.
        binding.courseChannelView.onPayChannelChangedListener = {
            setPayPrice(it)
        }
    }


    /**
     * Picks the amount to display for the chosen method: the third-party share when a third-party
     * channel is involved, 0 for BALANCE, CARD or BALANCE_CARD, and otherwise totalPrice. For
     * example, totalPrice 8000 with a plain method shows formatPrice(8000), while CARD shows
     * formatPrice(0). The button shows the third-party payment name when one exists.
     */
    private fun setPayPrice(info: JDSelectPayInfo) {

        paySelectInfo = info
        binding.payView.text = when {
            info.payTypeContainThird() -> info.thirdChannel?.paymentName ?: "立即支付"
            else -> "立即支付"
        }

        val amount = when {
            info.payTypeContainThird() -> info.thirdAmount
            info.payType == JDPayType.BALANCE || info.payType == JDPayType.CARD || info.payType == JDPayType.BALANCE_CARD -> 0L
            else -> totalPrice
        }

        binding.textAllPayPrice.text = FormatUtil.formatPrice(amount)
    }


    /**
     * Stores the applied coupon and syncs the coupon check and label. With null, it unchecks the
     * row and the label explains why: no usable coupons, member discount in effect, or how many
     * are usable. It reads vipDiscountSelectView, so callers run selectVip first to get the right
     * label.
     */
    private fun selectCoupon(coupon: JDCommonCouponItemData?) {
        this.coupon = coupon

        if (coupon != null) {
            binding.couponSelectView.isSelected = true
            binding.couponPriceView.setDiscountText(true, coupon.showText())
        } else {

            binding.couponSelectView.isSelected = false
            // A missing coupon_infos or usableList counts as zero usable coupons.
            val couponSize = viewModel.shopDetail.coupon_infos?.usableList?.size ?: 0

            if (couponSize == 0) {
                binding.couponPriceView.setDiscountText(false, "无可用优惠券")
            } else {
                if (binding.vipDiscountSelectView.isSelected) {//已选会员
                    binding.couponPriceView.setDiscountText(false, "与会员优惠不能叠加")
                } else {
                    binding.couponPriceView.setDiscountText(true, "${couponSize}张可用")
                }
            }

        }
    }

    /**
     * Opens the coupon picker with coupon_infos, the pre-discount total_price (0 if absent), the
     * current coupon and whether couponTagView is visible. A pick with discountType "1" is applied
     * alone and full reduction is cleared. Any other type is applied with full reduction, which is
     * checked only if its row is visible. Every pick is saved in findCoupon and followed by
     * changePayUI.
     */
    private fun showSelectCouponDialog() {

        // No picker while the member discount is checked, since coupons do not stack with it.
        if (binding.vipDiscountSelectView.isSelected) {
            return
        }

        val couponInfos = viewModel.shopDetail.coupon_infos
        val costPrice = viewModel.shopDetail.total_price ?: 0L
        val dialog = JDCommonCouponSelectDialog(this, couponInfos,
            costPrice, coupon,
            binding.couponTagView.visibility == View.VISIBLE) {

            if (it != null) {

                if (it.discountType == "1") {//选择的是优惠券

                    selectFullReduction("")
                    selectVip(false)
                    selectCoupon(it)
                    findCoupon = it

                } else {//满减

                    if (binding.vipDiscountSelectView.isSelected) {//会员已选中
                        selectVip(false)
                        selectFullReduction("full")
                        selectCoupon(it)
                        findCoupon = it
                    } else {
                        selectVip(false)
                        selectFullReduction(if (binding.layoutFullReductionDiscount.visibility == View.VISIBLE) "full" else "")
                        selectCoupon(it)
                        findCoupon = it
                    }

                }

                JDTrackButtonClick.track(
                    this@JDCourseShopCartPayActivity,
                    "点击确认选择优惠券"
                )

            } else {//未选择优惠券

                // Confirming with no coupon clears the applied coupon but keeps findCoupon.
                selectCoupon(null)
            }

            changePayUI()
        }

        dialog.show()

    }


    /**
     * PageStatusStateCallback ties load states to statusView. Success goes to
     * JDCourseShopCartPayDataHandler with this activity, and failures are handled here.
     */
    private fun registerLiveData() {
        viewModel.detailLiveData.observe(this) {
            addCallback(PageStatusStateCallback(binding.statusView))
            onSuccess(JDCourseShopCartPayDataHandler(this@JDCourseShopCartPayActivity))

            onFail {

                if (it is JDResponseException) {
                    // Response code 40070 shows a non-cancelable dialog with the server message.
                    // Its only button closes this screen with an empty result Intent. Any other
                    // failure shows a toast.
                    if (it.code == 40070) {

                        val alertDialog = AlertDialog.Builder(this@JDCourseShopCartPayActivity)
                            .setCancelable(false)
                            .setTitle("提示")
                            .setMessage(it.message)
                            .setPositiveButton("继续购买") { dialog, which ->

                                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                                dismiss(this@JDCourseShopCartPayActivity, Intent())
                            }
                            .show()
                        // getButton returns a button only after show(), so the recolour comes
                        // afterwards.
                        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).apply {
                            setTextColor(Color.parseColor("#26bc9d"))
                        }
                    } else {
                        showToast(this@JDCourseShopCartPayActivity, it.message)
                    }
                } else {
                    showToast(this@JDCourseShopCartPayActivity, it.message)
                }

            }
        }
    }

    /**
     * Lays out the page from shopDetail and memberDetail in this order: row visibility, the
     * preselected offer, coupon row visibility, payment methods, then the total through
     * updateTotalPrice. Visibilities are set before the preselection because selectVip and the
     * optimal_selection cases read them.
     */
    internal fun setPageInfo() {
        binding.textAllPrice.text =
            "¥" + FormatUtil.formatPrice(viewModel.shopDetail.total_price)

        binding.tipView.setOnLinkClickListener(QSOnLinkClickListener(this))
        binding.tipView.text = viewModel.shopDetail.pay_info?.product_pay_intro ?: ""

        // Member info counts only when member_discount is non-empty and openStatus says to show it
        // with a value other than "0". Otherwise both member rows are hidden.
        val openStatus = if (viewModel.shopDetail.member_discount.isNullOrEmpty()) {
            null
        } else {
            viewModel.memberDetail.openStatus
        }

        val isNewMember = openStatus != null && openStatus.ifShow && openStatus.openStatus != "0"

        binding.layoutFullReductionDiscount.visibility =
            if (viewModel.shopDetail.full_reduction_discount.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }

        when {
            !isNewMember -> {//商品无会员信息
                binding.vipLayout.visibility = View.GONE
                binding.vipDiscountLayout.visibility = View.GONE
            }
            // Members and oldBoyStatus users have the card purchase hidden. The discount row keeps
            // whatever visibility it already had.
            viewModel.member || viewModel.oldBoyStatus -> {//已是会员
                binding.vipLayout.visibility = View.GONE
            }
            else -> { //不是会员
                binding.vipLayout.visibility = View.VISIBLE
                binding.vipDiscountLayout.visibility = View.VISIBLE
                setVipCardInfo(viewModel.shopDetail)
            }
        }

        binding.totalPriceView.text =
            FormatUtil.formatPrice(viewModel.shopDetail.optimal_price)

        // Preselects the server's choice: 1 is the member discount, 2 is full reduction with
        // coupon_for_fr, 3 is a coupon with coupon_for_cm. Any other value leaves every check as
        // it was.
        when (viewModel.shopDetail.optimal_selection) {

            1 -> {//会员优惠
                binding.vipDiscountSelectView.isSelected = true
                selectVip(true)
                selectFullReduction("vip")
                selectCoupon(null)
            }

            2 -> {//满减优惠

                binding.fullReductionDiscountSelectView.isSelected = true
                binding.fullReductionDiscountPriceView.text =
                    "-¥${FormatUtil.formatPrice(
                        viewModel.shopDetail.full_reduction_discount?.toLong() ?: 0L
                    )}"
                binding.fullReductionDiscountPriceView.setTextColor(
                    Color.parseColor(
                        "#CC3E3E"
                    )
                )

                selectVip(false)
                selectFullReduction("full")
                selectCoupon(viewModel.shopDetail.coupon_for_fr)
            }

            3 -> {//优惠券优惠 (若有满减)

                // In case 3 the member and full-reduction helpers run only for visible rows, so
                // hidden rows keep their labels.
                binding.couponSelectView.isSelected = true
                if (binding.vipDiscountLayout.visibility == View.VISIBLE) {
                    selectVip(false)
                }
                if (binding.layoutFullReductionDiscount.visibility == View.VISIBLE) {
                    selectFullReduction("coupon")
                }

                selectCoupon(viewModel.shopDetail.coupon_for_cm)
            }

        }

        //可选优惠券的通用布局
        binding.couponSelectView.visibility =
            if (binding.vipDiscountLayout.visibility == View.VISIBLE ||
                binding.layoutFullReductionDiscount.visibility == View.VISIBLE
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // Shown only when is_all_balance is exactly false; null hides it too. updateTotalPrice and
        // pay ignore the coupon unless this layout is visible.
        binding.couponDiscountLayout.visibility =
            if (viewModel.shopDetail.is_all_balance == false) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // Payment methods start from optimal_price. updateTotalPrice then pushes the real payable
        // amount through changeAmount.
        binding.courseChannelView.setData(
            viewModel.paymentList,
            viewModel.shopDetail.optimal_price ?: 0L
        )

        updateTotalPrice()
    }


    /**
     * Sets the full-reduction check and label from a mode string. "vip" unchecks it and greys it
     * out as not stackable. "full" checks it and shows the full_reduction_discount amount (0 if
     * absent). "coupon", "" or any other value unchecks it and shows it as available.
     */
    private fun selectFullReduction(type: String) {
        when (type) {
            "vip" -> {//不能选
                binding.fullReductionDiscountSelectView.isSelected = false
                binding.fullReductionDiscountPriceView.setDiscountText(false, "与会员优惠不能叠加")
            }
            "full" -> {//选中满减
                binding.fullReductionDiscountSelectView.isSelected = true
                binding.fullReductionDiscountPriceView.setDiscountText(
                    true,
                    "-¥${FormatUtil.formatPrice(
                        viewModel.shopDetail.full_reduction_discount?.toLong() ?: 0L
                    )}"
                )
            }
            "coupon" -> {
                binding.fullReductionDiscountSelectView.isSelected = false
                binding.fullReductionDiscountPriceView.setDiscountText(true, "有可用优惠")
            }
            else -> {//未选中
                binding.fullReductionDiscountSelectView.isSelected = false
                binding.fullReductionDiscountPriceView.setDiscountText(true, "有可用优惠")
            }
        }
    }


    /**
     * Applies or removes the member discount and the card purchase together. The protocol row
     * shows only for a selected, visible card purchase, and the coupon arrow is hidden while
     * selected. member_discount defaults to "0" and is parsed with toLong. isAllUnSelect matters
     * only for members and oldBoyStatus users: when true, their discount shows as available
     * instead of not stackable.
     */
    private fun selectVip(select: Boolean, isAllUnSelect: Boolean? = false) {
        binding.vipDiscountSelectView.isSelected = select
        binding.vipSelectView.isSelected = select

        binding.vipDiscountTitleView.text = "会员优惠"

        val memberPrice = (viewModel.shopDetail.member_discount ?: "0").toLong()

        binding.layoutVipProtocol.visibility =
            if (binding.vipSelectView.isSelected && binding.vipLayout.visibility == View.VISIBLE)
                View.VISIBLE
            else
                View.GONE

        // Reset on every call, so the agreement must be ticked again after any selection change.
        binding.imgCheckVipProtocol.isSelected = false

        val rightDrawable = ContextCompat.getDrawable(this@JDCourseShopCartPayActivity, R.drawable.jd_pay_arrow)
        rightDrawable?.setBounds(0,0,
            rightDrawable.intrinsicWidth,
            rightDrawable.intrinsicHeight)

        if (select) {
            binding.couponPriceView.setCompoundDrawables(null,null, null,null)
        } else {
            binding.couponPriceView.setCompoundDrawables(null,null,
                rightDrawable,null)
        }

        when { //使用会员优惠
            select -> {
                // With no member_discount, the label keeps its previous text.
                if (!viewModel.shopDetail.member_discount.isNullOrEmpty()) {
                    binding.vipDiscountPriceView.setDiscountText(
                        true,
                        "-¥${FormatUtil.formatPrice(memberPrice)}"
                    )
                }

            }
            viewModel.member -> {

                if (isAllUnSelect == true) { //取消会员优惠 按钮可以点击
                    binding.vipDiscountPriceView.setDiscountText(
                        true,
                        "-¥${FormatUtil.formatPrice(memberPrice)}"
                    )
                } else {
                    binding.vipDiscountPriceView.setDiscountText(false, "会员与其他优惠不能叠加")
                }

            }
            viewModel.oldBoyStatus -> {

                if (isAllUnSelect == true) {
                    binding.vipDiscountPriceView.setDiscountText(
                        true,
                        "-¥${FormatUtil.formatPrice(memberPrice)}"
                    )
                } else {
                    binding.vipDiscountPriceView.setDiscountText(false, "会员与其他优惠不能叠加")
                }

            }
            else -> {
                binding.vipDiscountPriceView.setDiscountText(false, "暂未开通")
            }
        }
    }


    /**
     * Available labels are red, bold and 14 sp. Unavailable ones are translucent grey, regular and
     * 11 sp.
     */
    private fun TextView.setDiscountText(available: Boolean, text: String) {
        this.text = text
        if (available) {
            setTextColor(Color.parseColor("#E54D4D"))
            textSize = 14f
            typeface = Typeface.DEFAULT_BOLD //设置为粗体
        } else {
            setTextColor(Color.parseColor("#B3999999"))
            textSize = 11f
            typeface = Typeface.DEFAULT //设置为正常体
        }
    }


    /**
     * Fills the card purchase row: estimated saving, card price from memberDetail.discountPrice,
     * and the member discount parsed from member_discount with toInt. It also sets the subtitle
     * and a rule link that navigates to ruleAddress.
     */
    private fun setVipCardInfo(detail: JDCourseShopCartPayDetailData) {

        val memberStatus = viewModel.memberDetail
        val openStatus = memberStatus.openStatus

        binding.vipPredictView.text =
            "预计可省¥${FormatUtil.formatPrice(openStatus?.saveAmount)}"
        binding.vipPriceView.text = "¥${FormatUtil.formatPrice(memberStatus.discountPrice)}"

        val value = (detail.member_discount ?: "0").toInt()
        binding.vipCardDiscountPriceView.text = "${FormatUtil.formatPrice(value)}元"

        binding.vipCardDesView.text = memberStatus.subtitle

        binding.vipRuleView.onClick {
            QSRouters.build(this@JDCourseShopCartPayActivity).navigation(memberStatus.ruleAddress)
        }

    }

    private fun requestData() {
        viewModel.detail()
    }


    /**
     * Entry point the click handlers call after a selection change; it delegates to
     * updateTotalPrice.
     */
    internal fun changePayUI() {
        updateTotalPrice()
    }


    /**
     * Gives the coupon tip a 28 dp left margin when the coupon check icon is visible and 0
     * otherwise. The tip shows only with more than one course and a checked coupon.
     */
    private fun setPayText() {
        if (binding.couponSelectView.visibility == View.VISIBLE) {

            val layoutParams = binding.textCouponTips.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.leftMargin = dp2px(28)
            }

        } else {
            val layoutParams = binding.textCouponTips.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.leftMargin = dp2px(0)
            }
        }

        binding.textCouponTips.visibility =
            if (allCourseList.size > 1 && binding.couponSelectView.isSelected) View.VISIBLE else View.GONE

    }

    /**
     * Picks the total from the check states in a fixed order: coupon with full reduction, member
     * discount, coupon alone, full reduction alone, none. Coupon branches apply only while
     * couponDiscountLayout is visible and are priced remotely; the others subtract locally. For
     * example, total_price 10000 with member_discount "2000" gives 8000, and
     * full_reduction_discount "1500" alone gives 8500. A null total_price is passed on as null.
     */
    private fun updateTotalPrice() {

        val mTotal = viewModel.shopDetail.total_price

        when {
            //选优惠券和满减
            binding.couponDiscountLayout.visibility == View.VISIBLE &&
                    binding.couponSelectView.isSelected &&
                    binding.fullReductionDiscountSelectView.isSelected -> {
                selectCouponTotalPrice()
            }


            //只选会员
            binding.vipDiscountLayout.visibility == View.VISIBLE &&
                    binding.vipDiscountSelectView.isSelected -> {

                val total =  mTotal?.minus((viewModel.shopDetail.member_discount ?: "0").toLong())
                setTotalPrice(total)
                setPayText()
            }


            //选优惠券
            binding.couponDiscountLayout.visibility == View.VISIBLE &&
                    binding.couponSelectView.isSelected && !binding.fullReductionDiscountSelectView.isSelected -> {

                selectCouponTotalPrice()

            }


            //选满减
            binding.fullReductionDiscountSelectView.isSelected && !binding.couponSelectView.isSelected -> {

                val total = mTotal?.minus((viewModel.shopDetail.full_reduction_discount ?: "0").toLong())

                setTotalPrice(total)
                setPayText()
            }


            //全不选
            else -> {
                setTotalPrice(mTotal)
                setPayText()
            }
        }
    }


    /**
     * Asks JDPayVM.calculate for the price using the current coupon, the cart details and the
     * full-reduction flag, with a loading dialog open. Success shows data.price (0 if missing).
     * Failure shows a toast and reloads the whole detail.
     */
    private fun selectCouponTotalPrice() {

        showLoadingDialog()

        vm.calculate(
            coupon, viewModel.shopDetail.details,
            binding.fullReductionDiscountSelectView.isSelected
        ) { result, data, _ ->

            if (result) {
                hideLoadingDialog()
                val total = data?.price
                setTotalPrice(total ?: 0L)
                setPayText()
            } else {

                hideLoadingDialog()
                showToast(
                    this,
                    "请求失败"
                )
                requestData()
            }
        }
    }


    /**
     * Shows the discounted total in totalPriceView, clamped at 0; a null leaves the view
     * unchanged. When the card purchase is visible and selected, memberDetail.discountPrice is
     * added to get the payable amount, so 8000 with a 3000 card becomes 11000. totalPrice is
     * clamped and changes only for non-null totals. totalPayPrice falls back to 0 but is not
     * clamped. The channel view receives the payable amount.
     */
    private fun setTotalPrice(mTotal: Long?) {

        var _mTotal = mTotal
        if (mTotal != null) {
            if (mTotal >= 0) {
                binding.totalPriceView.text = FormatUtil.formatPrice(mTotal)
            } else {
                binding.totalPriceView.text = FormatUtil.formatPrice(0L)
            }
        }

        if (binding.vipLayout.visibility == View.VISIBLE && binding.vipSelectView.isSelected) {//使用会员
            _mTotal = _mTotal?.plus(viewModel.memberDetail.discountPrice)
        }

        if (_mTotal != null) {
            totalPrice = if (_mTotal >= 0) _mTotal else 0
        }
        totalPayPrice = _mTotal ?: 0

        binding.textAllPayPrice.text = FormatUtil.formatPrice(totalPayPrice)

        binding.courseChannelView.changeAmount(
            _mTotal
        )
    }

    /**
     * Maps the chosen method to request values. The course type comes from payType.courseType. The
     * channel is "energy_card" for CARD and "balance" for BALANCE and BALANCE_CARD. THIRD and
     * anything else use JDCoursePayChannel.matchKey of the third-party channel key, or of an empty
     * key if there is none.
     */
    private fun checkPayParams() {

        payType = paySelectInfo.payType.courseType

        payChannel = when (paySelectInfo.payType.label) {
            JDPayType.CARD.label -> {
                "energy_card"
            }

            JDPayType.THIRD.label -> {
                JDCoursePayChannel.matchKey(
                    paySelectInfo.thirdChannel?.payForChannel ?: ""
                )
            }

            JDPayType.BALANCE.label, JDPayType.BALANCE_CARD.label -> {
                "balance"
            }

            else -> {
                JDCoursePayChannel.matchKey(
                    paySelectInfo.thirdChannel?.payForChannel ?: ""
                )
            }
        }

    }

    /**
     * Builds and sends the order, and stops with no message if no course type or channel resolves.
     * Coupon data is sent only when the coupon layout is visible, the row is checked and a coupon
     * is set. discountType is checked in this order: 1 for visible, checked full reduction, 2 for
     * member discount, otherwise 0. The loading dialog opens in onStart and closes on failure
     * here, or later in status or onActivityResult.
     */
    private fun pay() {

        checkPayParams()

        val courseType = payType ?: return

        val channel = payChannel ?: return

        val observer =object : JDObserver<JDOrder>() {
            override fun onStart() {
                super.onStart()
                showLoadingDialog(R.string.jd_pay_paying)
            }

            override fun onSuccess(data: JDOrder?) {
                orderSuccess(data)
            }

            override fun onFail(error: Throwable) {
                hideLoadingDialog()

                // Code 40041 offers a jump to the order list instead of a toast.
                if (error is JDResponseException && error.code == 40041) {
                    showToOrderDialog(error.message)
                } else {
                    showToast(
                        this@JDCourseShopCartPayActivity,
                        error.message
                    )
                }
            }
        }

        val couponParam = JDShopCartOrderCoupon()
        if (binding.couponDiscountLayout.visibility == View.VISIBLE && binding.couponSelectView.isSelected && coupon != null) {//使用优惠券
            couponParam.coupon_id = coupon?.couponId ?: ""
            val bizElementList = mutableListOf<JDShopCartOrderGroup>()
            coupon?.bizElements?.forEach {
                val item = JDShopCartOrderGroup()
                item.biz_element_id = it.bizElementId
                item.group = it.group
                item.product_id = it.productId
                bizElementList.add(item)
            }
            couponParam.group = bizElementList
        }

        val discountType = when {
            //使用满减
            binding.layoutFullReductionDiscount.visibility == View.VISIBLE && binding.fullReductionDiscountSelectView.isSelected -> {
                1
            }

            //使用会员
            binding.vipDiscountSelectView.isSelected -> {
                2
            }

            //使用优惠券
            binding.couponSelectView.isSelected -> {
                0
            }

            else -> {
                0
            }
        }


        LogUtils.e("$couponParam==$discountType==")
        // The fifth argument is a fixed 0, the card amount goes as a string, and utmMap goes
        // through as received.
        vm.shopCartOrder(
            channel,
            couponParam,
            viewModel.shopDetail.details,
            discountType,
            0,
            courseType,
            paySelectInfo.cardAmount.toString(),
            paySelectInfo.useCards,
            utmMap,
            observer
        )

        JDTrackButtonClick.track(
            this,
            "点击支付按钮"
        )
    }


    /**
     * Keeps the order id for status(). A non-blank payload starts Pingpp's payment flow, whose
     * result arrives in onActivityResult. A missing or blank payload goes straight to the status
     * check.
     */
    private fun orderSuccess(data: JDOrder?) {
        orderId = data?.order_id ?: ""
        val payData = data?.getPayData()
        if (!payData.isNullOrBlank()) {
            Pingpp.createPayment(this, payData)
        } else {
            status()
        }
    }


    /**
     * Offers to open the order list; Cancel only closes the dialog.
     */
    private fun showToOrderDialog(message: String?) {
        AlertDialog.Builder(this)
            .setCancelable(false)
            .setTitle("提示")
            .setMessage(message)
            .setPositiveButton("去查看") { dialog, which ->
                payErrorJump()

                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            }
            .setNegativeButton("取消", null)
            .show()
    }


    /**
     * Opens the order list and closes checkout; every unsuccessful payment outcome ends here.
     */
    private fun payErrorJump() {
        navigation(this, "/users/order")
        finish()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK replies to Pingpp.REQUEST_CODE_PAYMENT are handled. "success" is still
        // confirmed with the server through status(). "cancel", "fail" and any other value hide
        // the loader, show a toast (the last one using error_msg) and go to the order list.
        if (resultCode == Activity.RESULT_OK && requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            val result = data?.extras?.getString("pay_result")
            when (result) {
                "success" -> {
                    status()
                }
                "cancel" -> {
                    hideLoadingDialog()
                    showToast(this, R.string.jd_pay_cancel)

                    payErrorJump()
                }
                "fail" -> {
                    hideLoadingDialog()
                    showToast(this, R.string.jd_pay_fail)

                    payErrorJump()
                }
                else -> {
                    hideLoadingDialog()
                    showToast(this, data?.extras?.getString("error_msg"))

                    payErrorJump()
                }
            }
        }
    }


    /**
     * Queries the saved orderId. Only paid == true counts as success; anything else, including a
     * failed request, shows a toast and goes to the order list.
     */
    private fun status() {
        vm.status(orderId, object : JDObserver<JDOrder>() {

            override fun onSuccess(data: JDOrder?) {
                hideLoadingDialog()
                if (data?.paid == true) {
                    paySuccess()
                } else {
                    showToast(this@JDCourseShopCartPayActivity, R.string.jd_pay_fail)

                    payErrorJump()
                }
            }

            override fun onFail(error: Throwable) {
                hideLoadingDialog()
                showToast(
                    this@JDCourseShopCartPayActivity,
                    error.message ?: StringUtils.getString(R.string.jd_pay_fail)
                )

                payErrorJump()
            }
        })
    }


    /**
     * Opens the result screen with the cart's course_id values, nulls dropped, or a null list if
     * details is absent. Then it closes this screen with an empty result Intent.
     */
    private fun paySuccess() {
        showToast(this, R.string.jd_pay_success)
        val courseIds = viewModel
            .shopDetail
            .details
            ?.mapNotNull { it.course_id }

        JDCoursePayResultActivity.start(this, courseIds)

        dismiss(this, Intent())
    }

    /**
     * Posts the cart event on every stop, including when the app goes to the background, not only
     * when leaving after payment.
     */
    override fun onStop() {
        super.onStop()
        QSRxBus.post(JDCourseShopCartBuyEventData(true))
    }
}
