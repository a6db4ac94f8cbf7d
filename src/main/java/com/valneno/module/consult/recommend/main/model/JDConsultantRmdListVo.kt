/*
 * Describes one row of a formatted recommendation list: type holds a code from the companion
 * object, with an optional consultant and optional tips.
 */
package com.valneno.module.consult.recommend.main.model

/**
 * 格式化推荐列表数据
 */
data class JDConsultantRmdListVo(
    val type: String,
    val consultant: RecommendVos? = null,
    val recommendTips: List<String>? = null,
    var showReplace: Boolean = false
) {
    /**
     * Row-type codes are strings.
     */
    companion object {
        const val TYPE_SUCCESS_HEADER = "0"
        const val TYPE_CONSULTANT = "1"
        const val TYPE_EMPTY_HEADER = "2"
        const val TYPE_OTHER_HEADER = "3"
        const val TYPE_REMATCH = "4"
    }
}
