/*
 * Binds each city filter row, marking the row equal to choiceValue as selected and giving the
 * entry whose key is "location" special text driven by its locationInfo.status. Selection decides
 * the check tag and the name colour. The status decides the location icon, the tvLocation hint and
 * whether the name shows the located city or a fixed label. Visibility and colour are set in both
 * branches because rows are recycled and would otherwise keep another row's state.
 */
package com.valneno.smileback.consult.main.find.filterPop.city

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.consult.filterList.model.JDConsultFilterValue
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.util.QMUIResHelper

class JDConsultantCityFilterAdapter(data: MutableList<JDConsultFilterValue>? = null) : BaseQuickAdapter<JDConsultFilterValue, BaseViewHolder>(R.layout.jd_consult_item_filter_city_new, data) {

    /**
     * The selected value. Setting it does not notify the adapter, so rows only change when they
     * are bound again.
     */
    var choiceValue: JDConsultFilterValue? = null

    override fun convert(helper: BaseViewHolder, item: JDConsultFilterValue?) {
        val itemView = helper.itemView

        // The local copy lets the compiler smart-cast the mutable property to non-null. The
        // comparison uses JDConsultFilterValue's equals, and a null item never matches.
        val choiceValue = choiceValue
        if (choiceValue != null && choiceValue == item) {
            itemView.findViewById<AppCompatImageView>(R.id.ivChoiceTag).visibility = View.VISIBLE
            itemView.findViewById<AppCompatTextView>(R.id.tvCityName)
                .setTextColor(QMUIResHelper.getAttrColor(mContext, R.attr.jd_skin_consultant_text_selected))
            // Sets the colour now and also registers the attribute with QMUI skinning, so a later
            // skin change recolours the text.
            itemView.findViewById<AppCompatTextView>(R.id.tvCityName).skin {
                textColor(R.attr.jd_skin_consultant_text_selected)
            }
            // A selected location row hides the pin and shows tvLocation with whatever text it
            // already holds.
            itemView.findViewById<AppCompatImageView>(R.id.ivLocation).visibility = View.INVISIBLE
            itemView.findViewById<AppCompatTextView>(R.id.tvLocation).visibility = if (item?.key == "location") View.VISIBLE else View.GONE
        } else {
            itemView.findViewById<AppCompatImageView>(R.id.ivChoiceTag).visibility = View.INVISIBLE
            itemView.findViewById<AppCompatTextView>(R.id.tvCityName)
                .setTextColor(QMUIResHelper.getAttrColor(mContext, R.attr.jd_skin_consultant_text_normal))
            itemView.findViewById<AppCompatTextView>(R.id.tvCityName).skin {
                textColor(R.attr.jd_skin_consultant_text_normal)
            }
            if (item?.key == "location") {
                itemView.findViewById<AppCompatImageView>(R.id.ivLocation).visibility = View.VISIBLE
                // Status 0 hides the hint, 1 labels it as the current location and 2 as locating.
                // For example, status 2 shows the pin and "定位中...", while the name stays "当前城市".
                itemView.findViewById<AppCompatTextView>(R.id.tvLocation).visibility = if (item?.locationInfo?.status != 0) View.VISIBLE else View.GONE
                if (item?.locationInfo?.status == 1) {
                    itemView.findViewById<AppCompatTextView>(R.id.tvLocation).text = "当前定位"
                } else if (item?.locationInfo?.status == 2) {
                    itemView.findViewById<AppCompatTextView>(R.id.tvLocation).text = "定位中..."
                }
            } else {
                itemView.findViewById<AppCompatImageView>(R.id.ivLocation).visibility = View.INVISIBLE
                itemView.findViewById<AppCompatTextView>(R.id.tvLocation).visibility = View.GONE
            }
        }

        // The name is chosen independently of selection. The location row shows the located city
        // only once status is 1 and otherwise shows a fixed label; other rows show their own name.
        if (item?.key == "location" && item.locationInfo?.status == 1) {
            itemView.findViewById<AppCompatTextView>(R.id.tvCityName).text = item.locationInfo?.cityName
        } else if (item?.key == "location") {
            itemView.findViewById<AppCompatTextView>(R.id.tvCityName).text = "当前城市"
        } else {
            itemView.findViewById<AppCompatTextView>(R.id.tvCityName).text = item?.name
        }
    }
}
