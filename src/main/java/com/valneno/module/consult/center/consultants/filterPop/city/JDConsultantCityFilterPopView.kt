/*
 * Builds a three-column province, city and district picker over one shared filter item. It writes
 * the chosen path back into that item and then calls the selection callback. Clicks cascade left
 * to right: picking a province loads its children into the city column and clears the districts,
 * and picking a city that has a value loads the district column. The choice is stored as a chain
 * of singleSelectValue links starting at cities.singleSelectedValue, and initData rebuilds the
 * columns from that chain. A location entry inside the hot-city group is filled by an IP lookup,
 * and it is only accepted once the check confirms consultants exist there.
 */
package com.valneno.module.consult.center.consultants.filterPop.city

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.valneno.module.consult.center.consultants.filterPop.IFilterPopView
import com.valneno.module.consult.search.model.JDConsultFilterItem
import com.valneno.module.consult.search.model.JDConsultFilterValue
import com.valneno.module.consult.search.model.JDConsultLocationInfo
import com.valneno.smileback.databinding.JdConsultantPopupCityFilterBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import kotlin.math.min

/**
 * selectedCallback is the picker's only way out; every completed choice reaches it through
 * callDismiss.
 */
class JDConsultantCityFilterPopView(
    context: Context,
    private val cities: JDConsultFilterItem,
    private val selectedCallback: () -> Unit,
    private val onClickHint: (view: View) -> Unit,
) : QMUIConstraintLayout(context), IFilterPopView {
    /**
     * The province column is fed once from cities.values. The city and district columns start
     * empty and are refilled by submitList whenever the column to their left changes.
     */
    private val provinceAdapter by lazy { JDConsultantCityFilterAdapter(cities.values) }
    private val cityAdapter by lazy { JDConsultantCityFilterAdapter() }

    //区县
    private val regionAdapter by lazy { JDConsultantCityFilterAdapter() }
    /**
     * Runs the IP lookup and the consultant check. Both report through callbacks, so results can
     * arrive after the view is detached.
     */
    private val locationUtils = JDLocationUtil()
    /**
     * binding is declared above the init block so it exists when initViews and initData run,
     * because Kotlin runs property initializers and init blocks in source order.
     */
    private val binding = JdConsultantPopupCityFilterBinding.inflate(LayoutInflater.from(context), this)

    init {
        initViews()
        initData()
    }

    private fun initViews() {
        binding.consultCityProvince.adapter = provinceAdapter
        binding.consultCityCity.adapter = cityAdapter
        binding.consultCityArea.adapter = regionAdapter
        // Only changes the columns. A province click never writes to cities, so closing the popup
        // now keeps the old saved choice.
        provinceAdapter.setOnItemClickListener { _, _, position ->
            provinceAdapter.getItem(position)?.let {
                provinceAdapter.choiceValue = it
                provinceAdapter.notifyDataSetChanged()

                cityAdapter.choiceValue = null
                cityAdapter.submitList(it.children)

                regionAdapter.choiceValue = null
                regionAdapter.submitList(null)

                setSelectAllCityStatus(false)
            }
        }
        cityAdapter.setOnItemClickListener { _, _, position ->
            cityAdapter.getItem(position)?.let {
                // The location entry is not a real city. Status 1 means the names are already
                // resolved. Status 0 means the last lookup failed, so a fresh lookup runs with
                // error toasts. Any other status, such as 2 while a lookup runs, makes the click
                // do nothing.
                val isLocation = it.key == "location"
                if (isLocation) {
                    if (it.locationInfo?.status == 1) {
                        locationUtils.checkLocationHaveConsultant(it.locationInfo?.provinceName, it.locationInfo?.cityName) { hasConsultant ->
                            setCheckResultAndNext(hasConsultant, it)
                        }
                    } else if (it.locationInfo?.status == 0) {
                        location(true) { b, l ->
                            if (b) {
                                locationUtils.checkLocationHaveConsultant(l?.provinceName, l?.cityName) { hasConsultant ->
                                    setCheckResultAndNext(hasConsultant, it)
                                }
                            }
                        }
                    }
                } else {
                    // An entry without a value selects the whole parent and closes the popup
                    if (it.value.isNullOrEmpty()) {
                        cityAdapter.choiceValue = it
                        // These writes mutate the province and city objects themselves, so the
                        // chain stays in the shared model and initData can read it back on the
                        // next open.
                        cities.singleSelectedValue = provinceAdapter.choiceValue
                        cities.singleSelectedValue?.singleSelectValue = cityAdapter.choiceValue
                        cities.singleSelectedValue?.singleSelectValue?.singleSelectValue = null
                        callDismiss()
                    } else {
                        cityAdapter.choiceValue = it
                        cityAdapter.notifyDataSetChanged()

                        regionAdapter.choiceValue = null
                        regionAdapter.submitList(it.children)
                    }
                }
            }
        }
        regionAdapter.setOnItemClickListener { _, _, position ->
            regionAdapter.getItem(position)?.let {
                regionAdapter.choiceValue = it
                regionAdapter.notifyDataSetChanged()
                // The full path is chosen: province, city and district are linked into the chain
                // in that order.
                cities.singleSelectedValue = provinceAdapter.choiceValue
                cities.singleSelectedValue?.singleSelectValue = cityAdapter.choiceValue
                cities.singleSelectedValue?.singleSelectValue?.singleSelectValue = regionAdapter.choiceValue
                callDismiss()
            }
        }

        // Clears from the innermost link outward. Each step reads through the outer links, so
        // clearing the outer link first would leave stale city and district links on the old
        // province object.
        binding.layoutAllCity.onClick {
            cities.singleSelectedValue?.singleSelectValue?.singleSelectValue = null
            cities.singleSelectedValue?.singleSelectValue = null
            cities.singleSelectedValue = null
            callDismiss()
        }
        val noMyCityAc: (v: View) -> Unit = {
            binding.consultCityInfoContent.visibility = View.VISIBLE
        }
        binding.tvNoMyCity.onClick { v -> noMyCityAc(v) }
        binding.ivNoMyCity.onClick { v -> noMyCityAc(v) }
        binding.consultCityInfoClose.onClick {
            binding.consultCityInfoContent.visibility = View.GONE
        }
    }

    /**
     * Runs from an asynchronous check and drops the result once the view is detached. With
     * consultants, the location entry becomes the city and no district is kept; otherwise a toast
     * is shown and the picker stays open.
     */
    private fun setCheckResultAndNext(haveConsultant: Boolean, it: JDConsultFilterValue) {
        if (!isAttachedToWindow) return
        if (haveConsultant) {
            cityAdapter.choiceValue = it
            cities.singleSelectedValue = provinceAdapter.choiceValue
            cities.singleSelectedValue?.singleSelectValue = cityAdapter.choiceValue
            cities.singleSelectedValue?.singleSelectValue?.singleSelectValue = null
            callDismiss()
        } else {
            QSToastUtil.show("当前城市暂无简单心理咨询师，推荐视频咨询")
        }
    }

    fun initData() {
        // Falls back to the first province when nothing was chosen or the saved top level is keyed
        // as location, and clears that province's nested links. This needs values to hold at least
        // one entry when it is non-null.
        provinceAdapter.choiceValue = if (cities.singleSelectedValue == null || cities.singleSelectedValue?.key == "location") {
            cities.values?.get(0).apply {
                this?.singleSelectValue?.singleSelectValue = null
                this?.singleSelectValue = null
            }
        } else {
            cities.singleSelectedValue ?: cities.values?.get(0)
        }
        provinceAdapter.notifyDataSetChanged()
        provinceAdapter.choiceValue?.let {
            val indexOf = cities.values?.indexOf(it) ?: -1
            // Index 0 is already visible, so only later rows scroll. post defers the scroll until
            // the list has been laid out.
            if (indexOf > 0) {
                binding.consultCityProvince.post {
                    binding.consultCityProvince.scrollToPosition(indexOf)
                }
            }
        }
        cityAdapter.choiceValue = provinceAdapter.choiceValue?.singleSelectValue
        cityAdapter.submitList(provinceAdapter.choiceValue?.children)
        regionAdapter.choiceValue = cityAdapter.choiceValue?.singleSelectValue
        regionAdapter.submitList(cityAdapter.choiceValue?.children)
        // The all-city row is highlighted when no city link exists, for example right after the
        // all-city click cleared everything.
        setSelectAllCityStatus(cities.singleSelectedValue?.singleSelectValue == null)
        judgeLocation()
    }

    private fun judgeLocation() {
        // On open, starts a silent lookup whenever the hot-city group holds a location entry. The
        // entry first gets an empty info object so its row has something to show.
        cities.values?.firstOrNull { it.value == "热门城市" }
            ?.children?.firstOrNull { it.key == "location" }?.let {
                if (it.locationInfo == null) {
                    it.locationInfo = JDConsultLocationInfo()
                }
                location(false)
            }
    }

    private fun location(showErrorMsg: Boolean, callback: ((success: Boolean, JDConsultLocationInfo?) -> Unit)? = null) {
        val locationItem = cities.values?.firstOrNull { it.value == "热门城市" }
            ?.children?.firstOrNull { it.key == "location" }
        // Status 2 marks a lookup in progress and is shown at once. The lookup callback later
        // replaces it with 1 on success or 0 on failure.
        locationItem?.locationInfo = JDConsultLocationInfo(status = 2)
        judgeRefreshLocationShow()
        locationUtils.ipLocalInfo { success, ipInfo, _ ->
            if (!success || ipInfo == null) {
                //ip定位失败
                locationItem?.locationInfo?.status = 0
                if (showErrorMsg) {
                    QSToastUtil.show("暂时无法准确定位到您的位置，请手动选择地址")
                }
                callback?.invoke(false, null)
            } else {
                val covertIpLocal = cities.covertIpLocal(ipInfo)
                locationItem?.locationInfo?.provinceName = covertIpLocal?.first
                locationItem?.locationInfo?.cityName = covertIpLocal?.second
                // Either name being non-empty counts as success, so a lookup that yields only a
                // province still gives status 1.
                if (!locationItem?.locationInfo?.provinceName.isNullOrEmpty()
                    || !locationItem?.locationInfo?.cityName.isNullOrEmpty()
                ) {
                    locationItem?.locationInfo?.status = 1
                    callback?.invoke(true, locationItem?.locationInfo)
                } else {
                    locationItem?.locationInfo?.status = 0
                    if (showErrorMsg) {
                        QSToastUtil.show("暂时无法准确定位到您的位置，请手动选择地址")
                    }
                    callback?.invoke(false, null)
                }
            }
            // Refreshes the row after both outcomes, since the status changed either way.
            judgeRefreshLocationShow()
        }
    }

    private fun judgeRefreshLocationShow() {
        if (!isAttachedToWindow) return
        // Only position 0 of the city column is refreshed, and only while the hot-city group is
        // shown. This matches the location entry when it is that group's first child.
        if (provinceAdapter.choiceValue?.value == "热门城市") {
            cityAdapter.notifyItemChanged(0)
        }
    }

    private fun callDismiss() {
        selectedCallback()
    }

    private fun setSelectAllCityStatus(isSelected: Boolean) {
        if (isSelected) {
            binding.layoutAllCity.setSkinBackgroundColor(0xFF171D33.toLong(), 0xFFF5B9BE.toLong())
            binding.consultCityReset.setSkinTextColor(0xFFFAFAFA.toLong(), 0xFF19191A.toLong())
        } else {
            binding.layoutAllCity.setSkinBackgroundColor(0x05000000.toLong(), 0x0AFFFFFF.toLong())
            binding.consultCityReset.setSkinTextColor(0xFF7D7E80.toLong(), 0xFF7D7E80.toLong())
        }
    }

    /**
     * Uses 500dp when space allows and otherwise caps at 390dp. With a maxHeight of 600dp the
     * result is 500dp, with 450dp it is 390dp, and with 300dp it is 300dp.
     */
    override fun getPopHeight(maxHeight: Int): Int {
        val height = 500.dp2px()
        return if (maxHeight <= height) {
            min(maxHeight, 390.dp2px())
        } else {
            height
        }
    }
}
