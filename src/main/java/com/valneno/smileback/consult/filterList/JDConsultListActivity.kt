/*
 * Shows a filterable list of consultants with a search entry in the top bar, pull-to-refresh,
 * automatic paging and an optional share button. Filter options are fetched first through vm; once
 * they arrive they are handed to filterBar and the list is loaded through listVM. Every later
 * filter change goes back through listVM.updateFilterParams and then reloads the list. Query
 * parameters from the routed URL seed both the default filters and the keyword used for tracking.
 * Scroll events feed the back-to-top button, the special helper card and the near-end prefetch,
 * and they share the scrollY offset.
 */
package com.valneno.smileback.consult.filterList

import android.app.Activity
import android.net.Uri
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ActivityUtils
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.valneno.module.search.page.consult.JDConsultSearchActivity
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.track.JDTrack
import com.valneno.smileback.consult.filterList.adapter.JDConsultListAdapter
import com.valneno.smileback.consult.filterList.dialog.JDLocationNoDataDialog
import com.valneno.smileback.consult.filterList.model.JDConsultFilterData
import com.valneno.smileback.consult.filterList.model.JDConsultListShareInfo
import com.valneno.smileback.consult.filterList.view.JDConsultListLoadMoreFooter
import com.valneno.smileback.main.share.JDShareDialog
import com.valneno.smileback.main.share.ShareData
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import kotlinx.android.synthetic.main.jd_consult_activity_consult_list.*

import org.json.JSONObject

/**
 * 咨询师列表
 */
class JDConsultListActivity : JDBaseActivity(), QSScreenAutoTrackerDefault {

    /**
     * Comes from the "q" query parameter of the routed URL, or "keyword" when "q" is missing; it
     * is read only by the tracking step in refreshList.
     */
    private var keyword: String? = null
    /**
     * Running sum of every vertical dy from onScrolled, so it estimates how far the list has
     * scrolled; scrollToTop resets it to 0.
     */
    private var scrollY: Int = 0
    /**
     * Holds the filter options; onStart reloads them whenever filterData is still null.
     */
    val vm: JDConsultFilterVM by lazy { JDConsultFilterVM() }

    private val adapter: JDConsultListAdapter by lazy {
        JDConsultListAdapter(this@JDConsultListActivity)
    }
    /**
     * Owns the filter parameters, the consultant list, hasMore, annualReviewInfo and shareInfo
     * that the callbacks below read after each request.
     */
    private val listVM: JDConsultListVM by lazy { JDConsultListVM() }
    /**
     * Added as the adapter footer at the end of onViewCreated; its loading state also stops
     * duplicate loadMore calls from onScrolled.
     */
    private val loadMoreFooter: JDConsultListLoadMoreFooter by lazy {
        JDConsultListLoadMoreFooter(this)
    }

