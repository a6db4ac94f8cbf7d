/*
 * Renders the renewal order confirmation screen and builds the order the user submits. The screen
 * shares JDPlatformCounselingVM with its activity, and that view model holds the confirm data, the
 * coupon data and the chosen coupon. Loaded confirm data fills the adapter and then leads to a
 * coupon load or straight to the amount calculation. A coupon result passes through
 * onSelectCouponChanged, which writes it back to the view model and recomputes the payable amount.
 * Tapping pay checks the selected times, may open a pay channel sheet, and ends in createOrder,
 * which hands a JDCounselingNewCreateInfo to vm.recordCreate.
 */
package com.valneno.module.consult.appointment.platform.page.renew

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.NetworkUtils
import com.valneno.module.common.coupon.model.JDCommonCouponItemData
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.appointment.platform.JDPlatformCounselingVM
import com.valneno.module.consult.appointment.platform.coupon.JDConsultCouponSelectDialog
import com.valneno.module.consult.appointment.platform.model.JDCounselingNewCreateInfo
import com.valneno.module.consult.appointment.platform.model.JDCounselingRenewConfirmData
import com.valneno.module.consult.pay.JDConsultPayChannelVM
import com.valneno.module.consult.pay.JDPlatformConsultPayChannelSheet
import com.valneno.module.consult.pay.entity.JDSelectPayInfo
import com.valneno.module.msg.im.JDIMHelper
import com.valneno.smileback.app.JDRouterHelper
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.databinding.FragmentPlatformCounselingRenewConfirmBinding
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.showToast
import com.open.qskit.mvvm.common.UiLoadingStateCallback
import com.open.qskit.mvvm.common.UiStatusStateCallback
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2

/**
 * 续约确认下单页面
 */
class JDPlatformCounselingRenewConfirmFragment : JDBaseFragment(), QSScreenAutoTrackerDefault2 {

  /**
   * The binding is created lazily on first access, so it must not be touched before the view
   * exists.
   */
  private val binding by lazyCreateBinding<FragmentPlatformCounselingRenewConfirmBinding>()

  //咨询流程VM
  private val vm: JDPlatformCounselingVM by activityViewModels()

  //支付方式选择
  private val paymentVM by viewModels<JDConsultPayChannelVM>()

  /**
   * The list items keep references to the view model's confirm data, so edits made here to that
   * data show up after notify calls without a new submitList.
   */
  private val adapter by lazy { JDPlatformCounselingRenewConfirmAdapter() }

  /**
   * The helper is built eagerly from the fragment, and every click handler below sends a button
   * event and a self-action event with the same key.
   */
  private val trackHelper = JDConsultTrackHelper(this)

  /**
   * The click wiring runs before the LiveData observers, so the adapter and its listener are in
   * place when the first confirm data arrives.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val typeface = Typeface.createFromAsset(view.context.assets, "font/D-DIN-Bold.ttf")
    binding.tvPayAmount.typeface = typeface
    binding.tvPayAmountCurrency.typeface = typeface

    bindViewClick()
    bindLiveData()
  }

  override fun hasTopBar() = false

  /**
   * The tracking URL embeds the expert id the shared view model holds.
   */
  override fun getTrackPageUrl() = "/counselings/new/${vm.expertId}"

  override fun getTrackPageId() = "renew_consult_order"

  override fun getTrackPageItemType() = "consult"

  override fun getTrackPageName() = "续约下单"


