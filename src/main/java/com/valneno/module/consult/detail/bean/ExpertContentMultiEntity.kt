/*
 * Wraps the consultant detail data together with a section type and an expand flag, and turns the
 * type into two tracking names. getServerActionName gives a Chinese label that, for some sections,
 * depends on isExpand, and for the time section depends on statusData. getServerActionName2 gives
 * English section keys for only seven types. A null or unknown type gives null from both methods.
 */
package com.valneno.module.consult.detail.bean

data class ExpertContentMultiEntity(
    val data: JDConsultantDetailData,     // 原始数据
    val type: String? = null,             // 类型，ExpertContentMultiEntity 中定义 TYPE 开头的静态常量
    var isExpand: Boolean = false,        // 是否展开
) {

    companion object {
        const val TYPE_NOTICE = "notice"  // 咨询须知
        const val TYPE_SEND_WORD = "send word" // 咨询师寄语
        const val TYPE_ROOM = "room" // 咨询室环境
        const val TYPE_TIME = "time"  // 可预约时间
        const val TYPE_COLUMN = "column" // 访谈专栏
        const val TYPE_PROCESS_METHOD = "process and method" // 咨询过程
        const val TYPE_BOOKS = "books" // 参与著作
        const val TYPE_IMPRESSION = "impression" // 咨询师印象
        const val TYPE_GOOD_AT = "good at" // 我的擅长
        const val TYPE_PROFESSIONAL = "professional" // 我的专业
        const val TYPE_RMD_EXPERT = "recommend expert" // 推荐咨询师
        const val TYPE_INTRODUCTION = "introduction" // 个人简介
        const val TYPE_SPECIAL_PRICE = "special price"  // 特殊价格设置
    }

    fun getServerActionName(): String? {
        return when (type) {
            TYPE_NOTICE -> "咨询须知"
            TYPE_SEND_WORD -> "咨询师寄语"
            TYPE_ROOM -> "咨询室环境"
            TYPE_TIME -> {
                val timeBean = data.statusData
                // If receive_new_visitor is true and open_time is true, the result is "有时间可约". If
                // open_time is not true and coordination is 1, it is "无时间可约"; any other
                // coordination gives "协调时间可约". A null statusData or a receive_new_visitor that is
                // not true gives "无时间可约".
                if (timeBean?.receive_new_visitor == true) {
                    if (timeBean.open_time == true) "有时间可约"
                    else if (timeBean.coordination == 1) "无时间可约"
                    else "协调时间可约"
                } else "无时间可约"
            }
            TYPE_COLUMN -> if (isExpand) "访谈专栏完整展示" else "访谈专栏部分展示"
            TYPE_PROCESS_METHOD -> if (isExpand) "咨询过程完整展示" else "咨询过程部分展示"
            TYPE_BOOKS -> "参与著作完整展示"
            // The impression section has no label here, though getServerActionName2 maps it to
            // "section_evaluation".
            TYPE_IMPRESSION -> null
            TYPE_GOOD_AT -> if (isExpand) "我的擅长完整展示" else "我的擅长部分展示"
            TYPE_PROFESSIONAL -> if (isExpand) "我的专业受训完整展示" else "我的专业受训部分展示"
            TYPE_RMD_EXPERT -> "推荐咨询师"
            TYPE_INTRODUCTION -> "个人简介"
            TYPE_SPECIAL_PRICE -> "特殊价格设置完整展示"
            else -> null
        }
    }


    /**
     * Types not listed, such as TYPE_NOTICE or TYPE_ROOM, return null.
     */
    fun getServerActionName2(): String? {
        return when (type) {
            TYPE_COLUMN -> "section_column"
            TYPE_TIME -> "section_available_time"
            TYPE_PROCESS_METHOD -> "section_counseling_process"
            TYPE_BOOKS -> "section_book"
            TYPE_IMPRESSION -> "section_evaluation"
            TYPE_GOOD_AT -> "section_good_at"
            TYPE_INTRODUCTION -> "section_myname_introduction"
            else -> null
        }
    }
}
