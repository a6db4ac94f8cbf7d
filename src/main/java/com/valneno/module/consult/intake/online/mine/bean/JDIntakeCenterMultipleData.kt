/*
 * Bundles intake-center data; the tracking page count starts at -1, and the chart histories are
 * keyed by Int and default to an empty insertion-ordered map.
 */
package com.valneno.module.consult.intake.online.mine.bean

data class JDIntakeCenterMultipleData(
    val trackingGuide: JDIntakeCenterMineData.TrackingGuide? = null,
    val archives: List<JDIntakeCenterMineData>? = null,
    var trackingTotalPageCount: Int = -1,
    var trackingChartData: Map<Int, List<JDIntakeCenterMineData.TrackingHistory.History>>? = LinkedHashMap()
)
