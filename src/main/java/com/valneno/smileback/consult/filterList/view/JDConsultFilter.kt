/*
 * A filter toolbar view: it shows tabs for city, worry type, price, time and "more" choices, plus
 * a row of tally chips, and reports every selection change as a string map through
 * onParamsChangedCallback, tagged with a type string. All selections live in the shared `data`
 * model. Popups, chip clicks and default params all change it, and the judge*Tab methods redraw
 * tab text and colour from it. Chips and tab selections are kept in step both ways: a chip click
 * selects matching tab options (setTallySameSelected), and a tab change re-checks which chips are
 * fully covered (setTallySelectedOnChoiceChanged). Hosts must call setDefaultParams before
 * setData, and setPopBoxHeight before any popup opens, because popup heights are derived from that
 * value.
 */
package com.valneno.smileback.consult.filterList.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.MarginLayoutParamsCompat
import androidx.recyclerview.widget.RecyclerView
import com.valneno.module.consult.center.consultants.filterPop.city.JDLocationUtil
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.StringUtils
import com.valneno.smileback.consult.filterList.adapter.JDConsultTallyAdapter
import com.valneno.smileback.consult.filterList.model.JDConsultFilterData
import com.valneno.smileback.consult.filterList.model.JDConsultFilterItem
import com.valneno.smileback.consult.filterList.model.JDConsultFilterValue
import com.valneno.smileback.consult.filterList.popup.JDConsultCityPop
import com.valneno.smileback.consult.filterList.popup.JDConsultFilterPop
import com.valneno.smileback.consult.filterList.popup.JDConsultMoreChoicePop
import com.valneno.smileback.consult.filterList.popup.JDConsultPricePop
import com.valneno.smileback.consult.filterList.popup.JDConsultTimePop
import com.valneno.smileback.consult.filterList.popup.JDConsultWorryTypePop
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.onClick
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.widget.QMUILoadingView

/**
 * Holds the filter state for one list screen. The host reads results only through
 * onParamsChangedCallback and minHeightChangeCallback, so both should be assigned before setData
 * runs.
 */
class JDConsultFilter(context: Context, attributeSet: AttributeSet?) : QMUILinearLayout(context, attributeSet) {

