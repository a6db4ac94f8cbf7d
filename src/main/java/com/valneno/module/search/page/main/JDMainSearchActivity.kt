/*
 * Runs a search screen where the input text decides what the list shows: suggestions plus history
 * when the field is empty, and associated completions while typing. Submitting a query calls the
 * view model, and its pageData LiveData feeds the adapter. Adapter callbacks for history,
 * suggestions, see-all and search lead back into search, onParseSuggestPath and
 * invokeSearchForNotInputKeyword, and all of these end in invokeSearch. A keyword passed in the
 * intent sets the input hint, and when the input is blank its link is opened instead of running a
 * search. The showAssociate flag ties the page-browse tracking statuses 0, 1 and 2 together.
 */
package com.valneno.module.search.page.main

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valneno.module.search.JDSearchSkinConfig
import com.valneno.module.search.bean.JDMainSearchAttentionData
import com.valneno.module.search.bean.JDMainSearchMultiItemEntity
import com.valneno.module.search.bean.JDMainSearchWordData
import com.valneno.module.search.page.main.adapter.JDMainSearchAdapter
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.view.JDLinearLayoutManager
import com.valneno.smileback.databinding.ActivityMainSearchBinding
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.extension.showToast
import com.open.qskit.router.QSRouters
import com.open.qskit.skin.QSBaseSkinConfig
import com.open.qskit.skin.view.QSSkinEditText
import com.open.qskit.skin.view.QSSkinLinearLayout
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import com.qmuiteam.qmui.util.QMUIKeyboardHelper

/**
 * 综合搜索页面
 */
