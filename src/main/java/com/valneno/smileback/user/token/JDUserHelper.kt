/*
 * Keeps the signed-in user in memory and in the Realm store, and tells the rest of the app when
 * that user logs in, logs out or changes. On startup the constructor loads the active stored user
 * as a detached copy. Login and every later edit change that copy, then save the change to the
 * database, then report it to the auth callback, to registered listeners on the UI thread and to
 * QSRxBus. The companion object exposes a single shared instance plus helpers that gate actions on
 * login and tie observers to a lifecycle.
 */
package com.valneno.smileback.user.token

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.valneno.module.common.event.JDLoginEvent
import com.valneno.module.common.event.JDUserChangeEvent
import com.valneno.module.common.event.UserInfo
import com.valneno.module.user.R
import com.valneno.module.user.db.JDUser
import com.valneno.module.user.db.JDUserDatabase
import com.valneno.module.user.login.model.JDUserTagData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.user.login.JDAuthVM
import com.valneno.smileback.user.login.activity.JDLoginActivity
import com.open.qskit.extension.task
import com.open.qskit.rxBus.QSRxBus
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import io.reactivex.Observer
import io.realm.RealmList
import kotlin.LazyThreadSafetyMode

class JDUserHelper private constructor() {

    /**
     * A detached copy, not a live Realm object, so it can be read from any thread; it is replaced
     * or cleared only inside runOnUiThread blocks.
     */
    private var _user : JDUser? = null

    /**
     * Not synchronized. If the Application does not implement JDUserAuthProvider,
     * DefaultUserAuthCallback is used.
     */
    private val userAuthCallback by lazy(LazyThreadSafetyMode.NONE) {
        (Utils.getApp() as? JDUserAuthProvider)?.provideUserAuthCallback() ?: DefaultUserAuthCallback()
    }

    /**
     * A plain list with no locking; it is iterated on the UI thread.
     */
    private val userChangedListeners = mutableListOf<JDUserChangedListener>()

    init {
        // copyFromRealm detaches the stored record so _user stays valid after the Realm instance
        // moves on.
        JDUser.getCurrent()?.let { _user = it.realm.copyFromRealm(it) }
    }

    fun addUserChangedListener(listener: JDUserChangedListener) {
        userChangedListeners.add(listener)
    }

    fun removeUserChangedListener(listener: JDUserChangedListener) {
        userChangedListeners.remove(listener)
    }

    /**
     * Returns false and writes nothing if the token cannot be parsed or the user is not available;
     * those checks run first.
     */
    fun login(user: JDUser) : Boolean {
        val parseToken = JDTokenHelper.get.parseToken(user)
        if (!parseToken) {
            return false
        }
        if (!user.isAvailable) {
            return false
        }
        loginDB(user)
        return true
    }

    private fun loginDB(user: JDUser) {
        // A different account replaces the previous one, so that account is marked inactive first;
        // logging in again with the same uid skips this step.
        _user?.let {
            if (user.uid != it.uid) {
                updateCurrentUser(it) { it.active = false }
            }
        }
        // This transaction is synchronous. The row is looked up by uid and created if it is
        // missing.
        JDUserDatabase.query().executeTransaction { realm ->
            var current = JDUser.get(user.uid, realm)
            if (current == null) {
                current = realm.createObject(JDUser::class.java, user.uid)
            }
            current.newUid = user.newUid
            current.accessToken = user.accessToken
            current.refreshToken = user.refreshToken
            current.name = user.name
            current.avatar = user.avatar
            current.nation_code = user.nation_code
            current.phone = user.phone
            current.birthday = user.birthday

            user.name?.let { current.name = it }
            // Overwrites the raw avatar set above with the resolved image URL whenever one was
            // given.
            user.avatar?.let { current.avatar = JDNetwork.getImageURL(it) }
            current.permissions = user.permissions

            current.active = true
            current.activeDate = System.currentTimeMillis()
            current.third_name = user.third_name
            current.identities = user.identities
            // Hands over a detached copy, because the managed object cannot be used once the
            // transaction ends.
            notifyUserLogin(realm.copyFromRealm(current))
        }
    }

    private fun notifyUserLogin(current: JDUser) {
        ThreadUtils.runOnUiThread {
            // _user is set before any callback runs, so listeners that call isLogin() already see
            // the new user.
            _user = current
            userAuthCallback.onLogin(current)
            userChangedListeners.forEach { it.onUserChanged(current) }
            QSRxBus.post(JDLoginEvent(UserInfo(current.uid, current.newUid, current.name, current.avatar)))
        }
    }

