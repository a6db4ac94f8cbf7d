/*
 * Renders each place option as a row showing its name, and marks the row matching selectedValue
 * with a visible choice tag and the selected skin text colour. Every other row gets a hidden tag
 * and the normal colour. Changing selectedValue shows on screen only when rows are rebound, since
 * it is read only during binding.
 */
package com.valneno.module.consult.recommend.answer.view

import android.view.View
import com.valneno.module.consult.recommend.answer.model.JDConstantAQPlaceValue
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdConsultItemRmdAnswerPlaceBinding
import com.open.qskit.extension.BaseQuickViewBindingAdapter
import com.open.qskit.extension.BaseQuickViewBindingHolder
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.util.QMUIResHelper

class JDConsultantRmdAQPlaceAdapter :
    BaseQuickViewBindingAdapter<JDConstantAQPlaceValue, JdConsultItemRmdAnswerPlaceBinding>() {

    /**
     * Rows are matched to this by value and key, not by identity; null leaves every row
     * unselected.
     */
    var selectedValue: JDConstantAQPlaceValue? = null

    override fun onBindViewHolder(
        holder: BaseQuickViewBindingHolder<JdConsultItemRmdAnswerPlaceBinding>,
        binding: JdConsultItemRmdAnswerPlaceBinding,
        item: JDConstantAQPlaceValue,
        position: Int
    ) {
        val view = holder.binding
        view.tvCityName.text = item.name
        // An item is selected only when both its value and key match the selected one
        if (null != selectedValue && selectedValue?.value == item.value) {
            if (selectedValue?.key == item.key) {
                view.ivChoiceTag.visibility = View.VISIBLE
                // The colour is applied now and also registered with the skin, so it follows later
                // skin changes.
                view.tvCityName.setTextColor(
                    QMUIResHelper.getAttrColor(context, R.attr.jd_skin_consultant_text_selected)
                )
                view.tvCityName.skin {
                    textColor(R.attr.jd_skin_consultant_text_selected)
                }
                // Returning here skips the unselected styling below.
                return
            }
        }
        // Reset on every bind because a recycled row may still carry selected styling from an
        // earlier item; INVISIBLE keeps the tag's space so the name does not shift.
        view.ivChoiceTag.visibility = View.INVISIBLE
        view.tvCityName.setTextColor(
            QMUIResHelper.getAttrColor(context, R.attr.jd_skin_consultant_text_normal)
        )
        view.tvCityName.skin {
            textColor(R.attr.jd_skin_consultant_text_normal)
        }
    }

}
