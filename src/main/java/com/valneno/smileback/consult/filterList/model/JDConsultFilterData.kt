/*
 * Groups nullable filter items, one per filter category, and names in its companion the string
 * keys that tell filter kinds apart.
 */
package com.valneno.smileback.consult.filterList.model

data class JDConsultFilterData(
        val fieldId: JDConsultFilterItem? = null,
        val gender: JDConsultFilterItem? = null,
        val mobileCities: JDConsultFilterItem? = null,
        val priceRange: JDConsultFilterItem? = null,
        val tally: JDConsultFilterItem? = null,
        val targetId: JDConsultFilterItem? = null,
        val times: JDConsultFilterItem? = null,
        var timesSlot: JDConsultFilterItem? = null,
        val typeId: JDConsultFilterItem? = null


) {
    /**
     * TYPE_CITY and TYPE_CITY_LOCATION share the same label (所在地) but use different key strings,
     * so code can tell the two city filters apart.
     */
    companion object {
        const val TYPE_WORRY_TYPE = "fileId" //困扰类型
        const val TYPE_CITY = "city" //所在地
        const val TYPE_CITY_LOCATION = "location" //所在地
        const val TYPE_TALLY = "tally" //累计咨询
        const val TYPE_KEYWORD = "keyword" //关键字
        const val TYPE_SORT_TYPE = "sortType" //排序方式
        const val TYPE_PRICE = "price" //价格
        const val TYPE_TIMES = "times" //咨询次数

        const val TYPE_OTHER = "other" //其他
        const val TYPE_MORE = "more" //更多
    }
}
