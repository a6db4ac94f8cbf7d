/*
 * Stores a user's identity, tokens, IM signature and playback settings as a Realm record keyed by
 * uid, and looks records up either by uid or by the active flag. Construction fills in the repeat
 * counts and activation time, and isAvailable checks whether the stored credentials are complete.
 */
package com.valneno.smileback.data

import com.google.gson.annotations.SerializedName
import io.realm.Realm
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * 用户信息数据库
 *
 * {@link com.valneno.module.user.db.JDUser}
 */
@Deprecated("需要做数据迁移, 不能删除", ReplaceWith(
    "com.valneno.module.user.db.JDUser"
))
open class JDUser : RealmObject() {
    /**
     * 用户id
     */
    @PrimaryKey
    var uid: String? = null

    /**
     * 新版用户id
     */
    @SerializedName(value = "uidNew")
    var newUid: String? = null

    /**
     * 用户头像
     */
    var avatar: String? = null

    /**
     * 用户昵称
     */
    var name: String? = null

    /**
     * AccessToken
     */
    var accessToken: String? = null

    /**
     * RefreshToken
     */
    var refreshToken: String? = null

    /**
     * 是否处于已激活状态
     */
    var active = false

    /**
     * IM 签名
     */
    var imSign: String? = null

    /**
     * IM 签名过期时间
     */
    var imExpire: Long = 0

    /**
     * 音频重复播放
     */
    var audioRepeat: Int

    /**
     * 视频重复播放
     */
    var videoRepeat: Int

    /**
     * 激活时间
     */
    var activeDate: Long = 0

    /**
     * True only when uid, newUid, accessToken and refreshToken are all non-null and non-blank; for
     * example, a record with both tokens but an empty newUid yields false.
     */
    val isAvailable: Boolean
        get() {
            if (uid.isNullOrBlank()) {
                return false
            }
            if (newUid.isNullOrBlank()) {
                return false
            }
            if (accessToken.isNullOrBlank()) {
                return false
            }
            return !refreshToken.isNullOrBlank()
        }

    /**
     * Each new instance defaults to 4 audio and 4 video repeats, and its activation time is the
     * current clock in milliseconds.
     */
    init {
        audioRepeat = 4
        videoRepeat = 4
        activeDate = System.currentTimeMillis()
    }

    companion object {
        /**
         * @see [com.valneno.module.user.db.JDUser.get]
         */
        operator fun get(uid: String?, realm: Realm = JDDatabase.query()): JDUser? {
            // The uid is passed to equalTo as given, and the result is null when no record
            // matches.
            return realm.where(JDUser::class.java).equalTo("uid", uid)
                .findFirst()
        }

        /**
         * @see [com.valneno.module.user.db.JDUser.getCurrent]
         */
        fun getCurrent(realm: Realm = JDDatabase.query()): JDUser? {
            // findFirst returns a single match, so if several records have active set only one
            // comes back; null when none is active.
            return realm.where(JDUser::class.java).equalTo("active", true)
                .findFirst()
        }
    }
}
