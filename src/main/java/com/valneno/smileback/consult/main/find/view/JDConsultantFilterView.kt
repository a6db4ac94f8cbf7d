/*
 * Implements the filter bar above a consultant list: tabs for city, price, time, a "more" panel
 * and sort, plus an optional row of quick tags ("tally") with a dismissible tip line. setData
 * stores a JDConsultFilterData that every tab and tag reads and mutates in place. One lazily built
 * JDConsultantFilterPop shows each tab's panel, and each panel's dismiss callback restyles its tab
 * and, when something changed, turns the selection into a key/value map. That map reaches the host
 * through onParamsChangedCallback, and a tracking event goes to the fragment's tracker. Tag
 * selections and "more" selections are kept in step both ways, and every change in visible rows
 * reports a new minimum height through minHeightChangeCallback.
 */
package com.valneno.smileback.consult.main.find.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.valneno.smileback.R
import com.valneno.smileback.common.StringUtils
import com.valneno.smileback.consult.filterList.model.JDConsultFilterData
import com.valneno.smileback.consult.filterList.model.JDConsultFilterItem
import com.valneno.smileback.consult.filterList.model.JDConsultFilterValue
import com.valneno.smileback.consult.main.find.JDConsultantFindFragment
import com.valneno.smileback.consult.main.find.filterPop.JDConsultantFilterPop
import com.valneno.smileback.consult.main.find.filterPop.price.JDConsultantPriceFilterEntity
import com.valneno.smileback.consult.main.find.filterPop.sort.JDConsultantSortTypeFilterEntity
import com.open.qskit.extension.onClick
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.util.QMUIResHelper
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker

/**
 * Does nothing useful until setData is called; before that every tab reads a null data and shows
 * empty or default state.
 */
