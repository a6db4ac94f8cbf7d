/*
 * Binds the top level of the course catalogue as foldable rows; an open row builds a
 * JDCatalogueLevel2Adapter for its children, which in turn nests JDCatalogueLevel1Adapter.
 * setNewData works out which rows start open from the host activity's purchase state and last
 * chapter id, and stores the result in foldCache by row position. convert reads that state, and a
 * tap on the fold layout toggles it and rebinds the row. Initial fold states are therefore set
 * only when data goes through setNewData, and the context must be a JDCourseDetailActivity.
 */
package com.valneno.smileback.course.detail.adapter

import android.content.Context
import android.util.SparseBooleanArray
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.course.detail.JDCourseDetailActivity
import com.valneno.smileback.course.detail.fragment.ChapterRecordListener
import com.valneno.smileback.course.detail.model.JDCatalogue
import com.open.qskit.skin.QSSkinManager
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

internal class JDCatalogueLevel3Adapter(
    private val context: Context
) :
    BaseQuickAdapter<JDCatalogue, BaseViewHolder>(R.layout.jd_course_item_catalogue_level3) {
    var chapterRecordListener: ChapterRecordListener? = null
    private var isHideMiddle = false

    private fun hasPurchase(): Boolean {
        return (context as JDCourseDetailActivity).hasPurchase()
    }

    private fun getLastId(): String? {
        return (context as JDCourseDetailActivity).getLastId()
    }

    private val paddingOpen = SizeUtils.dp2px(8.toFloat())
    private val paddingClose = SizeUtils.dp2px(24.toFloat())
    /**
     * Open state by row position; a position that was never put reads as false, meaning closed.
     */
    var foldCache = SparseBooleanArray(1)

    override fun setNewData(data: MutableList<JDCatalogue>?) {
        // Cleared first so open states from an earlier list do not carry over to the same
        // positions in the new one.
        foldCache.clear()
        // A null list throws here.
        val jdCatalogue = data!!.size
        for (i in 0 until jdCatalogue) {
            // Example: when purchased, and last id "c7" appears among the grandchildren of row 2,
            // only row 2 opens; when not purchased, every row opens.
            if (hasPurchase() == true) {
                val children11 = data[i].children

                if (children11 != null) {
                    for (catalogue in children11) {
                        val children = catalogue.children
                        if (children != null) {
                            for (catalogue1 in children) {
                                if (catalogue1.chapter_id == getLastId()) {
                                    foldCache.put(i, true)
                                }
                            }
                        }
                    }
                }
                // With no last chapter, row 0 opens instead; this runs on every pass but only sets
                // the same key again.
                if (getLastId().isNullOrEmpty()) {
                    foldCache.put(0, true)
                }
            } else {
                foldCache.put(i, true)
            }
        }

        super.setNewData(data)
    }

    override fun convert(holder: BaseViewHolder, item: JDCatalogue?) {
        item ?: return
        // Read at bind time and captured by the click listener, so a tap toggles the position this
        // view held when it was last bound.
        val position = holder.adapterPosition
        holder.setText(R.id.course_title_view1, item.title)
            .setGone(R.id.courseImgFree, false)
            .setGone(R.id.course_title_line_view, true)

        // Only the first row can show the free badge. It shows when any grandchild is a trial
        // chapter. A child with null children is skipped.
        if (position == 0) {
            val children11 = item.children
            if (children11 != null) {
                for (element in children11) {
                    val children = element.children
                    for (catalogue in children.orEmpty()) {
                        if (catalogue.trial_chapter) {
                            holder.setGone(R.id.courseImgFree, true)
                                .setGone(R.id.course_title_line_view, false)
                        }
                    }
                }
            }
        } else {
            holder.setGone(R.id.courseImgFree, false)
                .setGone(R.id.course_title_line_view, true)
        }
        // An open row shows the up arrow for the current skin and a visible child list.
        if (foldCache[position]) {
            holder.setGone(R.id.course_line_view, false)
            if (QSSkinManager.isDarkSkin()) {
                Glide.with(mContext).load(R.drawable.jd_course_arrow_up_dark)
                    .into(holder.getView<ImageView>(R.id.course_fold_view))
            } else {
                Glide.with(mContext).load(R.drawable.jd_course_arrow_up_light)
                    .into(holder.getView<ImageView>(R.id.course_fold_view))
            }

            holder.setGone(R.id.course_list_view2, true)

            val recyclerView2 = holder.getView<RecyclerView>(R.id.course_list_view2)
            val adapter = recyclerView2.adapter as JDCatalogueLevel2Adapter?
            isHideMiddle = (item.children?.size ?: 0) < 2
            // A new adapter is created and bound on every open bind and replaces whatever the
            // RecyclerView held, so the listener and hideMiddle always match the current item.
            val levelAdapter = JDCatalogueLevel2Adapter(context, isHideMiddle)
            levelAdapter.chapterRecordListener = chapterRecordListener
            levelAdapter.hideTitleLine = true
            levelAdapter.bindToRecyclerView(recyclerView2)
            levelAdapter.setNewData(item.children)
        } else {
            holder.setGone(R.id.course_line_view, false)
            if (QSSkinManager.isDarkSkin()) {
                Glide.with(mContext).load(R.drawable.jd_course_arrow_down_dark)
                    .into(holder.getView<ImageView>(R.id.course_fold_view))
            } else {
                Glide.with(mContext).load(R.drawable.jd_course_arrow_down_light)
                    .into(holder.getView<ImageView>(R.id.course_fold_view))
            }
            // A closed row shows the down arrow and keeps the child list gone.
            holder.setGone(R.id.course_list_view2, false)
        }
        holder.getView<View>(R.id.course_fold_layout).setOnClickListener { view ->
            foldCache.put(position, !foldCache[position])
            notifyItemChanged(position)
            SensorsDataAutoTrackHelper.trackViewOnClick(
                view
            )
        }
    }
}
