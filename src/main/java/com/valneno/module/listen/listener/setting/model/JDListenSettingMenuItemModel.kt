package com.valneno.module.listen.listener.setting.model

/**
 * 设置里面的菜单
 *
 */
data class JDListenSettingMenuItemModel(
    val name    : String?,
    val url    : String?,
)
