/*
 * Stores a user account as a Realm object keyed by uid, holding ids, tokens, chat-signing data,
 * profile fields and per-account settings. The companion lookups query a Realm passed in or, by
 * default, one opened from JDUserDatabase. The active flag marks the current account, and
 * isAvailable tells whether a record has both ids and both tokens.
 */
package com.valneno.module.user.db

import com.google.gson.annotations.SerializedName
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class JDUser : RealmObject() {

    @PrimaryKey
    var uid: String? = null

    /**
     * Gson reads this from the JSON key uidNew, while Realm keeps the field name newUid.
     */
    @SerializedName("uidNew")
    var newUid: String? = null

    var name: String? = null

    var avatar: String? = null

    var accessToken: String? = null

    var refreshToken: String? = null

    var imSign: String? = null

    var imExpire: Long = 0

    var audioRepeat: Int = 4

    var videoRepeat: Int = 4

    var active: Boolean = false

    var activeDate: Long = System.currentTimeMillis()

    var nation_code: String? = null

    var phone: String? = null

    var birthday: String? = null

    var member: Boolean = false

    var permissions: RealmList<String>? = null

    var third_name: String? = null

    var identities: String? = null

    /**
     * False if any of uid, newUid, accessToken or refreshToken is null or blank; a record with
     * both tokens but an empty newUid is not available.
     */
    val isAvailable: Boolean
        get() = when {
            uid.isNullOrBlank() -> false
            newUid.isNullOrBlank() -> false
            accessToken.isNullOrBlank() -> false
            refreshToken.isNullOrBlank() -> false
            else -> true
        }

    companion object {

        fun get(uid: String?, realm: Realm = JDUserDatabase.query()): JDUser? =
            realm.where(JDUser::class.java)
                .equalTo("uid", uid)
                .findFirst()

        /**
         * Returns the first record with active set to true, or null if none is active.
         */
        fun getCurrent(realm: Realm = JDUserDatabase.query()): JDUser? =
            realm.where(JDUser::class.java)
                .equalTo("active", true)
                .findFirst()
    }
}
