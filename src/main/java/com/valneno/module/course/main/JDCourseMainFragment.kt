/*
 * Runs the course aggregation page: a staggered-grid RecyclerView with pull-to-refresh and
 * load-more, fed by JDCourseMainViewModel. Full reloads arrive on detailLiveData and are applied
 * by MainDataApplier. Extra pages arrive on loadMoreLiveData and are applied by SimplePageApplier.
 * Item views call back into the request methods, which attach per-item observers to fresh
 * ViewModel LiveData. Two one-second countdown timers, for flash-sale and thematicPragmatic
 * courses, redraw their visible item and stop once no timed course is still running. Both timers
 * are paused in onPause and restarted in onResume, while RxBus events and user changes call
 * refresh().
 */
package com.valneno.module.course.main

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.valneno.module.common.mvvm.PageListLoadMoreStateCallback
import com.valneno.module.common.mvvm.PageListRefreshStateCallback
import com.valneno.module.course.main.adapter.JDCourseMainAdapter
import com.valneno.module.course.main.adapter.JDCourseMainExploreProfessionalContentItemView
import com.valneno.module.course.main.adapter.JDCourseMainFlashItemView
import com.valneno.module.course.main.adapter.JDCourseMainNewMasterItemView
import com.valneno.module.course.main.adapter.JDCourseMainPracticeItemView
import com.valneno.module.course.main.adapter.JDCourseMainServiceItemView
import com.valneno.module.course.main.adapter.JDCourseMainUniItemView
import com.valneno.module.course.main.model.JDCourseCenterTabEvent
import com.valneno.module.course.main.model.JDCourseFlashData
import com.valneno.module.course.main.model.JDCourseMainCourseData
import com.valneno.module.course.main.model.JDCourseMainListUniCateGoryData
import com.valneno.module.course.main.model.JDCourseMiddle2CourseData
import com.valneno.module.course.main.model.JDCourseUniData
import com.valneno.module.course.main.utils.JDCourseSensorExposure
import com.valneno.module.course.pay.model.JDCourseDetailEvent
import com.valneno.module.course.plan.dialog.JDCourseQRCodeDialog
import com.valneno.module.course.plan.model.PlanPopBean
import com.valneno.module.course.shopcart.model.JDCourseShopCartPayResultEventData
import com.valneno.module.course.test.event.JDCourseQAFinishEvent
import com.valneno.module.common.view.JDCommonFooterLogoView
import com.valneno.qskit_umeng.PlatformUtil
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.course.college.dialog.JDCourseMainAdvertDialog
import com.valneno.smileback.course.detail.JDCourseVM
import com.valneno.smileback.databinding.JdCourseMainFragmentBinding
import com.valneno.smileback.home.RxEvent.CollectEvent
import com.valneno.smileback.home.main.host.model.JDHomePopupData
import com.valneno.smileback.live.live.event.JDLiveAppointmentEvent
import com.valneno.smileback.main.main.JDMainActivity
import com.valneno.smileback.main.main.event.JDNavigationReselectEvent
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.io
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.main
import com.open.qskit.extension.onClick
import com.open.qskit.mvvm.common.UiLoadingStateCallback
import com.open.qskit.router.QSRouters
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.tracker.track.QSTrackerExposure
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

/**
 * The four getters below give QSScreenAutoTrackerDefault2 this page's id, name, item type and url
 * for screen tracking.
 */
class JDCourseMainFragment : JDBaseFragment(), QSScreenAutoTrackerDefault2 {