    /**
     * Inflates the toolbar layout into this view and wires every tab, chip-tip and location
     * control to its handler.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.jd_consult_list_filter_tool_bar, this)
        // Deferred with post because the container and arrow widths are still 0 before the first
        // layout pass. The text's max width is the container width minus the arrow width, the
        // container's start and end padding, and the start and end margins of both the arrow and
        // the text; layout params that are not margin params count as 0. Example: container 200,
        // arrow 24, paddings 8 and 8, arrow start margin 4, no text margins gives 200 - 24 - 16 -
        // 4 = 156.
        findViewById<AppCompatTextView>(R.id.tvType).post {
            val maxWith: Int =
                ((findViewById<LinearLayout>(R.id.layoutType).width - findViewById<AppCompatImageView>(
                    R.id.ivTypeArrow
                ).width - findViewById<LinearLayout>(R.id.layoutType).paddingStart - findViewById<LinearLayout>(
                    R.id.layoutType
                ).paddingEnd)
                        - ((findViewById<AppCompatImageView>(R.id.ivTypeArrow).layoutParams as? ViewGroup.MarginLayoutParams)?.let { marginLayoutParams ->
                    MarginLayoutParamsCompat.getMarginStart(marginLayoutParams)
                } ?: 0)
                        - ((findViewById<AppCompatImageView>(R.id.ivTypeArrow).layoutParams as? ViewGroup.MarginLayoutParams)?.let { marginLayoutParams ->
                    MarginLayoutParamsCompat.getMarginEnd(marginLayoutParams)
                } ?: 0)
                        - ((findViewById<AppCompatTextView>(R.id.tvType).layoutParams as? ViewGroup.MarginLayoutParams)?.let { marginLayoutParams ->
                    MarginLayoutParamsCompat.getMarginStart(marginLayoutParams)
                } ?: 0)
                        - ((findViewById<AppCompatTextView>(R.id.tvType).layoutParams as? ViewGroup.MarginLayoutParams)?.let { marginLayoutParams ->
                    MarginLayoutParamsCompat.getMarginEnd(marginLayoutParams)
                } ?: 0))
            // Capping the width keeps a long joined selection from taking the space the arrow
            // needs inside the tab.
            findViewById<AppCompatTextView>(R.id.tvType).maxWidth = maxWith
        }
        // Same width calculation as the type tab, using the time container, time arrow and time
        // text.
        findViewById<AppCompatTextView>(R.id.tvTime).post {
            val maxWith: Int =
                ((findViewById<LinearLayout>(R.id.layoutTime).width - findViewById<AppCompatImageView>(
                    R.id.ivTimeArrow
                ).width - findViewById<LinearLayout>(R.id.layoutTime).paddingStart - findViewById<LinearLayout>(
                    R.id.layoutTime
                ).paddingEnd)
                        - ((findViewById<AppCompatImageView>(R.id.ivTimeArrow).layoutParams as? ViewGroup.MarginLayoutParams)?.let { marginLayoutParams ->
                    MarginLayoutParamsCompat.getMarginStart(marginLayoutParams)
                } ?: 0)
                        - ((findViewById<AppCompatImageView>(R.id.ivTimeArrow).layoutParams as? ViewGroup.MarginLayoutParams)?.let { marginLayoutParams ->
                    MarginLayoutParamsCompat.getMarginEnd(marginLayoutParams)
                } ?: 0)
                        - ((findViewById<AppCompatTextView>(R.id.tvTime).layoutParams as? ViewGroup.MarginLayoutParams)?.let { marginLayoutParams ->
                    MarginLayoutParamsCompat.getMarginStart(marginLayoutParams)
                } ?: 0)
                        - ((findViewById<AppCompatTextView>(R.id.tvTime).layoutParams as? ViewGroup.MarginLayoutParams)?.let { marginLayoutParams ->
                    MarginLayoutParamsCompat.getMarginEnd(marginLayoutParams)
                } ?: 0))
            findViewById<AppCompatTextView>(R.id.tvTime).maxWidth = maxWith
        }
        // Each tab click toggles its own popup: the show* method closes the popup if it is already
        // open, and otherwise replaces whatever popup is open.
        findViewById<AppCompatTextView>(R.id.tvSelectedCity).onClick {
            showCityPop()
        }
        findViewById<LinearLayout>(R.id.layoutType).onClick {
            showWorryTypePop()
        }
        findViewById<LinearLayout>(R.id.layoutPrice).onClick {
            showPricePop()
        }
        findViewById<LinearLayout>(R.id.layoutTime).onClick {
            showTimePop()
        }
        findViewById<LinearLayout>(R.id.layoutMore).onClick {
            showMoreChoicePop()
        }
        // Closes any open popup before starting IP-based location, so a popup cannot stay on top
        // of the loading state.
        findViewById<AppCompatTextView>(R.id.tvCurrentCity).onClick {
            showNewPop(null)
            location()
        }
        // Closes any open popup before handing the context to JDUserHelper.byLogin, which is given
        // an empty callback.
        findViewById<AppCompatTextView>(R.id.tvFollow).onClick { view ->
            showNewPop(null)
            JDUserHelper.byLogin(view.context) { }
        }
        // The true flag makes the reported list height exclude the tip row's measured height. The
        // closed chip goes into closeTallyValue so that judgeShowTallyTips will not show its tip
        // again.
        findViewById<AppCompatImageView>(R.id.ivTallyTipClose).onClick {
            onMinHeightChanged(true)
            findViewById<LinearLayout>(R.id.layoutTallyTip).visibility = View.GONE
            findViewById<AppCompatTextView>(R.id.tvTallyTip).text = ""
            currentShowTipTally?.let {
                closeTallyValue.add(it)
            }
            currentShowTipTally = null
        }
    }

    /**
     * Entry parameters applied once, inside setData. A non-empty "q" switches the toolbar to
     * keyword mode, and every other non-empty key is either mapped to a selection or passed
     * through.
     */
    private var defaultParams: Map<String, String?>? = null
    /**
     * Receives the height left for the list area below the location row and divider, computed in
     * onMinHeightChanged.
     */
    var minHeightChangeCallback: ((Int) -> Unit)? = null
    /**
     * Null until setTally builds it, so the notify calls on it do nothing when there are no tally
     * chips.
     */
    private var tallyAdapter: JDConsultTallyAdapter? = null
    /**
     * Height available to popups, set by setPopBoxHeight; until then it is 0, and the
     * getLine*TabPopHeight results come out negative.
     */
    private var boxHeight: Int = 0
    /**
     * The one popup that may be open. showNewPop is the only place that assigns it, and each show*
     * method uses its type to decide between toggling it closed and opening a new popup.
     */
    private var currentPop: JDConsultFilterPop? = null
    /**
     * Arguments are a type tag, the parameter map (may be empty, meaning the filter was cleared)
     * and a flag. The flag is false only for emissions made while setData applies default params,
     * and true for user-driven changes.
     */
    var onParamsChangedCallback: ((type: String, newParams: Map<String, String?>?, params: Boolean) -> Unit)? =
        null
    /**
     * Shared selection model. Popups are handed parts of it, and the handlers read selected values
     * back from it after a popup reports.
     */
    private var data: JDConsultFilterData? = null
    /**
     * The selected chip whose tip text is currently shown, or null when the tip row is hidden.
     */
    private var currentShowTipTally: JDConsultFilterValue? = null
    /**
     * Chips whose tip the user dismissed; the shown code only adds to this list, so a dismissed
     * tip stays suppressed for the life of this view.
     */
    private val closeTallyValue by lazy { mutableListOf<JDConsultFilterValue>() }
    /**
     * Stores the model and then does one of two things: it shows the tally chips, or, when a "q"
     * default exists, enters keyword mode and hides the chip row, tip and divider. Afterwards it
     * applies every non-empty default param and finally reports the new list height.
     */
    fun setData(data: JDConsultFilterData?) {
        this@JDConsultFilter.data = data
        // A null defaultParams counts as empty here, so without defaults the chip row is always
        // the path taken.
        if (defaultParams?.get("q").isNullOrEmpty()) {
            setTally(data?.tally)
            findViewById<AppCompatTextView>(R.id.tvKeyword).visibility = View.GONE
        } else {
            val keyword = defaultParams?.get("q")
            findViewById<AppCompatTextView>(R.id.tvKeyword).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.rvTally).visibility = View.GONE
            findViewById<LinearLayout>(R.id.layoutTallyTip).visibility = View.GONE
            findViewById<AppCompatImageView>(R.id.tallyDivider).visibility = View.GONE
            // The keyword is re-emitted under the key "keyword" rather than "q", with the flag
            // false to mark it as a default.
            onParamsChanged("keyword", mutableMapOf("keyword" to keyword), false)
            findViewById<AppCompatTextView>(R.id.tvKeyword).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.tvKeyword).text =
                context.getString(R.string.consult_filter_keyword_format, keyword)
        }
        // Example: defaults {"q":"abc","field_id":"12"} emit {"keyword":"abc"}, then select child
        // 12 and emit the field params, then emit {"q":"abc"} under "other", because "q" is not
        // one of the mapped keys.
        if (!defaultParams.isNullOrEmpty()) {
            defaultParams?.let { params ->
                val otherParam = mutableMapOf<String, String>()
                // Keys with null or empty values are skipped entirely: they select nothing and are
                // not passed through.
                params.forEach { (key, value) ->
                    if (value.isNullOrEmpty()) {
                        return@forEach
                    }
                    when (key) {
                        "field_id", "fieldId" -> {
                            // Every group is searched, and each child whose value matches is
                            // added, so a value that appears in two groups is selected in both.
                            data?.fieldId?.values?.forEach { fieldValue ->
                                fieldValue.children?.forEach { itemChildren ->
                                    if (itemChildren.value == value) {
                                        // A null or empty list is replaced with a fresh mutable
                                        // list before adding.
                                        if (fieldValue.selectedValue.isNullOrEmpty()) {
                                            fieldValue.selectedValue = mutableListOf()
                                        }
                                        fieldValue.selectedValue?.add(itemChildren)
                                    }
                                }
                            }
                            // Tab text is refreshed before emitting; onWorryTypeParamsChanged also
                            // re-syncs the chips. If both spellings of the key are present, this
                            // branch and its emission run twice.
                            judgeWorryTabShowTextAndStatus()
                            onWorryTypeParamsChanged(false)
                        }

                        "target_id", "targetId" -> {
                            // Only adds when targetId already has a selectedValues list; otherwise
                            // the match is dropped silently.
                            data?.targetId?.values?.forEach {
                                if (it.value == value) {
                                    data?.targetId?.selectedValues?.add(it)
                                }
                            }
                            judgeMoreTabShowTextAndStatus()
                            onMoreTypeParamsChanged(false)
                        }

                        else -> {
                            // Keys not mapped to a tab are forwarded unchanged and sent together
                            // in one "other" emission after the loop.
                            otherParam[key] = value
                        }
                    }
                }
                if (otherParam.isNotEmpty()) {
                    onParamsChanged("other", otherParam, false)
                }
            }
        }
        // Reports the list height only after all the visibility changes above, since the
        // measurement is posted.
        onMinHeightChanged()
    }

    /**
     * Only stored here; it has an effect only if it is set before setData reads it.
     */
    fun setDefaultParams(map: Map<String, String?>?) {
        defaultParams = map
    }

    /**
     * With no chips, the chip row, tip row and divider are all hidden. Otherwise the row and
     * divider are shown, while the tip row stays hidden until a chip with tip text is selected.
     */
    private fun setTally(tally: JDConsultFilterItem?) {
        if (tally == null || tally.values.isNullOrEmpty()) {
            findViewById<RecyclerView>(R.id.rvTally).visibility = View.GONE
            findViewById<LinearLayout>(R.id.layoutTallyTip).visibility = View.GONE
            findViewById<AppCompatImageView>(R.id.tallyDivider).visibility = View.GONE
        } else {
            findViewById<RecyclerView>(R.id.rvTally).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.layoutTallyTip).visibility = View.GONE
            findViewById<AppCompatImageView>(R.id.tallyDivider).visibility = View.VISIBLE
            tallyAdapter = JDConsultTallyAdapter(tally.values, tally.selectedValues)
            // A chip click toggles its membership in tally.selectedValues and redraws that one
            // position. It then updates the tip and applies the chip's values to the matching tab,
            // and that step is what emits params.
            tallyAdapter?.setOnItemClickListener { _, _, position ->
                tallyAdapter?.getItem(position)?.let { item ->
                    if (tally.selectedValues.contains(item)) {
                        tally.selectedValues.remove(item)
                        tallyAdapter?.notifyItemChanged(position)
                        judgeShowTallyTips(item, false)
                        setTallySameSelected(item, false)
                    } else {
                        tally.selectedValues.add(item)
                        tallyAdapter?.notifyItemChanged(position)
                        judgeShowTallyTips(item, true)
                        setTallySameSelected(item, true)
                    }
                }
            }
            findViewById<RecyclerView>(R.id.rvTally).adapter = tallyAdapter
        }
    }

    /**
     * Tapping the city tab while the city popup is open just closes it. A new popup is opened only
     * when the model has city data; otherwise the click does nothing.
     */
    private fun showCityPop() {
        if (currentPop is JDConsultCityPop && currentPop?.isShowing == true) {
            currentPop?.callDismiss()
            return
        }
        data?.mobileCities?.let { data ->
            showNewPop(
                JDConsultCityPop(
                    findViewById<AppCompatTextView>(R.id.tvSelectedCity),
                    getLine1TabPopHeight(),
                    data,
                ) { status ->
                    judgeCityTabShowTextAndStatus()
                    // When the popup reports back, the tab text and colour are rebuilt from the
                    // stored selection and the arrow turns back. Params are emitted only when the
                    // popup reports true.
                    findViewById<AppCompatImageView>(R.id.ivCityArrow).animate().rotation(0f)
                    if (status) {
                        onCityParamChanged()
                    }
                },
            )
            // The tab is highlighted and its arrow flipped for as long as the popup is open.
            // judgeCityTabShowTextAndStatus reverts this when no city is selected.
            findViewById<AppCompatTextView>(R.id.tvSelectedCity).setTextColor(
                ContextCompat.getColor(
                    context, R.color.jd_consult_filter_item_text_selected,
                ),
            )
            findViewById<AppCompatImageView>(R.id.ivCityArrow).isSelected = true
            findViewById<AppCompatImageView>(R.id.ivCityArrow).animate().rotation(180f)
        }
    }

    /**
     * Walks the single-selection chain province → city → region. A level is read only when its
     * parent level has a non-empty value. Each level uses its own key passed through
     * StringUtils.lineToHump, or a fixed name when it has no key. Example: a province with value
     * "P" and no key, and a city with key "city_id" and value "C", give {"provinceName":"P",
     * lineToHump("city_id"):"C"}.
     */
    private fun onCityParamChanged() {
        val currentParams = mutableMapOf<String, String?>()
        data?.mobileCities?.let { mobileCitiesData ->
            mobileCitiesData.singleSelectedValue?.let { provinceItemData ->
                if (!provinceItemData.value.isNullOrEmpty()) {
                    if (provinceItemData.key.isNullOrEmpty()) {
                        currentParams["provinceName"] = provinceItemData.value
                    } else {
                        currentParams[StringUtils.lineToHump(provinceItemData.key!!)] = provinceItemData.value
                    }
                    provinceItemData.singleSelectValue?.let { cityItemData ->
                        if (!cityItemData.value.isNullOrEmpty()) {
                            if (cityItemData.key.isNullOrEmpty()) {
                                currentParams["cityName"] = cityItemData.value
                            } else {
                                currentParams[StringUtils.lineToHump(cityItemData.key!!)] = cityItemData.value
                            }
                            cityItemData.singleSelectValue?.let { region ->
                                if (!region.value.isNullOrEmpty()) {
                                    if (region.key.isNullOrEmpty()) {
                                        currentParams["regionName"] = region.value
                                    } else {
                                        currentParams[StringUtils.lineToHump(region.key!!)] = region.value
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Emitted even when the map is empty, which tells the host the city filter was cleared.
        onParamsChanged("city", currentParams)
    }

    /**
     * Unlike the city, price and time tabs, this popup opens even when fieldId is null, because
     * the nullable model is passed straight through.
     */
    private fun showWorryTypePop() {
        if (currentPop is JDConsultWorryTypePop && currentPop?.isShowing == true) {
            currentPop?.callDismiss()
            return
        }
        showNewPop(
            JDConsultWorryTypePop(
                findViewById<AppCompatTextView>(R.id.tvType),
                getLine2TabPopHeight(),
                data?.fieldId,
            ) { status ->
                if (status) {
                    // Params are emitted before the tab text is rebuilt; both read the same
                    // selectedValue lists.
                    onWorryTypeParamsChanged()
                }
                judgeWorryTabShowTextAndStatus()
                findViewById<AppCompatImageView>(R.id.ivTypeArrow).animate().rotation(0F)
            },
        )
        findViewById<AppCompatTextView>(R.id.tvType).setTextColor(
            ContextCompat.getColor(
                context, R.color.jd_consult_filter_item_text_selected,
            ),
        )
        findViewById<AppCompatImageView>(R.id.ivTypeArrow).isSelected = true
        findViewById<AppCompatImageView>(R.id.ivTypeArrow).animate().rotation(180f)
    }

    /**
     * First re-syncs the chips with the new choices, then joins every selected child value across
     * all groups, in group order. Example: group A with [1,2] selected and group B with [5] gives
     * fieldId "1,2,5". With nothing selected the map is sent empty.
     */
    private fun onWorryTypeParamsChanged(dismissChanged: Boolean = true) {
        setTallySelectedOnChoiceChanged()
        val fieldParam = StringBuilder()
        val currentParams = mutableMapOf<String, String?>()
        data?.fieldId?.let { fieldData ->
            fieldData.values?.forEach { itemFiledId ->
                itemFiledId.selectedValue?.forEach { itemChildren ->
                    if (fieldParam.isNotEmpty()) {
                        fieldParam.append(",")
                    }
                    fieldParam.append(itemChildren.value)
                }
            }
        }
        if (fieldParam.isNotEmpty()) {
            currentParams["fieldId"] = fieldParam.toString()
        }
        onParamsChanged("fileId", currentParams, dismissChanged)
    }

    /**
     * Opens only when a price range exists; a second tap on the open price popup closes it.
     */
    private fun showPricePop() {
        if (currentPop is JDConsultPricePop && currentPop?.isShowing == true) {
            currentPop?.callDismiss()
            return
        }
        data?.priceRange?.let { data ->
            showNewPop(
                JDConsultPricePop(
                    findViewById<AppCompatTextView>(R.id.tvPrice),
                    getLine2TabPopHeight(),
                    data,
                ) { status ->
                    judgePriceShowTextAndStatus()
                    findViewById<AppCompatImageView>(R.id.ivPriceArrow).animate().rotation(0F)
                    if (status) {
                        val currentParams = mutableMapOf<String, String?>()
                        data.selectedValues?.let {
                            // Only an exact two-value selection yields bounds: the first becomes
                            // gtPrice and the second ltPrice, so [100, 300] gives
                            // {"gtPrice":"100","ltPrice":"300"}. Any other count emits an empty
                            // map.
                            if (it.size == 2) {
                                it[0].value?.let { startValue ->
                                    currentParams["gtPrice"] = startValue
                                }
                                it[1].value?.let { endValue ->
                                    currentParams["ltPrice"] = endValue
                                }
                            }
                        }
                        onParamsChanged("price", currentParams)
                    }
                },
            )
            findViewById<AppCompatTextView>(R.id.tvPrice).setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.jd_consult_filter_item_text_selected,
                ),
            )
            findViewById<AppCompatImageView>(R.id.ivPriceArrow).isSelected = true
            findViewById<AppCompatImageView>(R.id.ivPriceArrow).animate().rotation(180f)
        }
    }

    /**
     * Opens only when the model has dates; the slot list is passed as well, and may be null.
     */
    private fun showTimePop() {
        if (currentPop is JDConsultTimePop && currentPop?.isShowing == true) {
            currentPop?.callDismiss()
            return
        }
        data?.times?.let {
            showNewPop(
                JDConsultTimePop(
                    findViewById<AppCompatTextView>(R.id.tvTime),
                    getLine2TabPopHeight(),
                    data?.times,
                    data?.timesSlot,
                ) { status ->
                    judgeTimeTabShowTextAndStatus()
                    findViewById<AppCompatImageView>(R.id.ivTimeArrow).animate().rotation(0F)
                    if (status) {
                        val currentParams = mutableMapOf<String, String?>()
                        val timeParam = StringBuilder()
                        // With no dates chosen, slots are sent on their own, but a lone slot with
                        // value "0" sends nothing. So ["0"] gives no times, while ["1","2"] gives
                        // "1,2". With dates chosen, every date is paired with every slot: dates
                        // [d1,d2] and slot [s1] give "d1:s1,d2:s1". Dates with no slots give
                        // nothing.
                        if (data?.times?.selectedValues.isNullOrEmpty()) {
                            if ((data?.timesSlot?.selectedValues?.size ?: 0) > 1
                                || ((data?.timesSlot?.selectedValues?.size ?: 0) == 1
                                        && data?.timesSlot?.selectedValues?.get(0)?.value != "0")
                            ) {
                                data?.timesSlot?.selectedValues?.forEach {
                                    if (it.value.isNullOrEmpty()) return@forEach
                                    if (timeParam.isNotEmpty()) {
                                        timeParam.append(",")
                                    }
                                    timeParam.append(it.value)
                                }
                            }
                        } else {
                            data?.times?.selectedValues?.forEach { time ->
                                if (time.value.isNullOrEmpty()) return@forEach
                                data?.timesSlot?.selectedValues?.forEach loop@{ timeSlot ->
                                    if (timeSlot.value.isNullOrEmpty()) return@loop
                                    if (timeParam.isNotEmpty()) {
                                        timeParam.append(",")
                                    }
                                    timeParam.append(time.value).append(":").append(timeSlot.value)
                                }
                            }
                        }
                        if (timeParam.isNotEmpty()) {
                            currentParams["times"] = timeParam.toString()
                        }
                        onParamsChanged("times", currentParams)
                    }
                },
            )
            findViewById<AppCompatTextView>(R.id.tvTime).setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.jd_consult_filter_item_text_selected,
                ),
            )
            findViewById<AppCompatImageView>(R.id.ivTimeArrow).isSelected = true
            findViewById<AppCompatImageView>(R.id.ivTimeArrow).animate().rotation(180f)
        }
    }

    /**
     * A single popup edits three groups at once (type, gender and target), and opens even when
     * they are null.
     */
    private fun showMoreChoicePop() {
        if (currentPop is JDConsultMoreChoicePop && currentPop?.isShowing == true) {
            currentPop?.callDismiss()
            return
        }
        showNewPop(
            JDConsultMoreChoicePop(
                findViewById(R.id.tvMore),
                getLine2TabPopHeight(),
                data?.typeId,
                data?.gender,
                data?.targetId,
            ) { status ->
                if (status) {
                    onMoreTypeParamsChanged()
                }
                judgeMoreTabShowTextAndStatus()
                findViewById<AppCompatImageView>(R.id.ivMoreArrow).animate().rotation(0f)
            },
        )
        findViewById<AppCompatTextView>(R.id.tvMore).setTextColor(
            ContextCompat.getColor(
                context,
                R.color.jd_consult_filter_item_text_selected,
            ),
        )
        findViewById<AppCompatImageView>(R.id.ivMoreArrow).isSelected = true
        findViewById<AppCompatImageView>(R.id.ivMoreArrow).animate().rotation(180f)
    }

    /**
     * Each group is joined on its own, skipping null or empty values. A key is added only when its
     * join is non-empty. Example: type [a], gender [] and target [x,y] give
     * {"typeId":"a","targetId":"x,y"}.
     */
    private fun onMoreTypeParamsChanged(dismissChanged: Boolean = true) {
        setTallySelectedOnChoiceChanged()
        val currentParams = mutableMapOf<String, String?>()
        val typeParam = StringBuilder()
        data?.typeId?.let { typeId ->
            typeId.selectedValues?.forEach {
                if (it.value.isNullOrEmpty()) return@forEach
                if (typeParam.isNotEmpty()) {
                    typeParam.append(",")
                }
                typeParam.append(it.value)
            }
        }
        if (typeParam.isNotEmpty()) {
            currentParams["typeId"] = typeParam.toString()
        }
        val genderParam = StringBuilder()
        data?.gender?.let { gender ->
            gender.selectedValues?.forEach {
                if (it.value.isNullOrEmpty()) return@forEach
                if (genderParam.isNotEmpty()) {
                    genderParam.append(",")
                }
                genderParam.append(it.value)
            }
        }
        if (genderParam.isNotEmpty()) {
            currentParams["gender"] = genderParam.toString()
        }
        val targetParam = StringBuilder()
        data?.targetId?.let { targetId ->
            targetId.selectedValues?.forEach {
                if (it.value.isNullOrEmpty()) return@forEach
                if (targetParam.isNotEmpty()) {
                    targetParam.append(",")
                }
                targetParam.append(it.value)
            }
        }
        if (targetParam.isNotEmpty()) {
            currentParams["targetId"] = targetParam.toString()
        }
        onParamsChanged("more", currentParams, dismissChanged)
    }

    /**
     * Closes the open popup before showing the next, which keeps at most one open. Passing null
     * just closes the current popup and clears the reference.
     */
    private fun showNewPop(pop: JDConsultFilterPop?) {
        if (currentPop != null && currentPop?.isShowing == true) {
            currentPop?.callDismiss()
        }
        if (pop == null) {
            currentPop = null
        } else {
            pop.show()
            currentPop = pop
        }
    }

    /**
     * Runs only when the view's context is a JDBaseActivity. The city text is blanked while the
     * loader spins, and the callback stops and hides the loader before checking the result.
     */
    private fun location() {
        val activity = context
        if (activity !is JDBaseActivity) return
        findViewById<AppCompatTextView>(R.id.tvSelectedCity).text = ""
        findViewById<QMUILoadingView>(R.id.locationLoading).visibility = View.VISIBLE
        findViewById<QMUILoadingView>(R.id.locationLoading).start()
        JDLocationUtil().ipLocalInfo { result, info, _ ->
            findViewById<QMUILoadingView>(R.id.locationLoading).stop()
            findViewById<QMUILoadingView>(R.id.locationLoading).visibility = View.GONE
            // A failed lookup, a null info or an empty country shows a toast and restores the tab
            // from the stored selection.
            if (!result || info == null || info.country.isNullOrEmpty()) {
                QSToastUtil.show("暂时无法准确定位到您的位置，请手动选择地址")
                judgeCityTabShowTextAndStatus()
                return@ipLocalInfo
            }
            // covertIpLocal yields a province and city pair. The tab shows the city name when
            // there is one, else the province name. Only non-empty names go into the "location"
            // params.
            val cityInfo = data?.mobileCities?.covertIpLocal(info)
            val provinceName = cityInfo?.first
            val cityName = cityInfo?.second
            if (provinceName.isNullOrEmpty() && cityName.isNullOrEmpty()) {
                QSToastUtil.show("暂时无法准确定位到您的位置，请手动选择地址")
                judgeCityTabShowTextAndStatus()
            } else {
                findViewById<AppCompatTextView>(R.id.tvSelectedCity).text =
                    if (cityName.isNullOrEmpty()) provinceName else cityName
                findViewById<AppCompatTextView>(R.id.tvSelectedCity).setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.jd_consult_filter_item_text_selected,
                    ),
                )
                findViewById<AppCompatImageView>(R.id.ivCityArrow).isSelected = true
                val currentParams = mutableMapOf<String, String?>()
                if (!provinceName.isNullOrEmpty()) {
                    currentParams["provinceName"] = provinceName
                }
                if (!cityName.isNullOrEmpty()) {
                    currentParams["cityName"] = cityName
                }
                onParamsChanged("location", currentParams)
            }
        }
    }

    /**
     * Writes the location outcome into the stored city selection. With a map, the province is
     * matched by value and the city is matched among that province's children. The region is
     * cleared, and a name that matches nothing leaves that level null. Without a map the whole
     * chain is cleared. When hasConsult is false only the tab text is refreshed.
     */
    fun setLocationResult(hasConsult: Boolean, locationParam: Map<String, String>?) {
        if (hasConsult) {
            locationParam?.let {
                val provinceName = locationParam["provinceName"]
                val cityName = locationParam["cityName"]
                val province = data?.mobileCities?.values?.firstOrNull {
                    it.value == provinceName
                }
                val city = province?.children?.firstOrNull {
                    it.value == cityName
                }
                province?.singleSelectValue = city
                city?.singleSelectValue = null
                data?.mobileCities?.singleSelectedValue = province
            } ?: run {
                // The chain is cleared deepest first, because each line reaches its level through
                // the one the next line nulls; clearing the province first would leave nothing for
                // the deeper lines to reach.
                data?.mobileCities?.singleSelectedValue?.singleSelectValue?.singleSelectValue = null
                data?.mobileCities?.singleSelectedValue?.singleSelectValue = null
                data?.mobileCities?.singleSelectedValue = null
            }
        } else {
            judgeCityTabShowTextAndStatus()
        }
    }

    /** Applies a tally chip's comma separated values to the matching filter tab. */
    private fun setTallySameSelected(tallyItem: JDConsultFilterValue, selected: Boolean) {
        // The chip value may hold several comma-separated values; "3,7" with key "fieldId" applies
        // both 3 and 7.
        val valueList = tallyItem.value?.split(",")
        if (valueList.isNullOrEmpty()) {
            return
        }
        valueList.forEach { valueItem ->
            when (tallyItem.key) {
                "fieldId" -> {
                    // Every worry group holding the value is updated. Selecting a group's first
                    // child clears the group's other choices first; selecting any other child does
                    // not remove the first one.
                    data?.fieldId?.values?.forEach { itemField ->
                        val itemValue =
                            itemField.children?.firstOrNull { itemChildren -> itemChildren.value == valueItem }
                        if (itemValue != null) {
                            if (itemField.selectedValue == null) {
                                itemField.selectedValue = mutableListOf()
                            }
                            if (selected) {
                                if (itemField.selectedValue?.contains(itemValue) == false) {
                                    if (itemField.children?.indexOf(itemValue) == 0) {
                                        itemField.selectedValue?.clear()
                                    }
                                    itemField.selectedValue?.add(itemValue)
                                }
                            } else {
                                if (itemField.selectedValue?.contains(itemValue) == true) {
                                    itemField.selectedValue?.remove(itemValue)
                                }
                            }
                        }
                    }
                }

                "gender" -> {
                    // Gender is single choice: selecting a value replaces any earlier one, and
                    // deselecting removes it only if it is present.
                    data?.gender?.let { gender ->
                        gender.values?.firstOrNull { itemOption -> itemOption.value == valueItem }?.let { itemValue ->
                            if (selected) {
                                if (!gender.selectedValues.contains(itemValue)) {
                                    gender.selectedValues.clear()
                                    gender.selectedValues.add(itemValue)
                                }
                            } else {
                                if (gender.selectedValues.contains(itemValue)) {
                                    gender.selectedValues.remove(itemValue)
                                }
                            }
                        }
                    }
                }

                "typeId" -> {
                    // Type follows the same single-choice rule as gender.
                    data?.typeId?.let { typeId ->
                        typeId.values?.firstOrNull { itemOption -> itemOption.value == valueItem }?.let { itemValue ->
                            if (selected) {
                                if (!typeId.selectedValues.contains(itemValue)) {
                                    typeId.selectedValues.clear()
                                    typeId.selectedValues.add(itemValue)
                                }
                            } else {
                                if (typeId.selectedValues.contains(itemValue)) {
                                    typeId.selectedValues.remove(itemValue)
                                }
                            }
                        }
                    }
                }

                "targetId" -> {
                    // Target is multi-choice: values are added without clearing the others.
                    data?.targetId?.let { targetId ->
                        targetId.values?.firstOrNull { itemOption -> itemOption.value == valueItem }?.also { itemValue ->
                            if (selected) {
                                if (!targetId.selectedValues.contains(itemValue)) {
                                    targetId.selectedValues.add(itemValue)
                                }
                            } else {
                                targetId.selectedValues.remove(itemValue)
                            }
                        }
                    }
                }
            }
        }
        // Once all values are applied, the owning tab is redrawn and its params are emitted. Those
        // handlers then re-check every chip. Chips with any other key only change the tally
        // params.
        when (tallyItem.key) {
            "fieldId" -> {
                judgeWorryTabShowTextAndStatus()
                onWorryTypeParamsChanged()
            }

            "gender", "typeId", "targetId" -> {
                judgeMoreTabShowTextAndStatus()
                onMoreTypeParamsChanged()
            }

            else -> {
                onOtherTallyParamsChanged()
            }
        }
    }

    /**
     * Every selected chip with a non-empty key and value becomes an entry, whatever its key is; a
     * later chip with the same key overwrites an earlier one. Example: chips sort=1 and online=1
     * give {"sort":"1","online":"1"}.
     */
    private fun onOtherTallyParamsChanged() {
        val currentParams = mutableMapOf<String, String?>()
        data?.tally?.let { tall ->
            tall.selectedValues?.forEach {
                if (it.key.isNullOrEmpty() || it.value.isNullOrEmpty()) return@forEach
                currentParams[it.key!!] = it.value
            }
        }
        onParamsChanged("tally", currentParams)
    }

    /** Marks a tally chip selected when all of its values are chosen in the other filter tabs. */
    private fun setTallySelectedOnChoiceChanged() {
        data?.tally?.let { tally ->
            tally.values?.forEachIndexed { tallyIndex, itemValue ->
                val valueList = itemValue.value?.split(",")
                if (valueList.isNullOrEmpty()) {
                    return@forEachIndexed
                }
                var sampleSelected = true
                for (valueItem in valueList) {
                    val item = when (itemValue.key) {
                        "fieldId" -> {
                            // For worry values, any group whose selected children include the
                            // value is enough.
                            data?.fieldId?.values?.firstOrNull { it.selectedValue?.firstOrNull { itemFiledChildren -> itemFiledChildren.value == valueItem } != null }
                        }

                        "gender" -> {
                            data?.gender?.selectedValues?.firstOrNull { itemSelected -> itemSelected.value == valueItem }
                        }

                        "typeId" -> {
                            data?.typeId?.selectedValues?.firstOrNull { itemSelected -> itemSelected.value == valueItem }
                        }

                        "targetId" -> {
                            data?.targetId?.selectedValues?.firstOrNull { itemSelected -> itemSelected.value == valueItem }
                        }

                        else -> {
                            // Chips with any other key always come out unselected here, even when
                            // they were picked by hand.
                            null
                        }
                    }
                    if (item == null) {
                        sampleSelected = false
                        break
                    }
                }
                val selectedValues = tally.selectedValues
                if (sampleSelected) {
                    // Only a change in state adds or removes the chip, updates the tip and redraws
                    // that chip's position, so an unchanged chip is not redrawn.
                    if (!selectedValues.contains(itemValue)) {
                        selectedValues.add(itemValue)
                        judgeShowTallyTips(itemValue, true)
                        tallyAdapter?.notifyItemChanged(tallyIndex)
                    }
                } else {
                    if (selectedValues.contains(itemValue)) {
                        selectedValues.remove(itemValue)
                        judgeShowTallyTips(itemValue, false)
                        tallyAdapter?.notifyItemChanged(tallyIndex)
                    }
                }
            }
        }
    }

    /**
     * Shows the city name when the city has a non-empty value, otherwise the province name; the
     * region is never shown. With neither, the tab falls back to its fixed placeholder in the
     * normal colour.
     */
    private fun judgeCityTabShowTextAndStatus() {
        val hasProvinceMore = !data?.mobileCities?.singleSelectedValue?.singleSelectValue?.value.isNullOrEmpty()
        val tabTextValue = (if (hasProvinceMore) {
            data?.mobileCities?.singleSelectedValue?.singleSelectValue?.name
        } else {
            data?.mobileCities?.singleSelectedValue?.name
        })
        if (tabTextValue.isNullOrEmpty()) {

            findViewById<AppCompatTextView>(R.id.tvSelectedCity).setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.jd_consult_filter_item_text_normal,
                ),
            )
            findViewById<AppCompatImageView>(R.id.ivCityArrow).isSelected = false
            findViewById<AppCompatTextView>(R.id.tvSelectedCity).text = "城市"
        } else {
            findViewById<AppCompatTextView>(R.id.tvSelectedCity).setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.jd_consult_filter_item_text_selected,
                ),
            )
            findViewById<AppCompatImageView>(R.id.ivCityArrow).isSelected = true
            findViewById<AppCompatTextView>(R.id.tvSelectedCity).text = tabTextValue
        }
    }

    /**
     * The tab text joins the selected children's values, not their names, in group order; children
     * with null values are skipped.
     */
    private fun judgeWorryTabShowTextAndStatus() {
        val fieldName = StringBuilder()
        data?.fieldId?.values?.forEach { itemValue ->
            itemValue.selectedValue?.forEach { child ->
                child.value?.apply {
                    if (fieldName.isNotEmpty()) {
                        fieldName.append(",")
                    }
                    fieldName.append(this)
                }
            }
        }
        if (fieldName.isNotEmpty()) {
            findViewById<AppCompatTextView>(R.id.tvType).setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.jd_consult_filter_item_text_selected,
                ),
            )
            findViewById<AppCompatImageView>(R.id.ivTypeArrow).isSelected = true
            findViewById<AppCompatTextView>(R.id.tvType).text = fieldName

        } else {
            findViewById<AppCompatTextView>(R.id.tvType).setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.jd_consult_filter_item_text_normal,
                ),
            )
            findViewById<AppCompatImageView>(R.id.ivTypeArrow).isSelected = false
            findViewById<AppCompatTextView>(R.id.tvType).text = "困扰"
        }

    }

    /**
     * Only the colour and arrow change here; the price tab text is left as it is.
     */
    private fun judgePriceShowTextAndStatus() {
        val priceRange = data?.priceRange
        // The price tab is highlighted once the selection differs from the default range
        val priceChanged = run {
            // Compares each selected bound with the range value at the same index. Example: values
            // [0, 1000] with selection [0, 500] differ at index 1, so the tab is highlighted.
            priceRange?.let { range ->
                range.selectedValues?.forEachIndexed { index, itemPrice ->
                    if (itemPrice.value != range.values?.get(index)?.value) {
                        return@run true
                    }
                }
            }
            false
        }
        if (priceChanged) {
            findViewById<AppCompatTextView>(R.id.tvPrice).setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.jd_consult_filter_item_text_selected,
                ),
            )
            findViewById<AppCompatImageView>(R.id.ivPriceArrow).isSelected = true
        } else {
            findViewById<AppCompatTextView>(R.id.tvPrice).setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.jd_consult_filter_item_text_normal,
                ),
            )
            findViewById<AppCompatImageView>(R.id.ivPriceArrow).isSelected = false
        }
    }

    /**
     * With neither dates nor slots chosen, the tab shows its placeholder and normal colour.
     */
    private fun judgeTimeTabShowTextAndStatus() {
        if (data?.times?.selectedValues.isNullOrEmpty() && data?.timesSlot?.selectedValues.isNullOrEmpty()) {
            findViewById<AppCompatTextView>(R.id.tvTime).text = "可约时间"
            findViewById<AppCompatTextView>(R.id.tvTime).setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.jd_consult_filter_item_text_normal,
                ),
            )
            findViewById<AppCompatImageView>(R.id.ivTimeArrow).isSelected = false
        } else {
            val tabTextValue = StringBuilder()
            // Without dates the text lists slot names, and a slot valued "0" adds no name. With
            // dates, each value that splits on "-" into three parts shows as its last two parts,
            // so "x-05-07" becomes "05.07"; other values are skipped.
            if (data?.times?.selectedValues.isNullOrEmpty()) {
                data?.timesSlot?.selectedValues?.forEach {
                    if (!it.name.isNullOrEmpty()) {
                        if (tabTextValue.isNotEmpty()) {
                            tabTextValue.append(",")
                        }
                        if (it.value != "0") {
                            tabTextValue.append(it.name)
                        }
                    }
                }
            } else {
                data?.times?.selectedValues?.forEach {
                    val date = it.value?.split("-")
                    if (date?.size == 3) {
                        if (tabTextValue.isNotEmpty()) {
                            tabTextValue.append(",")
                        }
                        tabTextValue.append(date[1]).append(".").append(date[2])
                    }
                }
            }
            // If the build produced nothing, the tab falls back to the placeholder, the same as
            // having no selection at all.
            if (tabTextValue.isNotEmpty()) {
                findViewById<AppCompatTextView>(R.id.tvTime).text = tabTextValue
                findViewById<AppCompatImageView>(R.id.ivTimeArrow).isSelected = true
                findViewById<AppCompatTextView>(R.id.tvTime).setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.jd_consult_filter_item_text_selected,
                    ),
                )
            } else {
                findViewById<AppCompatImageView>(R.id.ivTimeArrow).isSelected = false
                findViewById<AppCompatTextView>(R.id.tvTime).setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.jd_consult_filter_item_text_normal,
                    ),
                )
                findViewById<AppCompatTextView>(R.id.tvTime).text = "可约时间"
            }
        }
    }

    /**
     * Only the first selected type and gender values are checked, while any selected target
     * counts. Only colour and arrow state change; the text stays the same.
     */
    private fun judgeMoreTabShowTextAndStatus() {
        val hasType = !data?.typeId?.selectedValues.isNullOrEmpty()
        val typeValue = if (hasType) data?.typeId?.selectedValues?.get(0)?.value else null
        val hasGender = !data?.gender?.selectedValues.isNullOrEmpty()
        val genderValue = if (hasGender) data?.gender?.selectedValues?.get(0)?.value else null
        val hasTarget = !data?.targetId?.selectedValues.isNullOrEmpty()
        if (typeValue.isNullOrEmpty()
            && genderValue.isNullOrEmpty()
            && !hasTarget
        ) {
            findViewById<AppCompatTextView>(R.id.tvMore).setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.jd_consult_filter_item_text_normal,
                ),
            )
            findViewById<AppCompatImageView>(R.id.ivMoreArrow).isSelected = false
        } else {
            findViewById<AppCompatTextView>(R.id.tvMore).setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.jd_consult_filter_item_text_selected,
                ),
            )
            findViewById<AppCompatImageView>(R.id.ivMoreArrow).isSelected = true
        }
    }

    /**
     * A chip's tip is its first child's value. Selecting a chip shows its tip unless it has none
     * or the user closed it. Deselecting matters only for the chip whose tip is currently shown:
     * the tip passes to the last selected chip with an open tip, or the row is hidden.
     */
    private fun judgeShowTallyTips(tallyItem: JDConsultFilterValue?, selected: Boolean) {
        if (tallyItem == null) return
        if (selected) {
            if (tallyItem.children.orEmpty().isNotEmpty()
                && tallyItem.children?.get(0)?.value.orEmpty().isNotEmpty()
                && !closeTallyValue.contains(tallyItem)
            ) {
                currentShowTipTally = tallyItem
                findViewById<LinearLayout>(R.id.layoutTallyTip).visibility = View.VISIBLE
                findViewById<AppCompatTextView>(R.id.tvTallyTip).text =
                    tallyItem.children?.get(0)?.value
                onMinHeightChanged()
            }
        } else {
            if (currentShowTipTally == tallyItem) {
                data?.tally?.selectedValues?.lastOrNull { selectedItem ->
                    (selectedItem.children.orEmpty().isNotEmpty() && selectedItem.children?.get(
                        0
                    )?.value.orEmpty().isNotEmpty()
                            && !closeTallyValue.contains(selectedItem))
                }?.let {
                    currentShowTipTally = it
                    findViewById<LinearLayout>(R.id.layoutTallyTip).visibility = View.VISIBLE
                    findViewById<AppCompatTextView>(R.id.tvTallyTip).text =
                        it.children?.get(0)?.value
                    onMinHeightChanged()
                } ?: run {
                    // The height runnable is posted before the hiding runnable, and posted
                    // runnables run in that order. So the measurement still sees the tip row and
                    // subtracts its height.
                    onMinHeightChanged(true)
                    post {
                        findViewById<LinearLayout>(R.id.layoutTallyTip).visibility = View.GONE
                        findViewById<AppCompatTextView>(R.id.tvTallyTip).text = null
                        currentShowTipTally = null
                    }

                }
            }
        }
    }

    /**
     * The flag defaults to true, so every caller except the default-param paths in setData reports
     * a user-driven change.
     */
    private fun onParamsChanged(
        type: String, newParams: Map<String, String?>? = null, params: Boolean = true
    ) {
        onParamsChangedCallback?.invoke(type, newParams, params)
    }

    /**
     * Popup height for the location row: the box height, minus the gap between the filter
     * content's top and the row's top, minus the row's height, minus 1. Example: box 1000, content
     * top 200, row top 220, row height 44 gives 1000 - 20 - 44 - 1 = 935.
     */
    private fun getLine1TabPopHeight(): Int {
        val filterRect = Rect()
        findViewById<QMUILinearLayout>(R.id.filterContent).getGlobalVisibleRect(filterRect)
        val filterY: Int = filterRect.top
        val tab1bottomRect = Rect()
        findViewById<LinearLayout>(R.id.layoutLocation).getGlobalVisibleRect(tab1bottomRect)
        return boxHeight - (tab1bottomRect.top - filterY) - findViewById<LinearLayout>(R.id.layoutLocation).measuredHeight - 1
    }

    /**
     * Same calculation as the location row, measured from the row that holds the four choice tabs,
     * so these popups open below that row.
     */
    private fun getLine2TabPopHeight(): Int {
        val filterRect = Rect()
        findViewById<QMUILinearLayout>(R.id.filterContent).getGlobalVisibleRect(filterRect)
        val filterY: Int = filterRect.top
        val tab2bottomRect = Rect()
        findViewById<LinearLayout>(R.id.layout4ChoiceType).getGlobalVisibleRect(tab2bottomRect)
        return boxHeight - (tab2bottomRect.top - filterY) - findViewById<LinearLayout>(R.id.layout4ChoiceType).measuredHeight - 1
    }

    /**
     * Must be set before a popup opens; both height helpers subtract from this value.
     */
    fun setPopBoxHeight(height: Int) {
        this.boxHeight = height
    }

    /**
     * Posted so the measured heights reflect the latest visibility changes. Example: view 300,
     * location row 44, divider 1 gives 255. With closeTip and a 30-pixel tip row it gives 225.
     */
    private fun onMinHeightChanged(closeTip: Boolean = false) {
        post {
            var consultFilterListHeight = measuredHeight - findViewById<LinearLayout>(
                R.id.layoutLocation
            ).measuredHeight - findViewById<AppCompatImageView>(R.id.divider).measuredHeight
            if (closeTip) {
                consultFilterListHeight -= findViewById<LinearLayout>(R.id.layoutTallyTip).measuredHeight
            }
            minHeightChangeCallback?.invoke(consultFilterListHeight)
        }
    }

    /**
     * Returns true, consuming the back press, only when an open popup was closed; otherwise the
     * host handles it.
     */
    fun onBackPressed(): Boolean {
        if (currentPop != null && currentPop?.isShowing == true) {
            showNewPop(null)
            return true
        }
        return false
    }

    /**
     * Closes any open popup and clears the reference, the same as a consumed back press.
     */
    fun dismissPop() {
        showNewPop(null)
    }
}
