/*
 * Checks the expert code list for the supported consultation modes; a null list supports none.
 */
package com.valneno.module.consult.detail.bean

/**
 * expert: 咨询师支持哪些咨询 1=线下 2=视频
 * **/
data class CounselingType(
    val expert: List<Int>? = null,
    val user: String? = null
) {
    fun isSupportVideo() = expert != null && expert.contains(2)
    fun isSupportOffline() = expert != null && expert.contains(1)
    /**
     * True only when both code 1 and code 2 are present.
     */
    fun isSupportAll() = isSupportVideo() && isSupportOffline()
}
