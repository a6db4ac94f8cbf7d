/*
 * Runs the counseling appointment flow as a stack of step pages inside one activity. Launch
 * parameters go into the view model, and the entry data that comes back picks the route: the
 * coordinate flow, a first-time confirm page or a renewal flow. Each route installs its fragments
 * into a ViewPager2 that cannot be swiped, so only calls in this class change the page. The
 * order-creation result either routes an error, starts third-party payment or goes straight to a
 * success screen. After third-party payment the order status is queried from the payment callback,
 * or from onResume through a flag.
 */
package com.valneno.module.consult.appointment.platform

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ThreadUtils
import com.valneno.module.common.dialog.center.JDCenterDialogBuilder
import com.valneno.module.common.dialog.center.JDCenterDialogType
import com.valneno.module.common.dialog.center.JDSkinCenterDialog
import com.valneno.module.common.web.JDWebActivity
import com.valneno.module.consult.JDConsultSkinConfig
import com.valneno.module.consult.appointment.platform.form.JDPlatformCounselingFormCommitEvent
import com.valneno.module.consult.appointment.platform.form.JDPlatformCounselingNewFormFragment
import com.valneno.module.consult.appointment.platform.form.JDPlatformCounselingNewFormVM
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
import com.valneno.smileback.app.JDRouterHelper
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.databinding.ActivityPlatformCounselingActivityBinding
import com.open.qskit.extension.QSAnimType
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.main
import com.open.qskit.extension.io
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.extension.showToast
import com.open.qskit.mvvm.common.UiLoadingStateCallback
import com.open.qskit.router.navigation
import com.open.qskit.router.QSRouterRequest
import com.open.qskit.router.QSRouters
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.skin.QSBaseSkinConfig
import com.open.qskit.skin.QSSkinManager
import com.open.qskit.tracker.base.QSScreenAutoTrackerByChildFragment
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen

/**
 * description：开始咨询
 */
@SensorsDataIgnoreTrackAppViewScreen
class JDConsultCounselingActivity() : JDBaseActivity(), QSScreenAutoTrackerByChildFragment {

    /**
     * Created lazily on first access, so views are only touched from onViewCreated onward.
     */
    private val binding by lazyCreateBinding(ActivityPlatformCounselingActivityBinding::class.java)
    /**
     * Activity-scoped; this holds the entry data, the order id and the orderAbleId/expertId that
     * every branch below reads.
     */
    private val vm by viewModels<JDConsultCounselingVM>()
    /**
     * Only used here to pass expertId before the coordinate pages are built.
     */
    private val formVM by viewModels<JDPlatformCounselingNewFormVM>()

