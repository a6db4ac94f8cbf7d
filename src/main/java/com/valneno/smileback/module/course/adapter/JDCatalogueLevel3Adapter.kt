/*
 * Shows top-level catalogue entries as collapsible sections, each holding a
 * JDCatalogueLevel2Adapter list of its children. Expanded state lives in foldCache, keyed by
 * adapter position. setNewData resets it so that only the first section starts expanded. Tapping a
 * section's fold area flips its flag and rebinds just that row.
 */
package com.valneno.smileback.module.course.adapter

import android.content.Context
import android.util.SparseBooleanArray
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.module.course.model.JDCatalogue

class JDCatalogueLevel3Adapter(private val context: Context) : BaseQuickAdapter<JDCatalogue, BaseViewHolder>(R.layout.jd_course_item_catalogue_level3) {

    private val paddingOpen = SizeUtils.dp2px(8f)
    private val paddingClose = SizeUtils.dp2px(24f)
    /**
     * true means expanded; a position that was never put reads as false, which means collapsed.
     */
    private val foldCache = SparseBooleanArray(1)

    override fun setNewData(data: MutableList<JDCatalogue>?) {
        // Positions from the previous list mean nothing for new data, so the old states are
        // dropped before the list is replaced.
        foldCache.clear()
        foldCache.put(0, true)
        super.setNewData(data)
    }

    override fun convert(helper: BaseViewHolder, item: JDCatalogue?) {
        if (item == null) return

        val position = helper.adapterPosition

        helper.setText(R.id.course_title_view, item.title)
        // Expanded rows get 8dp bottom padding and an unrotated arrow. Collapsed rows get 24dp and
        // an arrow turned 180 degrees, and their nested list is hidden without being rebound.
        if (foldCache[position]) {
            helper.itemView.setPadding(0, 0, 0, paddingOpen)
            helper.getView<View>(R.id.course_fold_view).rotation = 0f
            helper.setGone(R.id.course_recycler_view, true)

            val recyclerView = helper.getView<RecyclerView>(R.id.course_recycler_view)
            var adapter = recyclerView.adapter as JDCatalogueLevel2Adapter?
            if (adapter == null) {
                adapter = JDCatalogueLevel2Adapter(context)
                adapter.hideTitleLine = true
                adapter.bindToRecyclerView(recyclerView)
            }
            adapter.setNewData(item.children)
        } else {
            helper.itemView.setPadding(0, 0, 0, paddingClose)
            helper.getView<View>(R.id.course_fold_view).rotation = 180f
            helper.setGone(R.id.course_recycler_view, false)
        }

        helper.getView<View>(R.id.course_fold_layout).setOnClickListener {
            // position is captured when the row is bound, and notifyItemChanged runs convert again
            // for this row with the flipped state.
            foldCache.put(position, !foldCache[position])
            notifyItemChanged(position)
        }

    }
}
