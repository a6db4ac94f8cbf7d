package com.valneno.module.msg.im

/**
 * IM login signature for one IM user id.
 */
data class JDIMSignInfo(val user_sig: String? = null)
