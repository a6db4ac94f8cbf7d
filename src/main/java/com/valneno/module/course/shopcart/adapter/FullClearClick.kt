/*
 * Gathers the course ids of a full-reduction group and asks the adapter's listener to clear them
 * for the clicked row.
 */
package com.valneno.module.course.shopcart.adapter

import android.view.View
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.course.shopcart.model.JDCourseShoppingCartData

/**
 * Clears all courses of a full-reduction group.
 */
internal class FullClearClick(
    private val item: JDCourseShoppingCartData,
    private val adapter: JDCourseShopCartAdapter,
    private val helper: BaseViewHolder
) : (View) -> Unit {

    override fun invoke(it: View) {
        val list = mutableListOf<String>()
        for (e in item.courses.orEmpty()) {
            // A missing course_id goes in as an empty string, keeping one entry per course; a null
            // courses list gives an empty list.
            list.add(e.course_id ?: "")
        }
        adapter.onInnerShopCartListener1?.clearVhItems(
            helper,
            helper.adapterPosition,
            list,
            true,
            adapter.edit,
            true
        )
    }

}