    /**
     * Created lazily, so the view must exist before the first access; initView is the first place
     * that touches it.
     */
    private val binding by lazyCreateBinding(JdCourseMainFragmentBinding::class.java, this)
    val viewModel by viewModels<JDCourseMainViewModel>()
    /**
     * Created with this fragment so item views can reach back to the request and timer methods
     * defined here.
     */
    internal val adapter = JDCourseMainAdapter(this)
    val sensorExposure = JDCourseSensorExposure()
    /**
     * Flash-sale countdown subscription; stopFlashTimer disposes it and sets it to null, so at
     * most one is live.
     */
    var flashDisposable: Disposable? = null
    /**
     * First is the flashSale item's index in contents, used directly as its adapter position;
     * second is its data. Null means no countdown is needed.
     */
    var flashData: Pair<Int, JDCourseFlashData>? = null
    private var advertDialog: JDCourseMainAdvertDialog? = null
    var openReadyDisposable: Disposable? = null
    /**
     * Same pairing as flashData for the thematicPragmatic course list; checkOpenReadyNeedRefresh
     * sets it to null when every timed course has expired.
     */
    var openReadyData: Pair<Int, List<JDCourseMainCourseData.Course>>? = null
    /**
     * Index of the last loaded page; loadMore asks the ViewModel for page + 1.
     */
    internal var page = 0
    val exposure = QSTrackerExposure(this)
    /**
     * One-shot flag: the practice item's refreshAdapter runs the first time that item is found by
     * the scroll check, then this is cleared.
     */
    var practiceRefresh = true
    var masterRefresh = true
    /**
     * Set by moreLive and consumed in onStart, which refreshes today's live data exactly once.
     */
    private var needRefreshLiveData = false
    /**
     * When true, the next onResume does an extra refresh and clears it.
     */
    var isRefreshFlash = false
    /**
     * Incremented on each setFloatButton call that has adviser_pop data, then passed to the
     * button's setText.
     */
    var floatButtonFlag = 0

    override fun getTrackPageId(): String = "course_uni"

    override fun getTrackPageName(): String = "课程聚合页"

    override fun getTrackPageItemType(): String = "course"

    override fun getTrackPageUrl(): String = "/uni"

    var headerSize = 0

    /**
     * initView runs before registerLiveData, so the adapter and listeners are in place before
     * observers can deliver data.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        registerLiveData()
    }

    private fun initView() {
        binding.recyclerView.adapter = adapter
        // Tapping the status view retries with a full refresh.
        binding.statusView.onClick {
            refresh()
        }
        binding.refreshLayout.setOnMultiListener(object : SimpleMultiListener() {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                super.onRefresh(refreshLayout)
                // A pull reloads this page and posts JDCourseCenterTabEvent so other subscribers
                // can react to the same pull.
                refresh()
                QSRxBus.post(JDCourseCenterTabEvent())
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                super.onLoadMore(refreshLayout)
                loadMore()
            }

            override fun onHeaderMoving(header: RefreshHeader?, isDragging: Boolean, percent: Float, offset: Int, headerHeight: Int, maxDragHeight: Int) {
                super.onHeaderMoving(header, isDragging, percent, offset, headerHeight, maxDragHeight)
            }
        })

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Exposure tracking is re-checked on every scroll step, not only when scrolling
                // stops.
                exposure.checkDisplay()
                // The cast throws if the RecyclerView is given any other layout manager.
                val layoutManager = recyclerView.layoutManager as StaggeredGridLayoutManager

                // One position per span is returned, but only ids[0] is inspected. With two spans
                // and result [7, 8], only the holder at position 7 is checked.
                val ids = layoutManager.findLastVisibleItemPositions(null)
                if (recyclerView.findViewHolderForAdapterPosition(ids[0]) is JDCourseMainPracticeItemView) {
                    (recyclerView.findViewHolderForAdapterPosition(ids[0]) as JDCourseMainPracticeItemView).apply {
                        if (practiceRefresh) {
                            refreshAdapter()
                            practiceRefresh = false
                        }
                    }
                }
                if (recyclerView.findViewHolderForAdapterPosition(ids[0]) is JDCourseMainNewMasterItemView) {
                    (recyclerView.findViewHolderForAdapterPosition(ids[0]) as JDCourseMainNewMasterItemView).apply {
                        if (masterRefresh) {
                            refreshAdapter()
                            masterRefresh = false
                        }
                    }
                }
            }
        })

        QSRxBus(this).apply {
            // A live appointment made elsewhere is forwarded to the adapter by live id.
            toObservable<JDLiveAppointmentEvent> {
                adapter.subscribeLive(liveRoomId = it.liveId)
            }
        }

        QSRxBus(this).apply {
            toObservable<CollectEvent> {
                // Events without a categoryId are ignored; the others update favourite state in
                // the visible explore items.
                if (it.categoryId != null) {
                    refreshListUniCateGory(categoryId = it.categoryId)
                }
            }
        }
    }

    /**
     * 专业内容刷新收藏状态
     */
    private fun refreshListUniCateGory(categoryId: String) {
        // The loop runs over 0..itemCount inclusive. findViewHolderForAdapterPosition returns null
        // for positions not laid out, so only on-screen explore items get refreshTab.
        val position = adapter.itemCount
        for (i in 0..position) {
            if (binding.recyclerView.findViewHolderForAdapterPosition(i) is JDCourseMainExploreProfessionalContentItemView) {
                (binding.recyclerView.findViewHolderForAdapterPosition(i) as JDCourseMainExploreProfessionalContentItemView).refreshTab(categoryId)
            }
        }
    }

