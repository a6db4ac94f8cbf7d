package com.valneno.module.search.historyDB

import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * 搜索 历史记录 Table表
 *
 * @constructor Create empty J d search history table
 */
open class JDSearchHistoryTable : RealmObject() {

    // 搜索历史词条列表
    var history: RealmList<JDSearchHistoryItem> = RealmList()

    /**
     * This is the primary key, so each user-and-type uid has at most one history row. get returns
     * null until that row is created.
     */
    @PrimaryKey
    var uid = "0"

    companion object {
        fun get(uid: String, realm: Realm): JDSearchHistoryTable? =
            realm.where(JDSearchHistoryTable::class.java).equalTo("uid", uid)
                .findFirst()
    }
}
