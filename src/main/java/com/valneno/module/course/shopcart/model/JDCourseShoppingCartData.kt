/*
 * One cart section for a multi-type list adapter that turns the raw type into a view type and
 * keeps calculation and full-reduction data mutable.
 */
package com.valneno.module.course.shopcart.model

import com.chad.old_library.adapter.base.entity.MultiItemEntity

data class JDCourseShoppingCartData(
    val courses: List<JDCourseShopCartItemData>?,
    val type: Int?,
    var calculateData: JDCourseShopCartCalculateData?,
    var fullReductionData: JDCourseShopCartFullReductionData?
) : MultiItemEntity {
    companion object {
        const val TYPE_NOT_SUPPORT = -1
        const val TYPE_FULL_REDUCTION = 1
        const val TYPE_NORMAL = 2
        const val TYPE_OVERDUE = 3
    }

    override fun getItemType(): Int {
        // Only types 1, 2 and 3 pass through unchanged, so the !! never meets null; null or any
        // other value, such as 5, gives TYPE_NOT_SUPPORT.
        return when (type) {
            TYPE_FULL_REDUCTION,
            TYPE_NORMAL,
            TYPE_OVERDUE -> type!!
            else -> TYPE_NOT_SUPPORT
        }
    }
}
