package com.valneno.module.search.historyDB

import io.realm.RealmObject

/**
 * 搜索历史词条 数据表
 *
 * @constructor Create empty J d search history item
 */
open class JDSearchHistoryItem : RealmObject() {

    // 搜索关键词
    var keywords: String = ""


    // 最近一次搜索时间
    var lastSearchTimeMill: Long = 0L

}
