package com.valneno.smileback.user.token;

import com.valneno.module.user.db.JDUser;

/**
 * Told by JDUserHelper when the user logs in or out (onUserChanged; null after a logout) and when
 * the logged-in user's profile is updated (onUserRefresh). Both do nothing unless overridden.
 * Declared in Java so Kotlin implementers may take the user as JDUser or JDUser?.
 */
public interface JDUserChangedListener {

    default void onUserChanged(JDUser user) {
    }

    default void onUserRefresh(JDUser user) {
    }
}
