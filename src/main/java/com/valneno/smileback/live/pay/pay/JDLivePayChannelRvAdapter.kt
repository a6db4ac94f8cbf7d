/*
 * Lists payment channels, can collapse the list to two rows, and keeps one selected row that it
 * reports through selectListener. When enable is false, every row is drawn greyed and clicks are
 * ignored. Each setter redraws the whole list, and a row click writes its position into
 * selectPosition, which fires the callback.
 */
package com.valneno.smileback.live.pay.pay

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.ColorUtils
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.live.pay.pay.model.Payment
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.loadImage
import com.qmuiteam.qmui.layout.QMUIConstraintLayout

class JDLivePayChannelRvAdapter(private val selectListener: (Int) -> Unit) :
    BaseQuickAdapter<Payment, BaseViewHolder>(R.layout.jd_pay_item_pay_channel) {

    var expand = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var enable: Boolean = true
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Collapse applies only above two items. For example, 5 channels with expand false show 2
     * rows, while 2 channels show both through the normal count.
     */
    override fun getItemCount(): Int {
        return if (!expand && data.size > 2) {
            2
        } else {
            super.getItemCount()
        }
    }

    /**
     * -1 means nothing is selected. Setting the same value again does nothing, so the listener
     * never fires twice for one choice. It fires after the redraw, with the new position.
     */
    var selectPosition: Int = -1
        set(value) {
            if (field != value) {
                field = value
                notifyDataSetChanged()
                selectListener.invoke(field)
            }
        }

    fun getSelectItem(): Payment? {
        // Checking against data.size means a position left over after the data shrinks gives null
        // rather than an error.
        return if (selectPosition > -1 && selectPosition < data.size) {
            getItem(selectPosition)
        } else {
            null
        }
    }

    override fun convert(helper: BaseViewHolder, item: Payment?) {
        item ?: return
        helper.setText(R.id.pay_text_view, item.paymentName)
        val checkView = helper.getView<View>(R.id.pay_check_view)
        checkView.isSelected = helper.adapterPosition == selectPosition

        val itemView = helper.itemView as QMUIConstraintLayout
        // When enabled, only the selected row gets the colored icon and dark border, and other
        // rows show the grey icon. When disabled, every row shows the grey icon, muted text and a
        // light border.
        if (enable) {
            helper.setTextColor(R.id.pay_text_view, ColorUtils.getColor(R.color.qs_text))
            if (helper.adapterPosition == selectPosition) {
                itemView.setBorderColor(Color.parseColor("#171D33"))
                val imageView = helper.getView<ImageView>(R.id.pay_image_view)
                imageView.loadImage(JDNetwork.getImageURL(item.iconUrl))
            } else {
                itemView.setBorderColor(ColorUtils.getColor(R.color.qs_main))
                val imageView = helper.getView<ImageView>(R.id.pay_image_view)
                imageView.loadImage(JDNetwork.getImageURL(item.iconUrlGrey))
            }
        } else {
            val imageView = helper.getView<ImageView>(R.id.pay_image_view)
            imageView.loadImage(JDNetwork.getImageURL(item.iconUrlGrey))
            helper.setTextColor(R.id.pay_text_view, ColorUtils.getColor(R.color.qs_main))
            itemView.setBorderColor(Color.parseColor("#DCDEE3"))
        }

        // The listener is set again on every bind and reads adapterPosition at click time. The
        // enable check makes clicks do nothing while disabled.
        helper.itemView.setOnClickListener {
            if (enable) {
                selectPosition = helper.adapterPosition
            }
        }
    }
}
