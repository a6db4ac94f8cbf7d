/*
 * Renders three payment channels as selectable rows styled by three shared flags. Setting expand,
 * enable or select redraws every row through notifyDataSetChanged. convert reads those flags to
 * pick the icon, text colour, border and check mark. A row click writes select, which then calls
 * the listener passed in by the owner.
 */
package com.valneno.smileback.module.pay.pay

import android.graphics.Color
import android.view.View
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.module.pay.pay.model.JDPayChannel
import com.qmuiteam.qmui.layout.QMUIConstraintLayout

class JDPayChannelAdapter(private val listener: () -> Unit) : BaseQuickAdapter<JDPayChannel, BaseViewHolder>(R.layout.jd_pay_item_pay_channel) {

    var expand = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var enable = true
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Holds the adapter position of the chosen channel; -1 matches no row, so no check mark shows.
     */
    var select = -1
        set(value) {
            // Setting the same position again returns early, so the listener fires only on a real
            // change.
            if (field == value) return
            field = value
            notifyDataSetChanged()
            listener.invoke()
        }

    init {
        // Order matters: select stores positions 0 wx, 1 alipay, 2 upacp, so the collapsed two-row
        // list hides upacp.
        setNewData(ArrayList<JDPayChannel>().apply {
            add(JDPayChannel("wx", R.drawable.jd_pay_channel_wechat_normal, R.drawable.jd_pay_channel_wechat_disabled, R.string.jd_pay_channel_wechat))
            add(JDPayChannel("alipay", R.drawable.jd_pay_channel_alipay_normal, R.drawable.jd_pay_channel_alipay_disabled, R.string.jd_pay_channel_alipay))
            add(JDPayChannel("upacp", R.drawable.jd_pay_channel_union_normal, R.drawable.jd_pay_channel_union_disabled, R.string.jd_pay_channel_union))
        })
    }

    // When collapsed, only the first two channels are shown
    override fun getItemCount(): Int {
        return if (expand) super.getItemCount() else 2
    }

    override fun convert(helper: BaseViewHolder, item: JDPayChannel) {
        helper.setText(R.id.pay_text_view, item.textId)
        val checkView = helper.getView<View>(R.id.pay_check_view)
        // The check mark and the accent border both come from comparing this row's position with
        // select.
        checkView.visibility = if (helper.adapterPosition == select) View.VISIBLE else View.GONE
        val itemView = helper.itemView as QMUIConstraintLayout
        if (enable) {
            helper.setImageResource(R.id.pay_image_view, item.iconNormal)
            helper.setTextColor(R.id.pay_text_view, ColorUtils.getColor(R.color.qs_text))
            if (helper.adapterPosition == select) {
                itemView.setBorderColor(ColorUtils.getColor(R.color.colorAccent))
            } else {
                itemView.setBorderColor(ColorUtils.getColor(R.color.qs_main))
            }
        } else {
            helper.setImageResource(R.id.pay_image_view, item.iconDisabled)
            helper.setTextColor(R.id.pay_text_view, ColorUtils.getColor(R.color.qs_main))
            itemView.setBorderColor(Color.parseColor("#DCDEE3"))
        }
        // Clicks are ignored while disabled, so select keeps its value and the listener is not
        // called.
        helper.itemView.setOnClickListener {
            if (enable) {
                select = helper.adapterPosition
            }
        }
    }

}
