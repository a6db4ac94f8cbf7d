/*
 * Renders the consultant list's filter bar: city, price, worry, more and sort tabs, plus a row of
 * popular tally labels and a dismissible tip line. Every tab click asks the host
 * IFilterBoxCallback for permission through onPreShowPop, then opens one shared
 * JDConsultantFilterPopHelper, and a second click on the same tab closes it. All choices end up in
 * the single selectInfo object, which is zipped and handed back to the host through
 * onFilterParamsChanged. Tally clicks and filter pop results are kept in step in both directions
 * by matchFilterSelectedOnTallyChanged and matchTallySelectedOnFilterChanged. Call setData before
 * the tabs are used, because every lookup reads filterData.
 */
package com.valneno.module.consult.center.consultants.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.center.consultants.bean.JDConsultFilterType
import com.valneno.module.consult.center.consultants.bean.JDConsultantSelectFilterCity
import com.valneno.module.consult.center.consultants.bean.JDConsultantSelectFilterInfo
import com.valneno.module.consult.center.consultants.filter.IFilterBoxCallback
import com.valneno.module.consult.center.consultants.filter.JDConsultantFilterPopHelper
import com.valneno.module.consult.search.model.JDConsultFilterData
import com.valneno.module.consult.search.model.JDConsultFilterItem
import com.valneno.module.consult.search.model.JDConsultFilterValue
import com.valneno.smileback.databinding.JdConsultantListFilterViewBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.open.qskit.skin.view.QSSkinImageView
import com.open.qskit.skin.view.QSSkinLinearLayout
import com.open.qskit.skin.view.QSSkinTextView
import kotlin.math.max
import kotlin.math.min

