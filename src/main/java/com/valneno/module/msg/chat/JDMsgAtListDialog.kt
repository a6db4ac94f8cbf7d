/*
 * Shows a bottom sheet for picking a group member to mention, or for picking the "mention all"
 * row. On construction it pages through the group's members into memberList, drops the current
 * user and shows the result. Typing starts a server search over nicknames and name cards; a reply
 * is dropped if the input has changed since its request. Both paths end in changeAdapterList,
 * which updates the status view, the highlighting member adapter and the single "all" row, stacked
 * in one ConcatAdapter. Tapping any row dismisses the sheet before the matching callback runs.
 */
package com.valneno.module.msg.chat

import android.content.Context
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ConcatAdapter
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog2
import com.valneno.module.msg.databinding.JdMsgChatDialogAtListBinding
import com.valneno.module.msg.databinding.JdMsgChatItemAtAllBinding
import com.valneno.module.msg.databinding.JdMsgChatItemAtUserBinding
import com.open.qskit.adapter.BaseSingleItemAdapter
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.extension.byText
import com.open.qskit.extension.inflateBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.im.QSIM
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult
import com.tencent.imsdk.v2.V2TIMGroupMemberSearchParam
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback

class JDMsgAtListDialog(
    context: Context,
    private val groupId: String?,
    private val hasAtAll: Boolean,
    private val onAtAllListener: () -> Unit,
    private val onSelectedListener: (List<V2TIMGroupMemberFullInfo>) -> Unit,
) : JDBaseBottomSheetDialog2(context) {

    /**
     * Assigned in init; it is read only after init has inflated it, by listeners and callbacks.
     */
    private val binding: JdMsgChatDialogAtListBinding
    /**
     * Full member list gathered across all pages, minus the current user; search results never go
     * here.
     */
    private val memberList = ArrayList<V2TIMGroupMemberFullInfo>()
    /**
     * Paging cursor for getGroupMemberList: starts at 0, then takes each page's nextSeq, and a
     * returned 0 ends paging.
     */
    private var netSeq: Long = 0

    private fun hideKeyboard(view: View) {
        view.clearFocus()
        QMUIKeyboardHelper.hideKeyboard(view)
    }

    private fun getSearchText(): String? {
        return binding.inputView.text?.toString()?.trim()
    }

    /**
     * Whitespace-only input counts as not searching, because getSearchText trims it.
     */
    private fun isInSearch(): Boolean {
        return getSearchText().isNullOrBlank().not()
    }

    /**
     * Searches only this group, matching the one keyword against both nickname and name card.
     */
    private fun searchUser(text: String?) {
        val param = V2TIMGroupMemberSearchParam().apply {
            groupIDList = listOf(groupId)
            isSearchMemberNickName = true
            isSearchMemberNameCard = true
            keywordList = listOf(text)
        }
        V2TIMManager.getGroupManager().searchGroupMembers(
            param,
            object : V2TIMValueCallback<HashMap<String, List<V2TIMGroupMemberFullInfo>>> {
                override fun onSuccess(hashMap: HashMap<String, List<V2TIMGroupMemberFullInfo>>?) {
                    val list = hashMap?.get(groupId)
                    // Drops stale replies: type "ab" then "abc", and the "ab" reply arrives while
                    // the trimmed text is "abc", so it is ignored.
                    if (text != getSearchText()) return
                    // Passes false so the "all" row is cleared while search results show.
                    changeAdapterList(list, false, text)
                }

                override fun onError(code: Int, desc: String?) {
                    QSToastUtil.show("搜索群成员异常")
                }
            })
    }

    /**
     * In search mode an empty result shows the no-data state; outside search, loading is always
     * just hidden.
     */
    private fun changeAdapterList(list: List<V2TIMGroupMemberFullInfo>?, hasAtAll: Boolean, text: String? = null) {
        if (isInSearch()) {
            if (list.isNullOrEmpty()) {
                binding.statusView.showNoData()
            } else {
                binding.statusView.hideLoading()
            }
        } else {
            binding.statusView.hideLoading()
        }
        // setSearchText rebinds every row, so highlights update even for members that did not
        // change.
        userAdapter.setSearchText(text)
        // Submits a copy, so later changes to memberList do not reach the list the adapter holds.
        userAdapter.submitList(list?.toList())
        allAdapter.setData(if (hasAtAll) Unit else null)
    }

    /**
     * Requests one page, appends it, and calls itself with nextSeq until nextSeq is 0. Only then
     * does the list reach the adapter.
     */
    private fun getGroupMemberList() {
        V2TIMManager.getGroupManager().getGroupMemberList(
            groupId,
            0,
            netSeq,
            object : V2TIMValueCallback<V2TIMGroupMemberInfoResult> {
                override fun onSuccess(result: V2TIMGroupMemberInfoResult?) {
                    // A null result stops paging, and the list is never shown.
                    result ?: return
                    netSeq = result.nextSeq
                    memberList.addAll(result.memberInfoList)
                    if (netSeq != 0L) {
                        getGroupMemberList()
                    } else {
                        // Removes the signed-in user so they cannot mention themselves.
                        memberList.removeAll { it.userID == QSIM.user?.userId }
                        changeAdapterList(memberList, hasAtAll)
                    }
                }

                override fun onError(code: Int, desc: String?) {
                    QSToastUtil.show("获取群成员列表异常")
                }
            })
    }

    // region => Adapter

    private val allAdapter = AtAllAdapter {
        // Closes the sheet first, then reports the choice.
        dismiss()
        onAtAllListener()
    }

    private val userAdapter = AtAdapter {
        dismiss()
        onSelectedListener(listOf(it))
    }

    // endregion

    init {
        val group = contentLayout() as ViewGroup
        val inflater = LayoutInflater.from(group.context)
        binding = group.inflateBinding(inflater, true)

        // Sheet takes 90% of the height.
        changeHeightPercent(0.9f)
        showTitle("选择提醒的人")

        binding.clearView.onClick {
            binding.inputView.setText("")
        }
        // Returns false, so the editor's default action handling still runs after the keyboard is
        // hidden.
        binding.inputView.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard(v)
            }
            false
        }
        binding.inputView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // Uses the untrimmed text, so the clear button shows even for spaces-only input,
                // which still lists all members.
                binding.clearView.isVisible = s.isNullOrEmpty().not()
                if (isInSearch()) {
                    searchUser(getSearchText())
                } else {
                    changeAdapterList(memberList, hasAtAll)
                }
            }
        })

        // The "all" row sits above the members. Both adapters are property initializers declared
        // before this init block, so they already exist here.
        binding.recyclerView.adapter = ConcatAdapter(allAdapter, userAdapter)

        // Member loading starts when the dialog is built, not when it is shown.
        getGroupMemberList()
    }

    /**
     * Holds Unit as its single item, so there is nothing to bind; the row only reacts to clicks.
     */
    private class AtAllAdapter(private val onAtAllListener: () -> Unit) :
        BaseSingleItemAdapter<Unit, JdMsgChatItemAtAllBinding>(null) {
        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: JdMsgChatItemAtAllBinding,
        ) {
            bindClick(holder) { _, _, _ ->
                onAtAllListener()
            }
        }

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: JdMsgChatItemAtAllBinding,
            data: Unit,
            position: Int,
        ) = Unit
    }

    private class AtAdapter(private val onSelectedListener: (V2TIMGroupMemberFullInfo) -> Unit) :
        BaseSingleTypeAdapter<V2TIMGroupMemberFullInfo, JdMsgChatItemAtUserBinding>() {
        /**
         * Current search keyword; null outside search, and every row is bound without a highlight.
         */
        private var searchText: String? = null

        fun setSearchText(text: String?) {
            searchText = text
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: JdMsgChatItemAtUserBinding,
        ) {
            bindClick(holder) { _, data, _ ->
                onSelectedListener(data)
            }
        }

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: JdMsgChatItemAtUserBinding,
            data: V2TIMGroupMemberFullInfo,
            position: Int,
        ) {
            binding.imageView.loadImage(data.faceUrl)
            // The label is whatever byText returns for name card and nickname.
            var show = byText(data.nameCard, data.nickName) as CharSequence
            searchText?.let {
                val spannable = SpannableString(show)
                show = spannable
                // Highlights only the first case-sensitive match: for "Anna" and keyword "n", the
                // span covers index 1 to 2.
                val index = show.indexOf(it)
                if (index >= 0) {
                    spannable.setSpan(
                        ForegroundColorSpan(0xFFF5B9BE.toInt()),
                        index,
                        index + it.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            binding.textView.text = show
        }
    }
}
