package com.valneno.module.listen.listener.setting.model

/**
 * 设置里面的菜单
 *
 */
 data class JDListenSettingMenuModel (
    val menuList: List<JDListenSettingMenuItemModel>?,
)
