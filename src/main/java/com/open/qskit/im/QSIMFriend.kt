/*
 * Holds a friend's relation, remark, nickname and avatar, copied from the IM SDK's friend and
 * profile objects, and picks a display name from them.
 */
package com.open.qskit.im

import com.tencent.imsdk.v2.V2TIMFriendInfo
import com.tencent.imsdk.v2.V2TIMUserFullInfo

/**
 * 好友信息
 */
class QSIMFriend(val id: String) {

    /**
     * 和用户的好友关系
     */
    var relation = 0

    var remark: String? = null
    var nickName: String? = null
    /**
     * Reads go through getUserPhotoUrl, so an unset avatar reads as an empty string rather than
     * null.
     */
    var faceUrl: String? = null
        get() = QSIMUtil.getUserPhotoUrl(field)
        private set

    fun isInMyFriendList() =
        relation == 3 || relation == 1

    fun setFriendInfo(relation: Int, v2TIMFriendInfo: V2TIMFriendInfo) {
        this.relation = relation
        // Remark and profile are copied only for relation 1 or 3; for any other value only the
        // relation is stored.
        if (isInMyFriendList()) {
            remark = v2TIMFriendInfo.friendRemark
            setUserInfo(v2TIMFriendInfo.userProfile)
        }
    }

    fun setUserInfo(profile: V2TIMUserFullInfo?) {
        if (profile != null) {
            nickName = profile.nickName
            faceUrl = profile.faceUrl
        }
    }

    val remarkOrName: String get() {
        val remark = this.remark
        val nickName = this.nickName
        // Prefers the remark with its leading "#N " removed, then the nickname, then the id; a
        // remark of "#2 Tom" gives "Tom".
        return when {
            !remark.isNullOrBlank() -> QSIMUtil.getRemark(remark)
            !nickName.isNullOrBlank() -> nickName
            else -> id
        }
    }

    override fun toString(): String {
        return "QSIMFriend(id='$id', relation=$relation, remark=$remark, nickName=$nickName, faceUrl=$faceUrl)"
    }

}
