/*
 * Describes one row of the growth footprint list, which is either a task or a section header, and
 * reports listType as its multi-item view type.
 */
package com.valneno.module.consult.archives.bean

import com.chad.old_library.adapter.base.entity.MultiItemEntity

data class JDConsultGrowthFootprintEntity(
        val completeInfoAndTime:String? = null,
        val icon:String? = null,
        val pushUrl:String? = null,
        val taskDesc:String? = null,
        val completeDate:String? = null,
        val taskId:String? = null,
        val sceneId:String? = null,
        val parentId:String? = null,
        val taskType:Int? = null,
        var listType:Int = 0
): MultiItemEntity {
        companion object{
                /**
                 * These are the values expected in listType, and the default of 0 makes every
                 * entry a task.
                 */
                const val TYPE_TASK = 0
                const val TYPE_SECTION = 1
        }

        /**
         * listType is a var, so a caller can mark an entry as a section after building it, and the
         * adapter then picks that layout.
         */
        override fun getItemType(): Int {
                return listType
        }
}
