package com.open.qskit.model

import io.realm.RealmObject

/**
 * One base address of an env, e.g. key "WEB".
 */
open class QSUrl : RealmObject() {

    var key: String = ""

    var value: String = ""

    var des: String? = null
}
