/*
 * Resets the fragment's paging and exposure state when the first page arrives, then rebuilds the
 * flash, open-ready, footer and float button sections.
 */
package com.valneno.module.course.main

import com.valneno.module.course.main.model.JDCourseMainData

/**
 * 只设置最开始的一页数据
 */
internal class MainDataApplier(
    private val fragment: JDCourseMainFragment,
) : (JDCourseMainData) -> Unit {

    override fun invoke(it: JDCourseMainData) {
        fragment.page = 0
        // Null contents count as zero header items.
        fragment.headerSize = it.contents?.size ?: 0
        fragment.sensorExposure.clear()
        fragment.exposure.track()
        fragment.setFlashData()
        fragment.setOpenReadyData()
        fragment.changeFooterView(it.hasMoreList)
        fragment.setFloatButton()
    }

}
