/*
 * Callbacks a page gives its views for back navigation and refresh, plus a query for whether the
 * page is loading.
 */
package com.valneno.module.consult.intake.online.select_time.page

interface IJDIntakePageDelegate {

    /**
     * 返回
     * **/
    fun onClickNavBack()

    /**
     * 刷新
     * **/
    fun onRefresh()

    /**
     * 是否处于加载状态
     * **/
    fun onLoading(): Boolean

}
