package com.open.qskit.im

import android.content.Context
import android.view.View
import androidx.annotation.DrawableRes
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.open.qskit.extension.task
import com.open.qskit.im.conversation.ui.QSIMConversationAdapter
import com.open.qskit.im.conversation.QSIMConversationInfo
import com.open.qskit.im.conversation.QSIMConversationManager
import com.open.qskit.im.message.QSIMMessageInfo
import com.open.qskit.im.notification.QSIMNotificationManager
import com.open.qskit.im.thirdpush.QSIMThirdPushManager
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult
import com.tencent.imsdk.v2.V2TIMGroupInfoResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * The IM entry: login with a signature from the app (OnIMListener.getIMSig), the logged-in user,
 * IM events for QSIMEventListener, and the total unread count of the shown conversations.
 * `QSIM.get` is the same object, for callers written against the singleton form.
 */
object QSIM {

    const val LOGIN_STATUS_NONE = 0
    const val LOGIN_STATUS_LOGGING = 1
    const val LOGIN_STATUS_SUCCESS = 2
    const val LOGIN_STATUS_OFFLINE = 3

    val get: QSIM get() = this

    // Offline push business ids of the vendor channels, set by the app before init.
    var IM_PUSH_BUZID_XIAOMI = 0L
    var IM_PUSH_BUZID_HUAWEI = 0L
    var IM_PUSH_BUZID_MEIZU = 0L
    var IM_PUSH_BUZID_OPPO = 0L
    var IM_PUSH_BUZID_VIVO = 0L

    lateinit var imListener: OnIMListener
        private set

    @get:JvmName("sdkAppID")
    var sdkAppID = 0
        private set

    fun getSdkAppID(): Int = sdkAppID

    @get:JvmName("user")
    var user: QSIMUser? = null
        private set

    fun getUser(): QSIMUser? = user

    /**
     * 0 not logged in, 1 logging in, 2 logged in, 3 logged out by the server.
     */
    @get:JvmName("loginStatus")
    var loginStatus = LOGIN_STATUS_NONE
        private set

    fun getLoginStatus(): Int = loginStatus

    @get:JvmName("defaultUserPhoto")
    @set:JvmName("defaultUserPhoto")
    @DrawableRes
    var defaultUserPhoto = 0

    fun getDefaultUserPhoto(): Int = defaultUserPhoto

    fun setDefaultUserPhoto(@DrawableRes res: Int) {
        defaultUserPhoto = res
    }

    /**
     * The total unread count of the conversations the conversation list shows, muted ones left
     * out.
     */
    val unreadLiveData = MutableLiveData(0)

    private val listeners = mutableListOf<QSIMEventListener>()

    /**
     * The id the last login was for; reLogin logs in with it again.
     */
    private var loginUserId: String? = null

    private val msgListener = object : V2TIMAdvancedMsgListener() {
        override fun onRecvNewMessage(msg: V2TIMMessage) {
            listeners.toList().forEach { it.onRecvNewMessage(msg) }
            QSIMNotificationManager.notify(msg)
        }
    }