  /**
   * The pay button label depends only on isMonthly, and it is set once per view creation.
   */
  private fun bindViewClick() {

    if (vm.isMonthly) {
      binding.btnPay.text = "确认续约"
    } else {
      binding.btnPay.text = "支付"
    }

    binding.rvItems.adapter = adapter
    adapter.listener = object : JDPlatformCounselingRenewConfirmAdapter.OnClickListener {
      override fun onClickContactExpert(view: View, entity: JDCounselingRenewConfirmData.JDCounselingRenewMultiEntity) {

        trackHelper.trackButtonClick("contact_counselor")
        trackHelper.trackSelfActionClick(view, null, null, "contact_counselor")

        // The chat opens only when the entity has an expert with a non-null id; otherwise the tap
        // is only tracked.
        entity.expert?.id?.let { expertId ->
          JDIMHelper.startC2CChat(view.context, true, expertId)
        }
      }

      override fun onClickSelectCoupon(view: View) {
        selectCoupon(view)

        trackHelper.trackButtonClick("select_coupon")
        trackHelper.trackSelfActionClick(view, null, null, "select_coupon")
      }

      override fun onClickShowAllTimes(view: View) {
        // The returned LiveData is observed with the fragment as owner, and only success refreshes
        // the whole list.
        vm.showAllRenewTimes().observe(this@JDPlatformCounselingRenewConfirmFragment) {
          onSuccess {
            adapter.notifyDataSetChanged()
          }
        }

        trackHelper.trackButtonClick("more_time")
        trackHelper.trackSelfActionClick(view, null, null, "more_time")
      }

      // Toggles one interval in the shared selectTimes list. A selected time is always removed,
      // but a new one is added only while canSelectMore was true before the tap. For example, at
      // the limit, tapping an unselected time changes nothing. Tapping a selected one removes it
      // and turns canSelectMore back to true.
      override fun onClickIntervalSelect(view: View, entity: JDCounselingRenewConfirmData.JDCounselingRenewMultiEntity, position: Int) {
        val data = vm.renewConfirmLiveData.value ?: return
        val selectTimes = data.selectTimes ?: return

        entity.intervalTime?.let { intervalTime ->
          val preCanSelectMore = data.canSelectMore()

          if (selectTimes.contains(intervalTime)) {
            //取消选择
            selectTimes.remove(intervalTime)
          } else if (preCanSelectMore) {//可继续选择
            selectTimes.add(intervalTime)
          }

          // canSelectMore is computed again after the change so the adapter knows whether
          // unselected items may still be tapped.
          adapter.canSelectMore = data.canSelectMore()

          // Keeps the selection in start-time order whatever order the user tapped, so later steps
          // see the times chronologically.
          if (selectTimes.size > 1) {
            selectTimes.sortBy { time -> time.started_at }
          }

          // When the limit state flips, every unselected row changes how it looks, so the whole
          // list redraws; otherwise only the tapped row changes.
          if (adapter.canSelectMore != preCanSelectMore) {
            //数量限制状态逆转需要刷新全列表
            adapter.notifyDataSetChanged()
          } else {
            adapter.notifyItemChanged(position)
          }

          // The selection changed, so the coupon or amount logic runs again.
          judgeRefreshCoupon()
        }
        // This runs even when the entity has no interval, so the button look stays in step with
        // the data.
        judgePayBtnStatus()
      }
    }

    binding.layoutCustomService.onClick {
      trackHelper.trackButtonClick("customer_service")
      trackHelper.trackSelfActionClick(it, null, null, "customer_service")
      JDRouterHelper.startCustomer(it.context)
    }

    binding.btnPay.onClick {

      onClickPay(it)
    }

    // Tapping the status view, for example after an error, reloads the confirm data.
    binding.renewConfirmStatusView.onClick {
      vm.loadDataForRenewConfirm()
    }
  }

  /**
   * Both observers use viewLifecycleOwner, so they stop when the view is destroyed and are added
   * again when it is recreated.
   */
  private fun bindLiveData() {
    vm.renewConfirmLiveData.observe(viewLifecycleOwner) {
      // The status callback drives the loading, error and content states of
      // renewConfirmStatusView.
      addCallback(UiStatusStateCallback(binding.renewConfirmStatusView))//页面状态
      onSuccess { confirmData ->

        binding.layoutCustomService.visibility = if (confirmData?.reserved == true) View.GONE else View.VISIBLE

        // The adapter gets the same list reference the click handler changes in place.
        adapter.selectTimes = confirmData?.selectTimes
        adapter.canSelectMore = confirmData?.canSelectMore() == true
        adapter.submitList(confirmData?.list)
        judgeRefreshCoupon()
        judgePayBtnStatus()
      }
    }
    // A failed coupon load clears the coupon, so the amount is shown without a discount rather
    // than left stale.
    vm.renewConfirmCouponLiveData.observe(viewLifecycleOwner) {
      onSuccess {
        onSelectCouponChanged(it?.defaultCoupon)
      }
      onFail {
        onSelectCouponChanged(null)
      }
    }
  }

  /**
   * Monthly and enterprise orders use no coupons, so the amount is computed directly; other orders
   * load coupons first.
   */
  private fun judgeRefreshCoupon() {
    val payForEnterprise = vm.renewConfirmLiveData.value?.payInfo?.isEnterprisePay == true
    if (vm.isMonthly || payForEnterprise) {
      countAmountAfterCoupon()
    } else {
      vm.loadRenewConfirmCouponData()
    }
  }

