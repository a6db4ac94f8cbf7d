/*
 * Runs a course checkout screen. It takes a product from the intent extras and asks
 * JDCoursePayViewModel for coupon, membership and payment-channel data. The user can then combine
 * membership, group-buy, full-reduction, coupon, consult, flash-sale or deposit pricing. The
 * selected state of the views vipSelectView, vipDiscountSelectView,
 * fullReductionDiscountSelectView and couponSelectView is the shared state: the select* helpers
 * set it along with the hint texts, and updateTotalPrice reads it, together with layout
 * visibility, to compute totalPrice for the channel view. Pressing pay maps the chosen channel,
 * places an order through JDPayVM, hands any charge payload to Pingpp and checks the order status
 * before routing to the result page or the order list.
 */
package com.valneno.module.course.pay

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.google.gson.Gson
import com.valneno.module.common.coupon.dialog.JDCommonCouponSelectDialog
import com.valneno.module.common.coupon.model.JDCommonCouponItemData
import com.valneno.module.common.mvvm.PageStatusStateCallback
import com.valneno.module.course.pay.adapter.JDPayProductAdapter
import com.valneno.module.course.pay.model.JDCoursePayChannel
import com.valneno.module.course.pay.model.JDPayType
import com.valneno.module.course.pay.model.JDSelectPayInfo
import com.valneno.module.course.pay.viewmodel.JDCoursePayViewModel
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.course.pay.JDPayVM
import com.valneno.smileback.course.pay.pay.model.JDOrder
import com.valneno.smileback.course.pay.pay.model.JDPayProduct
import com.valneno.smileback.databinding.JdCoursePayActivityBinding
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.net.JDResponseException
import com.open.qskit.extension.dismiss
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.extension.showToast
import com.open.qskit.im.QSOnLinkClickListener
import com.open.qskit.router.QSRouters
import com.open.qskit.router.navigation
import com.open.qskit.tracker.QSTracker
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.tracker.track.QSTrackerClick
import com.pingplusplus.android.Pingpp
import org.json.JSONException
import org.json.JSONObject
import kotlin.math.abs
import kotlin.math.floor

/**
 * Tracks the screen through QSScreenAutoTrackerDefault2; the overrides at the end of the class
 * supply the page id, url, name, item type and an extra content_id property.
 */
class JDCoursePayActivity : JDBaseActivity(), QSScreenAutoTrackerDefault2 {

    companion object {
        private const val INTENT_EXTRA_PAY = "pay"
        private const val INTENT_EXTRA_UTM_MAP = "utm_map"

        /**
         * Packs the product and the optional UTM map as Serializable extras under the two keys
         * above; onViewCreated reads them back and closes the page when the product extra is
         * missing or is not a JDPayProduct.
         */
        fun start(activity: JDBaseActivity, pay: JDPayProduct, utmMap: HashMap<String, String>?) {
            val intent = Intent(activity, JDCoursePayActivity::class.java).apply {
                putExtra(INTENT_EXTRA_PAY, pay)
                putExtra(INTENT_EXTRA_UTM_MAP, utmMap)
            }
            activity.show(intent)
        }
    }

    private val binding by lazyCreateBinding<JdCoursePayActivityBinding>(this)
    private val productAdapter = JDPayProductAdapter()
    /**
     * Order placement and order-status queries go through this JDPayVM, while page data such as
     * coupons, member detail and the payment list comes from viewModel below.
     */
    private val vm: JDPayVM = JDPayVM()

    /**
     * Assigned only in onViewCreated and read by almost every other method, so no handler or
     * helper may run before that assignment succeeds.
     */
    private lateinit var pay: JDPayProduct
    /**
     * coupon is whatever selectCoupon last applied, and it is what updateTotalPrice and pay() use.
     * findCoupon remembers the coupon the user last picked, so that switching full reduction or
     * membership off can bring that coupon back instead of falling back to a default.
     */
    private var coupon: JDCommonCouponItemData? = null //选中优惠券
    private var findCoupon: JDCommonCouponItemData? = null //找前一个选中优惠券

    private var payType: String? = null //支付方式
    private var payChannel: String? = null //支付渠道
    /**
     * total is the plain sum of product prices, shown as the original price. totalPrice is
     * recomputed by updateTotalPrice after discounts and any membership card fee, is never below
     * 0, and is what the channel view and setPayPrice use.
     */
    private var total: Long = 0L //总价格
    private var totalPrice: Long = 0L // 最终支付价格
    /**
     * Read only by trackPayment when it splits the paid amount between course and membership for
     * tracking.
     */
    private var needTipPrice: Long = 0L
    private var utmMap: Map<String, String>? = null
    internal val viewModel by viewModels<JDCoursePayViewModel>()
    /**
     * Both ids come from the order response in orderSuccess; status() queries orderId, and
     * courseOrderId is passed to the result page.
     */
    private var orderId = ""//订单id
    private var courseOrderId = ""//购买后订单id
    private var consultDiscount: Long = 0 //咨询抵扣
    private var fullReductionDiscountPrice: Long = 0 //满减优惠

    /**
     * Replaced each time the channel view reports a change; checkPayParams, pay() and trackPayment
     * read the pay type, third-party channel, card amount and Huabei instalment data from it.
     */
    private var paySelectInfo: JDSelectPayInfo = JDSelectPayInfo()

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        setTitle(R.string.jd_pay_payment)
        // A missing or wrongly typed product extra finishes the page and returns before any view
        // setup, so initView, registerLiveData and refresh never run in that case.
        pay = intent.getSerializableExtra(INTENT_EXTRA_PAY) as? JDPayProduct ?: kotlin.run {
            finish()
            return
        }
        utmMap = intent.getSerializableExtra(INTENT_EXTRA_UTM_MAP) as? Map<String, String>
        // The UTM map read from the intent is passed through QSTracker.replaceUtmMap before it is
        // stored; it is later sent with every order request.
        utmMap = QSTracker.replaceUtmMap(utmMap)
        LogUtils.e(Gson().toJson(pay))

        // 满减
        fullReductionDiscountPrice =
            if (pay.fullReductionPrice.isNullOrEmpty()) 0 else if (pay.price > (pay.fullReductionPrice
                    ?: "0").toLong()
            ) pay.price - (pay.fullReductionPrice ?: "0").toLong() else 0L

