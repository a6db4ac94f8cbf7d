package com.valneno.module.common.web.model

/**
 * Data of navigator.push / navigator.openExternalBrowser: the link to open and, for push, whether
 * the current page closes after it.
 */
class JDJSNavigatorData(var url: String? = null, var finish: Boolean = false)
