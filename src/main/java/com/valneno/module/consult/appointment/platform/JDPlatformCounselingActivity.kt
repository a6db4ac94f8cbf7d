/*
 * Runs a multi-step counseling appointment flow inside a ViewPager2 that the user cannot swipe,
 * and then handles payment. The entry data loaded by the view model arrives through
 * counselingEnterLiveData. Its observer either redirects and finishes, or installs a PageAdapter
 * for the coordinate, first-time or renew path and asks the view model to load that path's data.
 * Pages advance through onCoordinateInputReady, onRenewSelectTimeReady or a form-commit event on
 * the shared bus. Order creation leads to third-party payment, whose result is confirmed by an
 * order-status query, which can also run in onResume.
 */
package com.valneno.module.consult.appointment.platform

import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.content.Intent

import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ThreadUtils
import com.valneno.module.common.dialog.center.JDCenterDialogBuilder
import com.valneno.module.common.dialog.center.JDCenterDialogType
import com.valneno.module.common.web.JDWebActivity
import com.valneno.module.consult.JDConsultSkinConfig
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.appointment.platform.dialog.JDPlatformConsultAppointmentInfoConfirmBackDialog
import com.valneno.module.consult.appointment.platform.form.JDPlatformCounselingFormCommitEvent
import com.valneno.module.consult.appointment.platform.form.JDPlatformCounselingNewFormFragment
import com.valneno.module.consult.appointment.platform.form.JDPlatformCounselingNewFormVM
import com.valneno.module.consult.appointment.platform.form.dialog.JDPlatformConsultFormBackDialog
import com.valneno.module.consult.appointment.platform.page.confirm.JDPlatformCounselingConfirmFragment
import com.valneno.module.consult.appointment.platform.page.coordinate.JDPlatformCounselingCoordinateFragment
import com.valneno.module.consult.appointment.platform.page.renew.JDPlatformCounselingRenewConfirmFragment
import com.valneno.module.consult.appointment.platform.page.renew.JDPlatformCounselingRenewSelectTimeFragment
import com.valneno.module.consult.appointment.platform.page.success.JDPlatformCounselingAppointmentSuccessActivity
import com.valneno.module.consult.appointment.platform.page.success.JDPlatformCounselingPaySuccessActivity
import com.valneno.module.consult.pay.JDConsultPayUnknownSheet
import com.valneno.module.consult.pay.third_pay.JDThirdPayCallback
import com.valneno.module.consult.pay.third_pay.JDThirdPayInfo
import com.valneno.module.consult.pay.third_pay.JDThirdPayUtil
import com.valneno.module.msg.im.JDIMHelper
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.databinding.ActivityPlatformCounselingActivityBinding
import com.open.qskit.extension.QSAnimType
import com.open.qskit.extension.io
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.main
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.extension.showToast
import com.open.qskit.mvvm.common.UiLoadingStateCallback
import com.open.qskit.router.QSRouterRequest
import com.open.qskit.router.QSRouters
import com.open.qskit.router.navigation
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.skin.QSSkinManager
import com.open.qskit.tracker.base.QSScreenAutoTrackerByChildFragment
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen

/**
 * Screen tracking is delegated to child fragments through QSScreenAutoTrackerByChildFragment, and
 * the annotation stops the analytics SDK from auto-recording this activity as its own page view.
 */
@SensorsDataIgnoreTrackAppViewScreen
class JDPlatformCounselingActivity : JDBaseActivity(), QSScreenAutoTrackerByChildFragment {

    private val binding by lazyCreateBinding(ActivityPlatformCounselingActivityBinding::class.java, this)
    /**
     * vm holds the parsed intent params, the entry data, the order id and the monthly flag. formVM
     * is activity-scoped, and only its expertId is set here, in showPageForCoordinate.
     */
    private val vm by viewModels<JDPlatformCounselingVM>()
    private val formVM by viewModels<JDPlatformCounselingNewFormVM>()

    companion object {
        // The web page wins only when orderable_id is missing or empty and a raw URL exists. For
        // example, no orderable_id plus a raw URL opens the web page, while orderable_id "5" opens
        // this activity with the whole bundle copied into the extras.
        fun routerStart(request: QSRouterRequest) {
            // 优先走网页逻辑
            val orderUle = request.bundle.getString("orderable_id")
            val rawUrl = request.bundle.getString(QSRouters.KEY_RAW_URL)
            if (orderUle.isNullOrEmpty() && !rawUrl.isNullOrEmpty()) {
                JDWebActivity.start(request.context, rawUrl)
                return
            }
            val intent = Intent(request.context, JDPlatformCounselingActivity::class.java)
            intent.putExtras(request.bundle)
            request.context.show(intent, QSAnimType.Push)
        }
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        // If parsing fails, the activity closes before any binding or loading, so everything below
        // may rely on the parsed params.
        if (!vm.parseIntentParams(intent)) {
            finish()
            return
        }
        bindViewClick()
        bindLiveData()
        loadData()
    }