    fun logout(fromUser: Boolean, observer: Observer<Any>) {
        // Local logout runs only when the logout API emits a value, so if the call fails the user
        // stays logged in.
        JDTokenApi.get.logoutApi().doOnNext { logout(fromUser) }.task(observer)
    }

    /**
     * Logs out locally without calling the API, and never shows the dialog.
     */
    fun logoutByClear() {
        logout(isFromUser = true)
    }

    private fun logout(isFromUser: Boolean) {
        // Does nothing when no one is logged in.
        _user?.let {
            updateCurrentUser(it) { it.active = false }
            notifyUserLogout(isFromUser)
        }
    }

    private fun notifyUserLogout(isFromUser: Boolean) {
        ThreadUtils.runOnUiThread {
            _user = null
            userAuthCallback.onLogout()
            // When the logout was not started by the user, the user is asked to log in again.
            if (!isFromUser)
                showLogoutDialog()
            userChangedListeners.forEach { it.onUserChanged(null) }
            QSRxBus.post(JDLoginEvent(null))
        }
    }

    private fun showLogoutDialog() {
        // No dialog appears if there is no top activity. The dialog cannot be cancelled, so its
        // button is the only way to close it, and that button opens login.
        ActivityUtils.getTopActivity()?.let { activity ->
            QMUIDialog.MessageDialogBuilder(activity)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setMessage(R.string.jd_user_logout_message)
                    .addAction(0, R.string.jd_user_logout_button, 0) { dialog, _ ->
                        dialog.dismiss()
                        userAuthCallback.onJumpLogin(activity)
                    }
                    .show()
        }
    }

    fun updateCurrentUserInfo(
            userName: String? = null, avatar: String? = null, phone: String? = null, nation_code: String? = null,
            birthday: String? = null, member: Boolean? = null, permissions: List<String>? = null,
            thirdName: String? = null, identities: List<JDUserTagData>? = null) {
        // Does nothing when logged out.
        _user?.let { updateUserInfo(it.uid, userName, avatar, phone, nation_code, birthday, member, permissions, thirdName, identities) }
    }

    fun updateUserInfo(uid: String?, userName: String? = null, avatar: String? = null, phone: String? = null,
                       nation_code: String? = null, birthday: String? = null, member: Boolean? = null,
                       permissions: List<String>? = null, thirdName: String? = null, identities: List<JDUserTagData>? = null) {
        val current = _user
        // Ignores updates meant for any user other than the current one.
        if (current == null || current.uid != uid) {
            return
        }
        // This lambda runs twice, first on _user and then on the stored row, so each assignment
        // must give the same result on both.
        updateCurrentUser(current) { user ->
            userName?.let { user.name = it }
            avatar?.let { user.avatar = JDNetwork.getImageURL(it) }
            phone?.let { user.phone = it }
            nation_code?.let { user.nation_code = it }
            birthday?.let { user.birthday = it }
            member?.let { user.member = it }
            permissions?.let { p ->
                user.permissions = RealmList<String>().apply { addAll(p) }
            }
            // An omitted thirdName or identities value clears the stored field to an empty string;
            // the other omitted fields keep their old values.
            thirdName?.let { user.third_name = it } ?: let { user.third_name = "" }
            if (!identities.isNullOrEmpty()) {
                user.identities = GsonUtils.toJson(identities)
            } else {
                user.identities = ""
            }
        }
        // The auth callback and the bus post run on the calling thread; only the listeners are
        // moved to the UI thread.
        userAuthCallback.onUpdateUserInfo(current)
        ThreadUtils.runOnUiThread {
            userChangedListeners.forEach { it.onUserRefresh(current) }
        }
        QSRxBus.post(JDUserChangeEvent(UserInfo(current.uid, current.newUid, current.name, current.avatar)))
    }

    fun updateToken(accessToken: String?, refreshToken: String?) {
        // Both tokens must be non-blank, so a partial token pair is never saved.
        if (accessToken.isNullOrBlank() || refreshToken.isNullOrBlank()) {
            return
        }
        // If no one is logged in, updateToken returns here.
        updateCurrentUser(_user ?: return) {
            it.accessToken = accessToken
            it.refreshToken = refreshToken
        }
    }

    /**
     * Changes memory at once and the database later in an async transaction. If the row no longer
     * exists, only the in-memory copy changes.
     */
    private fun updateCurrentUser(user: JDUser, delegate: (JDUser) -> Unit) {
        delegate(user)
        JDUserDatabase.query().executeTransactionAsync { realm ->
            JDUser.get(user.uid, realm)?.let(delegate)
        }
    }