  /**
   * Does nothing until coupon data has loaded. The dialog gets the expert's unit price, or 0 when
   * it is missing, together with the current choice.
   */
  private fun selectCoupon(view: View) {
    val couponData = vm.renewConfirmCouponLiveData.value ?: return
    JDConsultCouponSelectDialog(
      view.context,
      couponData,
      vm.renewConfirmLiveData.value?.newData?.expert?.counseling_price ?: 0,
      vm.selectCoupon,
      true
    ) { selectCoupon -> onSelectCouponChanged(selectCoupon) }.show()
  }

  /**
   * The coupon is stored in the view model first, so it is kept even if the confirm data is
   * missing or empty. Only the first item of type "coupon" is updated.
   */
  private fun onSelectCouponChanged(selectCoupon: JDCommonCouponItemData?) {
    vm.selectCoupon = selectCoupon

    val data = vm.renewConfirmLiveData.value ?: return
    val list = data.list

    if (list.isNullOrEmpty()) {
      return
    }

    var index = -1

    for ((i, item) in list.withIndex()) {
      if (item.type != "coupon") {
        continue
      }
      index = i
      item.selectCoupon = selectCoupon
      // It is marked best only when it equals the first entry of the usable list.
      item.isBestCoupon = selectCoupon != null && vm.renewConfirmCouponLiveData.value?.usableList?.indexOf(selectCoupon) == 0
      item.couponsSize = vm.renewConfirmCouponLiveData.value?.usableList?.size
      break
    }

    if (index >= 0) adapter.notifyItemChanged(index)

    countAmountAfterCoupon()
  }

