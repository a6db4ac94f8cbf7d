/*
 * A single choice chip in the "more" filter popup that shows a filter value's name and switches
 * its text and background colors between selected and normal. The constructor inflates the layout
 * into the view itself. Setting value writes its name into the text view. setViewState paints the
 * chosen pair of colors at once and also binds them to the QMUI skin.
 */
package com.valneno.smileback.consult.main.find.filterPop.more

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import com.valneno.smileback.R
import com.valneno.smileback.consult.filterList.model.JDConsultFilterValue
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.util.QMUIResHelper

class JDConsultantMoreFilterRadio(context: Context) : QMUILinearLayout(context) {

    /**
     * A null value clears the shown text.
     */
    var value: JDConsultFilterValue? = null
        set(value) {
            field = value
            findViewById<AppCompatTextView>(R.id.tvChoiceName)?.text = value?.name
        }

    init {
        // Inflating into this makes tvChoiceName and layoutOut children, which the value setter
        // and setViewState look up.
        LayoutInflater.from(context).inflate(R.layout.jd_consultant_item_radio_more_filter, this)
    }

    fun setViewState(isSelected: Boolean) {
        if (isSelected) {
            // 选中的颜色
            findViewById<AppCompatTextView>(R.id.tvChoiceName).setTextColor(
                QMUIResHelper.getAttrColor(context, R.attr.jd_skin_consultant_filter_pop_item_text_selected)
            )
            findViewById<QMUILinearLayout>(R.id.layoutOut).setBackgroundColor(
                QMUIResHelper.getAttrColor(context, R.attr.jd_skin_consultant_filter_pop_item_bg_selected)
            )
            // Besides painting the color now, this registers the same attribute with the QMUI
            // skin, so the color is resolved again when the skin changes.
            findViewById<AppCompatTextView>(R.id.tvChoiceName).skin {
                textColor(R.attr.jd_skin_consultant_filter_pop_item_text_selected)
            }
            findViewById<QMUILinearLayout>(R.id.layoutOut).skin {
                background(R.attr.jd_skin_consultant_filter_pop_item_bg_selected)
            }
        } else {
            // 未选中的颜色
            findViewById<AppCompatTextView>(R.id.tvChoiceName).setTextColor(
                QMUIResHelper.getAttrColor(context, R.attr.jd_skin_consultant_filter_pop_item_text_normal)
            )
            findViewById<QMUILinearLayout>(R.id.layoutOut).setBackgroundColor(
                QMUIResHelper.getAttrColor(context, R.attr.jd_skin_consultant_filter_pop_item_bg_normal)
            )
            // The normal branch mirrors the selected one, so calling it clears any earlier
            // selected colors, including the skin bindings.
            findViewById<AppCompatTextView>(R.id.tvChoiceName).skin {
                textColor(R.attr.jd_skin_consultant_filter_pop_item_text_normal)
            }
            findViewById<QMUILinearLayout>(R.id.layoutOut).skin {
                background(R.attr.jd_skin_consultant_filter_pop_item_bg_normal)
            }
        }
    }

}
