/*
 * Binds each course category row. The text and marker are first reset to unselected styling, then
 * the row is restyled depending on whether BaseSelectedAdapter reports it as selected. Row 0 has
 * two extra images whose drawables switch between selected and unselected variants. Selected rows
 * other than row 0 take colors that depend on the dark or light skin. Binding the selected row
 * also records a category click through JDCourseListTrackUtils, and trackedPosition and
 * trackedName stop the same row from being recorded twice.
 */
package com.valneno.smileback.course.list.adapter

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Dimension
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.course.list.JDCourseListActivity
import com.valneno.smileback.course.list.JDCourseListTrackUtils
import com.valneno.smileback.course.list.model.JDCourseCategory
import com.open.qskit.skin.QSSkinManager
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.layout.QMUILinearLayout

class JDCourseCategoryAdapter(val index: String) :
    BaseSelectedAdapter<JDCourseCategory, BaseViewHolder>(R.layout.jd_course_item_list_category) {

    /**
     * -1 matches no adapter position, so the first selected bind always records a click.
     */
    private var trackedPosition = -1
    private var trackedName: String? = null

    override fun convert(helper: BaseViewHolder, item: JDCourseCategory?) {
        // A null item returns early and leaves the recycled row showing whatever it showed before.
        if (item == null) return
        // Resetting the color and typeface first keeps a recycled row from carrying over selected
        // styling. The branches below then override this where needed.
        helper.setText(R.id.textCategoryName, item.category_name)
            .setTextColor(
                R.id.textCategoryName,
                mContext.resources.getColor(R.color.course_list_no_select)
            )
            .setTypeface(R.id.textCategoryName, Typeface.defaultFromStyle(Typeface.NORMAL))

        helper.getView<View>(R.id.viewCategoryLeft).visibility = View.INVISIBLE

        // The two decoration images get opposite gone settings for row 0 and for the other rows.
        // Only row 0 later loads drawables into them.
        if (helper.adapterPosition == 0) {
            helper.setGone(R.id.imgCategoryOneLeft, true)
                .setGone(R.id.imgCategoryOneRight, true)

        } else {
            helper.setGone(R.id.imgCategoryOneLeft, false)
                .setGone(R.id.imgCategoryOneRight, false)
        }

        val categoryName = helper.getView<TextView>(R.id.textCategoryName)

        if (isSelected(item)) {
            helper.getView<View>(R.id.layoutCategoryItem)
                .skin { background(R.attr.jd_skin_course_category_select_bg) }
            // Selected text is 14sp and unselected text is 13sp, so the size is set on every bind.
            categoryName.setTextSize(Dimension.SP, 14f)
            helper.setGone(R.id.viewCategoryLeft, true)
                .setTypeface(R.id.textCategoryName, Typeface.defaultFromStyle(Typeface.BOLD))

            // Selected row 0 uses one fixed color for its text and marker, whatever the skin is.
            if (helper.adapterPosition == 0) {
                helper.setTextColor(
                    R.id.textCategoryName,
                    mContext.resources.getColor(R.color.course_list_select_first)
                )
                    .setBackgroundColor(
                        R.id.viewCategoryLeft,
                        mContext.resources.getColor(R.color.course_list_select_first)
                    )

                Glide.with(mContext).load(R.drawable.jd_course_list_category_select)
                    .into(helper.getView<ImageView>(R.id.imgCategoryOneLeft))
                Glide.with(mContext).load(R.drawable.jd_course_list_category_select)
                    .into(helper.getView<ImageView>(R.id.imgCategoryOneRight))

            } else {
                // The dark or light color is chosen from QSSkinManager at bind time, so a skin
                // change only shows up after the rows are bound again.
                val textView = helper.getView<TextView>(R.id.textCategoryName)
                val viewCategoryLeft = helper.getView<QMUILinearLayout>(R.id.viewCategoryLeft)
                textView.setTextColor(
                    if (QSSkinManager.isDarkSkin())
                        mContext.resources.getColor(R.color.course_list_select_dark)
                    else
                        mContext.resources.getColor(R.color.course_list_select_light)
                )
                // This takes a color resource id as the background, matching the text color picked
                // above.
                viewCategoryLeft.setBackgroundResource(
                    if (QSSkinManager.isDarkSkin())
                        R.color.course_list_select_dark
                    else
                        R.color.course_list_select_light
                )
            }
            // The click is recorded only when the selected row differs from the one last recorded,
            // so rebinding the same selected row does not record it again. The cast requires the
            // adapter to be shown inside JDCourseListActivity. The rank is 1-based, so position 0
            // is sent as 1.
            if (trackedPosition != helper.adapterPosition || trackedName != item.category_name) {
                trackedPosition = helper.adapterPosition
                trackedName = item.category_name
                JDCourseListTrackUtils.categoryButtonClick(
                    helper.itemView.context as JDCourseListActivity,
                    helper.adapterPosition + 1,
                    item.category_name ?: ""
                )
            }
        } else {
            // An unselected row 0 keeps the text color and typeface reset at the top and only
            // swaps its images to the unselected drawables.
            categoryName.setTextSize(Dimension.SP, 13f)

            if (helper.adapterPosition == 0) {
                Glide.with(mContext).load(R.drawable.jd_course_list_category_unselect)
                    .into(helper.getView<ImageView>(R.id.imgCategoryOneLeft))
                Glide.with(mContext).load(R.drawable.jd_course_list_category_unselect)
                    .into(helper.getView<ImageView>(R.id.imgCategoryOneRight))
            } else {
                helper.setTextColor(
                    R.id.textCategoryName,
                    mContext.resources.getColor(R.color.course_list_no_select)
                )
                    .setTypeface(
                        R.id.textCategoryName,
                        Typeface.defaultFromStyle(Typeface.NORMAL)
                    )
                helper.getView<View>(R.id.viewCategoryLeft).visibility = View.INVISIBLE
            }
            // The background goes back to the left-column skin attribute, so a recycled row that
            // was selected loses the selected background.
            helper.getView<View>(R.id.layoutCategoryItem)
                .skin { background(R.attr.jd_skin_course_bg_left) }
        }
    }
}
