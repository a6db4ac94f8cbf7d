/*
 * Shows a filterable, pageable list of consultants for one category, picked by the "type" intent
 * extra, which also sets the title, the tracking page id and the header artwork. Startup runs from
 * judgeStartRequest to requestFilter. The "local" type first looks up the city by IP.
 * requestFilter loads the filter options, seeds the filter view from intent extras, copies its
 * selection into vm.filterInfo and calls refreshList. Later filter changes, pull-to-refresh and
 * load-more all go through vm, and the adapter shows vm.consultants. The app bar's collapse offset
 * fades the top bar in, and filter popups wait until the app bar has collapsed.
 */
package com.valneno.module.consult.filter

import android.graphics.drawable.GradientDrawable
import android.view.View

import com.google.android.material.appbar.AppBarLayout
import com.valneno.module.consult.JDConsultSkinConfig
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.center.consultants.JDConsultantFilterVM
import com.valneno.module.consult.center.consultants.JDConsultantListAdapter
import com.valneno.module.consult.center.consultants.JDConsultantsVM
import com.valneno.module.consult.center.consultants.bean.JDConsultantSelectFilterCity
import com.valneno.module.consult.center.consultants.bean.JDConsultantSelectFilterInfo
import com.valneno.module.consult.center.consultants.filter.IFilterBoxCallback
import com.valneno.module.consult.center.consultants.filter.city.JDIPLocalInfo
import com.valneno.module.consult.center.consultants.filter.city.JDLocationUtil
import com.valneno.module.consult.center.consultants.view.JDStateAppBarLayout
import com.valneno.module.consult.recommend.main.event.JDConsultantAQEvent
import com.valneno.module.consult.search.model.JDConsulListEntity
import com.valneno.module.consult.search.model.JDConsultFilterValue
import com.valneno.module.consult.search.model.JDConsultLocationInfo
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.view.JDLinearLayoutManager
import com.valneno.smileback.databinding.ActivityLocalConsultantsBinding
import com.open.qskit.extension.dismiss
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.showToast
import com.open.qskit.router.QSRouters
import com.open.qskit.router.navigation
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.skin.QSBaseSkinConfig
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault
import com.open.qskit.tracker.track.QSTrackerExposure
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import kotlin.math.abs

/**
 * Supplies the screen-tracking data through the getTrackPage* overrides at the end of the class;
 * hasTopBar returning false means the layout's own topBar is the only header.
 */
class JDFilterConsultantActivity : JDBaseActivity(), QSScreenAutoTrackerDefault {

    private val binding: ActivityLocalConsultantsBinding by lazyCreateBinding()
    /**
     * Public and shared: the filter view gets this same instance at 132, and the list click
     * handlers report through it too.
     */
    val trackHelper = JDConsultTrackHelper(this)

    /**
     * Only used by requestFilter to fetch the filter option tree; each retry of the startup chain
     * asks it again.
     */
    private val filterVm: JDConsultantFilterVM by lazy {
        JDConsultantFilterVM()
    }

    /**
     * Passed to the list adapter when it is built.
     */
    private val exposureHelper = QSTrackerExposure(this)