class JDConsultantFilterView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet?
) : QSSkinLinearLayout(context, attributeSet) {

    /**
     * Host box that gates every pop through onPreShowPop, receives parameter and minimum-height
     * changes, and supplies the box height used to size pops; while it is null, tab clicks do
     * nothing.
     */
    var filterRootBox: IFilterBoxCallback? = null
    /**
     * Optional; when null, every trackButtonClick call in this view is skipped.
     */
    var trackHelper: JDConsultTrackHelper? = null

    /**
     * Created lazily by beforeShowPop and set back to null by its own onDismiss callback, so a
     * non-null value means a pop is live and its currentType tells which tab owns it.
     */
    private var mFilterHelper: JDConsultantFilterPopHelper? = null
    /**
     * Assigned only through setData; every map lookup and pop in this view reads it.
     */
    var filterData: JDConsultFilterData? = null
        private set
    private var tallyAdapter: JDConsultantTallyAdapter? = null

    // 已收起的提示标签
    private val closeTipTallyValues: MutableList<JDConsultFilterValue> by lazy {
        mutableListOf()
    }

    // 已选标签
    private val selectTallyValues: MutableList<JDConsultFilterValue> by lazy {
        mutableListOf()
    }

    // 当前选择的信息
    val selectInfo = JDConsultantSelectFilterInfo()

    /**
     * Inflated with this view as parent, so the layout is attached as this view's children.
     */
    private val binding = JdConsultantListFilterViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Tally whose tip text is on screen; the close button moves it into closeTipTallyValues.
     */
    private var currentShowTipTally: JDConsultFilterValue? = null

    /**
     * Each tab hands its open action to the host as a lambda, so the host decides if and when the
     * pop opens.
     */
    init {
        orientation = VERTICAL
        binding.layoutLocation.onClick {
            filterRootBox?.onPreShowPop { showCityPop() }
        }
        binding.layoutPrice.onClick {
            filterRootBox?.onPreShowPop { showPriceSelectPop() }
        }
        binding.layoutWorry.onClick {
            filterRootBox?.onPreShowPop { showPlagueChoicePop() }
        }
        binding.layoutMore.onClick {
            filterRootBox?.onPreShowPop { showMoreChoicePop() }
        }
        binding.layoutOther.onClick {
            filterRootBox?.onPreShowPop { showSortTypeFilterPop() }
        }
        // Clears the tip and remembers its tally so the same tip is not offered again.
        binding.ivTallyTipClose.onClick {
            binding.layoutTallyTip.visibility = View.GONE
            // The tip row no longer counts toward the minimum height, so the host must be told.
            onMinHeightChanged()
            binding.tvTallyTip.text = ""
            currentShowTipTally?.also {
                closeTipTallyValues.add(it)
            }
            currentShowTipTally = null
        }
    }

    /**
     * Reuses a live helper and creates one only when none exists; the pop height is measured at
     * creation, and because onDismiss clears the reference, the next open measures it again.
     */
    private fun beforeShowPop() {
        if (mFilterHelper == null) {
            mFilterHelper = JDConsultantFilterPopHelper(binding.layoutChoiceType, getPopHeight()).onDismiss {
                mFilterHelper = null
            }
        }
    }

    /**
     * Stores the data, rebuilds the tally row, then converts defaultParams into selectInfo,
     * refreshes tab states and tallies, and zips params without calling onFilterParamsChanged. The
     * passed map itself is modified.
     */
    fun setData(
        data: JDConsultFilterData?,
        showPopular: Boolean = true,
        defaultParams: MutableMap<String, String>? = null,
    ) {
        // Written first because the tally click handler and the else branch below read filterData.
        filterData = data
        if (showPopular) {
            setTally(data?.popularLabel)
        } else {
            setTally(null)
        }
        // Location keys are dropped here; a preset city goes through setDefaultSelectCity instead.
        defaultParams?.also { params ->
            // 移除省市区
            params.remove("provinceName")
            params.remove("cityName")
            params.remove("countryName")
            params.remove("regionName")
            // A non-empty "q" is renamed, e.g. {"q":"abc"} becomes {"keyword":"abc"}; an empty "q"
            // keeps its key and reaches the else branch below.
            params["q"]?.also { q ->
                if (q.isNotEmpty()) {
                    params.remove("q")
                    params["keyword"] = q
                }
            }
            // asDefaultSelect marks a match shown under the More tab, otherPerson marks a match
            // shown under the worry tab, and otherValueList gathers values no known field matches.
            var asDefaultSelect = false
            var otherPerson = false
            val otherValueList = mutableMapOf<String, String>()
            // Each value is split on commas and each piece is matched on its own; for single-value
            // fields such as gender, typeId and consultation type, the last piece that matches
            // wins.
            params.forEach { (filedName, value) ->
                value.split(",")
                    .forEach { item ->
                        when (filedName) {
                            "gender" -> {
                                data?.gender?.values?.find { it.value == item }?.also {
                                    selectInfo.gender = it
                                    asDefaultSelect = true
                                }
                            }

                            "typeId" -> {
                                data?.typeId?.values?.find { it.value == item }?.also {
                                    selectInfo.method = it
                                    asDefaultSelect = true
                                }
                            }

                            "times" -> {
                                // Each piece looks like "day:slot" and only the day part is used;
                                // split always returns at least one element, so index 0 exists
                                // even without a colon.
                                val splitTimes = item.split(":")
                                val day = splitTimes[0]
                                data?.times?.values?.forEach {
                                    if (it.value == day) {
                                        // The first matching day creates both lists and seeds
                                        // timeSlots with the first entry of timesSlot, which is
                                        // null when there are no slots. For "a:x,b:y" both days
                                        // are added but only that one slot is seeded.
                                        if (selectInfo.timeDays == null) {
                                            selectInfo.timeDays = arrayListOf()
                                            selectInfo.timeSlots = arrayListOf()
                                            selectInfo.timeSlots?.add(data.timesSlot?.values?.firstOrNull())
                                        }
                                        selectInfo.timeDays?.add(it)
                                        asDefaultSelect = true
                                    }
                                }
                            }

                            // When data is null, data?.languageKey is null and cannot equal the
                            // non-null field name, so this branch and the keyed branches below
                            // only match with data present.
                            data?.languageKey -> {
                                data.languageMap?.get(item)?.also {
                                    if (selectInfo.language == null) {
                                        selectInfo.language = arrayListOf()
                                    }
                                    selectInfo.language?.add(it)
                                    asDefaultSelect = true
                                }
                            }

                            // The field may match either the top-level key or the key of the
                            // consultationType item.
                            data?.consultationTypeKey, data?.consultationType?.key -> {
                                data.consultationTypeMap?.get(item)?.also {
                                    selectInfo.type = it
                                    asDefaultSelect = true
                                }
                            }

                            // Group values fill selectInfo.otherPerson, a list shown under the
                            // More tab.
                            data?.groupKey, data?.group?.key -> {
                                data.groupMap?.get(item)?.also {
                                    if (selectInfo.otherPerson == null) {
                                        selectInfo.otherPerson = arrayListOf()
                                    }
                                    selectInfo.otherPerson?.add(it)
                                    asDefaultSelect = true
                                }
                            }

                            else -> {
                                // 遍历问题
                                filterData?.plagueNewMap?.get(filedName)?.also { map ->
                                    map[item]?.also { itemValue ->
                                        if (selectInfo.plague?.get(filedName)?.contains(itemValue) != true) {
                                            // Lazily builds the field-name → values map and the
                                            // list for this field; the contains check above keeps
                                            // each value once per field.
                                            if (selectInfo.plague == null) {
                                                selectInfo.plague = mutableMapOf()
                                            }
                                            if (selectInfo.plague?.get(filedName) == null) {
                                                selectInfo.plague?.put(filedName, mutableListOf())
                                            }
                                            selectInfo.plague?.get(filedName)?.add(itemValue)
                                        }
                                        // Worry matches set the flag that refreshes the worry tab
                                        // rather than the More tab.
                                        otherPerson = true
                                    }
                                    // Ends only the current comma piece, so a worry field never
                                    // falls through to frame or other matching, even when the
                                    // piece is not found in its map.
                                    return@forEach
                                }
                                // 流派
                                filterData?.frameMap?.get(filedName)?.also { map ->
                                    map[item]?.also { itemValue ->
                                        if (selectInfo.frame?.get(filedName)?.contains(itemValue) != true) {
                                            if (selectInfo.frame == null) {
                                                selectInfo.frame = mutableMapOf()
                                            }
                                            if (selectInfo.frame?.get(filedName) == null) {
                                                selectInfo.frame?.put(filedName, mutableListOf())
                                            }
                                            selectInfo.frame?.get(filedName)?.add(itemValue)
                                        }
                                        // Frame choices belong to the More tab, so they raise
                                        // asDefaultSelect.
                                        asDefaultSelect = true
                                    }
                                    // As above, a frame field never reaches the unmatched
                                    // collection.
                                    return@forEach
                                }
                                // Unmatched pieces are joined back per field, e.g. field "k" with
                                // "a,b" yields otherValueList["k"] = "a,b".
                                val otherItemValueTmp = otherValueList[filedName]
                                if (otherItemValueTmp.isNullOrEmpty()) {
                                    otherValueList[filedName] = item
                                } else {
                                    otherValueList[filedName] = "$otherItemValueTmp,$item"
                                }
                            }
                        }
                    }
            }
            // Tabs are refreshed only when something matched, leaving their styles unchanged
            // otherwise.
            if (asDefaultSelect) {
                judgeMoreTabShowTextAndStatus()
            }
            if (otherPerson) {
                judgePlagueTabStatus()
            }
            // 尝试匹配标签
            matchTallySelectedOnFilterChanged()
            // Assigned only when non-empty, so an earlier other2 stays in place when nothing is
            // unmatched.
            if (otherValueList.isNotEmpty()) {
                selectInfo.other2 = otherValueList
            }
            // 合并 params
            selectInfo.zipParams()
        }
        // Runs even without defaults, because setTally may have shown or hidden the tally rows.
        onMinHeightChanged()
    }

    // 设置默认选择的城市
    fun setDefaultSelectCity(city: JDConsultantSelectFilterCity?) {
        // A null city is ignored. Otherwise the tab text is refreshed and params zipped, without
        // notifying the host.
        if (city != null) {
            selectInfo.city = city
            judgeCityTabShowTextAndStatus()
            selectInfo.zipParams()
        }
    }

    private fun setTally(tally: JDConsultFilterItem?) {
        // With no labels, all three tally rows are hidden and no adapter is created.
        if (tally == null || tally.values.isNullOrEmpty()) {
            binding.rvTally.visibility = View.GONE
            binding.layoutTallyTip.visibility = View.GONE
            binding.tallyDivider.visibility = View.GONE
            return
        }
        binding.rvTally.visibility = View.VISIBLE
        binding.tallyDivider.visibility = View.VISIBLE
        // The tip always starts hidden; it appears only once a selected tally has tip text.
        binding.layoutTallyTip.visibility = View.GONE
        // 初始化数据
        tallyAdapter = JDConsultantTallyAdapter(tally.values, selectTallyValues).apply {
            // Clicking toggles the tally: removal updates only that row, while adding redraws
            // everything because another tally may be swapped out.
            setOnItemClickListener { _, _, position ->
                tallyAdapter?.getItem(position)?.also { item ->
                    if (selectTallyValues.contains(item)) {
                        // 取消选择
                        selectTallyValues.remove(item)
                        // Only this row changes on deselect, so a single-item notify is enough.
                        tallyAdapter?.notifyItemChanged(position)
                        // 尝试显示提示
                        judgeShowTallyTips(item, false)
                        // 尝试同步过滤信息
                        matchFilterSelectedOnTallyChanged(item, false)
                    } else {
                        var finalItem = item
                        // selectInfo.type holds one value, so a consultation-type tally replaces
                        // the first selected tally with the same key, provided the clicked tally's
                        // value resolves in consultationTypeMap.
                        val consultationTypeKey = item.key == filterData?.consultationTypeKey
                        if (consultationTypeKey) {
                            // 检查问题列表中有没有选择的项，如果有替换掉原有的问题项
                            var alreadySelectTally: JDConsultFilterValue? = null
                            for (selectedTally in selectTallyValues) {
                                if (selectedTally.key == filterData?.consultationTypeKey && filterData?.consultationTypeMap?.get(item.value) != null) {
                                    alreadySelectTally = selectedTally
                                    break
                                }
                            }
                            if (alreadySelectTally != null) {
                                selectTallyValues.remove(alreadySelectTally)
                            }
                        }
                        // 默认添加选择项
                        selectTallyValues.add(finalItem)
                        // Full refresh, since a swapped-out consultation-type tally must also be
                        // redrawn.
                        tallyAdapter?.notifyDataSetChanged()
                        // The new tally must already be in the list here, because tip and filter
                        // sync both read it.
                        judgeShowTallyTips(item, true)
                        // 尝试同步过滤信息
                        matchFilterSelectedOnTallyChanged(finalItem, true)
                        // 埋点
                        trackHelper?.trackButtonClick("select-field-out") {
                            put("content", item.name)
                        }
                    }
                }
                // After any click, the whole selection is also tracked, e.g. selected A and B send
                // "A,B"; a selecting click therefore sends two events under the same name.
                if (selectTallyValues.isNotEmpty()) {
                    val tallyResult = StringBuilder()
                    selectTallyValues.forEach {
                        if (tallyResult.isNotEmpty()) {
                            tallyResult.append(",")
                        }
                        tallyResult.append(it.name)
                    }
                    trackHelper?.trackButtonClick("select-field-out") {
                        put("content", tallyResult.toString())
                    }
                }
            }
        }
        binding.rvTally.adapter = tallyAdapter
    }

    internal fun showCityPop() {
        // A second tap on the open tab closes it instead of reopening.
        if (mFilterHelper?.currentType == JDConsultFilterType.CITY) {
            dismissPop()
        } else {
            beforeShowPop()
            filterData?.mobileCities?.also { data ->
                mFilterHelper?.showCity(data, selectInfo.city, {
                    selectInfo.city = it
                    onCityParamChanged()
                }, {
                    setTabSelectStatus(binding.tvSelectedCity, binding.ivCityArrow, selectInfo.city != null)
                    binding.ivCityArrow.animate().rotation(0f)
                    judgeCityTabShowTextAndStatus()
                })
            }
            // Arrow and highlight switch to the open state as soon as the pop is requested.
            binding.ivCityArrow.animate().rotation(180f)
            setTabSelectStatus(binding.tvSelectedCity, binding.ivCityArrow, true)
        }
    }

    private fun onCityParamChanged() {
        // The three strings feed only the tracking payload. Without a province all three fall back
        // to "不限", giving "不限,不限,不限".
        val provinceValue = selectInfo.city?.provinceValue
        var province = provinceValue?.value
        val city: String?
        val county: String?
        if (provinceValue != null) {
            val cityValue = selectInfo.city?.cityValue
            // For the "location" option the city comes from the located params, cityName first and
            // countryName second, with the county unrestricted.
            if (cityValue?.key == "location") {
                // 定位到的选项，城市取定位到的城市/区县
                val params = cityValue.locationInfo?.params
                city = params?.get("cityName") ?: params?.get("countryName")
                county = "不限"
            } else {
                city = cityValue?.value
                county = selectInfo.city?.regionValue?.value
            }
        } else {
            province = "不限"
            city = "不限"
            county = "不限"
        }
        onParamsChanged()
        trackHelper?.trackButtonClick("select-city") {
            put("content", "$province,$city,$county")
        }
    }

    internal fun showPriceSelectPop() {
        if (mFilterHelper?.currentType == JDConsultFilterType.PRICE) {
            dismissPop()
        } else {
            beforeShowPop()
            // 获取筛选器值
            var minPrice = 0
            var maxPrice = 1000
            filterData?.priceRange?.values?.also { values ->
                if (values.size == 2) {
                    val firstPrice = values[0].value?.toInt() ?: 0
                    val endPrice = values[1].value?.toInt() ?: 1000
                    // The bounds are ordered whichever way they arrive, e.g. "800" and "100" give
                    // min 100 and max 800.
                    minPrice = min(firstPrice, endPrice)
                    maxPrice = max(firstPrice, endPrice)
                }
            }
            // selectInfo.price seeds the pop; the dismiss callback resets the arrow and leaves the
            // tab highlighted only if a price is set.
            mFilterHelper?.showPrice(minPrice, maxPrice, selectInfo.price, {
                selectInfo.price = it
                onPriceParamsChanged()
            }, {
                binding.ivPriceArrow.animate().rotation(0f)
                judgePriceTextStatus()
            })
            setTabSelectStatus(binding.tvPrice, binding.ivPriceArrow, true)
            binding.ivPriceArrow.animate().rotation(180f)
        }
    }

    private fun judgePriceTextStatus() {
        setTabSelectStatus(binding.tvPrice, binding.ivPriceArrow, selectInfo.price != null)
    }

    private fun onPriceParamsChanged() {
        // Tracking content is "gt-lt", e.g. gtPrice 100 and ltPrice 300 give "100-300", or "不限"
        // when no price is chosen.
        val priceRangeResult = StringBuilder()
        selectInfo.price?.also {
            priceRangeResult.append(it.gtPrice)
            priceRangeResult.append("-")
            priceRangeResult.append(it.ltPrice)
        } ?: run {
            priceRangeResult.append("不限")
        }
        onParamsChanged()
        trackHelper?.trackButtonClick("select-price") {
            put("content", priceRangeResult.toString())
        }
    }

    internal fun showPlagueChoicePop() {
        if (mFilterHelper?.currentType == JDConsultFilterType.PLAGUE) {
            dismissPop()
        } else {
            beforeShowPop()
            // On a choice the tallies are re-matched before the host is notified, so the tally row
            // and params agree.
            mFilterHelper?.showPlague(filterData?.plagueNew, selectInfo.plague, {
                selectInfo.plague = it
                matchTallySelectedOnFilterChanged()
                onParamsChanged()
            }, {
                binding.ivWorryArrow.animate().rotation(0f)
                judgePlagueTabStatus()
            })
            setTabSelectStatus(binding.tvWorry, binding.ivWorryArrow, true)
            binding.ivWorryArrow.animate().rotation(180f)
        }
    }

    private fun judgePlagueTabStatus() {
        // Highlighted only while at least one worry list is stored.
        setTabSelectStatus(binding.tvWorry, binding.ivWorryArrow, !selectInfo.plague.isNullOrEmpty())
    }

    /**
     * Marks a popular tally as selected exactly when every comma part of its value resolves in the
     * matching map and is present in selectInfo. For example, a language tally "x,y" counts only
     * if both languages are selected; the loop stops at the first miss.
     */
    private fun matchTallySelectedOnFilterChanged() {
        filterData?.also { filterData ->
            filterData.popularLabel?.values?.forEach {
                val tallyValue = it.value
                val tallyKey = it.key
                if (!tallyValue.isNullOrEmpty() && !tallyKey.isNullOrEmpty()) {
                    val currentTally = it
                    // 标签的所有值都已选中才算选中
                    var selectAll = true
                    for (value in tallyValue.split(",")) {
                        when (tallyKey) {
                            filterData.languageKey -> {
                                // A part missing from the map resolves to false, so the tally
                                // cannot count as selected.
                                selectAll = filterData.languageMap?.get(value)?.let { existItem ->
                                    selectInfo.language?.contains(existItem) == true
                                } ?: false
                            }

                            filterData.consultationTypeKey -> {
                                selectAll = filterData.consultationTypeMap?.get(value)?.let { existItem ->
                                    selectInfo.type == existItem
                                } ?: false
                            }

                            filterData.groupKey -> {
                                selectAll = filterData.groupMap?.get(value)?.let { existItem ->
                                    selectInfo.otherPerson?.contains(existItem) == true
                                } ?: false
                            }

                            else -> {
                                // Worry fields are tried before frame fields, mirroring setData.
                                val plagueMap = filterData.plagueNewMap?.get(tallyKey)
                                if (plagueMap != null) {
                                    val existItem = plagueMap[value]
                                    selectAll = existItem != null && selectInfo.plague?.get(tallyKey)?.contains(existItem) == true
                                } else {
                                    // 找流派
                                    val frameItem = filterData.frameMap?.get(tallyKey)?.get(value)
                                    selectAll = frameItem != null && selectInfo.frame?.get(tallyKey)?.contains(frameItem) == true
                                }
                            }
                        }
                        if (!selectAll) {
                            break
                        }
                    }
                    if (selectAll) {
                        // 添加到已选择
                        if (!selectTallyValues.contains(currentTally)) {
                            selectTallyValues.add(currentTally)
                            tallyAdapter?.notifyDataSetChanged()
                            // 尝试展示提示语
                            judgeShowTallyTips(currentTally, true)
                        }
                    } else {
                        // 从选择移除
                        if (selectTallyValues.contains(currentTally)) {
                            selectTallyValues.remove(currentTally)
                            tallyAdapter?.notifyDataSetChanged()
                            // 尝试展示提示语
                            judgeShowTallyTips(currentTally, false)
                        }
                    }
                }
            }
        }
    }

    /**
     * Pushes a tally click into selectInfo. Each comma part of the value is looked up by key and
     * added or removed; parts that resolve nowhere are skipped. If no part resolves, the tally
     * itself is stored in or removed from selectInfo.other. The host is notified in every case.
     */
    private fun matchFilterSelectedOnTallyChanged(tallyItem: JDConsultFilterValue, selected: Boolean) {
        val tallyValue = tallyItem.value
        val tallyKey = tallyItem.key
        if (!tallyValue.isNullOrEmpty() && !tallyKey.isNullOrEmpty()) {
            // filterChanged records that some part resolved even if it was already in the wanted
            // state; the other two flags record which tab needs a restyle.
            var filterChanged = false
            var moreFilterChanged = false
            var plagueFilterChanged = false
            tallyValue.split(",").forEach {
                var currentFilterItem: JDConsultFilterValue?
                when (tallyKey) {
                    filterData?.languageKey -> {
                        // An unknown language part skips to the next part.
                        currentFilterItem = filterData?.languageMap?.get(it) ?: return@forEach
                        filterChanged = true
                        if (selected) {
                            // 添加到选择
                            if (selectInfo.language?.contains(currentFilterItem) != true) {
                                if (selectInfo.language == null) {
                                    selectInfo.language = mutableListOf()
                                }
                                selectInfo.language?.add(currentFilterItem)
                                moreFilterChanged = true
                            } else {
                                return@forEach
                            }
                        } else {
                            // 从选择中移除
                            if (selectInfo.language?.contains(currentFilterItem) == true) {
                                selectInfo.language?.remove(currentFilterItem)
                                // An emptied list becomes null, so the isNullOrEmpty checks and
                                // zipParams see no selection.
                                if (selectInfo.language.isNullOrEmpty()) {
                                    selectInfo.language = null
                                }
                                moreFilterChanged = true
                            } else {
                                return@forEach
                            }
                        }
                    }

                    filterData?.consultationTypeKey -> {
                        currentFilterItem = filterData?.consultationTypeMap?.get(it) ?: return@forEach
                        filterChanged = true
                        if (selected) {
                            // 添加到选择
                            if (selectInfo.type != currentFilterItem) {
                                selectInfo.type = currentFilterItem
                                moreFilterChanged = true
                            } else {
                                return@forEach
                            }
                        } else {
                            // 从选择中移除
                            if (selectInfo.type == currentFilterItem) {
                                selectInfo.type = null
                                moreFilterChanged = true
                            } else {
                                return@forEach
                            }
                        }
                    }

                    filterData?.groupKey -> {
                        currentFilterItem = filterData?.groupMap?.get(it) ?: return@forEach
                        filterChanged = true
                        if (selected) {
                            // 添加到选择
                            if (selectInfo.otherPerson?.contains(currentFilterItem) != true) {
                                if (selectInfo.otherPerson.isNullOrEmpty()) {
                                    selectInfo.otherPerson = mutableListOf()
                                }
                                selectInfo.otherPerson?.add(currentFilterItem)
                                moreFilterChanged = true
                            } else {
                                return@forEach
                            }
                        } else {
                            // 从选择中移除
                            if (selectInfo.otherPerson?.contains(currentFilterItem) == true) {
                                selectInfo.otherPerson?.remove(currentFilterItem)
                                if (selectInfo.otherPerson.isNullOrEmpty()) {
                                    selectInfo.otherPerson = null
                                }
                                moreFilterChanged = true
                            } else {
                                return@forEach
                            }
                        }
                    }

                    else -> {
                        // 遍历找问题
                        val plagueMap = filterData?.plagueNewMap?.get(tallyKey)
                        if (plagueMap != null) {
                            currentFilterItem = plagueMap[it] ?: return@forEach
                            filterChanged = true
                            if (selected) {
                                // 添加到选择
                                if (selectInfo.plague?.get(tallyKey)?.contains(currentFilterItem) != true) {
                                    if (selectInfo.plague == null) {
                                        selectInfo.plague = mutableMapOf()
                                    }
                                    // A part whose value is "all" starts the field's list afresh,
                                    // e.g. ["a"] becomes ["all"], while other parts append.
                                    if (selectInfo.plague?.get(tallyKey) == null || currentFilterItem.value == "all") {
                                        selectInfo.plague?.put(tallyKey, mutableListOf())
                                    }
                                    selectInfo.plague?.get(tallyKey)?.add(currentFilterItem)
                                    plagueFilterChanged = true
                                } else {
                                    return@forEach
                                }
                            } else {
                                // 从选择中移除
                                if (selectInfo.plague?.get(tallyKey)?.contains(currentFilterItem) == true) {
                                    if (selectInfo.plague == null) {
                                        selectInfo.plague = mutableMapOf()
                                    }
                                    selectInfo.plague?.get(tallyKey)?.remove(currentFilterItem)
                                    // Empty field lists and then an empty map are removed, so a
                                    // cleared worry selection ends up as null.
                                    if (selectInfo.plague?.get(tallyKey).isNullOrEmpty()) {
                                        selectInfo.plague?.remove(tallyKey)
                                    }
                                    if (selectInfo.plague.isNullOrEmpty()) {
                                        selectInfo.plague = null
                                    }
                                    plagueFilterChanged = true
                                } else {
                                    return@forEach
                                }
                            }
                        } else {
                            // 找流派
                            currentFilterItem = filterData?.frameMap?.get(tallyKey)?.get(it) ?: return@forEach
                            filterChanged = true
                            if (selected) {
                                // 添加到选择
                                if (selectInfo.frame?.get(tallyKey)?.contains(currentFilterItem) != true) {
                                    if (selectInfo.frame == null) {
                                        selectInfo.frame = mutableMapOf()
                                    }
                                    if (selectInfo.frame?.get(tallyKey) == null || currentFilterItem.value == "all") {
                                        selectInfo.frame?.put(tallyKey, mutableListOf())
                                    }
                                    selectInfo.frame?.get(tallyKey)?.add(currentFilterItem)
                                    moreFilterChanged = true
                                } else {
                                    return@forEach
                                }
                            } else {
                                // 从选择中移除
                                if (selectInfo.frame?.get(tallyKey)?.contains(currentFilterItem) == true) {
                                    if (selectInfo.frame == null) {
                                        selectInfo.frame = mutableMapOf()
                                    }
                                    selectInfo.frame?.get(tallyKey)?.remove(currentFilterItem)
                                    if (selectInfo.frame?.get(tallyKey).isNullOrEmpty()) {
                                        selectInfo.frame?.remove(tallyKey)
                                    }
                                    if (selectInfo.frame.isNullOrEmpty()) {
                                        selectInfo.frame = null
                                    }
                                    moreFilterChanged = true
                                } else {
                                    return@forEach
                                }
                            }
                        }
                    }
                }
            }
            // Tabs are restyled only when a known filter actually changed.
            if (filterChanged) {
                if (moreFilterChanged) {
                    judgeMoreTabShowTextAndStatus()
                }
                if (plagueFilterChanged) {
                    judgePlagueTabStatus()
                }
            } else {
                // 需要标记该 tally 的选择状态
                if (selected) {
                    // 添加到选择
                    if (selectInfo.other?.contains(tallyItem) != true) {
                        if (selectInfo.other == null) {
                            selectInfo.other = mutableListOf()
                        }
                        selectInfo.other?.add(tallyItem)
                    }
                } else {
                    // 从选择状态到未选择
                    if (selectInfo.other?.contains(tallyItem) == true) {
                        selectInfo.other?.remove(tallyItem)
                        if (selectInfo.other.isNullOrEmpty()) {
                            selectInfo.other = null
                        }
                    }
                }
            }
            // Called even when nothing changed, so the host always receives current params after a
            // tally click.
            onParamsChanged()
        }
    }

    internal fun showMoreChoicePop() {
        if (mFilterHelper?.currentType == JDConsultFilterType.MORE) {
            dismissPop()
        } else {
            beforeShowPop()
            // The callback replaces all eight More fields at once; city, price, worry and sort are
            // left as they are.
            mFilterHelper?.showMore(filterData, selectInfo, { gender, method, timeDays, timeSlots, type, otherPerson, frame, language ->
                selectInfo.gender = gender
                selectInfo.method = method
                selectInfo.timeDays = timeDays
                selectInfo.timeSlots = timeSlots
                selectInfo.type = type
                selectInfo.otherPerson = otherPerson
                selectInfo.frame = frame
                selectInfo.language = language
                matchTallySelectedOnFilterChanged()
                onParamsChanged()
            }, {
                binding.ivMoreArrow.animate().rotation(0f)
                judgeMoreTabShowTextAndStatus()
            })
            setTabSelectStatus(binding.tvMore, binding.ivMoreArrow, true)
            binding.ivMoreArrow.animate().rotation(180f)
        }
    }

    internal fun showSortTypeFilterPop() {
        // Toggles like the other tabs; this tab has no label text, so only the arrow is styled and
        // it is not rotated.
        if (mFilterHelper?.currentType == JDConsultFilterType.SOFT) {
            dismissPop()
        } else {
            beforeShowPop()
            mFilterHelper?.showSort(selectInfo.sort, {
                selectInfo.sort = it
                onSortTypeFilterParamsChanged()
            }, {
                judgeSortTypeFilterTabStatus()
            })
            setTabSelectStatus(null, binding.ivOtherArrow, true)
            // Opening the sort tab sends a tracking event without content; a choice sends another
            // one with content.
            trackHelper?.trackButtonClick("rank")
        }
    }

    private fun onSortTypeFilterParamsChanged() {
        // A null sort is tracked under the "综合推荐" label.
        if (selectInfo.sort != null) {
            trackHelper?.trackButtonClick("rank") {
                put("content", selectInfo.sort?.show)
            }
        } else {
            trackHelper?.trackButtonClick("rank") {
                put("content", "综合推荐")
            }
        }
        onParamsChanged()
    }

    private fun judgeSortTypeFilterTabStatus() {
        setTabSelectStatus(null, binding.ivOtherArrow, selectInfo.sort != null)
    }

    private fun judgeCityTabShowTextAndStatus() {
        // Located cities show their location name, an option without a value shows the province
        // name, and any other option shows its own name.
        val selectCity = selectInfo.city?.cityValue?.let {
            if (it.key == "location") {
                it.locationInfo?.showName
            } else if (it.value.isNullOrEmpty()) {
                selectInfo.city?.provinceValue?.name
            } else {
                it.name
            }
        }
        if (!selectCity.isNullOrEmpty()) {
            setTabSelectStatus(binding.tvSelectedCity, binding.ivCityArrow, true)
            // Names longer than three characters are cut, e.g. "ABCDE" shows as "ABC...".
            if (selectCity.length > 3) {
                binding.tvSelectedCity.text = StringBuilder().apply {
                    append(selectCity.substring(0, 3))
                    append("...")
                }
            } else {
                binding.tvSelectedCity.text = selectCity
            }
        } else {
            setTabSelectStatus(binding.tvSelectedCity, binding.ivCityArrow, false)
            // With no name the tab falls back to the "城市" label and the unselected style.
            binding.tvSelectedCity.text = "城市"
        }
    }

    private fun judgeMoreTabShowTextAndStatus() {
        // The More tab is highlighted if any one of its eight fields holds a choice.
        val realMoreValueStatus = selectInfo.gender != null
                || selectInfo.method != null
                || !selectInfo.timeDays.isNullOrEmpty()
                || !selectInfo.timeSlots.isNullOrEmpty()
                || selectInfo.type != null
                || !selectInfo.otherPerson.isNullOrEmpty()
                || !selectInfo.frame.isNullOrEmpty()
                || !selectInfo.language.isNullOrEmpty()
        setTabSelectStatus(binding.tvMore, binding.ivMoreArrow, realMoreValueStatus)
    }

    /**
     * Passes two fixed colour values per state to the skin setters and switches bold type on or
     * off; a null textView styles only the arrow.
     */
    private fun setTabSelectStatus(textView: QSSkinTextView?, arrowView: QSSkinImageView, selected: Boolean) {
        if (selected) {
            textView?.setSkinTextColor(0xFF171D33L, 0xFFF5B9BEL)
            textView?.typeface = Typeface.DEFAULT_BOLD
            arrowView.setSkinTint(0xFF171D33L, 0xFFF5B9BEL)
        } else {
            textView?.setSkinTextColor(0xFF7D7E80L, 0xFF999999L)
            textView?.typeface = Typeface.DEFAULT
            arrowView.setSkinTint(0xFF7D7E80L, 0xFF999999L)
        }
    }

    private fun judgeShowTallyTips(tallyItem: JDConsultFilterValue?, add: Boolean) {
        tallyItem?.also {
            if (add) {
                // 添加到已选，判定是否显示提示
                if (!tallyItem.children.isNullOrEmpty()) {
                    if (!tallyItem.children?.get(0)?.value.isNullOrEmpty() && !closeTipTallyValues.contains(tallyItem)) {
                        // 展示提示
                        currentShowTipTally = tallyItem
                        binding.layoutTallyTip.visibility = View.VISIBLE
                        binding.tvTallyTip.text = tallyItem.children?.get(0)?.value
                        onMinHeightChanged()
                    }
                }
            } else {
                // 从已选移除，获取最后一个
                // 仅当前一个提示语被移除时更新
                if (currentShowTipTally == tallyItem) {
                    // Falls back to the most recently added remaining tally that still has an open
                    // tip, since additions append to the end of the list.
                    selectTallyValues.findLast { selectItem ->
                        !closeTipTallyValues.contains(selectItem)
                                && !selectItem.children.isNullOrEmpty()
                                && !selectItem.children?.get(0)?.value.isNullOrEmpty()
                    }?.also {
                        currentShowTipTally = it
                        binding.layoutTallyTip.visibility = View.VISIBLE
                        binding.tvTallyTip.text = it.children?.get(0)?.value
                        onMinHeightChanged()
                        return
                    }
                    // 全都没合适的，隐藏提示语
                    binding.layoutTallyTip.visibility = View.GONE
                    onMinHeightChanged()
                    binding.tvTallyTip.text = null
                    currentShowTipTally = null
                }
            }
        }
    }

    private fun onParamsChanged() {
        // Params are zipped before the callback, so the host reads current values.
        selectInfo.zipParams()
        filterRootBox?.onFilterParamsChanged(selectInfo)
    }

    private fun onMinHeightChanged() {
        // Posted so the heights are read later on the main thread, after the visibility changes.
        // Example: row 120, tallies 80 and 1.dp2px() of 3, tip 60 give 263.
        post {
            var height = binding.layoutChoiceType.height
            if (binding.rvTally.visibility == View.VISIBLE) {
                height += binding.rvTally.height + 1.dp2px()
            }
            if (binding.layoutTallyTip.visibility == View.VISIBLE) {
                height += binding.layoutTallyTip.height
            }
            filterRootBox?.onFilterMinHeightChanged(height)
        }
    }

    private fun getPopHeight(): Int {
        val boxHeight = filterRootBox?.getBoxHeight() ?: 0
        // Box height minus the tab row, e.g. 1500 − 120 = 1380; 0 when there is no host or the box
        // reports no height.
        return if (boxHeight > 0) {
            boxHeight - binding.layoutChoiceType.height
        } else {
            0
        }
    }

    fun onBackPressed(): Boolean {
        // Consumes the back press only while a pop is open, closing it.
        if (mFilterHelper?.isShowing == true) {
            dismissPop()
            return true
        }
        return false
    }

    fun isShowingPop(): Boolean = mFilterHelper?.isShowing == true

    fun dismissPop(useAnim: Boolean = true) {
        // No-op without a helper; the onDismiss registered in beforeShowPop is what clears
        // mFilterHelper.
        mFilterHelper?.invokeDismiss(useAnim)
    }

}