    fun isLogin(): Boolean {
        return _user != null
    }

    // Callers use both the property and the function form, so the getter gets another JVM name.
    @get:JvmName("isLoginValue")
    val isLogin: Boolean
        get() = _user != null

    fun user(): JDUser? {
        return _user
    }

    /**
     * 获取用户标志
     */
    fun userId(): String {
        // Returns "0" when logged out, so callers always get a non-null id.
        return _user?.uid ?: "0"
    }
    fun userIdOrNull():String?{
        return _user?.uid
    }
    /**
     * 获取用户标志-查询条件
     */
    fun userFilter(): String {
        // For uid "42" this gives "[42]", and "[0]" when logged out.
        return "[${userId()}]"
    }

    fun newUserId(): String {
        return _user?.newUid ?: "0"
    }

    fun newUserFilter(): String {
        return "[${newUserId()}]"
    }

    fun phone(): String {
        return _user?.phone ?: ""
    }

    fun nationCode(): String {
        return _user?.nation_code ?: ""
    }

    /**
     * 用户身份标签
     */
    fun identities (): List<JDUserTagData> {
        // Gson parses the stored JSON text using the generic type of the anonymous subclass.
        val type = object : JDNonCache<List<JDUserTagData>>() {}.type
        // A null or empty string gives a new empty list instead of being parsed.
        return if ((_user?.identities?.length ?: 0) > 0)
            GsonUtils.fromJson(_user?.identities, type)
        else
            mutableListOf()
    }
    /**
     * 公司身份标签
     */
    fun companyIdentity(): String {
        return _user?.third_name ?: ""
    }

    /**
     * 是否是字节渠道用户
     */
    fun isByteDanceUser(): Boolean {
        return _user?.third_name == "zj"
    }

    /**
     * 是否是蚂蚁渠道用户
     */
    fun isAntUser(): Boolean {
        return _user?.third_name == "ant" || _user?.third_name == "antSub"
    }

    /**
     * 是否是B站渠道用户
     */
    fun isBiliUser(): Boolean {
        return _user?.third_name == "bili"
    }

    /**
     * 是否是2B权益用户
     */
    fun isToBCommonEquityUser(): Boolean {
        // True for any non-empty third_name; false when logged out or third_name is empty.
        return !_user?.third_name.isNullOrEmpty()
    }

    companion object {

        /**
         * Created eagerly, so the first access to the companion reads the stored user.
         */
        val get: JDUserHelper = JDUserHelper()

        @Deprecated(message = "use byLogin")
        fun startByLogin(context: Context?,block:(()->Unit)? = null){
            // With a null context nothing happens and the block is not run.
            context ?: return
            if (get.isLogin()){
                block?.invoke()
                return
            }
            JDLoginActivity.startLogin(context)
        }

        fun byLogin(
                context: Context?, jumpLogin:Boolean = true, needLogin:Boolean = true, block: ((Context) -> Unit)? = null
        ){
            context ?: return
            // When needLogin is false the block runs even if no one is logged in; when jumpLogin
            // is false a logged-out call just returns.
            if (needLogin && !get.isLogin()){
                if (jumpLogin){
                    JDLoginActivity.startLogin(context)
                }
                return
            }
            block?.invoke(context)
        }

        fun liveUserChanged(owner: LifecycleOwner, callback: (JDUser?) -> Unit) {
            liveUser(owner, callback, null)
        }

        fun liveUserUpdate(owner: LifecycleOwner, callback: (JDUser) -> Unit) {
            liveUser(owner, null, callback)
        }

        private fun liveUser(owner: LifecycleOwner, changedCallback: ((JDUser?) -> Unit)?, updateCallback: ((JDUser) -> Unit)?) {
            // The observer is added to the owner's lifecycle, so it is tied to that owner.
            owner.lifecycle.addObserver(LiveUserObserver(changedCallback, updateCallback))
        }

        fun isLogin(): Boolean {
            return get.isLogin()
        }

        fun refreshUserInfo(onFail: ((Throwable) -> Unit)? = null, onSuccess: ((JDUser) -> Unit)? = null) {
            // When logged out, neither onSuccess nor onFail is called.
            if (!isLogin()) {
                return
            }
            authVM.refreshUserInfo(RefreshUserInfoObserver(onSuccess, onFail))
        }

        fun user(): JDUser? {
            return get.user()
        }

        /**
         * Created only on the first refreshUserInfo call and shared after that.
         */
        private val authVM: JDAuthVM by lazy { JDAuthVM() }

    }
}
