/*
 * Binds comment entities to rows that carry like controls. The constructor takes no list, so rows
 * come from data set on the adapter later. Taps on the like icon and on the comment layout are
 * registered as child clicks, so the owner tells them apart by view id.
 */
package com.valneno.smileback.home.detail.adapter

import android.text.SpannableStringBuilder
import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.member.center.view.JDMemberTagView
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdHomeItemMediaCommentBinding
import com.valneno.smileback.home.detail.model.JDCommentEntity
import com.open.qskit.extension.findBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.utils.QSSpannableStringUtil

class JDCommentAdapter(private val memberHelper: JDMemberTagView.JDMemberTagHelper) :
    BaseQuickAdapter<JDCommentEntity, BaseViewHolder>(R.layout.jd_home_item_media_comment) {
    override fun convert(helper: BaseViewHolder, item: JDCommentEntity?) {
        if (item == null) return
        helper.run {
            val binding = findBinding(JdHomeItemMediaCommentBinding::class.java, itemView)

            binding.run {
                memberTagView.setMemberStatus(memberHelper, item.userId)
                // The divider shows on every row except the last, judged against the adapter's
                // current data size.
                bottomDivider.visibility = if (getAdapterPosition() != getData().size - 1) View.VISIBLE else View.INVISIBLE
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
                (item.likeCount ?: 0).run {
                    tvLikeCount.text = if (this <= 0) "" else if (this <= 99) "$this" else "99+"
                }
                // Registering these ids sends taps on the like icon and on the whole comment
                // layout to the adapter's child-click listener.
                helper.addOnClickListener(R.id.ivLickStatus)
                helper.addOnClickListener(R.id.jd_home_comment_layout)
                // The icon appears selected whenever the entity has a non-empty myLikeId.
                helper.getView<AppCompatImageView>(R.id.ivLickStatus).isSelected = !item.myLikeId.isNullOrEmpty()
            }
        }
    }
}