class JDConsultantFilterView(
    context: Context,
    attributeSet: AttributeSet?
) : QMUILinearLayout(context, attributeSet) {

    /**
     * Built on first access, so getPopHeight runs only once. boxHeight must therefore be set
     * before any tab is first opened, and later boxHeight changes never reach the pop.
     */
    private val mFilterPop by lazy {
        JDConsultantFilterPop(
            findViewById(R.id.layoutChoiceType),
            getPopHeight()
        )
    }
    /**
     * Tags whose tip the user closed with the close icon. judgeShowTallyTips skips them, and the
     * shown code never clears the list, so a closed tip stays hidden for the life of this view.
     */
    private val closeTallyValue: MutableList<JDConsultFilterValue> by lazy {
        mutableListOf()
    }
    /**
     * Last price range chosen in the price pop. It is passed back to the pop so the panel reopens
     * with it; null means no price limit.
     */
    private var currentSelectedPriceEntity: JDConsultantPriceFilterEntity? = null
    /**
     * Sort choice made in the sort pop. Null means the default order, which
     * onSortTypeFilterParamsChanged reports with no sortType value.
     */
    private var otherFilterEntity: JDConsultantSortTypeFilterEntity? = null

    private var tallyAdapter: JDConsultantTallyAdapter? = null
    /**
     * Tag whose tip text is on screen now, or null when the tip row is hidden.
     */
    private var currentShowTipTally: JDConsultFilterValue? = null

    /**
     * Receives (category, params, refreshNow). The category is a label such as "init", "city",
     * "price", "times", "more", "tally" or "sortType". The params map holds only that category's
     * values and may be null when the category has no values.
     */
    var onParamsChangedCallback: ((String, Map<String, String?>?, Boolean) -> Unit)? = null

    /**
     * Receives the summed pixel height of the visible rows of this bar, as measured in
     * onMinHeightChanged.
     */
    var minHeightChangeCallback: ((Int) -> Unit)? = null

    /**
     * Total height available for a pop, as used by getPopHeight; 0 or less makes the pop height 0.
     */
    var boxHeight = 0
        set(value) {
            if (field != value) {
                field = value
            }
        }

    /**
     * Wraps the city, price and time tab clicks. The host gets a lambda that opens the pop and
     * decides when, or whether, to run it. The more and sort tabs open directly without this hook.
     */
    var showPopCallback: ((invoke: () -> Unit) -> Unit)? = null

    var fragment: JDConsultantFindFragment? = null

    /**
     * Shared filter model. Its selectedValues collections are changed in place by both the pops
     * and this view, so both sides see the same selection state.
     */
    private var data: JDConsultFilterData? = null

    /**
     * The order matters: the tag rows must be shown or hidden before onMinHeightChanged measures
     * them, and "init" is sent last so the host loads with the model already in place. Passing
     * null hides the tag rows and still sends "init".
     */
    fun setData(data: JDConsultFilterData?) {
        this.data = data
        setTally(data?.tally)
        onMinHeightChanged()
        onParamsChanged("init")
    }

    /**
     * Gives the space below the tab row inside the box, using screen coordinates.
     */
    private fun getPopHeight(): Int {
        if (boxHeight > 0) {
            val rect = Rect()
            findViewById<LinearLayout>(R.id.layoutChoiceType).getGlobalVisibleRect(rect)
            val bottom = rect.bottom
            this.getGlobalVisibleRect(rect)
            val top = rect.top
            // Example: with boxHeight 1200, this view's top at 300 and the tab row's bottom at
            // 420, the pop gets 1200 - (420 - 300) = 1080.
            return (boxHeight - (bottom - top))
        }
        return 0
    }

    /**
     * Inflates the layout into this view itself, so every findViewById call below and in other
     * methods looks up children of that layout.
     */
    init {
        LayoutInflater.from(context)
            .inflate(R.layout.jd_consultant_list_filter_view, this)
        findViewById<LinearLayout>(R.id.layoutLocation)
            .onClick { showPopCallback?.invoke { showCityPop() } }
        findViewById<LinearLayout>(R.id.layoutPrice)
            .onClick { showPopCallback?.invoke { showPriceSelectPop() } }
        findViewById<LinearLayout>(R.id.layoutTime)
            .onClick { showPopCallback?.invoke { showTimeChoicePop() } }
        // More and sort open directly, without passing through showPopCallback.
        findViewById<LinearLayout>(R.id.layoutMore)
            .onClick { showMoreChoicePop() }
        findViewById<LinearLayout>(R.id.layoutOther)
            .onClick { showSortTypeFilterPop() }
        // Closing the tip hides the row and re-measures the height. The tag being shown is
        // remembered in closeTallyValue so its tip is not shown again.
        findViewById<AppCompatImageView>(R.id.ivTallyTipClose).onClick {
            findViewById<QMUILinearLayout>(R.id.layoutTallyTip).visibility = GONE
            onMinHeightChanged()
            findViewById<AppCompatTextView>(R.id.tvTallyTip).text = ""
            currentShowTipTally?.let {
                closeTallyValue.add(it)
            }
            currentShowTipTally = null
        }
    }

    /**
     * Rebuilds the tag adapter on each call. The tip row always starts hidden, and the click
     * handler works directly on tally.selectedValues, the same list the adapter was given.
     */
    private fun setTally(tally: JDConsultFilterItem?) {
        // With no tag values, the tag list, tip row and divider are all hidden, so
        // onMinHeightChanged adds none of them.
        if (tally == null || tally.values.isNullOrEmpty()) {
            findViewById<RecyclerView>(R.id.rvTally).visibility = View.GONE
            findViewById<QMUILinearLayout>(R.id.layoutTallyTip).visibility = View.GONE
            findViewById<AppCompatImageView>(R.id.tallyDivider).visibility = View.GONE
        } else {
            findViewById<RecyclerView>(R.id.rvTally).visibility = View.VISIBLE
            findViewById<AppCompatImageView>(R.id.tallyDivider).visibility = View.VISIBLE
            findViewById<QMUILinearLayout>(R.id.layoutTallyTip).visibility = View.GONE
            // The listener reads tallyAdapter, not the receiver of apply. That field is assigned
            // only after apply returns, which is before any click can arrive.
            tallyAdapter = JDConsultantTallyAdapter(tally.values, tally.selectedValues).apply {
                setOnItemClickListener { _, _, position ->
                    tallyAdapter?.getItem(position)?.let {
                        // A click toggles membership. The list is updated first so that
                        // judgeShowTallyTips and setTallySameSelected see the new state;
                        // setTallySameSelected then sends the params.
                        if (tally.selectedValues.contains(it)) {
                            tally.selectedValues.remove(it)
                            tallyAdapter?.notifyItemChanged(position)
                            judgeShowTallyTips(it, false)
                            setTallySameSelected(it, false)
                        } else {
                            tally.selectedValues.add(it)
                            tallyAdapter?.notifyItemChanged(position)
                            judgeShowTallyTips(it, true)
                            setTallySameSelected(it, true)
                        }
                    }
                    // Tracking is sent only while at least one tag stays selected, with the tag
                    // names joined by commas, e.g. "A,B". Clearing the last tag sends no event.
                    fragment?.let {
                        if (tally.selectedValues.isNotEmpty()) {
                            val builder = StringBuilder()
                            tally.selectedValues.forEach { selected ->
                                if (builder.isNotEmpty()) {
                                    builder.append(",")
                                }
                                builder.append(selected.name)
                            }
                            it.tracker.trackButtonClickWithNameByTracker(
                                it, "select-field-out", builder.toString()
                            )
                        }
                    }
                }
            }
            findViewById<RecyclerView>(R.id.rvTally).adapter = tallyAdapter
        }
    }

    /**
     * A second tap on the city tab while the city pop is open dismisses it instead of reopening
     * it.
     */
    internal fun showCityPop() {
        if (mFilterPop.isShowCity()) {
            mFilterPop.invokeDismiss(false)
        } else {
            // Without city data nothing opens. Any other pop still open is dismissed, so a tap
            // never leaves a stale panel on screen.
            data?.mobileCities?.let {
                // The dismiss callback always resets the tab text and arrow; needChange is true
                // only when the selection differs, and only then are params sent.
                mFilterPop.showCity(it) { needChange ->
                    judgeCityTabShowTextAndStatus()
                    findViewById<AppCompatImageView>(R.id.ivCityArrow).animate().rotation(0f)
                    if (needChange) {
                        onCityParamChanged()
                    }
                }
                setTabSelectStatus(
                    findViewById(R.id.tvSelectedCity), findViewById(R.id.ivCityArrow), true
                )
                findViewById<AppCompatImageView>(R.id.ivCityArrow).animate().rotation(180f)
            } ?: run {
                if (mFilterPop.isShowing()) {
                    mFilterPop.invokeDismiss(false)
                }
            }
        }
    }

    /**
     * Builds the city params from the three-level single-selection tree province → city → region.
     * The three name variables are used only for tracking and do not go into the params.
     */
    private fun onCityParamChanged() {
        val params = mutableMapOf<String, String?>()
        // "不限" is the tracking label kept when no province is selected at all.
        var provinceName = "不限"
        var cityName: String? = "不限"
        var regionName: String? = "不限"
        // A city node keyed "location" stands for the device location. Its province and city names
        // come from locationInfo, with "" when missing, and the region label becomes "全部".
        data?.mobileCities?.singleSelectedValue?.let { selectProvince ->
            if (selectProvince.singleSelectValue?.key == "location") {
                provinceName =
                    selectProvince.singleSelectValue?.locationInfo?.provinceName ?: ""
                params["provinceName"] = provinceName
                cityName = selectProvince.singleSelectValue?.locationInfo?.cityName ?: ""
                params["cityName"] = cityName

                regionName = "全部"
            } else if (selectProvince.value.isNullOrEmpty()) {
                provinceName = "不限"
                cityName = "不限"
                regionName = "不限"
            } else {
                // Each level's param key is the node key converted by StringUtils.lineToHump, or a
                // fixed default name when the key is empty. For example, a province whose key is
                // empty and whose value is "X" yields provinceName=X.
                if (selectProvince.key.isNullOrEmpty()) {
                    params["provinceName"] = selectProvince.value
                } else {
                    params[StringUtils.lineToHump(selectProvince.key)] = selectProvince.value
                }
                provinceName = selectProvince.value ?: ""

                val selectedCity = selectProvince.singleSelectValue
                // No city node yields null labels. A city with an empty value adds no city param
                // and uses the "全部" labels. The region level follows the same rules one step down.
                if (selectedCity == null) {
                    cityName = null
                    regionName = null
                } else if (!selectedCity.value.isNullOrEmpty()) {
                    if (selectedCity.key.isNullOrEmpty()) {
                        params["cityName"] = selectedCity.value
                    } else {
                        params[StringUtils.lineToHump(selectedCity.key)] =
                            selectedCity.value
                    }
                    cityName = selectedCity.value

                    val selectedRegion = selectedCity.singleSelectValue
                    if (selectedRegion == null) {
                        regionName = null
                    } else if (!selectedRegion.value.isNullOrEmpty()) {
                        if (selectedRegion.key.isNullOrEmpty()) {
                            params["regionName"] = selectedRegion.value
                        } else {
                            params[StringUtils.lineToHump(selectedRegion.key)] =
                                selectedRegion.value
                        }
                        regionName = selectedRegion.value
                    } else {
                        regionName = "全部"
                    }
                } else {
                    cityName = "全部"
                    regionName = "全部"
                }
            }
        }

        // The map may be empty, for example when the choice is "不限". The host then gets "city"
        // with no location keys.
        onParamsChanged("city", params)

        fragment?.let {
            it.tracker.trackButtonClickWithCityByTracker(
                it,
                provinceName,
                cityName,
                regionName
            )
        }
    }

    /**
     * As with the city tab, tapping again while the price pop is open closes it.
     */
    internal fun showPriceSelectPop() {
        if (mFilterPop.isShowPrice()) {
            mFilterPop.invokeDismiss(false)
        } else {
            // Slider bounds default to 0..1000. They are read from priceRange only when it has
            // exactly two values, and are put in order, so values "500" and "100" give min 100 and
            // max 500. A missing second value falls back to 1000.
            var minPrice = 0
            var maxPrice = 1000
            data?.priceRange?.values?.let {
                if (it.isNullOrEmpty().not() && it.size == 2) {
                    val firstPrice = it[0].value?.toInt() ?: 0
                    val secondPrice = it[1].value?.toInt() ?: 1000
                    minPrice = firstPrice.coerceAtMost(secondPrice)
                    maxPrice = firstPrice.coerceAtLeast(secondPrice)
                }
            }
            // invokeChange stores each choice so the next opening starts from it. The trailing
            // lambda runs on dismiss with true only when params should be sent.
            mFilterPop.showPrice(
                minPrice,
                maxPrice,
                currentSelectedPriceEntity,
                invokeChange = {
                    currentSelectedPriceEntity = it
                }
            ) {
                findViewById<AppCompatImageView>(R.id.ivPriceArrow).animate().rotation(0f)
                // The tab highlight is kept after dismiss only when a range is stored and its need
                // flag is set.
                judgePriceTextStatus()
                if (it) {
                    onPriceParamsChanged()
                }
            }
            setTabSelectStatus(
                findViewById(R.id.tvPrice), findViewById(R.id.ivPriceArrow), true
            )
            findViewById<AppCompatImageView>(R.id.ivPriceArrow).animate().rotation(180f)
        }
    }

    /**
     * Unlike the time and more tabs, price highlighting relies on the entity's own need flag
     * instead of inspecting values.
     */
    private fun judgePriceTextStatus() {
        val params = currentSelectedPriceEntity
        params?.let {
            setTabSelectStatus(
                findViewById(R.id.tvPrice), findViewById(R.id.ivPriceArrow), it.need
            )
        } ?: run {
            setTabSelectStatus(
                findViewById(R.id.tvPrice), findViewById(R.id.ivPriceArrow), false
            )
        }
    }

    /**
     * Sends gtPrice and ltPrice as strings. A null entity sends "price" with an empty map, which
     * the host can read as no limit, and the tracking text becomes "不限".
     */
    private fun onPriceParamsChanged() {
        val params = mutableMapOf<String, String?>()
        val trackStr = StringBuilder()
        currentSelectedPriceEntity?.let {
            params["gtPrice"] = "${it.gtPrice}"
            params["ltPrice"] = "${it.ltPrice}"
            trackStr.append(it.gtPrice)
            trackStr.append("-")
            trackStr.append(it.ltPrice)
        } ?: run {
            trackStr.append("不限")
        }
        onParamsChanged("price", params)

        fragment?.let {
            it.tracker.trackButtonClickWithConfinesByTracker(
                it,
                "select-price",
                trackStr.toString()
            )
        }
    }

    /**
     * The time pop edits data.times and data.timesSlot selections in place; this view reads them
     * back after dismiss.
     */
    internal fun showTimeChoicePop() {
        if (mFilterPop.isShowTime()) {
            mFilterPop.invokeDismiss(false)
        } else {
            mFilterPop.showTime(data?.times, data?.timesSlot) {
                judgeTimeTabStatus()
                findViewById<AppCompatImageView>(R.id.ivTimeArrow).animate().rotation(0f)
                if (it) {
                    onTimeParamsChanged()
                }
            }
            setTabSelectStatus(
                findViewById(R.id.tvTime), findViewById(R.id.ivTimeArrow), true
            )
            findViewById<AppCompatImageView>(R.id.ivTimeArrow).animate().rotation(180f)
        }
    }

    /**
     * Encodes the chosen days and time slots into one comma-separated "times" param, plus a
     * "、"-joined tracking text. Entries with empty values are skipped.
     */
    private fun onTimeParamsChanged() {
        val params = mutableMapOf<String, String?>()
        val times = StringBuilder()
        val trackStr = StringBuilder()
        // With days chosen, each day is paired with each slot as "day:slot", or "day:0" when no
        // slot is chosen. For example, days 1 and 3 with slot 2 give "1:2,3:2"; with no slot they
        // give "1:0,3:0".
        if (data?.times?.selectedValues.isNullOrEmpty().not()) {
            data?.times?.selectedValues?.forEach {
                if (!it.value.isNullOrEmpty()) {
                    // The slot list is checked again for every day, so a day without slots always
                    // gets the ":0" suffix.
                    if (data?.timesSlot?.selectedValues.isNullOrEmpty()) {
                        if (times.isNotEmpty()) {
                            times.append(",")
                        }
                        times.append(it.value)
                        times.append(":")
                        times.append("0")
                    } else {
                        data?.timesSlot?.selectedValues?.forEach { slot ->
                            if (!slot.value.isNullOrEmpty()) {
                                if (times.isNotEmpty()) {
                                    times.append(",")
                                }
                                times.append(it.value)
                                times.append(":")
                                times.append(slot.value)
                            }
                        }
                    }
                    if (trackStr.isNotEmpty()) {
                        trackStr.append("、")
                    }
                    trackStr.append(it.value)
                }
            }
            // The tracking text lists day values and then slot names, or "全天" when no slot is
            // chosen.
            if (data?.timesSlot?.selectedValues.isNullOrEmpty()) {
                if (trackStr.isNotEmpty()) {
                    trackStr.append("、")
                }
                trackStr.append("全天")
            } else {
                data?.timesSlot?.selectedValues?.forEach { slot ->
                    if (!slot.value.isNullOrEmpty()) {
                        if (trackStr.isNotEmpty()) {
                            trackStr.append("、")
                        }
                        trackStr.append(slot.name)
                    }
                }
            }
        } else {
            // With no day chosen, slots alone are sent, e.g. "2,3", and the tracking label uses
            // the slot names.
            if (data?.timesSlot?.selectedValues.isNullOrEmpty()) {
                if (trackStr.isNotEmpty()) {
                    trackStr.append("、")
                }
                trackStr.append("全天")
            } else {
                data?.timesSlot?.selectedValues?.forEach { slot ->
                    if (!slot.value.isNullOrEmpty()) {
                        if (times.isNotEmpty()) {
                            times.append(",")
                        }
                        times.append(slot.value)
                        if (trackStr.isNotEmpty()) {
                            trackStr.append("、")
                        }
                        trackStr.append(slot.name)
                    }
                }
            }
        }

        // When nothing is chosen, the "times" key is left out and the host gets an empty map.
        if (times.isNotEmpty()) {
            params["times"] = times.toString()
        }
        onParamsChanged("times", params)

        fragment?.let {
            it.tracker.trackButtonClickWithContentByTracker(
                it, "select-time", trackStr.toString()
            )
        }
    }

    /**
     * The time tab stays highlighted while any day or any slot is selected.
     */
    private fun judgeTimeTabStatus() {
        val times = data?.times?.selectedValues
        val timesSlot = data?.timesSlot?.selectedValues
        val isNeedShow = times.isNullOrEmpty().not()
                || timesSlot.isNullOrEmpty().not()
        setTabSelectStatus(
            findViewById(R.id.tvTime), findViewById(R.id.ivTimeArrow), isNeedShow
        )
    }

    /**
     * The more pop edits the typeId, gender, targetId and fieldId selections in place. After
     * dismiss, params are rebuilt only when the pop reports a change.
     */
    internal fun showMoreChoicePop() {
        if (mFilterPop.isShowMore()) {
            mFilterPop.invokeDismiss(false)
        } else {
            mFilterPop.showMore(
                data?.typeId,
                data?.gender,
                data?.targetId,
                data?.fieldId
            ) {
                // Params are sent before the tab is restyled, and the sync step inside
                // onMoreTypeParamsChanged may also check or uncheck tags.
                if (it) {
                    onMoreTypeParamsChanged(true)
                }
                judgeMoreTabShowTextAndStatus()
                findViewById<AppCompatImageView>(R.id.ivMoreArrow).animate().rotation(0f)
            }
            setTabSelectStatus(
                findViewById(R.id.tvMore), findViewById(R.id.ivMoreArrow), true
            )
            findViewById<AppCompatImageView>(R.id.ivMoreArrow).animate().rotation(180f)
        }
    }

    /**
     * Called with isNeedTrack false when a tag click drives the change, so only panel edits send
     * the "select-more" event.
     */
    private fun onMoreTypeParamsChanged(isNeedTrack: Boolean) {
        // Runs first, so tags whose option sets are now fully selected get checked, and partly
        // selected ones unchecked, before params go out.
        setTallySelectedOnChoiceChanged()
        val params = mutableMapOf<String, String?>()
        // A null builder makes every appendTrackContent call below do nothing, which skips all
        // tracking text work.
        val trackStr = if (isNeedTrack) {
            StringBuilder()
        } else {
            null
        }
        val typeIds = StringBuilder()
        // For typeId and gender, a selected option with an empty value counts as "no limit": it
        // adds no param value and only puts the "不限" label into the tracking text.
        data?.typeId?.selectedValues.let {
            if (it.isNullOrEmpty().not()) {
                it!!.forEach { type ->
                    if (!type.value.isNullOrEmpty()) {
                        if (typeIds.isNotEmpty()) {
                            typeIds.append(",")
                        }
                        typeIds.append(type.value)

                        appendTrackContent(trackStr, type.name)
                    } else {
                        appendTrackContent(trackStr, "咨询方式不限")
                    }
                }
            } else {
                // typeId, gender and targetId are each sent as comma-joined values, such as
                // typeId=2,5, and left out of the map when nothing is chosen.
                appendTrackContent(trackStr, "咨询方式不限")
            }
        }
        if (typeIds.isNotEmpty()) {
            params["typeId"] = typeIds.toString()
        }

        val gender = StringBuilder()
        data?.gender?.selectedValues.let {
            if (it.isNullOrEmpty().not()) {
                it!!.forEach { sex ->
                    if (!sex.value.isNullOrEmpty()) {
                        if (gender.isNotEmpty()) {
                            gender.append(",")
                        }
                        gender.append(sex.value)

                        appendTrackContent(trackStr, sex.name)
                    } else {
                        appendTrackContent(trackStr, "性别不限")
                    }
                }
            } else {
                appendTrackContent(trackStr, "性别不限")
            }
        }
        if (gender.isNotEmpty()) {
            params["gender"] = gender.toString()
        }

        val targetIds = StringBuilder()
        data?.targetId?.selectedValues.let {
            if (it.isNullOrEmpty().not()) {
                it!!.forEach { target ->
                    if (!target.value.isNullOrEmpty()) {
                        if (targetIds.isNotEmpty()) {
                            targetIds.append(",")
                        }
                        targetIds.append(target.value)

                        appendTrackContent(trackStr, target.value)
                    }
                }
            } else {
                appendTrackContent(trackStr, "针对群体不限")
            }
        }
        if (targetIds.isNotEmpty()) {
            params["targetId"] = targetIds.toString()
        }
        val fieldIdsValue = StringBuilder()
        val fieldIdsTrackValue = StringBuilder()
        // fieldId collects the selections from every group into one comma list. The tracking part
        // joins the same values with "、", and empty groups add nothing.
        data?.fieldId?.values?.forEach {
            it.selectedValue?.forEach {
                if (fieldIdsValue.isNotEmpty()) {
                    fieldIdsValue.append(",")
                    fieldIdsTrackValue.append("、")
                }
                fieldIdsValue.append(it.value)
                fieldIdsTrackValue.append(it.value)
            }
        }
        if (fieldIdsValue.isNotEmpty()) {
            params["fieldId"] = fieldIdsValue.toString()
        }
        // This single "、"-joined block is added as one tracking segment, so the separator logic in
        // appendTrackContent applies to it only once.
        if (fieldIdsTrackValue.isNotEmpty()) {
            appendTrackContent(trackStr, fieldIdsTrackValue)
        } else {
            appendTrackContent(trackStr, "困扰问题不限")
        }

        // The "more" map replaces the host's view of all four fields together, because they are
        // always rebuilt as one set.
        onParamsChanged("more", params)

        if (isNeedTrack) {
            fragment?.let {
                trackStr?.let { trackStrValue ->
                    it.tracker.trackButtonClickWithContentByTracker(
                        it,
                        "select-more",
                        trackStrValue.toString()
                    )
                }
            }
        }
    }

    /**
     * Adds a segment with a "、" separator after the first one. A null builder or an empty segment
     * is ignored, so disabled tracking costs nothing.
     */
    private fun appendTrackContent(
        trackStr: StringBuilder?,
        appendContent: CharSequence?
    ) {
        if (trackStr != null && !appendContent.isNullOrEmpty()) {
            if (trackStr.isNotEmpty()) {
                trackStr.append("、")
            }
            trackStr.append(appendContent)
        }
    }

    /**
     * Opening the sort pop sends the "rank" tracking event each time it opens, whether or not a
     * choice is then made.
     */
    internal fun showSortTypeFilterPop() {
        if (mFilterPop.isShowSort()) {
            mFilterPop.invokeDismiss(false)
        } else {
            mFilterPop.showSort(otherFilterEntity, { entity ->
                otherFilterEntity = entity
            }) {
                if (it) {
                    onSortTypeFilterParamsChanged()
                }
                judgeSortTypeFilterTabStatus()
            }
            // The sort tab has no text view here, so only its arrow tint changes.
            setTabSelectStatus(null, findViewById(R.id.ivOtherArrow), true)

            fragment?.let {
                it.tracker.trackButtonClickWithContentByTracker(
                    it, "rank"
                )
            }
        }
    }

    /**
     * Sends the sort entity's params under "sortType". With no entity, it sends "sortType" with
     * null params and tracks the default label "综合排序".
     */
    private fun onSortTypeFilterParamsChanged() {
        val entity = otherFilterEntity
        if (entity != null) {
            onParamsChanged(
                "sortType", mutableMapOf(
                    "sortType" to entity.params
                )
            )

            fragment?.let {
                it.tracker.trackButtonClickWithContentByTracker(
                    it, "rank-click", otherFilterEntity?.show
                )
            }
        } else {
            onParamsChanged("sortType")
            fragment?.let {
                it.tracker.trackButtonClickWithContentByTracker(
                    it, "rank-click", "综合排序"
                )
            }
        }
    }

    /**
     * The sort arrow is highlighted whenever any sort entity is stored, including one picked that
     * matches the default.
     */
    private fun judgeSortTypeFilterTabStatus() {
        setTabSelectStatus(
            null, findViewById(R.id.ivOtherArrow), otherFilterEntity != null
        )
    }

    // Mirrors a tally tag's selection into the matching "more" filter options.
    private fun setTallySameSelected(item: JDConsultFilterValue, isAdd: Boolean) {
        // A tag value may hold several comma-separated option values; each is looked up in the
        // matching filter group. A tag with a null value changes nothing, and the method returns
        // before any params are sent.
        val valueList = item.value?.split(",") ?: return
        valueList.forEach { valueItem ->
            when (item.key) {
                "gender" -> {
                    val values = data?.gender
                    val children = values?.values
                    if (values != null && children != null) {
                        val needSelectedValue = children.find { child ->
                            child.value == valueItem
                        }
                        needSelectedValue?.let {
                            if (isAdd) {
                                // gender and typeId are single-choice. Adding clears the group
                                // first, so for a typeId tag with value "2,5" option 2 is set and
                                // then replaced by 5.
                                if (values.selectedValues.contains(needSelectedValue).not()) {
                                    values.selectedValues.clear()
                                    values.selectedValues.add(needSelectedValue)
                                }
                            } else {
                                if (values.selectedValues.contains(needSelectedValue)) {
                                    values.selectedValues.remove(needSelectedValue)
                                }
                            }
                        }
                    }
                }
                "fieldId" -> {
                    val children = data?.fieldId?.values
                    children?.forEach { child ->
                        child.children?.let { fieldChildren ->
                            val needSelectedValue = fieldChildren.find { fieldChild ->
                                fieldChild.value == valueItem
                            }
                            needSelectedValue?.let { value ->
                                if (child.selectedValue == null) {
                                    child.selectedValue = mutableListOf()
                                }
                                if (isAdd) {
                                    if (child.selectedValue?.contains(value) == false) {
                                        // In a fieldId group, matching the group's first child
                                        // clears the group before adding. Adding any other child
                                        // keeps the existing choices.
                                        if (fieldChildren.indexOf(value) == 0) {
                                            child.selectedValue?.clear()
                                        }
                                        child.selectedValue?.add(value)
                                    }
                                } else {
                                    if (child.selectedValue?.contains(value) == true) {
                                        child.selectedValue?.remove(value)
                                    }
                                }
                            }
                        }
                    }
                }
                "typeId" -> {
                    val values = data?.typeId
                    val children = values?.values
                    if (values != null && children != null) {
                        val needSelectedValue = children.find { child ->
                            child.value == valueItem
                        }
                        needSelectedValue?.let {
                            if (isAdd) {
                                if (values.selectedValues.contains(needSelectedValue).not()) {
                                    values.selectedValues.clear()
                                    values.selectedValues.add(needSelectedValue)
                                }
                            } else {
                                if (values.selectedValues.contains(needSelectedValue)) {
                                    values.selectedValues.remove(needSelectedValue)
                                }
                            }
                        }
                    }

                }
                "targetId" -> {
                    val values = data?.targetId
                    val children = values?.values
                    if (values != null && children != null) {
                        val needSelectedValue = children.find { child ->
                            child.value == valueItem
                        }
                        needSelectedValue?.let {
                            if (isAdd) {
                                if (values.selectedValues.contains(needSelectedValue).not()) {
                                    // targetId is multi-choice, so added options join the ones
                                    // already selected.
                                    values.selectedValues.add(needSelectedValue)
                                }
                            } else {
                                if (values.selectedValues.contains(needSelectedValue)) {
                                    values.selectedValues.remove(needSelectedValue)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Tags tied to the four "more" fields restyle that tab and resend the "more" params
        // without tracking. Every other key is sent as its own "tally" params.
        when (item.key) {
            "gender", "fieldId", "typeId", "targetId" -> {
                judgeMoreTabShowTextAndStatus()
                onMoreTypeParamsChanged(false)
            }
            else -> {
                onOtherTallyParamsChanged()
            }
        }
    }

    /**
     * Each selected tag with a non-empty key and value becomes key=value. If two selected tags
     * share a key, the later one in the list overwrites the earlier.
     */
    private fun onOtherTallyParamsChanged() {
        val params = mutableMapOf<String, String?>()
        data?.tally?.selectedValues?.forEach {
            if (!it.key.isNullOrEmpty() && !it.value.isNullOrEmpty()) {
                // Only other-key tags are meant here, but the map is built from all selected tags,
                // including ones keyed gender, typeId and so on.
                params[it.key] = it.value
            }
        }
        onParamsChanged("tally", params)
    }

    // Selects a tally tag when every option it stands for is selected in the "more" filters.
    private fun setTallySelectedOnChoiceChanged() {
        // This is the reverse of setTallySameSelected: it reads the "more" selections and sets the
        // tags from them.
        val tally = data?.tally ?: return
        val children = tally.values ?: return
        children.forEachIndexed { index, item ->
            val valueList = item.value?.split(",")
            if (valueList.isNullOrEmpty().not()) {
                // A tag counts as matched only if every one of its comma-separated values is found
                // among its group's selections. A fieldId value may be found in any group. Keys
                // outside the four give null, so such tags count as unmatched and a selected one
                // is removed here.
                val isAllExist = valueList?.all { valueItem ->
                    when (item.key) {
                        "gender" -> {
                            data?.gender?.selectedValues?.find {
                                it.value == valueItem
                            }
                        }
                        "fieldId" -> {
                            data?.fieldId?.values?.find { field ->
                                field.selectedValue?.any {
                                    it.value == valueItem
                                } == true
                            }
                        }
                        "typeId" -> {
                            data?.typeId?.selectedValues?.find {
                                it.value == valueItem
                            }
                        }
                        "targetId" -> {
                            data?.targetId?.selectedValues?.find {
                                it.value == valueItem
                            }
                        }
                        else -> null
                    } != null
                } ?: false
                // Adapter rows are refreshed only when membership actually changes, which avoids
                // redundant rebinds and tip updates.
                if (isAllExist) {
                    if (tally.selectedValues.contains(item).not()) {
                        tally.selectedValues.add(item)
                        judgeShowTallyTips(item, true)
                        tallyAdapter?.notifyItemChanged(index)
                    }
                } else {
                    if (tally.selectedValues.contains(item)) {
                        tally.selectedValues.remove(item)
                        judgeShowTallyTips(item, false)
                        tallyAdapter?.notifyItemChanged(index)
                    }
                }
            }
        }
    }

    /**
     * The tab text prefers the located city name, then the city's display name, then the province
     * name when the city value is empty.
     */
    private fun judgeCityTabShowTextAndStatus() {
        var text: String? = null
        data?.mobileCities?.singleSelectedValue?.singleSelectValue?.let { selectedCity ->
            text = if (selectedCity.key == "location") {
                selectedCity.locationInfo?.cityName
            } else if (!selectedCity.value.isNullOrEmpty()) {
                selectedCity.name
            } else {
                // Example: a province chosen with its "all cities" entry, that is a city node with
                // an empty value, shows the province's name on the tab.
                data?.mobileCities?.singleSelectedValue?.name
            }
        }
        if (!text.isNullOrEmpty()) {
            setTabSelectStatus(
                findViewById(R.id.tvSelectedCity), findViewById(R.id.ivCityArrow), true
            )
            val textCityView = findViewById<AppCompatTextView>(R.id.tvSelectedCity)
            text?.let {
                // Names longer than three characters are cut to the first three plus "...", so a
                // five-character name shows as three characters followed by "...".
                if (it.length > 3) {
                    textCityView.text = it.substring(0, 3) + "..."
                } else {
                    textCityView.text = it
                }
            }
        } else {
            setTabSelectStatus(
                findViewById(R.id.tvSelectedCity), findViewById(R.id.ivCityArrow), false
            )
            // With no city text, the tab goes back to its default label "城市" and the normal
            // colour.
            findViewById<AppCompatTextView>(R.id.tvSelectedCity).text = "城市"
        }
    }

    /**
     * For typeId and gender only the first selected entry is checked, and an empty value there
     * means "no limit". targetId counts with any selection, and fieldId counts when any group has
     * a selection.
     */
    private fun judgeMoreTabShowTextAndStatus() {
        val isNeedShow = data?.typeId?.selectedValues?.let {
            it.isNotEmpty() && !it[0].value.isNullOrEmpty()
        } == true || data?.gender?.selectedValues?.let {
            it.isNotEmpty() && !it[0].value.isNullOrEmpty()
        } == true || data?.targetId?.selectedValues?.let {
            it.isNotEmpty()
        } == true || data?.fieldId?.values?.any {
            it.selectedValue.isNullOrEmpty().not()
        } == true
        setTabSelectStatus(
            findViewById(R.id.tvMore), findViewById(R.id.ivMoreArrow), isNeedShow
        )
    }

    /**
     * Applies the colour at once and also registers the same attribute with the QMUI skin system,
     * so a later skin change recolours the tab too. Passing null for the text view tints only the
     * arrow.
     */
    private fun setTabSelectStatus(
        tvTab: AppCompatTextView?,
        ivTabArrow: AppCompatImageView,
        isSelected: Boolean
    ) {
        if (isSelected) {
            tvTab?.apply {
                setTextColor(
                    QMUIResHelper.getAttrColor(
                        context,
                        R.attr.jd_skin_consultant_text_selected
                    )
                )
                // Without this skin registration, switching skins would leave the colour set on
                // the line above unchanged.
                skin {
                    textColor(R.attr.jd_skin_consultant_text_selected)
                }
            }
            ivTabArrow.apply {
                this.imageTintList = ColorStateList.valueOf(
                    QMUIResHelper.getAttrColor(
                        context,
                        R.attr.jd_skin_consultant_text_selected
                    )
                )
                skin {
                    tintColor(R.attr.jd_skin_consultant_text_selected)
                }
            }
        } else {
            tvTab?.apply {
                setTextColor(
                    QMUIResHelper.getAttrColor(
                        context,
                        R.attr.jd_skin_consultant_text_normal
                    )
                )
                skin {
                    textColor(R.attr.jd_skin_consultant_text_normal)
                }

            }
            ivTabArrow.apply {
                this.imageTintList = ColorStateList.valueOf(
                    QMUIResHelper.getAttrColor(
                        context,
                        R.attr.jd_skin_consultant_text_normal
                    )
                )
                skin {
                    tintColor(R.attr.jd_skin_consultant_text_normal)
                }
            }
        }
    }

    /**
     * A tag has a tip when its first child holds a non-empty value, and that value is the text
     * shown. Adding shows the newest such tag's tip unless the user closed it earlier.
     */
    private fun judgeShowTallyTips(tallyItem: JDConsultFilterValue?, isAdd: Boolean) {
        tallyItem?.let {
            if (isAdd) {
                // A tag without a usable first child leaves the current tip untouched.
                if (it.children.isNullOrEmpty().not() && it.children!![0].value.isNullOrEmpty().not()) {
                    // A tag the user closed never brings its tip back, even when it is selected
                    // again.
                    if (closeTallyValue.contains(it)) {
                        return
                    }
                    currentShowTipTally = it
                    findViewById<QMUILinearLayout>(R.id.layoutTallyTip).visibility = View.VISIBLE
                    findViewById<AppCompatTextView>(R.id.tvTallyTip).text =
                        it.children?.get(0)?.value
                    onMinHeightChanged()
                }
            } else {
                // Removing matters only when the removed tag is the one shown. Callers remove it
                // from selectedValues before this runs, so it cannot be picked again here.
                if (currentShowTipTally == it) {
                    // Falls back to the most recently added selected tag that still has an
                    // unclosed tip. If there is none, the row is hidden and the tip state cleared.
                    data?.tally?.selectedValues?.findLast { tally ->
                        closeTallyValue.contains(tally).not()
                                && tally.children.isNullOrEmpty().not()
                                && tally.children!![0].value.isNullOrEmpty().not()
                    }?.let { lastShowTipTally ->
                        currentShowTipTally = lastShowTipTally
                        findViewById<QMUILinearLayout>(R.id.layoutTallyTip).visibility =
                            View.VISIBLE
                        findViewById<AppCompatTextView>(R.id.tvTallyTip).text =
                            lastShowTipTally.children?.get(0)?.value
                        onMinHeightChanged()
                    } ?: run {
                        findViewById<QMUILinearLayout>(R.id.layoutTallyTip).visibility = View.GONE
                        onMinHeightChanged()
                        findViewById<AppCompatTextView>(R.id.tvTallyTip).text = null
                        currentShowTipTally = null
                    }
                }
            }
        }
    }

    /**
     * The only path to the host. Every category change, including "init", goes through this one
     * callback with refreshNow defaulting to true.
     */
    private fun onParamsChanged(
        type: String,
        newParams: Map<String, String?>? = null,
        refreshNow: Boolean = true
    ) {
        onParamsChangedCallback?.invoke(type, newParams, refreshNow)
    }

    /**
     * Posted so that it measures after the pending layout pass, when visibility changes made just
     * before have taken effect in the heights.
     */
    private fun onMinHeightChanged() {
        // The height is the tab row, plus the tag list and divider when the list is visible, plus
        // the tip row when it is visible.
        post {
            var minHeight = findViewById<LinearLayout>(R.id.layoutChoiceType).height
            if (findViewById<RecyclerView>(R.id.rvTally).visibility == View.VISIBLE) {
                minHeight += findViewById<RecyclerView>(R.id.rvTally).height
                minHeight += findViewById<AppCompatImageView>(R.id.tallyDivider).height
            }
            if (findViewById<QMUILinearLayout>(R.id.layoutTallyTip).visibility == View.VISIBLE) {
                minHeight += findViewById<QMUILinearLayout>(R.id.layoutTallyTip).height
            }
            minHeightChangeCallback?.invoke(minHeight)
        }
    }

    /**
     * Returns true when a pop was open and has been dismissed, meaning the back press was
     * consumed.
     */
    fun onBackPressed(): Boolean {
        return if (mFilterPop.isShowing()) {
            mFilterPop.invokeDismiss(false)
            true
        } else {
            false
        }
    }

    /**
     * Closes whichever pop is open the same way the tabs do, passing false to invokeDismiss.
     */
    fun dismissPop() {
        mFilterPop.invokeDismiss(false)
    }

}
