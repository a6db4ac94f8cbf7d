/*
 * Groups the four footprint lists of one page by kind, and any list may be null.
 */
package com.valneno.module.mine.footprint.model

class JDMineFootprintData(
    val crsList: List<JDMineFootprintCourseData>?,
    val csltList: List<JDMineFootprintCounselorData>?,
    val tstList: List<JDMineFootprintTestingData>?,
    val newsList: List<JDMineFootprintContentData>?
)
