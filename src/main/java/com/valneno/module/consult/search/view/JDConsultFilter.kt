/*
 * Implements a filter header for a consultant search list. It inflates a row of tabs (city, worry
 * type, price, available time, more) plus a tag row, and tapping a tab opens a popup below it.
 * Popups go through showNewPop, so at most one is tracked and open at a time. When a popup closes
 * with a change, the tab reads the selections stored in the shared JDConsultFilterData. It turns
 * them into a parameter map and hands it to onParamsChangedCallback with a type tag. The tag row
 * and the gender, worry, type and target filters update each other both ways, and
 * minHeightChangeCallback reports the header height after tips appear or vanish. Callers should
 * call setDefaultParams and setPopBox before setData or before opening any popup, because those
 * paths read the stored defaults and container.
 */
package com.valneno.module.consult.search.view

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
import com.valneno.module.consult.search.adapter.JDConsultTallyAdapter
import com.valneno.module.consult.search.model.JDConsultFilterData
import com.valneno.module.consult.search.model.JDConsultFilterItem
import com.valneno.module.consult.search.model.JDConsultFilterValue
import com.valneno.module.consult.search.pop.JDConsultCityPop
import com.valneno.module.consult.search.pop.JDConsultFilterPop
import com.valneno.module.consult.search.pop.JDConsultMoreChoicePop
import com.valneno.module.consult.search.pop.JDConsultPricePop
import com.valneno.module.consult.search.pop.JDConsultTimePop
import com.valneno.module.consult.search.pop.JDConsultWorryTypePop
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.StringUtils
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.onClick
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.widget.QMUILoadingView

class JDConsultFilter : QMUILinearLayout {
    /**
     * The filter model. Popups and tag clicks write selections straight into its items, and every
     * params builder reads them back from here, so this object is the single source of truth for
     * the current choices.
     */
    private var data: JDConsultFilterData? = null
    /**
     * Read only inside setData, so it only takes effect when setDefaultParams was called before
     * setData.
     */
    private var defaultParams: Map<String, String>? = null
    /**
     * Container whose height bounds the popups. Until setPopBox is called the pop-height helpers
     * treat its height as 0.
     */
    private var contentBox: View? = null
    private var tallyAdapter: JDConsultTallyAdapter? = null
    /**
     * The popup currently tracked by showNewPop. It is replaced or cleared there, and each tab
     * checks its type to toggle its own popup closed.
     */
    private var currentPop: JDConsultFilterPop? = null
    /**
     * The tag whose first child's text is shown in the tip row. judgeShowTallyTips compares
     * against it to decide whether a deselection should move or hide the tip.
     */
    private var currentShowTipTally: JDConsultFilterValue? = null

    // 已关闭提示的标签列表
    private val closeTallyValue: MutableList<JDConsultFilterValue> by lazy {
        mutableListOf()
    }

    // 参数更新回调
    var onParamsChangedCallback: ((String, Map<String, String?>?, Boolean) -> Unit)? = null

    // 最小高度更新回调
    var minHeightChangeCallback: ((Int) -> Unit)? = null