    fun init(context: Context, sdkAppID: Int, listener: OnIMListener) {
        this.sdkAppID = sdkAppID
        this.imListener = listener
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener)
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener)
        QSIMConversationManager.init()
        QSIMNotificationManager.init(context.applicationContext)
    }

    fun addListener(listener: QSIMEventListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun removeListener(listener: QSIMEventListener) {
        listeners.remove(listener)
    }

    fun isLoginSuccess(): Boolean = loginStatus == LOGIN_STATUS_SUCCESS

    fun isCurrentUser(userId: String?): Boolean {
        return !userId.isNullOrBlank() && userId == user?.userId
    }

    fun isShowConversation(isGroup: Boolean, userId: String?): Boolean {
        return imListener.isShowConversation(isGroup, userId)
    }

    /**
     * Logs in as userId; isUser is false when the id is the device id of a visitor.
     */
    fun login(userId: String, isUser: Boolean) {
        LogUtils.i("IM login: $userId user:$isUser")
        loginUserId = userId
        login(userId, 0, null)
    }

    /**
     * Logs in again as the last user unless already logged in, trying retry more times after a
     * failure.
     */
    fun reLogin(retry: Long, listener: OnLoginListener?) {
        val current = user
        if (isLoginSuccess() && current != null) {
            listener?.onSuccess(current)
            return
        }
        val userId = loginUserId
        if (userId.isNullOrBlank()) {
            listener?.onError()
            return
        }
        login(userId, retry, listener)
    }

    /**
     * Logs in again as the last user whatever the status says, for a send the server refused as
     * not logged in.
     */
    fun reLoginObservable(): Observable<QSIMUser> {
        return Observable.create { emitter ->
            val userId = loginUserId
            if (userId.isNullOrBlank()) {
                emitter.onError(IllegalStateException("IM login without a user"))
                return@create
            }
            login(userId, 0, object : OnLoginListener {
                override fun onSuccess(user: QSIMUser) {
                    emitter.onNext(user)
                    emitter.onComplete()
                }

                override fun onError() {
                    emitter.onError(IllegalStateException("IM login failed"))
                }
            })
        }
    }

    private fun login(userId: String, retry: Long, listener: OnLoginListener?) {
        loginStatus = LOGIN_STATUS_LOGGING
        imListener.getIMSig(userId).flatMap { sig -> sdkLogin(userId, sig) }
            .task(object : Observer<QSIMUser> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: QSIMUser) {
                    user = t
                    loginStatus = LOGIN_STATUS_SUCCESS
                    LogUtils.i("IM login success: ${t.userId}")
                    QSIMConversationManager.loadConversation(null, null)
                    QSIMThirdPushManager.get.reportThirdPushToken()
                    listener?.onSuccess(t)
                    listeners.toList().forEach { it.onLoginSuccess() }
                }

                override fun onError(e: Throwable) {
                    LogUtils.e("IM login fail: $userId $e")
                    // A login for another user may have started meanwhile; its result decides.
                    if (loginUserId != userId) {
                        listener?.onError()
                        return
                    }
                    if (retry > 0) {
                        login(userId, retry - 1, listener)
                        return
                    }
                    loginStatus = LOGIN_STATUS_NONE
                    listener?.onError()
                    listeners.toList().forEach { it.onLoginFail() }
                }

                override fun onComplete() {
                }
            })
    }

    private fun sdkLogin(userId: String, sig: String): Observable<QSIMUser> {
        return Observable.create { emitter ->
            V2TIMManager.getInstance().login(userId, sig, object : V2TIMCallback {
                override fun onSuccess() {
                    emitter.onNext(QSIMUser(userId, sig))
                    emitter.onComplete()
                }

                override fun onError(code: Int, desc: String?) {
                    emitter.onError(IllegalStateException("IM login error $code $desc"))
                }
            })
        }
    }

    fun logout(callback: ((Boolean) -> Unit)? = null) {
        loginUserId = null
        V2TIMManager.getInstance().logout(object : V2TIMCallback {
            override fun onSuccess() {
                user = null
                loginStatus = LOGIN_STATUS_NONE
                QSIMConversationManager.clear()
                QSIMNotificationManager.cancelAll()
                callback?.invoke(true)
            }

            override fun onError(code: Int, desc: String?) {
                LogUtils.e("IM logout fail: $code $desc")
                callback?.invoke(false)
            }
        })
    }

    /**
     * Sets the nickname and avatar other users see; a null value leaves that one unchanged.
     */
    fun setSelfInfo(name: String?, avatar: String?) {
        val info = V2TIMUserFullInfo()
        name?.let { info.nickname = it }
        avatar?.let { info.faceUrl = it }
        V2TIMManager.getInstance().setSelfInfo(info, object : V2TIMCallback {
            override fun onSuccess() {
                user?.let {
                    name?.let { n -> it.userName = n }
                    avatar?.let { a -> it.avatar = a }
                }
            }

            override fun onError(code: Int, desc: String?) {
                LogUtils.e("IM setSelfInfo fail: $code $desc")
            }
        })
    }

    fun getUserInfo(userId: String?, success: (QSIMFriend) -> Unit) {
        getUserInfo(listOf(userId), { map ->
            map[userId]?.let(success)
        })
    }

    /**
     * Answers the profiles of the given ids by id; null and blank ids are left out.
     */
    fun getUserInfo(
        userIds: List<String?>,
        success: (Map<String, QSIMFriend>) -> Unit,
        fail: (() -> Unit)? = null
    ) {
        val ids = userIds.filterNotNull().filter { it.isNotBlank() }.distinct()
        if (ids.isEmpty()) {
            fail?.invoke()
            return
        }
        V2TIMManager.getInstance().getUsersInfo(ids, object : V2TIMValueCallback<List<V2TIMUserFullInfo>> {
            override fun onSuccess(t: List<V2TIMUserFullInfo>?) {
                val map = linkedMapOf<String, QSIMFriend>()
                t?.forEach {
                    val friend = QSIMFriend(it.userID)
                    friend.setUserInfo(it)
                    map[it.userID] = friend
                }
                success(map)
            }

            override fun onError(code: Int, desc: String?) {
                LogUtils.e("IM getUsersInfo fail: $code $desc")
                fail?.invoke()
            }
        })
    }

    fun getGroupInfo(groupId: String?, success: (V2TIMGroupInfo) -> Unit) {
        groupId ?: return
        V2TIMManager.getGroupManager().getGroupsInfo(listOf(groupId),
            object : V2TIMValueCallback<List<V2TIMGroupInfoResult>> {
                override fun onSuccess(t: List<V2TIMGroupInfoResult>?) {
                    val result = t?.firstOrNull() ?: return
                    if (result.resultCode == 0) {
                        success(result.groupInfo)
                    }
                }

                override fun onError(code: Int, desc: String?) {
                    LogUtils.e("IM getGroupsInfo fail: $code $desc")
                }
            })
    }

    fun getJoinedGroupList(success: (List<V2TIMGroupInfo>) -> Unit) {
        V2TIMManager.getGroupManager().getJoinedGroupList(object : V2TIMValueCallback<List<V2TIMGroupInfo>> {
            override fun onSuccess(t: List<V2TIMGroupInfo>?) {
                success(t.orEmpty())
            }

            override fun onError(code: Int, desc: String?) {
                LogUtils.e("IM getJoinedGroupList fail: $code $desc")
            }
        })
    }

    /**
     * All members that pass filter (the SDK's member filter), page by page; success gets them at
     * once.
     */
    fun getGroupMemberList(groupId: String?, filter: Int, success: (List<V2TIMGroupMemberFullInfo>) -> Unit) {
        groupId ?: return
        val members = mutableListOf<V2TIMGroupMemberFullInfo>()
        fun load(nextSeq: Long) {
            V2TIMManager.getGroupManager().getGroupMemberList(groupId, filter, nextSeq,
                object : V2TIMValueCallback<V2TIMGroupMemberInfoResult> {
                    override fun onSuccess(t: V2TIMGroupMemberInfoResult?) {
                        t?.memberInfoList?.let { members.addAll(it) }
                        val next = t?.nextSeq ?: 0L
                        if (next != 0L) {
                            load(next)
                        } else {
                            success(members)
                        }
                    }

                    override fun onError(code: Int, desc: String?) {
                        LogUtils.e("IM getGroupMemberList fail: $code $desc")
                    }
                })
        }
        load(0L)
    }

    internal fun updateUnreadCount(count: Int) {
        if (unreadLiveData.value != count) {
            unreadLiveData.value = count
        }
    }

    interface OnLoginListener {
        fun onSuccess(user: QSIMUser)

        fun onError()
    }

    /**
     * What the app decides for the kit: signatures, which conversations and notifications show,
     * texts of pushes and dialogs, and what clicks on a conversation do.
     */
    interface OnIMListener {

        /**
         * The user signature for logging in as userId.
         */
        fun getIMSig(userId: String): Observable<String>

        fun isShowConversation(isGroup: Boolean, userId: String?): Boolean

        fun isSystemConversation(data: QSIMConversationInfo): Boolean

        fun isShowNotification(isGroup: Boolean, userId: String?): Boolean

        fun conversationCustomerTitle(data: QSIMConversationInfo): String?

        fun onConversationItemClick(adapter: QSIMConversationAdapter, view: View, data: QSIMConversationInfo)

        fun onConversationItemLongClick(
            adapter: QSIMConversationAdapter,
            view: View,
            longClickMarkView: View,
            data: QSIMConversationInfo
        )

        @DrawableRes
        fun notificationSmallIcon(): Int

        /**
         * The activity a notification opens, by class name.
         */
        fun splashActivityClassName(): String

        /**
         * The text to send in place of text, or null to send it as it is.
         */
        fun convertSendTextMessage(text: String?): Observable<String>?

        fun offlinePushMessageTitle(message: QSIMMessageInfo): String?

        fun offlinePushMessageDesc(message: QSIMMessageInfo): String?

        fun reportMessage(context: Context, message: QSIMMessageInfo)

        fun showRevokeConfirmDialog(context: Context, confirmBlock: () -> Unit)

        /**
         * timeLimit is true when the message is too old to revoke.
         */
        fun showRevokeErrorDialog(context: Context, timeLimit: Boolean)

        fun isGroupSingleType(groupId: String?): Boolean

        fun isGroupSingleTypeCurrentUser(groupId: String?): Boolean

        fun getUserIdFromIMId(imId: String?): String

        fun showSendVideoNotSupportDialog(context: Context)
    }
}
