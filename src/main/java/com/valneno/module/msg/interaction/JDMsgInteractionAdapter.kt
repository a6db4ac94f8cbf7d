/*
 * Binds each interaction item to a row. It fills the date, avatar, name and action, then uses the
 * type to choose which of the text view and the info block to show. The info block shows either a
 * title with an image or the contents without one. Clicking a row opens the item's linkUrl through
 * the router. Deleted items of types 1, 2 and 5 show a toast instead.
 */
package com.valneno.module.msg.interaction

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.msg.R
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.utils.QSToastUtil

class JDMsgInteractionAdapter : BaseQuickAdapter<JDMsgInteraction, BaseViewHolder>(R.layout.jd_msg_interaction_item) {

    override fun convert(helper: BaseViewHolder, item: JDMsgInteraction?) {
        // A null item leaves the row unbound.
        item ?: return

        helper.setText(R.id.jd_msg_date_view, item.timeText)

        helper.getView<ImageView>(R.id.jd_msg_photo_view).loadImage(JDNetwork.getImageURL(item.sourceUserAvatar))
        helper.setText(R.id.jd_msg_name_view, item.sourceUserName)
        helper.setText(R.id.jd_msg_extra_view, item.interactAction)

        // Type 1 puts the contents in the info block with no image. Types 2 and 5 show the
        // contents text plus the title and image. Type 3 shows only the title and image, and type
        // 4 hides both blocks.
        when (item.type) {
            1 -> {
                this.showText(helper, item, false)
                showContent(helper, item, true)
            }
            2 -> {
                this.showText(helper, item, true)
                showMedia(helper, item, true)
            }
            3 -> {
                this.showText(helper, item, false)
                showMedia(helper, item, true)
            }
            4 -> {
                this.showText(helper, item, false)
                showMedia(helper, item, false)
            }
            5 -> {
                this.showText(helper, item, true)
                showMedia(helper, item, true)
            }
        }

        helper.itemView.onClick {
            when (item.type) {
                1, 2, 5 -> {
                    // Deleted items of these types show a toast instead of opening the link
                    if (item.delFlg == 1) {
                        QSToastUtil.show(R.string.jd_msg_comment_del)
                        return@onClick
                    }
                }
                else -> {
                }
            }
            // Reached for every type except a deleted item of type 1, 2 or 5.
            QSRouters.build(it.context).navigation(item.linkUrl)
        }
    }

    private fun showText(helper: BaseViewHolder, item: JDMsgInteraction, show: Boolean) {
        val textView = helper.getView<TextView>(R.id.jd_msg_text_view)
        // Visibility is set on every bind because rows are reused across items of different types.
        textView.visibility = if (show) View.VISIBLE else View.GONE
        if (show) {
            textView.text = item.contents
        }
    }

    private fun showMedia(helper: BaseViewHolder, item: JDMsgInteraction, show: Boolean) {
        helper.getView<View>(R.id.jd_msg_info_layout).visibility = if (show) View.VISIBLE else View.GONE
        if (show) {
            helper.setText(R.id.jd_msg_info_view, item.title)
            val imageView = helper.getView<ImageView>(R.id.jd_msg_image_view)
            // Made visible again because showContent hides this image, and the same row may come
            // back for another type.
            imageView.visibility = View.VISIBLE
            imageView.loadImage(JDNetwork.getImageURL(item.headerUrl))
        }
    }

    private fun showContent(helper: BaseViewHolder, item: JDMsgInteraction, show: Boolean) {
        helper.getView<View>(R.id.jd_msg_info_layout).visibility = if (show) View.VISIBLE else View.GONE
        if (show) {
            helper.setText(R.id.jd_msg_info_view, item.contents)
            // In content mode the info block holds only the contents text, so the image is hidden.
            val imageView = helper.getView<View>(R.id.jd_msg_image_view)
            imageView.visibility = View.GONE
        }
    }
}
