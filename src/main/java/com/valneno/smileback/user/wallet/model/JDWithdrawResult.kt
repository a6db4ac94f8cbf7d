/*
 * Holds the outcome of a withdrawal: a message, a success flag and a status code.
 */
package com.valneno.smileback.user.wallet.model

data class JDWithdrawResult(
    val msg: String?,
    val success: Boolean?,
    val withdrawStatus: Int?
)
