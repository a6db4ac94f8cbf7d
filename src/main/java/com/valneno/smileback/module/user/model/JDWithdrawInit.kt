/*
 * Carries withdrawal setup data: options, balance, phone details and a binding flag, all nullable.
 */
package com.valneno.smileback.module.user.model

import com.valneno.module.mine.wallet.model.withdrawListBean

class JDWithdrawInit(
        val withdrawList:List<withdrawListBean>?,
        val userWithdrawBalance:Double?,
        val mobile:String?,
        val nationCode:String?,
        val isBinding:Boolean?)
