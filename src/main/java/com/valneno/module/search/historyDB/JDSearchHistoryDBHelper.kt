/*
 * Keeps search history in Realm as one JDSearchHistoryTable row per user and search type, keyed by
 * the uid string that getCurrentUid builds. Reads run right away on the JDDatabase.query() realm,
 * but inserts and clears run in async transactions, so a read made straight after a write may not
 * see it yet. Each insert moves its keyword to the front and trims the list to 10 entries.
 */
package com.valneno.module.search.historyDB

import com.valneno.smileback.data.JDDatabase
import com.valneno.smileback.user.token.JDUserHelper

import io.realm.RealmList

/**
 * 搜索历史 工具类
 *
 * @property type
 */
class JDSearchHistoryDBHelper(val type: JDSearchHistoryTableType) {

    /**
     * 获取搜索历史词条
     */
    fun getSearchHistory(): RealmList<JDSearchHistoryItem>? =
        JDSearchHistoryTable.get(uid = getCurrentUid(), realm = JDDatabase.query())?.history

    /**
     * 保存搜索历史词条
     *
     * @param keywords 搜索关键词
     */
    fun insertOrUpdateHistory(keywords: String?) {
        // Null or empty keywords are ignored; whitespace-only keywords are still saved.
        if (keywords.isNullOrEmpty()) return

        JDDatabase.query().executeTransactionAsync {

            var historyItem: JDSearchHistoryItem? = null

            // On the first save for this uid, a row is created with the uid as primary key.
            val historyTable = JDSearchHistoryTable.get(uid = getCurrentUid(), realm = it) ?: run {
                it.createObject(JDSearchHistoryTable::class.java, getCurrentUid())
            }
            historyTable?.history?.let { history ->
                historyItem = history.firstOrNull { item -> item.keywords == keywords }
            }

            // A repeated keyword gets a new time and is taken out of the list, so the insert below
            // moves it to the front without adding a duplicate.
            if (historyItem != null) {
                historyItem!!.lastSearchTimeMill = System.currentTimeMillis()
                historyTable?.history?.remove(historyItem)
            } else {
                historyItem = it.createObject(JDSearchHistoryItem::class.java).apply {
                    this.keywords = keywords
                    this.lastSearchTimeMill = System.currentTimeMillis()
                }
            }
            historyTable?.history?.run {
                if (isEmpty()) {
                    add(historyItem!!)
                } else {
                    add(0, historyItem!!)
                }
                // 保持条目个数 10
                while (this.size > 10) {
                    // The oldest entry is always at the end, so removing from the tail drops it.
                    this.removeLast()
                }
            }
        }
    }

    /**
     * 清空搜索历史
     *
     */
    fun clearHistory() {
        JDDatabase.query().executeTransactionAsync {
            JDSearchHistoryTable.get(uid = getCurrentUid(), realm = it)?.deleteFromRealm()
        }
    }

    /**
     * A logged-in user "42" on COURSE gets "42:1"; a logged-out user gets "0:1", so all logged-out
     * users share one history per type.
     */
    private fun getCurrentUid(): String {
        return if (JDUserHelper.get.isLogin()) {
            JDUserHelper.get.userId() + ":" + type.value
        } else {
            "0:" + type.value
        }
    }
}
