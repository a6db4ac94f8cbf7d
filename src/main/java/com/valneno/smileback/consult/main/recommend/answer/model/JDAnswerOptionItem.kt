package com.valneno.smileback.consult.main.recommend.answer.model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class JDAnswerOptionItem(

    val remark: String? = null,
    val tips: String? = null,
    val id: String? = null,

    var title: String? = null,
    val value: String? = null,

    var parent: AnswerOption? = null

) : MultiItemEntity {

    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it; a copy starts at
     * TYPE_DEFAULT.
     */
    var type: Int = 0

    companion object {
        const val TYPE_DEFAULT: Int = 0
        const val TYPE_SPACE: Int = 1
    }

    /**
     * The list adapter picks the row layout from this value.
     */
    override val itemType: Int
        get() = type
}
