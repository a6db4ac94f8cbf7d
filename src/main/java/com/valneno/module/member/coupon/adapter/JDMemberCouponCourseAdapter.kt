/*
 * Binds the rows of a course picker for a coupon and lets the user choose one course. Each row
 * shows the course image, the title, the chapter count, the finished-chapter count and an optional
 * validity note. The choice is held in `selected`. Tapping any row replaces it and rebinds every
 * row, so that only the row whose course_id matches shows a checked box.
 */
package com.valneno.module.member.coupon.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.module.member.coupon.model.JDMemberCouponCourseData
import com.valneno.smileback.R
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.onClick
import com.open.qskit.extension.setImageURL

class JDMemberCouponCourseAdapter : BaseQuickAdapter<JDMemberCouponCourseData, BaseViewHolder>(R.layout.jd_member_coupon_item_course) {

    var selected: JDMemberCouponCourseData? = null

    override fun convert(helper: BaseViewHolder, item: JDMemberCouponCourseData?) {
        item ?: return
        helper.getView<ImageView>(com.valneno.module.R.id.image_view).setImageURL(
            JDNetwork.getImageURL(item.image_url)
        )
        helper.setText(com.valneno.module.R.id.title_view, item.course_title)
        helper.setText(R.id.all_count_view, "共" + item.chapter_count + "讲")
        helper.setText(R.id.finish_count_view, "已学" + item.finish_count + "讲")

        val date = item.valid_time_desc
        helper.getView<TextView>(R.id.expired_view).text = date
        // INVISIBLE rather than GONE keeps the row's layout height the same whether or not a
        // validity note exists.
        helper.getView<View>(R.id.expired_layout).visibility = if (date.isNullOrBlank()) View.INVISIBLE else View.VISIBLE
        // The match is by course_id, not by object identity, so a reloaded copy of the chosen
        // course still shows as checked.
        helper.getView<CheckBox>(R.id.check_box_view).isChecked = selected?.course_id == item.course_id
        helper.itemView.onClick {
            selected = item
            // A full refresh is needed so that the row checked before the tap is rebound and
            // unchecked.
            notifyDataSetChanged()
        }
    }
}
