/*
 * Describes one filter option as a tree node that can nest child options, with a key, name and
 * value plus mutable selection state: selected lists, a single pick and location info.
 */
package com.valneno.smileback.consult.filterList.model

/**
 * Every field defaults to null, so an instance can be built from any subset of them.
 */
data class JDConsultFilterValue(
    val children: MutableList<JDConsultFilterValue>? = null,
    val key: String? = null,//如 category
    val name: String? = null,
    val value: String? = null,//如 focus

    var selectedValue: MutableList<JDConsultFilterValue>? = null,//已选择的分类
    var tempSelectedValue: MutableList<JDConsultFilterValue>? = null,//临时选择的分类，最终决定哪些生效

    var singleSelectValue: JDConsultFilterValue? = null,

    var locationInfo: JDConsultLocationInfo? = null,//位置信息
) {
    companion object {
        const val TAG_LOCATION = "location"
    }
}
