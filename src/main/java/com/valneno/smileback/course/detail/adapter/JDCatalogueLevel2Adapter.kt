/*
 * Binds the middle level of the course catalogue: each row shows an optional title and hosts a
 * nested list of JDCatalogueLevel1Adapter rows for the item's children. hideMiddle decides, for
 * every row at once, whether the title, its divider line and the title layout are shown. The title
 * area's skin is applied in a branch chosen by the hosting activity's purchase state. The context
 * must be a JDCourseDetailActivity, or binding throws a ClassCastException.
 */
package com.valneno.smileback.course.detail.adapter

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.course.detail.JDCourseDetailActivity
import com.valneno.smileback.course.detail.fragment.ChapterRecordListener
import com.valneno.smileback.course.detail.model.JDCatalogue
import com.qmuiteam.qmui.kotlin.skin

internal class JDCatalogueLevel2Adapter(
    private val context: Context,
    var hideMiddle: Boolean
) :
    BaseQuickAdapter<JDCatalogue, BaseViewHolder>(R.layout.jd_course_item_catalogue_level2) {
    var chapterRecordListener: ChapterRecordListener? = null
    private fun hasPurchase(): Boolean {
        return (context as JDCourseDetailActivity).hasPurchase()
    }

    override fun convert(holder: BaseViewHolder, item: JDCatalogue?) {
        // A null item binds nothing and leaves the recycled view as it was.
        item ?: return
        // With hideMiddle true all three title views are gone; with false they are shown.
        holder.setGone(R.id.course_title_view3, !hideMiddle)
            .setGone(R.id.course_title_line_view, !hideMiddle)
            .setGone(R.id.layoutTitleView, !hideMiddle)
            .setText(R.id.course_title_view3, item.title)
        val layout = holder.getView<View>(R.id.layoutTitleView)
        val title = holder.getView<TextView>(R.id.course_title_view3)
        if (hasPurchase()) {
            layout.skin {
                background(R.attr.jd_skin_course_catalogue_second_bg)
            }
            title.skin {
                textColor(R.attr.jd_skin_course_second_text)
            }
        } else {
            layout.skin {
                background(R.attr.jd_skin_course_catalogue_second_bg)
            }
            title.skin {
                textColor(R.attr.jd_skin_course_second_text)
            }
        }
        val recyclerView = holder.getView<RecyclerView>(R.id.course_list_view3)
        // The nested adapter is created once per RecyclerView and reused on rebind; the listener
        // is copied only at creation, so a later assignment to chapterRecordListener does not
        // reach rows already bound.
        var adapter = recyclerView.adapter as JDCatalogueLevel1Adapter?
        if (adapter == null) {
            adapter = JDCatalogueLevel1Adapter(context)
            adapter.chapterRecordListener = chapterRecordListener
            adapter.bindToRecyclerView(recyclerView)
        }
        // Replaced on every bind, so a recycled view shows this item's children and not the
        // previous item's.
        adapter.setNewData(item.children)
    }

    /**
     * Setting it redraws every row.
     */
    var hideTitleLine: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }


}
