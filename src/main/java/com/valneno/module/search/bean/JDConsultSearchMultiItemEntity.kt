/*
 * A consult search history row whose type tells a multi-type adapter to use the header or the item
 * layout.
 */
package com.valneno.module.search.bean

import com.chad.old_library.adapter.base.entity.MultiItemEntity

data class JDConsultSearchMultiItemEntity(
    val type:Int = 0,
    val history:List<String>? = null
) :
    MultiItemEntity {

    override fun getItemType() = type

    companion object {

        const val TYPE_HISTORY_HEADER: Int = 1

        const val TYPE_HISTORY_ITEM: Int = 2

    }
}
