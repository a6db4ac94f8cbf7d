package com.valneno.module.search.historyDB

/**
 * 搜索历史类型
 *
 * @see JDSearchHistoryTableType.MAIN
 * 首页搜索
 *
 * @see JDSearchHistoryTableType.COURSE
 * 主题搜索页面
 *
 * @see JDSearchHistoryTableType.CONSULT
 * 咨询师搜索页面
 *
 * @property value
 */
enum class JDSearchHistoryTableType(val value: Int) {
    // 首页的搜索
    MAIN(0),
    // 主题页面的搜索
    COURSE(1),
    // 咨询师页面的搜索
    CONSULT(2)
}
