/*
 * A three-column province, city and region picker in a popup, with an extra entry that resolves
 * the user's current location. Choosing a row in one column fills the next column from that row's
 * children. A final pick writes the choice into the shared cities filter as a chain and then
 * dismisses the popup: cities.singleSelectedValue holds the province, its singleSelectValue holds
 * the city, and that one's singleSelectValue holds the region. show() rebuilds all three columns
 * from that chain each time the popup opens. The location entry's status (0 failed, 1 located, 2
 * requesting) is driven by location() and checked with JDLocationConsultantCheckHelper before it
 * can be chosen.
 */
package com.valneno.smileback.consult.main.find.filterPop.city

import android.view.View
import com.valneno.smileback.R
import com.valneno.smileback.common.UIUtils
import com.valneno.smileback.consult.filterList.model.JDConsultFilterItem
import com.valneno.smileback.consult.filterList.model.JDConsultFilterValue
import com.valneno.smileback.consult.filterList.model.JDConsultLocationInfo
import com.valneno.smileback.consult.main.find.filterPop.JDConsultantFilterBasePop
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.util.QMUIResHelper
import kotlinx.android.synthetic.main.jd_consultant_popup_city_filter.view.*

class JDConsultantCityFilterPop(
    anchor: View,
    height: Int,
    private val cities: JDConsultFilterItem,
    dismissCallback: ((Boolean) -> Unit)
) : JDConsultantFilterBasePop(
    anchor,
    height,
    dismissCallback = dismissCallback
) {

    // Only the province column is seeded at construction. The city and region adapters start empty
    // and are filled from children when a row is picked or when show() runs.
    private val provinceAdapter: JDConsultantCityFilterAdapter by lazy {
        JDConsultantCityFilterAdapter(cities.values)
    }
    private val cityAdapter: JDConsultantCityFilterAdapter by lazy {
        JDConsultantCityFilterAdapter()
    }
    private val regionAdapter: JDConsultantCityFilterAdapter by lazy {
        JDConsultantCityFilterAdapter()
    }

    // Lazy, so the location utility is built from the anchor's context the first time show() or a
    // location tap needs it.
    private val locationUtils by lazy {
        JDConsultantLocationUtils(anchor.context)
    }

    init {
        view.consult_city_province.adapter = provinceAdapter
        view.consult_city_city.adapter = cityAdapter
        view.consult_city_area.adapter = regionAdapter

        // Picking a province resets both lower columns, so a city or region from the previously
        // chosen province cannot stay selected under the new one.
        provinceAdapter.setOnItemClickListener { adapter, view, position ->
            val data = provinceAdapter.data[position]
            if (data != null) {

                provinceAdapter.choiceValue = data
                provinceAdapter.notifyDataSetChanged()
                cityAdapter.choiceValue = null
                cityAdapter.setNewData(data.children)
                regionAdapter.choiceValue = null
                regionAdapter.setNewData(null)
            }
        }
        cityAdapter.setOnItemClickListener { adapter, view, position ->
            val data = cityAdapter.data[position]
            if (data != null) {
                // The "location" entry never opens a region column and always returns early. A
                // status of 1 goes to the consultant check. A status of 0 triggers a fresh
                // location request. Any other status, such as 2 while a request is running or
                // null, does nothing.
                if (data.key == "location") {
                    // 强制获取一次定位
                    // 当对应城市 没有定位权限/没有定位成功时 点击一次 进行定位去
                    if (data.locationInfo?.status == 1) {
                        // 有定位权限且定位成功
                        if (JDLocationConsultantCheckHelper.hasCheck) {
                            setCheckResultAndNext(data)
                        } else {
                            JDLocationConsultantCheckHelper.checkLocationHasConsultant(data.locationInfo) { hasFilted ->
                                if (hasFilted) {
                                    setCheckResultAndNext(data)
                                }
                            }
                        }
                    } else if (data.locationInfo?.status == 0) {
                        location { hasFilted, locationInfo ->
                            if (hasFilted) {
                                JDLocationConsultantCheckHelper.checkLocationHasConsultant(locationInfo) { hasFilted ->
                                    if (hasFilted) {
                                        setCheckResultAndNext(data)
                                    }
                                }
                            }
                        }
                    }
                    return@setOnItemClickListener
                }
                // A city with a null or empty value is treated as final. The province and city are
                // committed, the region is cleared and the popup closes. Any other city fills the
                // region column with its children instead.
                if (data.value.isNullOrEmpty()) {
                    cityAdapter.choiceValue = data

                    // These assignments change the shared filter value objects themselves, so the
                    // nested choices stay on the province object and show() can restore them
                    // later.
                    cities.singleSelectedValue = provinceAdapter.choiceValue
                    cities.singleSelectedValue?.singleSelectValue = cityAdapter.choiceValue
                    cities.singleSelectedValue?.singleSelectValue?.singleSelectValue = null

                    callDismiss(true)
                    return@setOnItemClickListener
                } else {
                    cityAdapter.choiceValue = data
                    cityAdapter.notifyDataSetChanged()
                    regionAdapter.choiceValue = null
                    regionAdapter.setNewData(data.children)
                }
            }
        }
        // The region is the last level, so a tap always commits the full province, city and region
        // chain and then dismisses.
        regionAdapter.setOnItemClickListener { adapter, view, position ->
            val data = regionAdapter.data[position]
            regionAdapter.choiceValue = data
            regionAdapter.notifyDataSetChanged()

            cities.singleSelectedValue = provinceAdapter.choiceValue
            cities.singleSelectedValue?.singleSelectValue = cityAdapter.choiceValue
            cities.singleSelectedValue?.singleSelectValue?.singleSelectValue =
                regionAdapter.choiceValue

            callDismiss(true)
        }

        // Clearing starts at the deepest level because each step reaches through the one above it.
        // Nulling the province first would make the later safe calls skip, leaving stale city and
        // region choices on the province object.
        view.layoutAllCity.onClick {
            cities.singleSelectedValue?.singleSelectValue?.singleSelectValue = null
            cities.singleSelectedValue?.singleSelectValue = null
            cities.singleSelectedValue = null
            callDismiss(true)
        }

        // The text and the icon share one action that reveals the info panel, and the close button
        // hides it again.
        val clickAction: (View) -> Unit = {
            view.consult_city_info_content.visibility = View.VISIBLE
        }

        view.tvNoMyCity.onClick(action = clickAction)
        view.ivNoMyCity.onClick(action = clickAction)
        view.consult_city_info_close.onClick {
            view.consult_city_info_content.visibility = View.GONE
        }
        setDismissViewClick(view.mask)
    }

    // The location entry is committed like a city without a region only when the helper's last
    // check found a consultant. Otherwise a toast is shown and the popup stays open.
    private fun setCheckResultAndNext(data: JDConsultFilterValue) {
        if (JDLocationConsultantCheckHelper.locationHasConsultant) {
            cityAdapter.choiceValue = data

            cities.singleSelectedValue = provinceAdapter.choiceValue
            cities.singleSelectedValue?.singleSelectValue = cityAdapter.choiceValue
            cities.singleSelectedValue?.singleSelectValue?.singleSelectValue = null

            callDismiss(true)
        } else {
            UIUtils.makeToast(
                mContext,
                "当前城市暂无晴空咨询师，推荐视频咨询"
            )
        }
    }

    override fun show(): JDConsultantFilterBasePop {
        // A saved "location" province, or no saved choice, falls back to the first province and
        // clears its nested choices. For a saved chain P→C with no region, the province column
        // highlights P, the city column lists P's children with C chosen, and the region column
        // lists C's children with nothing chosen.
        if (cities.singleSelectedValue == null || cities.singleSelectedValue?.key == "location") {
            provinceAdapter.choiceValue = cities.values?.get(0)
            provinceAdapter.choiceValue?.singleSelectValue?.singleSelectValue = null
            provinceAdapter.choiceValue?.singleSelectValue = null
        } else {
            provinceAdapter.choiceValue = cities.singleSelectedValue ?: cities.values?.get(0)
        }
        provinceAdapter.notifyDataSetChanged()
        cityAdapter.choiceValue = provinceAdapter.choiceValue?.singleSelectValue
        cityAdapter.setNewData(provinceAdapter.choiceValue?.children)
        regionAdapter.choiceValue = cityAdapter.choiceValue?.singleSelectValue
        regionAdapter.setNewData(cityAdapter.choiceValue?.children)

        // The "all city" row shows its selected colours unless both a province and a city are
        // chosen. Each colour is applied directly and also bound through QMUI skin, so it follows
        // a later skin change.
        if (cities.singleSelectedValue != null && cities.singleSelectedValue?.singleSelectValue != null) {
            view.layoutAllCity.setBackgroundColor(
                QMUIResHelper.getAttrColor(
                    anchor.context,
                    R.attr.jd_skin_consultant_city_all_bg_normal
                )
            )
            view.layoutAllCity.skin {
                background(R.attr.jd_skin_consultant_city_all_bg_normal)
            }

            view.consult_city_reset.setTextColor(
                QMUIResHelper.getAttrColor(
                    anchor.context,
                    R.attr.jd_skin_consultant_city_all_text_normal
                )
            )

            view.consult_city_reset.skin {
                textColor(R.attr.jd_skin_consultant_city_all_text_normal)
            }
        } else {
            view.layoutAllCity.setBackgroundColor(
                QMUIResHelper.getAttrColor(
                    anchor.context,
                    R.attr.jd_skin_consultant_city_all_bg_selected
                )
            )

            view.layoutAllCity.skin {
                background(R.attr.jd_skin_consultant_city_all_bg_selected)
            }

            view.consult_city_reset.setTextColor(
                QMUIResHelper.getAttrColor(
                    anchor.context,
                    R.attr.jd_skin_consultant_city_all_text_selected
                )
            )

            view.consult_city_reset.skin {
                textColor(R.attr.jd_skin_consultant_city_all_text_selected)
            }
        }

        // Runs before the popup is shown so that a location request can start while the list is
        // visible.
        judgeLocation()

        return super.show()
    }


    // Looks up the "location" child inside the "热门城市" province and gives it an empty info object
    // if it has none. When the entry is not yet located and permission and provider are both
    // available, a silent request runs the consultant check without closing or toasting.
    private fun judgeLocation() {
        val locationInfo = cities.values?.find { it.value == "热门城市" }
            ?.children?.find { it.key == "location" }
        if (locationInfo != null) {
            if (locationInfo.locationInfo == null) {
                locationInfo.locationInfo = JDConsultLocationInfo()
            }
            if (locationInfo.locationInfo?.status != 1 && locationUtils.hasPermissions() && locationUtils.isProviderEnabled()) {
                // 静默检查定位 不走任何回调
                location { hasFilted, locationInfo ->
                    if (hasFilted) {
                        JDLocationConsultantCheckHelper.checkLocationHasConsultant(locationInfo)
                    }
                }
            }
        }
    }

    // The first lambda runs when a request starts and replaces the info with status 2. The second
    // delivers the result: success sets status 1 and the city and province names, while failure
    // sets status 0 and shows a toast. Both paths invoke the optional callback and then refresh
    // the city column.
    private fun location(callback: ((requestSuccess: Boolean, locationInfo: JDConsultLocationInfo?) -> Unit)? = null) {
        val locationInfo = cities.values?.find { it.value == "热门城市" }
            ?.children?.find { it.key == "location" }
        locationUtils.requestLocation({
            // 定位
            locationInfo?.locationInfo = JDConsultLocationInfo(status = 2)
            judgeRefreshLocationShow()
        }, { success, location ->
            if (success) {
                locationInfo?.locationInfo?.status = 1
                locationInfo?.locationInfo?.cityName = location?.cityName
                locationInfo?.locationInfo?.provinceName = location?.provinceName

                callback?.invoke(true, locationInfo?.locationInfo)
            } else {
                // 定位失败
                locationInfo?.locationInfo?.status = 0
                UIUtils.makeToast(
                    anchor.context,
                    "定位失败"
                )
                callback?.invoke(false, null)
            }
            judgeRefreshLocationShow()
        })
    }

    // Redraws only the first city row, and only while the "热门城市" province is the chosen one, so
    // the status change shows without rebuilding the list.
    private fun judgeRefreshLocationShow() {
        if (provinceAdapter.choiceValue?.value == "热门城市") {
            // 刷新定位
            cityAdapter.notifyItemChanged(0)
        }
    }

    // Supplies the layout that the base popup inflates into view, which the init block reads for
    // all its child views.
    override fun getViewID(): Int = R.layout.jd_consultant_popup_city_filter
}
