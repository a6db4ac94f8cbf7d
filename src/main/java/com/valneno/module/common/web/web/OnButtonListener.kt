package com.valneno.module.common.web.web

import com.valneno.module.common.web.model.JDJSButtonData

/**
 * H5的页面
 */
interface OnButtonListener {

    /**
     * 增加按钮
     */
    fun onAddButton(webView: JDWebView, data: JDJSButtonData)

    /**
     * 系统关闭按钮
     */
    fun onCloseButton(show: Boolean)

    /**
     * 清除已有按钮
     */
    fun onClearButton()
}
