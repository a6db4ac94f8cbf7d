/*
 * Shows consultant search results for a keyword and filters read from the raw router URL's query
 * string, with a top-bar search box that leads back to the search screen. Filter data is fetched
 * through vm first. On success the filter view is filled, its selection is copied into listVM, and
 * both the main list and the "self" list are requested. Filter changes, pull-to-refresh, load-more
 * and taps on the status views all go through listVM callbacks, which then update the adapter, the
 * status views and the share button. A scroll offset summed in this class drives the back-to-top
 * view and the helper view.
 */
package com.valneno.module.consult.search

import android.app.Activity
import android.net.Uri
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ActivityUtils
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.center.consultants.JDConsultantFilterVM
import com.valneno.module.consult.center.consultants.JDConsultantListAdapter
import com.valneno.module.consult.center.consultants.JDConsultantsVM
import com.valneno.module.consult.center.consultants.bean.JDConsultantSelectFilterInfo
import com.valneno.module.consult.center.consultants.filter.IFilterBoxCallback
import com.valneno.module.consult.center.consultants.view.JDStateAppBarLayout
import com.valneno.module.consult.recommend.main.event.JDConsultantAQEvent
import com.valneno.module.consult.search.adapter.JDConsultListSelfAdapter
import com.valneno.module.consult.search.model.JDConsulListEntity
import com.valneno.module.consult.search.model.JDConsultFilterData
import com.valneno.module.consult.search.model.JDConsultListShareInfo
import com.valneno.module.search.page.consult.JDConsultSearchActivity
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.track.JDTrack
import com.valneno.smileback.databinding.JdConsultActivityConsultListBinding
import com.valneno.smileback.main.share.JDShareDialog
import com.valneno.smileback.main.share.ShareData
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.extension.showToast
import com.open.qskit.router.QSRouters
import com.open.qskit.router.navigation
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.skin.view.QSSkinConstraintLayout
import com.open.qskit.skin.view.QSSkinImageView
import com.open.qskit.skin.view.QSSkinTextView
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerExposure
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import org.json.JSONObject

class JDConsultSearchListActivity : JDBaseActivity(), QSScreenAutoTrackerDefault2 {
    
    /**
     * Tracking page id; onViewCreated may replace it from the URL, and it is returned by
     * getTrackPageId and passed into consultant detail URLs.
     */
    private var pageId = "consult_list"
    /**
     * Query parameters of the raw URL with empty values dropped; it stays null when the intent has
     * no raw URL extra, and it is handed to filterView.setData.
     */
    private var urlParams: MutableMap<String, String>? = null
    private var keyword: String? = null
    private var rxBus: QSRxBus = QSRxBus(this)
    /**
     * Sum of every dy seen in onScrolled, not a position read from the layout manager; only
     * scrollToTop sets it back to zero.
     */
    private var scrollY = 0
    
    val vm: JDConsultantFilterVM by lazy { JDConsultantFilterVM() }
    private val adapter: JDConsultantListAdapter by lazy {
        JDConsultantListAdapter(QSTrackerExposure(this))
    }
    /**
     * Holds filterInfo, consultants, selfConsultants, hasMore and shareInfo, which the callbacks
     * below read after each request finishes.
     */
    private val listVM: JDConsultantsVM by lazy { JDConsultantsVM("search") }
    private val binding by lazyCreateBinding(JdConsultActivityConsultListBinding::class.java)
    private val trackHelper = JDConsultTrackHelper(this)

