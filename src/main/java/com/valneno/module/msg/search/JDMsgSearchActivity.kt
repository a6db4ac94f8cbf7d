/*
 * Searches IM groups by name and ID as the user types and lists the matches. Each text change
 * whose trimmed value is not blank starts a new group search. A reply is applied only if the input
 * still holds the keyword it was made for, so late replies from earlier keystrokes are dropped. A
 * blank input hides the clear button and empties the list. A touch that lands outside the search
 * bar hides the keyboard.
 */
package com.valneno.module.msg.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import com.valneno.module.msg.databinding.JdMsgSearchActivityBinding
import com.valneno.smileback.base.JDBaseActivity
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.im.QSIM
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMGroupSearchParam
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback

class JDMsgSearchActivity : JDBaseActivity(), QSScreenAutoTrackerDefault2 {

    private val binding by lazyCreateBinding<JdMsgSearchActivityBinding>()
    private val adapter = JDMsgSearchAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.recyclerView.adapter = adapter
        binding.backView.onClick {
            finish()
        }
        binding.clearView.onClick {
            binding.inputView.setText("")
        }
        // Returning false lets the editor keep its default action handling. Searching is already
        // driven by text changes, so the search key only closes the keyboard.
        binding.inputView.setOnEditorActionListener { view, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard(view)
            }
            false
        }
        binding.inputView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The input is trimmed here, and the search callback compares against the same
                // trimmed form, so "ab " and "ab" count as one keyword.
                val keyword = s?.toString()?.trim()
                if (!keyword.isNullOrBlank()) {
                    binding.clearView.visibility = View.VISIBLE
                    searchMessage(keyword)
                } else {
                    binding.clearView.visibility = View.GONE
                    // Submitting null clears every row.
                    adapter.submitList(null)
                }
            }
        })
        // Opens the keyboard on the input as soon as the screen is created.
        QMUIKeyboardHelper.showKeyboard(binding.inputView, true)
    }

    private fun searchMessage(keyword: String) {
        val param = V2TIMGroupSearchParam()
        // Matches the single keyword against both the group name and the group ID.
        param.isSearchGroupName = true
        param.isSearchGroupID = true
        param.keywordList = listOf(keyword)
        V2TIMManager.getGroupManager().searchGroups(param, object : V2TIMValueCallback<List<V2TIMGroupInfo>> {
            override fun onSuccess(t: List<V2TIMGroupInfo>?) {
                // Stale-reply guard. If the user types "ab" and then "abc", a late reply for "ab"
                // finds "abc" in the input and is discarded.
                if (binding.inputView.text?.toString()?.trim() != keyword) return
                // Set before the list is submitted, so new rows are bound with this keyword
                // highlighted.
                adapter.keyword = keyword
                // Only groups that QSIM.isShowConversation accepts are shown. A null result
                // submits null, which empties the list.
                adapter.submitList(t?.filter { QSIM.isShowConversation(true, it.groupID) })
            }

            override fun onError(code: Int, desc: String?) {

            }

        })
    }

    private fun hideKeyboard(view: View) {
        // Focus is cleared first so the input does not keep the cursor after the keyboard closes.
        view.clearFocus()
        QMUIKeyboardHelper.hideKeyboard(view)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Checked only on ACTION_DOWN, so it runs once per gesture. The event is always passed on
        // to super, so the touch still reaches its target.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v != null && isShouldHideInput(binding.layoutSearch, ev)) {
                hideKeyboard(v)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Compares the touch point with the bar's bounds in window coordinates. Points on an edge
     * count as inside. For example, with the bar's top at 100 and a height of 50, a touch at y 200
     * is outside, so the method returns true.
     */
    private fun isShouldHideInput(v: View, event: MotionEvent): Boolean {
        val leftTop = intArrayOf(0, 0)
        v.getLocationInWindow(leftTop)
        val left = leftTop[0]
        val top = leftTop[1]
        val right = left + v.width
        val bottom = top + v.height
        return (event.x < left
                || event.x > right
                || event.y < top
                || event.y > bottom)
    }

    override fun hasTopBar(): Boolean {
        return false
    }

    override fun isEnableSkin(): Boolean {
        return true
    }

    override fun getTrackPageId(): String {
        return "msg_search"
    }

    override fun getTrackPageItemType(): String {
        return "msg"
    }

    override fun getTrackPageName(): String {
        return "私信搜索页"
    }

    override fun getTrackPageUrl(): String {
        return "/msg_search"
    }

    companion object {

        const val TYPE_C2C = 1
        const val TYPE_GROUP = 2
        const val TYPE_MSG = 3

        fun start(context: Context?) {
            // A null context returns silently and no screen is opened.
            context ?: return
            val intent = Intent(context, JDMsgSearchActivity::class.java)
            context.startActivity(intent)
        }

    }

}
