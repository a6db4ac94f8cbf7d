/*
 * Declares the Realm module listing every persisted class, from user and course data to launcher
 * banners and search history. query() returns the default Realm instance and throws if it is null.
 */
package com.valneno.smileback.data

import com.valneno.module.search.historyDB.JDSearchHistoryItem
import com.valneno.module.search.historyDB.JDSearchHistoryTable

import io.realm.Realm
import io.realm.annotations.RealmModule

@RealmModule(classes = [
    JDUser::class,

    JDUserChapter::class,
    JDDataCourse::class,
    JDDataCatalogue::class,
    JDDataChapter::class,
    
    JDLauncherEntity::class,
    JDSearchHistoryItem::class,
    JDSearchHistoryTable::class
])
class JDDatabase {

    companion object {
        const val VERSION = 11L

        fun query() = Realm.getDefaultInstance()!!
    }
}