        // The full-reduction saving assigned just above is price minus fullReductionPrice when
        // that string is present and below the price, else 0. For example, price 29900 with
        // "19900" gives 10000, and with "39900" gives 0. It must be set before initView, whose
        // handlers and updateTotalPrice read it. registerLiveData runs before refresh so the
        // observer exists before the request is made.
        initView()
        registerLiveData()
        refresh()
    }

    private fun initView() {
        // The adapter holds only this one product, yet both total and updateTotalPrice sum over
        // its data list.
        productAdapter.setNewData(arrayListOf(pay))
        productAdapter.bindToRecyclerView(binding.productRecyclerView)

        //设置部分数字字体
        binding.textAllPayPrice.typeface =
            Typeface.createFromAsset(assets, "font/D-DIN-Bold.ttf")

        // Links inside the product tip text are handled by QSOnLinkClickListener bound to this
        // activity.
        binding.tipView.setOnLinkClickListener(QSOnLinkClickListener(this))
        binding.tipView.text = pay.tip
        for (item in productAdapter.data) {
            total += item.price
        }
        // The original price shows total. The rule that follows shows the full-reduction row only
        // when a threshold string exists and none of groupon, flashSale, restart or
        // is_consult_discount is set. Many later branches test this row's visibility instead of
        // rechecking those flags.
        binding.textAllPrice.text = "¥${FormatUtil.formatPrice(total)}"
        //拼团、闪购、复课、咨询优惠时不显示满减
        binding.layoutFullReductionDiscount.visibility =
            if (!pay.fullReductionPrice.isNullOrEmpty() && !pay.groupon && !pay.flashSale && !pay.restart && !pay.is_consult_discount)
                View.VISIBLE
            else
                View.GONE

        // 满减选择
        binding.layoutFullReductionDiscount.onClick {
            // Turning full reduction on clears membership and keeps a coupon applied. The
            // remembered coupon is reused unless its discountType is "1", which cannot stack with
            // full reduction; in that case the first eligible full-reduction coupon is applied, or
            // none.
            if (!binding.fullReductionDiscountSelectView.isSelected) {
                binding.fullReductionDiscountSelectView.isSelected = true
                selectVip(false)
                selectFullReduction("full")
                // couponSelectView is forced to selected here, but selectCoupon sets it back to
                // false whenever it is called with null.
                if (!binding.couponSelectView.isSelected) {
                    binding.couponSelectView.isSelected = true
                }
                if (findCoupon != null) {
                    if (findCoupon?.discountType != "1") {
                        selectCoupon(findCoupon)
                    } else {
                        //降至券
                        if (fullCouponDiscount() != null) {
                            selectCoupon(fullCouponDiscount())
                            findCoupon = fullCouponDiscount()
                        } else {
                            selectCoupon(null)
                        }
                    }
                } else {//没有上次选中的优惠券
                    findCoupon = fullCouponDiscount()
                    selectCoupon(fullCouponDiscount())
                }
            } else {
                // Turning full reduction off falls back by priority. Membership wins if the
                // activity row was selected. Otherwise the coupon stays, restoring findCoupon when
                // it is not type "1". Otherwise everything is cleared with selectVip(false, true),
                // so members still see their saving amount.
                binding.fullReductionDiscountSelectView.isSelected = false
                if (binding.vipDiscountSelectView.isSelected) { //会员与满减不共享
                    selectVip(true)
                    selectFullReduction("vip")
                    selectCoupon(null)
                } else if (binding.couponSelectView.isSelected) {
                    selectVip(false)
                    findCoupon?.let {
                        if (it.discountType != "1") {
                            selectCoupon(findCoupon)
                        } else {
                            selectCoupon(fullCouponDiscount())
                        }
                    } ?: kotlin.run {
                        selectCoupon(fullCouponDiscount())
                    }
                    selectFullReduction("coupon")
                } else { //关闭满减 另外两者也关闭
                    selectVip(false, true)
                    selectFullReduction("")
                    selectCoupon(null)
                }
            }
            // Each handler ends with updateTotalPrice because the select* helpers only change view
            // state and texts, never totalPrice.
            updateTotalPrice()
        }

        //选择优惠券
        binding.layoutCouponSelect.onClick {
            JDTrackButtonClick.track(this@JDCoursePayActivity, "点击优惠券")
            // When couponSelectView is hidden, a tap only opens the picker. Otherwise the tap
            // toggles the coupon, and turning it on first drops group-buy, since the two never
            // stack.
            if (binding.couponSelectView.visibility == View.VISIBLE) {
                if (!binding.couponSelectView.isSelected) {
                    //优惠券和拼团不能同时使用
                    if (pay.groupon) {
                        selectGroupon(false)
                    }
                    // When full reduction is offered but off, it is set to selected here, though
                    // selectFullReduction("low") or ("") turns it back off. A remembered type "1"
                    // coupon keeps it off, and any other coupon keeps it on. Without a remembered
                    // coupon, the first eligible full-reduction coupon wins, then the default
                    // coupon; a default of type "1" opens the picker instead of being applied.
                    if (binding.layoutFullReductionDiscount.visibility == View.VISIBLE) {
                        if (!binding.fullReductionDiscountSelectView.isSelected) {
                            binding.fullReductionDiscountSelectView.isSelected = true
                            if (findCoupon != null) {
                                if (findCoupon?.discountType == "1") {
                                    selectCoupon(findCoupon)
                                    selectFullReduction("low")//满减选中降至券  关闭会员 选降至券
                                    if (!pay.groupon)
                                        selectVip(false)
                                } else {
                                    selectCoupon(findCoupon)
                                    selectFullReduction("full")
                                    if (!pay.groupon)
                                        selectVip(false)
                                }
                            } else {
                                if (fullCouponDiscount() != null) {
                                    selectCoupon(fullCouponDiscount())
                                    selectFullReduction("full")
                                    //当前是拼团课程和会员二选一
                                    if (!pay.groupon)
                                        selectVip(false)
                                } else {
                                    if (mostCouponDiscount() != null) {
                                        if (mostCouponDiscount()?.discountType != "1") { //默认优惠券 选择之后 取消满减
                                            selectCoupon(mostCouponDiscount())
                                            selectFullReduction("")
                                            if (!pay.groupon)
                                                selectVip(false)
                                        } else {//默认优惠券是降至券 弹框选择
                                            if (binding.vipDiscountSelectView.isSelected) {
                                                selectVip(true)
                                                selectFullReduction("vip")
                                            }
                                            //点击优惠券要弹框
                                            showSelectCouponDialog()
                                        }
                                    }
                                }
                            }
                        } else {
                            // With full reduction already on, only a coupon that is not type "1"
                            // keeps it on. With nothing remembered, the first eligible
                            // full-reduction coupon is applied, or the picker opens when there is
                            // none.
                            if (findCoupon != null) {
                                if (findCoupon?.discountType == "1")//当前是降至券
                                    selectFullReduction("low")
                                else//当前是满减优惠券
                                    selectFullReduction("full")
                                selectCoupon(findCoupon)
                            } else {
                                if (fullCouponDiscount() != null)
                                    selectCoupon(fullCouponDiscount())
                                else
                                    showSelectCouponDialog() //点击优惠券要弹框 可用
                                selectFullReduction("full")
                            }
                            //当前是拼团课程和会员二选一
                            if (!pay.groupon)
                                selectVip(false)
                        }
                    } else {
                        // Without a full-reduction row, the remembered coupon is reapplied, or
                        // else the view model's default coupon; membership is dropped unless this
                        // is a group-buy course.
                        if (findCoupon != null) {
                            selectCoupon(findCoupon)
                        } else {
                            selectCoupon(mostCouponDiscount())
                        }
                        //当前是拼团课程和会员二选一
                        if (!pay.groupon)
                            selectVip(false)
                    }
                } else { //当前选择了优惠券 点击取消选择优惠券
                    // Cancelling the coupon restores whichever discount is still marked:
                    // group-buy, membership, or plain full reduction, else nothing. The final
                    // selectCoupon(null) runs in every case, so the count hint reads the list that
                    // matches the new full-reduction state.
                    if (pay.groupon && binding.vipDiscountSelectView.isSelected) {
                        selectGroupon(true)
                    } else {
                        if (!pay.groupon && binding.vipDiscountSelectView.isSelected) { //选择了会员
                            selectVip(true) //会员页面刷新
                            if (binding.layoutFullReductionDiscount.visibility == View.VISIBLE)
                                selectFullReduction("vip")
                        } else if (!pay.groupon && !binding.vipDiscountSelectView.isSelected && binding.fullReductionDiscountSelectView.isSelected) {//没有选择会员 满减选择了
                            selectVip(false)
                            selectFullReduction("full")
                            selectCoupon(null)
                        } else {
                            if (!pay.groupon)
                                selectVip(false, true)
                            else
                                selectGroupon(false)
                            if (binding.layoutFullReductionDiscount.visibility == View.VISIBLE)
                                selectFullReduction("")
                        }
                    }
                    selectCoupon(null)
                }
            } else {
                showSelectCouponDialog() //点击优惠券要弹框 不可用
            }
            updateTotalPrice()
        }

        // Tapping the coupon price text always goes to the picker, which itself does nothing while
        // an activity discount is selected.
        binding.couponPriceView.onClick {
            showSelectCouponDialog()
        }
        //选择活动优惠
        binding.vipDiscountLayout.onClick {
            // Deselecting group-buy also clears the coupon. Deselecting membership restores full
            // reduction with the remembered or first eligible coupon, or restores the coupon
            // alone, or clears everything. Selecting the row applies group-buy or membership and
            // drops the coupon; membership also drops full reduction, because neither stacks with
            // it.
            if (binding.vipDiscountSelectView.isSelected) {
                if (pay.groupon) {
                    selectGroupon(false)
                    selectCoupon(null)
                } else if (binding.fullReductionDiscountSelectView.isSelected && binding.couponSelectView.isSelected) {
                    selectVip(false)
                    if (findCoupon != null) {
                        //使用上一次的优惠券刷新页面
                        selectCoupon(findCoupon)
                    } else {
                        //使用满减可用优惠券刷新页面
                        selectCoupon(fullCouponDiscount())
                    }
                    //会员关闭  满减打开
                    selectFullReduction("full")
                } else {
                    if (!binding.fullReductionDiscountSelectView.isSelected && binding.couponSelectView.isSelected) {
                        selectVip(false) //会员关闭
                        selectFullReduction("coupon") //满减提示优惠券
                        if (findCoupon != null) {
                            //使用上一次的优惠券刷新页面
                            selectCoupon(findCoupon)
                        } else {
                            //使用默认优惠券刷新页面
                            selectCoupon(mostCouponDiscount())
                        }
                    } else {
                        //会员、满减、优惠券都取消选中
                        selectVip(false, true)
                        selectFullReduction("")
                        selectCoupon(null)
                    }
                }
            } else {
                if (pay.groupon) {
                    selectGroupon(true)
                    JDTrackButtonClick.track(this@JDCoursePayActivity, "点击拼团优惠")
                } else {
                    selectVip(true)
                    //会员与优惠券不共享
                    binding.couponSelectView.isSelected = false
                    if (binding.layoutFullReductionDiscount.visibility == View.VISIBLE) {
                        //会员与满减不共享
                        binding.fullReductionDiscountSelectView.isSelected = false
                        selectFullReduction("vip")
                    }
                    JDTrackButtonClick.track(this@JDCoursePayActivity, "点击会员优惠")
                }
                selectCoupon(null)
            }
            updateTotalPrice()
        }

        //选择vip
        binding.vipLayout.onClick {
            // The membership card row: turning it off also clears the full-reduction and coupon
            // selections, and turning it on applies the member price, removes the coupon and marks
            // full reduction as not stackable with membership.
            if (binding.vipSelectView.isSelected) {
                selectVip(false)
                if (binding.layoutFullReductionDiscount.visibility == View.VISIBLE) {
                    binding.fullReductionDiscountSelectView.isSelected = false
                }
                binding.couponSelectView.isSelected = false
                selectCoupon(null)
            } else {
                selectVip(true)
                //此时满减可能是关闭和打开两种状态
                selectCoupon(null)
                if (binding.layoutFullReductionDiscount.visibility == View.VISIBLE)
                    selectFullReduction("vip")
            }
            updateTotalPrice()
        }

        //开始支付
        binding.payView.onClick {
            // Purchase tracking sits in a try block so a tracking failure never blocks payment;
            // the tracked amount is maxPrice for flash sales and price otherwise.
            try {
                val productId = pay.productId ?: ""
                val amount = if (pay.flashSale) pay.maxPrice else pay.price
                QSTrackerClick.trackAppPurchase(
                    it,
                    "purchase_order",
                    productId,
                    "course",
                    amount.toString()
                )
                // A second purchase event is sent for the membership card when the card row is
                // visible and selected, using the member detail's discountPrice.
                if (binding.vipLayout.visibility == View.VISIBLE && binding.vipSelectView.isSelected) {
                    QSTrackerClick.trackAppPurchase(
                        it,
                        "purchase_order",
                        "1001",
                        "vip",
                        viewModel.memberDetail.discountPrice.toString()
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Both agreement checks return before pay(). The deposit agreement is checked when its
            // row is shown. The member agreement is checked too; selectVip shows that row only
            // when the card is selected and clears its tick on every call.
            if (binding.layoutDepositProtocol.visibility == View.VISIBLE && binding.imgCheckProtocol.isSelected.not()) {
                showToast("请阅读并勾选同意，否则无法支付")
                return@onClick
            }
            if (binding.layoutVipProtocol.visibility == View.VISIBLE && binding.imgCheckVipProtocol.isSelected.not()) {
                showToast("请点击同意会员服务协议")
                return@onClick
            }
            pay()
        }

        //刷新
        binding.statusView.onClick {
            refresh()
        }
        //定金支付
        if (!pay.depositType.isNullOrEmpty()) {
            // A deposit product hides the membership card and the top divider before
            // setDepositView lays out the deposit or tail-payment variant.
            binding.vipLayout.visibility = View.GONE
            binding.lineTop.visibility = View.GONE
            setDepositView(pay.depositType)
        }

        // Both member agreement labels get the underline paint flag added while their other flags
        // are kept.
        binding.textVipProtocol1.paint.flags = binding.textVipProtocol1.paint.flags or Paint.UNDERLINE_TEXT_FLAG
        binding.textVipProtocol2.paint.flags = binding.textVipProtocol2.paint.flags or Paint.UNDERLINE_TEXT_FLAG
        binding.imgCheckVipProtocol.onClick {
            binding.imgCheckVipProtocol.isSelected = !binding.imgCheckVipProtocol.isSelected
        }
        binding.textVipProtocol1.onClick {
            QSRouters.build(this@JDCoursePayActivity).navigation(JDNetwork.getWebURL("/landings/service_agreement_vip"))
        }
        binding.textVipProtocol2.onClick {
            QSRouters.build(this@JDCoursePayActivity).navigation(JDNetwork.getWebURL("/landings/apple_privacy"))
        }
        // The channel view calls back with each new selection, which replaces paySelectInfo and
        // updates the button label and the shown amount.
        binding.courseChannelView.onPayChannelChangedListener = {
            setPayPrice(it)
        }
    }

    private fun setPayPrice(selectInfo: JDSelectPayInfo) {
        paySelectInfo = selectInfo
        // The button shows the third-party channel's paymentName when the selected type involves a
        // third party. The amount shown is thirdAmount in that case, 0 for balance, card or
        // balance-plus-card, and totalPrice otherwise.
        binding.payView.text = if (selectInfo.payTypeContainThird()) {
            selectInfo.thirdChannel?.paymentName ?: "立即支付"
        } else {
            "立即支付"
        }
        val amount = if (selectInfo.payTypeContainThird()) {
            selectInfo.thirdAmount
        } else {
            if (selectInfo.payType == JDPayType.BALANCE || selectInfo.payType == JDPayType.CARD || selectInfo.payType == JDPayType.BALANCE_CARD) {
                0L
            } else {
                totalPrice
            }
        }
        binding.textAllPayPrice.text = FormatUtil.formatPrice(amount)
    }

    /**
     * Builds one of two layouts. "Deposit" is the first stage: it shows the deposit with its
     * deduction, a grey dot for the tail stage, and an agreement that must be ticked before
     * paying. Any other non-empty type is laid out as the tail payment, where full reduction is
     * counted only if its row is visible.
     */
    private fun setDepositView(type: String?) {
        if (type == "Deposit") {
            binding.layoutDeposit.visibility = View.VISIBLE
            binding.layoutAllPrice.visibility = View.GONE
            binding.vipDiscountLayout.visibility = View.GONE
            binding.layoutFullReductionDiscount.visibility = View.GONE
            binding.couponDiscountLayout.visibility = View.GONE
            binding.flashDiscountLayout.visibility = View.GONE
            binding.layoutCount.visibility = View.GONE
            binding.imgOvalPay2.setImageResource(R.drawable.jd_course_pay_icon_dot_grey)
            binding.textPayDeposit.text =
                "定金 ¥${FormatUtil.formatPrice(pay.deposit_amount)} (抵¥${FormatUtil.formatPrice(pay.deduct_amount)})"
            binding.textPayBalancePayment.text =
                "尾款 ¥${FormatUtil.formatPrice(pay.balance_amount)}"
            binding.textPayDeposit.alpha = 1f
            binding.textPayBalancePayment.typeface = Typeface.DEFAULT
            binding.textPayBalancePayment.setTextColor(Color.parseColor("#808080"))
            binding.textPayBalancePaymentTips.text = pay.join_balance_start_text
            binding.layoutDepositProtocol.visibility = View.VISIBLE
            binding.textCheckProtocol.text = setSpanColorStr(
                pay.deposit_text ?: "",
                pay.deposit_text_bolds ?: emptyList(),
                Color.parseColor("#5EA4D4")
            )
            // Tapping the agreement text opens deposit_link; the spans set by setSpanColorStr only
            // recolor the matched words.
            binding.textCheckProtocol.onClick {
                QSRouters.build(this@JDCoursePayActivity).navigation(pay.deposit_link)
            }
            binding.imgCheckProtocol.onClick {
                binding.imgCheckProtocol.isSelected = !binding.imgCheckProtocol.isSelected
            }
            binding.textAllUnit.text = "定金："
        } else {
            binding.layoutDeposit.visibility = View.VISIBLE
            binding.layoutAllPrice.visibility = View.GONE
            binding.vipDiscountLayout.visibility = View.GONE

            binding.couponDiscountLayout.visibility = View.GONE
            binding.flashDiscountLayout.visibility = View.GONE
            binding.imgOvalPay2.setImageResource(R.drawable.jd_course_pay_icon_dot_red)
            // In the tail stage, the count row appears only when full reduction is offered, and
            // updateTotalPrice runs at once so it shows balance_amount minus the saving.
            if (binding.layoutFullReductionDiscount.visibility == View.VISIBLE) {
                binding.layoutCount.visibility = View.VISIBLE
                updateTotalPrice()
            } else {
                binding.layoutCount.visibility = View.GONE
            }
            binding.textPayDeposit.text = "定金 ¥${FormatUtil.formatPrice(pay.deposit_amount)}"
            binding.textPayBalancePayment.text =
                "尾款 ¥${FormatUtil.formatPrice(pay.balance_amount)} (已抵扣¥${FormatUtil.formatPrice(pay.deduct_amount)})"
            binding.layoutDepositProtocol.visibility = View.GONE
            binding.textPayDeposit.alpha = 0.6f
            binding.imgOvalPay1.alpha = 0.6f
            binding.textPayBalancePayment.typeface = Typeface.DEFAULT_BOLD
            binding.textPayBalancePayment.setTextColor(Color.parseColor("#E54D4D"))
            binding.textPayBalancePaymentTips.text = pay.pay_balance_end_text

        }
    }

    /**
     * For each key, walks the text by cutting off everything up to the end of the previous match,
     * while offset maps positions back into content. For example, content "abcXabX" with key "ab"
     * gets spans [0,2) and then [4,6). Keys not found in content are skipped, and each key gets
     * its own spans.
     */
    private fun setSpanColorStr(
        content: String,
        keyStrs: List<String>,
        color: Int
    ): SpannableString {
        val spn = SpannableString(content)
        for (item in keyStrs) {
            if (content.contains(item)) {
                var temp = content
                var offset = 0
                while (temp.contains(item)) {
                    spn.setSpan(
                        object : ClickableSpan() {
                            // The span's onClick is empty; it exists only so updateDrawState can
                            // paint the matched text in the given color.
                            override fun onClick(widget: View) {
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                ds.color = color
                            }
                        },
                        offset + temp.indexOf(item),
                        offset + temp.indexOf(item) + item.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // offset must advance by the match position plus the key length before temp is
                    // cut, so the next match index stays relative to the full string.
                    offset += temp.indexOf(item) + item.length
                    temp = temp.substring(temp.indexOf(item) + item.length)
                }
            }
        }
        return spn
    }

    //选择优惠
    private fun showSelectCouponDialog() {
        // Returns at once while an activity discount, membership or group-buy, is selected. The
        // list shown is the full-reduction coupon set when full reduction is on, else the ordinary
        // set, with the current coupon preselected.
        if (binding.vipDiscountSelectView.isSelected) {
            return
        }
        val couponList =
            if (binding.fullReductionDiscountSelectView.isSelected) viewModel.fullCoupon else viewModel.coupon
        JDCommonCouponSelectDialog(
            this,
            couponList,
            pay.price,
            coupon,
            binding.couponTagView.visibility == View.VISIBLE
        ) {
            if (it != null) {
                // A type "1" coupon marks full reduction as not stackable and drops group-buy or
                // membership. Any other coupon drops them too, and turns full reduction on unless
                // the activity row was selected. In every case the chosen coupon is applied and
                // remembered in findCoupon.
                if (it.discountType == "1") {
                    if (binding.layoutFullReductionDiscount.visibility == View.VISIBLE) {
                        selectFullReduction("low")
                    }
                    if (pay.groupon) {
                        selectGroupon(false)
                    } else {
                        //关闭会员
                        selectVip(false)
                    }
                    LogUtils.e(Gson().toJson(it))
                    selectCoupon(it)
                    findCoupon = it
                } else {
                    if (binding.vipDiscountSelectView.isSelected) {
                        if (pay.groupon)
                            selectGroupon(false)
                        else
                            selectVip(false)
                        selectCoupon(it)
                        findCoupon = it
                    } else {
                        if (pay.groupon)
                            selectGroupon(false)
                        else
                            selectVip(false)
                        if (binding.layoutFullReductionDiscount.visibility == View.VISIBLE) {
                            selectFullReduction("full")
                        }
                        selectCoupon(it)
                        findCoupon = it
                    }
                }
                JDTrackButtonClick.track(this, "点击确认选择优惠券")
            } else {//点击不使用优惠券
                // Choosing no coupon restores the activity discount if its row is still selected,
                // or keeps full reduction on. findCoupon is cleared so that later toggles do not
                // bring the old coupon back.
                if (binding.vipDiscountSelectView.isSelected) {
                    if (pay.groupon)
                        selectGroupon(true)
                    else {
                        selectVip(true)
                        if (binding.layoutFullReductionDiscount.visibility == View.VISIBLE) {
                            selectFullReduction("vip")
                        }
                    }
                } else if (binding.fullReductionDiscountSelectView.isSelected) {
                    selectVip(false)
                    selectFullReduction("full")
                }
                findCoupon = it
                selectCoupon(it)
            }
            updateTotalPrice()
        }.show()
    }

    private fun registerLiveData() {
        // Each emission from detailLiveData wires a PageStatusStateCallback to statusView and a
        // PayDetailHandler bound to this activity.
        viewModel.detailLiveData.observe(this) {
            addCallback(PageStatusStateCallback(binding.statusView))
            onSuccess(PayDetailHandler(this@JDCoursePayActivity))
        }
    }


    private fun refresh() {
        //复课活动需传购买类型
        val productType = if (pay.restart) "course_repurchase" else "course"
        val amount = when (pay.depositType) {
            "Deposit" -> {
                pay.deposit_amount
            }
            "BalancePayment" -> {
                pay.balance_amount
            }
            else -> {
                pay.price
            }
        }

        viewModel.detail(
            pay.isMemberCourse(),
            productType,
            amount,
            pay.productId,
            pay.categoryId,
            pay.id,
            pay.flashSale,
            pay.fullReductionPrice
        )
    }


    //设置页面信息
    internal fun setPageInfo() {
        //咨询中心优惠
        if (pay.is_consult_discount) {
            // The consult discount excludes every other discount: all other discount rows are
            // hidden, the fixed consult_discount is shown, and the method returns after setting up
            // the channels.
            binding.couponDiscountLayout.visibility = View.GONE
            binding.vipDiscountLayout.visibility = View.GONE
            binding.vipLayout.visibility = View.GONE
            binding.flashDiscountLayout.visibility = View.GONE
            binding.layoutConsultDiscount.visibility = View.VISIBLE
            binding.textConsultDiscountContent.text = pay.consult_text ?: ""
            consultDiscount =  pay.consult_discount
            binding.textConsultDiscountPriceView.setDiscountText(
                true,
                "-¥${FormatUtil.formatPrice(consultDiscount)}"
            )
            setPaymentList()
            return
        }
        //闪购
        if (pay.flashSale) {
            // A flash sale shows only the saving maxPrice minus price, so 39900 and 29900 display
            // the formatted 10000, and the method returns the same way as the consult branch.
            binding.layoutConsultDiscount.visibility = View.GONE
            binding.couponDiscountLayout.visibility = View.GONE
            binding.vipDiscountLayout.visibility = View.GONE
            binding.vipLayout.visibility = View.GONE
            binding.flashDiscountLayout.visibility = View.VISIBLE
            binding.flashDiscountPriceView.text =
                "-¥${FormatUtil.formatPrice(pay.maxPrice - pay.price)}"
            setPaymentList()
            return
        }

        // The remaining path sets up group-buy or membership together with full reduction and
        // coupons; restart courses lose the coupon row.
        binding.layoutConsultDiscount.visibility = View.GONE
        binding.flashDiscountLayout.visibility = View.GONE

        //复课隐藏优惠券
        if (pay.restart) {
            binding.couponDiscountLayout.visibility = View.GONE
        }
        //拼团活动
        if (pay.groupon) {
            binding.vipLayout.visibility = View.GONE
            selectGroupon(true)
            selectCoupon(null)
        } else {
            // Membership is offered only for a member course whose openStatus is present, has
            // ifShow set and has an openStatus other than "0".
            val openStatus = viewModel.memberDetail.openStatus
            val isShowMember = pay.isMemberCourse()
                    && openStatus != null
                    && openStatus.ifShow
                    && openStatus.openStatus != "0"
            //不显示会员
            if (!isShowMember) {
                binding.vipLayout.visibility = View.GONE
                binding.vipDiscountLayout.visibility = View.GONE
                //有满减
                if (binding.layoutFullReductionDiscount.visibility == View.VISIBLE) {
                    if (fullCouponDiscount() != null) { //有满减可用优惠券
                        selectFullReduction("full")
                        selectCoupon(fullCouponDiscount())
                    } else {//无满减可用优惠券
                        selectFullReduction("full")
                        selectCoupon(null)
                    }
                } else {
                    //选择默认优惠券
                    selectCoupon(mostCouponDiscount())
                }
            } else {
                //未开通会员 显示会员卡
                if (!viewModel.member && !viewModel.oldBoyStatus) {
                    // Users who are neither members nor flagged by oldBoyStatus see the membership
                    // card unselected, with full reduction plus its first eligible coupon, or else
                    // the default coupon, preselected.
                    binding.vipLayout.visibility = View.VISIBLE
                    setVipCardInfo()

                    //满减
                    if (binding.layoutFullReductionDiscount.visibility == View.VISIBLE) {
                        selectVip(false)
                        if (fullCouponDiscount() != null) { //有满减可用优惠券
                            selectFullReduction("full")
                            selectCoupon(fullCouponDiscount())
                        } else {//无满减可用优惠券
                            selectFullReduction("full")
                            selectCoupon(null)
                        }
                    } else {
                        selectVip(false)
                        selectCoupon(viewModel.coupon.defaultCoupon)
                    }
                } else {
                    // Members and oldBoyStatus users do not see the card. When full reduction is
                    // offered, initBestDiscount picks whichever of full reduction and membership
                    // saves more; otherwise membership is applied directly.
                    binding.vipLayout.visibility = View.GONE
                    //满减
                    if (binding.layoutFullReductionDiscount.visibility == View.VISIBLE) {
                        //默认判断哪个更优惠
                        initBestDiscount()
                    } else {
                        selectVip(true)
                        selectCoupon(null)
                    }
                }
            }
        }
        // Every path through setPageInfo ends in setPaymentList, so the channel list and the price
        // always reflect the discounts chosen above.
        setPaymentList()
    }

    private fun setPaymentList() {
        // setData receives totalPrice as it stood before this call; updateTotalPrice then
        // recomputes it and passes the new value through changeAmount.
        binding.courseChannelView.setData(viewModel.paymentList, totalPrice)
        updateTotalPrice()
    }

    private fun initBestDiscount() {
        // Compares full reduction plus its first eligible coupon with the member saving; the first
        // must be strictly larger to win, so a tie picks membership. For example, 10000 + 2000 =
        // 12000 against 29900 - 24900 = 5000 selects full reduction.
        val full =
            fullReductionDiscountPrice + (fullCouponDiscount()?.deductibleAmount ?: 0L) //满减 + 满减可用优惠券
        val vip = memberDiscountPrice() //会员优惠
        mostCouponDiscount()
        if (full > vip) {
            selectVip(false)
            selectFullReduction("full")
            selectCoupon(fullCouponDiscount())
        } else {
            selectVip(true)
            selectFullReduction("vip")
            selectCoupon(null)
        }
    }

    private fun selectFullReduction(target: String) {
        // Only "full" leaves full reduction selected, showing fullReductionDiscountPrice. "vip"
        // and "low" deselect it with a not-stackable hint, and "coupon", "" or any other value
        // deselect it with an offers-available hint. selectCoupon(null) reads the selection this
        // sets, so callers run this first.
        when (target) {
            "full" -> {
                binding.fullReductionDiscountSelectView.isSelected = true
                binding.fullReductionDiscountPriceView.setDiscountText(
                    true,
                    "-¥${FormatUtil.formatPrice(fullReductionDiscountPrice)}"
                )
            }
            "coupon" -> {
                binding.fullReductionDiscountSelectView.isSelected = false
                binding.fullReductionDiscountPriceView.setDiscountText(true, "有可用优惠")
            }
            "vip" -> {
                binding.fullReductionDiscountSelectView.isSelected = false
                binding.fullReductionDiscountPriceView.setDiscountText(false, "与会员优惠不能叠加")
            }
            //降至券
            "low" -> {
                binding.fullReductionDiscountSelectView.isSelected = false
                binding.fullReductionDiscountPriceView.setDiscountText(
                    false, "满减与降至券不能叠加"
                )
            }
            else -> {
                binding.fullReductionDiscountSelectView.isSelected = false
                binding.fullReductionDiscountPriceView.setDiscountText(true, "有可用优惠")
            }
        }
    }

    /**
     * 满减可用优惠券
     * */
    private fun fullCouponDiscount(): JDCommonCouponItemData? {
        // Returns the first usable full-reduction coupon whose discountType is not "1", or null
        // when the list is null, empty or holds only type "1" coupons; the result is looked up
        // again on every call.
        val usableList = viewModel.fullCoupon.usableList
        if (usableList.isNullOrEmpty()) return null
        //第一张非降至券
        return usableList.find { it.discountType != "1" }
    }

    private fun mostCouponDiscount(): JDCommonCouponItemData? {
        //默认优惠券
        return viewModel.coupon.defaultCoupon
    }

    private fun memberDiscountPrice(): Long {
        // The member saving is list price minus member price, so 29900 and 24900 give 5000;
        // initBestDiscount compares this figure with the full-reduction saving.
        return pay.price - pay.memberPrice
    }

    private fun checkTipCouponFind() {
        val cardCoupon = viewModel.coupon.defaultCoupon //默认优惠券
        cardCoupon?.let {
            val priceTemp = pay.price - if (pay.groupon) pay.grouponPrice else pay.memberPrice
            val temp = if (it.deductibleAmount > pay.price) pay.price else it.deductibleAmount
            if (temp > priceTemp) {
                binding.couponPriceView.text = ""
                findCoupon = cardCoupon
            }
        }
    }

    private fun setVipCardInfo() {
        // Fills the membership card: predicted saving from openStatus.saveAmount, card price from
        // discountPrice, course saving as price minus memberPrice, and a rule link that opens
        // ruleAddress.
        val memberDetail = viewModel.memberDetail

        val openStatus = memberDetail.openStatus
        binding.vipPredictView.text = "预计可省¥${FormatUtil.formatPrice(openStatus?.saveAmount)}"
        binding.vipPriceView.text = "¥${FormatUtil.formatPrice(memberDetail.discountPrice)}"
        val discount = pay.price - pay.memberPrice
        binding.vipCardDiscountPriceView.text = FormatUtil.formatPrice(discount)
        binding.vipCardDesView.text = memberDetail.subtitle
        //规则
        binding.vipRuleView.onClick {
            QSRouters.build(this@JDCoursePayActivity).navigation(memberDetail.ruleAddress)
        }
    }

    //选择拼团
    private fun selectGroupon(boolean: Boolean) {
        // The activity row doubles as the group-buy row: the title is switched and the saving is
        // price minus grouponPrice. Every deselect also shows a toast about leaving the group buy,
        // so each caller that passes false triggers it.
        binding.vipDiscountSelectView.isSelected = boolean
        binding.vipDiscountTitleView.text = "拼团优惠"
        if (boolean) {
            val discount = pay.price - pay.grouponPrice
            binding.vipDiscountPriceView.setDiscountText(
                true,
                "-¥${FormatUtil.formatPrice(discount)}"
            )
        } else {
            binding.vipDiscountPriceView.setDiscountText(false, "活动与优惠券不能叠加")
            showToast("优惠券与活动优惠不同享，已退出拼团活动～")
        }
    }

    //选择vip
    private fun selectVip(boolean: Boolean, isAllUnSelect: Boolean? = false) {
        // Sets the activity row and the card row together, so membership state can be read from
        // either view. The coupon price arrow is hidden while membership is on. isAllUnSelect true
        // keeps the saving visible for members and oldBoyStatus users when all discounts were just
        // cleared; other users see a not-opened hint instead.
        binding.vipDiscountSelectView.isSelected = boolean
        binding.vipSelectView.isSelected = boolean

        val drawable = ContextCompat.getDrawable(this, R.drawable.jd_pay_arrow)
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight);
        if (boolean) {
            binding.couponPriceView.setCompoundDrawables(null, null, null, null)
        } else {
            binding.couponPriceView.setCompoundDrawables(null, null, drawable, null)
        }
        binding.vipDiscountTitleView.text = "会员优惠"
        val discount = pay.price - pay.memberPrice //会员优惠
        // The member agreement row shows only while the card is selected and visible, and its tick
        // is cleared on every call, so re-selecting membership requires agreeing again before
        // paying.
        binding.layoutVipProtocol.visibility =
            if (binding.vipSelectView.isSelected && binding.vipLayout.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        binding.imgCheckVipProtocol.isSelected = false
        if (boolean) {
            binding.vipDiscountPriceView.setDiscountText(true, "-¥${FormatUtil.formatPrice(discount)}")
        } else {
            //已开通会员
            if (viewModel.member) {
                if (isAllUnSelect == true) {
                    binding.vipDiscountPriceView.setDiscountText(
                        true,
                        "-¥${FormatUtil.formatPrice(discount)}"
                    )
                } else {
                    binding.vipDiscountPriceView.setDiscountText(false, "会员与其他优惠不能叠加")
                }
            } else if (viewModel.oldBoyStatus) {
                //老用户
                if (isAllUnSelect == true) {
                    binding.vipDiscountPriceView.setDiscountText(
                        true,
                        "-¥${FormatUtil.formatPrice(discount)}"
                    )
                } else {
                    binding.vipDiscountPriceView.setDiscountText(false, "会员与其他优惠不能叠加")
                }
            } else {
                binding.vipDiscountPriceView.setDiscountText(false, "暂未开通")
            }
        }
    }

    //选择优惠券 并显示可选的优惠券
    private fun selectCoupon(couponItem: JDCommonCouponItemData?) {
        // Stores the coupon used for pricing and for pay(). With null, the hint depends on earlier
        // state: the count comes from the full-reduction list when full reduction is selected, and
        // a selected activity row shows not-stackable text. Callers therefore set membership and
        // full reduction before calling this.
        coupon = couponItem

        if (couponItem != null) {
            binding.couponSelectView.isSelected = true
            binding.couponPriceView.setDiscountText(true, couponItem.showText())
        } else {
            binding.couponSelectView.isSelected = false
            val list =
                if (binding.fullReductionDiscountSelectView.isSelected) {
                    viewModel.fullCoupon.usableList
                } else
                    viewModel.coupon.usableList
            val size = list?.size ?: 0
            if (size == 0) {
                binding.couponPriceView.setDiscountText(false, "无可用优惠券")
            } else {
                if (pay.groupon && binding.vipDiscountSelectView.isSelected) {
                    binding.couponPriceView.setDiscountText(false, "与活动优惠不能叠加")
                } else if (!pay.groupon && binding.vipDiscountSelectView.isSelected) {
                    binding.couponPriceView.setDiscountText(false, "与会员优惠不能叠加")
                } else {
                    binding.couponPriceView.setDiscountText(true, "${size}张可用")
                }
            }
        }
    }


    /**
     * Two fixed styles: an active discount is red, bold and 14sp, and a hint is translucent grey,
     * regular and 11sp.
     */
    private fun TextView.setDiscountText(useColor: Boolean, text: String) {
        this.text = text
        if (useColor) {
            this.setTextColor(Color.parseColor("#E54D4D"))
            this.textSize = 14f
            this.typeface = Typeface.DEFAULT_BOLD
        } else {
            this.setTextColor(Color.parseColor("#B3999999"))
            this.textSize = 11f
            this.typeface = Typeface.DEFAULT
        }
    }

    //更新显示的价格数据
    private fun updateTotalPrice() {
        //当前课程价格
        var temp = 0L
        // Branches are checked in order and the first match wins: consult, coupon with full
        // reduction, tail payment, coupon alone, full reduction alone, activity, deposit. For
        // example, price 29900 with full reduction 10000 and a coupon deducting 2000 gives 17900.
        // A type "1" coupon with denomination 19900 sets the price to 19900 instead of
        // subtracting.
        for (item in productAdapter.data) {
            temp += item.price
        }
        if (binding.layoutConsultDiscount.visibility == View.VISIBLE) {
            temp -= consultDiscount
        } else if (binding.couponDiscountLayout.visibility == View.VISIBLE && binding.couponSelectView.isSelected && binding.fullReductionDiscountSelectView.isSelected) {
            temp -= fullReductionDiscountPrice
            temp -= (coupon?.deductibleAmount ?: 0)
        } else if (binding.layoutDeposit.visibility == View.VISIBLE && pay.depositType == "BalancePayment") {
            if (binding.layoutFullReductionDiscount.visibility == View.VISIBLE && binding.fullReductionDiscountSelectView.isSelected) {
                temp = pay.balance_amount
                temp -= fullReductionDiscountPrice
            } else {
                temp = pay.balance_amount
            }
        } else if (binding.couponDiscountLayout.visibility == View.VISIBLE && binding.couponSelectView.isSelected && !binding.fullReductionDiscountSelectView.isSelected) {// 显示优惠券并选择优惠券 显示满减未选择
            if (coupon?.discountType == "1") {//降至 券
                temp = (coupon?.denomination ?: 0).toLong()
            } else {
                temp -= (coupon?.deductibleAmount ?: 0)
            }
        } else if (binding.fullReductionDiscountSelectView.isSelected && !binding.couponSelectView.isSelected) {//选择满减
            temp -= fullReductionDiscountPrice
        } else if (binding.vipDiscountLayout.visibility == View.VISIBLE && binding.vipDiscountSelectView.isSelected) {//选择活动
            temp = if (pay.groupon) pay.grouponPrice else pay.memberPrice
        } else if (binding.layoutDeposit.visibility == View.VISIBLE && pay.depositType == "Deposit") {//选择定金支付
            temp = pay.deposit_amount
        }
        // totalPriceView shows the course price without the membership card fee, and shows 0 when
        // the result is negative. The card fee is added only to totalPrice, which is then clamped
        // at 0 as well.
        if (temp >= 0)
            binding.totalPriceView.text = FormatUtil.formatPrice(temp)
        else
            binding.totalPriceView.text = FormatUtil.formatPrice(0L)
        //选择会员
        if (binding.vipLayout.visibility == View.VISIBLE && binding.vipSelectView.isSelected) {
            temp += viewModel.memberDetail.discountPrice
        }
        //不小于0
        totalPrice = if (temp >= 0) temp else 0
        // The recomputed amount is pushed to the channel view, which can report a changed
        // selection back through setPayPrice.
        binding.courseChannelView.changeAmount(totalPrice)
    }

    //立即下单
    private fun pay() {
        // checkPayParams fills payType and payChannel from paySelectInfo; if either ends up null,
        // the method returns without placing an order or sending the click event.
        checkPayParams()
        val payType = this.payType ?: return
        val payChannel = this.payChannel ?: return
        val observer = object : JDObserver<JDOrder>() {
            // The loading dialog shown here is hidden in onFail, or later by status() or
            // onActivityResult once the order has been created.
            override fun onStart() {
                super.onStart()
                showLoadingDialog(R.string.jd_pay_paying)
            }

            override fun onSuccess(data: JDOrder?) {
                orderSuccess(data)
            }

            override fun onFail(error: Throwable) {
                hideLoadingDialog()
                // A JDResponseException with code 40041 offers to open the order list, and any
                // other failure only shows its message.
                if (error is JDResponseException && error.code == 40041) {
                    //已存在订单，提示去查看
                    showToOrderDialog(error.message)
                } else {
                    showToast(error.message)
                }
            }
        }

        // A group-buy with the activity row on, no coupon and no consult discount goes through
        // grouponOrder with the group ids and the card and instalment data, then returns early.
        if (pay.groupon && binding.vipDiscountSelectView.isSelected && !binding.couponSelectView.isSelected && binding.layoutConsultDiscount.visibility != View.VISIBLE) {
            vm.grouponOrder(
                payType, payChannel, pay.productId, pay.grouponId, pay.grouponGroupId,
                paySelectInfo.cardAmount.toString(), paySelectInfo.useCards, paySelectInfo.huabeiData?.fqNum,
                paySelectInfo.huabeiData?.totalPoundage, paySelectInfo.huabeiData?.periodPeriodAmount, utmMap, observer
            )
            JDTrackButtonClick.track(this, "点击支付按钮")
            return
        }
        // The membership card flag, the activity's memberSet and the coupon id are sent only when
        // their rows are both visible and selected; otherwise they go as false or null.
        val isMember = binding.vipLayout.visibility == View.VISIBLE && binding.vipSelectView.isSelected
        val memberRights =
            if (binding.vipDiscountLayout.visibility == View.VISIBLE && binding.vipDiscountSelectView.isSelected) {
                pay.memberSet
            } else {
                null
            }
        val couponId =
            if (binding.couponDiscountLayout.visibility == View.VISIBLE && binding.couponSelectView.isSelected) {
                this.coupon?.couponId
            } else {
                null
            }
        // couponScene is 1 only when full reduction is off and neither the deposit nor the consult
        // layout is shown, and 2 otherwise.
        val couponScene =
            if (!binding.fullReductionDiscountSelectView.isSelected && binding.layoutDeposit.visibility != View.VISIBLE && binding.layoutConsultDiscount.visibility != View.VISIBLE) 1 else 2
        // First match wins: full reduction 1, membership without group-buy 2, the deposit stage 4,
        // consult 5, else 0.
        val utmSource =
            if (binding.layoutFullReductionDiscount.visibility == View.VISIBLE && binding.fullReductionDiscountSelectView.isSelected) 1
            else if (binding.vipDiscountSelectView.isSelected && !pay.groupon) 2
            else if (binding.layoutDeposit.visibility == View.VISIBLE && pay.depositType == "Deposit") 4
            else if (binding.layoutConsultDiscount.visibility == View.VISIBLE) 5
            else 0
        val isTailPayment =
            binding.layoutDeposit.visibility == View.VISIBLE && pay.depositType == "BalancePayment"
        vm.order(
            payType, payChannel, pay.productId, pay.specificationId,
            couponId, isMember, memberRights, pay.flashSale, pay.flashId, isTailPayment, utmMap,
            couponScene, utmSource, paySelectInfo.cardAmount.toString(), paySelectInfo.useCards, paySelectInfo.huabeiData?.fqNum,
            paySelectInfo.huabeiData?.totalPoundage, paySelectInfo.huabeiData?.periodPeriodAmount, observer
        )
        JDTrackButtonClick.track(this, "点击支付按钮")
    }

    //已存在订单提示
    private fun showToOrderDialog(msg: String?) {
        // The dialog cannot be cancelled by tapping outside it; confirming leaves for the order
        // list and finishes this page, and the negative button only closes the dialog.
        AlertDialog.Builder(this)
            .setCancelable(false)
            .setTitle("提示")
            .setMessage(msg)
            .setPositiveButton("去查看") { _, _ ->
                payErrorJump()
            }
            .setNegativeButton("取消", null).show()
    }

    //根据选择的支付方式确定支付类型和渠道
    private fun checkPayParams() {
        // payType is the selected type's courseType. The channel is "energy_card" for card,
        // "balance" for balance or balance-plus-card, and otherwise the third-party payForChannel
        // matched through JDCoursePayChannel.matchKey, which gets "" when there is no third-party
        // channel.
        payType = paySelectInfo.payType.courseType
        payChannel = when (paySelectInfo.payType.label) {
            JDPayType.CARD.label -> {
                "energy_card"
            }
            JDPayType.BALANCE.label, JDPayType.BALANCE_CARD.label -> {
                "balance"
            }
            else -> {
                JDCoursePayChannel.matchKey(paySelectInfo.thirdChannel?.payForChannel ?: "")
            }
        }
    }

    private fun orderSuccess(data: JDOrder?) {
        orderId = data?.order_id ?: ""
        courseOrderId = data?.course_order_id ?: ""
        val payData = data?.getPayData()
        // A blank charge payload skips Pingpp and goes straight to the status check; otherwise
        // Pingpp takes over and its result arrives in onActivityResult. Payment tracking is sent
        // in both cases.
        if (payData.isNullOrBlank()) {
            status()
        } else {
            Pingpp.createPayment(this, payData)
        }
        trackPayment()
    }

    private fun trackPayment() {
        // Any exception, including one from reading totalPriceView's formatted text as a Long,
        // ends tracking silently without affecting the payment flow.
        try {
            val price = if (pay.flashSale) pay.maxPrice.toString() else pay.price.toString()
            val discountPrice = viewModel.memberDetail.discountPrice.toString()
            val exemptionAmount = binding.totalPriceView.text.toString().toLong() * 100
            val exemptionTotalAmount = viewModel.memberDetail.discountPrice
            val couponAmount = exemptionAmount.toString()
            val memberPrice = viewModel.memberDetail.discountPrice.toString()
            val paymentChannel = when {
                payType == "balance" -> {
                    "3001"
                }
                paySelectInfo.thirdAmount != 0L -> {
                    paySelectInfo.thirdChannel?.payForChannel ?: ""
                }
                else -> ""
            }
            val paymentAmount: String
            var memberPaymentAmount = "0"
            // Card payments and a non-positive balanceAmount track 0. The "3001" channel tracks
            // needTipPrice, with the member fee recorded separately. Other channels track
            // needTipPrice minus the course amount, split with the member fee when the card is
            // bought.
            paymentAmount = if (payType == "energy_card" || paySelectInfo.balanceAmount <= 0) {
                "0"
            } else {
                if (paymentChannel == "3001") {
                    memberPaymentAmount = exemptionTotalAmount.toString()
                    needTipPrice.toString()
                } else {
                    if (binding.vipLayout.visibility == View.VISIBLE && binding.vipSelectView.isSelected) {
                        //第三方支付金额
                        val otherPayFullReductionAmount =
                            abs(needTipPrice - exemptionTotalAmount - exemptionAmount).toDouble()
                        //会员部分按比例向下取整
                        val memberPart = floor(
                            abs(exemptionTotalAmount.toDouble() / (exemptionAmount + exemptionTotalAmount) * otherPayFullReductionAmount)
                        )
                        memberPaymentAmount = memberPart.toLong().toString()
                        abs(otherPayFullReductionAmount - memberPart).toLong().toString()
                    } else {
                        abs(needTipPrice - exemptionAmount).toString()
                    }

                }
            }
            QSTrackerClick.trackAppPayment(
                binding.payView,
                "payment",
                pay.productId ?: "",
                "course",
                price,
                couponAmount,
                paymentAmount,
                paymentChannel,
                orderId
            )
            // The membership card purchase gets its own payment event, carrying the member
            // detail's discountPrice as both price and coupon fields.
            if (binding.vipLayout.visibility == View.VISIBLE && binding.vipSelectView.isSelected) {
                QSTrackerClick.trackAppPayment(
                    binding.payView,
                    "payment",
                    "1001",
                    "vip",
                    discountPrice,
                    memberPrice,
                    memberPaymentAmount,
                    paymentChannel,
                    orderId
                )
            }
        } catch (e: Exception) {
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for Pingpp.REQUEST_CODE_PAYMENT with RESULT_OK are handled. "success" still
        // goes through status(), so the order status returned by the server decides. Every other
        // outcome hides the loading dialog, shows a toast and leaves for the order list.
        if (resultCode == Activity.RESULT_OK && requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            when (data?.extras?.getString("pay_result") ?: "") {
                "success" -> status()
                "fail" -> {
                    hideLoadingDialog()
                    showToast(R.string.jd_pay_fail)
                    payErrorJump()
                }
                "cancel" -> {
                    hideLoadingDialog()
                    showToast(R.string.jd_pay_cancel)
                    payErrorJump()
                }
                else -> {
                    hideLoadingDialog()
                    showToast(data?.extras?.getString("error_msg"))
                    payErrorJump()
                }
            }
        }
    }

    private fun status() {
        // Queries orderId, which orderSuccess set; only a non-null order with paid set counts as
        // success, and everything else leaves for the order list.
        vm.status(orderId, object : JDObserver<JDOrder>() {
            override fun onSuccess(data: JDOrder?) {
                hideLoadingDialog()
                if (data != null && data.paid) {
                    paySuccess()
                } else {
                    showToast(R.string.jd_pay_fail)
                    payErrorJump()
                }
            }

            override fun onFail(error: Throwable) {
                hideLoadingDialog()
                showToast(error.message ?: StringUtils.getString(R.string.jd_pay_fail))
                payErrorJump()
            }
        })
    }

    private fun paySuccess() {
        showToast(R.string.jd_pay_success)
        // Orders started from "flashButton" open the course learning web page and finish. Others
        // open JDCoursePayResultActivity with courseOrderId and dismiss this page. Success is
        // tracked afterwards, with a second event when the membership card was bought.
        if (pay.from == "flashButton") {
            QSRouters.build(this).navigation(JDNetwork.getWebURL("/learns/" + pay.id))
            finish()
        } else {
            val intent = Intent()
            JDCoursePayResultActivity.start(this, pay.id, courseOrderId)
            dismiss(intent)
        }
        QSTrackerClick.trackAppPaySuccess(
            binding.payView,
            "pay_success",
            pay.productId ?: "",
            "course"
        )
        if (binding.vipLayout.visibility == View.VISIBLE && binding.vipSelectView.isSelected) {
            QSTrackerClick.trackAppPaySuccess(binding.payView, "pay_success", "1001", "vip")
        }
    }

    //支付失败
    private fun payErrorJump() {
        // Every failed, cancelled or unconfirmed payment ends here, opening the user's order list
        // and closing the checkout.
        this@JDCoursePayActivity.navigation("/users/order")
        finish()
    }


    @Throws(JSONException::class)
    override fun getSensorsTrackProperties(): JSONObject {
        // Extends the default tracking properties with content_id set to the course id; the page
        // url below embeds the same id.
        val data = super<QSScreenAutoTrackerDefault2>.getSensorsTrackProperties()
        data.put("content_id", pay.id)
        return data
    }

    override fun getTrackPageUrl(): String = "/learns/${pay.id}/payment"
    override fun getTrackPageId(): String = "course_pay"
    override fun getTrackPageItemType(): String = "pay"
    override fun getTrackPageName(): String = "课程支付页"
    override fun isEnableSkin(): Boolean = true
}
