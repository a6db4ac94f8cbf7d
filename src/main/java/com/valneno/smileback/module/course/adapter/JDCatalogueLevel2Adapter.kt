/*
 * Binds each catalogue entry to a row with its title and a nested list, whose children are drawn
 * by a JDCatalogueLevel1Adapter kept inside that row's RecyclerView. The owner sets hideTitleLine
 * and chapterRecordListener, and changing hideTitleLine rebinds every row.
 */
package com.valneno.smileback.module.course.adapter

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.module.course.fragment.ChapterRecordListener
import com.valneno.smileback.module.course.model.JDCatalogue

class JDCatalogueLevel2Adapter(private val context: Context) : BaseQuickAdapter<JDCatalogue, BaseViewHolder>(R.layout.jd_course_item_catalogue_level2) {

    var hideTitleLine = false
        set(value) {
            field = value; notifyDataSetChanged()
        }

    /**
     * Set this before rows are bound, because it is handed to a row's nested adapter only when
     * that adapter is first created.
     */
    var chapterRecordListener: ChapterRecordListener? = null

    override fun convert(helper: BaseViewHolder, item: JDCatalogue?) {
        if (item == null) return
        helper.setGone(R.id.course_title_line_view, !hideTitleLine)
        helper.setText(R.id.course_title_view, item.title)
        helper.setVisible(R.id.course_line_view, helper.adapterPosition != 0)

        val recyclerView = helper.getView<RecyclerView>(R.id.course_recycler_view)

        // A recycled row already carries its nested adapter, so that adapter is reused and only
        // its data is swapped, rather than a new adapter being built on every bind.
        var adapter = recyclerView.adapter as JDCatalogueLevel1Adapter?
        if (adapter == null) {
            adapter = JDCatalogueLevel1Adapter(context)
            adapter.chapterRecordListener = chapterRecordListener
            adapter.bindToRecyclerView(recyclerView)
        }
        adapter.setNewData(item.children)
    }
}