  /**
   * Sets the payable amount and discount line from the view model's current state, and it never
   * starts a request.
   */
  private fun countAmountAfterCoupon() {
    val data = vm.renewConfirmLiveData.value

    if (data?.payInfo?.isEnterprisePay == true) {
      binding.tvDiscountInfo.visibility = View.VISIBLE
      binding.tvPayAmount.text = "0"
      val discountSpannable = SpannableStringBuilder("当前剩余免费额度")
      val quota = data?.payInfo?.quota ?: 0
      discountSpannable.append(quota.toString()).append("次")
      // Index 8 is the length of the prefix, and length − 1 leaves out the final unit character,
      // so only the number is red. For example, quota 3 gives a text of length 10 and a span of 8
      // to 9.
      discountSpannable.setSpan(ForegroundColorSpan(Color.parseColor("#FFE54D4D")), 8, discountSpannable.length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
      binding.tvDiscountInfo.text = discountSpannable
    } else {
      val coupon = vm.selectCoupon
      val orderPrice = vm.getRenewNeedPayPrice()//订单价格

      // The discount is worked out from the expert's unit price, not the order total. For example,
      // with orderPrice 30000 and a coupon giving 5000, the screen shows 25000.
      val discountCut = if (orderPrice <= 0) {
        0L//0元订单不享受优惠
      } else {
        val originPrice = data?.newData?.expert?.counseling_price ?: 0L//专家单价
        coupon?.getDiscountAmount(originPrice) ?: 0L
      }

      if (coupon == null) {
        binding.tvDiscountInfo.visibility = View.GONE
      } else {
        binding.tvDiscountInfo.visibility = View.VISIBLE
        val discountSpannable = SpannableStringBuilder("已优惠 ¥")
        // discountType "1" shows the computed cut; any other type shows the coupon's face value.
        if (coupon.discountType == "1") {//显示优惠的金额
          discountSpannable.append(FormatUtil.formatPrice(discountCut))
        } else {//显示优惠券的面额
          discountSpannable.append(FormatUtil.formatPrice(coupon.denomination))
        }
        // The span starts after the first three characters, so the space, the currency sign and
        // the amount are colored.
        discountSpannable.setSpan(ForegroundColorSpan(Color.parseColor("#FFE54D4D")), 3, discountSpannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvDiscountInfo.text = discountSpannable
      }
      binding.tvPayAmount.text = FormatUtil.formatPrice(orderPrice - discountCut)
    }
  }

  /**
   * Only changes the button's look: bright when pay may proceed, dimmed with 0x66 alpha otherwise.
   * A reserved order needs at least one selected time, while no data or a non-reserved order
   * counts as ready. onClickPay does its own check.
   */
  private fun judgePayBtnStatus() {

    val reserveStatus = vm.renewConfirmLiveData.value?.let { confirm ->
      if (confirm.reserved) {//预约模式,需要选时间才能点击支付
        confirm.selectTimes?.let { it.size > 0 } ?: false
      } else {
        true
      }
    } ?: true
    if (reserveStatus) {
      binding.btnPay.setSkinBackgroundColor(0xFF171D33, 0xFFF5B9BE)
      binding.btnPay.setSkinTextColor(0xFFFAFAFA, 0xFF191919)
    } else {
      binding.btnPay.setSkinBackgroundColor(0x66171D33, 0x66F5B9BE)
      binding.btnPay.setSkinTextColor(0x66FAFAFA, 0x66191919)
    }
  }

  /**
   * Returns before tracking when no times are chosen. Reserved orders need selectTimes, and other
   * orders need timeData.renewSelectTimes.
   */
  private fun onClickPay(view: View) {
    val data = vm.renewConfirmLiveData.value ?: return

    //无预约时间不允许支付
    when {
      data.reserved && data.selectTimes.isNullOrEmpty() -> return
      !data.reserved && data.timeData?.renewSelectTimes.isNullOrEmpty() -> return
    }

    if (vm.isMonthly || data.payInfo?.isEnterprisePay == true) {
      //月结或企业支付,无需选择支付渠道
      createOrder(0, null)
    } else {
      //总需支付额度
      val orderPayPrice = vm.getRenewNeedPayPrice()

      //优惠金额
      var discountCut = 0L

      //渠道支付金额
      var paidPrice = 0L
      // If the order price is 0 or less, paidPrice stays 0 and the order is created without a
      // channel.
      if (orderPayPrice > 0) {
        val originPrice = data.newData?.expert?.counseling_price ?: 0L//专家单价
        val coupon = vm.selectCoupon
        discountCut = coupon?.getDiscountAmount(originPrice) ?: 0L
        paidPrice = orderPayPrice - discountCut
      }

      //大于0需要拉渠道支付
      if (paidPrice > 0) {
        // Channels are requested with the pre-discount total, while the sheet shows the paid
        // amount and the discount. For example, a total of 30000 with a 5000 discount shows 25000,
        // and createOrder still gets 30000.
        paymentVM.loadPayChannelAndCardData("counseling", "consult", orderPayPrice)
          .observe(this) {
            // Shows a loading state while the channel and card data load.
            addCallback(UiLoadingStateCallback())
            onSuccess {

              JDPlatformConsultPayChannelSheet(view.context, paidPrice, discountCut, it) { payInfo, bottomSheet ->
                createOrder(orderPayPrice, payInfo)
                // The order is created before the sheet closes, and the chosen pay info goes with
                // it.
                bottomSheet.dismiss()
              }.show()
            }
            onFail {
              showToast(it.message)
            }
          }
      } else {//优惠抵扣后不大于0,直接创建订单
        // The discount covers the whole price, so no channel is needed, though the full total is
        // still passed on.
        createOrder(orderPayPrice, null)
      }
    }

    trackHelper.trackButtonClick("pay_button")
    trackHelper.trackSelfActionClick(view, null, null, "pay_button")
  }

  /**
   * Returns silently if the confirm data or expert is missing. The coupon cut is computed again
   * here the same way as in onClickPay, so both agree.
   */
  private fun createOrder(totalPrice: Long, payInfo: JDSelectPayInfo?) {
    val data = vm.renewConfirmLiveData.value ?: return
    val expert = data.newData?.expert ?: return

    val selectCoupon = vm.selectCoupon
    val selectedTimes = ArrayList<JDCounselingNewCreateInfo.TimeInfo>()

    val counselingType = expert.counseling_type

    // Reserved orders send the user's picks; other orders send the times the data itself lists for
    // renewal.
    val timeList = if (data.reserved) data.selectTimes else data.timeData?.renewSelectTimes
    timeList?.forEach { interval ->
      val timeType = if (data.reserved) {
        // type_id 0 takes the expert's counseling type, 2 maps to "video" and any other value to
        // "direct". Non-reserved times carry no type.
        when (interval.type_id) {
          0 -> counselingType
          2 -> "video"
          else -> "direct"
        }
      } else {
        null
      }
      selectedTimes.add(
        JDCounselingNewCreateInfo.TimeInfo(
          id = interval.id,
          started_at = interval.started_at,
          ended_at = interval.ended_at,
          counselings_type = counselingType,
          counseling_price = expert.counseling_price,
          type = timeType
        )
      )
    }

    // A first paid counseling gets the "priority_counseling" process type; otherwise the field is
    // null.
    val counselingInfo = JDCounselingNewCreateInfo.CounselingInfo(
      expert_id = expert.id,
      expert_avatar = expert.avatar,
      user_avatar = JDUserHelper.get.user()?.avatar,
      expert_name = expert.realname,
      expert_title = expert.title,
      counseling_type = counselingType,
      counseling_price = expert.counseling_price,
      process_type = if (data.newData?.first_pay_counseling == true) "priority_counseling" else null,
      times = selectedTimes,
      coordination_text = null,
      coordination_type = null,
      form = null,
      base_form = null
    )

    val payForAction = vm.isMonthly
    // This is false for monthly or enterprise orders. All amounts are then 0, and channelNo
    // carries the enterprise channelId only for enterprise pay.
    val priceNotZero = !payForAction && data.payInfo?.isEnterprisePay != true
    val payChannel: String?
    val balanceAmount: Long
    val thirdAmount: Long
    val couponAmount: Long
    val orderPrice: Long
    if (priceNotZero) {
      payChannel = null
      balanceAmount = payInfo?.balanceAmount ?: 0
      thirdAmount = payInfo?.thirdAmount ?: 0
      val originPrice = data.newData?.expert?.counseling_price ?: 0//专家单价
      couponAmount = selectCoupon?.getDiscountAmount(originPrice) ?: 0
      // The order price excludes the coupon. For example, a total of 30000 with a 5000 coupon
      // gives 25000, which also appears in the title.
      orderPrice = totalPrice - couponAmount
    } else {
      payChannel = if (data.payInfo?.isEnterprisePay == true) {
        data.payInfo?.channelId
      } else {
        null
      }
      balanceAmount = 0
      thirdAmount = 0
      couponAmount = 0
      orderPrice = 0
    }

    // use_balance is true only when some balance is used. The title says single booking for one time or
    // none and batch for more. The utm* fields repeat the link* values.
    val orderInfo = JDCounselingNewCreateInfo.OrderInfo(
      use_balance = balanceAmount > 0,
      title = if (payForAction) {//月结
        "${expert.realname} ${
          when (counselingType) {
            "video" -> "视频咨询"
            else -> "面对面咨询"
          }
        } ${if (selectedTimes.size <= 1) "单次预约" else "批量预约"}  月结代付"
      } else {//非月结
        "${expert.realname} ${
          when (counselingType) {
            "video" -> "视频咨询"
            else -> "面对面咨询"
          }
        } ${if (selectedTimes.size <= 1) "单次预约" else "批量预约"}  ￥${FormatUtil.formatPrice(orderPrice)}"
      },
      balance_amount = balanceAmount,
      balance_channle = "3001",
      coupon_id = selectCoupon?.couponId,
      used_coupon_amount = couponAmount,
      thir_amount = thirdAmount,
      third_channel = payInfo?.thirdChannel?.payForChannel,
      channel = payInfo?.thirdChannel?.payForChannel,
      clientIp = NetworkUtils.getIPAddress(true),
      clientType = "Android",
      channelNo = payChannel,
      cardDetail = payInfo?.useCards,
      cardAmt = payInfo?.cardAmount ?: 0,
      jdxl_utm_source = vm.jdxlUtmSource,
      jdxl_utm_medium = vm.jdxlUtmMedium,
      jdxl_utm_content = vm.jdxlUtmContent,
      jdxl_utm_campaign = vm.jdxlUtmCampaign,
      jdxl_utm_term = vm.jdxlUtmTerm,
      utmSource = vm.linkUtmSource,
      utmMedium = vm.linkUtmMedium,
      utmContent = vm.linkUtmContent,
      utmCampaign = vm.linkUtmCampaign,
      utmTerm = vm.linkUtmTerm,
      utm_source = vm.linkUtmSource,
      utm_medium = vm.linkUtmMedium,
      utm_content = vm.linkUtmContent,
      utm_campaign = vm.linkUtmCampaign,
      utm_term = vm.linkUtmTerm
    )

    val createInfo = JDCounselingNewCreateInfo(counselingInfo, orderInfo)
    // The view model receives the finished request; this fragment does no more with it.
    vm.recordCreate(createInfo)
  }
}