    private fun registerLiveData() {
        viewModel.detailLiveData.observe(this) {
            // Page state drives the status view and refresh layout through MainDataToPageMapper; a
            // successful load is applied by MainDataApplier.
            addCallback(
                PageListRefreshStateCallback(adapter, binding.statusView, binding.refreshLayout),
                MainDataToPageMapper
            )
            onSuccess(MainDataApplier(this@JDCourseMainFragment))
        }
        viewModel.loadMoreLiveData.observe(this) {
            // Load-more state ends the refresh layout's load-more through the callback; each new
            // page is applied by SimplePageApplier.
            addCallback(PageListLoadMoreStateCallback(adapter, binding.refreshLayout))
            onSuccess(SimplePageApplier(this@JDCourseMainFragment))
        }
        viewModel.checkFlashLiveData.observe(this) {
            // The result of checkFlash (sent from flashCheck) starts the sale through
            // FlashSaleStarter or is handled by FlashSaleErrorHandler.
            addCallback(UiLoadingStateCallback())
            onSuccess(FlashSaleStarter(this@JDCourseMainFragment))
            onFail(FlashSaleErrorHandler(this@JDCourseMainFragment))
        }
        // Any change of the logged-in user reloads the whole page.
        JDUserHelper.liveUserChanged(this) {
            refresh()
        }

        QSRxBus(this).apply {
            // 测试完成
            toObservable<JDCourseQAFinishEvent> {
                refresh()
            }
            toObservable<JDCourseDetailEvent> {
                refresh()
            }
            toObservable<JDCourseShopCartPayResultEventData> {
                refresh()
            }
            // 再次点击刷新
            toObservable<JDNavigationReselectEvent> {
                // Only reselecting navigation tab index 2 counts. autoRefresh animates the header
                // and then fires onRefresh above, so the tab event is posted too.
                if (it.tabIndex == 2) {
                    binding.refreshLayout.autoRefresh()
                }
            }
        }
    }

    internal fun setFloatButton() {
        // Without adviser_pop data the button is left untouched. popData() is read again at each
        // use, so the click handler sees the data current at click time.
        popData() ?: return

        floatButtonFlag += 1
        binding.courseFloatBt.apply {
            visibility = if (popData() != null) View.VISIBLE else View.GONE
            setText(popData()?.animationText, floatButtonFlag)
            setOnClickListener {
                // Hard cast: the click throws if the host context is not a JDBaseActivity.
                val activity = this@JDCourseMainFragment.context as JDBaseActivity
                var showDialog = true
                // With WeChat installed and a non-empty mini-program url, the user is routed there
                // and no QR dialog is shown.
                if (PlatformUtil.isInstallWeChat() && !popData()?.appWxMiniProgramUrl.isNullOrEmpty()) {
                    QSRouters.build(activity).navigation(popData()?.appWxMiniProgramUrl)
                    showDialog = false
                }
                if (showDialog) {
                    val planPopBean = PlanPopBean()
                    planPopBean.button_str = "保存二维码"
                    planPopBean.title = popData()?.title
                    planPopBean.subtitle = popData()?.subTitle
                    planPopBean.qr_code_image = popData()?.image
                    val qrCodeDialog = JDCourseQRCodeDialog(activity, planPopBean,
                            true, "course_college") {
                        FloatButtonDialogListener(this@JDCourseMainFragment, activity, planPopBean)(it)
                    }
                    (this@JDCourseMainFragment.context as? JDMainActivity)?.taskHelper?.pushDialog(
                        this@JDCourseMainFragment, qrCodeDialog
                    )
                }
            }
        }
    }

