/*
 * Binds user entries to manager cards. Each card's avatar is loaded from the image URL resolved by
 * JDNetwork, and its tag icon is chosen by adapter position. Name styling depends on the enable
 * flag: disabled users show a fixed placeholder label in gray with a faded tag and ignore taps.
 * Taps on enabled users route to the entry's link and then report the adapter position to
 * onItemClick.
 */
package com.valneno.module.consult.intake.mine.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.module.consult.intake.mine.bean.JDIntakeCenterMineData
import com.valneno.smileback.R
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.open.qskit.extension.setImageURL
import com.open.qskit.router.QSRouters

class JDIntakeCenterMineUserAdapter : BaseQuickAdapter<JDIntakeCenterMineData.User, BaseViewHolder>(R.layout.consult_item_intake_mine_manager) {

    /**
     * Set by the owner. It receives the adapter position read when the tap happens, and only after
     * an enabled item has navigated.
     */
    var onItemClick: ((Int) -> Unit)? = null
    private val padding = dp2px(15)

    override fun convert(helper: BaseViewHolder, item: JDIntakeCenterMineData.User?) {
        item?.let { info ->
            val consultantAvatarImageView = helper.getView<ImageView>(R.id.ivConsultantAvatar)
            consultantAvatarImageView.setImageURL(JDNetwork.getImageURL(info.image),
                    placeholder = R.drawable.consult_intake_mine_avatar_gray)
            // The icon depends only on position: 0 and 1 each get their own drawable, and every
            // later position (2, 3, ...) shares the third.
            helper.adapterPosition.let { position ->

                when (position) {
                    0 -> {
                        helper.getView<ImageView>(R.id.tag_image_view).setImageResource(R.drawable.consult_intake_cm_logo)
                    }
                    1 -> {
                        helper.getView<ImageView>(R.id.tag_image_view).setImageResource(R.drawable.consult_intake_logo_consultant)
                    }
                    else -> {
                        helper.getView<ImageView>(R.id.tag_image_view).setImageResource(R.drawable.consult_intake_logo_adviser)
                    }
                }
                helper.getView<TextView>(R.id.ivConsultantName).also {
                    // Every bind sets the text, color and alpha, so a recycled view never keeps
                    // the previous user's styling.
                    if (info.enable) {
                        it.text = info.name
                        it.setTextColor(Color.parseColor("#000000"))
                        helper.getView<ImageView>(R.id.tag_image_view).alpha = 1f
                    } else {
                        it.text = "待确认"
                        it.setTextColor(Color.parseColor("#A9A9A9"))
                        helper.getView<ImageView>(R.id.tag_image_view).alpha = 0.4f
                    }
                }


            }
            helper.itemView.onClick {
                // A disabled user's card neither navigates nor fires the callback.
                if(!info.enable){
                    return@onClick
                }
                QSRouters.build(it.context).navigation(info.link)
                onItemClick?.invoke(helper.adapterPosition)
            }
        }
    }

}
