/*
 * Consultant search page: an input field plus a list that shows the saved search history from
 * JDConsultSearchVM. The keyboard's enter key searches the typed text, and tapping a history entry
 * searches that entry; both go through judgeSearch. judgeSearch closes any open
 * JDConsultSearchListActivity, opens the experts route with the keyword and sends two tracking
 * events. History is reloaded in every onStart, so the list is fresh when the user comes back to
 * this page.
 */
package com.valneno.module.search.page.consult

import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import com.blankj.utilcode.util.ActivityUtils
import com.valneno.module.consult.search.JDConsultSearchListActivity
import com.valneno.module.search.JDSearchSkinConfig
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.track.JDTrack
import com.valneno.smileback.databinding.ConsultActivitySearchBinding
import com.open.qskit.QSAppUtil
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.skin.QSBaseSkinConfig
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.util.QMUIKeyboardHelper

/**
 * 咨询师搜索页
 *
 */
class JDConsultSearchActivity : JDBaseActivity(), QSScreenAutoTrackerDefault2 {

    private val vm: JDConsultSearchVM by lazy {
        JDConsultSearchVM()
    }

    private val pageAdapter: JDConsultSearchAdapter by lazy {
        JDConsultSearchAdapter().apply {
            // The adapter's callbacks call back into the view model and judgeSearch, so clicks on
            // the list reach the same paths as the search bar.
            onClickClearHistory = {
                // 清空搜索历史
                vm.clearSearchHistory()
            }
            // Passing false marks this search as coming from history in both tracking events.
            onClickHistory = { keywords ->
                judgeSearch(keywords, false)
            }
        }
    }

    private val binding: ConsultActivitySearchBinding by lazyCreateBinding()

    override fun hasTopBar(): Boolean {
        return false
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        setTitle("咨询垂搜页")
        initListener()

        // Any new page data replaces the whole adapter content; it arrives after loadSearchHistory
        // is called in onStart.
        vm.pageData.observe(this) {
            pageAdapter.setNewData(it)
        }

        binding.rvSearchList.adapter = pageAdapter

        // The keyboard opens 500 ms later, not at once, on this first call.
        showKeyboard(true)
    }

    private fun initListener() {

        (binding.layoutSearchBar.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
            // Drops the search bar below the status bar, since the page has no top bar; it only
            // applies if the layout params are margin params.
            topMargin = QSAppUtil.getStatusBarHeight() + 10.dp2px()
        }

        binding.layoutSearch.onClick {
            showKeyboard()
        }

        binding.etSearchInput.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // The clear icon shows only while the input has text, including text set by code.
            override fun afterTextChanged(editable: Editable?) {
                if (binding.etSearchInput.text.isNullOrEmpty()) {
                    binding.ivClearInput.visibility = View.GONE
                } else {
                    binding.ivClearInput.visibility = View.VISIBLE
                }
            }
        })

        binding.ivClearInput.onClick {
            // Setting null empties the field, which fires afterTextChanged and hides the clear
            // icon.
            binding.etSearchInput.setText(null)
        }

        binding.backView.onClick {
            hideKeyboard()
            finish()
        }

        // 软键盘搜索按钮
        binding.etSearchInput.setOnEditorActionListener { textView, actionId, keyEvent ->
            if (keyEvent?.action == KeyEvent.ACTION_DOWN && keyEvent.keyCode == KeyEvent.KEYCODE_ENTER) {
                // 根据关键词跳转到搜索列表
                judgeSearch(binding.etSearchInput.text?.toString(), true)
                // Consuming the enter key-down stops the editor's default action. Actions sent
                // with no key event give false below and are not handled here.
                return@setOnEditorActionListener true
            }
            false
        }

        binding.rvSearchList.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_MOVE) {
                // Dragging the list hides the keyboard. Returning false lets the list still handle
                // the touch and scroll.
                QMUIKeyboardHelper.hideKeyboard(binding.etSearchInput)
            }
            false
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every return to the page, so a keyword saved while the results page was open
        // shows up here.
        loadHistory()
    }

    /**
     * 加载历史搜索数据
     *
     */
    private fun loadHistory() {
        // 拉取历史搜索数据
        vm.loadSearchHistory()
    }

    /**
     * 判断输入的搜索关键词
     *
     * @param keywords 搜索关键词
     * @param isInput
     */
    private fun judgeSearch(keywords: String?, isInput: Boolean) {
        // Input made only of spaces, such as "   ", is refused with a toast, but a valid keyword
        // is passed on untrimmed.
        if (keywords?.trim().isNullOrEmpty()) {
            QSToastUtil.show(R.string.jd_search_please_input_keyword)
            return
        }

        // 更新搜索历史数据库;
        vm.invokeSearch(keywords ?: "")
        // Closes any results page already open, so a new search doesn't stack a second one on top.
        ActivityUtils.finishActivity(JDConsultSearchListActivity::class.java)
        // The keyword is URL-encoded, so "a b" becomes "q=a%20b".
        QSRouters.build(this).navigation("/experts?q=${Uri.encode(keywords)}")
        // The query_type label comes from isInput: typed input or a history tap.
        JDTrack(this).put("query", keywords)
            .put(
                "query_type",
                if (isInput) {
                    "手动输入"
                } else {
                    "搜索历史"
                }
            )
            .put("event_name", "进行搜索").track("SearchAction")

        // The action is "search" for typed input and "search_history" for a history tap.
        QSTrackerClick(this, "搜索")
            .putItemId(keywords).putItemType("keyword")
            .trackOtherEvent(
                event = "Search",
                action = if (isInput) {
                    "search"
                } else {
                    "search_history"
                }
            )

    }

    private fun showKeyboard(delay: Boolean = false) {
        // With delay true the keyboard opens after 500 ms; otherwise it opens at once, as when the
        // search area is tapped.
        QMUIKeyboardHelper.showKeyboard(binding.etSearchInput, if (delay) 500 else 0)
    }

    private fun hideKeyboard() {
        QMUIKeyboardHelper.hideKeyboard(binding.etSearchInput)
    }

    override fun getSkinConfigCls(): Class<out QSBaseSkinConfig> = JDSearchSkinConfig::class.java

    override fun getTrackPageId() = "consult_search"

    override fun getTrackPageUrl() = "/consult/search"

    override fun getTrackPageName() = "咨询垂搜页"

    override fun getTrackPageItemType() = "search"

    override fun getScreenUrl() = "/"
}