    internal fun setOpenReadyData() {
        // Restamps end times from the current data and restarts the countdown; startOpenReadyTimer
        // does nothing when no item qualifies.
        openReadyData = findOpenReadyData()
        startOpenReadyTimer()
    }

    /**
     * Takes the first thematicPragmatic item with a non-empty list. Each timed course gets
     * localFlashEndTime = now + openStartTime(); with openStartTime() = 90000, the course expires
     * 90 s later.
     */
    private fun findOpenReadyData() : Pair<Int, List<JDCourseMainCourseData.Course>>? {
        val items = viewModel.detailLiveData.value?.contents ?: return null
        items.forEachIndexed { index, item ->
             if (item.type == "thematicPragmatic") {
                 item.thematicPragmaticData?.let {
                     if (it.isNotEmpty()) {
                         for (date in it) {
                             if (date.isNeedTimer()) {
                                 date.localFlashEndTime = System.currentTimeMillis() + date.openStartTime()
                             }
                         }
                         return index to it
                     }
                 }
             }
        }
        return null
    }

    private fun startOpenReadyTimer() {
        val openReadyData = openReadyData ?: return
        stopOpenReadyTimer()
        // Disposing first keeps only one ticker. It emits at once and then every second, captured
        // against the pair read at start.
        openReadyDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .io().main().subscribe {
                val adapterPosition = openReadyData.first
                (binding.recyclerView.findViewHolderForAdapterPosition(adapterPosition) as? JDCourseMainPracticeItemView)?.apply {
                    refreshUI()
                }

                // Its return value is not used here; the tick only watches for the field becoming
                // null, then redraws once more and stops.
                checkOpenReadyNeedRefresh(openReadyData)
                if (this@JDCourseMainFragment.openReadyData == null) {
                    (binding.recyclerView.findViewHolderForAdapterPosition(adapterPosition) as? JDCourseMainPracticeItemView)?.apply {
                        refreshUI()
                    }
                    stopOpenReadyTimer()
                }
            }
    }

    /**
     * Expired timed courses are marked alreadyRefreshApi once, so each counts toward shouldApi a
     * single time. Untimed courses are skipped, so a list with none timed also counts as all timed
     * out.
     */
    private fun checkOpenReadyNeedRefresh(openReadyData: Pair<Int, List<JDCourseMainCourseData.Course>>) : Boolean {
        val localTime = System.currentTimeMillis()
        var shouldApi = false
        var allTimeOut = true
        openReadyData.second.forEach { item ->
            if (item.isNeedTimer()) {
                // Example: A expired and B has 5 s left, so allTimeOut becomes false and the timer
                // keeps running until B ends.
                if (localTime >= item.localFlashEndTime) {
                    if (!item.alreadyRefreshApi) {
                        item.alreadyRefreshApi = true
                        shouldApi = true
                    }
                } else {
                    allTimeOut = false
                }
            }
        }
        if (allTimeOut) {
            // 停止定时器
            this.openReadyData = null
        }
        return shouldApi
    }

    private fun stopOpenReadyTimer() {
        openReadyDisposable?.dispose()
        openReadyDisposable = null
    }

    internal fun changeFooterView(hasMore: Boolean) {
        // Removing first keeps at most one footer. When there are no more pages but the context is
        // gone, the list is left with no footer.
        adapter.removeAllFooterView()
        if (!hasMore) {
            val refreshView = JDCommonFooterLogoView(context ?: return)
            adapter.addFooterView(refreshView)
        }
    }

    override fun onStart() {
        super.onStart()
        // Clearing the flag before the request means a later onStart will not repeat it unless
        // moreLive sets it again.
        if (needRefreshLiveData) {
            needRefreshLiveData = false
            refreshLiveData()
        }
    }

