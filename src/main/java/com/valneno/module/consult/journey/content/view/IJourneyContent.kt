/*
 * Abstract base layout for journey content views, holding the current entity, an optional
 * answer-posting VM and a callback to advance. Subclasses override setData and must call super so
 * the entity is stored and the onPost guard is cleared. After a successful post, a subclass calls
 * onNeedToNext, which passes the tapped button name to whoever set onNeedToNextCallback.
 */
package com.valneno.module.consult.journey.content.view

import android.content.Context
import android.util.AttributeSet
import com.valneno.module.consult.journey.content.JDJourneyPostAnswerVM
import com.valneno.module.consult.journey.content.bean.JDJourneyContentEntity
import com.qmuiteam.qmui.layout.QMUIConstraintLayout

/**
 * 历程页面content
 */
abstract class IJourneyContent @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : QMUIConstraintLayout(context, attributeSet) {
    //实体
    var mEntity: JDJourneyContentEntity? = null

    var onNeedToNextCallback: ((clickBtnName: String?) -> Unit)? = null

    //提交答案VM
    var vm: JDJourneyPostAnswerVM? = null

    //是否提交过
    var onPost: Boolean = false

    //填充数据
    open fun setData(entity: JDJourneyContentEntity) {
        mEntity = entity
        // Clearing the flag lets a reused view accept a fresh submission for the new entity.
        onPost = false
    }

    fun onNeedToNext(clickBtnName: String?) {
        onNeedToNextCallback?.invoke(clickBtnName)
    }
}
