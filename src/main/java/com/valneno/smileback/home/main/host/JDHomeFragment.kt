/*
 * Hosts the home screen: a collapsing header (search, two banner carousels, a menu grid and
 * several cards) above a tab strip whose pages come from JDHomeVpAdapter. refresh() is the central
 * entry point: it resets the popup gating state, requests banner, menu and tab data, optionally
 * the main card data, the gift check and the popup/float info, and can reload the visible page.
 * The advert popup is held back until the gift check has answered, using requestGiftEnd and
 * lazyShowPopupData. Lifecycle callbacks start and stop banner rotation and attach the app bar
 * offset listener that drives the status mask, tab background and back-to-top state. Login changes
 * arrive through the JDUserHelper listener registered in onViewCreated.
 */
package com.valneno.smileback.home.main.host

import android.app.Dialog
import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.StringUtils
import com.google.android.material.appbar.AppBarLayout
import com.valneno.module.common.utils.SpaceUtil
import com.valneno.module.home.main.JDHomeMainViewModel
import com.valneno.module.home.main.dialog.JDHomeReceivedGiftDialog
import com.valneno.module.home.main.model.JDHomeData
import com.valneno.module.search.bean.JDMainSearchWordData
import com.valneno.module.search.page.main.JDMainSearchActivity
import com.valneno.module.user.db.JDUser
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.common.AppTrackHelper
import com.valneno.smileback.common.track.JDTrackAdvertisingClick
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.databinding.JdHomeFragmentHostBinding
import com.valneno.smileback.home.JDHomeTrackHelper
import com.valneno.smileback.home.main.follow.JDHomeFollowFragment
import com.valneno.smileback.home.main.host.adapter.JDHomeTopMenuAdapter
import com.valneno.smileback.home.main.host.adapter.JDHomeVpAdapter
import com.valneno.smileback.home.main.host.model.JDHomeBannerEntity
import com.valneno.smileback.home.main.host.model.JDHomePopupData
import com.valneno.smileback.home.main.host.model.JDHomeTag
import com.valneno.smileback.home.main.host.view.JDHomeAdvertDialog
import com.valneno.smileback.home.main.host.view.JDHomeFloatView
import com.valneno.smileback.home.main.recommend.JDHomeRecommendFragment
import com.valneno.smileback.main.main.JDMainActivity
import com.valneno.smileback.main.main.event.JDNavigationReselectEvent
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.user.token.JDUserChangedListener
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.taskUi
import com.open.qskit.router.QSRouters
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.skin.QSSkinManager
import com.open.qskit.tracker.QSTracker
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerExposure
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import com.qmuiteam.qmui.kotlin.onClick
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.ScrollBoundaryDecider
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Tracks itself as a screen, listens for user changes and observes app bar offsets; the offset
 * listener is attached only between onResume and onPause.
 */