    override fun onResume() {
        super.onResume()
        // Both timers restart here after onPause; each returns at once when its data is null.
        startFlashTimer()
        startOpenReadyTimer()
        // A status view reporting 0 triggers a reload plus the advert dialog; isRefreshFlash can
        // add a second refresh in the same resume.
        if (binding.statusView.status == 0) {
            refresh()
            showAdvertDialog()
        }
        if (isRefreshFlash) {
            refresh()
            isRefreshFlash = false
        }
        // Visible service items re-request new-user data on every resume.
        refreshNewUser()
    }

    private fun refreshNewUser() {
        val position = adapter.itemCount
        // Same inclusive scan as refreshListUniCateGory; only laid-out service item holders are
        // reached.
        for (i in 0..position) {
            if (binding.recyclerView.findViewHolderForAdapterPosition(i) is JDCourseMainServiceItemView) {
                (binding.recyclerView.findViewHolderForAdapterPosition(i) as JDCourseMainServiceItemView).requestNewUser()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Both timers are stopped here and restarted in onResume.
        stopFlashTimer()
        stopOpenReadyTimer()
    }

    fun refresh() {
        viewModel.refreshPage()
    }

    private fun loadMore() {
        viewModel.loadMore(page + 1)
    }

    private fun showAdvertDialog() {
        // Skipped unless resumed. Any advert already showing is dismissed before a new one is
        // fetched.
        if (!this.isResumed) return
        advertDialog?.apply {
            if (isShowing) {
                dismiss()
            }
        }
        JDCourseVM().getFloatImg("course_uni", object : JDObserver<JDHomePopupData>() {
            override fun onSuccess(data: JDHomePopupData?) {
                // The fragment may have detached while the request ran, so a missing context drops
                // the result.
                val acContext = context ?: return
                data?.popup?.let {
                    advertDialog = JDCourseMainAdvertDialog(
                        acContext, it,
                            this@JDCourseMainFragment.exposure,
                            AdvertDialogClickHandler(it, acContext, this@JDCourseMainFragment),
                            AdvertDialogCloseHandler(this@JDCourseMainFragment, it))
                    (acContext as? JDMainActivity)?.taskHelper?.pushDialog(this@JDCourseMainFragment,
                        advertDialog)
                }
            }

            // A failed advert request is ignored: no dialog and no retry.
            override fun onFail(error: Throwable) {

            }
        })
    }

    internal fun sendApiForCloseFloat(bannerId: String?) {
        // Tells the server to close the banner with this id through a fresh JDCourseVM.
        JDCourseVM().closeAdvert(bannerId)
    }

    internal fun setFlashData() {
        flashData = findFlashData()
        startFlashTimer()
    }

    private fun findFlashData() : Pair<Int, JDCourseFlashData>? {
        // Mirrors findOpenReadyData for the first flashSale item with courses, using
        // time_diff_by_status as the milliseconds left for each timed course.
        val items = viewModel.detailLiveData.value?.contents  ?: return null
        items.forEachIndexed { index, item ->
            if (item.type == "flashSale") {
                item.getCourseFlashData()?.let {
                    if (!it.courses.isNullOrEmpty()) {
                        for (course in it.courses) {
                            if (course.isNeedTimer()) {
                                course.localFlashEndTime = System.currentTimeMillis() + course.time_diff_by_status
                            }
                        }
                        return index to it
                    }
                }
            }
        }
        return null
    }

    private fun startFlashTimer() {
        val flashData = flashData ?: return
        stopFlashTimer()
        flashDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .io().main().subscribe {
                val adapterPosition = flashData.first
                (binding.recyclerView.findViewHolderForAdapterPosition(adapterPosition) as? JDCourseMainFlashItemView)?.apply {
                    refreshUI()
                }

                // When any timed course has just expired, the whole page reloads once.
                // alreadyRefreshApi stops the same course from reloading every second.
                val shouldApi = checkFlashNeedRefresh(flashData)
                if (shouldApi) {
                    refresh()
                }
                // checkFlashNeedRefresh nulls flashData once nothing timed is still running, which
                // ends the ticker.
                if (this@JDCourseMainFragment.flashData == null) {
                    stopFlashTimer()
                }
            }
    }

    /**
     * Same expiry rules as checkOpenReadyNeedRefresh, applied to the flash sale's courses; a null
     * course list counts as all timed out.
     */
    private fun checkFlashNeedRefresh(flashData: Pair<Int, JDCourseFlashData>) : Boolean {
        val localTime = System.currentTimeMillis()
        var shouldApi = false
        var allTimeOut = true
        flashData.second.courses?.forEach { item ->
            if (item.isNeedTimer()) {
                if (localTime >= item.localFlashEndTime) {
                    if (!item.alreadyRefreshApi) {
                        // 请求接口
                        item.alreadyRefreshApi = true
                        shouldApi = true
                    }
                } else {
                    allTimeOut = false
                }
            }
        }
        if (allTimeOut) {
            // 停止定时器
            this.flashData = null
        }
        return shouldApi
    }

    private fun stopFlashTimer() {
        flashDisposable?.dispose()
        flashDisposable = null
    }

    fun flashCheck(
        item: JDCourseFlashData.JDCourseFlashSalePageData,
        itemAdapter: JDCourseMainFlashItemView.ItemAdapter
    ) {
        // The result comes back on checkFlashLiveData, observed in registerLiveData.
        viewModel.checkFlash(item)
    }

    fun requestUniCourseList(
        itemView: JDCourseMainUniItemView,
        uniData: JDCourseUniData,
        tab: JDCourseUniData.Tab?,
        source: String?
    ) {
        // Each call attaches a new observer forever to a new LiveData. UniCourseListObserver
        // applies the result to the requesting item view and tab.
        viewModel.uniCourseList(source, uniData.category?.categoryKey, tab?.key).observeForever {
            UniCourseListObserver(uniData, tab, itemView)(this)
        }
    }

    fun requestMiddleCourse2(itemView: JDCourseMainNewMasterItemView, middle2Data: JDCourseMiddle2CourseData, tab1: JDCourseMiddle2CourseData.JDCourseMiddle2CourseItemData?) {
        // The first argument is fixed to "middleCourse2"; tab1's schoolKeyCode picks the school,
        // and results go to the requesting master item view.
        viewModel.listUniCourseCategory("middleCourse2", tab1?.schoolKeyCode).observeForever {
            MiddleCourse2Observer(middle2Data, tab1, itemView)(this)
        }
    }

    fun requestExploreProfessionalContent(
        itemView: JDCourseMainExploreProfessionalContentItemView,
        tab: JDCourseMainListUniCateGoryData
    ) {
        // Loads professional content for the tab's categoryId and hands it to
        // ExploreContentObserver with the requesting item view.
        viewModel.listUniProfessional(tab.categoryId).observeForever {
            ExploreContentObserver(itemView, tab)(this)
        }
    }

    /**
     * Reads the latest loaded page, so it is null before the first successful load.
     */
    fun popData() = viewModel.detailLiveData.value?.adviser_pop

    /**
     * A null recommend or has_custom gives false.
     */
    fun hasCustomRecommend() = viewModel.detailLiveData.value?.recommend?.has_custom == true

    fun subscribeLive(liveId: String?) {
        // The subscription request only runs inside JDUserHelper.byLogin; its result is bound to
        // this fragment's lifecycle.
        JDUserHelper.byLogin(context = context) {
            viewModel.subscribeLive(liveId).observe(this@JDCourseMainFragment) {
                SubscribeLiveObserver(this@JDCourseMainFragment)(this)
            }
        }
    }

    fun jumpLive(
        liveRoomId: String?
    ) {
        // Reloads today's live data with click = true, which is passed on to
        // RefreshLiveDataObserver.
        refreshLiveData(true)
    }

    fun moreLive() {
        // Defers the reload to the next onStart, after returning from wherever the user went.
        needRefreshLiveData = true
    }

    private fun refreshLiveData(
        click: Boolean = false
    ) {
        // Today's live data is observed with this fragment's lifecycle, and
        // RefreshLiveDataObserver receives the click flag.
        viewModel.refreshTodayLive().observe(this) {
            RefreshLiveDataObserver(click, this@JDCourseMainFragment)(this)
        }
    }
}
