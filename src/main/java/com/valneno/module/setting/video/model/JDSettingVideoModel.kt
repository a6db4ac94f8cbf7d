/*
 * Describes one settings row as a title, content text and a mutable type code taken from the
 * companion constants.
 */
package com.valneno.module.setting.video.model

data class JDSettingVideoModel(
    val title: String,
    val content: String,
    var type: Int
) {
    /**
     * The codes mostly pair an even setting ID with the next odd switch code (0/1, 2/3, 6/7 up to
     * 12/13), but 4 and 5 are both setting IDs with no switch code.
     */
    companion object {
        // 权限设置ID
        const val POWER_SETTING = 0

        // 权限设置开关
        const val POWER_OPEN = 1

        // 电池设置ID
        const val BATTERY_SETTING = 2

        // 电池设置开关
        const val BATTERY_OPEN = 3

        // 自启动设置ID
        const val SELF_SETTING = 4

        // 华为自启动设置ID
        const val SELF_HUAWEI_SETTING = 5

        // 后台运行设置ID
        const val RUN_SETTING = 6

        // 后台运行设置开关
        const val RUN_OPEN = 7

        // 后台获取数据设置ID
        const val GET_DATA_SETTING = 8

        // 后台获取数据设置开关
        const val GET_DATA_OPEN = 9

        // 允许使用互联网设置ID
        const val INTERNET_SETTING = 10

        // 允许使用互联网设置开关
        const val INTERNET_OPEN = 11

        // 画中画设置ID
        const val PIP_SETTING = 12

        // 画中画设置开关
        const val PIP_OPEN = 13
    }
}