    override fun onCreateSubViewId(): Int? {
        return R.layout.jd_consult_activity_consult_list
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        initTitle()
        this.consult_special_helper_view.setScreenAutoTracker(this)
        // Posted so that content has been laid out and its height is no longer zero when the
        // filter popup box size is set.
        this.content.post {
            filterBar.setPopBoxHeight(content.height)
        }
        filterBar.minHeightChangeCallback = {
            appBarContent.minimumHeight = it
        }
        // A "location" change goes to refreshForLocation so the location result can be reported
        // back to filterBar; all other types use a normal refresh, and only when needRefresh is
        // true.
        filterBar.onParamsChangedCallback = { type, params, needRefresh ->
            listVM.updateFilterParams(type, params)
            if (needRefresh) {
                if (type == "location") {
                    refreshForLocation()
                } else {
                    refreshList()
                }
            }
        }
        consult_back_top_view.onClick { scrollToTop() }
        // For example "...?q=anxiety&city=" gives the map {q=anxiety} because empty values are
        // dropped, so keyword becomes "anxiety" and the map becomes the filter defaults.
        intent.getStringExtra(QSRouters.KEY_RAW_URL)?.run {
            val map = getFilterMap(this)
            keyword = map?.get("q") ?: map?.get("keyword")
            if (map != null && map.isNotEmpty()) {
                filterBar.setDefaultParams(map)
            }
        }
        rvConsultList.adapter = adapter
        // Pull-to-refresh passes false so the full-page loading state does not cover the list the
        // user is dragging.
        srlConsultList.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refreshList(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadMore()
            }
        })
        adapter.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { _, view, position ->
                adapter.getItem(position)?.run {
                    QSRouters.build(this@JDConsultListActivity).navigation("/experts/$id")
                    // Builds a tracking label of name, id, identity and a 1-based rank, so the
                    // item at position 0 ends in ".1".
                    var Str = realName + "." + id + "." + identityCn() + "." + (position + 1)
                    JDTrack(this@JDConsultListActivity)
                        .put("result_type", "咨询师")
                        .put("psychologists", Str)
                        .put("event_name", "点击搜索结果")
                        .track("Search_result_clicks")
                    QSTrackerClick(view = view).putItemType("consult").putItemId(id)
                        .track("search_result")

                }

            }
        rvConsultList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                setBackUpTopVisible(scrollY, newState)
                //滑动展现特殊帮助小卡片
                consult_special_helper_view.onScrollStateChange(scrollY, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // dy is summed here before the paging checks run, so the offset stays current even
                // when paging is skipped.
                scrollY += dy
                val canAddMore =
                    listVM.hasMore && adapter.itemCount > 0 && !loadMoreFooter.isLoading()
                if (!canAddMore || recyclerView.layoutManager !is LinearLayoutManager) {
                    return
                }
                val lastVisiblePosition =
                    (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                // Prefetches once the last visible position is within six of the item count; with
                // 20 items, loading starts when position 14 becomes visible.
                if (listVM.hasMore && !loadMoreFooter.isLoading() && lastVisiblePosition >= (adapter.itemCount - 6)) {
                    loadMore()
                }
            }
        })
        // The page-level retry reloads the filter options first, because the list cannot load
        // without them.
        statusConsultListPage.onClick {
            refreshFilterInfo()
        }
        // The list-level retry only reloads the list and keeps the current filters.
        statusConsultList.onClick {
            refreshList()
        }
        adapter.addFooterView(loadMoreFooter)
    }

    /**
     * Runs on every start, so a filter load that failed earlier is retried when the user comes
     * back to the screen.
     */
    override fun onStart() {
        super.onStart()
        if (vm.filterData == null) {
            refreshFilterInfo()
        }
    }

    private var shareView: ImageView? = null

    /**
     * Builds a centered search box 32dp high and as wide as the screen minus 100dp, holding a 16dp
     * icon and a hint text, and puts it in the top bar.
     */
    private fun initTitle() {
        val topbarHeight = QMUIDisplayHelper.dp2px(this, 32)
        val topSearchWidth = QMUIDisplayHelper.getScreenWidth(this) - 100.dp2px()
        val searchContainer = QMUILinearLayout(this@JDConsultListActivity).apply {
            radius = 4.dp2px()
            setBackgroundResource(R.color.jd_search_bg_light)
        }
        val searchContainerParams =
            FrameLayout.LayoutParams(topSearchWidth, topbarHeight).apply {
                gravity = Gravity.CENTER
            }

        val icon = QMUIDisplayHelper.dp2px(this, 16)
        AppCompatImageView(this@JDConsultListActivity).apply {
            setImageResource(R.drawable.jd_home_search_light)
            searchContainer.addView(
                this,
                LinearLayout.LayoutParams(icon, icon).apply {
                    marginStart = QMUIDisplayHelper.dp2px(this@JDConsultListActivity, 16)
                    gravity = Gravity.CENTER_VERTICAL
                }
            )
        }
        AppCompatTextView(this@JDConsultListActivity).apply {
            text = "搜索咨询师"
            setTextColor(ContextCompat.getColor(context, R.color.jd_search_hint_light))
            textSize = 12f
            searchContainer.addView(
                this,
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.CENTER_VERTICAL
                    marginStart = QMUIDisplayHelper.dp2px(this@JDConsultListActivity, 4)
                }
            )
        }
        topBar?.addView(searchContainer, searchContainerParams)
        // Closes any open filter popup and finishes any JDConsultSearchActivity already running,
        // so a fresh search page opens on top of this one.
        searchContainer.onClick {
            //隐藏popview
            filterBar.dismissPop()
            ActivityUtils.finishActivity(JDConsultSearchActivity::class.java)
            show(JDConsultSearchActivity::class.java)
            JDTrack(this@JDConsultListActivity).put("event_name", "点击搜索入口")
                .track("EnterSearchClicks")
            QSTrackerClick(view = it).track("enter_search")
        }
    }

    /**
     * If the filter request succeeds, the options go to filterBar and then the list is loaded. If
     * it fails, the page shows the fail state and the list is never requested.
     */
    private fun refreshFilterInfo() {
        statusConsultListPage.showLoading()
        vm.filer { ret: Boolean, info: JDConsultFilterData?, t: Throwable? ->
            if (ret) {
                statusConsultListPage.hideLoading()
                filterBar.setData(info)
                refreshList()
            } else {
                statusConsultListPage.showFail()
            }
        }
    }

    /**
     * The first callback handles the end of the request; the second is called with true when
     * listVM reports data that needs redrawing.
     */
    private fun refreshList(showLoading: Boolean = true) {
        if (showLoading) {
            statusConsultList.showLoading()
        }
        listVM.refresh({ b: Boolean, throwable: Throwable? ->
            srlConsultList.finishRefresh()
            // On success the adapter gets the review info and the new list; an empty result shows
            // the no-data state and not a blank list.
            if (b) {
                adapter.annualReviewInfo = listVM.annualReviewInfo
                adapter.setNewData(listVM.consultants)
                val isEmpty = listVM.consultants.isEmpty()
                if (!isEmpty) {
                    statusConsultList.hideLoading()
                } else {
                    statusConsultList.showNoData()
                }
                // 自营咨询师埋点
                if (!keyword.isNullOrEmpty()) {
                    listVM.consultants.firstOrNull()?.let {
                        if (it.type == 5) {
                            JDTrack(this@JDConsultListActivity)
                                .put("content_title", "自营咨询师结果")
                                .put("content", keyword)
                                .track("ServerAction")
                        }
                    }
                }
            } else {
                // Redraws on failure as well, so the adapter matches whatever listVM now holds
                // before the fail state is shown.
                adapter.notifyDataSetChanged()
                statusConsultList.showFail()
                throwable?.printStackTrace()
            }
            // Runs for both outcomes, so the footer leaves any loading or error state and the
            // share button follows the latest shareInfo.
            loadMoreFooter.showDefault()
            addShareView(listVM.shareInfo)
        }) {
            if (it) {
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * On success, a result with data is redrawn and scrolled to the top, while an empty result
     * opens JDLocationNoDataDialog. A failure shows the error message as a toast. In every case
     * loading is hidden and filterBar receives hasData and location.
     */
    private fun refreshForLocation(showLoading: Boolean = true) {
        if (showLoading) {
            statusConsultList.showLoading()
        }
        listVM.refreshForLocation({ success, hasData, location, throwable ->
            if (success) {
                if (hasData) {
                    adapter.notifyDataSetChanged()
                    scrollToTop()
                } else {
                    val locationNoDataDialog = JDLocationNoDataDialog(this@JDConsultListActivity)
                    locationNoDataDialog.show()
                }
            } else {
                QSToastUtil.show(throwable?.message)
            }
            statusConsultList.hideLoading()
            filterBar.setLocationResult(hasData, location)
        }) {
            if (it) {
                adapter.notifyDataSetChanged()
            }
        }

    }


    /**
     * Sets the footer to loading first, which blocks onScrolled from starting another load. On
     * failure the footer shows an error state whose click calls loadMore again.
     */
    fun loadMore() {
        loadMoreFooter.showLoading()
        listVM.loadMore({ b: Boolean, e: Throwable? ->
            srlConsultList.finishLoadMore()
            if (b) {
                adapter.notifyDataSetChanged()
                loadMoreFooter.showDefault()
            } else {
                QSToastUtil.show(e?.message)
                loadMoreFooter.showError {
                    loadMore()
                }
            }
        }) {
            if (it) {
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Returns null only for an empty URL; otherwise it returns a map, possibly empty, of every
     * query parameter with a non-empty value.
     */
    private fun getFilterMap(url: String): Map<String, String>? {
        var keys: MutableMap<String, String>? = null
        if (!TextUtils.isEmpty(url)) {
            keys = mutableMapOf()
            val uri = Uri.parse(url)
            uri.queryParameterNames?.forEach { key ->
                uri.getQueryParameter(key)?.takeIf { it.isNotEmpty() }?.run { keys[key] = this }
            }
        }
        return keys
    }

    /**
     * The share icon is created once and added to the top bar's right side. The click handler is
     * set again on every call, so the dialog always uses the shareInfo from the latest refresh. A
     * null shareInfo hides the icon instead of removing it.
     */
    private fun addShareView(shareInfo: JDConsultListShareInfo?) {
        if (shareInfo != null) {
            if (shareView == null) {
                shareView = AppCompatImageView(this).apply {
                    setImageResource(R.drawable.jd_common_share)
                }
                val width = QMUIDisplayHelper.dp2px(this, 24)
                topBar?.addRightView(
                    shareView,
                    R.id.jd_common_bar_button_1,
                    RelativeLayout.LayoutParams(
                        width, width
                    ).apply { addRule(RelativeLayout.CENTER_VERTICAL) }
                )
            }
            shareView?.onClick {
                JDShareDialog.showDialog(this@JDConsultListActivity, shareInfo.run {
                    ShareData().apply {
                        link = this@run.link
                        image = this@run.image
                        title = this@run.title
                        channel = this@run.channel
                        content = this@run.content
                        weiboText = this@run.weiboShareText
                        setTrackInfo("", "咨询师列表页", "counselor_list")
                    }
                })
            }
            shareView?.visibility = View.VISIBLE
        } else {
            shareView?.visibility = View.GONE
        }
    }

    override fun isNeedElevation(): Boolean {
        return false
    }

    /**
     * filterBar gets the back press first, and when it handles the press, the activity stays open.
     */
    override fun doOnBackPressed() {
        if (filterBar.onBackPressed()) {
            return
        }
        super.doOnBackPressed()
    }

    /**
     * Jumps to the first item without going through the scroll listener's sum, so the offset is
     * reset here by hand. The back-to-top button is then updated with offset 0 and state 0, which
     * is RecyclerView's idle state.
     */
    private fun scrollToTop() {
        scrollY = 0
        rvConsultList.scrollToPosition(0)
        setBackUpTopVisible(0, 0)
    }

    //根据滚动的距离展示/隐藏回到顶部按钮
    private fun setBackUpTopVisible(scrollY: Int, state: Int? = null) {
        // When no state is given, the list's current scroll state is used; the screen height is
        // passed along with the offset and the state.
        consult_back_top_view.onScrollChange(
            QMUIDisplayHelper.getScreenHeight(this), scrollY,
            state ?: rvConsultList.scrollState
        )
    }

    /**
     * Adds the page title, screen name and page name to the base tracking properties; the screen
     * name and page name share the same value.
     */
    override fun getTrackProperties(): JSONObject {
        return super.getTrackProperties().apply {
            put("\$title", "咨询师列表页")
            put("\$screen_name", getTrackScreenName())
            put("page_name", getTrackScreenName())
        }
    }

    private fun getTrackScreenName(): String {
        return "咨询师搜索结果页"
    }

    override fun getTrackPageName(): String {
        return "咨询师搜索结果页"
    }

    override fun getTrackPageId(): String {
        return "consult_list"
    }

    override fun getTrackPageItemType(): String {
        return "consult"
    }

    override fun getScreenUrl(): String {
        return getTrackPageUrl()
    }

    override fun getTrackPageTitle(): String {
        return getTrackPageName()
    }

    override fun getTrackPageUrl(): String {
        return "/experts"
    }

    /**
     * Opens this list from any activity without extra parameters, so no filter defaults or keyword
     * are set.
     */
    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            activity.show(JDConsultListActivity::class.java)
        }
    }
}
