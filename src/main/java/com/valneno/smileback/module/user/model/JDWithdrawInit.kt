package com.valneno.smileback.module.user.model

/**
 * Unlike its sibling models this is not a data class: equality is identity.
 */
class JDWithdrawInit(
        val withdrawList:List<withdrawListBean>?,
        val userWithdrawBalance:Double?,
        val mobile:String?,
        val nationCode:String?,
        val isBinding:Boolean?)