    /**
     * Holds the bus whose disposables own the form-commit subscription; it is disposed and
     * replaced each time the coordinate flow is rebuilt, so a reload never leaves two subscribers
     * moving the pager.
     */
    var rxBux: QSRxBus? = null

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        // When the intent can't be parsed, the activity finishes before any observer or request is
        // set up.
        if (!vm.parseIntentParams(intent)) {
            finish()
            return
        }
        // Observers are attached before loadData() starts the first request.
        bindViewClick()
        bindLiveData()
        loadData()
    }

    /**
     * 绑定视图点击事件
     */
    private fun bindViewClick() {
        binding.fragmentContainer.apply {
            // With swiping off, the page changes only through setCurrentItem here: the form-commit
            // subscriber, onCoordinateInputReady, onRenewSelectTimeReady and back handling.
            isUserInputEnabled = false
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // The title is derived from the fragment type at the new position, not from
                    // the index.
                    setPageTitle()
                }
            })
        }
        binding.ivNavBack.onClick { doOnBackPressed() }
        // Tapping the status view after a failure or empty result retries the entry request.
        binding.statusView.onClick { loadData() }
    }

    /**
     * 绑定数据
     */
    private fun bindLiveData() {
        // The checks below run in order and the first match wins: null data shows the empty state;
        // server errors show a toast, route to the error path and finish; a first-time booking
        // without orderAbleId goes to the expert page; only what remains builds pages here.
        vm.counselingEnterLiveData.observe(this) {
            onStart { binding.statusView.showLoading() }
            onSuccess { data ->
                if (data == null) {
                    binding.statusView.showNoData()
                    return@onSuccess
                }

                // 如果返回的是 errors
                if (data.data?.errors != null) {
                    showToast(message = data.data?.errors?.message)
                    navigation(this@JDConsultCounselingActivity, data.data?.errors?.path)
                    finish()
                    return@onSuccess
                }

                // 没有 orderAbleId 的首次预约，跳转到咨询师主页
                if (vm.orderAbleId.isNullOrEmpty() && data.data?.first_time == true) {
                    // Uses the expert id from the response, falling back to vm.expertId when it is
                    // absent.
                    navigation(this@JDConsultCounselingActivity, "/experts/${data.data?.expert?.id ?: vm.expertId}")
                    finish()
                    return@onSuccess
                }

                // Reached only on paths that stay in this activity.
                binding.statusView.hideLoading()
                // 分为首次预约和续约

                if (data.data?.first_time == true) {
                    // 首次预约
                    if (vm.orderAbleId == "0") {
                        // "0" selects the three-page coordinate flow, and any other value the
                        // single confirm page; an empty id already left above, so it can't reach
                        // this branch.
                        showPageForCoordinate()
                    } else {
                        showPageForFirst()
                    }
                } else {
                    // 续约
                    val rawStr = intent.getStringExtra(QSRouters.KEY_RAW_URL)
                    if (rawStr.isNullOrEmpty().not()) {
                        // A renewal opened with a raw URL is handed to the web page instead of
                        // being built natively.
                        JDWebActivity.start(this@JDConsultCounselingActivity, rawStr)
                        finish()
                        return@onSuccess
                    }

                    // No reserved times means the user must first pick one; otherwise the confirm
                    // page opens directly.
                    if (data.timeData?.reserved_reservation_times.isNullOrEmpty()) {
                        // 没有待约时间
                        showPageForRenewNoReservation()
                    } else {
                        // 有待约时间
                        showPageForRenewHasReservation()
                    }
                    // Renewal pages get their title right after installation, while the first-time
                    // branches leave the title to the page-change callback.
                    setPageTitle()
                }
            }
            // Shows the retry state handled in bindViewClick.
            onFail { e -> binding.statusView.showFail() }
        }


        // Three outcomes: errors (reload when no path is given, otherwise navigate), a charge that
        // needs third-party payment, or neither, which counts as already paid.
        vm.createOrderLiveData.observe(this) {
            // Monthly renewals pass null instead of the paying text.
            addCallback(UiLoadingStateCallback(if (vm.isMonthly) null else "正在支付"))
            onSuccess { data ->

                if (data.errors != null) {
                    showToast(message = data.errors.message)
                    if (data.errors.path.isNullOrEmpty()) {
                        loadData()
                    } else {
                        navigation(this@JDConsultCounselingActivity, data.errors.path)
                    }
                } else if (data.charge != null) {
                    // 第三方支付
                    toThirdPay(GsonUtils.toJson(data.charge))
                } else {
                    // The toast text depends on whether this was a monthly renewal.
                    onPaySuccess(if (vm.isMonthly) "续约成功" else "支付成功")
                }
            }
            onFail { e ->
                e.printStackTrace()
                showToast(message = e.message)
            }
        }
    }

    /**
     * Single entry for the entry request, shared by the first load, the retry tap and the
     * order-error reload.
     */
    private fun loadData() {
        vm.loadCounselingData()
    }

    /**
     * 请求数据。
     */
    private fun showPageForFirst() {
        // The first-time flow with a real orderAbleId has one page, so back on it goes straight to
        // the abandon dialog.
        binding.fragmentContainer.adapter = PageAdapter(this, listOf(JDPlatformCounselingConfirmFragment()))
        vm.loadConfirmNewData()
    }

    /**
     * Pages are coordinate (0), form (1) and confirm (2); the form commit event stores the form
     * info and jumps to 2 before the confirm data loads.
     */
    private fun showPageForCoordinate() {
        formVM.expertId = vm.expertId
        // Drops any subscription left from an earlier build of this flow.
        rxBux?.dispose()
        val bus = QSRxBus(this)
        rxBux = bus
        // 表单提交后进入确认页
        val disposable = QSRxBus.mBus.ofType(JDPlatformCounselingFormCommitEvent::class.java).io().main()
            .subscribe { event ->
                vm.coordinateFormInfo = event.info
                // Index 2 must stay the confirm fragment in the list below; reordering that list
                // breaks this jump.
                binding.fragmentContainer.setCurrentItem(2, true)
                vm.loadConfirmNewData()
            }
        // Tying the subscription to the bus lets rxBux?.dispose() release it.
        bus.disposables.add(disposable)
        binding.fragmentContainer.adapter = PageAdapter(
            this, listOf(
                JDPlatformCounselingCoordinateFragment(),
                JDPlatformCounselingNewFormFragment(),
                JDPlatformCounselingConfirmFragment().apply {
                    // Only this flow's confirm page gets the "coordinate" argument set to true.
                    arguments = Bundle().apply { putBoolean("coordinate", true) }
                }
            )
        )
        // Requests the data for the coordinate flow.
        vm.loadDataForCoordinate()
    }

    private fun showPageForRenewNoReservation() {
        // Monthly renewals get only the time picker; otherwise the confirm page sits at index 1,
        // where onRenewSelectTimeReady moves.
        if (vm.isMonthly) {
            binding.fragmentContainer.adapter = PageAdapter(this, listOf(JDPlatformCounselingRenewSelectTimeFragment()))
        } else {
            binding.fragmentContainer.adapter = PageAdapter(this, listOf(
                JDPlatformCounselingRenewSelectTimeFragment(), JDPlatformCounselingRenewConfirmFragment()
            ))
        }
        // Requests the data for the time picker.
        vm.loadDataForRenewSelectTime()
    }

    private fun showPageForRenewHasReservation() {
        // Reserved times already exist, so the time picker is skipped.
        binding.fragmentContainer.adapter = PageAdapter(this, listOf(JDPlatformCounselingRenewConfirmFragment()))
        vm.loadDataForRenewConfirm()
    }

    private fun setPageTitle() {
        val adapter = binding.fragmentContainer.adapter
        val currentItem = binding.fragmentContainer.currentItem
        if (adapter is PageAdapter) {
            // Guards the lookup when the current index is past the installed list, e.g. a current
            // item of 2 against a one-page adapter.
            if (adapter.itemCount > currentItem) {
                val item = adapter.fragments[currentItem]
                when (item) {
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
                        // Unknown page types clear the title rather than keep the previous one.
                        binding.tvNavTitle.text = null
                    }
                }
            }
        }
    }

    fun onCoordinateInputReady() {
        // Index 1 is the form page in the coordinate flow.
        binding.fragmentContainer.setCurrentItem(1, true)
    }

    fun onRenewSelectTimeReady() {
        // Index 1 is the confirm page in the non-monthly renewal flow; its data is requested as
        // the page slides in.
        binding.fragmentContainer.setCurrentItem(1, true)
        vm.loadDataForRenewConfirm()
    }

    /**
     * True while a third-party payment is out; it lets onResume query the order once if the user
     * comes back without a callback. queryOrderStatus and showPayResultToast both clear it.
     */
    private var needQueryOrderStatus = false

    private fun toThirdPay(payForToken: String) {
        // Set before leaving for payment so the return through onResume is caught.
        needQueryOrderStatus = true
        JDThirdPayUtil().startPay(this,
            JDThirdPayInfo(vm.orderId, payForToken),
            object : JDThirdPayCallback {
                override fun onSuccess(payInfo: JDThirdPayInfo) {
                    // A reported success is still checked with the server before the success
                    // screen.
                    queryOrderStatus(false)
                }

                override fun onCancel(payInfo: JDThirdPayInfo) {
                    // After cancel or failure the user lands on the order detail page once the
                    // toast ends.
                    showPayResultToast("已取消支付") { jumpOrders() }
                }

                override fun onFail(payInfo: JDThirdPayInfo) {
                    showPayResultToast("支付失败，请重试") { jumpOrders() }
                }

                override fun onException(message: String, payInfo: JDThirdPayInfo) {
                    // An exception is treated like an unclear result and settled by querying the
                    // order.
                    queryOrderStatus(false)
                }
            })
    }

    private fun onPaySuccess(desc: String?) {
        // Picks the success screen with the same first_time/orderAbleId split used to build the
        // pages, then finishes this activity.
        val block: () -> Unit = {
            val oldData = vm.counselingEnterLiveData.value
            if (oldData?.data?.first_time == true) {
                if (vm.orderAbleId == "0") {
                    JDPlatformCounselingAppointmentSuccessActivity.startForCoordinate(this@JDConsultCounselingActivity, vm.orderId)
                } else {
                    // 首次预约
                    JDPlatformCounselingPaySuccessActivity.start(this@JDConsultCounselingActivity, vm.orderId)
                }
            } else {
                // 续约
                JDPlatformCounselingAppointmentSuccessActivity.startForRenew(this@JDConsultCounselingActivity, vm.orderId)
            }
            finish()
        }

        // A null or empty message skips the toast, as on a confirmed re-query.
        if (desc.isNullOrEmpty()) {
            block()
        } else {
            showPayResultToast(desc, block)
        }
    }

    private fun showPayResultToast(msg: String, block: () -> Unit) {
        // Clearing the flag stops onResume from querying again while the toast is up.
        needQueryOrderStatus = false
        QMUITipDialog.Builder(this).create(false).let {
            it.showToast(msg)
            // The dialog stays 2500 ms, then it is dismissed and the follow-up runs on the UI
            // thread.
            ThreadUtils.runOnUiThreadDelayed({
                it.dismiss()
                block()
            }, 2500)
        }
    }

    override fun onResume() {
        super.onResume()
        // Catches a return from the payment app when no callback arrived.
        if (needQueryOrderStatus) queryOrderStatus(false)
    }

    /**
     * Automatic checks (false) show the paying text and open the unknown-result sheet when unpaid;
     * checks from that sheet (true) show no text and go to the orders page instead, so the sheet
     * appears at most once per automatic check.
     */
    private fun queryOrderStatus(isClickQueryAgain: Boolean) {
        needQueryOrderStatus = false
        // Without an order id there is nothing to query; the flag is already cleared.
        val orderId = vm.orderId ?: return
        // Passes the negation of isClickQueryAgain as the first argument.
        vm.queryOrderDetail(!isClickQueryAgain, orderId).observe(this) {
            addCallback(UiLoadingStateCallback(if (isClickQueryAgain) null else "支付中..."))
            onSuccess { queryResult ->
                when {
                    queryResult.isPaySuccess() -> onPaySuccess(if (isClickQueryAgain) null else "支付成功")
                    isClickQueryAgain -> jumpOrders()
                    else -> showUnknownPayResultSheet()
                }
            }
            onFail {
                // A failed request follows the same split as an unpaid result.
                if (isClickQueryAgain) jumpOrders() else showUnknownPayResultSheet()
            }
        }
    }

    private fun jumpOrders() {
        // Opens the order detail only when an id exists; the activity finishes in both cases.
        vm.orderId?.let { navigation(this, "/users/order/$it") }
        finish()
    }

    /**
     * Both sheet actions re-query with isClickQueryAgain set, which ends at the success screen or
     * the orders page.
     */
    private fun showUnknownPayResultSheet() = JDConsultPayUnknownSheet(
        this,
        { queryOrderStatus(true) },
        { queryOrderStatus(true) }
    ).show()

    override fun doOnBackPressed() {
        // Before any entry data exists, back falls through to the default behaviour.
        val oldData = vm.counselingEnterLiveData.value ?: let {
            super.doOnBackPressed()
            return
        }
        val currentItem = binding.fragmentContainer.currentItem

        // Past the first page, back steps one page back; leaving the form page needs confirmation
        // because its input is discarded.
        if (currentItem > 0) {
            val view = (binding.fragmentContainer.adapter as? PageAdapter)?.fragments?.getOrNull(currentItem)

            if (view != null && view is JDPlatformCounselingNewFormFragment) {
                JDSkinCenterDialog.titleTextBuilder(this)
                    .setTitle("确定离开吗？")
                    .setText("为保护你的隐私，已填内容将不会保存。逾期未填写该预约将自动取消。")
                    .setLeftButton("确定离开") { v, dialog ->
                        dialog.dismiss()
                        binding.fragmentContainer.setCurrentItem(currentItem - 1, true)
                        // The form is cleared after moving away, so returning to it starts empty.
                        view.reset()
                    }
                    .setRightButton("继续填写") { v, dialog ->
                        dialog.dismiss()
                    }
                    .setMoreLinkText("预约遇到困难？", "联系客服简小单") { v, dialog ->
                        // 客服体系 路由
                        JDRouterHelper.startCustomer(v.context)
                        dialog.dismiss()
                    }
                    .show()
            } else {
                // Other pages step back without a dialog.
                binding.fragmentContainer.setCurrentItem(currentItem - 1, true)
            }

        } else {
            // On the first page, only a first-time booking with a real orderAbleId gets the
            // abandon dialog, and only while the confirm page is showing; each button is tracked
            // on that page's tracker.
            if (oldData.data?.first_time == true && vm.orderAbleId.isNullOrEmpty().not() && vm.orderAbleId != "0") {
                // 首次预约，且 orderAbleId 不为 "0"
                val view = (binding.fragmentContainer.adapter as? PageAdapter)?.fragments?.getOrNull(currentItem)
                if (view != null && view is JDPlatformCounselingConfirmFragment) {
                    view.trackHelper.trackButtonClick("back_button")
                    view.trackHelper.trackSelfActionClick(binding.ivNavBack, null, null, "back_button")
                    JDSkinCenterDialog.titleTextBuilder(this)
                        .setTitle("确定放弃预约吗？")
                        .setText("离开后时间可能会被其他人约走哦")
                        .setLeftButton("确定离开") { v, dialog ->
                            view.trackHelper.trackButtonClick("confirm_leave")
                            view.trackHelper.trackSelfActionClick(v, null, null, "confirm_leave")
                            dialog.dismiss()
                            // Leaving uses the default back behaviour, which closes this step.
                            super.doOnBackPressed()
                        }
                        .setRightButton("继续预约") { v, dialog ->
                            view.trackHelper.trackButtonClick("resume")
                            view.trackHelper.trackSelfActionClick(v, null, null, "resume")
                            dialog.dismiss()
                        }
                        .setMoreLinkText("预约遇到困难？", "联系客服简小单") { v, dialog ->
                            view.trackHelper.trackButtonClick("customer_service")
                            view.trackHelper.trackSelfActionClick(v, null, null, "customer_service")
                            JDRouterHelper.startCustomer(v.context)
                            dialog.dismiss()
                        }
                        .show()
                }
            } else {
                // The coordinate flow leaves directly from its first page.
                if (vm.orderAbleId == "0") {
                    super.doOnBackPressed()
                } else if (oldData.timeData?.reserved_reservation_times.isNullOrEmpty()
                    && oldData.timeData?.times.isNullOrEmpty().not()) {
                    // 在选择预约时间页面
                    val view = (binding.fragmentContainer.adapter as? PageAdapter)?.fragments?.getOrNull(currentItem)
                    if (view != null && view is JDPlatformCounselingRenewSelectTimeFragment) {
                        view.trackHelper.trackButtonClick("back_button")
                        view.trackHelper.trackSelfActionClick(binding.ivNavBack, null, null, "back_button")
                        JDCenterDialogBuilder(this@JDConsultCounselingActivity)
                            .setType(JDCenterDialogType.TITLE_TEXT)
                            .setTitle("没有合适时间？可与咨询师沟通")
                            .setText(null)
                            .setShowClose(false)
                            .setCancelBtn("不用了") {
                                it.dismiss()
                                view.trackHelper.trackButtonClick("pop_up_cancel")
                                view.trackHelper.trackSelfActionClick(binding.ivNavBack, "不用了", null, "pop_up_cancel")
                                // Declining closes the page with the default back behaviour.
                                super.doOnBackPressed()
                            }
                            .setConfirmBtn("联系咨询师") {
                                // Opens a one-to-one chat with the expert and keeps this activity
                                // open.
                                JDIMHelper.startC2CChat(this@JDConsultCounselingActivity, true, vm.expertId)
                                view.trackHelper.trackButtonClick("pop_up_contact_counselor")
                                view.trackHelper.trackSelfActionClick(binding.ivNavBack, "联系咨询师", null, "pop_up_contact_counselor")
                                it.dismiss()
                            }
                            .build().show()
                    }
                } else {
                    // All other cases use the default back behaviour.
                    super.doOnBackPressed()
                }
            }
        }
    }

    /*键盘*/
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only a new touch sequence is checked; the event is always passed on, so hiding the
        // keyboard never consumes the tap.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
            currentFocus?.let {
                var v = it
                if (v is EditText) {
                    // Asks the focused field's parent not to intercept the touch sequence.
                    v.parent?.requestDisallowInterceptTouchEvent(true)
                    var isShouldHideInput = isShouldHideInput(v, ev)
                    if (isShouldHideInput) {
                        KeyboardUtils.hideSoftInput(v)
                    }

                }

            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 点击EditText之外的区域应该隐藏EditText来收回输入法
     *
     * @param v
     * @param event
     * @return
     */
    private fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        // Compares the touch point with the field's window bounds, both strict: with the field at
        // left 40, top 300, size 200×50, a touch at (100, 320) keeps the keyboard, while (100,
        // 400) or exactly x = 40 hides it.
        if (v != null && v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.height
            val right = left + v.width
            return !(event.x > left && event.x < right
                    && event.y > top && event.y < bottom)
        }
        // Null or non-EditText views never hide the keyboard.
        return false
    }

    override fun getSkinConfigCls(): Class<out QSBaseSkinConfig>? {
        // Supplies the consult skin config to the base activity.
        return JDConsultSkinConfig::class.java
    }

    override fun onSkinChanged(oldSkin: Int, newSkin: Int) {
        super.onSkinChanged(oldSkin, newSkin)
        // The window background follows the dark or light skin and is reapplied on every skin
        // change.
        val color = if (QSSkinManager.isDarkSkin(this)) "#171D33" else "#FFFFFF"
        (window?.decorView as? FrameLayout)?.setBackgroundColor(Color.parseColor(color))
    }

    override fun hasTopBar(): Boolean {
        // The layout has its own navigation bar (ivNavBack, tvNavTitle), so the base top bar is
        // turned off.
        return false
    }

    /**
     * Keeps the fragment instances it is given, and createFragment returns those same objects, so
     * lookups through fragments in setPageTitle and doOnBackPressed find the hosted pages.
     */
    class PageAdapter(activity: JDConsultCounselingActivity, val fragments: List<Fragment>) : FragmentStateAdapter(activity) {
        override fun getItemCount(): Int = fragments.size

        override fun createFragment(position: Int): Fragment = fragments[position]
    }

    companion object {
        /**
         * Router entry: an empty orderable_id with a raw URL opens the web page; otherwise the
         * whole router bundle is copied into the intent for parseIntentParams.
         */
        fun routerStart(request: QSRouterRequest) {
            val orderAbleId = request.bundle.getString("orderable_id")
            val rawStr = request.bundle.getString(QSRouters.KEY_RAW_URL)

            // 没有 orderAbleId 且有原始链接时，直接打开网页
            if (orderAbleId.isNullOrEmpty() && rawStr.isNullOrEmpty().not()) {
                JDWebActivity.start(request.context, rawStr)
                return
            }
            show(request.context, Intent(request.context, JDConsultCounselingActivity::class.java).apply {
                // Copying every extra keeps the raw URL available to the renewal branch in
                // bindLiveData.
                putExtras(request.bundle)
            }, QSAnimType.Push)
        }
    }

}
