/*
 * Renders top-level course sections that expand or collapse to show their groups, with each group
 * list driven by a new JDCourseBulkLevel2Adapter. Fold state lives in foldCache, keyed by adapter
 * position: setNewData opens every section, and a tap on the fold bar flips the flag and rebinds
 * that row so convert redraws the arrow and the list.
 */
package com.valneno.module.course.download.adapter

import android.content.Context
import android.util.SparseBooleanArray
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.course.download.model.JDCourseBulkCatalogue
import com.valneno.module.course.download.model.JDCourseBulkSelectListener
import com.valneno.smileback.R
import com.open.qskit.skin.QSSkinManager

class JDCourseBulkLevel3Adapter(private val context: Context) : BaseQuickAdapter<JDCourseBulkCatalogue, BaseViewHolder>(R.layout.jd_course_item_catalogue_level3) {

    /**
     * Holds only the child adapter built by the latest expanded bind.
     */
    private var adapter: JDCourseBulkLevel2Adapter? = null
    private var isHideMiddle = false
    var listener: JDCourseBulkSelectListener? = null
    var foldCache: SparseBooleanArray = SparseBooleanArray(1)//列表是否展示的缓存

    /**
     * Needs a non-null list, since the !! assertion throws on null; the cache is rebuilt so
     * positions 0 until size all start expanded.
     */
    override fun setNewData(data: MutableList<JDCourseBulkCatalogue>?) {
        foldCache.clear()
        data!!.run {
            indices.forEach { i ->
                foldCache.put(i, true)
            }
        }
        super.setNewData(data)
    }

    override fun convert(helper: BaseViewHolder, item: JDCourseBulkCatalogue?) {
        val courseCatalogueItem = item ?: return
        val adapterPosition = helper.adapterPosition
        helper.setText(R.id.course_title_view, courseCatalogueItem.catalogue?.title)
                .setGone(R.id.courseImgFree, false)

        // Positions missing from the cache read as false and render collapsed.
        if (foldCache.get(adapterPosition)) {
            if (QSSkinManager.isDarkSkin()) {
                Glide.with(mContext).load(R.drawable.jd_course_arrow_up_dark).into(helper.getView<ImageView>(R.id.course_fold_view))
            } else {
                Glide.with(mContext).load(R.drawable.jd_course_arrow_up_light).into(helper.getView<ImageView>(R.id.course_fold_view))
            }
            helper.setGone(R.id.course_list_view2, true)
            val recyclerView2 = helper.getView<RecyclerView>(R.id.course_list_view2)

            // With fewer than two groups the middle heading is hidden, e.g. a single group shows
            // its chapters directly.
            isHideMiddle = courseCatalogueItem.children!!.size < 2
            adapter = JDCourseBulkLevel2Adapter(context, isHideMiddle).apply {
                hideTitleLine = true
            }
            adapter?.listener = listener
            adapter?.bindToRecyclerView(recyclerView2)
            adapter?.setNewData(courseCatalogueItem.children)
        } else {
            // Collapsed: shows the down arrow for the current skin and hides the group list.
            if (QSSkinManager.isDarkSkin()) {
                Glide.with(mContext).load(R.drawable.jd_course_arrow_down_dark).into(helper.getView<ImageView>(R.id.course_fold_view))
            } else {
                Glide.with(mContext).load(R.drawable.jd_course_arrow_down_light).into(helper.getView<ImageView>(R.id.course_fold_view))
            }
            helper.setGone(R.id.course_list_view2, false)

        }

        //点击展开或收起列表
        helper.getView<View>(R.id.course_fold_layout).setOnClickListener {
            // The position captured during this bind is the one toggled.
            foldCache.put(adapterPosition, !foldCache.get(adapterPosition))
            notifyItemChanged(adapterPosition)
        }
    }
}
