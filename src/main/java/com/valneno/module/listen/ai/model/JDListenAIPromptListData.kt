package com.valneno.module.listen.ai.model

data class JDListenAIPromptListData(
    val id: Long, // 人物ID
    val promptName: String?, // 人设名字
    val status: Int, // 是否上线（0-未上线 1-已上线）
    val type: Int // 不同的类型，对应不同的RTC方
){
    /**
     * status and type are plain Ints matched against these codes; DELETE is a third status beside
     * OFFLINE and ONLINE.
     */
    companion object {

        // 状态 已下线
        const val OFFLINE = 0
        // 状态 已上线
        const val ONLINE = 1

        // rtc类型 腾讯
        const val RTC_TYPE_TX = 1
        // rtc类型 华山
        const val RTC_TYPE_HS = 2
        // rtc类型 扣子
        const val RTC_TYPE_COZE = 3

        // 状态：删除
        const val DELETE = 9
    }
}
