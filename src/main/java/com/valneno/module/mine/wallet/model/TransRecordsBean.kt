package com.valneno.module.mine.wallet.model

/**
 * Every field has a default, so an instance can be built with no arguments. colorDescribe defaults
 * to false but is still nullable, so null must be handled too.
 */
data class TransRecordsBean(
    /**
     * 是否字体颜色为深色
     */
    val colorDescribe: Boolean? = false,
    /**
     * 状态描述
     *      * 目前可能的状态描述有如下
     *        * TODO 认证失败
     *        * TODO 资料未匹配
     *        * 未认证  --  未提交 -- 可提现
     *        * 审核中  --  审核中 -- 处理中
     *        * TODO 认证完成
     *
     *        * TODO 学生资源不可提现
     *        * 已提现  --  支付   -- 已提现
     */
    val temStatusStr: String? = null,
    /**
     * 交易金额
     */
    val transAmountStr: String? = null,
    /**
     * 账户明细的描述
     */
    val transDescribe: String? = null,
    /**
     * 交易时间
     */
    val transTime: String? = null
)
