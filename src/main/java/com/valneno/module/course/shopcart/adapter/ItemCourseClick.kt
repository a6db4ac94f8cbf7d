/*
 * Opens the clicked course by routing to its course_url through QSRouters with the list's context.
 */
package com.valneno.module.course.shopcart.adapter

import android.view.View
import com.valneno.module.course.shopcart.model.JDCourseShopCartItemData
import com.open.qskit.router.QSRouters

/**
 * Opens the course page of the clicked item.
 */
internal class ItemCourseClick(
    private val adapter: JDCourseShopCartAdapter.ItemAdapter,
    private val item: JDCourseShopCartItemData,
) : (View) -> Unit {

    override fun invoke(it: View) {
        // The context passed is null when the adapter has no attached RecyclerView.
        QSRouters.build(adapter.recyclerView?.context).navigation(item.course_url)
    }

}
