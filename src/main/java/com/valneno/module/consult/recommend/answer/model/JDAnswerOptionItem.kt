/*
 * Models a single answer choice that links back to its parent option and to the next question's
 * id, and can serve as a row in a multi-type list.
 */
package com.valneno.module.consult.recommend.answer.model

import com.chad.old_library.adapter.base.entity.MultiItemEntity

/**
 * 单条试题答案
 */
data class JDAnswerOptionItem(
    val remark: String? = null, //提示/单位
    val nextQuestion: String? = null, // 跳转下一题的对应的id
    val tips: String? = null, // 详细文案提示
    val id:String? = null, // 答案Item的ID
    var title: String? = null,// 内容
    val value: String? = null,//value 的值为 "all" 时表示全部选项
    var parent: AnswerOption? = null,//父级Option Item
    var selectMill: Long = 0//选中时间毫秒级
) : MultiItemEntity {
    //要显示的内容类型
    var type: Int = 0

    fun isAll(): Boolean {
        return value == "all"
    }

    /**
     * Returns the mutable type field, which stays at TYPE_DEFAULT (0) until a caller sets it.
     */
    override fun getItemType(): Int {
        return type
    }

    companion object {
        const val TYPE_DEFAULT = 0
        const val TYPE_SPACE = 1
    }


}
