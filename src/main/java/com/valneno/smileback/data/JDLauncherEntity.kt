/*
 * Persists one launcher banner in Realm, keyed by bannerId, with its image, text, target content
 * or link, and whether login is needed.
 */
package com.valneno.smileback.data

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

// 启动的广告页实体类
open class JDLauncherEntity : RealmObject() {

    @PrimaryKey var bannerId: String? = null
    var title: String? = null
    var img: String? = null
    var boText: String? = null
    var contentType: String? = null
    var contentId: String? = null
    var linkUrl: String? = null
    var needLogin: Boolean = false
}
