/*
 * Renders a list of place options, each showing its name, and marks the one option that matches
 * the stored selection with a visible tag and the selected text color. Callers store the selection
 * through the setter; rows only change appearance when they are rebound.
 */
package com.valneno.smileback.consult.main.recommend.answer.view

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.consult.main.recommend.answer.model.JDConstantAQPlaceValue
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.util.QMUIResHelper

class JDConsultantRmdAQPlaceAdapter : BaseQuickAdapter<JDConstantAQPlaceValue, BaseViewHolder>(R.layout.jd_consult_item_rmd_answer_place){

    /**
     * Stays null until the setter is called; while null, every row renders as unselected.
     */
    private var selectedValue: JDConstantAQPlaceValue? = null

    override fun convert(helper: BaseViewHolder, item: JDConstantAQPlaceValue?) {
        helper.itemView.apply {
            findViewById<AppCompatTextView>(R.id.tvCityName).text = item?.name

            // A row counts as selected only when both key and value match; an item with the same
            // key but a different value renders unselected.
            if (null == selectedValue || selectedValue!!.value != item?.value || selectedValue!!.key != item?.key){
                findViewById<AppCompatImageView>(R.id.ivChoiceTag).visibility = View.INVISIBLE
                // The direct color shows at once, while the skin block records the same attribute
                // so a skin switch recolors the row.
                findViewById<AppCompatTextView>(R.id.tvCityName).setTextColor(QMUIResHelper.getAttrColor(mContext,R.attr.jd_skin_consultant_text_normal))
                findViewById<AppCompatTextView>(R.id.tvCityName).skin {
                    textColor(R.attr.jd_skin_consultant_text_normal)
                }
            }else{
                findViewById<AppCompatImageView>(R.id.ivChoiceTag).visibility = View.VISIBLE
                findViewById<AppCompatTextView>(R.id.tvCityName).setTextColor(QMUIResHelper.getAttrColor(mContext,R.attr.jd_skin_consultant_text_selected))
                findViewById<AppCompatTextView>(R.id.tvCityName).skin {
                    textColor(R.attr.jd_skin_consultant_text_selected)
                }
            }
        }
    }

    fun getSelectedValue():JDConstantAQPlaceValue?{
        return selectedValue
    }

    /**
     * Only stores the selection and does not refresh visible rows, so callers must notify the
     * adapter themselves.
     */
    fun setSelectedValue(selectedValue: JDConstantAQPlaceValue?) {
        this.selectedValue = selectedValue
    }
}
