/*
 * Callback contract a filter box uses to get its height, report minimum-height and selection
 * changes, and gate showing its popup.
 */
package com.valneno.module.consult.center.consultants.filter

import com.valneno.module.consult.center.consultants.bean.JDConsultantSelectFilterInfo

interface IFilterBoxCallback {
    fun getBoxHeight(): Int

    fun onFilterMinHeightChanged(minHeight: Int)


    fun onFilterParamsChanged(selectInfo: JDConsultantSelectFilterInfo)

    /**
     * 弹窗展示前回调，默认直接调用 ready 继续展示
     */
    fun onPreShowPop(ready: () -> Unit) {
        ready()
    }
}
