/*
 * A single time slot chip for the filter popup. It inflates a layout holding tvSlotName, rounds
 * its corners by 2dp, shows the name of whatever value is bound to it, and swaps between the
 * selected and normal color attributes when its owner reports the selection state.
 */
package com.valneno.smileback.consult.main.find.filterPop.time

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import com.valneno.smileback.R
import com.valneno.smileback.consult.filterList.model.JDConsultFilterValue
import com.open.qskit.extension.dp2px
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.util.QMUIResHelper

class JDConsultantTimeFilterSlotView(context: Context, attributeSet: AttributeSet? = null) : QMUILinearLayout(context, attributeSet) {

    /**
     * Each assignment rewrites the label at once, and a null value leaves the label empty; the
     * lookup works because init has already inflated tvSlotName into this view.
     */
    var value : JDConsultFilterValue? = null
        set(value) {
            field = value
            findViewById<AppCompatTextView>(R.id.tvSlotName).text = value?.name
        }

    init {
        // Inflating with this as the root attaches the layout's children directly to the chip,
        // which the later findViewById calls rely on.
        LayoutInflater.from(context).inflate(R.layout.jd_consultant_item_time_slot,this)
        radius = dp2px(2)
    }

    /**
     * Colors are applied twice on purpose: setBackgroundColor and setTextColor paint the resolved
     * attribute now, while the skin blocks record the same attributes so the QMUI skin manager can
     * re-resolve them when the skin changes.
     */
    fun setSlotViewStatus(selected : Boolean) {
        if (selected) {
            setBackgroundColor(QMUIResHelper.getAttrColor(context,R.attr.jd_skin_consultant_filter_pop_item_bg_selected))
            findViewById<AppCompatTextView>(R.id.tvSlotName).setTextColor(QMUIResHelper.getAttrColor(context,R.attr.jd_skin_consultant_filter_pop_item_text_selected))
            skin {
                background(R.attr.jd_skin_consultant_filter_pop_item_bg_selected)
            }
            findViewById<AppCompatTextView>(R.id.tvSlotName).skin {
                textColor(R.attr.jd_skin_consultant_filter_pop_item_text_selected)
            }
        }else {
            setBackgroundColor(QMUIResHelper.getAttrColor(context,R.attr.jd_skin_consultant_filter_pop_item_bg_normal))
            findViewById<AppCompatTextView>(R.id.tvSlotName).setTextColor(QMUIResHelper.getAttrColor(context,R.attr.jd_skin_consultant_filter_pop_item_text_normal))
            skin {
                background(R.attr.jd_skin_consultant_filter_pop_item_bg_normal)
            }
            findViewById<AppCompatTextView>(R.id.tvSlotName).skin {
                textColor(R.attr.jd_skin_consultant_filter_pop_item_text_normal)
            }
        }
    }
}
