/*
 * Renders a second-level group whose row holds a heading and a nested list of chapter rows driven
 * by JDCourseBulkLevel1Adapter. Each bind reuses the child adapter already attached to the row's
 * RecyclerView, or creates one and passes the selection listener down, then swaps in the group's
 * children.
 */
package com.valneno.module.course.download.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.course.download.model.JDCourseBulkCatalogue
import com.valneno.module.course.download.model.JDCourseBulkSelectListener
import com.valneno.smileback.R
import com.open.qskit.extension.dp2px
import com.qmuiteam.qmui.kotlin.skin

class JDCourseBulkLevel2Adapter(private val context: Context, var hideMiddle: Boolean) : BaseQuickAdapter<JDCourseBulkCatalogue, BaseViewHolder>(R.layout.jd_course_item_catalogue_level2) {

    var listener: JDCourseBulkSelectListener? = null

    /**
     * Setting this rebinds every row.
     */
    var hideTitleLine = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(helper: BaseViewHolder, item: JDCourseBulkCatalogue?) {
        val catalogue = item ?: return
        // The heading, free badge and title bar are shown only when hideMiddle is false.
        helper.setGone(R.id.course_title_view, !hideMiddle)
                .setGone(R.id.courseImgFree, !hideMiddle)
                .setGone(R.id.layoutTitleView, !hideMiddle)
                .setText(R.id.course_title_view, catalogue.catalogue?.title)
        val layoutTitle = helper.getView<View>(R.id.layoutTitleView)
        val titleView = helper.getView<TextView>(R.id.course_title_view)
        layoutTitle.skin {
            background(R.attr.jd_skin_course_catalogue_second_bg)
        }
        titleView.skin {
            textColor(R.attr.jd_skin_course_second_text)
        }
        val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView)
        var subAdapter = recyclerView.adapter as JDCourseBulkLevel1Adapter?
        if (subAdapter == null) {
            subAdapter = JDCourseBulkLevel1Adapter(context)
            // The listener is copied only when the child adapter is created, so it must be
            // assigned on this adapter before rows first bind.
            subAdapter.listener = listener
            subAdapter.bindToRecyclerView(recyclerView)
        }
        subAdapter.setNewData(catalogue.children)
        if (helper.itemView.layoutParams == null) return
        // Every group except the last gets a 20dp bottom gap; rows whose layout params lack
        // margins keep their spacing.
        if (helper.itemView.layoutParams is ViewGroup.MarginLayoutParams) {
            (helper.itemView.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = if (helper.adapterPosition != itemCount - 1) 20.dp2px() else 0
        }
    }
}