    private fun bindViewClick() {
        // With swiping off, the page only changes through the setCurrentItem calls in this class.
        binding.fragmentContainer.isUserInputEnabled = false
        binding.fragmentContainer.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Refreshing on every selection keeps the nav title matched to the fragment at the
                // new index.
                setPageTitle()
            }
        })
        binding.ivNavBack.onClick {
            doOnBackPressed()
        }
        // Tapping the status view retries the entry load, for example after showFail.
        binding.statusView.onClick {
            loadData()
        }
    }

    private fun bindLiveData() {
        vm.counselingEnterLiveData.observe(this) {
            onStart {
                binding.statusView.showLoading()
            }
            onSuccess { payload ->
                if (payload == null) {
                    binding.statusView.showNoData()
                } else if (payload.data?.errors != null) {
                    showToast(this@JDPlatformCounselingActivity, payload.data?.errors?.message)
                    navigation(this@JDPlatformCounselingActivity, payload.data?.errors?.path)
                    finish()
                } else if (payload.data?.relationship_type == 2 || (payload.data?.expert?.settled_type == 4 && payload.data?.relationship_type != 1)) {
                    navigation(this@JDPlatformCounselingActivity, getIntent().getStringExtra(QSRouters.KEY_RAW_URL)?.replace("/new/", "/proprietary/"))
                    finish()
                } else if (vm.orderAbleId.isNullOrEmpty() && payload.data?.first_time == true) {
                    val id = payload.data?.expert?.id ?: vm.expertId
                    navigation(this@JDPlatformCounselingActivity, "/experts/$id")
                    finish()
                } else {
                    binding.statusView.hideLoading()
                    // By this point, first_time implies a non-empty orderAbleId. "0" selects the
                    // three-page coordinate flow, and any other id gets the single confirm page.
                    if (payload.data?.first_time == true && vm.orderAbleId == "0") {
                        showPageForCoordinate()
                    } else if (payload.data?.first_time == true) {
                        showPageForFirst()
                    } else {
                        // For a renewal, a raw URL in the intent hands the whole flow to a web
                        // page. Otherwise the page set depends on whether reserved times exist.
                        val rawUrl = getIntent().getStringExtra(QSRouters.KEY_RAW_URL)
                        if (!rawUrl.isNullOrEmpty()) {
                            JDWebActivity.start(this@JDPlatformCounselingActivity, rawUrl)
                            finish()
                            return@onSuccess
                        }
                        if (payload.timeData?.reserved_reservation_times.isNullOrEmpty()) {
                            showPageForRenewNoReservation()
                        } else {
                            showPageForRenewHasReservation()
                        }
                        // The renew paths set the title right after installing their adapter,
                        // because the page-change callback handles later moves.
                        setPageTitle()
                    }
                }
            }
            onFail { throwable ->
                binding.statusView.showFail()
            }
        }
        vm.createOrderLiveData.observe(this) {
            // A monthly renewal passes null to the loading callback instead of the paying text.
            addCallback(UiLoadingStateCallback(if (vm.isMonthly) null else "正在支付"))
            onSuccess { payload ->
                if (payload.errors != null) {
                    showToast(this@JDPlatformCounselingActivity, payload.errors?.message)
                    if (payload.errors?.path.isNullOrEmpty()) {
                        loadData()
                    } else {
                        navigation(this@JDPlatformCounselingActivity, payload.errors?.path)
                    }
                } else if (payload.charge != null) {
                    toThirdPay(GsonUtils.toJson(payload.charge))
                } else {
                    onPaySuccess(if (vm.isMonthly) "续约成功" else "支付成功")
                }
            }
            onFail {
                it.printStackTrace()
                showToast(this@JDPlatformCounselingActivity, it.message)
            }
        }
    }

    /**
     * 加载数据
     */
    private fun loadData() {
        vm.loadCounselingData()
    }

    /**
     * 首次预约
     */
    private fun showPageForFirst() {
        // A single confirm page is used, and loadConfirmNewData supplies its data.
        val list = listOf(
            JDPlatformCounselingConfirmFragment()
        )
        binding.fragmentContainer.adapter = PageAdapter(this, list)
        vm.loadConfirmNewData()
    }

    /**
     * Holds the bus used by the coordinate flow. The previous one is disposed before
     * resubscribing, so a repeated call does not leave two subscriptions that each advance the
     * pager.
     */
    var rxBux: QSRxBus? = null
    private fun showPageForCoordinate() {
        formVM.expertId = vm.expertId
        rxBux?.dispose()
        val bus = QSRxBus(this)
        rxBux = bus
        // Each form commit stores the form info on vm, jumps to the confirm page and loads its
        // data.
        val ob = QSRxBus.mBus.ofType(JDPlatformCounselingFormCommitEvent::class.java).io().main().subscribe {
            it as JDPlatformCounselingFormCommitEvent
            vm.coordinateFormInfo = it.info
            // Index 2 must stay equal to the confirm fragment's position in the list below.
            binding.fragmentContainer.setCurrentItem(2,true)
            vm.loadConfirmNewData()
        }
        bus.disposables.add(ob)
        val list = listOf(
            JDPlatformCounselingCoordinateFragment(),
            JDPlatformCounselingNewFormFragment(),
            JDPlatformCounselingConfirmFragment().apply{arguments = Bundle().apply{ putBoolean("coordinate",true)} }
        )
        binding.fragmentContainer.adapter = PageAdapter(this, list)
        vm.loadDataForCoordinate()
    }

    /**
     * 续约，无预约时间
     */
    private fun showPageForRenewNoReservation() {
        // Monthly renewal gets only the select-time page. Otherwise there are two pages, and
        // onRenewSelectTimeReady moves to index 1.
        val list = if (vm.isMonthly) listOf(
            JDPlatformCounselingRenewSelectTimeFragment()
        ) else listOf(
            JDPlatformCounselingRenewSelectTimeFragment(),
            JDPlatformCounselingRenewConfirmFragment(),
        )
        binding.fragmentContainer.adapter = PageAdapter(this, list)
        vm.loadDataForRenewSelectTime()
    }

    /**
     * 续约，有预约时间
     */
    private fun showPageForRenewHasReservation() {
        val list = listOf(
            JDPlatformCounselingRenewConfirmFragment(),
        )
        binding.fragmentContainer.adapter = PageAdapter(this, list)
        vm.loadDataForRenewConfirm()
    }

    private fun setPageTitle() {
        // The title stays unchanged when the adapter is not a PageAdapter or currentItem is past
        // the end of its list. Unknown fragment types clear the title.
        val adapter = binding.fragmentContainer.adapter
        val item = binding.fragmentContainer.currentItem
        if (adapter is PageAdapter) {
            if (adapter.fragments.count() > item) {
                when (adapter.fragments[item]) {
                    is JDPlatformCounselingCoordinateFragment -> {
                        binding.tvNavTitle.text = "填写意向"
                    }

                    is JDPlatformCounselingNewFormFragment -> {
                        binding.tvNavTitle.text = "填写信息"
                    }

                    is JDPlatformCounselingConfirmFragment -> {
                        binding.tvNavTitle.text = "确认预约信息"
                    }

                    is JDPlatformCounselingRenewSelectTimeFragment -> {
                        binding.tvNavTitle.text = "选择预约时间"
                    }

                    is JDPlatformCounselingRenewConfirmFragment -> {
                        binding.tvNavTitle.text = "预约心理咨询"
                    }

                    else -> {
                        binding.tvNavTitle.text = null
                    }
                }
            }
        }
    }

    /**
     * Moves from the coordinate page at index 0 to the form page at index 1.
     */
    fun onCoordinateInputReady() {
        binding.fragmentContainer.setCurrentItem(1, true)
    }

    /**
     * 续约，时间选择完成
     */
    fun onRenewSelectTimeReady() {
        // Moves to the renew confirm page and then loads its data.
        binding.fragmentContainer.setCurrentItem(1, true)
        vm.loadDataForRenewConfirm()
    }

    /**
     * Set when payment starts, so that onResume queries the order after the user returns from the
     * payment app. queryOrderStatus and showPayResultToast clear it, so an SDK callback arriving
     * before onResume does not lead to a second query.
     */
    private var needQueryOrderStatus = false

    /**
     * 发起第三方支付
     */
    private fun toThirdPay(payForToken: String) {
        needQueryOrderStatus = true
        // vm.orderId is passed as is and may be null here.
        JDThirdPayUtil().startPay(this, JDThirdPayInfo(vm.orderId, payForToken), object : JDThirdPayCallback {
            override fun onSuccess(payInfo: JDThirdPayInfo) {
                // Success and exception results are both confirmed through a server query rather
                // than trusted from the SDK.
                queryOrderStatus(false)
            }

            override fun onCancel(payInfo: JDThirdPayInfo) {
                // Cancel and failure both show a toast and then open the order page.
                showPayResultToast("已取消支付") {
                    jumpOrders()
                }
            }

            override fun onFail(payInfo: JDThirdPayInfo) {
                showPayResultToast("支付失败，请重试") {
                    jumpOrders()
                }
            }

            override fun onException(message: String?, payInfo: JDThirdPayInfo) {
                queryOrderStatus(false)
            }
        })
    }

    /**
     * 支付成功后跳转对应的成功页
     */
    private fun onPaySuccess(message: String?) {
        // Picks the success page. First-time with orderAbleId "0" goes to coordinate success, any
        // other first-time id goes to pay success, and a renewal goes to renew success. The
        // activity then finishes.
        val block = {
            val isFirst = vm.counselingEnterLiveData.value?.data?.first_time == true
            if (isFirst) {
                if (vm.orderAbleId == "0") {
                    JDPlatformCounselingAppointmentSuccessActivity.startForCoordinate(this, vm.orderId)
                } else {
                    JDPlatformCounselingPaySuccessActivity.start(this, vm.orderId)
                }
            } else {
                JDPlatformCounselingAppointmentSuccessActivity.startForRenew(this, vm.orderId)
            }
            finish()
        }
        // A null or empty message skips the toast delay. This is the case when the user asked to
        // query again.
        if (!message.isNullOrEmpty()) {
            showPayResultToast(message, block)
        } else {
            block()
        }
    }

    private fun showPayResultToast(message: String, block: () -> Unit) {
        // Cleared first so that an onResume during the toast cannot start another query.
        needQueryOrderStatus = false
        val dialog = QMUITipDialog.Builder(this).create(false)
        showToast(dialog, message)
        // The tip dialog stays 2000 + 500 = 2500 ms, is then dismissed, and the follow-up block
        // runs.
        ThreadUtils.runOnUiThreadDelayed({
            dialog.dismiss()
            block()
        }, 2000L + 500L)
    }

    override fun onResume() {
        super.onResume()
        if (needQueryOrderStatus) {
            queryOrderStatus(isClickQueryAgain = false)
        }
    }

    /**
     * 查询订单状态
     */
    private fun queryOrderStatus(isClickQueryAgain: Boolean) {
        // The flag is cleared before the null check, so a missing order id also stops further
        // resume queries.
        needQueryOrderStatus = false
        // The first argument is the negation of isClickQueryAgain, so an automatic query passes
        // true and a repeated click passes false.
        vm.queryOrderDetail(isClickQueryAgain.not(), vm.orderId ?: return)
            .observe(this) {
                addCallback(
                    UiLoadingStateCallback(
                        if (isClickQueryAgain) null else "支付中..."
                    )
                )
                // For an automatic query, paid leads to a toast and the success page, while unpaid
                // or failed leads to the unknown-result sheet. For a repeated query, paid goes
                // straight to the success page, and anything else opens the orders page.
                onSuccess {
                    if (it.isPaySuccess()) {
                        onPaySuccess(if (isClickQueryAgain) null else "支付成功")
                    } else if (isClickQueryAgain) {
                        jumpOrders()
                    } else {
                        showUnknownPayResultSheet()
                    }
                }
                onFail {
                    if (isClickQueryAgain) {
                        jumpOrders()
                    } else {
                        showUnknownPayResultSheet()
                    }
                }
            }
    }

    private fun jumpOrders() {
        // Without an order id, the activity just finishes.
        vm.orderId?.let {
            navigation(this, "/users/order/${it}")
        }
        finish()
    }

    private fun showUnknownPayResultSheet() {
        JDConsultPayUnknownSheet(
            context = this,
            onIncompletePay = { queryOrderStatus(true) },
            onCompletePay = { queryOrderStatus(true) },
        ).show()
    }

    override fun doOnBackPressed() {
        // Until entry data exists, the default back behaviour applies.
        val enterInfo = vm.counselingEnterLiveData.value ?: kotlin.run {
            super.doOnBackPressed()
            return
        }
        val currentItem = binding.fragmentContainer.currentItem
        // 非第一页时返回上一页
        if (currentItem > 0) {
            val currentFragment = (binding.fragmentContainer.adapter as? PageAdapter)?.fragments?.getOrNull(currentItem)
            // On the form page, back only takes effect after the dialog confirms. It then steps
            // back one page and resets the form.
            if (currentFragment is JDPlatformCounselingNewFormFragment) {
                JDPlatformConsultFormBackDialog(this) {
                    // 跳转到意向预约页并重置填写情况。
                    binding.fragmentContainer.setCurrentItem(currentItem - 1, true)
                    currentFragment.reset()
                }.show()
            } else {
                // 返回上一页。
                binding.fragmentContainer.setCurrentItem(currentItem - 1, true)
            }
        } else if (enterInfo.data?.first_time == true && vm.orderAbleId.isNullOrEmpty().not() && vm.orderAbleId != "0") {
            val currentFragment =
                (binding.fragmentContainer.adapter as? PageAdapter)?.fragments?.getOrNull(currentItem)
            if (currentFragment is JDPlatformCounselingConfirmFragment) {
                val trackHelper: JDConsultTrackHelper = currentFragment.trackHelper
                trackHelper.trackButtonClick("back_button")
                trackHelper.trackSelfActionClick(binding.ivNavBack, null, null, "back_button")

                JDPlatformConsultAppointmentInfoConfirmBackDialog(
                    this,
                    trackHelper
                ) {
                    super.doOnBackPressed()
                }.show()
            }
        } else if (vm.orderAbleId == "0") {
            // The coordinate flow on page 0 leaves directly.
            super.doOnBackPressed()
        } else if (enterInfo.timeData?.reserved_reservation_times.isNullOrEmpty() &&
            enterInfo.timeData?.times.isNullOrEmpty().not()
        ) {
            // Applies to a renewal with no reserved times but some offered times. On the
            // select-time page, a dialog offers a chat with the counselor: "不用了" leaves, and
            // "联系咨询师" opens the chat and stays. On other fragments, back does nothing.
            val currentFragment =
                (binding.fragmentContainer.adapter as? PageAdapter)?.fragments?.getOrNull(currentItem)

            if (currentFragment is JDPlatformCounselingRenewSelectTimeFragment) {
                currentFragment.trackHelper.trackButtonClick("back_button")
                currentFragment.trackHelper.trackSelfActionClick(binding.ivNavBack, null, null, "back_button")
                JDCenterDialogBuilder(this)
                    .setType(JDCenterDialogType.TITLE_TEXT)
                    .setTitle("没有合适时间？可与咨询师沟通")
                    .setText(null)
                    .setShowClose(false)
                    .setCancelBtn("不用了") { dialog->
                        dialog.dismiss()
                        currentFragment.trackHelper.trackButtonClick("pop_up_cancel")
                        currentFragment.trackHelper
                            .trackSelfActionClick(binding.ivNavBack, "不用了", null, "pop_up_cancel")
                        super.doOnBackPressed()
                    }
                    .setConfirmBtn("联系咨询师") { dialog->
                        JDIMHelper.startC2CChat(this, true, vm.expertId)
                        currentFragment.trackHelper.trackButtonClick("pop_up_contact_counselor")
                        currentFragment.trackHelper
                            .trackSelfActionClick(binding.ivNavBack, "联系咨询师", null, "pop_up_contact_counselor")
                        dialog.dismiss()
                    }
                    .build()
                    .show()
            }
        } else {
            super.doOnBackPressed()
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // On touch-down while an EditText has focus, the parent is asked not to intercept, and the
        // keyboard is hidden if the touch lands outside the field. The event is always passed on.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                currentFocus?.parent?.requestDisallowInterceptTouchEvent(true)
                if (isShouldHideInput(v, ev)) {
                    KeyboardUtils.hideSoftInput(v)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        if (v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.height
            val right = left + v.width
            // The edges count as outside. For example, a field at left 100 with width 200 has
            // right 300, so a touch at x 300 or at x 100 hides the keyboard, while x 150 keeps it.
            return event.x <= left || event.x >= right
                    || event.y <= top || event.y >= bottom
        }
        return false
    }

    override fun onSkinChanged(oldSkin: Int, newSkin: Int) {
        super.onSkinChanged(oldSkin, newSkin)
        // The window background follows the skin: dark skin gets the dark color, and any other
        // skin gets white.
        val color = if (QSSkinManager.isDarkSkin(this)) "#171D33" else "#FFFFFF"
        (window?.decorView as? FrameLayout)?.setBackgroundColor(Color.parseColor(color))
    }

    /**
     * Returns the pre-built fragment instances instead of creating new ones. The page set is fixed
     * per adapter, so switching flows means installing a new adapter.
     */
    class PageAdapter(activity: JDPlatformCounselingActivity, val fragments: List<Fragment>) : FragmentStateAdapter(activity) {

        override fun getItemCount(): Int {
            return fragments.count()
        }

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

    }

    override fun getSkinConfigCls() = JDConsultSkinConfig::class.java

    /**
     * The layout supplies its own navigation bar through ivNavBack and tvNavTitle.
     */
    override fun hasTopBar() = false

}
