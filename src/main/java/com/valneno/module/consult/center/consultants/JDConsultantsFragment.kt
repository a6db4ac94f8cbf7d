/*
 * Runs a consultant page with three parts: a filter bar, a top area of banners, a "kingkong" grid
 * and recommendation cards, and a paged consultant list with pull-to-refresh and load-more.
 * Loading happens in a fixed order. onResume asks for filter info first while the filter view has
 * no data, and success then loads the top data and refreshes the list; later resumes reload only
 * the top data. The exposure helpers are re-checked on scroll and after loads. "ServerAction"
 * events are also collected: each visible consultant is reported once, and visible kingkong titles
 * are gathered and sent together in onPause, which clears both caches. isShowOnWindow keeps the
 * recommend dialog from opening while the page is not resumed.
 */
package com.valneno.module.consult.center.consultants

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.center.consultants.bean.JDConsultantSelectFilterInfo
import com.valneno.module.consult.center.consultants.filter.IFilterBoxCallback
import com.valneno.module.consult.center.consultants.filter.city.JDLocationUtil
import com.valneno.module.consult.center.consultants.view.JDStateAppBarLayout
import com.valneno.module.consult.recommend.main.event.JDConsultantAQEvent
import com.valneno.module.consult.search.model.JDConsulListEntity
import com.valneno.module.search.page.consult.JDConsultSearchActivity
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.common.view.JDLinearLayoutManager
import com.valneno.smileback.databinding.FragmentConsultantsBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.router.QSRouters
import com.open.qskit.router.navigation
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.tracker.track.QSTrackerExposure
import com.open.qskit.utils.QSToastUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 咨询中心-全部咨询师-fragment
 */
class JDConsultantsFragment : JDBaseFragment(), QSScreenAutoTrackerDefault2 {

    /**
     * Shared with rvAdapter; checkDisplay runs on list scroll, after top data loads and on resume
     * when something has loaded.
     */
    private val exposureHelper = QSTrackerExposure(this)
    /**
     * Kept apart from exposureHelper so the grid is checked on grid scroll and on app bar offset
     * changes, not on list scroll.
     */
    private val kingKongExposureHelper = QSTrackerExposure(this)
    private val rvAdapter by lazy {
        JDConsultantListAdapter(exposureHelper)
    }
    private val trackHelper = JDConsultTrackHelper(this)
    /**
     * Used only in requestTopData, to look up the IP location and then check whether that city has
     * consultants.
     */
    private val locationUtils = JDLocationUtil()
    private val kingkongAdapter by lazy {
        JDConsultantsKingkongAdapter(trackHelper, kingKongExposureHelper)
    }
    /**
     * True from onResume until onPause or onDetach; judgeShowRecommendDialog returns early while
     * it is false, so a top-data callback that arrives after pausing cannot open the dialog.
     */
    private var isShowOnWindow = false
    /**
     * Carries the JDConsultantAQEvent subscription set up at the end of onViewCreated.
     */
    private val rxBus = QSRxBus(this)

    /**
     * Holds filterInfo, topData, consultants, hasMore and haveLocalConsultant, which every loader
     * and click handler here reads.
     */
    internal val vm by lazy { JDConsultantsVM("all") }
    /**
     * requestTopData reads its filterData.mobileCities to turn the IP location into filter params.
     */
    internal val filterVm by lazy { JDConsultantFilterVM() }
    internal val binding: FragmentConsultantsBinding by lazyCreateBinding()

    override fun getTrackPageId(): String
        = "consult_all_consult"
    override fun getTrackPageItemType(): String
        = "consult"
    override fun getTrackPageName(): String
        = "咨询师聚合页-全部咨询师"
    override fun getTrackPageUrl(): String
        = "/consultation?tabIndex=2"

    override fun hasTopBar(): Boolean {
        return false
    }

