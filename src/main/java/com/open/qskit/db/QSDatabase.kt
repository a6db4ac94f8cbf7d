/*
 * Gives one shared Realm configuration for a library module holding QSEnv and QSUrl, stored as
 * QSKit.realm in the app's internal database folder, with reads and writes allowed on the UI
 * thread.
 */
package com.open.qskit.db

import com.blankj.utilcode.util.PathUtils
import com.open.qskit.model.QSEnv
import com.open.qskit.model.QSUrl
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.annotations.RealmModule
import java.io.File

@RealmModule(classes = [QSEnv::class, QSUrl::class], library = true)
class QSDatabase {

    companion object {

        private const val NAME = "QSKit.realm"
        private const val VERSION = 1L

        private val config = RealmConfiguration.Builder()
            .allowWritesOnUiThread(true)
            .allowQueriesOnUiThread(true)
            .name(NAME)
            .directory(File(PathUtils.getInternalAppDbsPath()))
            .modules(QSDatabase())
            .schemaVersion(VERSION)
            .build()

        /**
         * Each call opens a Realm instance that the caller must close.
         */
        fun query(): Realm {
            return Realm.getInstance(config)
        }
    }
}
