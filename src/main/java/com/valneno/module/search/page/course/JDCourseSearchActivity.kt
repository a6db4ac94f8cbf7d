/*
 * Runs a course search screen that either opens on search history and popular terms or, when
 * launched without the type extra, searches the passed keyword straight away. Every edit of the
 * input goes through the TextWatcher: empty text reloads history and popular terms through the
 * view model, and non-empty text asks it for suggestions. Submitting by Enter, a history tap or a
 * hot-term tap goes through invokeSearch, which rewrites the input, hides the keyboard and swaps
 * in a fresh two-tab result pager. The fields paramsKey, paramsType and showAssociate hold the
 * launch state and decide which analytics values are sent. Because setText fires the watcher,
 * which hides the results, invokeSearch must set the text before it shows the result view.
 */
package com.valneno.module.search.page.course

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.SizeUtils
import com.valneno.module.consult.detail.bean.JDCourseUpdateTrackData
import com.valneno.module.search.JDSearchSkinConfig
import com.valneno.module.search.bean.JDCourseSearchShadingData
import com.valneno.module.search.page.course.result.adapter.JDCourseSearchResultVpAdapter
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.track.JDTrack
import com.valneno.smileback.common.track.JDTrackPageBrowser
import com.valneno.smileback.common.view.JDLinearLayoutManager
import com.valneno.smileback.common.view.JDUserFollowIndicator
import com.valneno.smileback.course.detail.JDCourseVM
import com.open.qskit.QSAppUtil
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.extension.sp2px
import com.open.qskit.router.QSRouters
import com.open.qskit.skin.QSBaseSkinConfig
import com.open.qskit.skin.view.QSSkinConstraintLayout
import com.open.qskit.skin.view.QSSkinLinearLayout
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.qmuiteam.qmui.widget.tab.QMUITabSegment2
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker

class JDCourseSearchActivity : JDBaseActivity(), QSScreenAutoTrackerDefault {

    /**
     * One view model for the screen; the list adapter and every load, suggestion and paging call
     * share it.
     */
    private val vm: JDCourseSearchVM by lazy { JDCourseSearchVM() }
    /**
     * The adapter is built over vm.pageData, so the view model fills the list and
     * notifyDataSetChanged only redraws it.
     */
    private val pageAdapter: JDCourseSearchAdapter by lazy {
        JDCourseSearchAdapter(vm.pageData).apply {
            // Clears the stored history in the view model first, then redraws the list that reads
            // from it.
            onClickClearHistory = {
                vm.clearSearchHistory()
                notifyDataSetChanged()
            }
            onClickHistory = { invokeSearchForNotInputKeyword(it, "搜索历史", "search_history") }
            onClickHot = { onParseHotPath(it) }
        }
    }
    /**
     * Replaced with a new adapter on every search by setSearchTabResultView.
     */
    private var tabAdapter: JDCourseSearchResultVpAdapter? = null
    private val historyLayoutManager by lazy { JDLinearLayoutManager(this) }
    /**
     * The launch keyword, also used as the input hint; invokeSearch resets it to "" after a manual
     * search or an Enter-key hot search, so an empty Enter no longer reruns it.
     */
    private var paramsKey: String? = null
    /**
     * A non-empty value selects the history-first entry mode and lets an empty input fall back to
     * paramsKey in invokeSearch.
     */
    private var paramsType: String? = null
    /**
     * Set true after history loads or results show; the next suggestion request sends one browse
     * event with status 1 and clears it.
     */
    private var showAssociate: Boolean = false

    override fun onCreateViewId(): Int? = R.layout.jd_course_activity_search

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        setTitle("课程垂搜页")
        initListener()
        findViewById<RecyclerView>(R.id.rvSearchList).adapter = pageAdapter
        findViewById<RecyclerView>(R.id.rvSearchList).layoutManager = historyLayoutManager
        // orEmpty turns a missing extra into "", so later null checks behave as checks for an
        // empty value.
        paramsKey = intent.getStringExtra(INTENT_PARAMS_KEY).orEmpty()
        paramsType = intent.getStringExtra(INTENT_PARAMS_TYPE).orEmpty()

        // Results stay hidden until a search runs.
        findViewById<QSSkinConstraintLayout>(R.id.layoutResult).isVisible = false

