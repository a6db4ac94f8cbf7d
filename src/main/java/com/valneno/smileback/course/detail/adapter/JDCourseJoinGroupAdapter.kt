/*
 * Shows only the avatar of each participant in a course group. A null avatar gets the fixed
 * no-user drawable. Otherwise the image URL is built by JDNetwork.getImageURL and shown with a
 * loading placeholder. A join_type of 0 shows the type badge and any other value hides it. Both
 * branches are always set, because rows are recycled.
 */
package com.valneno.smileback.course.detail.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.course.detail.model.JDGroupOnUser
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.loadImage
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

/**
 * 课程参加分组列表,只显示头像
 */

class JDCourseJoinGroupAdapter :
    BaseQuickAdapter<JDGroupOnUser, BaseViewHolder>(R.layout.jd_course_join_group_item) {

    override fun convert(helper: BaseViewHolder, item: JDGroupOnUser?) {
        if (item == null) {
            return
        }
        if (item.avatar == null) {
            helper.itemView.findViewById<QMUIRadiusImageView>(R.id.imgGroupIcon)
                .setImageResource(R.drawable.jd_course_icon_non_user)
        } else {
            helper.itemView.findViewById<QMUIRadiusImageView>(R.id.imgGroupIcon).loadImage(
                JDNetwork.getImageURL(item.avatar), placeholder = R.drawable.common_avatar_loading
            )
        }
        if (item.join_type == 0) {
            helper.itemView.findViewById<AppCompatImageView>(R.id.imgGroupType).visibility =
                View.VISIBLE
        } else {
            helper.itemView.findViewById<AppCompatImageView>(R.id.imgGroupType).visibility =
                View.GONE
        }
    }
}
