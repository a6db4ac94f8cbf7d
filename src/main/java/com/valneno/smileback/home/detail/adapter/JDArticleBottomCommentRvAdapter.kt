/*
 * Binds a list of comment entities, passed in through the constructor, to rows of one item layout
 * through BaseQuickAdapter. Each row shows the member tag, the avatar with a placeholder, the user
 * name and the comment text. A reply is prefixed with the source user's name in a fixed colour.
 */
package com.valneno.smileback.home.detail.adapter

import android.text.SpannableStringBuilder
import android.view.View

import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.member.center.view.JDMemberTagView
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdHomeItemArticleDetailBottomShowCommentBinding
import com.valneno.smileback.home.detail.model.JDCommentEntity
import com.open.qskit.extension.findBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.utils.QSSpannableStringUtil

class JDArticleBottomCommentRvAdapter(data: MutableList<JDCommentEntity>, private val memberHelper: JDMemberTagView.JDMemberTagHelper) :
    BaseQuickAdapter<JDCommentEntity, BaseViewHolder>(R.layout.jd_home_item_article_detail_bottom_show_comment, data) {

    override fun convert(helper: BaseViewHolder, item: JDCommentEntity?) {
        // A null item leaves the recycled row showing whatever it was last bound to.
        if (item == null) return
        val binding = findBinding(JdHomeItemArticleDetailBottomShowCommentBinding::class.java, helper.itemView)
        binding.run {
            memberTagView.setMemberStatus(memberHelper, item.userId)
            // The divider is hidden only on the last row. With 3 items, positions 0 and 1 show it
            // and position 2 does not. INVISIBLE keeps the row height unchanged.
            bottomDivider.visibility = if (helper.getAdapterPosition() != data.size - 1) View.VISIBLE else View.INVISIBLE
            ivUserIcon.loadImage(item.userAvatar, placeholder = R.drawable.jd_home_column_avatar_placeholder)
            tvUserName.setText(item.userName)
            tvCommentContent.setText(
                if (item.sourceUserName.isNullOrBlank())
                    item.contents
                else
                    SpannableStringBuilder()
                        .append("回复")
                        .append(QSSpannableStringUtil.foregroundColorString(0xFFB8B8B8, item.sourceUserName))
                        .append("：").append(item.contents)
            )
        }
    }
}
