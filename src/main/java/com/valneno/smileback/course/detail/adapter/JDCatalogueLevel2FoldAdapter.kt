/*
 * Shows collapsible catalogue groups, each able to expand into a nested JDCatalogueLevel1Adapter
 * list of its children. Each row's open state lives in foldCache, keyed by adapter position.
 * setNewData seeds that state from the purchase status and last studied chapter, both read from
 * the host activity, so the context must be a JDCourseDetailActivity. convert then draws the
 * header, picks the arrow icon by skin and fold state, and fills the nested list only for open
 * rows. Tapping a header flips its entry and redraws just that row.
 */
package com.valneno.smileback.course.detail.adapter

import android.content.Context
import android.util.Log
import android.util.SparseBooleanArray
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.course.detail.JDCourseDetailActivity
import com.valneno.smileback.course.detail.fragment.ChapterRecordListener
import com.valneno.smileback.course.detail.model.JDCatalogue
import com.open.qskit.skin.QSSkinManager
import com.qmuiteam.qmui.kotlin.skin
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class JDCatalogueLevel2FoldAdapter(private val context: Context) :
    BaseQuickAdapter<JDCatalogue, BaseViewHolder>(R.layout.jd_course_item_catalogue_level2_fold) {

    var chapterRecordListener: ChapterRecordListener? = null

    // 缓存折叠状态
    var foldCache: SparseBooleanArray = SparseBooleanArray(1)

    override fun setNewData(data: MutableList<JDCatalogue>?) {
        // Cleared because keys are positions in the previous list and would open the wrong groups.
        foldCache.clear()
        data!!.forEachIndexed { index, catalogue ->
            // 已购买时展开上次学习所在的模块，无记录则展开第一项；未购买时全部展开
            if (hasPurchase()) {
                catalogue.children?.forEach {
                    Log.e("三级目录", "${it.chapter_id}-----$lastId")
                    // Opens the group that holds the last studied chapter; e.g. if lastId matches
                    // a child of the group at index 2, position 2 is put as true.
                    if (it.chapter_id == lastId) {
                        foldCache.put(index, true)
                    }
                }
                // With no last id this puts position 0 on every pass, so only the first group
                // opens.
                if (lastId.isNullOrEmpty()) foldCache.put(0, true)
            } else {
                foldCache.put(index, true)
            }
        }
        super.setNewData(data)
    }

    override fun convert(helper: BaseViewHolder, item: JDCatalogue?) {
        item ?: return
        val position = helper.adapterPosition
        helper.setText(R.id.course_title_view, item.title)
            .setGone(R.id.courseImgFree, false)
            .setGone(R.id.course_title_line_view, true)

        // Only the first row checks its children: if any child is a trial chapter, the title turns
        // red, the free badge shows and the title line hides.
        if (position == 0) {
            val children = item.children
            children?.forEachIndexed { _, jdCatalogue ->
                if (jdCatalogue.trial_chapter) {

                    helper.setTextColor(
                        R.id.course_title_view,
                        mContext.resources.getColor(R.color.course_free_red)
                    )
                        .setGone(R.id.courseImgFree, true)
                        .setGone(R.id.course_title_line_view, false)
                }
            }
        } else {
            helper.setGone(R.id.courseImgFree, false)
                .setGone(R.id.course_title_line_view, true)

            // 标题显示普通颜色
            helper.getView<View>(R.id.course_title_view).skin {
                textColor(R.attr.jd_skin_course_detail_title)
            }
        }

        if (foldCache.get(position)) {
            helper.setGone(R.id.course_line_view, false)
            if (QSSkinManager.isDarkSkin()) {
                Glide.with(mContext).load(R.drawable.jd_course_arrow_up_dark).into(helper.getView<ImageView>(R.id.course_fold_view))
            } else {
                Glide.with(mContext).load(R.drawable.jd_course_arrow_up_light).into(helper.getView<ImageView>(R.id.course_fold_view))
            }
            helper.setGone(R.id.course_list_layout2_fold, true)
            val recycleView = helper.getView<RecyclerView>(R.id.course_list_view2_fold)
            // The nested adapter is created once per RecyclerView and reused on later binds;
            // chapterRecordListener is copied only at creation, so later changes to it do not
            // reach existing nested adapters.
            val level1Adapter: JDCatalogueLevel1Adapter =
                (recycleView.adapter ?: JDCatalogueLevel1Adapter(context).apply {
                    this.chapterRecordListener = this@JDCatalogueLevel2FoldAdapter.chapterRecordListener
                    this.bindToRecyclerView(recycleView)
                }) as JDCatalogueLevel1Adapter
            level1Adapter.setNewData(item.children)
        } else {
            helper.setGone(R.id.course_line_view, true)
            if (QSSkinManager.isDarkSkin()) {
                Glide.with(mContext).load(R.drawable.jd_course_arrow_down_dark).into(helper.getView<ImageView>(R.id.course_fold_view))
            } else {
                Glide.with(mContext).load(R.drawable.jd_course_arrow_down_light)
                    .into(helper.getView<ImageView>(R.id.course_fold_view))
            }
            helper.setGone(R.id.course_list_layout2_fold, false)
        }

        helper.getView<View>(R.id.course_fold_layout)
            .setOnClickListener {
                // Flips the stored state for the position captured at bind time, then
                // notifyItemChanged reruns convert for that row only.
                foldCache.put(position, foldCache[position].not())
                notifyItemChanged(position)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }

    }

    /**
     * Read from the activity on each access, so the value reflects the activity's current state at
     * every setNewData call.
     */
    private val lastId: String?
        get() = (context as JDCourseDetailActivity).getLastId()

    private fun hasPurchase(): Boolean {
        return (context as JDCourseDetailActivity).hasPurchase()
    }
}