        // With a type extra the screen waits for input, using the launch keyword as the hint;
        // without one it searches at once.
        if (!paramsType.isNullOrBlank()) {
            getSearchHistoryAndPopularData()
            showKeyboard(true)
            findViewById<AppCompatImageView>(R.id.imgCancelBack).isVisible = false
            findViewById<AppCompatTextView>(R.id.tvCancelSearch).isVisible = true
            if (!paramsKey.isNullOrBlank()) {
                findViewById<AppCompatEditText>(R.id.etSearchInput).setHint(paramsKey)
            } else {
                findViewById<AppCompatEditText>(R.id.etSearchInput).setHint("搜索感兴趣的课程")
            }
        } else {
            // Direct mode: a blank or missing key ends in invokeSearch clearing the input and
            // showing the "enter a keyword" toast, because paramsKey is empty.
            invokeSearchForNotInputKeyword(paramsKey?.trim(), "手动输入", "search")
            findViewById<AppCompatImageView>(R.id.imgCancelBack).isVisible = true
            findViewById<AppCompatTextView>(R.id.tvCancelSearch).isVisible = false
        }

        // One builder serves both tabs; only the text changes between the two build calls.
        val mSynchronizeScroll = findViewById<QMUITabSegment2>(R.id.tab_view)
            .tabBuilder()
            .setColorAttr(R.attr.jd_search_gray_text, R.attr.jd_search_title)
            .setTypeface(Typeface.DEFAULT, Typeface.DEFAULT_BOLD)
            .setTextSize(14.sp2px(), 16.sp2px())
        findViewById<QMUITabSegment2>(R.id.tab_view).setIndicator(
            JDUserFollowIndicator(
                SizeUtils.dp2px(22f).toFloat(), SizeUtils.dp2px(3f).toFloat(), Color.parseColor("#FFF5B9BE")
            )
        )

        // Tab index 0 is the course tab and index 1 the teacher tab; the click listener below
        // relies on this order.
        findViewById<QMUITabSegment2>(R.id.tab_view).addTab(
            mSynchronizeScroll.setText("课程").build(this)
        )
        findViewById<QMUITabSegment2>(R.id.tab_view).addTab(
            mSynchronizeScroll.setText("名师").build(this)
        )

        // Only records which tab was clicked, with status 2 and the tab label; it returns false.
        findViewById<QMUITabSegment2>(R.id.tab_view).setOnTabClickListener { _, index ->
            if (index == 0) {
                QSTrackerSensorsClick.trackButtonClick(findViewById<View>(R.id.tab_view), "coursetab_click") {
                    put("status", 2)
                    put("content", "课程tab")
                }
            } else {
                QSTrackerSensorsClick.trackButtonClick(findViewById<View>(R.id.tab_view), "famousteachertab_click") {
                    put("status", 2)
                    put("content", "名师tab")
                }
            }
            false
        }

