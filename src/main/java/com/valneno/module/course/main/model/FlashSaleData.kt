/*
 * Holds the flash sale card's flags, course list and link, with null-safe helpers for sorting,
 * counting, visibility and the earliest end time.
 */
package com.valneno.module.course.main.model

import com.valneno.module.course.flash.model.JDCourseFlashSalePageData

/**
 * 限时秒杀卡片数据类
 * 用于封装限时秒杀卡片的配置和数据
 */
data class FlashSaleData(
    val has_flash_sale: Boolean = false,
    val is_only_one: Boolean = false,
    val courses: List<JDCourseFlashSalePageData>? = null,
    val flash_sale_url: String? = null
) {
    /**
     * 按开始时间排序的秒杀数据列表
     */
    fun getSortedItems(): List<JDCourseFlashSalePageData> {
        // A course with a null start_time sorts as 0 and therefore comes first.
        return courses?.sortedBy { it.start_time ?: 0L } ?: emptyList()
    }
    
    /**
     * 是否有多个秒杀项目
     */
    fun hasMultipleItems(): Boolean {
        return (courses?.size ?: 0) > 1
    }
    
    /**
     * 获取指示器数量
     */
    fun getIndicatorCount(): Int {
        val itemCount = courses?.size ?: 0
        // Zero or one course needs no indicator and gives 0; three courses give 3.
        return if (itemCount == 0 || itemCount == 1) 0 else itemCount
    }
    
    /**
     * 获取最近的结束时间
     */
    fun getEarliestEndTime(): Long {
        // A missing end_time counts as 0 and so becomes the minimum; a null or empty list also
        // returns 0.
        return courses?.map { it.end_time ?: 0L }?.minOrNull() ?: 0L
    }
    
    /**
     * 是否应该展示
     */
    fun shouldShow(): Boolean {
        // Both the flag and a non-empty course list are needed; a true flag with no courses hides
        // the card.
        return has_flash_sale && !courses.isNullOrEmpty()
    }
    
    /**
     * 获取秒杀项目列表
     */
    fun getItems(): List<JDCourseFlashSalePageData> {
        return courses ?: emptyList()
    }
    
    /**
     * 是否可见
     */
    fun isVisible(): Boolean {
        return shouldShow()
    }
}
