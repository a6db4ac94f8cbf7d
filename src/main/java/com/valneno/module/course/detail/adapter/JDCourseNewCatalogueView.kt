/*
 * Binds the catalogue entry of the course detail list. When the item carries catalogue_detail_vo,
 * it is passed to the embedded catalogue view; otherwise binding stops after the base convert.
 */
package com.valneno.module.course.detail.adapter

import android.content.Context
import android.view.View
import com.valneno.module.course.detail.bean.JDCourseDetailItem
import com.valneno.smileback.R
import com.valneno.smileback.course.detail.view.JDCourseCatalogueView

class JDCourseNewCatalogueView(view: View) : JDCourseBaseItemView(view) {

    companion object {
        const val LAYOUT_ID = R.layout.jd_course_new_catalogue_view
        /**
         * TYPE equals LAYOUT_ID, so the adapter's view type is also the layout it inflates.
         */
        const val TYPE = R.layout.jd_course_new_catalogue_view
    }

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
    }

    override fun convert(context: Context, item: JDCourseDetailItem) {
        super.convert(context, item)
        item.catalogue_detail_vo ?: return
        val catalogueView = getView<JDCourseCatalogueView>(R.id.course_catalogue_view)
        catalogueView.setData(false, item.catalogue_detail_vo)
    }
}
