/*
 * Drives message search over the local IM data: a keyword search across conversation titles and
 * local message history, and a paged search inside one conversation. search and searchMsgItem
 * publish to searchLiveData, and loadMoreMsgItem publishes to loadMoreLiveData. Each new search
 * increments requestIndex and keeps its own copy, so a result that arrives after a newer search
 * has started is replaced by an empty JDMsgSearchData. Results are flat lists of
 * JDMsgSearchItemData made of title rows, item rows and "more" rows, built by addResult.
 * searchMsgItem has to run before loadMoreMsgItem, because it stores the keyword and resets
 * msgItemPage.
 */
package com.valneno.module.msg.search

import androidx.lifecycle.ViewModel
import com.valneno.module.msg.JDSystemConstant
import com.valneno.module.msg.im.JDIMHelper
import com.open.qskit.im.conversation.QSIMConversationInfo
import com.open.qskit.im.conversation.QSIMConversationManager
import com.open.qskit.im.message.QSIMMessageInfoUtil
import com.open.qskit.mvvm.core.CoroutineScopeWrapper
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessageSearchParam
import com.tencent.imsdk.v2.V2TIMMessageSearchResult
import com.tencent.imsdk.v2.V2TIMValueCallback
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class JDMsgSearchViewModel : ViewModel() {

    /**
     * 模糊检索数据
     */
    val searchLiveData = UiStateLiveData<JDMsgSearchData>()

    /**
     * 在聊天记录中查找-获取数据
     */
    val loadMoreLiveData = UiStateLiveData<JDMsgSearchData>()

    /**
     * 在聊天记录中查找-搜索的页码
     */
    private var msgItemPage: Int = 0

    /**
     * 搜索关键字
     */
    private var keyword: String? = null

    /**
     * 请求id递增,保证搜索词框输入过程中的加载更多可以按顺序返回
     */
    private var requestIndex: Int = 0

    /**
     * 模糊搜索
     */
    fun search(keyword: String, type: Int) {
        // Incrementing before launch marks every search or load-more already in flight as stale,
        // and the closure compares against its own copy in index.
        requestIndex++
        val index = requestIndex
        // Stored so that loadMoreMsgItem can repeat the same keyword without it being passed
        // again.
        this.keyword = keyword
        execute(this, searchLiveData) {
            // Any type not matched here, including unknown values, falls through to searchAll,
            // which merges all three categories.
            val resultData = when (type) {
                JDMsgSearchActivity.TYPE_C2C -> searchUser(keyword, false)
                JDMsgSearchActivity.TYPE_GROUP -> searchUser(keyword, true)
                JDMsgSearchActivity.TYPE_MSG -> searchMsg(keyword)
                else -> searchAll(keyword)
            }
            // 过期请求返回空数据
            if (index == requestIndex) resultData else JDMsgSearchData()
        }
    }

    /**
     * 在聊天记录中查找
     */
    fun searchMsgItem(keyword: String, conversation: QSIMConversationInfo) {
        requestIndex++
        val index = requestIndex
        this.keyword = keyword
        // The first page goes to searchLiveData, the same stream as search, while later pages go
        // to loadMoreLiveData.
        execute(this, searchLiveData) {
            val resultData = getMsgItem(keyword, conversation.conversationId)
            if (index == requestIndex) {
                // The page is reset only for a current result, so a stale first-page response
                // cannot rewind the paging of a newer search.
                msgItemPage = 0
                JDMsgSearchData(keyword, resultData.first, resultData.second)
            } else {
                JDMsgSearchData()
            }
        }
    }

    /**
     * 在聊天记录中查找,加载更多
     */
    fun loadMoreMsgItem(
        conversation: QSIMConversationInfo
    ) {
        // This local shadows the field, and the check below reads the field through this@ to
        // detect a search started in the meantime. Load-more never increments the counter, so only
        // a new search makes it stale.
        val requestIndex = requestIndex
        // With no earlier search there is no keyword, and the call does nothing.
        val keyword = keyword ?: return
        // The page only advances once a current result arrives (see below). For example, after the
        // first page (0), newPage is 1, which asks for matches 20–39.
        val newPage = msgItemPage + 1
        execute(this, loadMoreLiveData) {
            val resultData = getMsgItem(keyword, conversation.conversationId, newPage)
            if (requestIndex == this@JDMsgSearchViewModel.requestIndex) {
                msgItemPage = newPage
                JDMsgSearchData(keyword, resultData.first, resultData.second)
            } else {
                null
            }
                ?: JDMsgSearchData()
        }
    }

    private suspend fun CoroutineScopeWrapper.searchAll(
        keyword: String
    ): JDMsgSearchData {
        val resultList = mutableListOf<JDMsgSearchItemData>()
        // The three lookups run concurrently on the wrapper's scope. getChat reads memory
        // directly, and getMsg suspends until the SDK callback fires.
        val c2cTask = async { getChat(keyword, false) }
        val groupTask = async { getChat(keyword, true) }
        val msgTask = async { getMsg(keyword) }
        val c2cResult = c2cTask.await()
        val groupResult = groupTask.await()
        val msgResult = msgTask.await()
        // Counts how many of the three categories have any hits, from 0 to 3.
        var hasGroup = 0
        if (c2cResult.first.isNotEmpty()) {
            hasGroup++
        }
        if (groupResult.first.isNotEmpty()) {
            hasGroup++
        }
        if (msgResult.first.isNotEmpty()) {
            hasGroup++
        }
        // Each category is capped at three rows only when more than one category has hits. For
        // example, 5 contacts and 2 messages give hasGroup 2, so 3 contacts, a more row and both
        // messages are shown. If only contacts match, all 5 are shown with no cap.
        val addMax: Int? = if (hasGroup > 1) 3 else null
        // The order of these calls fixes the section order: contacts, then groups, then messages.
        addResult(
            resultList,
            c2cResult,
            "对话人",
            JDMsgSearchActivity.TYPE_C2C,
            addMax
        )
        addResult(
            resultList,
            groupResult,
            "群聊",
            JDMsgSearchActivity.TYPE_GROUP,
            addMax
        )
        addResult(
            resultList,
            msgResult,
            "消息记录",
            JDMsgSearchActivity.TYPE_MSG,
            addMax
        )
        return JDMsgSearchData(
            keyword,
            resultList
        )
    }

    /**
     * Appends a title row, up to addMax items and a "more" row when some items were left out.
     * Empty data adds nothing at all.
     */
    private fun addResult(
        resultList: MutableList<JDMsgSearchItemData>,
        resultData: Pair<List<JDMsgSearchItemData>, Boolean>,
        title: String,
        moreType: Int,
        addMax: Int? = null
    ) {
        val data = resultData.first
        if (data.isNotEmpty()) {
            val titleData = JDMsgSearchItemData(JDMsgSearchItemData.TYPE_TITLE)
            titleData.title = title
            // Every section except the first one in the list gets spacing above its title.
            titleData.hasSpace = resultList.isNotEmpty()
            resultList.add(titleData)
            var addCount = 0
            // Taken after the title is added, so resultList.size - resultSize is the number of
            // items copied.
            val resultSize = resultList.size
            for (it in data) {
                addCount++
                resultList.add(it)
                // The check comes after the add, so exactly addMax items are copied.
                if (addMax != null && addCount >= addMax) {
                    break
                }
            }
            // With 5 items and addMax 3, the 3 copied are fewer than 5, so a more row tagged with
            // moreType is appended. With addMax null everything is copied and no more row appears.
            // The Boolean in resultData is not consulted.
            if (data.size > resultList.size - resultSize) {
                val dataMore = JDMsgSearchItemData(JDMsgSearchItemData.TYPE_MORE)
                dataMore.moreType = moreType
                resultList.add(dataMore)
            }
        }
    }

    private suspend fun CoroutineScopeWrapper.searchUser(
        keyword: String,
        isGroup: Boolean
    ): JDMsgSearchData {
        val resultList = mutableListOf<JDMsgSearchItemData>()
        // Launched and awaited at once, so this runs sequentially.
        val t = async { getChat(keyword, isGroup) }
        val resultData = t.await()
        val title = if (isGroup) "群聊" else "对话人"
        val type = if (isGroup) JDMsgSearchActivity.TYPE_GROUP else JDMsgSearchActivity.TYPE_C2C
        addResult(resultList, resultData, title, type)
        return JDMsgSearchData(keyword, resultList)
    }

    private suspend fun CoroutineScopeWrapper.searchMsg(
        keyword: String
    ): JDMsgSearchData {
        val resultList = mutableListOf<JDMsgSearchItemData>()
        val t = async { getMsg(keyword) }
        val resultData = t.await()
        addResult(resultList, resultData, "消息记录", JDMsgSearchActivity.TYPE_MSG)
        return JDMsgSearchData(keyword, resultList)
    }

    /**
     * 获取群聊/会话人
     */
    private fun getChat(
        keyword: String,
        isGroup: Boolean,
        max: Int? = null
    ): Pair<List<JDMsgSearchItemData>, Boolean> {
        val resultList = mutableListOf<JDMsgSearchItemData>()
        var hasMore = false
        // A null conversation list yields an empty result with hasMore false.
        QSIMConversationManager.get.conversationInfoList?.forEach {
            // A conversation counts as one-to-one when it is not a group, or when
            // JDIMHelper.isGroupSingleType accepts its id. Comparing that with !isGroup makes the
            // group branch keep only the other groups. System-message conversations are excluded
            // in both cases.
            if (((!it.isGroup || JDIMHelper.isGroupSingleType(it.id)) == !isGroup) && !JDSystemConstant.isSystemMsg(
                    it.id
                )
            ) {
                val title = it.title
                if (title != null) {
                    // Case-insensitive substring match on the title; conversations with a null
                    // title are skipped.
                    if (title.contains(keyword, ignoreCase = true)) {
                        // return@forEach only skips this element, so iteration continues and later
                        // matches just set hasMore. Callers in this class pass no max, so nothing
                        // is limited.
                        if (max != null && resultList.size >= max) {
                            hasMore = true
                            return@forEach
                        }
                        val data = JDMsgSearchItemData(JDMsgSearchItemData.TYPE_USER)
                        data.conversation = it
                        resultList.add(data)
                    }
                }
            }
        }
        return resultList to hasMore
    }

    /**
     * 获取消息记录
     */
    private suspend fun getMsg(
        keyword: String,
        max: Int? = null
    ): Pair<List<JDMsgSearchItemData>, Boolean> {
        // Bridges the SDK callback to a suspend call. Both onSuccess and onError resume the
        // continuation once.
        return suspendCoroutine { continuation ->
            val searchParam = V2TIMMessageSearchParam().apply {
                keywordList = listOf(keyword)
                pageIndex = 0
                pageSize = 0
            }
            V2TIMManager.getMessageManager().searchLocalMessages(
                searchParam,
                object : V2TIMValueCallback<V2TIMMessageSearchResult> {

                    override fun onSuccess(t: V2TIMMessageSearchResult) {
                        val messageDataList = mutableListOf<JDMsgSearchItemData>()
                        var hasMore = false
                        // Each result item groups the matches for one conversation. Items whose
                        // conversation is absent from the local list are dropped.
                        t.messageSearchResultItems?.forEach { curItem ->
                            val conversationResult =
                                QSIMConversationManager.get.conversationInfoList?.firstOrNull {
                                    it.conversationId == curItem.conversationID
                                } ?: return@forEach
                            if (!JDSystemConstant.isSystemMsg(
                                    conversationResult.id
                                )
                            ) {
                                if (max != null && messageDataList.size >= max) {
                                    hasMore = true
                                    return@forEach
                                }
                                val messageData = JDMsgSearchItemData(JDMsgSearchItemData.TYPE_MSG)
                                messageData.conversation = conversationResult
                                messageData.messageCount = curItem.messageCount
                                // Only a conversation with exactly one match gets that message
                                // converted for display; otherwise only the count is set.
                                if (curItem.messageCount == 1) {
                                    messageData.message =
                                        QSIMMessageInfoUtil.convertTIMMessage2MessageInfo(
                                            curItem.messageList?.getOrNull(0)
                                        )
                                }
                                messageDataList.add(messageData)
                            }
                        }
                        continuation.resume(messageDataList to hasMore)
                    }

                    override fun onError(code: Int, desc: String?) {
                        // A failure resolves to an empty list with no more, so the search shows
                        // nothing instead of throwing.
                        continuation.resume(emptyList<JDMsgSearchItemData>() to false)
                    }
                })
        }
    }

    /**
     * 获取与某人的聊天记录
     */
    private suspend fun getMsgItem(
        keyword: String,
        conversationId: String?,
        index: Int = 0
    ): Pair<List<JDMsgSearchItemData>, Boolean> {
        return suspendCoroutine { continuation ->
            val pageSize = 20
            val searchParam = V2TIMMessageSearchParam().apply {
                keywordList = listOf(keyword)
                // The search is restricted to one conversation, which is why only the first result
                // item is read below.
                this.conversationID = conversationId
                pageIndex = index
                this.pageSize = pageSize
            }
            V2TIMManager.getMessageManager().searchLocalMessages(
                searchParam,
                object : V2TIMValueCallback<V2TIMMessageSearchResult> {

                    override fun onSuccess(t: V2TIMMessageSearchResult) {
                        val messageDataList = mutableListOf<JDMsgSearchItemData>()
                        t.messageSearchResultItems?.getOrNull(0)?.messageList?.forEach {
                            val messageData = JDMsgSearchItemData(JDMsgSearchItemData.TYPE_MSG_ITEM)
                            messageData.message =
                                QSIMMessageInfoUtil.convertTIMMessage2MessageInfo(
                                    it
                                )
                            messageDataList.add(messageData)
                        }

                        // For example, with totalCount 45, page 0 gives 20 < 45, so more remain,
                        // while page 2 gives 60 < 45, so none remain.
                        val hasMore = (index + 1) * pageSize < t.totalCount
                        continuation.resume(messageDataList to hasMore)
                    }

                    override fun onError(code: Int, desc: String?) {
                        // A failed page also yields an empty list. loadMoreMsgItem still advances
                        // msgItemPage when that result is current.
                        continuation.resume(emptyList<JDMsgSearchItemData>() to false)
                    }
                }
            )
        }
    }
}
