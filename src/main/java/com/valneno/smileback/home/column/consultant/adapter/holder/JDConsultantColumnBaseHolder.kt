/*
 * Base holder for column list rows. It keeps the adapter for subclasses and gives empty convert
 * and attach/detach hooks that subclasses override as needed. DEF_LAYOUT_ID refers to the common
 * not-supported view layout.
 */
package com.valneno.smileback.home.column.consultant.adapter.holder

import android.view.View
import com.chad.old_library.adapter.base.BaseViewHolder
import com.chad.old_library.adapter.base.entity.MultiItemEntity
import com.valneno.smileback.R
import com.valneno.smileback.home.column.consultant.adapter.JDConsultantColumnAdapter

/**
 * 专栏列表的基础Holder
 */
open class JDConsultantColumnBaseHolder(
    val adapter: JDConsultantColumnAdapter,
    view: View
) :
    BaseViewHolder(view) {

    companion object {
        const val DEF_LAYOUT_ID = R.layout.jd_common_view_not_support
    }

    open fun convert(item: MultiItemEntity) {}

    open fun onViewAttachedToWindow() {}

    open fun onViewDetachedFromWindow() {}
}
