/*
 * Wraps a row type and optional data for a multi-type list adapter, which reads the row's layout
 * type through getItemType from the mutable type field, normally one of the companion constants.
 */
package com.valneno.module.course.main.model

import com.chad.old_library.adapter.base.entity.MultiItemEntity

data class JDCourseUniItemData(
        var type: Int,
        var data: JDCourseUniNewData? = null
) : MultiItemEntity {

    companion object {
        const val TYPE_TOP = 0
        const val TYPE_LIVE = 1
        const val TYPE_BECOME_CONSULT = 2
        const val TYPE_GROW_ROAD = 3
        const val TYPE_TEACHER = 4
        const val TYPE_PRACTICE = 5
        const val TYPE_PUBLIC_LIST = 6

        const val TYPE_BECOME_CONSULT_COVER = 20
    }

    override fun getItemType(): Int {
        return type
    }
}