    /**
     * A missing extra becomes an empty string. That matches no named case, so it selects the
     * default branch at 69 and is also what JDConsultantsVM receives.
     */
    private val type: String by lazy {
        intent.getStringExtra("type") ?: ""
    }
    /**
     * Holds the current filter selection, the loaded consultants and hasMore; refreshList,
     * loadMoreList and the advert-close handlers all read or change it.
     */
    private val vm: JDConsultantsVM by lazy {
        JDConsultantsVM(type)
    }
    private val rvAdapter: JDConsultantListAdapter by lazy {
        JDConsultantListAdapter(exposureHelper)
    }
    /**
     * Both are only set by the when block below; getTrackPageId falls back for pageId if it is
     * still empty.
     */
    private var pageTitle = ""
    private var pageId: String = ""
    private val rxBus = QSRxBus(this)

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        // Each branch sets a title, a tracking id, a gradient for the top bar and light/dark
        // header images; anything other than the four named types gets the last set.
        when (type) {
            "youngsters" -> {
                this.pageTitle = "青少年心理"
                this.pageId = "youth_counseling"
                binding.topBarBg.setBackgroundGradient(
                    "#FF98C295_#FFA9C4A5",
                    GradientDrawable.Orientation.LEFT_RIGHT
                )
                binding.topBg.setSkinSrc(
                    R.drawable.consult_emotional_youngsters_light,
                    R.drawable.consult_emotional_youngsters_dark
                )
            }
            "partner" -> {
                this.pageTitle = "伴侣关系"
                this.pageId = "partner_ship"
                binding.topBarBg.setBackgroundGradient(
                    "#FFB9A7CD_#FFCDC2D9",
                    GradientDrawable.Orientation.LEFT_RIGHT
                )
                binding.topBg.setSkinSrc(
                    R.drawable.consult_emotional_partner_light,
                    R.drawable.consult_emotional_partner_dark
                )
            }
            "times" -> {
                this.pageTitle = "近2天可约"
                this.pageId = "reducible_2_days"
                binding.topBarBg.setBackgroundGradient(
                    "#FFE39B8A_#FFF3D6CD",
                    GradientDrawable.Orientation.LEFT_RIGHT
                )
                binding.topBg.setSkinSrc(
                    R.drawable.consult_appointments_light,
                    R.drawable.consult_appointments_dark
                )
            }
            "local" -> {
                this.pageTitle = "本地可约"
                this.pageId = "local_availability"
                binding.topBarBg.setBackgroundGradient(
                    "#FF9BB4D8_#FFD7E4F5",
                    GradientDrawable.Orientation.LEFT_RIGHT
                )
                binding.topBg.setSkinSrc(
                    R.drawable.consult_local_reducible_light,
                    R.drawable.consult_local_reducible_dark
                )
            }
            else -> {
                this.pageTitle = "情绪困扰"
                this.pageId = "emotional_distress"
                binding.topBarBg.setBackgroundGradient(
                    "#FFE89E9E_#FFECCCCE",
                    GradientDrawable.Orientation.LEFT_RIGHT
                )
                binding.topBg.setSkinSrc(
                    R.drawable.consult_emotional_disturbance_light,
                    R.drawable.consult_emotional_disturbance_dark
                )
            }
        }
        // Set after the when so every branch shares one assignment.
        binding.topBarTitle.text = pageTitle
        binding.filterView.trackHelper = trackHelper
        binding.ivBack.onClick {
            dismiss()
        }
        // The filter view calls back into the activity for its sizing, for new selections and
        // before opening a popup.
        binding.filterView.filterRootBox = object : IFilterBoxCallback {
            override fun getBoxHeight(): Int {
                // Space below the top bar, used as the height available to the filter box.
                return rootView.height - binding.topBar.height
            }

            override fun onFilterMinHeightChanged(minHeight: Int) {
                // Adds the top bar height so the app bar content keeps room for both the top bar
                // and the filter strip when collapsed.
                binding.appBarContent.minimumHeight = minHeight + binding.topBar.height
            }

            // Every new selection replaces vm.filterInfo and reloads with the full loading state,
            // scrolling back to the top on success.
            override fun onFilterParamsChanged(selectInfo: JDConsultantSelectFilterInfo) {
                vm.filterInfo = selectInfo
                refreshList()
            }

            // The popup must only open once the app bar is collapsed. If it is still expanded, it
            // collapses without animation and ready runs on the first state change that finds it
            // collapsed. The fired flag keeps later state changes from opening the popup again.
            override fun onPreShowPop(ready: () -> Unit) {
                if (!binding.appBarLayout.isCollapsed) {
                    binding.appBarLayout.setExpanded(false, false)
                    binding.appBarLayout.setOnExpandedStateChangeListener(
                        object : JDStateAppBarLayout.OnExpandedStateChangeListener {
                            private var fired = false
                            override fun onStateChanged(state: Int) {
                                if (!fired && binding.appBarLayout.isCollapsed) {
                                    fired = true
                                    ready()
                                }
                            }
                        })
                } else {
                    ready()
                }
            }
        }
        binding.rvConsultantList.adapter = rvAdapter
        binding.rvConsultantList.layoutManager = JDLinearLayoutManager.verticalInstance(this)
        binding.statusView.showLoading()
        // Tapping the failed page status retries the whole startup chain, including the IP lookup
        // for "local".
        binding.statusView.onClick {
            binding.statusView.showLoading()
            judgeStartRequest()
        }
        // Pull-to-refresh passes false, so the list keeps showing while it reloads and failures
        // appear as a toast instead of the error page.
        binding.srlConsultantList.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refreshList(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadMoreList()
            }
        })
        // Fade the top bar in as the header image scrolls out of view
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, vOffset ->
            val maxHeight =
                binding.topBg.height - dp2px(10) - binding.topBar.height
            // vOffset is zero when fully expanded and grows negative as the bar collapses, so its
            // absolute value is the distance scrolled.
            val offset = abs(vOffset)
            if (offset == 0) {
                binding.topBarBg.alpha = 0f
                binding.topBarTitle.alpha = 0f
            } else if (offset >= maxHeight) {
                binding.topBarBg.alpha = 1f
                binding.topBarTitle.alpha = 1f
            } else {
                // For example, with maxHeight 300 and offset 150 both views get alpha 0.5. If
                // maxHeight is zero or negative, any nonzero offset takes the previous branch, so
                // this division only runs with a positive divisor.
                val alpha = offset.toFloat() / maxHeight
                binding.topBarBg.alpha = alpha
                binding.topBarTitle.alpha = alpha
            }
        })
        rvAdapter.listener = object : JDConsultantListAdapter.OnClickEventListener {
            override fun onClickConsultant(
                view: View,
                entity: JDConsulListEntity,
                position: Int
            ) {
                // order is reported one-based from entity.index; a settleType of 1 is labelled
                // "platform" and every other value "self_support".
                trackHelper.trackButtonClick("expert_card") {
                    put("content", entity.realName)
                    put("item_id", entity.id)
                    put("status", entity.identityInt())
                    put("order", entity.index + 1)
                    put(
                        "consultant_identity",
                        if (entity.settleType == 1) "platform" else "self_support"
                    )
                }
                trackHelper.trackSelfActionClick(view, entity.realName, entity.id, "item_consult")
                // The detail URL gets this screen's tracking page id in both of its page-id
                // arguments.
                QSRouters.build(view.context)
                    .navigation(entity.detailUrl(getTrackPageId(), getTrackPageId()))
            }

            override fun onClickMatch(view: View, entity: JDConsulListEntity, position: Int) {
                trackHelper.trackAppOpsClick(view, "ops_1004", "/consultation/recommend", "consult", position)
                // The page title is embedded in the utm medium value, so each category reports a
                // different source.
                navigation("/consultation/recommend?jdxl_utm_source=ops_1014&jdxl_utm_medium=${pageTitle}列表12位&jdxl_utm_term=1")
            }

            override fun onClickMatchClose(view: View, entity: JDConsulListEntity, position: Int) {
                // Passing true marks a close from the list itself; the list is redrawn only when
                // vm reports that something changed.
                if (vm.onCloseMatchRecommendAdvert(true)) {
                    rvAdapter.notifyDataSetChanged()
                }
            }
        }
        binding.backTopView.bindRecyclerView(binding.rvConsultantList)
        binding.statusView.showLoading()
        // Starts the filter and list load; the status view was already put into loading at 170.
        judgeStartRequest()
        rxBus.toObservable<JDConsultantAQEvent> {
            // The same close as in the list, triggered by a bus event and passing false; it
            // redraws only if vm changed.
            if (vm.onCloseMatchRecommendAdvert(false)) {
                rvAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * For "local" the filter cannot load until the IP city lookup succeeds. On failure the page
     * stays in its failed state with a toast, and the status view click at 171 retries.
     */
    private fun judgeStartRequest() {
        if (type == "local") {
            JDLocationUtil().ipLocalInfo { isSuccess, locationInfo, throwable ->
                if (isSuccess) {
                    requestFilter(locationInfo)
                } else {
                    hideLoadingDialog()
                    binding.statusView.showFail()
                    showToast("获取城市信息失败，请重试")
                }
            }
        } else {
            requestFilter()
        }
    }

    /**
     * locationInfo is only non-null when called from the successful IP lookup for "local".
     */
    private fun requestFilter(locationInfo: JDIPLocalInfo? = null) {
        val times = intent.getStringExtra("times")
        val receiveHealth = intent.getStringExtra("receiveHealth")
        val consultationType = intent.getStringExtra("consultationType")
        // Only non-empty extras are added, so an absent or empty extra leaves that filter at the
        // filter view's own default.
        val params = mutableMapOf<String, String>()
        if (!times.isNullOrEmpty()) {
            params["times"] = times
        }
        if (!receiveHealth.isNullOrEmpty()) {
            params["receiveHealth"] = receiveHealth
        }
        if (!consultationType.isNullOrEmpty()) {
            params["consultationType"] = consultationType
        }
        filterVm.filer { success, filter, throwable ->
            if (success && filter != null) {
                binding.filterView.setData(
                    filter,
                    true,
                    params
                )
                binding.statusView.hideLoading()
                if (locationInfo != null) {
                    // Preselect the IP-located city as the first entry of the hot-cities group
                    val provinceValue: JDConsultFilterValue? =
                        filter.mobileCities?.values?.firstOrNull {
                            it.value == "热门城市"
                        }
                    // Without a hot-cities group no city is preselected, and the list still loads
                    // with the filter view's default selection.
                    if (provinceValue != null) {
                        val cityLocationInfo: JDConsultLocationInfo? =
                            filter.mobileCities?.covertIpLocal(locationInfo)
                        // The first child of that group takes the IP-derived location. Its status
                        // becomes 1 when a display name exists and 0 otherwise; if the conversion
                        // gave null, no status is set.
                        val cityValue: JDConsultFilterValue? = provinceValue.children?.firstOrNull()
                        cityValue?.locationInfo = cityLocationInfo
                        cityValue?.locationInfo?.status = if (cityLocationInfo?.showName.isNullOrEmpty()) 0 else 1
                        val defaultSelectCity = JDConsultantSelectFilterCity()
                        defaultSelectCity.provinceValue = provinceValue
                        defaultSelectCity.cityValue = cityValue
                        binding.filterView.setDefaultSelectCity(defaultSelectCity)
                    }
                }
                // Reads the selection back only after setData and any default city, so the first
                // request matches what the filter view shows.
                vm.filterInfo = binding.filterView.selectInfo
                refreshList()
            } else {
                binding.statusView.showFail()
            }
        }
    }

    /**
     * With isLoading true the list status shows loading, then a success scrolls to the top and
     * hides it. Pull-to-refresh passes false and skips both. finishRefresh runs on every outcome
     * so the refresh header always stops.
     */
    private fun refreshList(isLoading: Boolean = true) {
        if (isLoading) {
            binding.statusConsultantList.showLoading()
        }
        vm.refresh { success, throwable ->
            binding.srlConsultantList.finishRefresh()
            if (success) {
                try {
                    rvAdapter.submitList(vm.consultants)
                    if (isLoading) {
                        binding.rvConsultantList.scrollToPosition(0)
                        binding.statusConsultantList.hideLoading()
                    }
                    // Checked after hideLoading so an empty result ends on the no-data state.
                    if (vm.consultants.isEmpty()) {
                        binding.statusConsultantList.showNoData()
                    }
                    // Load-more stays enabled only while vm says more pages remain.
                    binding.srlConsultantList.setEnableLoadMore(vm.hasMore)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                if (isLoading) {
                    binding.statusConsultantList.showFail()
                    // A tap on the failed list retries with the full loading state.
                    binding.statusConsultantList.onClick {
                        refreshList()
                    }
                } else {
                    showToast(throwable?.message)
                }
            }
        }
    }

    /**
     * Submits no new list and only notifies the adapter, so it redraws what the adapter already
     * holds. finishLoadMore runs on every outcome.
     */
    private fun loadMoreList() {
        vm.loadMore { success, throwable ->
            binding.srlConsultantList.finishLoadMore()
            if (success) {
                rvAdapter.notifyDataSetChanged()
                binding.srlConsultantList.setEnableLoadMore(vm.hasMore)
            } else {
                showToast(throwable?.message)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Closes any open filter popup whenever the screen is paused.
        binding.filterView.dismissPop()
    }

    override fun getTrackPageId(): String {
        // Falls back when called before onViewCreated has set pageId, and stores the fallback in
        // the field.
        if (pageId.isEmpty()) {
            pageId = "consultation_list"
        }
        return pageId
    }

    override fun getTrackPageName(): String {
        return pageTitle
    }

    override fun getSkinConfigCls(): Class<out QSBaseSkinConfig> {
        return JDConsultSkinConfig::class.java
    }

    override fun getTrackPageItemType(): String {
        return "consult"
    }

    override fun getTrackPageUrl(): String {
        return "/consultation/list"
    }

    override fun hasTopBar(): Boolean {
        return false
    }
}
