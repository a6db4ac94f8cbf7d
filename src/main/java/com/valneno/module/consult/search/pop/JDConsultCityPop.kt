/*
 * Drives a three-column province, city and region picker inside a filter popup, and writes the
 * chosen path back into the shared JDConsultFilterItem. The selection is held as a chain:
 * cities.singleSelectedValue is the province, its singleSelectValue is the city, and that city's
 * singleSelectValue is the region. A click in one column fills the next column from the chosen
 * item's children. A choice is written back only when a region, a city with an empty value, or the
 * all-city entry is picked, and each of these ends in callDismiss(true). show() rebuilds all three
 * columns and the all-city highlight from the stored chain before it calls the base show.
 */
package com.valneno.module.consult.search.pop

import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.valneno.module.consult.search.adapter.JDConsultCityAdapter
import com.valneno.module.consult.search.model.JDConsultFilterItem
import com.valneno.module.consult.search.model.JDConsultFilterValue
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdConsultPopupCityBinding
import com.qmuiteam.qmui.kotlin.onClick

class JDConsultCityPop(
    anchor: View,
    height: Int,
    private val cities: JDConsultFilterItem,
    dismissCallback: (isConfirm: Boolean) -> Unit
) : JDConsultFilterPop(anchor, height, dismissCallback = dismissCallback) {

    private val binding = JdConsultPopupCityBinding.inflate(LayoutInflater.from(anchor.context))
    /**
     * The province column starts with the top-level values. The city and region columns start
     * empty and are filled either by clicks or by show().
     */
    private val provinceAdapter by lazy { JDConsultCityAdapter(cities.values) }
    private val cityAdapter by lazy { JDConsultCityAdapter() }
    private val regionAdapter by lazy { JDConsultCityAdapter() }

    init {
        view(binding.root).arrow(false).radius(0)
            .bgColor(ContextCompat.getColor(anchor.context, com.qiyukf.unicorn.R.color.ysf_blue_9ac0fe))
        setOutSideTouchFocusable()

        binding.consultCityProvince.adapter = provinceAdapter
        binding.consultCityCity.adapter = cityAdapter
        binding.consultCityArea.adapter = regionAdapter

        // Picking a province only updates the columns and writes nothing to cities. It resets the
        // city and region choices and empties the region list, so nothing from the previous
        // province stays on screen.
        provinceAdapter.setOnItemClickListener { _, _, i ->
            provinceAdapter.data[i]?.let {
                provinceAdapter.choiceValue = it
                provinceAdapter.notifyDataSetChanged()
                cityAdapter.choiceValue = null
                cityAdapter.setNewData(it.children)
                regionAdapter.choiceValue = null
                regionAdapter.setNewData(null)
            }
        }
        cityAdapter.setOnItemClickListener { _, _, i ->
            cityAdapter.data[i]?.let {
                // A city with a non-empty value opens its region column. A city whose value is
                // null or empty ends the choice at city level: it stores the path with the region
                // cleared and dismisses.
                if (!it.value.isNullOrEmpty()) {
                    cityAdapter.choiceValue = it
                    cityAdapter.notifyDataSetChanged()
                    regionAdapter.choiceValue = null
                    regionAdapter.setNewData(it.children)
                } else {
                    cityAdapter.choiceValue = it
                    cities.singleSelectedValue = provinceAdapter.choiceValue
                    cities.singleSelectedValue?.singleSelectValue = cityAdapter.choiceValue
                    cities.singleSelectedValue?.singleSelectValue?.singleSelectValue = null
                    callDismiss(true)
                }
            }
        }
        regionAdapter.setOnItemClickListener { _, _, i ->
            regionAdapter.data[i].let {
                regionAdapter.choiceValue = it
                regionAdapter.notifyDataSetChanged()
                // Stores the full three-level path. The nested assignments use safe calls, so if
                // no province is chosen, the city and region are not stored.
                cities.singleSelectedValue = provinceAdapter.choiceValue
                cities.singleSelectedValue?.singleSelectValue = cityAdapter.choiceValue
                cities.singleSelectedValue?.singleSelectValue?.singleSelectValue =
                    regionAdapter.choiceValue
                callDismiss(true)
            }
        }
        binding.layoutAllCity.onClick {
            // Clears from the innermost level outwards. The province and city objects are shared
            // list items, so clearing the outer link first would leave their inner selections in
            // place with no way to reach them here.
            cities.singleSelectedValue?.singleSelectValue?.singleSelectValue = null
            cities.singleSelectedValue?.singleSelectValue = null
            cities.singleSelectedValue = null
            callDismiss(true)
        }
        // The text and the icon both reveal the same info panel, and consultCityInfoClose hides it
        // again.
        val singleLocation: (v: View) -> Unit = {
            binding.consultCityInfoContent.visibility = View.VISIBLE
        }
        binding.tvNoMyCity.onClick(block = singleLocation)
        binding.ivNoMyCity.onClick(block = singleLocation)
        binding.consultCityInfoClose.onClick {
            binding.consultCityInfoContent.visibility = View.GONE
        }
        setDismissViewClick(binding.mask)
    }

    override fun show(): JDConsultFilterPop {
        // When nothing is stored, or the stored key is KEY_LOCATION, the first province is used.
        // Its stored city and region are cleared, inner level first, so its columns open with
        // nothing chosen. This changes the shared item in cities.values.
        provinceAdapter.choiceValue =
            if (cities.singleSelectedValue == null || cities.singleSelectedValue?.key == KEY_LOCATION) {
                cities.values?.get(0)?.also {
                    it.singleSelectValue?.singleSelectValue = null
                    it.singleSelectValue = null
                }
            } else {
                cities.singleSelectedValue ?: cities.values?.get(0)
            }
        provinceAdapter.notifyDataSetChanged()
        // For example, a stored chain P → C → R makes the city column show P.children with C
        // chosen, and the region column show C.children with R chosen.
        cityAdapter.choiceValue = provinceAdapter.choiceValue?.singleSelectValue
        cityAdapter.setNewData(provinceAdapter.choiceValue?.children)
        regionAdapter.choiceValue = cityAdapter.choiceValue?.singleSelectValue
        regionAdapter.setNewData(cityAdapter.choiceValue?.children)
        val singleSelectValue =
            cities.singleSelectedValue?.singleSelectValue
        // The all-city entry is drawn as selected when no province is stored, or when a province
        // is stored without a city. Any stored city draws it in normal colors.
        if (cities.singleSelectedValue == null) {
            binding.layoutAllCity.setBorderColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.jd_consult_filter_item_border_selected
                )
            )
            binding.layoutAllCity.setBackgroundResource(R.color.jd_consult_filter_item_bg_selected)
            binding.consultCityReset.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.jd_consult_filter_all_city_selected
                )
            )
        } else {
            if (singleSelectValue == null) {
                binding.layoutAllCity.setBorderColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.jd_consult_filter_item_border_selected
                    )
                )
                binding.layoutAllCity.setBackgroundResource(R.color.jd_consult_filter_item_bg_selected)
                binding.consultCityReset.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.jd_consult_filter_all_city_selected
                    )
                )
            } else {
                binding.layoutAllCity.setBorderColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.jd_consult_filter_item_border_normal
                    )
                )
                binding.layoutAllCity.setBackgroundResource(R.color.jd_consult_filter_item_bg_normal)
                binding.consultCityReset.setTextColor(
                    ContextCompat.getColor(binding.root.context, R.color.jd_consult_filter_all_city_normal)
                )
            }
        }
        return super.show()
    }

    companion object {
        const val KEY_LOCATION = "location"
    }

}