        // Refreshes the segment so the two tabs just added are drawn.
        findViewById<QMUITabSegment2>(R.id.tab_view).notifyDataChanged()
    }

    private fun initListener() {
        (findViewById<LinearLayout>(R.id.layoutSearchBar).layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            // Moves the search bar below the status bar plus a 10 dp gap.
            it.topMargin = QSAppUtil.getStatusBarHeight().plus(10.dp2px())
        }

        findViewById<QMUILinearLayout>(R.id.layoutSearch).onClick { showKeyboard() }
        findViewById<AppCompatEditText>(R.id.etSearchInput).addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            // Any edit, including setText calls made in code, returns to list mode by hiding
            // results and loading, then loads history when empty or suggestions when not.
            override fun afterTextChanged(s: Editable?) {
                findViewById<QSSkinConstraintLayout>(R.id.layoutResult).isGone = true
                findViewById<SmartRefreshLayout>(R.id.srlSearchList).isVisible = true
                findViewById<LinearLayout>(R.id.searchLoading).isGone = true
                if (findViewById<AppCompatEditText>(R.id.etSearchInput).text.isNullOrEmpty()) {
                    findViewById<AppCompatImageView>(R.id.ivClearInput).isVisible = false
                    getSearchHistoryAndPopularData()
                } else {
                    findViewById<AppCompatImageView>(R.id.ivClearInput).isVisible = true
                    getSearchAssociateData(findViewById<AppCompatEditText>(R.id.etSearchInput).text.toString())
                }
            }
        })

        // Clearing the text fires the watcher, which hides the clear icon and reloads history.
        findViewById<AppCompatImageView>(R.id.ivClearInput).onClick { this@JDCourseSearchActivity.findViewById<AppCompatEditText>(R.id.etSearchInput).setText(null) }
        findViewById<AppCompatTextView>(R.id.tvCancelSearch).onClick {
            hideKeyboard()
            finish()
        }
        findViewById<AppCompatImageView>(R.id.imgCancelBack).onClick {
            hideKeyboard()
            finish()
        }
        // Acts only on a non-null Enter key-down event; other events return false.
        findViewById<AppCompatEditText>(R.id.etSearchInput).setOnEditorActionListener { _, _, event ->
            if (event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                // An empty input whose hint still equals the launch keyword reruns that keyword as
                // a hot search when a type was given; otherwise it falls through to a normal
                // search of the typed text.
                if (findViewById<AppCompatEditText>(R.id.etSearchInput).text.isNullOrEmpty()
                    && findViewById<AppCompatEditText>(R.id.etSearchInput).hint?.trim().toString() == paramsKey
                ) {
                    if (!paramsType.isNullOrEmpty()) {
                        invokeSearchForNotInputKeyword(paramsKey?.trim(), "热门搜索", "search_hot", "keyBoard")
                        return@setOnEditorActionListener true
                    }
                }
                invokeSearch(findViewById<AppCompatEditText>(R.id.etSearchInput).text?.toString(), "手动输入", "search")
                true
            } else {
                false
            }
        }
        // Dragging the list hides the keyboard; returning false lets the list keep its own touch
        // handling.
        findViewById<RecyclerView>(R.id.rvSearchList).setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_MOVE) {
                QMUIKeyboardHelper.hideKeyboard(findViewById<AppCompatEditText>(R.id.etSearchInput))
            }
            false
        }
        // Paging appends through searchMore.
        findViewById<SmartRefreshLayout>(R.id.srlSearchList).setOnLoadMoreListener { searchMore() }
    }

    /**
     * The callback's boolean picks the style: true shows the suggestion divider and a white or
     * dark background and passes the keyword to the adapter, false keeps the gray history style.
     */
    private fun getSearchAssociateData(keyword: String) {
        vm.associate(key = keyword) {
            if (it) {
                findViewById<QSSkinLinearLayout>(R.id.layoutRvBg).setSkinBackgroundColor(Color.parseColor("#FFFFFF"), Color.parseColor("#171d33"))
                findViewById<QSSkinLinearLayout>(R.id.associateLine).isVisible = true
                pageAdapter.keyword = keyword
                pageAdapter.notifyDataSetChanged()
                findViewById<LinearLayout>(R.id.layoutNoResult).isVisible = false
            } else {
                findViewById<QSSkinLinearLayout>(R.id.associateLine).isGone = true
                findViewById<QSSkinLinearLayout>(R.id.layoutRvBg).setSkinBackgroundColor(Color.parseColor("#F7F7F7"), Color.parseColor("#20253B"))
            }
        }
        // Sent right after the request is made, not inside the callback, and at most once per time
        // showAssociate is set.
        if (showAssociate) {
            QSTrackerSensorsClick.trackPageBrowser(this) {
                put("status", 1)
            }
            showAssociate = false
        }
    }

    /**
     * Hides any leftover loading view, then once the data arrives resets to the gray history
     * style, clears the adapter keyword and turns off load-more.
     */
    private fun getSearchHistoryAndPopularData() {
        if (findViewById<LinearLayout>(R.id.searchLoading).isVisible) {
            findViewById<LinearLayout>(R.id.searchLoading).isGone = true
        }
        vm.loadSearchHistoryAndPopular {
            findViewById<QSSkinLinearLayout>(R.id.layoutRvBg).setSkinBackgroundColor(Color.parseColor("#F7F7F7"), Color.parseColor("#20253B"))
            findViewById<QSSkinLinearLayout>(R.id.associateLine).isGone = true
            findViewById<LinearLayout>(R.id.layoutNoResult).isGone = true
            pageAdapter.keyword = null
            pageAdapter.notifyDataSetChanged()
            findViewById<SmartRefreshLayout>(R.id.srlSearchList).setEnableLoadMore(false)
        }
        // Records a page browse with status 0 and arms the one-time suggestion event.
        QSTrackerSensorsClick.trackPageBrowser(this){
            put("status", 0)
        }
        showAssociate = true
    }

    /**
     * Puts the keyword in the input with the cursor at its end (0 for null), then searches it.
     */
    private fun invokeSearchForNotInputKeyword(keyword: String?, queryType: String, action: String, keyBoard: String? = null) {
        findViewById<AppCompatEditText>(R.id.etSearchInput).setText(keyword)
        findViewById<AppCompatEditText>(R.id.etSearchInput).setSelection(keyword?.length ?: 0)
        invokeSearch(keyword, queryType, action, keyBoard)
    }

    /**
     * A blank query falls back to paramsKey only when both launch extras are non-empty. For
     * example, key "x" with a type set searches "x", while an empty key clears the input and shows
     * a toast.
     */
    private fun invokeSearch(keywords: String?, queryType: String, action: String, keyBoard: String? = null) {
        if (keywords?.trim().isNullOrEmpty()) {
            if (paramsKey.isNullOrEmpty()) {
                findViewById<AppCompatEditText>(R.id.etSearchInput).setText(null)
                QSToastUtil.show("请输入搜索关键词")
                return
            }
            if (paramsType.isNullOrEmpty()) {
                findViewById<AppCompatEditText>(R.id.etSearchInput).setText(null)
                QSToastUtil.show("请输入搜索关键词")
                return
            }
            findViewById<AppCompatEditText>(R.id.etSearchInput).setText(paramsKey)
        } else {
            findViewById<AppCompatEditText>(R.id.etSearchInput).setText(keywords)
        }

        // Hides the keyboard, shows the loading view (also exposed through searchLoading()), hides
        // the suggestion divider and builds the result tabs, in that order, after the input text
        // is final.
        hideKeyboard()

        findViewById<LinearLayout>(R.id.searchLoading).isVisible = true
        findViewById<QSSkinLinearLayout>(R.id.associateLine).isGone = true
        setSearchTabResultView()

        // True while both launch extras still hold values; it forces the query type to hot search
        // in both tracking calls.
        val isParamKeyFromHome = !paramsKey.isNullOrEmpty() && !paramsType.isNullOrEmpty()
        JDTrack(this).put("query", findViewById<AppCompatEditText>(R.id.etSearchInput).text?.trim().toString())
            .put("query_type", if (isParamKeyFromHome) "热门搜索" else queryType).put("event_name", "进行搜索")
            .track("SearchAction")
        QSTrackerClick(this, "搜索")
            .putItemId(findViewById<AppCompatEditText>(R.id.etSearchInput).text?.trim().toString()).putItemType("course")
            .trackOtherEvent("Search", if (isParamKeyFromHome) "search_hot" else action)

        // The extra track upload goes out only for typed searches in the history-first mode.
        if (queryType == "手动输入") {
            if (!paramsType.isNullOrEmpty()) {
                JDCourseVM().uploadTrack(JDCourseUpdateTrackData().apply {
                    eventKey = "courseSearchAction"
                    objectValue = findViewById<AppCompatEditText>(R.id.etSearchInput).text?.trim().toString()
                })
            }
        }

        // After a manual or Enter-key search the launch keyword is dropped and the default hint
        // restored, so later searches report their own query type.
        if (!keyBoard.isNullOrEmpty() || queryType == "手动输入") {
            paramsKey = ""
            findViewById<AppCompatEditText>(R.id.etSearchInput).hint = "搜索感兴趣的课程"
        }
    }

    /**
     * Clears the list data, shows the result area and hides the list so results replace it.
     */
    private fun setSearchTabResultView() {
        pageAdapter.data.clear()
        findViewById<QSSkinConstraintLayout>(R.id.layoutResult).isVisible = true
        findViewById<SmartRefreshLayout>(R.id.srlSearchList).isGone = true
        showAssociate = true

        // A new pager adapter gets the current input text; paramsKey and "" are used only if the
        // text is null.
        tabAdapter = JDCourseSearchResultVpAdapter(
            activity = this,
            keyword = findViewById<AppCompatEditText>(R.id.etSearchInput).text?.toString() ?: paramsKey ?: ""
        )
        findViewById<ViewPager2>(R.id.pager_view).adapter = tabAdapter
        findViewById<QMUITabSegment2>(R.id.tab_view).setupWithViewPager(findViewById<ViewPager2>(R.id.pager_view))

        QSTrackerSensorsClick.trackPageBrowser(this){
            put("status", 2)
        }
    }

    /**
     * Gives other classes the loading view that invokeSearch shows.
     */
    fun searchLoading(): View {
        return findViewById<LinearLayout>(R.id.searchLoading)
    }

    /**
     * Always ends the load-more animation. On success it redraws and enables paging by vm.hasMore;
     * on failure it toasts the error message.
     */
    private fun searchMore() {
        vm.searchMore { isSuccess, throwable ->
            findViewById<SmartRefreshLayout>(R.id.srlSearchList).finishLoadMore()
            if (isSuccess) {
                pageAdapter.notifyDataSetChanged()
                findViewById<SmartRefreshLayout>(R.id.srlSearchList).setEnableLoadMore(vm.hasMore)
            } else {
                QSToastUtil.show(throwable?.message)
            }
        }
    }

    /**
     * A null item is ignored. An item with no link searches its title if it has one. An item with
     * a link opens it through the router and records the search events without running a search.
     */
    internal fun onParseHotPath(data: JDCourseSearchShadingData?) {
        data ?: return
        val link = data.link
        if (link.isNullOrEmpty()) {
            if (!data.title.isNullOrEmpty()) {
                invokeSearchForNotInputKeyword(data.title, "热门搜索", "search_hot", null)
            }
        } else {
            QSRouters.build(this).navigation(link)
            // A missing title is recorded as an empty query.
            JDTrack(this).put("query", data.title ?: "").put("query_type", "热门搜索").put("event_name", "进行搜索")
                .track("SearchAction")
            QSTrackerClick(this, "搜索")
                .putItemId(data.title.orEmpty()).putItemType("course")
                .trackOtherEvent("Search", "search_hot")
        }
    }

    /**
     * Fixed page id, name, item type and URL for analytics; getScreenUrl returns the same URL.
     */
    override fun getTrackPageId(): String = "course_search"

    override fun getTrackPageName(): String = "课程垂搜页"

    override fun getTrackPageItemType(): String = "search"

    override fun getTrackPageUrl(): String {
        return "/search_v2/course"
    }

    override fun getScreenUrl(): String = getTrackPageUrl()

    /**
     * Automatic page browse is off, because this class sends page browse events itself with status
     * 0, 1 or 2 and on every resume.
     */
    override fun isEnableSensorsAutoPageBrowser(): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()
        // Sends a page browse event each time the screen comes to the front.
        JDTrackPageBrowser.track(this)
    }

    /**
     * Hides the keyboard before the normal back handling.
     */
    override fun doOnBackPressed() {
        hideKeyboard()
        super.doOnBackPressed()
    }

    /**
     * The history-first launch passes true for a 500 ms delay; the tap on the search box shows it
     * at once.
     */
    private fun showKeyboard(delay: Boolean = false) {
        QMUIKeyboardHelper.showKeyboard(findViewById<AppCompatEditText>(R.id.etSearchInput), if (delay) 500 else 0)
    }

    private fun hideKeyboard() {
        QMUIKeyboardHelper.hideKeyboard(findViewById<AppCompatEditText>(R.id.etSearchInput))
    }

    /**
     * Supplies the search skin config class for the themed views.
     */
    override fun getSkinConfigCls(): Class<out QSBaseSkinConfig> = JDSearchSkinConfig::class.java

    companion object {

        // 搜索关键字
        private const val INTENT_PARAMS_KEY = "q"

        // 搜索类型
        private const val INTENT_PARAMS_TYPE = "course"

        /**
         * A null context does nothing; null keyword or type extras become "" when the screen reads
         * them.
         */
        fun start(
            activity: Context?,
            paramsKey: String? = null,
            paramsType: String? = null,
        ) {
            activity ?: return
            val intent = Intent(activity, JDCourseSearchActivity::class.java)
            intent.putExtra(INTENT_PARAMS_KEY, paramsKey)
            intent.putExtra(INTENT_PARAMS_TYPE, paramsType)
            activity.show(intent)
        }
    }
}
