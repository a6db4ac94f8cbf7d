package com.valneno.module.mine.wallet.model

/**
 * 提现弹框返回前数据整合
 */
class JDWithdrawInit(
        /**
         * 提现弹框返回
         */
        val withdrawList: List<withdrawListBean>?,
        /**
         * 可用余额
         */
        val userWithdrawBalance: Double?,
        /**
         * 注册时使用的手机号码
         */
        val mobile: String?,
        /**
         * mobile对应的区号再万国电话字典里对应的ID
         */
        val nationCode: String?,
        /**
         * 是否绑定过账号
         */
        val isBinding: Boolean?
)
