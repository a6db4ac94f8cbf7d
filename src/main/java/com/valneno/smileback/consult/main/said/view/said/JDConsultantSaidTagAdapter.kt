/*
 * Renders a horizontal row of tag chips and tracks which one is selected. Each bind sets the chip
 * text with a leading "#", sets edge margins by position, and applies selected or normal colours.
 * Colours are applied directly and also registered with QMUI skin, so a skin change repaints them.
 * Changing selectedIndex rebinds every row, and currentItemTagId reads the bean at that index back
 * out.
 */
package com.valneno.smileback.consult.main.said.view.said

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.consult.main.said.model.JDConsultantSaidTagBean
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIResHelper

class JDConsultantSaidTagAdapter : BaseQuickAdapter<JDConsultantSaidTagBean, BaseViewHolder>(
    R.layout.jd_consultant_item_said_tag
) {

    /**
     * Lazy, so the dp conversion first runs during a bind and reads mContext only then.
     */
    private val space8 by lazy { QMUIDisplayHelper.dp2px(mContext, 8) }
    private val space20 by lazy { QMUIDisplayHelper.dp2px(mContext, 20) }

    override fun convert(helper: BaseViewHolder, item: JDConsultantSaidTagBean?) {
        // A name already starting with "#" is shown unchanged, for example "#hot". Any other name
        // gets a "# " prefix, so "hot" becomes "# hot".
        helper.itemView.findViewById<AppCompatTextView>(R.id.tvTallyName).text =
            if (item != null && item.showName?.startsWith("#") == true) item.showName else "# ${item?.showName}"

        // Both margins are written in every case because recycled item views would otherwise keep
        // margins from an earlier position.
        val layoutParams = helper.itemView.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            // The first chip gets 20dp before it and every other chip gets 8dp. A list with a
            // single item gets 20dp on both sides.
            if (helper.layoutPosition == 0) {
                layoutParams.marginStart = space20
            } else {
                layoutParams.marginStart = space8
            }

            if (helper.layoutPosition == data.size - 1) {
                layoutParams.marginEnd = space20
            } else {
                layoutParams.marginEnd = 0
            }
        }

        // Both branches set the background and the text colour, so a recycled view never keeps the
        // selected look.
        if (item != null && helper.layoutPosition == selectedIndex) {
            helper.itemView.findViewById<QMUILinearLayout>(R.id.layoutTally).apply {
                setBackgroundColor(
                    QMUIResHelper.getAttrColor(
                        mContext, R.attr.jd_skin_consultant_filter_tally_bg_selected
                    )
                )
                // Registers the same attribute with QMUI skin so the colour follows later skin
                // switches, not just the one read above.
                skin {
                    background(R.attr.jd_skin_consultant_filter_tally_bg_selected)
                }
            }

            helper.itemView.findViewById<AppCompatTextView>(R.id.tvTallyName).apply {
                setTextColor(
                    QMUIResHelper.getAttrColor(
                        mContext, R.attr.jd_skin_consultant_filter_tally_text_selected
                    )
                )
                skin {
                    textColor(R.attr.jd_skin_consultant_filter_tally_text_selected)
                }
            }
        } else {
            helper.itemView.findViewById<QMUILinearLayout>(R.id.layoutTally).apply {
                setBackgroundColor(
                    QMUIResHelper.getAttrColor(
                        mContext, R.attr.jd_skin_consultant_filter_tally_bg_normal
                    )
                )
                skin {
                    background(R.attr.jd_skin_consultant_filter_tally_bg_normal)
                }
            }

            helper.itemView.findViewById<AppCompatTextView>(R.id.tvTallyName).apply {
                setTextColor(
                    QMUIResHelper.getAttrColor(
                        mContext, R.attr.jd_skin_consultant_filter_tally_text_normal
                    )
                )
                skin {
                    textColor(R.attr.jd_skin_consultant_filter_tally_text_normal)
                }
            }
        }
    }

    var selectedIndex: Int = 0
        set(value) {
            field = value
            // Rebinds all rows so both the old and the new selection repaint.
            notifyDataSetChanged()
        }

    val currentItemTagId: JDConsultantSaidTagBean?
        get() = if (selectedIndex > 0 && selectedIndex < data.size) {
            data[selectedIndex]
        } else {
            null
        }

}