    /**
     * Only wires views and listeners and shows the page loading state; the first request is made
     * by onResume, which runs afterwards.
     */
    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        //基础配置
        binding.backTopView.bindRecyclerView(binding.rvConsultantList)
        //过滤菜单
        binding.filterView.trackHelper = trackHelper
        binding.filterView.filterRootBox = object : IFilterBoxCallback {
            override fun getBoxHeight(): Int {
                // The filter box may extend 50dp beyond the root view's current height.
                return rootView.height + dp2px(50)
            }

            override fun onFilterMinHeightChanged(minHeight: Int) {
                // Skipped once the fragment has no activity, so a late callback leaves the app bar
                // alone.
                if (activity != null) {
                    binding.appBarContent.minimumHeight = minHeight
                }
            }

            // The new selection is stored on the vm and the list reloads with the full loading
            // state, which also scrolls back to the top.
            override fun onFilterParamsChanged(selectInfo: JDConsultantSelectFilterInfo) {
                vm.filterInfo = selectInfo
                refreshList()
            }

            // The popup may only open with the app bar collapsed. If it is expanded, a listener is
            // registered and the bar collapses without animation. The listener calls ready once
            // the bar reports collapsed and then removes itself, so ready runs once per request.
            // If the bar is already collapsed, ready runs at once.
            override fun onPreShowPop(ready: () -> Unit) {
                if (!binding.appBarLayout.isCollapsed) {
                    binding.appBarLayout.setOnExpandedStateChangeListener(object :
                        JDStateAppBarLayout.OnExpandedStateChangeListener {
                        override fun onStateChanged(state: Int) {
                            if (binding.appBarLayout.isCollapsed) {
                                ready.invoke()
                                binding.appBarLayout.setOnExpandedStateChangeListener(null)
                            }
                        }
                    })
                    binding.appBarLayout.setExpanded(false, false)
                } else {
                    ready.invoke()
                }
            }

        }
        //金刚位
        binding.kingkong.adapter = kingkongAdapter
        // Grid scrolling changes which cells are visible, so exposure is re-checked and the
        // visible titles are added to the section cache.
        binding.kingkong.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                kingKongExposureHelper.checkDisplay()
                judgeKingkongServerAction()
            }
        })
        // Moving the app bar slides the grid on or off screen, so the same two checks run on every
        // offset change.
        binding.appBarLayout.addOnOffsetChangedListener { _, _ ->
            kingKongExposureHelper.checkDisplay()
            judgeKingkongServerAction()
        }
        //列表
        binding.rvConsultantList.adapter = rvAdapter
        // onRecyclerScroll only works while this manager is a LinearLayoutManager, because it
        // checks the type before reading positions.
        binding.rvConsultantList.layoutManager =
            JDLinearLayoutManager.verticalInstance(context)
        // This listener handles exposure on every scroll in either direction; the second list
        // listener below handles server actions only.
        binding.rvConsultantList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                exposureHelper.checkDisplay()
            }
        })
        rvAdapter.listener = object : JDConsultantListAdapter.OnClickEventListener {
            override fun onClickConsultant(view: View, entity: JDConsulListEntity, position: Int) {
                // Returns without tracking or navigating when the fragment is no longer attached.
                val ctx = context ?: return
                trackHelper.trackButtonClick("expert_card") {
                    put("content", entity.realName)
                    put("item_id", entity.id)
                    put("status", entity.identityInt())
                    // The order is 1-based: an entity with index 0 is reported as 1.
                    put("order", entity.index + 1)
                    // A settleType of 1 maps to "platform"; any other value maps to
                    // "self_support".
                    put("consultant_identity", if (entity.settleType == 1) "platform" else "self_support")
                }
                trackHelper.trackSelfActionClick(
                    view, entity.realName, entity.id, "item_consult"
                )
                // The page id is passed for both parameters of detailUrl.
                QSRouters.build(ctx).navigation(
                    entity.detailUrl(
                        getTrackPageId(),
                        getTrackPageId()
                    )
                )
            }

            override fun onClickAdvert(view: View, entity: JDConsulListEntity, position: Int) {
                val ctx = context ?: return
                trackHelper.trackButtonClick("forest_ad")
                trackHelper.trackAppOpsClick(
                    view,
                    "ops_1004",
                    entity.advertLink, "forest", position
                )
                // Navigates to the advert link unchanged after both tracking calls.
                QSRouters.build(ctx).navigation(entity.advertLink)
            }

            override fun onClickMatch(view: View, entity: JDConsulListEntity, position: Int) {
                // Unlike the other handlers, this one navigates first and tracks afterwards; both
                // use the ops_1014 tag.
                navigation(
                    this@JDConsultantsFragment,
                    "/consultation/recommend?jdxl_utm_source=ops_1014&jdxl_utm_medium=全部咨询师列表12位&jdxl_utm_term=1"
                )
                trackHelper.trackButtonClick("match_rec_ad")
                trackHelper.trackAppOpsClick(
                    view,
                    "ops_1014",
                    "/consultation/recommend",
                    "consult",
                    position
                )
            }

            override fun onClickMatchClose(view: View, entity: JDConsulListEntity, position: Int) {
                // The list redraws only when the vm reports a change; this path passes true, while
                // the bus event at the end passes false.
                if (vm.onCloseMatchRecommendAdvert(true)) {
                    rvAdapter.notifyDataSetChanged()
                }
            }
        }
        //分页状态
        binding.statusFindPage.showLoading()
        // Tapping the failed page retries the filter request, which restarts the whole filter, top
        // data and list sequence.
        binding.statusFindPage.onClick {
            binding.statusFindPage.showLoading()
            requestFilterInfo()
        }
        //下拉刷新及加载更多
        binding.srlConsultantList.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            // Pull-to-refresh reloads the top data and the list without the loading overlay;
            // finishRefresh is called inside refreshList's callback.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                requestTopData()
                refreshList(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadMoreList()
            }
        })
        //搜索
        binding.layoutSearch.onClick {
            trackHelper.trackButtonClick("search")
            trackHelper.trackSelfActionClick(
                it, "搜索咨询师",
                null, "search"
            )
            show(JDConsultSearchActivity::class.java)
        }
        //列表上滑服务动作
        binding.rvConsultantList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy > 0) {
                    onRecyclerScroll()
                }
            }
        })
        //咨询指南
        binding.consultGuide.onClick {
            // If topData, the guide or its link is null, the tap does nothing: no tracking and no
            // navigation.
            vm.topData?.consultingGuide?.link?.let { url ->
                trackHelper.trackButtonClick("guide")
                trackHelper.trackSelfActionClick(
                    it,
                    "咨询指南",
                    null,
                    "psychiatry_marquee_click",
                    this@JDConsultantsFragment
                )
                QSRouters.build(it.context).navigation(url)
            }
        }
        //金刚位
        binding.kingkong.let {
            // Items that getItem cannot resolve are ignored. The button event is sent only when
            // the item has a tracking value, while the ops click and the navigation always happen.
            kingkongAdapter.setOnItemClickListener { _, view, position ->
                kingkongAdapter.getItem(position)?.let { item ->
                    item.tracking?.let { tacker ->
                        trackHelper.trackButtonClick(tacker)
                    }
                    trackHelper.trackAppOpsClick(
                        view, "ops_1010", item.link, "consult", position
                    )
                    QSRouters.build(view.context)
                        .navigation(item.link)
                }
            }
        }
        //找咨询师
        binding.layoutRecommend.onClick {
            // The same null-or-empty test decides, in requestTopData, whether recommendBtn or the
            // card list shows. An empty list leads to the questionnaire route; otherwise the
            // result route.
            val selectCns = vm.topData?.consultantRecommendList
            if (selectCns.isNullOrEmpty()) {
                //去咨询师推荐
                trackHelper.trackButtonClick("match_rec_counselor")
                trackHelper.trackAppOpsClick(
                    it,
                    "ops_1011",
                    "/consultation/recommend",
                    "consult",
                    0
                )
                navigation(
                    this,
                    "/consultation/recommend?jdxl_utm_source=ops_1011&jdxl_utm_medium=全部咨询师&jdxl_utm_term=1"
                )
            } else {
                //去结果页
                trackHelper.trackButtonClick("match_rec_counselor_done")
                trackHelper.trackAppOpsClick(
                    it,
                    "ops_1011",
                    "/consultation/recommend/result",
                    "consult",
                    0
                )
                navigation(
                    this,
                    "/consultation/recommend/result?jdxl_utm_source=ops_1011&jdxl_utm_medium=全部咨询师&jdxl_utm_term=1"
                )
            }
        }
        //找自助
        binding.layoutSelfCenter.onClick {
            // The three banner cards share this pattern, with ops positions 1, 2 and 3; the
            // recommend entry uses 0. Navigation needs only the banner, while tracking also needs
            // its tracking field.
            vm.topData?.robotBanner?.let { data ->
                data.tracking?.let { tracker ->
                    trackHelper.trackButtonClick(tracker)
                    trackHelper.trackAppOpsClick(it, "ops_1011", data.link, "consult", 1)
                }
                navigation(it, data.link)
            }
        }
        //找森林地图
        binding.layoutForestCard.onClick {
            vm.topData?.forestBanner?.let { data ->
                data.tracking?.let { tracker ->
                    trackHelper.trackButtonClick(tracker)
                    trackHelper.trackAppOpsClick(it, "ops_1011", data.link, "consult", 2)
                }
                navigation(it, data.link)
            }
        }
        //找精神科
        binding.layoutPsychiatryCard.onClick {
            vm.topData?.psychiatristsBanner?.let { data ->
                data.tracking?.let { tracker ->
                    trackHelper.trackButtonClick(tracker)
                    trackHelper.trackAppOpsClick(it, "ops_1011", data.link, "consult", 3)
                }
                navigation(it, data.link)
            }
        }
        //匹配推荐关闭回调
        rxBus.toObservable<JDConsultantAQEvent> {
            // Event-driven close passes false to the vm; the adapter redraws only if the vm
            // returns true.
            if (vm.onCloseMatchRecommendAdvert(false)) {
                rvAdapter.notifyDataSetChanged()
            }
        }
    }

    //获取筛选数据，成功了请求cards
    private fun requestFilterInfo() {
        // Success needs both the flag and non-null data. It fills the filter view, hides the page
        // loading state, then starts the top-data and list loads side by side. Failure shows the
        // page fail state, whose click handler retries.
        filterVm.filer { isSuccess, data, _ ->
            if (isSuccess && data != null) {
                binding.filterView.setData(data)
                binding.statusFindPage.hideLoading()
                requestTopData()
                refreshList()
            } else {
                binding.statusFindPage.showFail()
            }
        }
    }

    private fun requestTopData() {
        vm.loadTopData {
            // Everything below is skipped when the load leaves topData null, so the old top area
            // stays as it was.
            if (vm.topData != null) {
                //设置找自助，找空间，找精神科
                binding.consultSelfCenterTitle.text = vm.topData?.robotBanner?.title
                binding.consultForestCardTitle.text = vm.topData?.forestBanner?.title
                binding.consultPsychiatryCardTitle.text = vm.topData?.psychiatristsBanner?.title
                //配置金刚位
                if (vm.topData?.showBanner.isNullOrEmpty()) {
                    binding.kingkong.visibility = View.GONE
                } else {
                    binding.kingkong.visibility = View.VISIBLE
                    binding.kingkong.layoutManager = GridLayoutManager(
                        binding.kingkong.context,
                        vm.topData?.showBanner?.size ?: 1
                    )
                    kingkongAdapter.submitList(vm.topData?.showBanner)
                    // After the grid shows, the IP location is converted to filter params through
                    // mobileCities. Only when the params are non-empty is the local consultant
                    // check made.
                    locationUtils.ipLocalInfo { isSuccess, data, _ ->
                        if (isSuccess && data != null) {
                            val mobileCities = filterVm.filterData?.mobileCities
                            val filterInfo = mobileCities?.covertIpLocal(data)
                            val rmdParams = filterInfo?.params
                            if (!rmdParams.isNullOrEmpty()) {
                                locationUtils.checkParamHaveConsultant(rmdParams) { haveConsultant ->
                                    if (vm.haveLocalConsultant != haveConsultant) {
                                        vm.refreshKingKangData(haveConsultant)
                                        //金刚位数量可能变化，按新数量重设列数
                                        binding.kingkong.layoutManager = GridLayoutManager(
                                            binding.kingkong.context,
                                            vm.topData?.showBanner?.size ?: 1
                                        )
                                        kingkongAdapter.submitList(vm.topData?.showBanner)
                                    }
                                }
                            }
                        }
                    }
                }
                //配置匹配推荐模块
                val selectCns = vm.topData?.consultantRecommendList
                // Exactly one of recommendBtn and rvRecommendS is visible after this block.
                if (selectCns.isNullOrEmpty()) {
                    binding.recommendBtn.visibility = View.VISIBLE
                    binding.rvRecommendS.visibility = View.GONE
                } else {
                    binding.recommendBtn.visibility = View.GONE
                    binding.rvRecommendS.visibility = View.VISIBLE
                    // An existing card adapter is reused through submitList; one is created only
                    // on the first non-empty load.
                    val rmdAdapter = binding.rvRecommendS.adapter
                    if (rmdAdapter is JDConsultantRecommendCardAdapter) {
                        rmdAdapter.submitList(vm.topData?.consultantRecommendList)
                    } else {
                        binding.rvRecommendS.adapter =
                            JDConsultantRecommendCardAdapter(vm.topData?.consultantRecommendList)
                    }
                }
                // Runs after every successful top load; the method itself checks visibility,
                // loaded data and the recommendation list.
                judgeShowRecommendDialog()
                exposureHelper.checkDisplay()
            }
        }
    }

    //刷新列表
    private fun refreshList(showLoading: Boolean = true) {
        // With showLoading true (first load, filter change, retry), an overlay shows, success
        // scrolls to the top, and failure shows a retryable fail state. With false
        // (pull-to-refresh), no overlay is used and failure only shows err's message as a toast.
        if (showLoading) {
            binding.statusConsultantList.showLoading()
        }
        vm.refresh { isSuccess, err ->
            binding.srlConsultantList.finishRefresh()
            if (isSuccess) {
                rvAdapter.submitList(vm.consultants)
                if (showLoading) {
                    binding.rvConsultantList.scrollToPosition(0)
                    binding.backTopView.onTop()
                    binding.statusConsultantList.hideLoading()
                }
                // Checked after the loading state is hidden, so an empty result shows the no-data
                // view.
                if (vm.consultants.isEmpty()) {
                    binding.statusConsultantList.showNoData()
                }
                // Posted so the visibility scan runs after the new rows are laid out; run at once,
                // it would see the old layout.
                binding.rvConsultantList.post {
                    onRecyclerScroll()
                }
                // Load-more is turned on or off from the vm's hasMore after each successful
                // refresh.
                binding.srlConsultantList.setEnableLoadMore(vm.hasMore)
            } else {
                if (showLoading) {
                    binding.statusConsultantList.showFail()
                    binding.statusConsultantList.onClick {
                        refreshList()
                    }
                } else {
                    QSToastUtil.show(err?.message)
                }
            }
        }
    }

    //加载更多
    private fun loadMoreList() {
        vm.loadMore { isSuccess, err ->
            if (isSuccess) {
                // On success the adapter is only notified, not given a new list; finishLoadMore is
                // called in both branches.
                rvAdapter.notifyDataSetChanged()
                binding.srlConsultantList.finishLoadMore()
                binding.srlConsultantList.setEnableLoadMore(vm.hasMore)
            } else {
                QSToastUtil.show(err?.message)
                binding.srlConsultantList.finishLoadMore()
            }
        }
    }

    override fun onBackPressed() {
        // The fragment's own back handling runs only when filterView.onBackPressed returns false.
        if (!binding.filterView.onBackPressed()) {
            super.onBackPressed()
        }
    }

    /**
     * The section titles and consultant ids seen since the last pause; both stay null until the
     * first item is cached.
     */
    private var trackServerActionSections: MutableList<String>? = null
    private var trackServerActionConsultants: MutableMap<String?, String?>? = null
    override fun onPause() {
        super.onPause()
        //埋点服务动作
        isShowOnWindow = false
        // Both caches are cleared before reporting, so consultants seen again after the next
        // resume are reported again. The section list is sent only if it is non-empty.
        val sectionNames = trackServerActionSections
        trackServerActionSections = null
        trackServerActionConsultants = null
        if (!sectionNames.isNullOrEmpty()) {
            trackHelper.trackEventClick("ServerAction") {
                putAny("section_name", sectionNames)
            }
        }
    }

    fun onHidden() {
        // Passes false to dismissPop.
        binding.filterView.dismissPop(false)
    }


    override fun onResume() {
        super.onResume()
        isShowOnWindow = true
        // With no filter data yet, the full chain starts; otherwise only the top data is refreshed
        // and the list is kept.
        if (binding.filterView.filterData == null) {
            requestFilterInfo()
        } else {
            requestTopData()
        }
        onRecyclerScroll()
        judgeShowRecommendDialog()
        // Exposure is checked only once top data or at least one consultant has loaded.
        if (vm.topData != null || vm.consultants.isNotEmpty()) {
            exposureHelper.checkDisplay()
        }
    }

    override fun onDetach() {
        isShowOnWindow = false
        super.onDetach()
    }

    private fun judgeShowRecommendDialog() {
        // Requires a resumed page, loaded top data, an empty recommendation list and an attached
        // context. The helper's judgeShow is still called each time, even so.
        if (!isShowOnWindow || vm.topData == null) {
            return
        }
        val selectCns = vm.topData?.consultantRecommendList
        if (!selectCns.isNullOrEmpty()) {
            return
        }
        val ctx = context ?: return
        // The confirm action tracks with ops_1013, navigates to the questionnaire route and
        // dismisses the dialog.
        JDConsultantRecommendDialogHelper().judgeShow(ctx, trackHelper) { confirmView, dlg ->
            trackHelper.trackButtonClick("match_rec_counselor_pop")
            trackHelper.trackAppOpsClick(
                confirmView,
                "ops_1013",
                "/consultation/recommend",
                "consult",
                0
            )
            navigation(
                this,
                "/consultation/recommend?jdxl_utm_source=ops_1013&jdxl_utm_medium=聚合页弹窗&jdxl_utm_term=1"
            )
            dlg.dismiss()
        }
    }

    //列表上滑服务动作
    private fun onRecyclerScroll() {
        // An empty adapter has nothing to scan.
        if (rvAdapter.itemCount <= 0) {
            return
        }
        val manager = binding.rvConsultantList.layoutManager
        if (manager is LinearLayoutManager) {
            val firstPosition = manager.findFirstVisibleItemPosition()
            val lastPosition = manager.findLastVisibleItemPosition()
            var indexV = firstPosition
            // The scan covers first to last visible inclusive; each row counts only if
            // isLocalVisible accepts its view.
            while (indexV <= lastPosition) {
                val child = manager.findViewByPosition(indexV)
                if (trackHelper.isLocalVisible(child)) {
                    val item = rvAdapter.getItem(indexV)
                    // Only items whose type is "0" are cached; other rows in the list are skipped.
                    if (item != null && item.type == "0") {
                        cacheActionConsultant(item)
                    }
                }
                indexV += 1
            }
        }
    }

    //金刚位服务动作
    private fun judgeKingkongServerAction() {
        val manager = binding.kingkong.layoutManager
        // GridLayoutManager extends LinearLayoutManager, so this type check passes for the grid
        // that requestTopData sets.
        if (manager is LinearLayoutManager) {
            val firstPosition = manager.findFirstVisibleItemPosition()
            val lastPosition = manager.findLastVisibleItemPosition()
            // Returns when either position is negative, as when nothing is laid out, or when the
            // range is inverted.
            if (firstPosition < 0 || lastPosition < 0 || firstPosition > lastPosition) {
                return
            }
            var indexR = firstPosition
            while (indexR <= lastPosition) {
                val item = kingkongAdapter.getItem(indexR)
                item?.title?.let { title ->
                    cacheSection(title)
                }
                indexR += 1
            }
        }
    }

    //服务动作用
    private fun cacheSection(sectionName: String) {
        // The list is created on first use and deduplicated by title, so each title is sent at
        // most once per pause.
        if (trackServerActionSections == null) {
            trackServerActionSections = mutableListOf()
        }
        val arr = trackServerActionSections
        if (arr != null && !arr.contains(sectionName)) {
            arr.add(sectionName)
        }
    }

    //服务动作用
    private fun cacheActionConsultant(entity: JDConsulListEntity) {
        // Keyed by id: a consultant is reported the first time it is seen, and repeats are ignored
        // until onPause clears the map. A null id can also serve as a key once.
        if (trackServerActionConsultants == null) {
            trackServerActionConsultants = mutableMapOf()
        }
        val maps = trackServerActionConsultants
        if (maps != null && !maps.containsKey(entity.id)) {
            maps[entity.id] = entity.realName
            //上报埋点
            trackHelper.trackEventClick("ServerAction") {
                put("item_id", entity.id ?: "")
                put("content", entity.realName ?: "")
                put("order", entity.index + 1)
                // status is 1 when isReducible returns true, otherwise 0.
                put("status", if (entity.isReducible()) 1 else 0)
            }
        }
    }
}
