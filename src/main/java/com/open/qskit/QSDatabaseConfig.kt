package com.open.qskit

import io.realm.RealmMigration

/**
 * The app's default Realm: module and modules are @RealmModule instances. Read once by
 * QSApplication.initDatabase.
 */
abstract class QSDatabaseConfig {

    abstract val version: Long

    abstract val module: Any

    open val modules: Array<Any> = emptyArray()

    open val memory: Boolean = false

    open val readOnly: Boolean = false

    open val encryption: ByteArray? = null

    open val migration: RealmMigration? = null

    open val deleteIfMigrationNeeded: Boolean = false
}
