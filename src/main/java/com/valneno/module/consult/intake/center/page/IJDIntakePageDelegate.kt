/*
 * Declares what a page host handles: loading state, back navigation and refresh.
 */
package com.valneno.module.consult.intake.center.page

// 计划页面代理
interface IJDIntakePageDelegate {
    fun onLoading():Boolean
    fun onClickNavBack()
    fun onRefresh()
}
