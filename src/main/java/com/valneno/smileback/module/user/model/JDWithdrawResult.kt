package com.valneno.smileback.module.user.model

/**
 * @Desc    ;申请
 */
data class JDWithdrawResult(val msg:String?, val success:Boolean?, val withdrawStatus:Int?)
