/*
 * Holds the withdraw options, the withdrawable balance, the mobile number with its nation code and
 * a binding flag, all nullable.
 */
package com.valneno.smileback.user.wallet.model

import com.valneno.module.mine.wallet.model.withdrawListBean

class JDWithdrawInit(
    val withdrawList: MutableList<withdrawListBean>?,
    val userWithdrawBalance: Double?,
    val mobile: String?,
    val nationCode: String?,
    val isBinding: Boolean?
)
