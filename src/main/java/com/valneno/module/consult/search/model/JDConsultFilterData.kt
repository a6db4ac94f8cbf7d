/*
 * Holds the consult-search filter options and, through formatData, adds fixed entries and builds
 * lookup maps from them. formatData is meant to run after construction: it prepends entries to
 * some lists, builds the four-slot times item, indexes plagueNew and frame into two-level maps,
 * then calls resetFrameExtend, which reads frameMap, so that map must be built first. It also
 * keeps the first key of consultationType, group and language and indexes their values by value.
 */
package com.valneno.module.consult.search.model

data class JDConsultFilterData(
        val fieldId: JDConsultFilterItem? = null,
        val plagueNew: JDConsultFilterItem? = null,
        /**
         * [key: [value: JDConsultFilterValue] ]
         *
         * 由 formatData 根据 plagueNew 生成，外层以分组 key 为 key，内层以子项 value 为 key
         */
        var plagueNewMap: MutableMap<String, MutableMap<String, JDConsultFilterValue>>? = null,
        val gender: JDConsultFilterItem? = null,
        val mobileCities: JDConsultFilterItem? = null,
        val priceRange: JDConsultFilterItem? = null,
        val tally: JDConsultFilterItem? = null,
        val popularLabel: JDConsultFilterItem? = null,
        val targetId: JDConsultFilterItem? = null,
        val times: JDConsultFilterItem? = null,
        /**
         * 无需接口获取
         *
         * 时间段 [全天、上午、下午、晚上]，
         */
        var timesSlot: JDConsultFilterItem? = null,
        /**
         * 不限 这项由 formatData 添加 排在首位
         */
        val typeId: JDConsultFilterItem? = null,
        val consultationType: JDConsultFilterItem? = null,
        var consultationTypeKey: String? = null,
        /**
         * key 为 consultationType 中的value
         *
         * 无需接口获取
         */
        var consultationTypeMap: MutableMap<String, JDConsultFilterValue>? = null,
        val group: JDConsultFilterItem? = null,
        var groupKey: String? = null,
        /**
         *  key 为 group 中的value
         */
        var groupMap: MutableMap<String, JDConsultFilterValue>? = null,
        /**
         * 常用筛选，resetFrameExtend 据此从 frameMap 中取出对应项
         */
        val offenUse: JDConsultFilterItem? = null,
        val frame: JDConsultFilterItem? = null,
        /**
         * 由 formatData 根据 frame 生成，外层以分组 key 为 key，内层以子项 value 为 key，
         * 子项会记下所属分组名
         */
        var frameMap: MutableMap<String, MutableMap<String, JDConsultFilterValue>>? = null,
        /**
         * offenUse 中各项在 frameMap 里对应的值
         */
        var frameExtend: MutableList<JDConsultFilterValue>? = null,
        val language: JDConsultFilterItem? = null,
        var languageKey: String? = null,
        /**
         * key 为 language 中的value
         */
        var languageMap: MutableMap<String, JDConsultFilterValue>? = null
) {
    /**
     * 格式化数据后需要注意它们有存在时间顺序和依赖关系
     */
    fun formatData() {
        // A "当前城市" entry goes at the front of the children of the group whose value is "热门城市"; if
        // there is no such group or it has no children list, nothing is added.
        mobileCities?.values?.firstOrNull { it.value == "热门城市" }?.children?.add(0, JDConsultFilterValue(null, "location", "当前城市"))
        // The "不限" entry is inserted at index 0 so it shows first, ahead of the server values.
        gender?.values?.add(0, JDConsultFilterValue(null, "gender", "不限", null))
        typeId?.values?.add(0, JDConsultFilterValue(null, "typeId", "不限", null))

        // Built locally rather than read from the server; the four slots carry "0" to "3" in
        // display order.
        timesSlot = JDConsultFilterItem("times", values = arrayListOf()).apply {
            values?.add(JDConsultFilterValue(null, "times", "全天", "0"))
            values?.add(JDConsultFilterValue(null, "times", "上午", "1"))
            values?.add(JDConsultFilterValue(null, "times", "下午", "2"))
            values?.add(JDConsultFilterValue(null, "times", "晚上", "3"))
        }

        // Groups with a null key are skipped. A repeated group key replaces the earlier inner map
        // with a new one. Within a group, a later child with the same value overwrites an earlier
        // one.
        plagueNewMap = mutableMapOf<String, MutableMap<String, JDConsultFilterValue>>().apply {
            plagueNew?.values?.forEach { value ->
                value.key?.let {
                    val map = mutableMapOf<String, JDConsultFilterValue>()
                    put(it, map)

                    // positionInGroup is the index among all children, counting ones skipped for a
                    // null value: if child 0 has no value, the next child still gets 1.
                    value.children?.forEachIndexed { index, childValue ->
                        childValue.value?.let {
                            map[it] = childValue
                            childValue.positionInGroup = index
                        }
                    }
                }
            }
        }

        // Same indexing as plagueNewMap, but each indexed child also gets the display name of its
        // group.
        frameMap = mutableMapOf<String, MutableMap<String, JDConsultFilterValue>>().apply {
            frame?.values?.forEach { value ->
                value.key?.let {
                    val map = mutableMapOf<String, JDConsultFilterValue>()
                    put(it, map)

                    value.children?.forEachIndexed { index, childValue ->
                        childValue.value?.let {
                            childValue.groupName = value.name
                            map[it] = childValue
                            childValue.positionInGroup = index
                        }
                    }
                }
            }
        }
        // Must stay after frameMap is built, because resetFrameExtend looks entries up there.
        resetFrameExtend()

        consultationTypeMap = mutableMapOf<String, JDConsultFilterValue>().apply {
            // Both the key and the map stay empty or null when consultationType is missing or has
            // no values.
            consultationTypeKey = consultationType?.values?.firstOrNull()?.key
            consultationType?.values?.forEach { value ->
                value.value?.let { put(it, value) }
            }
        }

        groupMap = mutableMapOf<String, JDConsultFilterValue>().apply {
            groupKey = group?.values?.firstOrNull()?.key
            group?.values?.forEach { value ->
                value.value?.let { put(it, value) }
            }
        }

        languageMap = mutableMapOf<String, JDConsultFilterValue>().apply {
            languageKey = language?.values?.firstOrNull()?.key
            // Unlike the consultation type and group maps, each language value also gets its index
            // in the list.
            language?.values?.forEachIndexed { index, value ->
                value.positionInGroup = index
                value.value?.let { put(it, value) }
            }
        }
    }

    /**
     * frameExtend is rebuilt from scratch on each call, following the order of offenUse. Entries
     * that have no match in frameMap are dropped. For example, if offenUse holds A/x and B/y and
     * only A/x exists, the list has one item.
     */
    fun resetFrameExtend() {
        this.frameExtend = mutableListOf()

        this.offenUse?.values?.forEach { value ->
            value.key?.let { key ->
                frameMap?.get(key)?.get(value.value)?.let { v ->
                    this.frameExtend?.add(v)
                }
            }
        }
    }
}
