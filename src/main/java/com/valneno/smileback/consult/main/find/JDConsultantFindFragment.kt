/*
 * Shows the find-a-counselor screen: a banner area, a filter bar over a collapsible app bar, and a
 * paged counselor list with pull-to-refresh and scroll-triggered loading. The fragment wires view
 * callbacks to the view model `vm`, which holds filter parameters, banner data, location and the
 * counselor list, and redraws the views from that state inside each request's callback. On start
 * it requests the banner and the filter info. Filter changes, pull-to-refresh and retries go
 * through `refreshList`, while scrolling near the end goes through `loadMoreList`. Clicks and page
 * views are reported through several trackers.
 */
package com.valneno.smileback.consult.main.find

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valneno.module.search.page.consult.JDConsultSearchActivity
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.common.UIUtils
import com.valneno.smileback.common.track.JDTrack
import com.valneno.smileback.common.track.JDTrackPageBrowser
import com.valneno.smileback.common.view.JDLinearLayoutManager
import com.valneno.smileback.common.view.StatusView
import com.valneno.smileback.consult.filterList.model.JDConsulListEntity
import com.valneno.smileback.consult.main.find.view.JDConsultantBackTopView
import com.valneno.smileback.consult.main.find.view.JDConsultantFilterView
import com.valneno.smileback.consult.main.find.view.JDConsultantListLoadMoreFooter
import com.valneno.smileback.consult.main.find.view.JDStateAppBarLayout
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.QSApp
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.utils.GlideUtils
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import org.json.JSONObject

@SensorsDataIgnoreTrackAppViewScreen
internal class JDConsultantFindFragment : JDBaseFragment(), QSScreenAutoTrackerDefault {
    internal val vm by lazy { JDConsultantFindVM() }
    internal val rvAdapter by lazy { JDConsultantListAdapter(this) }
    /**
     * Query string appended to every outgoing counselor and banner link; it ends with the app
     * version as the term, so it is built lazily on first use.
     */
    private val utm by lazy { "utm_source=app&utm_medium=findexperts&utm_term=" + QSApp.getAppVersionName() }
    /**
     * Created lazily from the fragment's context; it is first used when added as the list footer
     * in onViewCreated. Its loading state also gates further load-more requests.
     */
    internal val loadMoreFooter by lazy {
        JDConsultantListLoadMoreFooter(context)
    }
    val tracker = JDConsultFindTrackHelper()

    override fun onCreateViewId(): Int? {
        return R.layout.consult_fragment_consultant_find
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)

        // back top view
        requireView().findViewById<JDConsultantBackTopView>(R.id.backTopView).bindRecyclerView(requireView().findViewById(R.id.rvConsultantList))

        // filter view
        requireView().findViewById<JDConsultantFilterView>(R.id.filterView).setFragment(this)
        // The filter view reports the minimum height it needs, and the app bar content keeps at
        // least that height while collapsing. The update is skipped once the fragment has no
        // activity.
        requireView().findViewById<JDConsultantFilterView>(R.id.filterView).setMinHeightChangeCallback { minHeight ->
            activity?.apply {
                requireView().findViewById<LinearLayout>(R.id.appBarContent).minimumHeight = minHeight
            }
        }
        // Every change is stored in the view model. The list is reloaded only when shouldRefresh
        // is exactly true, so null or false just records the parameter.
        requireView().findViewById<JDConsultantFilterView>(R.id.filterView).setOnParamsChangedCallback { key, value, shouldRefresh ->
            vm.updateFilterParams(key, value)
            if (shouldRefresh == true) {
                refreshList()
            }
        }
        // A filter popup opens only once the app bar is collapsed. When it is expanded, it is
        // collapsed without animation and the popup is delayed by 100 ms so the new layout can
        // settle first.
        requireView().findViewById<JDConsultantFilterView>(R.id.filterView).setShowPopCallback { callback ->
            //如果AppBar没有折叠，则需要先折叠
            if (!requireView().findViewById<JDStateAppBarLayout>(R.id.appBarLayout).isCollapsed()) {
                requireView().findViewById<JDStateAppBarLayout>(R.id.appBarLayout).setExpanded(false, false)
                requireView().findViewById<JDStateAppBarLayout>(R.id.appBarLayout).postDelayed({
                    callback.invoke()
                }, 100)
            } else {
                callback.invoke()
            }
        }
        // Posted so the root view has been measured; otherwise its height would still be 0 when
        // passed to the filter view.
        rootView.post {
            requireView().findViewById<JDConsultantFilterView>(R.id.filterView).setBoxHeight(rootView.height)
        }

