/*
 * Drives a three-column province, city and region picker and writes the chosen path back into
 * `cities` as a chain of `singleSelectedValue` and nested `singleSelectValue` links. The province
 * adapter is filled from `cities.values`. Tapping a province refills the city column, and tapping
 * a city with a non-empty value refills the region column. A choice is committed to `cities` only
 * when a city with an empty value, a region, the location entry or the "all" row is tapped, and
 * each commit ends with `selectedCallback`. The location entry under the "热门城市" province keeps its
 * state in `locationInfo`. Its consultant check result lives in `JDLocationConsultantCheckHelper`.
 */
package com.valneno.smileback.consult.main.find.filterPop.city

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.consult.filterList.model.JDConsultFilterItem
import com.valneno.smileback.consult.filterList.model.JDConsultFilterValue
import com.valneno.smileback.consult.filterList.model.JDConsultLocationInfo
import com.valneno.smileback.consult.main.find.filterPop.IFilterPopView
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.util.QMUIResHelper
import kotlinx.android.synthetic.main.jd_consultant_popup_city_filter.view.*
import kotlin.math.min

/**
 * `cities` is both input and output: its `singleSelectedValue` chain is read in `initData` to
 * restore the last choice and overwritten on every commit.
 */
class JDConsultantCityFilterPopView(
        context: Context,
        private val cities: JDConsultFilterItem,
        private val selectedCallback: () -> Unit
) : QMUIConstraintLayout(context), IFilterPopView {

    /**
     * A 500dp pop only fits when `maxHeight` exceeds it; otherwise the height is capped at 390dp,
     * e.g. a 450dp limit gives 390dp, a 300dp limit gives 300dp, and a 600dp limit gives 500dp.
     */
    override fun getPopHeight(maxHeight: Int): Int {
        val popHeight = 500.dp2px()
        return if (maxHeight <= popHeight) min(maxHeight, 390.dp2px()) else popHeight
    }

    private val provinceAdapter by lazy {
        JDConsultantCityFilterAdapter(
                cities.values
        )
    }
    /**
     * The city and region adapters start empty and get their rows from the parent item's
     * `children` when a parent is chosen.
     */
    private val cityAdapter by lazy {
        JDConsultantCityFilterAdapter(

        )
    }
    private val regionAdapter by lazy {
        JDConsultantCityFilterAdapter(

        )
    }

    private val locationUtils: JDConsultantLocationUtils by lazy {
        JDConsultantLocationUtils(context)
    }

    /**
     * The layout must be inflated before `initViews`, because the synthetic view references
     * resolve against it; `initData` runs after the adapters are attached so restored data is
     * shown.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.jd_consultant_popup_city_filter, this)
        initViews()
        initData()
    }

    private fun initViews() {
        consult_city_province.adapter = provinceAdapter
        consult_city_city.adapter = cityAdapter
        consult_city_area.adapter = regionAdapter

        //省份
        provinceAdapter.setOnItemClickListener { _: BaseQuickAdapter<Any, BaseViewHolder>, _: View, i: Int ->
            (provinceAdapter.data[i] as JDConsultFilterValue?)?.also {
                // A new province clears the city and region choices so a choice from another
                // province cannot remain; nothing is written to `cities` yet.
                provinceAdapter.choiceValue = it
                provinceAdapter.notifyDataSetChanged()
                cityAdapter.choiceValue = null
                cityAdapter.setNewData(it.children)
                regionAdapter.choiceValue = null
                regionAdapter.setNewData(null)
                setSelectAllCityStatus(false)
            }
        }

        //市区
        cityAdapter.setOnItemClickListener { _: BaseQuickAdapter<Any, BaseViewHolder>, _: View, i: Int ->
            (cityAdapter.data[i] as JDConsultFilterValue?)?.also {
                // The location entry commits only after a consultant check passes; any other
                // status does nothing on tap.
                if (it.key == "location") {
                    // Status 1 means a location was already obtained; if the helper has already
                    // checked, its cached answer is reused instead of checking again.
                    if (it.locationInfo?.status == 1) {
                        if (JDLocationConsultantCheckHelper.hasCheck) {
                            setCheckResultAndNext(it)
                        } else {
                            JDLocationConsultantCheckHelper.checkLocationHasConsultant(it.locationInfo) { hasConsultant ->
                                if (hasConsultant) setCheckResultAndNext(it)
                            }
                        }
                    } else if (it.locationInfo?.status == 0) {
                        // Status 0 means the last attempt failed, so a tap retries location and
                        // then runs the check on the new result.
                        location { success: Boolean, info: JDConsultLocationInfo? ->
                            if (success) {
                                JDLocationConsultantCheckHelper.checkLocationHasConsultant(info) { hasConsultant ->
                                    if (hasConsultant) setCheckResultAndNext(it)
                                }
                            }

                        }
                    }
                } else if (!it.value.isNullOrEmpty()) {
                    // A city whose value is non-empty opens its regions instead of committing.
                    cityAdapter.choiceValue = it
                    cityAdapter.notifyDataSetChanged()
                    regionAdapter.choiceValue = null
                    regionAdapter.setNewData(it.children)

                } else {
                    // A city with an empty value ends the selection at city level: province and
                    // city are committed and the region link is cleared.
                    cityAdapter.choiceValue = it
                    cities.singleSelectedValue = provinceAdapter.choiceValue
                    cities.singleSelectedValue?.singleSelectValue = cityAdapter.choiceValue
                    cities.singleSelectedValue?.singleSelectValue?.singleSelectValue = null
                    callDismiss()
                }
            }
        }
        //行政区
        regionAdapter.setOnItemClickListener { _: BaseQuickAdapter<Any, BaseViewHolder>, _, i: Int ->
            (regionAdapter.data[i] as JDConsultFilterValue?).also {
                // Tapping a region commits the full province, city and region path.
                regionAdapter.choiceValue = it
                regionAdapter.notifyDataSetChanged()
                cities.singleSelectedValue = provinceAdapter.choiceValue
                cities.singleSelectedValue?.singleSelectValue = cityAdapter.choiceValue
                cities.singleSelectedValue?.singleSelectValue?.singleSelectValue = regionAdapter.choiceValue
                callDismiss()
            }
        }
        // 不限地区
        layoutAllCity.onClick {
            // Links are cleared deepest first, because once `singleSelectedValue` is null the
            // safe-call chain can no longer reach the province's nested links.
            cities.singleSelectedValue?.singleSelectValue?.singleSelectValue = null
            cities.singleSelectedValue?.singleSelectValue = null
            cities.singleSelectedValue = null
            callDismiss()
        }


        //软件无法获取我的城市提示
        fun showCityInfo(view: View) {
            consult_city_info_content.isVisible = true
        }
        tvNoMyCity.onClick(::showCityInfo)
        ivNoMyCity.onClick(::showCityInfo)
        consult_city_info_close.onClick {
            consult_city_info_content.isVisible = false
        }
    }

    /**
     * The outcome is read from `JDLocationConsultantCheckHelper.locationHasConsultant`, not from a
     * callback argument. On success the location entry is committed as the city with no region;
     * otherwise a toast is shown and the pop stays open.
     */
    fun setCheckResultAndNext(locationValue: JDConsultFilterValue) {
        if (JDLocationConsultantCheckHelper.locationHasConsultant) {
            cityAdapter.choiceValue = locationValue
            cities.singleSelectedValue = provinceAdapter.choiceValue
            cities.singleSelectedValue?.singleSelectValue = cityAdapter.choiceValue
            cities.singleSelectedValue?.singleSelectValue?.singleSelectValue = null
            callDismiss()
        } else {
            QSToastUtil.show("当前城市暂无简单心理咨询师，推荐视频咨询")
        }
    }

    /**
     * Restores the previous choice. When nothing was chosen, or the stored top-level value has key
     * "location", the first province is preselected and its nested choices are cleared.
     */
    fun initData() {
        if (cities.singleSelectedValue != null && cities.singleSelectedValue?.key != "location") {
            provinceAdapter.choiceValue = cities.singleSelectedValue ?: cities.values?.get(0)
        } else {
            provinceAdapter.choiceValue = cities.values?.get(0)
            provinceAdapter.choiceValue?.singleSelectValue?.singleSelectValue = null
            provinceAdapter.choiceValue?.singleSelectValue = null
        }
        provinceAdapter.notifyDataSetChanged()
        if (provinceAdapter.choiceValue != null) {
            val position = cities.values?.indexOf(provinceAdapter.choiceValue) ?: -1
            // Scrolling is posted so it runs after the list has laid out; position 0 is already
            // visible, so it is skipped.
            if (position > 0) consult_city_province.post {
                consult_city_province.scrollToPosition(position)
            }
        }
        // The city and region columns are rebuilt from the nested links stored on the chosen
        // province and city.
        cityAdapter.choiceValue = provinceAdapter.choiceValue?.singleSelectValue
        cityAdapter.setNewData(provinceAdapter.choiceValue?.children)
        regionAdapter.choiceValue =cityAdapter.choiceValue?.singleSelectValue
        regionAdapter.setNewData(cityAdapter.choiceValue?.children)
        // The "all" row is highlighted only when no city-level choice exists.
        if (cities.singleSelectedValue != null && cities.singleSelectedValue?.singleSelectValue != null) {
            setSelectAllCityStatus(false)
        } else {
            setSelectAllCityStatus(true)
        }

        judgeLocation()
    }

    private fun judgeLocation() {
        // The location entry is the child with key "location" of the province whose value is
        // "热门城市"; without it, no location work is done.
        val locationValue = cities.values?.firstOrNull { it.value == "热门城市" }?.children?.firstOrNull { it.key == "location" }
        if (locationValue != null) {
            if (locationValue.locationInfo == null) {
                locationValue.locationInfo = JDConsultLocationInfo()
            }
            // Automatic location runs only without an earlier success (status 1) and only when
            // permissions are granted and a provider is enabled. The check runs without a
            // callback, only so the helper caches its result for later taps.
            if ((locationValue.locationInfo == null || locationValue.locationInfo!!.status != 1) && locationUtils.hasPermissions() && locationUtils.isProviderEnabled()) {
                location { success, info ->
                    if (success) JDLocationConsultantCheckHelper.checkLocationHasConsultant(info)
                }
            }
        }
    }

    /**
     * Shared by the automatic path and the tap path; `callback` gets true together with the
     * entry's own `locationInfo` on success, and false with null on failure.
     */
    private fun location(callback: ((success: Boolean, info: JDConsultLocationInfo?) -> Unit)? = null) {
        val locationValue = cities.values?.firstOrNull { it.value == "热门城市" }?.children?.firstOrNull { it.key == "location" }
        locationUtils.requestLocation({
            // The first lambda replaces `locationInfo` with a new object of status 2 and refreshes
            // the row.
            locationValue?.locationInfo = JDConsultLocationInfo(status = 2)
            judgeRefreshLocationShow()
        }) { success, info ->
            if (success) {
                // On success the existing `locationInfo` is updated in place with status 1 and the
                // city and province names from `info`.
                locationValue?.locationInfo?.status = 1
                locationValue?.locationInfo?.cityName = info?.cityName
                locationValue?.locationInfo?.provinceName = info?.provinceName
                callback?.invoke(true, locationValue?.locationInfo)
            } else {
                // On failure status 0 is stored, so a later tap on the entry retries location.
                locationValue?.locationInfo?.status = 0
                QSToastUtil.show("定位失败")
                callback?.invoke(false, null)
            }
            judgeRefreshLocationShow()
        }
    }

    private fun judgeRefreshLocationShow() {
        // Row 0 of the city list is redrawn, and only while "热门城市" is the chosen province, since
        // only then does the city list show the location entry.
        if (provinceAdapter.choiceValue?.value == "热门城市") {
            cityAdapter.notifyItemChanged(0)
        }
    }

    private fun callDismiss() {
        selectedCallback.invoke()
    }

    /**
     * Each color is applied right away and also registered as a skin attribute, so it stays
     * correct when the skin changes.
     */
    private fun setSelectAllCityStatus(selected: Boolean) {
        if (selected) {
            layoutAllCity.setBackgroundColor(QMUIResHelper.getAttrColor(context, R.attr.jd_skin_consultant_city_all_bg_selected))
            layoutAllCity.skin { background(R.attr.jd_skin_consultant_city_all_bg_selected) }
            consult_city_reset.setTextColor(QMUIResHelper.getAttrColor(context, R.attr.jd_skin_consultant_city_all_text_selected))
            consult_city_reset.skin { textColor(R.attr.jd_skin_consultant_city_all_text_selected) }
        } else {
            layoutAllCity.setBackgroundColor(QMUIResHelper.getAttrColor(context, R.attr.jd_skin_consultant_city_all_bg_normal))
            layoutAllCity.skin { background(R.attr.jd_skin_consultant_city_all_bg_normal) }
            consult_city_reset.setTextColor(QMUIResHelper.getAttrColor(context, R.attr.jd_skin_consultant_city_all_text_normal))
            consult_city_reset.skin { textColor(R.attr.jd_skin_consultant_city_all_text_normal) }
        }
    }

}