class JDHomeFragment : JDBaseFragment(), QSScreenAutoTrackerDefault2, JDUserChangedListener,
    AppBarLayout.OnOffsetChangedListener {

    /**
     * Set in onAttach and used to build router navigations from click handlers, which only fire
     * after the view exists.
     */
    private lateinit var mContext: Context
    /**
     * Shared with the menu adapter, the consult, reminder, schedule and uni views, the float view
     * and the advert dialog, so exposures from all header parts are collected by one helper;
     * onResume calls checkDisplay on it.
     */
    internal val exposureHelper = QSTrackerExposure(this)
    internal val menuAdapter: JDHomeTopMenuAdapter by lazy { JDHomeTopMenuAdapter(exposureHelper) }
    /**
     * Last banner lists from onNext; they are stored here, but the views receive the data
     * directly.
     */
    private var banner: List<JDHomeBannerEntity>? = null
    private var bannerOps: List<JDHomeBannerEntity>? = null
    /**
     * Skin index captured when banner data was last requested; onResume compares it with the
     * current skin and requests the data again if it is null or different.
     */
    private var bannerTheme: Int? = null
    override fun getTrackPageId(): String =
        "home"
    override fun getTrackPageName(): String =
        "首页"
    override fun getTrackPageItemType(): String =
        "content"
    override fun getTrackPageUrl(): String =
        "/"
    internal val binding: JdHomeFragmentHostBinding by lazyCreateBinding()
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    /**
     * initView must run before refresh because it assigns homePagerAdapter, which initTabs and the
     * page refresh and scroll helpers read; the user listener added here is removed in
     * onDestroyView.
     */
    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        initView()
        refresh()
        JDUserHelper.get.addUserChangedListener(this)
    }

    private fun initView() {
        binding.logoView.onClick {
            QSTrackerSensorsClick.trackButtonClick(it, "jdxl_logo")
        }
        binding.consultView.setFragment(this, exposureHelper)
        binding.reminderView.setFragment(this, exposureHelper)
        menuAdapter.bindToRecyclerView(binding.rvHomeTopMenu)
        // The item is read by position from the adapter, so a click on an item beyond the data is
        // ignored by the null check.
        menuAdapter.setOnItemClickListener { adapter, view, position ->
            menuAdapter.getItem(position)?.let {
                QSRouters.build(mContext)
                    .navigation(it.linkUrl)
                JDHomeTrackHelper.trackKingKongClick(this, position, it)
                QSTrackerClick(view)
                    .putItemType("king_kong")
                    .putItemId(it.bannerId)
                    .track("king_kong")
                JDTrackButtonClick.track(this, it.title ?: "king_kong")
                QSTrackerClick.trackAppOpsClick(view, "ops_0003", it.bannerId, "king_kong", position)
            }
        }
        // The pager adapter is lateinit and only assigned here; initTabs(true) right after relies
        // on it and moves the pager to page 1.
        homePagerAdapter = JDHomeVpAdapter(this).apply {
            binding.vpHome.adapter = this
        }
        binding.tabView.setupWithViewPager(binding.vpHome)
        initTabs(true)
        binding.scheduleView.setBus(QSRxBus(this))
        // Pull-to-refresh is always allowed and load-more is always disabled, whatever the scroll
        // state of the content.
        binding.refreshLayoutHome.setScrollBoundaryDecider(object : ScrollBoundaryDecider {
            override fun canLoadMore(content: View?): Boolean = false
            override fun canRefresh(content: View?): Boolean = true
        })
        // current is true when the already selected tab is tapped again; only tab 0 uses it, to
        // refresh the follow page.
        binding.tabView.onTabClickListener = { v, pos, current ->
            when (pos) {
                0 -> {
                    QSTrackerClick(v)
                        .track("tab_follow")
                    JDTrackAdvertisingClick.track(this) { put("pit_name", "关注") }
                    if (current) {
                        val fragment = homePagerAdapter.getFragment(0)
                        if (fragment is JDHomeFollowFragment) {
                            fragment.refresh(true)
                        }
                    }
                }
                1 -> {
                    QSTrackerClick(v)
                        .track("tab_recommend")
                    JDTrackAdvertisingClick.track(this) { put("pit_name", "推荐") }
                }
                else -> {
                    QSTrackerClick(v)
                        .track("tab_other")
                    val tabView = v.getTab(pos)
                    val tabTitle = tabView?.showName
                    JDTrackAdvertisingClick.track(this) {
                        put("pit_name", "内容tab")
                        put("content_title", tabTitle)
                        // Content tabs are numbered from 1 starting at position 2, e.g. pos 2
                        // gives 1 and pos 3 gives 2.
                        put("content_sort", pos - 2 + 1)
                    }
                }
            }
            val name = v.getTab(pos)?.showName ?: ""
            JDTrackButtonClick.track(this, name)
            if (currentTabIndex != pos) {
                scrollFragmentToTop(currentTabIndex)
            }
            currentTabIndex = pos
        }
        // Both carousels are told not to intercept; the same call is made for the ops carousel
        // below.
        binding.bannerView.setIntercept(false)
        binding.bannerOpsView.setIntercept(false)
        binding.bannerView.setOnBannerClickListener { data, position ->
            QSRouters.build(mContext)
                .navigation(data?.linkUrl)
            JDTrackButtonClick.track(this, "banner")
            {
                put("content_id", data?.bannerId)
                put("content_title", data?.title)
                put("content_sort", position + 1)
            }
            JDHomeTrackHelper.trackBannerClick(
                this@JDHomeFragment,
                position,
                data
            )
            QSTrackerClick.trackAppOpsClick(binding.bannerView, "ops_0002", data?.bannerId, "banner", position)
        }
        // The first callback reports each banner that becomes visible; the second asks the helper
        // to re-check what is on screen.
        binding.bannerView.setOnDisplayListener({ view, position, data ->
            exposureHelper.display(view, "ops_0002", position, data.bannerId, "banner")
        }, {
            exposureHelper.checkDisplay()
        })

        // A manual pull reloads everything, including the main card data and the currently visible
        // page.
        binding.refreshLayoutHome.setOnRefreshListener {
            refresh(true, true)
        }
        binding.bannerOpsView.setOnBannerClickListener { data, position ->
            QSTrackerSensorsClick.trackButtonClick(binding.bannerOpsView, "重大活动banner")
            QSRouters.build(mContext)
                .navigation(data?.linkUrl)
            JDTrackButtonClick.track(this, "banner")
            {
                put("content_id", data?.bannerId)
                put("content_title", data?.title)
                put("content_sort", position + 1)
            }
            JDHomeTrackHelper.trackBannerClick(
                this@JDHomeFragment,
                position,
                data
            )
            QSTrackerClick.trackAppOpsClick(binding.bannerOpsView, "ops_0027", data?.bannerId, "banner", position)
        }
        binding.layoutSearch.onClick {
            QSTrackerClick(it).track("search")
            JDHomeTrackHelper.trackButtonClick(this, "search_button")
            JDHomeTrackHelper.trackButtonClick(
                this,
                "搜索"
            )
            // The tag is set by initSearch; before any search word has loaded, or if it is not a
            // JDMainSearchWordData, the safe cast passes null.
            JDMainSearchActivity.start(it.context, it.tag as? JDMainSearchWordData)
        }
        binding.homeStatusView.onClick {
            refresh(true, true)
        }
        binding.homeFloatView.listener = object : JDHomeFloatView.OnClickChildListener {
            override fun onClickImage(v: View) {
                binding.homeFloatView.mLink?.let {
                    // needLogin is treated as true unless it is explicitly false, so a missing
                    // value also requires login.
                    if (it.needLogin != false && !JDUserHelper.get.isLogin()) {
                        showLogin()
                    } else {
                        QSTrackerClick(v)
                            .putItemId(it.bannerId)
                            .track("ad_float")
                        // The link gets the "home-float" tag before routing; after the click the
                        // float is reported as closed and hidden locally.
                        val url = AppTrackHelper.utmUrl(it.linkUrl, "home-float")
                        QSRouters.build(mContext).navigation(url)
                        sendApiForCloseFloat(it.bannerId)
                        binding.homeFloatView.visibility = View.GONE
                        JDHomeTrackHelper.trackFloatClick(
                            this@JDHomeFragment,
                            it
                        )
                        QSTrackerClick.trackAppOpsClick(v, "ops_0006", it.bannerId, "floating", 0)
                    }
                }
            }

            // Closing only reports the close to the server here; hiding the view is not done in
            // this handler.
            override fun onClickClose() {
                sendApiForCloseFloat(binding.homeFloatView.mLink?.bannerId)
            }
        }
        // Re-selecting the home tab in the bottom navigation scrolls to top or refreshes
        QSRxBus(this).toObservable<JDNavigationReselectEvent> {
            // Only reselection of bottom tab 0 while this fragment is resumed reacts; other tabs
            // and background instances ignore the event.
            if (it.tabIndex == 0 && isResumed) {
                scrollToTopOrRefresh()
            }
        }
        // Closing the bar also clears isShowLoginLayout, so later login-state checks no longer
        // show it again until the view is destroyed.
        binding.ivCloseLoginBar.onClick {
            binding.layoutLoginTipBar.visibility = View.GONE
            isShowLoginLayout = false
            JDTrackButtonClick.track(
                this,
                "登录条-关闭按钮"
            )
            QSTrackerClick(it).track("login_bar_close")
        }
        binding.btnBarToLogin.onClick {
            // If the user is already logged in the bar just hides; otherwise the login flow opens
            // and the bar stays.
            if (JDUserHelper.get.isLogin()) {
                binding.layoutLoginTipBar.visibility = View.GONE
            } else {
                showLogin()
            }
            JDTrackButtonClick.track(
                this,
                "去登录按钮"
            )
            QSTrackerClick(it).track("login_bar_jump")
        }
        binding.textJumpLogin.onClick {
            if (JDUserHelper.get.isLogin()) {
                binding.layoutLoginTipBar.visibility = View.GONE
            } else {
                showLogin()
            }
            JDTrackButtonClick.track(
                this,
                "去登录按钮"
            )
            QSTrackerClick(it).track("login_bar_jump")
        }
        // Initial bar state follows the current login; later updates happen in onResume and the
        // user listener callbacks.
        binding.layoutLoginTipBar.visibility =
            if (JDUserHelper.get.isLogin()) View.GONE else View.VISIBLE
    }

    /**
     * The search word object is kept on the view tag for the click handler, and its text is shown
     * as the hint.
     */
    private fun initSearch(searchWord: JDMainSearchWordData?) {
        binding.layoutSearch.tag = searchWord
        binding.tvJDXL.text = searchWord?.searchWord
    }

    private lateinit var homePagerAdapter: JDHomeVpAdapter
    private var currentTabIndex: Int = 0

    /**
     * Rebuilds the tab list each time: static titles from the string array first, then any server
     * tags appended after them.
     */
    private fun initTabs(first: Boolean, fromNet: List<JDHomeTag>? = null) {
        val staticTab = mutableListOf<JDHomeTag>()
        val strings = StringUtils.getStringArray(R.array.jd_home_tabs)
        // Static tabs get negative ids counting up from -100000, e.g. three titles give -100000,
        // -99999 and -99998.
        strings.forEachIndexed { index, s ->
            staticTab.add(JDHomeTag(s, index - 100000, false))
        }
        fromNet?.let {
            staticTab.addAll(it)
        }
        homePagerAdapter.changeMoreFragment(staticTab)
        binding.tabView.setData(staticTab)
        // Only the first call selects page 1; later calls from network data keep the user's
        // current page.
        if (first) {
            binding.vpHome.currentItem = 1
            currentTabIndex = 1
        }
    }

    /**
     * An empty or null ratio leaves the existing size unchanged.
     */
    private fun setBannerSize(ratio: String?, opsRatio: String?) {
        if (!ratio.isNullOrEmpty()) {
            binding.bannerView.layoutParams?.let {
                if (it is ConstraintLayout.LayoutParams) {
                    // The "H," prefix makes ConstraintLayout derive the height from the width,
                    // e.g. "2:1" gives a height of half the width.
                    it.dimensionRatio = "H," + ratio
                }
            }
        }
        if (!opsRatio.isNullOrEmpty()) {
            binding.bannerOpsView.layoutParams?.let {
                if (it is ConstraintLayout.LayoutParams) {
                    it.dimensionRatio = "H," + opsRatio
                }
            }
        }
    }

    /**
     * Only the visible page is reloaded; follow pages get refresh(false), recommend pages
     * refresh(), and other page types are left alone.
     */
    private fun refreshList() {
        when (val fragment = homePagerAdapter.getFragment(binding.vpHome.currentItem)) {
            is JDHomeFollowFragment -> {
                fragment.refresh(false)
            }
            is JDHomeRecommendFragment -> {
                fragment.refresh()
            }
        }
    }

    private fun refresh(refreshList: Boolean = false, refreshMain: Boolean = false) {
        // Puts the status view into state 1 before the requests; onNext later sets 4 and onError
        // only changes it while it is still 1.
        binding.homeStatusView.status = 1
        // Resetting these before refreshGiftCheckShow and refreshPopupInfo start makes a new popup
        // wait for the new gift check instead of using an older result.
        requestGiftEnd = false
        lazyShowPopupData = null
        // Runs on every refresh; main card data only when refreshMain is set, and the visible page
        // only when refreshList is set.
        refreshBannerAndKingKong()
        if (refreshMain) {
            refreshMainData()
        }
        refreshGiftCheckShow()
        refreshPopupInfo()
        binding.reminderView.refresh()
        if (refreshList) {
            refreshList()
        }
    }

    /**
     * A plain instance created on first use, separate from the viewModels() instance used for the
     * gift check.
     */
    private val vm: JDHomeHostVM by lazy { JDHomeHostVM() }
    private fun refreshBannerAndKingKong() {
        val currentItem = binding.vpHome.currentItem
        bannerTheme = QSSkinManager.currentSkinIndex()
        // Passes whether the pager is on a page other than 0; the current skin index is recorded
        // first so onResume can detect a skin switch.
        vm.refreshBanner(currentItem != 0, object : Observer<JDHomeData> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(data: JDHomeData) {
                initSearch(data.search)
                // Network tags replace the non-static tabs without changing the selected page.
                initTabs(false, data.tag.tags)
                followTipChange(data.followTip.isSuccess)
                binding.scheduleView.setData(data.schedule, exposureHelper)
                val bannerData = data.banner
                banner = bannerData.banner
                val bannerOpsData = data.bannerOps
                bannerOps = bannerOpsData.banner
                setBannerSize(bannerData.ratio, bannerOpsData.ratio)
                // Each carousel is hidden and cleared when its list is null or empty, otherwise
                // shown, filled and started.
                if (bannerData.banner.isNullOrEmpty()) {
                    binding.bannerLayout.visibility = View.GONE
                    binding.bannerView.clearAllBanner()
                } else {
                    binding.bannerLayout.visibility = View.VISIBLE
                    binding.bannerView.setNewData(bannerData.banner)
                    binding.bannerView.start()
                }
                if (bannerOpsData.banner.isNullOrEmpty()) {
                    binding.bannerOpsLayout.visibility = View.GONE
                    binding.bannerOpsView.clearAllBanner()
                } else {
                    binding.bannerOpsLayout.visibility = View.VISIBLE
                    binding.bannerOpsView.setNewData(bannerOpsData.banner)
                    binding.bannerOpsView.start()
                }
                if (bannerData.kingKong.isNullOrEmpty()) {
                    binding.rvHomeTopMenu.visibility = View.GONE
                } else {
                    binding.rvHomeTopMenu.visibility = View.VISIBLE
                    menuAdapter.setNewData(bannerData.kingKong)
                    // Spacing for the menu grid is computed from the item count and fixed dp
                    // sizes, and the result is handed to the adapter asynchronously through the
                    // callback.
                    SpaceUtil.getConfig(
                        binding.rvHomeTopMenu,
                        bannerData.kingKong.size,
                        58.dp2px(),
                        8.dp2px(),
                        1.0 / 3
                    ) {
                        menuAdapter.setSpaceConfig(it)
                    }
                }
                // Ends the pull-to-refresh animation on success; onError ends it too, so a failed
                // pull does not spin forever.
                binding.homeStatusView.status = 4
                binding.refreshLayoutHome.finishRefresh()
            }

            override fun onError(e: Throwable) {
                // If onNext already ran and set status 4, an error leaves the status as it is.
                if (binding.homeStatusView.status == 1) {
                    binding.homeStatusView.status = 2
                }
                binding.refreshLayoutHome.finishRefresh()
                e.printStackTrace()
            }

            override fun onComplete() {
            }

        })
    }

    /**
     * Last back-to-top state computed in onOffsetChanged; onResume sends it again to the activity
     * after onPause forced it to false.
     */
    private var backToTop = false

    /**
     * Popup data that arrived before the gift check finished; refresh clears it and the gift check
     * callbacks pass it to showPopup.
     */
    internal var lazyShowPopupData: JDHomePopupData? = null
    /**
     * Set true by either gift check outcome, after which popup data is shown immediately instead
     * of stored.
     */
    internal var requestGiftEnd = false

    private fun refreshMainData() {
        // Results feed the consult, menu and uni cards; no failure handling is attached here.
        vm.mainData.taskUi {
            onSuccess {
                binding.consultView.setData(it.topCard)
                binding.menuView.setData(it)
                binding.uniView.setData(it, exposureHelper)
            }
        }
    }

    private fun followTipChange(success: Boolean) {
        binding.tabView.setShowTip(success)
    }

    /**
     * Reads the tip flag back from the tab view, where followTipChange stores it.
     */
    fun hasFollowTip(): Boolean {
        return binding.tabView.isShowTip()
    }

    /**
     * Hides the tip locally at once and reports the read through the view model.
     */
    fun followTipRead() {
        followTipChange(false)
        vm.followTipRead()
    }

    private fun refreshGiftCheckShow() {
        // Success and failure both end the gift wait; on success with true, the gift dialog is
        // queued on the main activity before the stored popup is shown.
        viewModel.giftCheckShow().observe(this) {
            onSuccess {
                if (it) {
                    (context as JDMainActivity?)?.let { mainActivity ->
                        mainActivity.taskHelper.pushDialog(
                            this@JDHomeFragment,
                            JDHomeReceivedGiftDialog(mainActivity, this@JDHomeFragment, viewModel)
                        )
                    }
                }
                requestGiftEnd = true
                // Shows popup data that arrived earlier; if none arrived yet this is null and
                // showPopup does nothing.
                showPopup(lazyShowPopupData)
            }
            onFail {
                requestGiftEnd = true
                showPopup(lazyShowPopupData)
            }
        }
    }

    private fun refreshPopupInfo() {
        vm.refreshPopup(object : JDObserver<JDHomePopupData>() {
            // The float is shown at once; the popup waits for the gift check unless it has already
            // answered.
            override fun onSuccess(data: JDHomePopupData?) {
                showFloat(data)
                if (requestGiftEnd) {
                    showPopup(data)
                } else {
                    lazyShowPopupData = data
                }
            }

            // A failed popup request leaves lazyShowPopupData as refresh reset it, so the gift
            // check callback finds nothing to show.
            override fun onFail(t: Throwable) {

            }
        })
    }

    /**
     * Passing null floatInfo to the float view still happens, and exposure is only reported when
     * there is a float to show.
     */
    private fun showFloat(data: JDHomePopupData?) {
        val floatInfo = data?.floatInfo
        binding.homeFloatView.setHomeLink(floatInfo)
        if (floatInfo != null) {
            exposureHelper.display(
                binding.homeFloatView,
                "ops_0006",
                0,
                floatInfo.bannerId,
                "floating"
            )
        }
    }

    /**
     * Does nothing when the fragment has no context or the data has no popup; otherwise an advert
     * dialog is built and queued through push.
     */
    internal fun showPopup(data: JDHomePopupData?) {
        context?.let { ctx ->
            data?.popup?.let {
                JDHomeAdvertDialog(ctx, it, exposureHelper, { v ->
                    if (it.needLogin != false && !JDUserHelper.get.isLogin()) {
                        showLogin()
                    } else {
                        sendApiForCloseFloat(it.bannerId)
                        QSTrackerClick(v)
                            .putItemId(it.bannerId)
                            .track("ad_pop")
                        val url = AppTrackHelper.utmUrl(it.linkUrl, "home-float")
                        JDHomeTrackHelper.trackPopwindowClick(this@JDHomeFragment, it)
                        QSTrackerClick.trackAppOpsClick(v, "ops_0004", it.bannerId, "popup", 0)
                        QSRouters.build(ctx).navigation(url)
                    }
                }) {
                    // The second lambda runs on dismissal of the dialog and reports the close with
                    // the same banner id.
                    sendApiForCloseFloat(it.bannerId)
                }.push()
            }
        }
    }

    internal fun sendApiForCloseFloat(id: String?) {
        vm.closeAdvert(id)
    }

    /**
     * The dialog is queued on the main activity's task helper with this fragment as owner; if the
     * fragment's context is not a JDMainActivity it is not pushed.
     */
    private fun Dialog.push() {
        (this@JDHomeFragment.context as? JDMainActivity)?.let {
            it.taskHelper?.pushDialog(this@JDHomeFragment, this)
        }
    }


    /**
     * Ignored while not resumed or while a refresh or load is running, so repeated reselects
     * cannot stack refreshes.
     */
    private fun scrollToTopOrRefresh() {
        if (!isResumed) return
        if (binding.refreshLayoutHome.state == RefreshState.Loading || binding.refreshLayoutHome.state == RefreshState.Refreshing) {
            return
        }
        val layoutParams = binding.appBarLayout.layoutParams as? CoordinatorLayout.LayoutParams
        val behavior = layoutParams?.behavior as? AppBarLayout.Behavior
        // Offset 0 means the app bar is fully expanded, so a reselect then refreshes; otherwise it
        // expands and scrolls the current page up instead. A null behavior also takes the expand
        // path.
        if (behavior?.topAndBottomOffset == 0) {
            binding.refreshLayoutHome.autoRefresh()
        } else {
            // Posted so the expand and page scroll run after the current layout pass.
            binding.appBarLayout.post {
                binding.appBarLayout.setExpanded(true, true)
                scrollFragmentToTop(binding.vpHome.currentItem)
            }
        }
    }

    private fun scrollFragmentToTop(pos: Int) {
        when (val fragment = homePagerAdapter.getFragment(pos)) {
            is JDHomeFollowFragment -> {
                fragment.onScrollTop()
            }
            is JDHomeRecommendFragment -> {
                fragment.onScrollTop()
            }
        }
    }

    /**
     * Restarts both carousels stopped in onPause and reloads main card data on every resume.
     */
    override fun onResume() {
        super.onResume()
        binding.reminderView.refresh()
        binding.bannerView.start()
        binding.bannerOpsView.start()
        val temp = bannerTheme
        val skinIndex = QSSkinManager.currentSkinIndex()
        // Banner data is requested again only when it was never requested or the skin index
        // changed since the last request.
        if (temp == null || temp != skinIndex) {
            refreshBannerAndKingKong()
        }
        refreshMainData()
        if (isShowLoginLayout) {
            binding.layoutLoginTipBar.visibility =
                if (JDUserHelper.get.isLogin()) View.GONE else View.VISIBLE
        }
        exposureHelper.checkDisplay()
        // Re-attached here and removed in onPause, so offset changes are only handled while the
        // screen is in front.
        QSTracker.clearOpsList()
        binding.appBarLayout.addOnOffsetChangedListener(this)
        changeHomeBackToTop(backToTop)
    }

    private var isShowLoginLayout = true

    /**
     * A token refresh only updates the login bar; a user change below also reloads data.
     */
    override fun onUserRefresh(token: JDUser) {
        super.onUserRefresh(token)
        if (isShowLoginLayout) {
            binding.layoutLoginTipBar.visibility =
                if (JDUserHelper.get.isLogin()) View.GONE else View.VISIBLE
        }
    }

    override fun onUserChanged(user: JDUser?) {
        super.onUserChanged(user)
        if (isShowLoginLayout) {
            binding.layoutLoginTipBar.visibility =
                if (JDUserHelper.get.isLogin()) View.GONE else View.VISIBLE
        }
        // Switching user reloads the header including main card data, then cancels dialogs this
        // fragment queued on the activity.
        refresh(refreshMain = true)
        (context as? JDMainActivity)?.let {
            it.taskHelper?.cancelAll(this)
        }
    }

    override fun onPause() {
        super.onPause()
        binding.bannerView.stop()
        binding.bannerOpsView.stop()
        // Back-to-top is forced off while paused; onResume restores the value saved in backToTop.
        binding.appBarLayout.removeOnOffsetChangedListener(this)
        changeHomeBackToTop(false)
    }

    override fun onDestroyView() {
        // Reset so a recreated view shows the login bar again even if the user closed it before.
        isShowLoginLayout = true
        JDUserHelper.get.removeUserChangedListener(this)
        super.onDestroyView()
    }

    private var isScrollTop: Boolean = false

    /**
     * verticalOffset is 0 when fully expanded and grows negative while collapsing; the isResumed
     * check skips callbacks outside the resumed state.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        if (!isResumed) return
        // The mask threshold is the menu view's distance from the top, e.g. centerLayout.top 200
        // and menuView.top 50 give -250, so offset -300 shows the mask and -100 hides it.
        val offset = -(binding.centerLayout.top + binding.menuView.top)
        binding.statusMaskView.visibility =
            if (verticalOffset <= offset) View.VISIBLE else View.GONE
        // True only when the bar is fully collapsed; the tab background is changed only when this
        // state flips, not on every offset.
        val scrollTop = verticalOffset <= -appBarLayout.totalScrollRange
        if (isScrollTop != scrollTop) {
            isScrollTop = scrollTop
            if (isScrollTop) {
                binding.layoutTab.setSkinBackgroundColor(0xFFFFFFFF, 0xFF171D33)
            } else {
                binding.layoutTab.setSkinBackgroundColor(0xFFF7F7F7, 0xFF171D33)
            }
        }
        // Becomes true once the scroll passes the schedule view's bottom inside the bottom layout;
        // the activity is told only when the value changes.
        val newBackToTop =
            verticalOffset <= -(binding.bottomLayout.top + binding.scheduleView.bottom)
        if (backToTop != newBackToTop) {
            backToTop = newBackToTop
            changeHomeBackToTop(newBackToTop)
        }

    }

    /**
     * Only has an effect when hosted in JDMainActivity.
     */
    private fun changeHomeBackToTop(backTop: Boolean) {
        (activity as? JDMainActivity)?.changeHomeBackToTop(backTop)
    }

    /**
     * Fragment-scoped view model used for the gift check and passed to the gift dialog.
     */
    val viewModel: JDHomeMainViewModel by viewModels()
}