    companion object {
        @JvmStatic fun start(activity: Activity) { activity.show(JDConsultSearchListActivity::class.java) }
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        // Example: "?q=sleep" gives keyword "sleep" and pageId consult_list_search; "?ids=3" with
        // no q or keyword gives consult_promotion. "q" wins over "keyword". Because getFilterMap
        // drops empty values, keyword ends up either null or non-empty.
        intent.getStringExtra(QSRouters.KEY_RAW_URL)?.also { url ->
            urlParams = getFilterMap(url)
            keyword = urlParams?.get("q") ?: urlParams?.get("keyword")
            if (!keyword.isNullOrEmpty()) {
                pageId = "consult_list_search"
            } else {
                val ids = urlParams?.get("ids")
                pageId = if (!ids.isNullOrEmpty()) "consult_promotion" else "consult_list"
            }
            binding.tvKeyWord.text = keyword
            binding.tvKeyWordSelf.text=keyword
        }
        // This has to run after the URL is parsed, because initTitle reads keyword to choose the
        // search box text.
        initTitle()
        binding.consultSpecialHelperView.setScreenAutoTracker(this)
        binding.run {
            filterView.trackHelper = trackHelper
            filterView.filterRootBox = object : IFilterBoxCallback {
                // The height left for the filter popup is the content height minus the search
                // title bar.
                override fun getBoxHeight(): Int {
                    return binding.content.height - binding.searchTitleLayout.height
                }

                // Adds the title height to the filter's minimum, so that collapsing the app bar
                // cannot go below the title plus the filter row.
                override fun onFilterMinHeightChanged(minHeight: Int) {
                    binding.appBarContent.minimumHeight =
                        minHeight + binding.searchTitleLayout.height
                }

                // A new selection replaces listVM's filter and reloads the main list with the
                // loading overlay; the self list is not reloaded here.
                override fun onFilterParamsChanged(selectInfo: JDConsultantSelectFilterInfo) {
                    listVM.filterInfo = selectInfo
                    refreshList()
                }

                // ready must run only once the app bar is collapsed. When it is expanded, a
                // listener is registered, the bar is collapsed without animation, and the listener
                // unregisters itself after its first call to ready. Without that unregistering,
                // later state changes would call ready again.
                override fun onPreShowPop(ready: () -> Unit) {
                    //展开时，先把appbar关闭，再打开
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
        }
        binding.consultBackTopView.onClick { scrollToTop() }
        binding.rvConsultList.adapter = adapter
        // Pull-to-refresh reloads without the loading overlay, since the refresh header already
        // shows progress, and it also reloads the self list.
        binding.srlConsultList.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refreshList(false)
                refreshSelfList()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadMore()
            }
        })
        adapter.listener = object : JDConsultantListAdapter.OnClickEventListener {

            override fun onClickConsultant(view: View, entity: JDConsulListEntity, position: Int) {
                // The position is tracked 1-based: realName "A", id "7", identity "B" at position
                // 0 gives "A.7.B.1".
                val name = "${entity.realName}.${entity.id}.${entity.identityCn()}.${position + 1}"
                JDTrack(this@JDConsultSearchListActivity)
                    .put("result_type", "咨询师")
                    .put("psychologists", name)
                    .put("event_name", "点击搜索结果").track("Search_result_clicks")
                QSTrackerClick(view).putItemType("consult").putItemId(entity.id)
                    .track("search_result")
                QSRouters.build(this@JDConsultSearchListActivity).navigation(
                    entity.detailUrl(getTrackPageId(),getTrackPageId())
                )
            }

            // Only delegates to the interface's default handling.
            override fun onClickAdvert(view: View, entity: JDConsulListEntity, position: Int) {
                super.onClickAdvert(view, entity, position)
            }

            override fun onClickMatch(view: View, entity: JDConsulListEntity, position: Int) {
                trackHelper.trackAppOpsClick(
                    view,
                    "ops_1014",
                    "/consultation/recommend",
                    "consult",
                    position
                )
                // A fixed route whose utm source matches the ops_1014 click tracked just above.
                val uri =
                    "/consultation/recommend?jdxl_utm_source=ops_1014&jdxl_utm_medium=咨询师搜索结果页列表12位&jdxl_utm_term=1"
                navigation(uri)

            }

            override fun onClickMatchClose(view: View, entity: JDConsulListEntity, position: Int) {
                // Rebinds the list only when listVM reports that it changed. A tap passes true
                // here, while the bus event below passes false.
                if (listVM.onCloseMatchRecommendAdvert(true)) {
                    adapter.notifyDataSetChanged()
                }
            }
        }

