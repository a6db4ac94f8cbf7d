/*
 * Shows three fixed payment channels as single-choice rows, each with an icon, a label and a radio
 * image. Tapping an enabled row writes its position to select, whose setter redraws every row and
 * then calls listener. Setting enable redraws all rows: when false they show disabled icons and a
 * disabled check image, and taps leave select unchanged.
 */
package com.valneno.module.course.pay.adapter

import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible

import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.course.pay.pay.model.JDPayChannel
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class JDPayChannelAdapter(private val listener: () -> Unit) :
    BaseQuickAdapter<JDPayChannel, BaseViewHolder>(R.layout.jd_pay_item_pay_channel) {

    /**
     * The order of these entries fixes what select means: position 0 is wx, 1 is alipay and 2 is
     * upacp.
     */
    init {
        val channels = mutableListOf<JDPayChannel>()
        channels.add(JDPayChannel("wx", R.drawable.jd_course_pay_icon_pay_wechat, R.drawable.jd_course_pay_icon_pay_wechat, R.string.jd_pay_channel_wechat))
        channels.add(JDPayChannel("alipay", R.drawable.jd_course_pay_icon_pay_zhifubao, R.drawable.jd_course_pay_icon_pay_zhifubao, R.string.jd_pay_channel_alipay))
        channels.add(JDPayChannel("upacp", R.drawable.jd_course_pay_icon_pay_yinlian, R.drawable.jd_course_pay_icon_pay_yinlian, R.string.jd_pay_channel_union))
        setNewData(channels)
    }


    /**
     * Position of the chosen row, -1 when none. Assigning the value it already holds neither
     * redraws nor calls listener.
     */
    var select = -1
        set(value) {
            if (field != value) {
                field = value

                notifyDataSetChanged()

                listener()
            }
        }

    var enable = true
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(helper: BaseViewHolder, item: JDPayChannel) {
        helper.setText(R.id.pay_text_view, item.textId)

        val imageView = helper.getView<ImageView>(R.id.pay_check_view)
        val container = helper.itemView as QMUIConstraintLayout

        if (enable) {
            helper.setImageResource(R.id.pay_image_view, item.iconNormal)

            // The radio is chosen by position at bind time, which is why the select setter redraws
            // every row, so the old row loses its check.
            if (helper.adapterPosition == select) {
                imageView.setImageResource(R.drawable.jd_course_pay_radio_selected)
            } else {
                imageView.setImageResource(R.drawable.jd_course_pay_radio_default)
            }
        } else {
            helper.setImageResource(R.id.pay_image_view, item.iconDisabled)

            imageView.setImageResource(R.drawable.jd_course_pay_check_icon_disable)
        }

        helper.itemView.setOnClickListener {
            if (enable) {
                // While enabled, tapping row 1 with select at -1 sets it to 1, which redraws all
                // rows and calls listener once.
                select = helper.adapterPosition
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        val line = helper.getView<View>(R.id.line)
        line.isVisible = helper.adapterPosition != 0
    }


}
