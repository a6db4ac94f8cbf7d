/*
 * A two-column province and city picker. Choosing a province reloads the city column with that
 * province's cities and moves it to the first one. Confirm passes the selected province name and
 * city to the callback.
 */
package com.valneno.module.consult.intake.form.dialog

import android.content.Context
import android.widget.LinearLayout
import com.valneno.module.consult.intake.form.bean.IntakeCityData

/**
 * 省市选择弹窗
 */
class JDIntakeCityPickerDialog(context: Context,
                               private val title: String?,
                               private val options: List<IntakeCityData>,
                               private val callback: (province : String?, city : String?) -> Unit)
    : JDIntakeBasePickerDialog(context) {

    private val pickerView = createScrollPickerView()
    private val pickerProvider = BasePickerItemProvider<IntakeCityData> {
        it.province
    }

    private val cityPickerView = createScrollPickerView()
    private val cityPickerProvider = BasePickerItemProvider<String>()

    override fun initPickerContent(content: LinearLayout) {
        // The title is set here because the base applies titleText after this method returns.
        titleText = title
        // Province
        pickerView.bindViewProvider(pickerProvider)
        pickerView.onPickerSelectedListener = {
            cityPickerView.setNewData(options[it].cities)
            cityPickerView.defaultSelectPosition(0)
        }
        content.addView(pickerView)
        // City
        cityPickerView.bindViewProvider(cityPickerProvider)
        content.addView(cityPickerView)
        // Data
        pickerView.setNewData(options)
        // options[0] throws on an empty list, so at least one province is expected.
        cityPickerView.setNewData(options[0].cities)
    }

    override fun onConfirm() {
        val currentProvinceItem = options[pickerView.getCurrentSelectPosition()]
        val currentProvinceText = currentProvinceItem.province
        // getOrNull gives a null city when the province has no cities or the index is out of
        // range.
        val currentCityItem = currentProvinceItem.cities?.getOrNull(cityPickerView.getCurrentSelectPosition())
        callback(currentProvinceText, currentCityItem)
    }

}
