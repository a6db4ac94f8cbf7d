/*
 * Builds a province, city and region picker shown as a filter pop-up and reports the user's choice
 * through selectedCallback. Each column has its own adapter, and that adapter's choiceValue holds
 * the current pick. Clicking an entry fills the next column with the entry's children and clears
 * the choices after it. A region click, a city with an empty value, or the all-city row ends in
 * confirmSelect. A "location" entry under the "热门城市" province runs an IP lookup through
 * locationUtils and stores the result in that entry's locationInfo; it is confirmed as the city
 * only after a consultant check passes.
 */
package com.valneno.module.consult.center.consultants.filter.city

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.valneno.module.consult.center.consultants.bean.JDConsultantSelectFilterCity
import com.valneno.module.consult.center.consultants.filter.IFilterPopView
import com.valneno.module.consult.search.model.JDConsultFilterItem
import com.valneno.module.consult.search.model.JDConsultFilterValue
import com.valneno.module.consult.search.model.JDConsultLocationInfo
import com.valneno.smileback.databinding.JdConsultantPopupCityFilterBinding
import com.open.qskit.extension.onClick
import com.open.qskit.skin.QSSkinManager
import com.open.qskit.utils.QSToastUtil

class JDConsultantCityFilterPopView(
        context: Context,
        private val cities: JDConsultFilterItem,
        private val preSelect: JDConsultantSelectFilterCity?,
        private val selectedCallback: (select: JDConsultantSelectFilterCity?) -> Unit,
        private val onClickHint: (view: View) -> Unit
) : FrameLayout(context), IFilterPopView {

    private val binding: JdConsultantPopupCityFilterBinding

    /**
     * One adapter per column, in the order province, city, region; confirmSelect reads the three
     * choiceValue fields in that order.
     */
    private val provinceAdapter = JDConsultantCityFilterAdapter(0)
    private val cityAdapter = JDConsultantCityFilterAdapter(1)
    private val regionAdapter = JDConsultantCityFilterAdapter(2)

    /**
     * Shared by the location lookup (ipLocalInfo) and the consultant check
     * (checkParamHaveConsultant).
     */
    internal val locationUtils = JDLocationUtil()

    init {

        binding = JdConsultantPopupCityFilterBinding.inflate(LayoutInflater.from(context), this)

        // Without a preselection the first province is chosen by default, so the city column is
        // never empty when provinces exist.
        var selectProvince = preSelect?.provinceValue
        if (selectProvince == null) {
            selectProvince = if (this.cities.values.orEmpty().isNotEmpty()) {
                this.cities.values?.get(0)
            } else {
                null
            }
        } else {
            // indexOf gives -1 when the preselected province is not in the list, and 0 needs no
            // scroll, so only index > 0 scrolls; post defers the scroll until the list has been
            // laid out.
            val index = this.cities.values?.indexOf(selectProvince) ?: 0
            if (index > 0) {
                binding.consultCityProvince.post { binding.consultCityProvince.scrollToPosition(index) }
            }
        }
        provinceAdapter.choiceValue = selectProvince
        provinceAdapter.submitList(this.cities.values)
        binding.consultCityProvince.adapter = provinceAdapter

        var selectCity = preSelect?.cityValue

        cityAdapter.choiceValue = selectCity
        cityAdapter.submitList(selectProvince?.children)
        binding.consultCityCity.adapter = cityAdapter


        var selectArea = preSelect?.regionValue

        regionAdapter.choiceValue = selectArea
        // The region list comes from the preselected city, so with no preselection it starts
        // empty.
        regionAdapter.submitList(selectCity?.children)
        binding.consultCityArea.adapter = regionAdapter

        // The all-city row is highlighted only when nothing was preselected, which is the state
        // that confirmSelect(true) reports as null.
        setSelectAllCityStatus(null == preSelect)


        provinceAdapter.setOnItemClickListener { _, _, position ->
            provinceAdapter.getItem(position)?.let {
                provinceAdapter.choiceValue = it
                provinceAdapter.notifyDataSetChanged()

                // Switching province invalidates both later columns: the city list becomes the new
                // children and the region list is emptied.
                cityAdapter.choiceValue = null
                cityAdapter.submitList(it.children)

                regionAdapter.choiceValue = null
                regionAdapter.submitList(null)
                setSelectAllCityStatus(false)

                resetAreaBg()
            }
        }
        cityAdapter.setOnItemClickListener { _, _, position ->
            cityAdapter.getItem(position)?.let {
                // For the location entry the status decides the path. At 1 the cached params are
                // checked at once. At 0 a new lookup with error toasts runs first. At 2, while a
                // lookup is running, or with no locationInfo, the click does nothing.
                if (it.key == "location") { //点击了精准定位，不能设置选中的城市，直接刷新地区列表为空

                    regionAdapter.choiceValue = null
                    regionAdapter.submitList(null)

                    //判断是否有缓存定位
                    if (it.locationInfo != null && it.locationInfo?.status == 1) { //已定位成功
                        locationUtils.checkParamHaveConsultant(map = it.locationInfo?.params) { haveConsultant ->
                            setCheckResultAndNext(haveConsultant, it)
                        }
                    } else if (it.locationInfo != null && it.locationInfo?.status == 0) { //重新定位
                        location(true, { success, locationInfo ->
                            if (success) {
                                locationUtils.checkParamHaveConsultant(map = locationInfo?.params) { haveConsultant ->
                                    setCheckResultAndNext(haveConsultant, it)
                                }
                            }
                        })
                    }
                } else {
                    // A city with a non-empty value opens its regions. A city with an empty value
                    // is confirmed at once, with no region.
                    if (!it.value.isNullOrEmpty()) {
                        cityAdapter.choiceValue = it
                        cityAdapter.notifyDataSetChanged()

                        regionAdapter.choiceValue = null
                        regionAdapter.submitList(it.children)
                    } else { //has city, callback
                        cityAdapter.choiceValue = it
                        regionAdapter.choiceValue = null
                        confirmSelect()
                    }
                }
            }

            // Runs after every city click, including ignored ones, so the region column background
            // follows its current item count.
            resetAreaBg()
        }
        regionAdapter.setOnItemClickListener { _, _, position ->
            regionAdapter.getItem(position)?.let {
                regionAdapter.choiceValue = it
                regionAdapter.notifyDataSetChanged()

                //has city, callback
                confirmSelect()
            }
        }

        binding.layoutAllCity.onClick {
            confirmSelect(true)
        }

        val showInfoContent: (view: View) -> Unit = {
            binding.consultCityInfoContent.visibility = View.VISIBLE
        }
        binding.tvNoMyCity.onClick { showInfoContent(it) }
        binding.ivNoMyCity.onClick { showInfoContent(it) }

        binding.consultCityInfoClose.onClick {
            binding.consultCityInfoContent.visibility = View.GONE
        }

        binding.consultCityInfoContent.onClick { }

        judgeLocation()


        val noConsultantHint = "推荐你尝试没有地域限制的 “视频咨询”， 可以在 “更多” 筛选中选择。"
        val text = SpannableStringBuilder(noConsultantHint)
        val videoKey = "视频咨询"
        // Both keys must stay substrings of noConsultantHint. Otherwise indexOf returns -1 and setSpan rejects
        // the negative range.
        val videoKeyIndex = noConsultantHint.indexOf(videoKey)
        val moreKey = "更多"
        val moreKeyIndex = noConsultantHint.indexOf(moreKey)
        val color = if (QSSkinManager.isAppDarkSkin()) {
            "#ffFAFAFA"
        } else {
            "#ff191919"
        }

        text.setSpan(ForegroundColorSpan(Color.parseColor(color)), videoKeyIndex, videoKeyIndex + videoKey.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(StyleSpan(Typeface.BOLD), videoKeyIndex, videoKeyIndex + videoKey.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(ForegroundColorSpan(Color.parseColor(color)), moreKeyIndex, moreKeyIndex + moreKey.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(StyleSpan(Typeface.BOLD), moreKeyIndex, moreKeyIndex + moreKey.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.noConsultantTop2.text = text

        resetAreaBg()
    }

    /**
     * Called from the asynchronous consultant check, so it returns if the view has left the window
     * by then. On success the location entry becomes the city choice, and the region choice stays
     * as cleared by the click.
     */
    internal fun setCheckResultAndNext(haveConsultant: Boolean, locationValue: JDConsultFilterValue?) {
        if (!this.isAttachedToWindow) {
            return
        }
        if (haveConsultant) {
            //has city, callback
            cityAdapter.choiceValue = locationValue
            confirmSelect()
        } else {
            //no city,toast show
            QSToastUtil.show("当前城市暂无示例平台咨询师，推荐视频咨询")
        }
    }

    private fun judgeLocation() {
        // The location entry is looked up by province value "热门城市" and child key "location"; if
        // either is missing, no lookup starts.
        var locationValue = cities.values?.firstOrNull {
            it.value == "热门城市"
        }?.children?.firstOrNull {
            it.key == "location"
        }
        if (locationValue != null) {
            if (locationValue.locationInfo == null) {
                locationValue.locationInfo = JDConsultLocationInfo()
            }
            // The first lookup runs silently (showErrorMsg false) and has no callback, so it only
            // fills the cached locationInfo used by later clicks.
            location(false)
        }
    }

    /**
     * Status goes to 2 before the request and ends at 1 or 0. Status 1 needs a successful lookup
     * whose converted result has a non-empty showName; anything else is 0, with the callback given
     * false and null. The location row is refreshed before the request and after the result.
     */
    private fun location(showErrorMsg: Boolean, callback: ((Boolean, JDConsultLocationInfo?) -> Unit)? = null) {
        val locationValue = cities.values?.firstOrNull {
            it.value == "热门城市"
        }?.children?.firstOrNull {
            it.key == "location"
        }
        if (locationValue != null) {
            // 定位中
            locationValue.locationInfo = JDConsultLocationInfo(status = 2)
        }
        // Redraws the row so it shows the in-progress state.
        judgeRefreshLocationShow()
        locationUtils.ipLocalInfo { success, info, _ ->
            if (success && info != null) {
                //获取ipLocalInfo成功
                var locationInfo = cities.covertIpLocal(info)
                // The fields are copied into the existing locationInfo object instead of replacing
                // it, so the status set above is kept.
                locationValue?.locationInfo?.showName = locationInfo?.showName
                locationValue?.locationInfo?.params = locationInfo?.params
                locationValue?.locationInfo?.ipLocalInfo = locationInfo?.ipLocalInfo
                if (locationValue?.locationInfo?.showName.isNullOrEmpty()) { //可能没有匹配到热门城市
                    locationValue?.locationInfo?.status = 0
                    if (showErrorMsg) {
                        QSToastUtil.show("暂时无法准确定位到您的位置，请手动选择地址")
                    }
                    callback?.invoke(false, null)
                } else {
                    locationValue?.locationInfo?.status = 1
                    callback?.invoke(true, locationValue?.locationInfo)
                }
            } else {
                //失败
                locationValue?.locationInfo?.status = 0
                if (showErrorMsg) {
                    QSToastUtil.show("暂时无法准确定位到您的位置，请手动选择地址")
                }
                callback?.invoke(false, null)
            }
            // Runs after the callback, so the row shows the final status even when the callback
            // has already confirmed a selection.
            judgeRefreshLocationShow()
        }
    }

    private fun judgeRefreshLocationShow() {
        if (!this.isAttachedToWindow) {
            return
        }
        // Only the first city row is refreshed, and only while "热门城市" is the chosen province,
        // because other provinces do not show the location entry.
        if (provinceAdapter.choiceValue?.value == "热门城市") {
            cityAdapter.notifyItemChanged(0)
        }
    }

    /**
     * "All cities" reports null. Any other case reports the three current choices, any of which
     * may be null, such as the region when a city is confirmed directly.
     */
    private fun confirmSelect(isAllCity: Boolean = false) {

        if (isAllCity) {
            selectedCallback(null)
        } else {
            selectedCallback(JDConsultantSelectFilterCity(
                    provinceAdapter.choiceValue,
                    cityAdapter.choiceValue,
                    regionAdapter.choiceValue
            ))
        }
    }

    private fun resetAreaBg() {
        // An empty region column gets the first colour pair and a filled one the second. This is
        // called after each change that can alter the region list.
        if (regionAdapter.itemCount == 0) {
            binding.layoutArea.setSkinBackgroundColor(
                    0xFFF9F9F9,
                    0x0A999999
            )
        } else {
            binding.layoutArea.setSkinBackgroundColor(
                    0xFFFFFFFF,
                    0xFF171D33
            )
        }
    }

    private fun setSelectAllCityStatus(isSelect: Boolean) {
        if (isSelect) {
            binding.layoutAllCity.setSkinBackgroundColor(0xFF171D33, 0xFFF5B9BE)
            binding.consultCityReset.setSkinTextColor(0xFFFAFAFA, 0xFF171D33)
        } else {
            binding.layoutAllCity.setSkinBackgroundColor(0x0A000000, 0x0AFFFFFF)
            binding.consultCityReset.setSkinTextColor(0xFF191919, 0xFFFAFAFA)
        }
    }

    override fun getPopHeight(maxHeight: Int): Int {
        // Uses 90% of the available height, truncated: maxHeight 1001 gives 900.9, which becomes
        // 900.
        return (maxHeight * 0.9f).toInt()
    }
}
