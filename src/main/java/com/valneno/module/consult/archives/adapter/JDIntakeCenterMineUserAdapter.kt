/*
 * Binds each intake user to a list row by showing the avatar, a role logo chosen by row position,
 * and name styling that depends on whether the user is enabled. Tapping an enabled row first calls
 * the optional onItemClick listener and then routes to the user's link. The listener is read when
 * the tap happens, so it can be set at any time after the adapter is created.
 */
package com.valneno.module.consult.archives.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.consult.archives.bean.JDIntakeArchivesData
import com.valneno.smileback.R
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.skin.view.QSSkinImageView

class JDIntakeCenterMineUserAdapter : BaseQuickAdapter<JDIntakeArchivesData.User, BaseViewHolder>(R.layout.consult_item_intake_mine_manager) {

    var onItemClick: ((view: View, position: Int, data: JDIntakeArchivesData.User) -> Unit)? = null

    override fun convert(helper: BaseViewHolder, item: JDIntakeArchivesData.User?) {
        // A null item binds nothing, so the recycled view keeps whatever it showed before.
        item ?: return
        helper.getView<QSSkinImageView>(R.id.ivConsultantAvatar)?.apply {
            if (item.image.isNullOrEmpty()) {
                setSkinSrc(R.drawable.consult_intake_mine_avatar_light, R.drawable.consult_intake_mine_avatar_dark)
            } else {
                // The stored image value is passed through JDNetwork.getImageURL, and the same URL
                // is used for both skin arguments.
                JDNetwork.getImageURL(item.image).let {
                    setSkinUrl(it, it)
                }
            }
        }

        // The role logo depends on the item's position in the list
        val imageRes = when (helper.adapterPosition) {
            // For example, row 0 gets the cm logo, row 1 the consultant logo, and rows 2 and
            // beyond the adviser logo.
            0 -> R.drawable.consult_intake_cm_logo
            1 -> R.drawable.consult_intake_logo_consultant
            else -> R.drawable.consult_intake_logo_adviser
        }

        val imageView = helper.getView<ImageView>(R.id.tag_image_view)
        imageView.setImageResource(imageRes)

        val tvName = helper.getView<TextView>(R.id.ivConsultantName)
        // Both branches set the text, the colour and the logo alpha, so a recycled row never keeps
        // the previous user's state; a disabled user shows a grey placeholder name and a logo at
        // 40% alpha.
        if (item.enable) {
            tvName.text = item.name
            tvName.setTextColor(Color.parseColor("#000000"))
            imageView.alpha = 1f
        } else {
            tvName.text = "待确认"
            tvName.setTextColor(Color.parseColor("#A9A9A9"))
            imageView.alpha = 0.4f
        }

        // A new handler is attached on every bind, and adapterPosition is read at tap time rather
        // than bind time.
        helper.itemView.onClick {
            // A tap on a disabled row is ignored completely, so neither the listener nor
            // navigation runs.
            if (!item.enable) return@onClick
            onItemClick?.invoke(it, helper.adapterPosition, item)
            QSRouters.build(it.context)
                .navigation(item.link)
        }
    }
}