        // recycler view
        requireView().findViewById<RecyclerView>(R.id.rvConsultantList).adapter = rvAdapter
        requireView().findViewById<RecyclerView>(R.id.rvConsultantList).layoutManager = JDLinearLayoutManager.verticalInstance(context)
        // Scroll listener that loads the next page instead of SmartRefreshLayout's load-more
        // callback, which is left empty.
        requireView().findViewById<RecyclerView>(R.id.rvConsultantList).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolling (positive dy) can trigger paging.
                if (dy > 0) {
                    if (vm.hasMore && !loadMoreFooter.isLoading()) {
                        val layoutManager = requireView().findViewById<RecyclerView>(R.id.rvConsultantList).layoutManager
                        if (layoutManager is LinearLayoutManager) {
                            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                            // Prefetch threshold. With an itemCount of 30, the next page is
                            // requested once the last visible position reaches 24. The footer's
                            // loading state stops repeat requests while one is in flight.
                            if (vm.hasMore && !loadMoreFooter.isLoading() && lastVisibleItemPosition >= (rvAdapter.itemCount - 6)) {
                                loadMoreList()
                            }
                        }
                    }
                }
            }
        })
        rvAdapter.addFooterView(loadMoreFooter)
        // Only view types 0 (counselor card) and 2 (advertisement) react to clicks; any other type
        // is ignored.
        rvAdapter.setOnItemClickListener { adapter, view, position ->
            when (rvAdapter.getItemViewType(position)) {
                // 咨询师卡片
                0 -> {
                    val consultant = rvAdapter.getItem(position) as JDConsulListEntity?
                    consultant?.let {
                        context?.apply {
                            // The counselor's id forms the route path, and the utm query string is
                            // appended with "?".
                            QSRouters.build(this).navigation("/experts/${consultant.id}?${utm}")
                            tracker.trackButtonClickWithIdByTracker(this@JDConsultantFindFragment, "division-card", consultant.id)
                        }
                    }
                }
                // 广告
                2 -> {
                    val consultant = rvAdapter.getItem(position) as JDConsulListEntity?
                    consultant?.let {
                        context?.apply {
                            // Advertisement links are opened exactly as given, without the utm
                            // query that banner links receive.
                            QSRouters.build(this).navigation(consultant.advertLink)
                            tracker.trackButtonClickWithContentByTracker(this@JDConsultantFindFragment, "advertisement")
                        }
                    }
                }
            }
        }

        // status view
        requireView().findViewById<StatusView>(R.id.statusFindPage).showLoading()
        // Retrying from the page-level failure state re-requests only the banner and the filter
        // info.
        requireView().findViewById<StatusView>(R.id.statusFindPage).onClick {
            requireView().findViewById<StatusView>(R.id.statusFindPage).showLoading()
            requestBanner()
            requestFilterInfo()
        }

        // refresh
        requireView().findViewById<SmartRefreshLayout>(R.id.srlConsultantList).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                requestBanner()
                // Pull-to-refresh passes false, so the list stays on screen with no status
                // overlay, and a failure shows only a toast.
                refreshList(false)
            }
        })

        // search view
        requireView().findViewById<QMUILinearLayout>(R.id.layoutSearch).onClick {
            // Opens search and reports the click to two trackers, one sending a named event with
            // an event_name property.
            show(JDConsultSearchActivity::class.java)

            val trackSensors = JDTrack(this)
            trackSensors.put("event_name", "点击搜索入口")
            trackSensors.track("EnterSearchClicks")

            QSTrackerClick(it).track("enter_search")
        }

        // request data
        requestBanner()
        requestFilterInfo()
    }

    private fun requestFilterInfo() {
        // Success needs both a success flag and non-null data. Only then does the filter bar get
        // its data and the page loading state clear; otherwise the page shows its failure state.
        vm.filer { success, data, error ->
            if (success && data != null) {
                requireView().findViewById<JDConsultantFilterView>(R.id.filterView).setData(data)
                requireView().findViewById<StatusView>(R.id.statusFindPage).hideLoading()
            } else {
                requireView().findViewById<StatusView>(R.id.statusFindPage).showFail()
            }
        }
    }

    private fun requestBanner() {
        // The first callback runs when the banner request finishes and shows or hides the whole
        // banner area. The second runs when location lookup completes, and it redraws only banner
        // 1 because that choice depends on vm.locationInfo.
        vm.loadBanner(context, { result, data, error ->
            if (result) {
                requireView().findViewById<QMUIConstraintLayout>(R.id.layoutBanner).visibility = View.VISIBLE
                setBanner1Data()
                setBanner2And3Data()
            } else {
                requireView().findViewById<QMUIConstraintLayout>(R.id.layoutBanner).visibility = View.GONE
            }
        }, {
            // isLocationSuc onComplete
            setBanner1Data()
        })
    }

    private fun setBanner1Data() {
        // A null bannerData still loads an image with a null path and a click handler that ignores
        // the missing link.
        val bannerData = vm.bannerData

        // 定位在北京时展示 bgFixed 广告，否则展示 notbgFixed 广告
        if (vm.locationInfo != null && vm.locationInfo?.provinceName?.contains("北京") == true) {
            GlideUtils.loadImage(requireView().findViewById(R.id.ivFindBanner1), JDNetwork.getImageURL(bannerData?.bgFixed?.img))
            requireView().findViewById<QMUIRadiusImageView2>(R.id.ivFindBanner1).onClick {
                val link = bannerData?.bgFixed?.linkUrl
                bannerLinkFormatJump(it.context, link)
            }
        } else {
            GlideUtils.loadImage(requireView().findViewById(R.id.ivFindBanner1), JDNetwork.getImageURL(bannerData?.notbgFixed?.img))
            requireView().findViewById<QMUIRadiusImageView2>(R.id.ivFindBanner1).onClick {
                val link = bannerData?.notbgFixed?.linkUrl
                bannerLinkFormatJump(it.context, link)
            }
        }
    }

    private fun setBanner2And3Data() {
        val fixedList = vm.bannerData?.fixedList
        // INVISIBLE keeps the slots' space in the banner layout. With a single item, only banner 2
        // is shown, and banner 3 is made invisible.
        if (fixedList.isNullOrEmpty()) {
            requireView().findViewById<QMUIRadiusImageView2>(R.id.ivFindBanner2).visibility = View.INVISIBLE
            requireView().findViewById<QMUIRadiusImageView2>(R.id.ivFindBanner3).visibility = View.INVISIBLE
        } else {
            if (fixedList.isNotEmpty()) {
                requireView().findViewById<QMUIRadiusImageView2>(R.id.ivFindBanner2).visibility = View.VISIBLE
                val item = fixedList[0]
                GlideUtils.loadImage(requireView().findViewById(R.id.ivFindBanner2), JDNetwork.getImageURL(item.img))
                requireView().findViewById<QMUIRadiusImageView2>(R.id.ivFindBanner2).onClick {
                    bannerLinkFormatJump(it.context, item.linkUrl)
                }
            }

            // A second item fills banner 3. With only one item, banner 3 stays INVISIBLE.
            if (fixedList.size > 1) {
                requireView().findViewById<QMUIRadiusImageView2>(R.id.ivFindBanner3).visibility = View.VISIBLE
                val item = fixedList[1]
                GlideUtils.loadImage(requireView().findViewById(R.id.ivFindBanner3), JDNetwork.getImageURL(item.img))
                requireView().findViewById<QMUIRadiusImageView2>(R.id.ivFindBanner3).onClick {
                    bannerLinkFormatJump(it.context, item.linkUrl)
                }
            } else {
                requireView().findViewById<QMUIRadiusImageView2>(R.id.ivFindBanner3).visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Null or empty links do nothing. "/a?x=1" becomes "/a?x=1&" plus utm, while "/a" becomes
     * "/a?" plus utm.
     */
    private fun bannerLinkFormatJump(context: Context, url: String?) {
        if (url.isNullOrEmpty()) return

        val navigateUrl = if (url.contains("?")) {
            // 原 url 参数存在，需要拼接
            "$url&$utm"
        } else {
            "$url?${utm}"
        }
        QSRouters.build(context).navigation(navigateUrl)
    }

    /**
     * The default true is used by filter changes and retries: it shows the list loading state,
     * scrolls to the top on success, and shows a retryable failure state.
     */
    private fun refreshList(showLoading: Boolean = true) {
        if (showLoading) {
            requireView().findViewById<StatusView>(R.id.statusConsultantList).showLoading()
        }
        // Every refresh result stops the pull-to-refresh indicator before the list is updated.
        vm.refresh(completion = { result, error ->
            requireView().findViewById<SmartRefreshLayout>(R.id.srlConsultantList).finishRefresh()
            if (result == true) {
                // The annual review info is set before the new list, so rows bound by setNewData
                // can see it.
                rvAdapter.setAnnualReviewInfo(vm.annualReviewInfo)
                rvAdapter.setNewData(vm.consultants)

                if (showLoading) {
                    requireView().findViewById<RecyclerView>(R.id.rvConsultantList).scrollToPosition(0)
                    requireView().findViewById<JDConsultantBackTopView>(R.id.backTopView).onTop()
                    requireView().findViewById<StatusView>(R.id.statusConsultantList).hideLoading()
                }
                // An empty result keeps the adapter cleared and covers it with the no-data state.
                if (vm.consultants.isEmpty()) {
                    requireView().findViewById<StatusView>(R.id.statusConsultantList).showNoData()
                }
                // Puts the footer back in its idle state, which lets the scroll listener request
                // pages again.
                loadMoreFooter.showDefault()
            } else {
                if (showLoading) {
                    requireView().findViewById<StatusView>(R.id.statusConsultantList).showFail()
                    // The failure state's click listener reruns the full refresh with the loading
                    // state shown.
                    requireView().findViewById<StatusView>(R.id.statusConsultantList).onClick {
                        refreshList()
                    }
                } else {
                    UIUtils.makeToast(context, error?.message)
                }
            }
        }, recommendCompletion = {
            if (it) {
                rvAdapter.notifyDataSetChanged()
            }
        })
    }

    internal fun loadMoreList() {
        // Set before the request so isLoading() is true and the scroll listener won't start a
        // second page load meanwhile.
        loadMoreFooter.showLoading()
        vm.loadMore(completion = { success, error ->
            if (success) {
                rvAdapter.notifyDataSetChanged()
                loadMoreFooter.showDefault()
            } else {
                UIUtils.makeToast(context, error?.message)
                // The footer's error state offers a retry that runs loadMoreList again.
                loadMoreFooter.showError {
                    loadMoreList()
                }
            }
        }, recommendCompletion = {
            if (it) {
                rvAdapter.notifyDataSetChanged()
            }
        })
    }

    override fun onBackPressed() {
        // The filter view gets first chance at the back press, for example to close its popup; the
        // default handling runs only if it returns false.
        if (!requireView().findViewById<JDConsultantFilterView>(R.id.filterView).onBackPressed()) {
            super.onBackPressed()
        }
    }

    override fun onPause() {
        super.onPause()
        // Closes any open filter popup when the screen leaves the foreground.
        requireView().findViewById<JDConsultantFilterView>(R.id.filterView).dismissPop()
    }

    override fun onResume() {
        super.onResume()
        JDTrackPageBrowser.track(this) {
            put("tab", "找咨询师")
        }
    }

    override fun getTrackPageName(): String = "咨询师聚合页-找咨询师"

    override fun getTrackPageUrl(): String = "/consultation?tab=1"

    override fun getTrackPageId(): String = "consult_find"

    override fun getTrackPageItemType(): String = "consult"

    override fun getTrackAutoTitle(): CharSequence = "咨询师聚合页"

    override fun getTrackProperties(): JSONObject? {
        // The base properties may be null; the tab property is added only when they exist.
        val properties = super.getTrackProperties()
        properties?.put("tab", "找咨询师")
        return properties
    }

    override fun getTrackAutoScreenUrl(): String {
        return "consultation?tab=1"
    }

    override fun getTrackAutoPageName(): String {
        return "咨询师聚合页"
    }

    /**
     * Any single-digit tab value in the base router URL becomes tab=1, so "consultation?tab=0"
     * reports as "consultation?tab=1". A null base URL stays null.
     */
    override fun getTrackRouterUrl(): String? = super.getTrackRouterUrl()?.replace(Regex("tab=\\d"), "tab=1")
}