        // The state callback reports the summed scrollY, because RecyclerView has no cheap
        // absolute offset.
        binding.rvConsultList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                setBackUpTopVisible(scrollY, newState)
                binding.consultSpecialHelperView.onScrollStateChange(scrollY, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrollY += dy
            }
        })

        binding.statusConsultListPage.onClick { refreshFilterInfo() }
        binding.statusConsultList.onClick { refreshList() }
        // A JDConsultantAQEvent on the bus triggers the same match-advert removal as the close
        // button, but with false.
        rxBus.toObservable<JDConsultantAQEvent> {
            if (listVM.onCloseMatchRecommendAdvert(false)) {
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * onStart runs every time the screen becomes visible. The filter fetch repeats only while
     * vm.filterData is still null, so coming back after a failed load retries it.
     */
    override fun onStart() {
        super.onStart()
        if (vm.filterData == null) {
            refreshFilterInfo()
        }
    }

    private fun initTitle() {

        val context = this
        // The search box is 32dp high and the screen width minus 100dp wide, centred in the top
        // bar.
        val searchItemHeight = QMUIDisplayHelper.dp2px(context, 32)
        val screenWidth = QMUIDisplayHelper.getScreenWidth(context)
        val searchItemWidth = screenWidth - 100.dp2px

        val searchLayout = QSSkinConstraintLayout(context)
        searchLayout.setRadius(4.dp2px)
        searchLayout.setSkinBackgroundColor(0x0A000000, 0x0FFFFFFF)

        val layoutParams = FrameLayout.LayoutParams(searchItemWidth, searchItemHeight)
        layoutParams.gravity = Gravity.CENTER

        val imageSize = QMUIDisplayHelper.dp2px(context, 16)
        val searchIcon = AppCompatImageView(context)
        searchIcon.setImageResource(R.drawable.jd_home_search_light)
        val iconParams = ConstraintLayout.LayoutParams(imageSize, imageSize)
        iconParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        iconParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        iconParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        iconParams.marginStart = QMUIDisplayHelper.dp2px(context, 16)
        searchLayout.addView(searchIcon, iconParams)

        val deleteSearchWords = QSSkinImageView(context)
        deleteSearchWords.setSkinSrc(
            R.drawable.jd_search_delete_light,
            R.drawable.jd_search_delete_dark
        )
        val deleteParams = ConstraintLayout.LayoutParams(imageSize, imageSize)
        deleteParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        deleteParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        deleteParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        deleteParams.marginEnd = QMUIDisplayHelper.dp2px(context, 16)
        searchLayout.addView(deleteSearchWords, deleteParams)


        // This is a plain text view, not an input; tapping anywhere on the box opens the search
        // screen.
        val inputEdit = QSSkinTextView(context)
        inputEdit.setTextSize(12f)
        // With no keyword it shows a fixed hint in the hint colour; otherwise the keyword uses
        // light and dark skin colours.
        if (keyword.isNullOrEmpty()) {
            inputEdit.text = "搜索咨询师"
            inputEdit.setTextColor(ContextCompat.getColor(context, R.color.jd_search_hint_light))
        } else {
            inputEdit.text = keyword
            inputEdit.setSkinTextColor(0xFF19191A, 0xFFFAFAFA)
        }
        inputEdit.isSingleLine = true
        inputEdit.ellipsize = TextUtils.TruncateAt.END
        val inputEditParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        inputEditParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        inputEditParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        inputEditParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        inputEditParams.endToStart = ConstraintLayout.LayoutParams.PARENT_ID
        // The 36dp margins keep the text clear of the 16dp icons, which sit 16dp in from each edge
        // (16 + 16 = 32 < 36).
        inputEditParams.marginStart = QMUIDisplayHelper.dp2px(context, 36)
        inputEditParams.marginEnd = QMUIDisplayHelper.dp2px(context, 36)
        searchLayout.addView(inputEdit, inputEditParams)
        topBar?.addView(searchLayout, layoutParams)
        // The open popup is dismissed first, then any open search activity and this one are
        // finished, and a new search activity is started, so only one search screen stays in the
        // back stack.
        searchLayout.onClick {
            binding.filterView.dismissPop()
            ActivityUtils.finishActivity(JDConsultSearchActivity::class.java)
            finish()
            show(JDConsultSearchActivity::class.java)
            JDTrack(this@JDConsultSearchListActivity).put("event_name", "点击搜索入口").track("EnterSearchClicks")
            QSTrackerClick(it).track("enter_search")
        }
    }

    /**
     * Loads filter options under the page-level status view. urlParams may preselect filters, and
     * the selection is copied into listVM before refreshList, so the first list request already
     * uses it. On failure only the fail state shows, and tapping it calls this method again.
     */
    private fun refreshFilterInfo() {
        binding.statusConsultListPage.showLoading()
        vm.filer { success: Boolean, data: JDConsultFilterData?, e: Throwable? ->
            if (success) {
                binding.statusConsultListPage.hideLoading()
                binding.filterView.setData(data, false, urlParams)
                listVM.filterInfo = binding.filterView.selectInfo
                refreshList()
                refreshSelfList()
            } else {
                binding.statusConsultListPage.showFail()
            }
        }
    }

    /**
     * Runs only when a keyword exists. A failed request leaves the self section as it was; on
     * success an empty result hides it. An existing JDConsultListSelfAdapter gets the new data;
     * otherwise a new one is attached.
     */
    private fun refreshSelfList() {
        keyword?.also {
            listVM.refreshSelf(it) { success, e ->
                if (success) {
                    if (listVM.selfConsultants.isNullOrEmpty()) {
                        binding.layoutTopSelf.visibility = View.GONE
                    } else {
                        binding.layoutTopSelf.visibility = View.VISIBLE
                        val selfConsultAdapter = binding.rvSelfConsult.adapter
                        if (selfConsultAdapter is JDConsultListSelfAdapter) {
                            selfConsultAdapter.setNewData(listVM.selfConsultants);
                        } else {
                            binding.rvSelfConsult.adapter =
                                JDConsultListSelfAdapter(listVM.selfConsultants)
                        }
                    }
                }
            }
        }

    }

    /**
     * On success the list is replaced, scrolled to its start, marked no-data when empty, and
     * load-more is enabled only while hasMore. On failure the fail state shows. The share button
     * is updated in both cases.
     */
    private fun refreshList(showLoading: Boolean = true) {
        if (showLoading) binding.statusConsultList.showLoading()
        listVM.refresh { success, e ->
            binding.srlConsultList.finishRefresh()
            if (success) {
                adapter.submitList(listVM.consultants)
                binding.rvConsultList.scrollToPosition(0)
                if (listVM.consultants.isNotEmpty()) {
                    binding.statusConsultList.hideLoading()
                } else {
                    binding.statusConsultList.showNoData()
                }
                binding.srlConsultList.setEnableLoadMore(listVM.hasMore)
            } else {
                adapter.notifyDataSetChanged()
                binding.statusConsultList.showFail()
                e?.printStackTrace()
            }
            addShareView(listVM.shareInfo)
        }
    }

    /**
     * Load-more results are shown by notifyDataSetChanged, since no new list is submitted here. A
     * failure only shows a toast with the error message, which may be null.
     */
    private fun loadMore() {
        listVM.loadMore { success, e ->
            binding.srlConsultList.finishLoadMore()
            if (success) {
                adapter.notifyDataSetChanged()
                binding.srlConsultList.setEnableLoadMore(listVM.hasMore)
            } else {
                showToast(e?.message)
            }
        }
    }

    /**
     * 获取链接参数
     */
    private fun getFilterMap(url: String): MutableMap<String, String>? {
        // Returns null only for an empty URL; otherwise it returns a map, possibly empty. The
        // LinkedHashMap keeps the parameter order, and Uri.getQueryParameter returns the first
        // value of a repeated key, so "?a=1&b=&a=2" gives {a=1}.
        if (TextUtils.isEmpty(url)) return null
        val params = LinkedHashMap<String, String>()
        val uri = Uri.parse(url)
        uri.queryParameterNames?.forEach {
            uri.getQueryParameter(it)?.let { value ->
                if (value.isNotEmpty())
                    params[it] = value
            }
        }

        return params
    }

    private fun addShareView(data: JDConsultListShareInfo?) {
        // A null share info leaves any share button already present as it was.
        if (data == null) return
        topBar?.apply {
            // Clearing the right views first keeps repeated list refreshes from stacking several
            // share buttons.
            removeAllRightViews()
            addRightImageButton(
                R.drawable.jd_common_share, R.id.jd_common_bar_button_1
            )?.onClick {
                val shareData = ShareData()
                shareData.link = data.link
                shareData.image = data.image
                shareData.title = data.title
                shareData.channel = data.channel
                shareData.content = data.content
                shareData.weiboText = data.weiboShareText
                // The share data is tracked under the list page name and id given here.
                shareData.setTrackInfo("", "咨询师列表页", "counselor_list")
                JDShareDialog.showDialog(this@JDConsultSearchListActivity, shareData)
            }
        }
    }

    override fun doOnBackPressed() {
        // The filter view handles back first, for example to close its popup; the activity's
        // default back runs only when it returns false.
        if (!binding.filterView.onBackPressed()) {
            super.doOnBackPressed()
        }
    }

    private fun scrollToTop() {
        // The counter is reset before scrolling so the back-to-top view is fed 0 and state 0,
        // RecyclerView's idle state.
        scrollY = 0
        binding.rvConsultList.scrollToPosition(0)
        setBackUpTopVisible(0, 0)
    }

    private fun setBackUpTopVisible(scrollY: Int, state: Int? = null) {
        // Screen height, the summed offset and the scroll state decide the back-to-top visibility;
        // a null state falls back to the RecyclerView's current state.
        binding.consultBackTopView.onScrollChange(
            QMUIDisplayHelper.getScreenHeight(this),
            scrollY,
            state ?: binding.rvConsultList.scrollState
        )
    }


    override fun getTrackProperties(): JSONObject {
        return super.getTrackProperties().apply {
            // $title holds the list page name, while $screen_name and page_name hold the
            // search-result name.
            put("\$title", "咨询师列表页")
            put("\$screen_name", getTrackScreenName())
            put("page_name", getTrackScreenName())
        }

    }

    private fun getTrackScreenName(): String {
        return "咨询师搜索结果页"
    }


    override fun getScreenUrl(): String {
        return "/experts"
    }

    override fun getTrackPageId(): String {
        // This value depends on which query parameters the URL carried.
        return pageId
    }

    override fun getTrackPageItemType(): String {
        return "consult"
    }

    override fun getTrackPageName(): String {
        return getTrackScreenName()
    }

    override fun getTrackPageTitle(): String {
        return getTrackScreenName()
    }

    override fun getTrackPageUrl(): String {
        return "/experts"
    }

    override fun isEnableSkin(): Boolean {
        return true
    }

    override fun isNeedElevation(): Boolean {
        return false
    }

}
