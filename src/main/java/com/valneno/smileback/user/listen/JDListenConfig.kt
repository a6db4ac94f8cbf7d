/*
 * Keeps the signed-in listen user as one app-wide instance, cached in memory and stored as JSON in
 * a private SharedPreferences file, and publishes online state through a LiveData. The init block
 * reloads the stored user. The user and listener setters save to storage before updating memory,
 * and logout wipes the whole file. The same file also holds an interrupt record id and an alert
 * id/value pair. Call counts live only on the cached user object, so callOnceCount changes are
 * stored only when the user is next written through a setter.
 */
package com.valneno.smileback.user.listen

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import com.valneno.smileback.user.listen.main.hotLine.model.JDListenListenerEntity
import com.valneno.smileback.user.listen.main.hotLine.model.JDListenUserData

/**
 * ListenConfig
 */
class JDListenConfig private constructor() {
    /** 在线状态 */
    val onlineLiveData = MutableLiveData<Boolean>()

    /**
     * Cached user; null when nothing was stored, when parsing failed, or after logout.
     */
    private var mUser: JDListenUserData? = null
    private val sp = Utils.getApp().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    /**
     * Serializes with GsonUtils. A null user is still written under the key, and on reload the
     * null check in init skips a null parse result.
     */
    private fun saveUser(user: JDListenUserData?) {
        sp.edit().putString(KEY_LISTEN_USER, GsonUtils.toJson(user)).apply()
    }

    /**
     * clear() removes every key in the file, so the interrupt record and the alert values are
     * wiped along with the user.
     */
    fun logout() {
        mUser = null
        sp.edit().clear().apply()
        onlineLiveData.postValue(false)
    }

    /**
     * Must stay below sp, because initializers run in declaration order. A missing key, unparsable
     * JSON (the exception is swallowed) or a null parse result leave mUser null and onlineLiveData
     * unset, so isOnline reads false.
     */
    init {
        val user = sp.getString(KEY_LISTEN_USER, null)
        if (null != user) {
            try {
                val listenUser = GsonUtils.fromJson(user, JDListenUserData::class.java)
                if (null != listenUser) {
                    onlineLiveData.postValue(listenUser.isOnline())
                    mUser = listenUser
                }
            } catch (e: Exception) {
            }
        }
    }

    companion object {
        private const val FILE_NAME = "ListenConfig"

        private const val KEY_LISTEN_USER = "listenUser"
        @JvmField
        val instance = JDListenConfig()

        fun getInstance() = instance

        private const val KEY_INTERRUPT_RECORD_ID = "interruptRecordId"

        private const val KEY_ALERT_ID = "alertId"
        private const val KEY_ALERT_VALUE = "alertValue"
    }

    /**
     * The setter stores the value first, then caches it. A null value is saved and cached but
     * leaves onlineLiveData unchanged.
     */
    var user: JDListenUserData?
        get() = mUser
        set(value) {
            saveUser(value)
            mUser = value
            value?.apply {
                onlineLiveData.postValue(isOnline())
            }
        }

    /**
     * Works on the listener inside the cached user. With no user, the getter returns null and the
     * setter does nothing. A non-null listener re-saves the whole user and posts the listener's
     * own isOnline result.
     */
    var listener: JDListenListenerEntity?
        get() {
            val listenUser = mUser
            return if (listenUser == null) null else listenUser.listener
        }
        set(value) {
            val listenUser = mUser
            if (listenUser != null) {
                listenUser.listener = value
                saveUser(listenUser)
                value?.also { onlineLiveData.postValue(it.isOnline()) }
            }
        }

    /**
     * Every writer here uses postValue, so a value just posted may not be readable until the main
     * thread dispatches it. An unset value reads as false.
     */
    fun isOnline() = onlineLiveData.value ?: false

    /**
     * Only posts to the LiveData and stores nothing, so a later reload derives the state from the
     * stored user again.
     */
    fun setOnline(online: Boolean) {
        onlineLiveData.postValue(online)
    }

    fun isRegular() = mUser?.isRegular() ?: false

    /**
     * False only when a stored id equals recordId. For example, stored "a" with recordId "a" gives
     * false, stored "a" with recordId null gives true, and with no stored id the result is true
     * for any recordId.
     */
    fun isShowInterruptRecord(recordId: String?): Boolean {
        val interrupt = sp.getString(KEY_INTERRUPT_RECORD_ID, null)
        return null == interrupt || !TextUtils.equals(recordId, interrupt)
    }

    /**
     * Passing null to putString removes the key, which makes isShowInterruptRecord true for every
     * id again.
     */
    fun setInterruptRecord(recordId: String?) {
        sp.edit().putString(KEY_INTERRUPT_RECORD_ID, recordId).apply()
    }

    /**
     * Writes both ints in one edit. Each reads back as -1 if it was never saved or after logout.
     */
    fun saveAlert(id: Int, value: Int) {
        sp.edit().putInt(KEY_ALERT_ID, id).putInt(KEY_ALERT_VALUE, value).apply()
    }

    val alertId: Int
        get() = sp.getInt(KEY_ALERT_ID, -1)

    val alertValue: Int
        get() = sp.getInt(KEY_ALERT_VALUE, -1)

    /**
     * Returns 0 when there is no cached user, no nested user, or a null count.
     */
    fun currentListenCount() = mUser?.user?.currentCount ?: 0

    /**
     * Falls back to 30 in the same cases.
     */
    fun totalListenCount() = mUser?.user?.totalCount ?: 30

    /**
     * Changes memory only. For example, a null count becomes 1 and 4 becomes 5. With no nested
     * user, nothing happens.
     */
    fun callOnceCount() {
        mUser?.user?.apply {
            currentCount = (currentCount ?: 0) + 1
        }
    }

    /**
     * Uses the same 0 and 30 defaults as the count getters, so 29 of a default 30 allows a call
     * and 30 does not. With no cached user the result is false.
     */
    fun canCall() = mUser?.user?.let {
        (it.currentCount ?: 0) < (it.totalCount ?: 30)
    } ?: false
}
