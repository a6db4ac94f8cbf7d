/*
 * Holds a user's profile fields and permission list. Membership is read from the permissions, and
 * identity is decided by id alone.
 */
package com.valneno.module.user.login.model

data class JDUserInfo(
    val id: String?,
    val old_id: String?,
    val avatar: String?,
    val nick_name: String?,
    val phone: String?,
    val nation_code: String?,
    val birthday: String?,
    val permissions: List<String>?,
    val third_name: String?,
    var identities: List<JDUserTagData>?
) {


    /**
     * 是否有会员权限：权限字段中包含 vip
     */
    fun hasMember(): Boolean {
        // A null permission list counts as no membership.
        return permissions?.any { it == "vip" } ?: false
    }

    // equals 和 hashCode 只比较 id
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as JDUserInfo
        // Only id is compared, so two users whose ids are both null are equal, and hashCode gives
        // 0 for both.
        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }

}
