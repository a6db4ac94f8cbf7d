/*
 * Binds the become-consultant section of a college list row. The whole container is hidden when
 * the item has no consultant data or an empty info_list; otherwise a title image is loaded and a
 * nested list receives the entries. Each entry's cell shows or hides its start time, chapter
 * count, separator and tag views depending on whether those strings are present. It reports
 * exposure through the fragment, and on click routes to its link and sends two tracking events.
 */
package com.valneno.smileback.course.college.adapter

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.common.track.JDTrackAdvertisingClick
import com.valneno.smileback.course.college.JDCourseCollegeFragment
import com.valneno.smileback.course.college.model.JDCourseBecomeConsultListData
import com.valneno.smileback.course.college.model.JDCourseCollegeItem
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.skin.view.QSSkinButtonView
import com.open.qskit.skin.view.QSSkinImageView
import com.open.qskit.skin.view.QSSkinLinearLayout
import com.open.qskit.tracker.track.QSTrackerClick
import com.qmuiteam.qmui.layout.QMUILinearLayout

class JDCourseBecomeConsultItemView(view: View) : BaseItemView(view) {
    companion object {
        const val TYPE = R.layout.jd_course_college_item_become_consultant
        const val LAYOUT_ID = R.layout.jd_course_college_item_become_consultant
    }

    override fun convert(context: Context, item: JDCourseCollegeItem) {
        // Base binding runs before any section-specific views are touched.
        super.convert(context, item)
        item.becomeConsultData?.let {
            // This return leaves convert entirely, so with a null or empty info_list nothing below
            // runs and the nested adapter keeps its previous data while hidden.
            if (it.info_list.isNullOrEmpty()) {
                getView<View>(R.id.becomeView).visibility = View.GONE
                return
            }
            getView<View>(R.id.becomeView).visibility = View.VISIBLE
            // The title field is passed to loadImage, so it is treated as an image source, not as
            // text.
            getView<AppCompatImageView>(R.id.titleBecomeConsultant).loadImage(it.title)

            val becomeConsultantRecyclerView = getView<RecyclerView>(R.id.rvBecomeConsultant)
            var becomeConsultantItemAdapter = becomeConsultantRecyclerView.adapter as BecomeConsultantItemAdapter?
            if (becomeConsultantItemAdapter == null) {
                becomeConsultantItemAdapter = BecomeConsultantItemAdapter(fragment)
                becomeConsultantRecyclerView.adapter = becomeConsultantItemAdapter
            }
            becomeConsultantItemAdapter.setNewData(it.info_list)
        } ?: run {
            getView<View>(R.id.becomeView).visibility = View.GONE
        }
    }

    class BecomeConsultantItemAdapter(private val fragment: JDCourseCollegeFragment) :
        BaseQuickAdapter<JDCourseBecomeConsultListData, BaseViewHolder>(R.layout.jd_course_college_view_become_consultant_item) {

        override fun convert(helper: BaseViewHolder, item: JDCourseBecomeConsultListData?) {
            item ?: return

            fragment.exposure.display(helper.itemView, "ops_2020", helper.adapterPosition, item.link_url, "course")
            val itemImgs = helper.itemView.findViewById<QSSkinImageView>(R.id.imgItemBecome)
            itemImgs.loadImage(item.image)
            // Start time controls two views together: the label and the time text.
            if (item.start_time.isNullOrEmpty()) {
                helper.itemView.findViewById<AppCompatTextView>(R.id.textStart).visibility = View.GONE
                helper.itemView.findViewById<AppCompatTextView>(R.id.textItemTime).visibility = View.GONE
            } else {
                helper.itemView.findViewById<AppCompatTextView>(R.id.textStart).visibility = View.VISIBLE
                helper.itemView.findViewById<AppCompatTextView>(R.id.textItemTime).visibility = View.VISIBLE
                helper.itemView.findViewById<AppCompatTextView>(R.id.textItemTime).text = item.start_time
            }
            if (item.chapter_num.isNullOrEmpty()) {
                helper.itemView.findViewById<AppCompatTextView>(R.id.textItemNum).visibility = View.GONE
            } else {
                helper.itemView.findViewById<AppCompatTextView>(R.id.textItemNum).visibility = View.VISIBLE
                // For chapter_num "12" the text reads 共12节.
                helper.itemView.findViewById<AppCompatTextView>(R.id.textItemNum).text = "共${item.chapter_num}节"
            }
            // The separator needs both values: with start_time set but chapter_num null or empty,
            // it is hidden.
            helper.itemView.findViewById<QMUILinearLayout>(R.id.line).visibility = if (!item.start_time.isNullOrEmpty() && !item.chapter_num.isNullOrEmpty()) View.VISIBLE else View.GONE
            // Only null falls back to the default label; an empty button_name shows an empty
            // button.
            helper.itemView.findViewById<QSSkinButtonView>(R.id.textItemBt).text = item.button_name ?: "了解详情"
            // Only the tag container views are toggled; the tag text is set only when a tag
            // exists.
            if (item.tag_name.isNullOrEmpty()) {
                helper.itemView.findViewById<AppCompatImageView>(R.id.tagLeft).visibility = View.GONE
                helper.itemView.findViewById<QSSkinLinearLayout>(R.id.layoutTag).visibility = View.GONE
            } else {
                helper.itemView.findViewById<AppCompatImageView>(R.id.tagLeft).visibility = View.VISIBLE
                helper.itemView.findViewById<QSSkinLinearLayout>(R.id.layoutTag).visibility = View.VISIBLE
                helper.itemView.findViewById<AppCompatTextView>(R.id.textItemTag).text = item.tag_name
            }
            // Navigation happens before tracking, and the position sent with the ops click is read
            // from helper.adapterPosition at click time rather than at bind time.
            helper.itemView.onClick {
                QSRouters.build(mContext).navigation(item.link_url)
                JDTrackAdvertisingClick.track(fragment) {
                    put("pit_name", "成为咨询师")
                }
                QSTrackerClick.trackAppOpsClick(it, "ops_2020", item.link_url, "course", helper.adapterPosition)
            }
        }
    }

}
