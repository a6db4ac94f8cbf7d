/*
 * Binds each evaluation to a list row: the avatar image with loading and fallback drawables, the
 * nickname, the period number, the content, the recommend level, and a member tag set from old_id
 * through the member helper passed in by the activity.
 */
package com.valneno.smileback.main.evaluate.list

import android.widget.ImageView
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.member.center.view.JDMemberTagView
import com.valneno.smileback.R
import com.open.qskit.extension.loadImage

class JDMainEvaluateAdapter(private val memberHelper: JDMemberTagView.JDMemberTagHelper) : BaseQuickAdapter<JDMainEvaluate, BaseViewHolder>(R.layout.jd_main_evaluate_list_item) {

    override fun convert(helper: BaseViewHolder, item: JDMainEvaluate?) {
        if (item == null) return
        val avatarView = helper.getView<ImageView>(R.id.course_avatar_view)
        avatarView.loadImage(item.avatar, false, 0, R.drawable.common_avatar_loading, null, R.drawable.default_avatar)
        var num = item.period_num
        if (num != null && num.isNotBlank()) {
            // A non-blank period number gets a separator prefix, so "12" becomes "| 12"; null or
            // blank values are set as they are.
            num = "| $num"
        }
        val tagView = helper.getView<JDMemberTagView>(R.id.member_tag_view)
        tagView.setMemberStatus(memberHelper, item.old_id)
        helper.setText(R.id.course_name_view, item.nickname)
        helper.setText(R.id.course_num_view, num)
        helper.setText(R.id.course_evaluate_content_view, item.content)
        helper.setText(R.id.course_tag_view, item.recommend_level)
        // course_line_view is shown for every row except the one at adapter position 0.
        helper.setVisible(R.id.course_line_view, helper.adapterPosition != 0)
    }
}
