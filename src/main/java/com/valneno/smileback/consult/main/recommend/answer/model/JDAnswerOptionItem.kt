/*
 * One selectable choice that links back to its owning AnswerOption; hashCode and toString skip
 * that link, and type sets the adapter view type.
 */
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
     * Declared in the class body, so copy and the generated equals leave it out.
     */
    var type: Int = 0

    companion object {
        const val TYPE_DEFAULT: Int = 0
        const val TYPE_SPACE: Int = 1
    }

    override val itemType: Int
        get() = type

    /**
     * Leaves out [parent], whose list holds this item.
     */
    override fun hashCode(): Int {
        // Each null field adds 0, so an item with every field null hashes to 0.
        var result = remark?.hashCode() ?: 0
        result = 31 * result + (tips?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "JDAnswerOptionItem(remark=$remark, tips=$tips, id=$id, title=$title, value=$value)"
}
