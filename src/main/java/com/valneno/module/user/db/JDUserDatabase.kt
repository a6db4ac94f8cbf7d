/*
 * Opens the Realm file that holds JDUser records, named per environment and placed in the app's
 * internal databases directory. Every caller gets its instance through query, which always uses
 * the one shared configuration. The schema is at version 5, and the migration adds, step by step,
 * the fields that older files lack.
 */
package com.valneno.module.user.db

import com.blankj.utilcode.util.PathUtils
import com.open.qskit.model.QSEnv
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.annotations.RealmModule
import java.io.File

/**
 * library = true lets this module be used from a library project, and passing it to modules limits
 * the Realm to the JDUser class.
 */
@RealmModule(classes = [JDUser::class], library = true)
class JDUserDatabase {

    companion object {

        private const val VERSION = 5L

        private val config = RealmConfiguration.Builder()
            .allowWritesOnUiThread(true)
            .allowQueriesOnUiThread(true)
            .name(QSEnv.current.getDatabaseName("JDUser"))
            .directory(File(PathUtils.getInternalAppDbsPath()))
            .modules(JDUserDatabase())
            .schemaVersion(VERSION)
            .migration { realm, oldVersion, _ ->
                var api = oldVersion
                val schema = realm.schema
                if (api == 1L) {
                    val userSchema = schema["JDUser"]!!
                    userSchema.addField("birthday", String::class.java)
                        .addField("member", Boolean::class.java)
                    api++
                }
                if (api == 2L) {
                    val userSchema = schema["JDUser"]!!
                    userSchema.addRealmListField("permissions", String::class.java)
                    api++
                }
                if (api == 3L) {
                    val userSchema = schema["JDUser"]!!
                    userSchema.addField("third_name", String::class.java)
                    api++
                }
                if (api == 4L) {
                    val userSchema = schema["JDUser"]!!
                    userSchema.addField("identities", String::class.java)
                }
            }.build()

        fun query(): Realm = Realm.getInstance(config)
    }
}
