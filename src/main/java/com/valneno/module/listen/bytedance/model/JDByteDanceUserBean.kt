/*
 * Holds two user flags, and isBChannel is true only when both are true.
 */
package com.valneno.module.listen.bytedance.model

data class JDByteDanceUserBean(
    val availableThirdUser: Boolean,
    val hotline: Boolean
) {
    fun isBChannel(): Boolean {
        return availableThirdUser && hotline
    }
}