class JDMainSearchActivity : JDBaseActivity(),
    QSScreenAutoTrackerDefault2 {
    private val binding: ActivityMainSearchBinding by lazyCreateBinding()
    internal val vm: JDMainSearchVM by lazy {
        JDMainSearchVM()
    }
    /**
     * The lazy block also sets the activity title, so the title changes only on first access to
     * the adapter, which normally happens when it is attached to the RecyclerView in
     * onViewCreated.
     */
    internal val pageAdapter: JDMainSearchAdapter by lazy {
        title = "综合搜索页"
        JDMainSearchAdapter(this).apply {
            onClickClearHistory = {
                vm.clearSearchHistory()
            }
            onClickHistory = { keyword ->
                invokeSearchForNotInputKeyword(keyword, "搜索历史", "search_history")
                QSTrackerSensorsClick.trackButtonClick(
                    this@JDMainSearchActivity,
                    "search_history"
                ) {
                    put("content", keyword)
                }
            }
            onClickSuggest = {
                onParseSuggestPath(it)
            }
            // Inside apply, this.keyword is the adapter's keyword, not the activity's field; it is
            // cached only for links starting with "/experts", and null or empty links do nothing.
            onClickSeeAll = {
                if (!it.isNullOrEmpty() && it.startsWith("/experts")) {
                    vm.cacheConsultKeyword(this.keyword)
                }
            }
            onClickSearch = {
                search(it, "all_result")
            }
        }
    }
    private val mLayoutManager: JDLinearLayoutManager by lazy {
        JDLinearLayoutManager(this)
    }
    /**
     * Entrance keyword taken from the intent; it stays null when the extra is missing or has
     * another type.
     */
    private var keyword: JDMainSearchWordData? = null

    override fun getSkinConfigCls(): Class<out QSBaseSkinConfig>? = JDSearchSkinConfig::class.java

    override fun hasTopBar() = false

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        initListener()
        vm.pageData.observe(this) { resultList ->
            // 输入框已清空时不再展示返回的搜索结果
            val isResultNull = resultList?.any { it.result } == true &&
                    findViewById<QSSkinEditText>(R.id.etSearchInput).text.isNullOrEmpty()
            if (isResultNull) {
                return@observe
            }
            val item = resultList?.getOrNull(0)
            // The service-card event fires only when the first entry carries a keyword, and it
            // reports the adapter's current keyword rather than that entry's.
            if (item?.keyword != null) {
                QSTrackerSensorsClick.track(findViewById<QSSkinLinearLayout>(R.id.layoutSearch), "ServerAction") {
                    put("content_title", "服务卡片")
                    put("content", pageAdapter.keyword)
                }
            }
            pageAdapter.setNewData(resultList?.toMutableList())
            val layoutNoResult = findViewById<LinearLayout>(R.id.layoutNoResult)
            val searchKey = findViewById<QSSkinEditText>(R.id.etSearchInput).text
            // The no-result layout shows only for an empty or null list while text is present, so
            // an empty list with an empty input keeps it hidden.
            layoutNoResult.visibility =
                if (resultList.isNullOrEmpty()
                    && !searchKey.isNullOrEmpty()
                ) View.VISIBLE else View.GONE
        }
        findViewById<RecyclerView>(R.id.rvSearchList).adapter = pageAdapter
        findViewById<RecyclerView>(R.id.rvSearchList).layoutManager = mLayoutManager
        val keywordData = intent.getSerializableExtra(EXTRA_KEYWORD) as? JDMainSearchWordData
        keyword = keywordData
        // The first load passes true so the loading indicator shows until the suggestions and
        // history callback arrives.
        getSuggestAndHistoryData(true)
        // 默认搜索焦点,弹出键盘
        showKeyboard(true)
        // Sets the hint now from the entrance keyword or fallbacks; it runs again after suggestion
        // data loads, when vm.defaultSuggestHint may have a value.
        setSearchInput()
    }

    private fun initListener() {
        binding.backView.onClick {
            hideKeyboard()
            finish()
        }
        binding.ivClearInput.onClick {
            //清除输入框
            val etSearchInput = this@JDMainSearchActivity.findViewById<QSSkinEditText>(R.id.etSearchInput)
            // Setting null text fires afterTextChanged, which hides the clear and search buttons
            // and reloads suggestions and history.
            etSearchInput.setText(null)
        }
        binding.searchView.onClick {
            search(it, "search_button")
        }
        binding.layoutSearch.onClick {
            showKeyboard()
        }
        binding.etSearchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Each edit sends a request: an empty field reloads suggestions and history, while any
            // text asks for associated words for the whole current string.
            override fun afterTextChanged(s: Editable?) {
                val etSearchInput = findViewById<QSSkinEditText>(R.id.etSearchInput)
                if (etSearchInput.text.isNullOrEmpty()) {
                    binding.ivClearInput.visibility = View.GONE
                    binding.searchView.visibility = View.GONE
                    getSuggestAndHistoryData()
                } else {
                    binding.ivClearInput.visibility = View.VISIBLE
                    binding.searchView.visibility = View.VISIBLE
                    getSearchAssociateData(binding.etSearchInput.text.toString())
                }
            }
        })
        // Only an ENTER key-down event triggers a search; IME actions that arrive without a
        // KeyEvent return false and are left to default handling.
        binding.etSearchInput.setOnEditorActionListener { _, _, keyEvent ->
            if (keyEvent != null) {
                if (keyEvent.action == KeyEvent.ACTION_DOWN &&
                    keyEvent.keyCode == KeyEvent.KEYCODE_ENTER
                ) {
                    search(binding.etSearchInput, "tosearch")
                    true
                } else {
                    false
                }
            } else {
                false
            }
        }
        //监听列表滑动 隐藏软键盘
        binding.rvSearchList.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_MOVE) {
                val etSearchInput = findViewById<QSSkinEditText>(R.id.etSearchInput)
                QMUIKeyboardHelper.hideKeyboard(etSearchInput)
            }
            // Returning false leaves the touch to the RecyclerView, so scrolling still works after
            // the keyboard hides.
            false
        }
    }

    internal fun search(view: View, trackAction: String) {
        val input = binding.etSearchInput.text?.toString()
        // A blank input with an entrance keyword opens that keyword's linkUrl instead of
        // searching, with no click tracking; without an entrance keyword a blank input falls
        // through to invokeSearch, which uses the default hint.
        if (input.isNullOrBlank() && keyword != null) {
            val entranceKeyword = keyword!!
            hideKeyboard()
            QSRouters.build(this)
                .navigation(entranceKeyword.linkUrl)
            return
        }
        invokeSearch(input, "手动输入", "search")
        QSTrackerSensorsClick.trackButtonClick(view, trackAction) {
            put("content", input)
        }
    }

    /**
     * Set after a suggestion load or a search, so the next association request sends one status-1
     * page event and then clears it.
     */
    private var showAssociate = false

    private fun getSearchAssociateData(key: String) {
        // The callback's true result shows the association divider, passes the typed key to the
        // adapter for display and hides the no-result layout; any other result hides the divider
        // and uses the pair of background colors used for the suggestion state.
        vm.associate(key) {
            if (it == true) {
                findViewById<QSSkinLinearLayout>(R.id.layoutRvBg).setSkinBackgroundColor(
                    Color.parseColor("#FFFFFF"),
                    Color.parseColor("#171d33")
                )
                findViewById<QSSkinLinearLayout>(R.id.associateLine).visibility = View.VISIBLE
                pageAdapter.keyword = key
                val layoutNoResult = findViewById<LinearLayout>(R.id.layoutNoResult)
                layoutNoResult.visibility = View.GONE
            } else {
                findViewById<QSSkinLinearLayout>(R.id.associateLine).visibility = View.GONE
                findViewById<QSSkinLinearLayout>(R.id.layoutRvBg).setSkinBackgroundColor(
                    Color.parseColor("#F7F7F7"),
                    Color.parseColor("#20253B")
                )
            }
        }
        // This runs right after the request is sent, not inside the callback, so status 1 is
        // tracked even if the association request fails.
        if (showAssociate) {
            QSTrackerSensorsClick.trackPageBrowser(this) {
                put("status", 1)
            }
            showAssociate = false
        }
    }

    /**
     * showLoading is nullable, and null behaves like false.
     */
    private fun getSuggestAndHistoryData(showLoading: Boolean? = false) {
        //Loading关闭
        val searchLoading = findViewById<LinearLayout>(R.id.searchLoading)
        // Any loading indicator still showing, for example from a search in progress, is hidden
        // first.
        if (searchLoading.visibility == View.VISIBLE) {
            searchLoading.visibility = View.GONE
        }
        //Loading打开
        if (showLoading == true) {
            searchLoading.visibility = View.VISIBLE
            //清空加载提示文字
            findViewById<TextView>(R.id.consult_loading_des).text = ""
        }
        vm.getSuggestAndHistoryData {
            // On success the hint is rebuilt because the default suggestion hint may only be
            // available now.
            if (it == true) {
                val associateLine = findViewById<QSSkinLinearLayout>(R.id.associateLine)
                associateLine.visibility = View.GONE
                findViewById<QSSkinLinearLayout>(R.id.layoutRvBg).setSkinBackgroundColor(
                    Color.parseColor("#F7F7F7"),
                    Color.parseColor("#20253B")
                )
                //Loading关闭
                if (showLoading == true) {
                    searchLoading.visibility = View.GONE
                }
                //搜索栏提示文字赋值
                setSearchInput()
                val layoutNoResult = findViewById<LinearLayout>(R.id.layoutNoResult)
                layoutNoResult.visibility = View.GONE
            } else {
                findViewById<QSSkinLinearLayout>(R.id.layoutRvBg).setSkinBackgroundColor(
                    Color.parseColor("#F7F7F7"),
                    Color.parseColor("#20253B")
                )
                //Loading关闭
                if (showLoading == true) {
                    searchLoading.visibility = View.GONE
                }
            }
        }
        // Status 0 marks the empty-input state, and arming showAssociate makes the next typed text
        // report status 1.
        QSTrackerSensorsClick.trackPageBrowser(this) {
            put("status", 0)
        }
        showAssociate = true
    }

    private fun setSearchInput() {
        // Hint fallback order is the entrance keyword's searchWord, then vm.defaultSuggestHint,
        // then the string resource, and blank values count as missing at each step.
        var searchBarHint = keyword?.searchWord
        if (searchBarHint.isNullOrBlank()) {
            searchBarHint = vm.defaultSuggestHint()
        }
        if (searchBarHint.isNullOrBlank()) {
            searchBarHint = getString(R.string.jd_main_search_bar_hint)
        }
        findViewById<QSSkinEditText>(R.id.etSearchInput).setHint(searchBarHint)
    }

    internal fun onParseSuggestPath(suggest: JDMainSearchAttentionData?) {
        if (suggest == null) return
        val linkUrl = suggest.linkUrl
        // Links starting with "/search" run an in-page search. The q parameter of the full web URL
        // is used, so a URL ending in ?q=abc searches abc; if q is empty, the suggestion's word is
        // used. All other links, including a null linkUrl, go to the router and are tracked as
        // status 2.
        if (linkUrl != null && linkUrl.startsWith("/search")) {
            val query = Uri.parse(JDNetwork.getWebURL(linkUrl))?.getQueryParameter("q")
            if (query.isNullOrEmpty()) {
                val word = suggest.word
                if (!word.isNullOrEmpty()) {
                    invokeSearchForNotInputKeyword(word, "大家在关注", "allattention_click")
                }
            } else {
                invokeSearchForNotInputKeyword(query, "大家在关注", "allattention_click")
            }
        } else {
            QSRouters.build(this)
                .navigation(linkUrl)
            QSTrackerSensorsClick.trackPageBrowser(this) {
                put("status", 2)
            }
            QSTrackerClick(this, "搜索")
                .putItemId(suggest.word)
                .putItemType("keyword")
                .trackOtherEvent("Search", "allattention_click")
        }
    }

    /**
     * setText fires the text watcher, which starts an association request for the new text before
     * invokeSearch runs; the cursor is then moved to the end of the text.
     */
    internal fun invokeSearchForNotInputKeyword(
        keyword: String?,
        queryType: String,
        trackAction: String
    ) {
        val etSearchInput = findViewById<QSSkinEditText>(R.id.etSearchInput)
        etSearchInput.setText(keyword)
        val etSearchInput2 = findViewById<QSSkinEditText>(R.id.etSearchInput)
        etSearchInput.setSelection(etSearchInput2.text?.length ?: 0)
        invokeSearch(keyword, queryType, trackAction)
    }

    /**
     * The tracking at the end reports the original text, which may be blank, even when the search
     * used the default hint.
     */
    private fun invokeSearch(text: String?, queryType: String, trackAction: String) {
        findViewById<QSSkinLinearLayout>(R.id.layoutRvBg).setSkinBackgroundColor(
            Color.parseColor("#FFFFFF"), Color.parseColor("#171d33")
        )
        var key = text
        // Whitespace-only input counts as empty, so "  " is replaced by vm.defaultSuggestHint; if
        // that is empty too, the field is cleared and a toast is shown without starting a search.
        if (key?.trim()?.toString().isNullOrEmpty()) {
            // 不存在搜索关键词, 使用推荐搜索关键词
            key = vm.defaultSuggestHint()
            if (key.isNullOrEmpty()) {
                findViewById<QSSkinEditText>(R.id.etSearchInput).setText(null)
                showToast("请输入搜索关键词")
                return
            }
            // Shows the substituted hint as the query; this also fires the text watcher.
            findViewById<QSSkinEditText>(R.id.etSearchInput).setText(key)
            findViewById<QSSkinEditText>(R.id.etSearchInput).setSelection(findViewById<QSSkinEditText>(R.id.etSearchInput).text?.length ?: 0)
        }
        binding.searchView.visibility = View.GONE
        hideKeyboard()
        pageAdapter.keyword = key
        val searchLoading = findViewById<LinearLayout>(R.id.searchLoading)
        searchLoading.visibility = View.VISIBLE
        findViewById<QSSkinLinearLayout>(R.id.associateLine).visibility = View.GONE
        // The callback only hides the loading indicator and shows any error; the results
        // themselves arrive through pageData.
        vm.search(key ?: "") { _, error ->
            findViewById<LinearLayout>(R.id.searchLoading).visibility = View.GONE
            if (error != null) {
                showToast(error.message)
            }
        }
        // Arms the status-1 event for the next association request, and status 2 records this
        // search.
        showAssociate = true
        QSTrackerSensorsClick.trackPageBrowser(this) {
            put("status", 2)
        }
        QSTrackerClick(this, "搜索")
            .putItemId(text)
            .putItemType("keyword")
            .trackOtherEvent("Search", trackAction)
    }

    override fun doOnBackPressed() {
        hideKeyboard()
        super.doOnBackPressed()
    }

    /**
     * Waits 500 when delay is true, as used on first display, and 0 otherwise.
     */
    private fun showKeyboard(delay: Boolean = false) {
        QMUIKeyboardHelper.showKeyboard(
            findViewById<QSSkinEditText>(R.id.etSearchInput),
            if (delay) {
                500
            } else {
                0
            }
        )
    }

    private fun hideKeyboard() {
        QMUIKeyboardHelper.hideKeyboard(findViewById<QSSkinEditText>(R.id.etSearchInput))
    }

    companion object {
        private const val EXTRA_KEYWORD = "keyword"

        /**
         * keyword may be null; it is stored under EXTRA_KEYWORD and read back with
         * getSerializableExtra in onViewCreated.
         */
        fun start(context: Context, keyword: JDMainSearchWordData?) {
            val intent = Intent(context, JDMainSearchActivity::class.java)
            intent.putExtra(EXTRA_KEYWORD, keyword)
            context.show(intent)
        }
    }

    override fun getTrackPageUrl(): String? = "/search_v2"

    /**
     * Automatic page-browse events are turned off; the screen sends its own with status 0, 1 or 2.
     */
    override fun isEnableSensorsAutoPageBrowser(): Boolean {
        return false
    }

    override fun getTrackPageName(): String? = "综合搜索页"

    override fun getTrackPageId(): String? = "search"

    override fun getTrackPageTitle(): String? = "综合搜索页"

    override fun getTrackPageItemType(): String? = "search"
}
