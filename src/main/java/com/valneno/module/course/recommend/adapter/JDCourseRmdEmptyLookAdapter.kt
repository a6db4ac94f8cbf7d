/*
 * Binds each look row by setting its tag title and filling a nested RecyclerView with a new
 * JDCourseRmdEmptyLookItemAdapter built from the row's type and courses. The adapter field keeps
 * only the inner adapter of the row bound last, so refreshItem acts on that row.
 */
package com.valneno.module.course.recommend.adapter

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.course.recommend.model.JDCourseRmdLookBean
import com.valneno.smileback.R

/**
 * Each item shows a tag title and a nested list of its courses.
 * */
class JDCourseRmdEmptyLookAdapter :
    BaseQuickAdapter<JDCourseRmdLookBean, BaseViewHolder>(R.layout.jd_course_rmd_empty_title_type_item) {

    /**
     * Calling refreshItem before any row is bound throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: JDCourseRmdEmptyLookItemAdapter

    override fun convert(helper: BaseViewHolder, item: JDCourseRmdLookBean?) {
        if (item == null) return
        // With change animations off, notifyItemChanged on the nested list redraws the item
        // without a cross-fade.
        helper.itemView.apply {
            findViewById<AppCompatTextView>(R.id.textRmdTypeTitle).text = item.tag_name
            (findViewById<RecyclerView>(R.id.rvRmdLookItem).itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
                false
            adapter = JDCourseRmdEmptyLookItemAdapter(item.type)
            adapter.bindToRecyclerView(findViewById(R.id.rvRmdLookItem))
            adapter.setNewData(item.courses)
        }
    }

    /**
     * The index is a position inside the last-bound row's course list.
     */
    fun refreshItem(index: Int) = adapter.notifyItemChanged(index)
}
