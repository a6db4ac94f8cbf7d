package com.valneno.smileback.user.token

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.valneno.module.user.db.JDUser

/**
 * Ties a JDUserChangedListener to a lifecycle: registered on create, removed on destroy, so the
 * callbacks only reach a living owner.
 */
class LiveUserObserver(
    private val changed: ((JDUser?) -> Unit)?,
    private val update: ((JDUser) -> Unit)?
) : DefaultLifecycleObserver, JDUserChangedListener {

    override fun onCreate(owner: LifecycleOwner) {
        JDUserHelper.get.addUserChangedListener(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        JDUserHelper.get.removeUserChangedListener(this)
        owner.lifecycle.removeObserver(this)
    }

    override fun onUserChanged(user: JDUser?) {
        changed?.invoke(user)
    }

    override fun onUserRefresh(user: JDUser?) {
        user?.let { update?.invoke(it) }
    }
}
