/*
 * Shows a three-level picker for province, city and region, where each level's list holds the
 * children of the item picked one level above. Each adapter's choiceValue holds the current pick
 * for its level. When a pick finishes, the picks are written into cities as a chain:
 * singleSelectedValue, then singleSelectValue, then singleSelectValue. The popup is then closed
 * with true. show() reads that chain back into the adapters before the popup opens, and it also
 * sets the colors of the all-city row.
 */
package com.valneno.smileback.consult.filterList.popup

import android.view.View
import androidx.core.content.ContextCompat
import com.valneno.smileback.R
import com.valneno.smileback.consult.filterList.adapter.JDConsultCityAdapter
import com.valneno.smileback.consult.filterList.model.JDConsultFilterItem
import com.valneno.smileback.consult.filterList.model.JDConsultFilterValue
import com.qmuiteam.qmui.kotlin.onClick
import kotlinx.android.synthetic.main.jd_consult_popup_city.view.*

/**
 * 选择地区
 */
class JDConsultCityPop(
    anchor: View,
    height: Int,
    private val cities: JDConsultFilterItem,
    dismissCallback: (Boolean) -> Unit
) : JDConsultFilterPop(anchor, height, dismissCallback = dismissCallback) {

    companion object {
        /**
         * show() treats a stored province-level pick with this key the same as no pick.
         */
        const val KEY_LOCATION = "location"
    }

    // Only the province list is built from cities.values. The city and region lists start empty
    // and are filled by clicks or by show().
    private val provinceAdapter by lazy {
        JDConsultCityAdapter(cities.values)
    }
    private val cityAdapter by lazy {
        JDConsultCityAdapter()
    }
    private val regionAdapter by lazy {
        JDConsultCityAdapter()
    }

    init {

        view.consult_city_province.adapter = provinceAdapter
        view.consult_city_city.adapter = cityAdapter
        view.consult_city_area.adapter = regionAdapter

        // Picking a province resets the city and region choices and reloads the city list from the
        // province's children. This keeps the lower levels from holding picks that belong to
        // another province. Nothing is written to cities at this step.
        provinceAdapter.setOnItemClickListener { _, _, i ->
            val value: JDConsultFilterValue? = provinceAdapter.data[i]
            if (value != null) {
                provinceAdapter.choiceValue = value
                provinceAdapter.notifyDataSetChanged()

                cityAdapter.choiceValue = null
                cityAdapter.setNewData(value.children)

                regionAdapter.choiceValue = null
                regionAdapter.setNewData(null)
            }
        }

        cityAdapter.setOnItemClickListener { _, _, i ->
            val value: JDConsultFilterValue? = cityAdapter.data[i]
            if (value != null) {
                // A city whose value is null or empty is a final pick. It stores the chain
                // province, then city, then null, and closes the popup. Any other city loads its
                // children into the region list and waits for a region pick.
                if (value.value.isNullOrEmpty()) {
                    cityAdapter.choiceValue = value
                    cities.singleSelectedValue = provinceAdapter.choiceValue
                    cities.singleSelectedValue?.singleSelectValue = cityAdapter.choiceValue
                    cities.singleSelectedValue?.singleSelectValue?.singleSelectValue = null
                    callDismiss(true)
                } else {
                    cityAdapter.choiceValue = value
                    cityAdapter.notifyDataSetChanged()

                    regionAdapter.choiceValue = null
                    regionAdapter.setNewData(value.children)
                }
            }
        }

        regionAdapter.setOnItemClickListener { _, _, i ->
            val value = regionAdapter.data[i]
            regionAdapter.choiceValue = value
            regionAdapter.notifyDataSetChanged()

            // A region pick always completes the full three-link chain before closing.
            cities.singleSelectedValue = provinceAdapter.choiceValue
            cities.singleSelectedValue?.singleSelectValue = cityAdapter.choiceValue
            cities.singleSelectedValue?.singleSelectValue?.singleSelectValue = regionAdapter.choiceValue
            this.callDismiss(true)
        }

        // The links are cleared from the deepest level outward. This must happen while the root is
        // still set, because the inner links can only be reached through it.
        view.layoutAllCity.onClick {
            cities.singleSelectedValue?.singleSelectValue?.singleSelectValue = null
            cities.singleSelectedValue?.singleSelectValue = null
            cities.singleSelectedValue = null
            this.callDismiss(true)
        }

        // Both the text and the icon open the info panel, and the close view hides it again.
        view.tvNoMyCity.onClick {
            view.consult_city_info_content.visibility = View.VISIBLE
        }
        view.ivNoMyCity.onClick {
            view.consult_city_info_content.visibility = View.VISIBLE
        }
        view.consult_city_info_close.onClick {
            view.consult_city_info_content.visibility = View.GONE
        }

        // The base class handles dismissal when the mask is tapped.
        this.setDismissViewClick(view.mask)
    }

    override val viewID: Int
        get() = R.layout.jd_consult_popup_city

    override fun show(): JDConsultFilterPop {

        // If nothing is stored, or the stored root has the location key, the first province is
        // picked and its old city and region links are cleared. The city list then opens with no
        // city chosen.
        if (cities.singleSelectedValue == null || cities.singleSelectedValue?.key == KEY_LOCATION) {

            provinceAdapter.choiceValue = cities.values?.get(0)

            provinceAdapter.choiceValue?.singleSelectValue?.singleSelectValue = null
            provinceAdapter.choiceValue?.singleSelectValue = null
        } else {
            provinceAdapter.choiceValue = cities.singleSelectedValue ?: cities.values?.get(0)
        }

        provinceAdapter.notifyDataSetChanged()

        // Each level's choice comes from the link stored on the level above, and its list comes
        // from that level's children. For example, a stored province, city, null chain restores
        // the province and the city, lists that city's children as regions, and leaves no region
        // chosen.
        cityAdapter.choiceValue = provinceAdapter.choiceValue?.singleSelectValue
        cityAdapter.setNewData(provinceAdapter.choiceValue?.children)

        regionAdapter.choiceValue = cityAdapter.choiceValue?.singleSelectValue
        regionAdapter.setNewData(cityAdapter.choiceValue?.children)

        // The all-city row gets the selected colors unless a city is stored under the province.
        // Storing a province alone still gives the row the selected look.
        if (cities.singleSelectedValue != null) {
            val city = cities.singleSelectedValue?.singleSelectValue
            if (city != null) {
                //表示已选中城市
                view.layoutAllCity.setBorderColor(ContextCompat.getColor(view.context, R.color.jd_consult_filter_item_border_normal))
                view.layoutAllCity.setBackgroundResource(R.color.jd_consult_filter_item_bg_normal)
                view.consult_city_reset.setTextColor(ContextCompat.getColor(view.context, R.color.jd_consult_filter_all_city_normal))
            } else {
                view.layoutAllCity.setBorderColor(ContextCompat.getColor(view.context, R.color.jd_consult_filter_item_border_selected))
                view.layoutAllCity.setBackgroundResource(R.color.jd_consult_filter_item_bg_selected)
                view.consult_city_reset.setTextColor(ContextCompat.getColor(view.context, R.color.jd_consult_filter_all_city_selected))
            }
        } else {
            view.layoutAllCity.setBorderColor(ContextCompat.getColor(view.context, R.color.jd_consult_filter_item_border_selected))
            view.layoutAllCity.setBackgroundResource(R.color.jd_consult_filter_item_bg_selected)
            view.consult_city_reset.setTextColor(ContextCompat.getColor(view.context, R.color.jd_consult_filter_all_city_selected))
        }

        // The base popup is shown only after all adapters and colors are set.
        return super.show()
    }

}
