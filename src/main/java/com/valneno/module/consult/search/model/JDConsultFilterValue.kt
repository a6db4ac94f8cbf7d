/*
 * One option in a filter tree, where children holds the next level down (province, city,
 * district). The fields after the page-only marker track the display group, city pick order,
 * cached location, and applied, pending and single-choice child selections.
 */
package com.valneno.module.consult.search.model

data class JDConsultFilterValue(
    val children: MutableList<JDConsultFilterValue>? = null,
    var key: String? = null,
    val name: String? = null,
    val value: String? = null,
    var positionInGroup: Int = 0, // 在组中的位置
    var groupName: String? = null, // 展现的时候组名称
    // - 以下字段只用于页面使用
    var preSelectMill: Long = -1L, // 在选择地区时，选中城市的时间，处理选中的先后顺序时用
    var locationInfo: JDConsultLocationInfo? = null, // 地点信息缓存
    var selectedValue: MutableList<JDConsultFilterValue>? = null, // 已选择的子项
    var tempSelectedValue: MutableList<JDConsultFilterValue>? = null, // 临时选择的子项，确认后生效
    var singleSelectValue: JDConsultFilterValue? = null // 单选的下一级（省->市->区）
) {
    companion object {
        const val TAG_LOCATION = "location"
    }
}
