/*
 * Answer choice used as a multi-type list item, with parent linking back to its AnswerOption.
 */
package com.valneno.smileback.schedule.model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class JDAnswerOptionItem(
    val remark: String? = null,
    val tips: String? = null,
    val id: String? = null,
    val title: String? = null,
    val value: String? = null,
    var parent: AnswerOption? = null
) : MultiItemEntity {

    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it; set to
     * TYPE_SPACE for spacer rows.
     */
    var type = TYPE_DEFAULT

    companion object {
        const val TYPE_DEFAULT = 0

        const val TYPE_SPACE = TYPE_DEFAULT + 1
    }

    override fun getItemType(): Int {
        return type
    }
}
