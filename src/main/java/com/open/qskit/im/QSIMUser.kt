package com.open.qskit.im

/**
 * The logged-in IM account: its id, the signature it logged in with, and the profile set through
 * QSIM.setSelfInfo.
 */
class QSIMUser(val userId: String, val userSig: String) {

    var userName: String? = null

    var avatar: String? = null

    override fun toString(): String {
        return "QSIMUser(userId='$userId', userName=$userName, avatar=$avatar)"
    }
}