    /**
     * Inflates the header into this layout, then wires the click listeners. The width limits are
     * posted because view widths are zero until the first layout pass.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        LayoutInflater.from(context).inflate(R.layout.jd_consultant_filter_nodata_header, this)

        // Caps the worry label so the arrow stays visible: maxWidth is the container width minus
        // arrow width, container paddings and both views' start/end margins. For example, a 200
        // container, a 24 arrow, 8+8 padding and a 4 arrow start margin give 156. Layout params
        // that are not margin params count as 0.
        findViewById<AppCompatTextView>(R.id.tvType).post {
            val ivTypeArrow = findViewById<AppCompatImageView>(R.id.ivTypeArrow)
            val tvType = findViewById<AppCompatTextView>(R.id.tvType)
            val layoutType = findViewById<LinearLayout>(R.id.layoutType)
            val maxWidth =
                layoutType.width - ivTypeArrow.width - layoutType.paddingStart - layoutType.paddingEnd - ((ivTypeArrow.layoutParams as? ViewGroup.MarginLayoutParams)?.let(
                    MarginLayoutParamsCompat::getMarginStart
                ) ?: 0) - ((ivTypeArrow.layoutParams as? ViewGroup.MarginLayoutParams)?.let(MarginLayoutParamsCompat::getMarginEnd) ?: 0) - ((tvType.layoutParams as? ViewGroup.MarginLayoutParams)?.let(
                    MarginLayoutParamsCompat::getMarginStart
                ) ?: 0) - ((tvType.layoutParams as? ViewGroup.MarginLayoutParams)?.let(MarginLayoutParamsCompat::getMarginEnd) ?: 0)

            tvType.maxWidth = maxWidth
        }

        // Same width cap as the worry label, applied to the time label so a long date list cannot
        // push its arrow out.
        findViewById<AppCompatTextView>(R.id.tvTime).post {
            val ivTimeArrow = findViewById<AppCompatImageView>(R.id.ivTimeArrow)
            val tvTime = findViewById<AppCompatTextView>(R.id.tvTime)
            val layoutTime = findViewById<LinearLayout>(R.id.layoutTime)
            val maxWidth =
                layoutTime.width - ivTimeArrow.width - layoutTime.paddingStart - layoutTime.paddingEnd - ((ivTimeArrow.layoutParams as? ViewGroup.MarginLayoutParams)?.let(
                    MarginLayoutParamsCompat::getMarginStart
                ) ?: 0) - ((ivTimeArrow.layoutParams as? ViewGroup.MarginLayoutParams)?.let(MarginLayoutParamsCompat::getMarginEnd) ?: 0) - ((tvTime.layoutParams as? ViewGroup.MarginLayoutParams)?.let(
                    MarginLayoutParamsCompat::getMarginStart
                ) ?: 0) - ((tvTime.layoutParams as? ViewGroup.MarginLayoutParams)?.let(MarginLayoutParamsCompat::getMarginEnd) ?: 0)

            tvTime.maxWidth = maxWidth
        }

        // Each tab toggles its own popup: a second tap while that popup is showing closes it
        // instead of reopening.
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

        // Closes any open popup before starting IP location, so a stale popup cannot overwrite the
        // located city.
        findViewById<AppCompatTextView>(R.id.tvCurrentCity).onClick {
            showNewPop(null)
            location()
        }

        // Closes any open popup before handing off to JDUserHelper.byLogin with this view's
        // context.
        findViewById<AppCompatTextView>(R.id.tvFollow).onClick { view ->
            showNewPop(null)
            JDUserHelper.byLogin(view.context) {

            }
        }

        // Passes true so the reported height already excludes the tip row. Remembering the tag in
        // closeTallyValue stops judgeShowTallyTips from showing its tip again.
        findViewById<AppCompatImageView>(R.id.ivTallyTipClose).onClick {
            onMinHeightChanged(true)
            this@JDConsultFilter.findViewById<LinearLayout>(R.id.layoutTallyTip).visibility = View.GONE
            this@JDConsultFilter.findViewById<AppCompatTextView>(R.id.tvTallyTip).text = ""
            currentShowTipTally?.let {
                closeTallyValue.add(it)
            }
            currentShowTipTally = null
        }
    }

    /**
     * Applies the model and the stored defaults. With a "q" keyword the tag row, tip and divider
     * are hidden and the keyword label is shown instead. Otherwise the tag row is built. Every
     * params report made here passes freshNow false, so the receiver can gather them without
     * reloading on each one.
     */
    fun setData(data: JDConsultFilterData?) {
        this.data = data

        // orEmpty turns a missing key into "", so the branch below depends only on whether a
        // keyword text exists.
        val keyword = defaultParams?.get("q").orEmpty()
        if (keyword.isNullOrEmpty()) {
            setTally(data?.tally)
            findViewById<AppCompatTextView>(R.id.tvKeyword).visibility = View.GONE
        } else {
            findViewById<AppCompatTextView>(R.id.tvKeyword).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.rvTally).visibility = View.GONE
            findViewById<LinearLayout>(R.id.layoutTallyTip).visibility = View.GONE
            findViewById<AppCompatImageView>(R.id.tallyDivider).visibility = View.GONE
            // The keyword is reported under the tag "keyword" with the same key in the map.
            onParamsChanged("keyword", mutableMapOf("keyword" to keyword), false)
            findViewById<AppCompatTextView>(R.id.tvKeyword).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.tvKeyword).text = context.getString(
                R.string.consult_search_value, keyword
            )
        }

        // Default keys are routed by name: worry ids mark matching children, target ids add
        // matching targets, and all other non-empty pairs are gathered and reported once under
        // "other".
        if (!defaultParams.isNullOrEmpty()) {
            val otherParams = mutableMapOf<String, String?>()
            defaultParams?.let { map ->
                map.forEach {
                    // Empty default values are ignored, so they never select anything or appear in
                    // the "other" map.
                    if (it.value.isNullOrEmpty()) {
                        return@forEach
                    }
                    when (it.key) {
                        "field_id", "fieldId" -> {
                            // Every worry group is searched, so a value that appears as a child in
                            // two groups becomes selected in both. A group's list is created on
                            // first use.
                            data?.fieldId?.values?.forEach { value ->
                                value.children?.forEach { child ->
                                    if (child.value == it.value) {
                                        if (value.selectedValue.isNullOrEmpty()) {
                                            value.selectedValue = mutableListOf()
                                        }
                                        value.selectedValue?.add(child)
                                    }
                                }
                            }
                            // Runs once per worry key found, refreshing the tab label and
                            // reporting "fileId" without a refresh. The report also resyncs the
                            // tag row through setTallySelectedOnChoiceChanged.
                            judgeWorryTabShowTextAndStatus()
                            onWorryTypeParamsChanged(false)
                        }

                        "target_id", "targetId" -> {
                            // Adds each target whose value matches. The more tab is then refreshed
                            // and reported the same way as the worry tab.
                            data?.targetId?.values?.forEach { value ->
                                if (value.value == it.value) {
                                    data?.targetId?.selectedValues?.add(value)
                                }
                            }
                            judgeMoreTabShowTextAndStatus()
                            onMoreTypeParamsChanged(false)
                        }

                        else -> {
                            otherParams[it.key] = it.value
                        }
                    }
                }
            }

            if (otherParams.isNotEmpty()) {
                onParamsChanged("other", otherParams, false)
            }
        }

        // Reports the height once the keyword or tag row visibility set above has been laid out.
        onMinHeightChanged()
    }

    /**
     * Only stores the map; nothing is applied until the next setData.
     */
    fun setDefaultParams(params: Map<String, String>?) {
        defaultParams = params
    }

    /**
     * 标签筛选
     */
    private fun setTally(tally: JDConsultFilterItem?) {
        // With no tag data, the tag row, its tip and the divider are all hidden, and tallyAdapter
        // is left as it was.
        if (tally == null || tally.values.isNullOrEmpty()) {
            findViewById<RecyclerView>(R.id.rvTally).visibility = View.GONE
            findViewById<LinearLayout>(R.id.layoutTallyTip).visibility = View.GONE
            findViewById<AppCompatImageView>(R.id.tallyDivider).visibility = View.GONE
            return
        }

        // The tip always starts hidden; judgeShowTallyTips shows it when a tag with tip text gets
        // selected.
        findViewById<RecyclerView>(R.id.rvTally).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.layoutTallyTip).visibility = View.GONE
        findViewById<AppCompatImageView>(R.id.tallyDivider).visibility = View.VISIBLE

        tallyAdapter = JDConsultTallyAdapter(tally.values, tally.selectedValues)
        // A click toggles the tag in tally.selectedValues and redraws that row. It then updates
        // the tip and pushes the change into the linked filter. The linked-filter step also
        // reports the new params.
        tallyAdapter?.setOnItemClickListener { adapter, view, position ->
            val tallyItem = tallyAdapter?.getItem(position)
            if (tallyItem != null) {
                if (tally.selectedValues.contains(tallyItem)) {
                    // 取消选中
                    tally.selectedValues.remove(tallyItem)
                    tallyAdapter?.notifyItemChanged(position)
                    judgeShowTallyTips(tallyItem, false)
                    setTallySameSelected(tallyItem, false)
                } else {
                    // 选中
                    tally.selectedValues.add(tallyItem)
                    tallyAdapter?.notifyItemChanged(position)
                    judgeShowTallyTips(tallyItem, true)
                    setTallySameSelected(tallyItem, true)
                }
            }
        }
        findViewById<RecyclerView>(R.id.rvTally).adapter = tallyAdapter
    }

    /**
     * 城市筛选
     */
    private fun showCityPop() {
        if (currentPop is JDConsultCityPop && currentPop?.isShowing == true) {
            // 关闭当前城市筛选弹窗
            currentPop?.callDismiss()
            return
        }

        // Without city data nothing opens, and any popup already open stays open.
        val mobileCities = data?.mobileCities ?: return
        val pop = JDConsultCityPop(
            findViewById<AppCompatTextView>(R.id.tvSelectedCity),
            getLine1TabPopHeight(),
            mobileCities
        ) {
            judgeCityTabShowTextAndStatus()
            findViewById<AppCompatImageView>(R.id.ivCityArrow).animate().rotation(0f)
            if (it) {
                onCityParamChanged()
            }
        }
        // While open, the label is highlighted and the arrow turned 180 degrees. The dismiss
        // callback rotates it back and lets judgeCityTabShowTextAndStatus decide the final colour.
        showNewPop(pop)
        findViewById<AppCompatTextView>(R.id.tvSelectedCity).setTextColor(
            ContextCompat.getColor(
                context, R.color.jd_consult_filter_item_text_selected
            )
        )
        findViewById<AppCompatImageView>(R.id.ivCityArrow).isSelected = true
        findViewById<AppCompatImageView>(R.id.ivCityArrow).animate().rotation(180f)
    }

    /**
     * Walks the province → city → region chain through singleSelectValue. A level is only read
     * when the level above has a non-empty value. Each level's key, converted with
     * StringUtils.lineToHump, becomes the param name, and the fixed names provinceName, cityName
     * and regionName are used when the key is empty. For example, a province with an empty key and
     * value P and a city with an empty key and value C give {provinceName=P, cityName=C}.
     */
    private fun onCityParamChanged() {
        val cityParams = mutableMapOf<String, String?>()
        data?.mobileCities?.singleSelectedValue?.let {
            if (!it.value.isNullOrEmpty()) {
                val first = it.key
                if (first.isNullOrEmpty()) {
                    cityParams["provinceName"] = it.value
                } else {
                    cityParams[StringUtils.lineToHump(first)] = it.value
                }
                it.singleSelectValue?.let { cityItem ->
                    if (!cityItem.value.isNullOrEmpty()) {
                        val second = cityItem.key
                        if (second.isNullOrEmpty()) {
                            cityParams["cityName"] = cityItem.value
                        } else {
                            cityParams[StringUtils.lineToHump(second)] = cityItem.value
                        }
                        cityItem.singleSelectValue?.let { regionItem ->
                            if (!regionItem.value.isNullOrEmpty()) {
                                val third = regionItem.key
                                if (third.isNullOrEmpty()) {
                                    cityParams["regionName"] = regionItem.value
                                } else {
                                    cityParams[StringUtils.lineToHump(third)] = regionItem.value
                                }
                            }
                        }
                    }
                }
            }
        }
        // The map is reported even when empty, so clearing the city still reaches the receiver.
        onParamsChanged("city", cityParams)
    }

    /**
     * 困扰筛选
     */
    private fun showWorryTypePop() {
        if (currentPop is JDConsultWorryTypePop && currentPop?.isShowing == true) {
            // 关闭当前困扰类型筛选弹窗
            currentPop?.callDismiss()
            return
        }

        val pop = JDConsultWorryTypePop(
            findViewById<AppCompatTextView>(R.id.tvType),
            getLine2TabPopHeight(),
            data?.fieldId
        ) {
            if (it) {
                onWorryTypeParamsChanged()
            }
            judgeWorryTabShowTextAndStatus()
            findViewById<AppCompatImageView>(R.id.ivTypeArrow).animate().rotation(0f)
        }
        showNewPop(pop)
        findViewById<AppCompatTextView>(R.id.tvType).setTextColor(
            ContextCompat.getColor(
                context,
                R.color.jd_consult_filter_item_text_selected
            )
        )
        findViewById<AppCompatImageView>(R.id.ivTypeArrow).isSelected = true
        findViewById<AppCompatImageView>(R.id.ivTypeArrow).animate().rotation(180f)
    }

    /**
     * The flag is forwarded as freshNow. Values of every selected child in every group are joined
     * with commas: group A with 3 and 5 selected and group B with 9 selected give fieldId "3,5,9".
     * No selection leaves the map empty.
     */
    private fun onWorryTypeParamsChanged(type: Boolean = true) {
        // Updates the tag row first so the tags shown match the worry and more choices before the
        // params go out.
        setTallySelectedOnChoiceChanged()

        val builder = StringBuilder()
        val worryTypeParams = mutableMapOf<String, String?>()
        data?.fieldId?.values?.forEach {
            it.selectedValue?.forEach { value ->
                if (builder.isNotEmpty()) {
                    builder.append(",")
                }
                builder.append(value.value)
            }
        }
        if (builder.isNotEmpty()) {
            worryTypeParams["fieldId"] = builder.toString()
        }
        // The type tag sent here is "fileId", while the map key is "fieldId".
        onParamsChanged("fileId", worryTypeParams, type)
    }

    /**
     * 价格筛选
     */
    private fun showPricePop() {
        // Same toggle-close as the other tabs. Without a price range nothing opens.
        if (currentPop is JDConsultPricePop && currentPop?.isShowing == true) {
            currentPop?.callDismiss()
            return
        }

        val priceRange = data?.priceRange ?: return
        val pop = JDConsultPricePop(
            findViewById<AppCompatTextView>(R.id.tvPrice),
            getLine2TabPopHeight(),
            priceRange
        ) { isChanged ->
            judgePriceShowTextAndStatus()
            findViewById<AppCompatImageView>(R.id.ivPriceArrow).animate().rotation(0f)
            if (isChanged) {
                // Only a two-item selection yields params: item 0 becomes gtPrice and item 1
                // becomes ltPrice, each only if its value is non-null. Any other size reports an
                // empty "price" map.
                val priceParams = mutableMapOf<String, String?>()
                priceRange.selectedValues?.let {
                    if (it.size == 2) {
                        it[0].value?.let { min ->
                            priceParams["gtPrice"] = min
                        }
                        it[1].value?.let { max ->
                            priceParams["ltPrice"] = max
                        }
                    }
                }
                onParamsChanged("price", priceParams)
            }
        }
        showNewPop(pop)
        findViewById<AppCompatTextView>(R.id.tvPrice).setTextColor(
            ContextCompat.getColor(
                context, R.color.jd_consult_filter_item_text_selected
            )
        )
        findViewById<AppCompatImageView>(R.id.ivPriceArrow).isSelected = true
        findViewById<AppCompatImageView>(R.id.ivPriceArrow).animate().rotation(180f)
    }

    /**
     * 可约时间筛选
     */
    private fun showTimePop() {
        if (currentPop is JDConsultTimePop && currentPop?.isShowing == true) {
            currentPop?.callDismiss()
            return
        }

        val timesItem = data?.times ?: return
        val pop = JDConsultTimePop(
            findViewById<AppCompatTextView>(R.id.tvTime),
            getLine2TabPopHeight(),
            timesItem,
            data?.timesSlot
        ) { changed ->
            judgeTimeTabShowTextAndStatus()
            findViewById<AppCompatImageView>(R.id.ivTimeArrow).animate().rotation(0f)
            if (changed) {
                val timeParams = mutableMapOf<String, String?>()
                val builder = StringBuilder()
                // When dates are selected, each non-empty date is paired with every non-empty slot
                // as date:slot. For example, dates d1 and d2 with slot s1 give "d1:s1,d2:s1". With
                // dates but no slots the result is empty.
                if (!data?.times?.selectedValues.isNullOrEmpty()) {
                    data?.times?.selectedValues?.forEach {
                        if (!it.value.isNullOrEmpty()) {
                            data?.timesSlot?.selectedValues?.forEach { slot ->
                                if (!slot.value.isNullOrEmpty()) {
                                    if (builder.isNotEmpty()) {
                                        builder.append(",")
                                    }
                                    builder.append(it.value)
                                    builder.append(":")
                                    builder.append(slot.value)
                                }
                            }
                        }
                    }
                } else {
                    data?.timesSlot?.selectedValues?.let {
                        // Without dates, slots are listed alone, except when the only slot
                        // selected has value "0". For example, [0] gives no param, while [0,2]
                        // gives "0,2".
                        if (it.size > 1 || (it.size == 1 && it[0].value != "0")) {
                            it.forEach { value ->
                                if (!value.value.isNullOrEmpty()) {
                                    if (builder.isNotEmpty()) builder.append(",")
                                    builder.append(value.value)
                                }
                            }
                        }
                    }
                }
                if (builder.isNotEmpty()) {
                    timeParams["times"] = builder.toString()
                }
                onParamsChanged("times", timeParams)
            }
        }
        showNewPop(pop)
        findViewById<AppCompatTextView>(R.id.tvTime).setTextColor(
            ContextCompat.getColor(
                context, R.color.jd_consult_filter_item_text_selected
            )
        )
        findViewById<AppCompatImageView>(R.id.ivTimeArrow).isSelected = true
        findViewById<AppCompatImageView>(R.id.ivTimeArrow).animate().rotation(180f)
    }

    /**
     * 更多条件筛选
     */
    private fun showMoreChoicePop() {
        if (currentPop is JDConsultMoreChoicePop && currentPop?.isShowing == true) {
            currentPop?.callDismiss()
            return
        }

        val pop = JDConsultMoreChoicePop(findViewById<AppCompatTextView>(R.id.tvMore),
            getLine2TabPopHeight(),
            ( data?.typeId),
            data?.gender, data?.targetId) {
                if (it) {
                    onMoreTypeParamsChanged()
                }
                judgeMoreTabShowTextAndStatus()
                findViewById<AppCompatImageView>(R.id.ivMoreArrow).animate().rotation(0f)
            }
        showNewPop(pop)
        findViewById<AppCompatTextView>(R.id.tvMore).setTextColor(
            ContextCompat.getColor(
                context, R.color.jd_consult_filter_item_text_selected
            )
        )
        findViewById<AppCompatImageView>(R.id.ivMoreArrow).isSelected = true
        findViewById<AppCompatImageView>(R.id.ivMoreArrow).animate().rotation(180f)
    }

    /**
     * Builds one comma list per group, reusing the builder and clearing it between groups. For
     * example, typeId [1], gender [] and targetId [4,7] give {typeId=1, targetId=4,7}. Empty item
     * values are skipped and empty groups add no key.
     */
    private fun onMoreTypeParamsChanged(type: Boolean = true) {
        setTallySelectedOnChoiceChanged()
        val builder = StringBuilder()
        val typeParams = mutableMapOf<String, String?>()
        data?.typeId?.selectedValues?.forEach {
            if (it.value.isNullOrEmpty()) {
                return@forEach
            }
            if (builder.isNotEmpty()) {
                builder.append(",")
            }
            builder.append(it.value)
        }
        if (builder.isNotEmpty()) {
            typeParams["typeId"] = builder.toString()
        }

        builder.clear()
        data?.gender?.selectedValues?.forEach {
            if (it.value.isNullOrEmpty()) {
                return@forEach
            }
            if (builder.isNotEmpty()) {
                builder.append(",")
            }
            builder.append(it.value)
        }
        if (builder.isNotEmpty()) {
            typeParams["gender"] = builder.toString()
        }

        builder.clear()
        data?.targetId?.selectedValues?.forEach {
            if (it.value.isNullOrEmpty()) {
                return@forEach
            }
            if (builder.isNotEmpty()) {
                builder.append(",")
            }
            builder.append(it.value)
        }
        if (builder.isNotEmpty()) {
            typeParams["targetId"] = builder.toString()
        }

        onParamsChanged("more", typeParams, type)
    }

    /**
     * Public way for the host to close whatever popup is open.
     */
    fun dismissPop() {
        showNewPop(null)
    }

    /**
     * Dismisses the tracked popup if it is showing, then shows and tracks the new one. Passing
     * null only dismisses and clears. Every tab opens its popup through here, which keeps at most
     * one open.
     */
    private fun showNewPop(pop: JDConsultFilterPop?) {
        currentPop?.let {
            if (it.isShowing) {
                // 关闭弹出框
                it.callDismiss()
            }
        }

        if (pop == null) {
            currentPop = null
            return
        }
        pop.show()
        currentPop = pop
    }

    /**
     * 定位
     */
    private fun location() {
        if (context !is JDBaseActivity) {
            return
        }
        findViewById<AppCompatTextView>(R.id.tvSelectedCity)?.text = ""
        findViewById<QMUILoadingView>(R.id.locationLoading)?.visibility = View.VISIBLE
        findViewById<QMUILoadingView>(R.id.locationLoading)?.start()
        JDLocationUtil().ipLocalInfo { isSuccess, result, error ->
            findViewById<QMUILoadingView>(R.id.locationLoading).stop()
            findViewById<QMUILoadingView>(R.id.locationLoading).visibility = View.GONE
            // A failed lookup, a null result or an empty country shows a toast and restores the
            // label from the current model.
            if (!isSuccess || result == null || result.country.isNullOrEmpty()) {
                QSToastUtil.show("暂时无法准确定位到您的位置，请手动选择地址")
                judgeCityTabShowTextAndStatus()
                return@ipLocalInfo
            }

            // covertIpLocal maps the lookup result onto the model's names as a (province, city)
            // pair. If both parts are empty, this is handled the same as a failed lookup.
            val citiesInfo = data?.mobileCities?.covertIpLocal(result)
            val provinceName = citiesInfo?.first
            val cityName = citiesInfo?.second
            if (provinceName.isNullOrEmpty() && cityName.isNullOrEmpty()) {
                QSToastUtil.show("暂时无法准确定位到您的位置，请手动选择地址")
                judgeCityTabShowTextAndStatus()
                return@ipLocalInfo
            }

            // Shows the city name when known, otherwise the province name.
            findViewById<AppCompatTextView>(R.id.tvSelectedCity)?.text =
                if (cityName.isNullOrEmpty()) provinceName else cityName
            findViewById<AppCompatTextView>(R.id.tvSelectedCity)?.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.jd_consult_filter_item_text_selected
                )
            )
            findViewById<AppCompatImageView>(R.id.ivCityArrow)?.isSelected = true
            // Only non-empty names are put in the map, so a province-only match sends just
            // provinceName.
            val locationParams = mutableMapOf<String, String?>()
            if (!provinceName.isNullOrEmpty()) {
                locationParams["provinceName"] = provinceName
            }
            if (!cityName.isNullOrEmpty()) {
                locationParams["cityName"] = cityName
            }
            onParamsChanged("location", locationParams)
        }
    }

    /**
     * Records the outcome of a location search in the model. When hasConsult is false the model is
     * not changed and the tab label is refreshed from the current selection instead.
     */
    fun setLocationResult(hasConsult: Boolean, location: Map<String, String>?) {
        if (!hasConsult) {
            judgeCityTabShowTextAndStatus()
            return
        }

        if (location != null) {
            // 含有位置信息
            val provinceName = location["provinceName"]
            val cityName = location["cityName"]
            // Province and city are matched by value. An unknown province leaves the selection
            // null, and a known province with an unknown city clears the city level. The region
            // level is always cleared.
            val provinceItem = data?.mobileCities?.values?.find {
                it.value == provinceName
            }
            val cityItem = provinceItem?.children?.find { it.value == cityName }
            provinceItem?.singleSelectValue = cityItem
            cityItem?.singleSelectValue = null
            data?.mobileCities?.singleSelectedValue = provinceItem
        } else {
            // 没有位置信息
            val provinceItem = data?.mobileCities?.singleSelectedValue
            provinceItem?.singleSelectValue?.singleSelectValue = null
            provinceItem?.singleSelectValue = null
            data?.mobileCities?.singleSelectedValue = null
        }
    }

    /**
     * 处理标签选中或者取消时，跟其他条件进行联动
     */
    private fun setTallySameSelected(tallyItem: JDConsultFilterValue, isSelected: Boolean) {
        val keys = tallyItem.value?.split(",")
        if (keys.isNullOrEmpty()) {
            return
        }

        keys.forEach {
            when (tallyItem.key) {
                "gender" -> {
                    // 性别
                    val gender = data?.gender
                    val field = gender?.values?.find { value ->
                        value.value == it
                    }
                    if (gender != null && field != null) {
                        if (isSelected) {
                            if (!gender.selectedValues.contains(field)) {
                                gender.selectedValues.clear()
                                gender.selectedValues.add(field)
                            }
                        } else {
                            if (gender.selectedValues.contains(field)) {
                                gender.selectedValues.remove(field)
                            }
                        }
                    }
                }

                "fieldId" -> {
                    // 困扰
                    data?.fieldId?.values?.forEach { value ->
                        val field = value.children?.find { child ->
                            child.value == it
                        }
                        // In each worry group that contains the value, selecting adds it. When the
                        // match is the group's first child, the group's earlier choices are
                        // cleared before it is added.
                        if (field != null) {
                            if (value.selectedValue == null) {
                                value.selectedValue = mutableListOf()
                            }
                            if (isSelected) {
                                if (value.selectedValue?.contains(field) == false) {
                                    if (value.children?.indexOf(field) == 0) {
                                        value.selectedValue?.clear()
                                    }
                                    value.selectedValue?.add(field)
                                }
                            } else {
                                value.selectedValue?.remove(field)
                            }
                        }
                    }
                }

                "typeId" -> {
                    // 类型
                    val typeId = data?.typeId
                    val field = typeId?.values?.find { value ->
                        value.value == it
                    }
                    if (typeId != null && field != null) {
                        if (isSelected) {
                            if (!typeId.selectedValues.contains(field)) {
                                typeId.selectedValues.clear()
                                typeId.selectedValues.add(field)
                            }
                        } else {
                            if (typeId.selectedValues.contains(field)) {
                                typeId.selectedValues.remove(field)
                            }
                        }
                    }
                }

                "targetId" -> {
                    // 目标
                    val targetId = data?.targetId
                    val field = targetId?.values?.find { value ->
                        value.value == it
                    }
                    if (targetId != null && field != null) {
                        if (isSelected) {
                            if (!targetId.selectedValues.contains(field)) {
                                targetId.selectedValues.add(field)
                            }
                        } else {
                            targetId.selectedValues.remove(field)
                        }
                    }
                }
            }

        }

        // The report below runs setTallySelectedOnChoiceChanged again, so all tags are
        // re-evaluated against the filters that were just changed.
        when (tallyItem.key) {
            "gender", "typeId", "targetId" -> {
                judgeMoreTabShowTextAndStatus()
                onMoreTypeParamsChanged()
            }

            "fieldId" -> {
                judgeWorryTabShowTextAndStatus()
                onWorryTypeParamsChanged()
            }

            else -> {
                onOtherTallyParamsChanged()
            }
        }
    }

    /**
     * 筛选项的参数变化
     */
    private fun onOtherTallyParamsChanged() {
        val params = mutableMapOf<String, String?>()
        data?.tally?.selectedValues?.forEach {
            if (it.key.isNullOrEmpty() || it.value.isNullOrEmpty()) {
                return@forEach
            }
            params[it.key!!] = it.value
        }
        onParamsChanged("tally", params)
    }

    /**
     * 标签要随着其他选项的点击联动的问题
     */
    private fun setTallySelectedOnChoiceChanged() {
        val tally = data?.tally ?: return
        tally.values?.forEachIndexed { index, value ->
            val keys = value.value?.split(",") ?: return@forEachIndexed
            val isSelected = keys.all {
                when (value.key) {
                    "gender" -> {
                        // 性别
                        data?.gender?.selectedValues?.find { selected ->
                            selected.value == it
                        } != null
                    }

                    "fieldId" -> {
                        // 困扰
                        data?.fieldId?.values?.find { group ->
                            group.selectedValue?.find { selectedChild ->
                                selectedChild.value == it
                            } != null
                        } != null
                    }

                    "typeId" -> {
                        // 类型
                        data?.typeId?.selectedValues?.find { selected ->
                            selected.value == it
                        } != null
                    }

                    "targetId" -> {
                        // 目标
                        data?.targetId?.selectedValues?.find { selected ->
                            selected.value == it
                        } != null
                    }

                    else -> {
                        false
                    }
                }
            }
            if (isSelected) {
                if (!tally.selectedValues.contains(value)) {
                    tally.selectedValues.add(value)
                    judgeShowTallyTips(value, true)
                    tallyAdapter?.notifyItemChanged(index)
                }
            } else {
                if (tally.selectedValues.contains(value)) {
                    tally.selectedValues.remove(value)
                    judgeShowTallyTips(value, false)
                    tallyAdapter?.notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * 城市筛选 - 短tab处理
     */
    private fun judgeCityTabShowTextAndStatus() {
        val singleSelectedValue = data?.mobileCities?.singleSelectedValue
        val row = singleSelectedValue?.singleSelectValue?.value
        val selectedName = if (!row.isNullOrEmpty()) {
            singleSelectedValue?.singleSelectValue?.name
        } else {
            singleSelectedValue?.name
        }
        if (!selectedName.isNullOrEmpty()) {
            findViewById<AppCompatTextView>(R.id.tvSelectedCity).setTextColor(
                ContextCompat.getColor(
                    context, R.color.jd_consult_filter_item_text_selected
                )
            )
            findViewById<AppCompatImageView>(R.id.ivCityArrow).isSelected = true
            findViewById<AppCompatTextView>(R.id.tvSelectedCity).text = selectedName
        } else {
            findViewById<AppCompatTextView>(R.id.tvSelectedCity).setTextColor(
                ContextCompat.getColor(
                    context, R.color.jd_consult_filter_item_text_normal
                )
            )
            findViewById<AppCompatImageView>(R.id.ivCityArrow).isSelected = false
            findViewById<AppCompatTextView>(R.id.tvSelectedCity).text = "城市"
        }
    }

    /**
     * 困扰 - 短tab处理
     */
    private fun judgeWorryTabShowTextAndStatus() {
        val selectedName = StringBuilder()
        data?.fieldId?.values?.forEach {
            it.selectedValue?.forEach { value ->
                value.value?.let { text ->
                    if (selectedName.isNotEmpty()) {
                        selectedName.append(",")
                    }
                    selectedName.append(text)
                }
            }
        }
        if (selectedName.isNotEmpty()) {
            findViewById<AppCompatTextView>(R.id.tvType).setTextColor(
                ContextCompat.getColor(
                    context, R.color.jd_consult_filter_item_text_selected
                )
            )
            findViewById<AppCompatImageView>(R.id.ivTypeArrow).isSelected = true
            findViewById<AppCompatTextView>(R.id.tvType).text = selectedName
        } else {
            findViewById<AppCompatTextView>(R.id.tvType).setTextColor(
                ContextCompat.getColor(
                    context, R.color.jd_consult_filter_item_text_normal
                )
            )
            findViewById<AppCompatImageView>(R.id.ivTypeArrow).isSelected = false
            findViewById<AppCompatTextView>(R.id.tvType).text = "困扰"
        }
    }

    /**
     * 价格筛选 - 短tab处理
     */
    private fun judgePriceShowTextAndStatus() {
        val priceRange = data?.priceRange
        var isSelected = false
        priceRange?.selectedValues?.let {
            for ((index, jdConsultFilterValue) in it.withIndex()) {
                if (jdConsultFilterValue.value != priceRange.values?.get(index)?.value) {
                    isSelected = true
                    break
                }
            }
        }
        if (isSelected) {
            // 选中
            findViewById<AppCompatTextView>(R.id.tvPrice).setTextColor(
                ContextCompat.getColor(
                    context, R.color.jd_consult_filter_item_text_selected
                )
            )
            findViewById<AppCompatImageView>(R.id.ivPriceArrow).isSelected = true
        } else {
            // 未选中
            findViewById<AppCompatTextView>(R.id.tvPrice).setTextColor(
                ContextCompat.getColor(
                    context, R.color.jd_consult_filter_item_text_normal
                )
            )
            findViewById<AppCompatImageView>(R.id.ivPriceArrow).isSelected = false
        }
    }

    /**
     * 可约时间筛选 - 短tab处理
     */
    private fun judgeTimeTabShowTextAndStatus() {
        val times = data?.times?.selectedValues
        val timesSlot = data?.timesSlot?.selectedValues
        if (times.isNullOrEmpty() && timesSlot.isNullOrEmpty()) {
            findViewById<AppCompatTextView>(R.id.tvTime).text = "可约时间"
            findViewById<AppCompatTextView>(R.id.tvTime).setTextColor(
                ContextCompat.getColor(
                    context, R.color.jd_consult_filter_item_text_normal
                )
            )
            findViewById<AppCompatImageView>(R.id.ivTimeArrow).isSelected = false
        } else {
            val builder = StringBuilder()
            if (!times.isNullOrEmpty()) {
                times.forEach {
                    if (it.value.isNullOrEmpty()) {
                        return@forEach
                    }
                    val split = it.value?.split("-")
                    if (split.isNullOrEmpty() || split.size != 3) {
                        return@forEach
                    }
                    if (builder.isNotEmpty()) {
                        builder.append(",")
                    }
                    builder.append(split[1]).append(".").append(split[2])
                }
            } else {
                timesSlot?.forEach {
                    if (it.name.isNullOrEmpty()) {
                        return@forEach
                    }
                    if (builder.isNotEmpty()) {
                        builder.append(",")
                    }
                    if (it.value != "0") {
                        builder.append(it.name)
                    }
                }
            }
            // If nothing printable was produced, for example when only slot "0" is selected, the
            // tab falls back to its default label and normal colour.
            if (builder.isNotEmpty()) {
                findViewById<AppCompatTextView>(R.id.tvTime).text = builder
                findViewById<AppCompatImageView>(R.id.ivTimeArrow).isSelected = true
                findViewById<AppCompatTextView>(R.id.tvTime).setTextColor(
                    ContextCompat.getColor(
                        context, R.color.jd_consult_filter_item_text_selected
                    )
                )
            } else {
                findViewById<AppCompatImageView>(R.id.ivTimeArrow).isSelected = false
                findViewById<AppCompatTextView>(R.id.tvTime).setTextColor(
                    ContextCompat.getColor(
                        context, R.color.jd_consult_filter_item_text_normal
                    )
                )
                findViewById<AppCompatTextView>(R.id.tvTime).text = "可约时间"
            }
        }
    }

    /**
     * 更多 - 短tab处理
     */
    private fun judgeMoreTabShowTextAndStatus() {
        val typeId = data?.typeId?.selectedValues?.firstOrNull()?.value
        val genderId = data?.gender?.selectedValues?.firstOrNull()?.value
        val targetId = data?.targetId?.selectedValues
        if (typeId.isNullOrEmpty() && genderId.isNullOrEmpty() && targetId.isNullOrEmpty()) {
            // 清空
            findViewById<AppCompatTextView>(R.id.tvMore).setTextColor(
                ContextCompat.getColor(
                    context, R.color.jd_consult_filter_item_text_normal
                )
            )
            findViewById<AppCompatImageView>(R.id.ivMoreArrow).isSelected = false
        } else {
            findViewById<AppCompatTextView>(R.id.tvMore).setTextColor(
                ContextCompat.getColor(
                    context, R.color.jd_consult_filter_item_text_selected
                )
            )
            findViewById<AppCompatImageView>(R.id.ivMoreArrow).isSelected = true
        }
    }

    /**
     * Selecting a tag whose first child carries text shows that text as the tip, unless the user
     * closed it before. Deselecting matters only for the tag whose tip is showing. The tip then
     * moves to the last selected tag that still has unclosed tip text, or the row is hidden.
     */
    private fun judgeShowTallyTips(tallyItem: JDConsultFilterValue?, select: Boolean) {
        if (tallyItem == null) {
            return
        }

        if (select) {
            if (tallyItem.children.isNullOrEmpty()) {
                return
            }
            // Only the first child's value is used as tip text.
            val tipText = tallyItem.children!![0].value
            if (tipText.isNullOrEmpty()) {
                return
            }

            if (closeTallyValue.contains(tallyItem)) {
                // 取消不在提示
                return
            }

            currentShowTipTally = tallyItem
            findViewById<LinearLayout>(R.id.layoutTallyTip).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.tvTallyTip).text = tipText
            onMinHeightChanged()
        } else {
            if (currentShowTipTally != tallyItem) {
                // 之前没有显示tip
                return
            }

            val value = data?.tally?.selectedValues?.findLast { current ->
                if (closeTallyValue.contains(current)) {
                    return@findLast false
                }
                !current.children.isNullOrEmpty() && !current.children!![0].value.isNullOrEmpty()
            }
            if (value != null) {
                currentShowTipTally = value
                findViewById<LinearLayout>(R.id.layoutTallyTip).visibility = View.VISIBLE
                findViewById<AppCompatTextView>(R.id.tvTallyTip).text =
                    value.children!![0].value
                onMinHeightChanged()
            } else {
                // The height post is queued before the hide post and posts run in order. The
                // height is therefore measured while the tip is still laid out, which is why the
                // tip's height is subtracted explicitly.
                onMinHeightChanged(true)
                post {
                    findViewById<LinearLayout>(R.id.layoutTallyTip).visibility = View.GONE
                    findViewById<AppCompatTextView>(R.id.tvTallyTip).text = null
                    currentShowTipTally = null
                }
            }
        }
    }

    /**
     * Every report passes through here. freshNow defaults to true, and only the setData paths pass
     * false.
     */
    private fun onParamsChanged(
        type: String,
        newParams: Map<String, String?>? = null,
        freshNow: Boolean = true
    ) {
        onParamsChangedCallback?.invoke(type, newParams, freshNow)
    }

    /**
     * Popup height below the first line equals the container height minus the distance from the
     * filter content top to the location row top, minus that row's height, minus 1. For example,
     * 1000 − (240 − 200) − 44 − 1 = 915. Without setPopBox the base is 0 and the result is
     * negative.
     */
    private fun getLine1TabPopHeight(): Int {
        val rect = Rect()
        findViewById<QMUILinearLayout>(R.id.filterContent).getGlobalVisibleRect(rect)
        val contentTop = rect.top
        findViewById<LinearLayout>(R.id.layoutLocation).getGlobalVisibleRect(rect)
        val line1Top = rect.top
        return (contentBox?.height ?: 0) - (line1Top - contentTop) - findViewById<LinearLayout>(
            R.id.layoutLocation
        ).measuredHeight - 1
    }

    /**
     * Same calculation as the first line, measured from the row holding the four choice tabs.
     */
    private fun getLine2TabPopHeight(): Int {
        val rect = Rect()
        findViewById<QMUILinearLayout>(R.id.filterContent).getGlobalVisibleRect(rect)
        val contentTop = rect.top
        findViewById<LinearLayout>(R.id.layout4ChoiceType).getGlobalVisibleRect(rect)
        val line2Top = rect.top
        return (contentBox?.height ?: 0) - (line2Top - contentTop) - findViewById<LinearLayout>(
            R.id.layout4ChoiceType
        ).measuredHeight - 1
    }

    /**
     * Must be set before any popup opens, since both pop-height helpers start from this view's
     * height.
     */
    fun setPopBox(box: View) {
        this.contentBox = box
    }

    /**
     * Posted so it measures after the pending layout. The height is this view minus the location
     * row and divider, and minus the tip row when isTipGone is true. For example, 300 − 44 − 1 =
     * 255, or 219 with a 36 tip subtracted.
     */
    private fun onMinHeightChanged(isTipGone: Boolean = false) {
        post {
            var height = measuredHeight - findViewById<LinearLayout>(R.id.layoutLocation).measuredHeight - findViewById<AppCompatImageView>(
                R.id.divider
            ).measuredHeight
            if (isTipGone) {
                height -= findViewById<LinearLayout>(R.id.layoutTallyTip).measuredHeight
            }
            minHeightChangeCallback?.invoke(height)
        }
    }

    /**
     * Returns true only when it closed a showing popup, so the caller consumes the back press just
     * then.
     */
    fun onBackPressed(): Boolean {
        if (currentPop != null && currentPop?.isShowing == true) {
            showNewPop(null)
            return true
        }
        return false
    }
}
