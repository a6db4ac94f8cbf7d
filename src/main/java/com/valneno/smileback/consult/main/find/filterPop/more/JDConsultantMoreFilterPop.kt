/*
 * A popup lets the user narrow a consultant list by price, day, time slot, type, gender and
 * target, and writes the choices back into the JDConsultFilterItem objects it was given. The init
 * block builds the views once: the price bar's range, the two day and slot adapters, and a row of
 * inflated buttons for each choice group. show() reloads every control from the items'
 * selectedValues before calling the base popup. While the popup is open, edits live only in
 * tempSelectedValue and the adapters' selectedInfo; only the confirm button copies them into
 * selectedValues and dismisses.
 */
package com.valneno.smileback.consult.main.find.filterPop.more

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import com.valneno.smileback.R
import com.valneno.smileback.consult.filterList.model.JDConsultFilterItem
import com.valneno.smileback.consult.filterList.model.JDConsultFilterValue
import com.valneno.smileback.consult.main.find.filterPop.JDConsultantFilterBasePop
import com.valneno.smileback.consult.main.find.view.JDConsultantPopupPriceProgress
import com.open.qskit.extension.onClick
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.util.QMUIResHelper
import com.qmuiteam.qmui.widget.QMUIFloatLayout

/**
 * Each filter item may be null; a null item, or one with no values, hides its group. The height is
 * kept as a cap for the content panel once it has been laid out.
 */
class JDConsultantMoreFilterPop(
    anchor: View,
    val height: Int,
    private val priceRange: JDConsultFilterItem?,
    private val times: JDConsultFilterItem?,
    private val timeSlot: JDConsultFilterItem?,
    private val typeId: JDConsultFilterItem?,
    private val genderInfo: JDConsultFilterItem?,
    private val targetInfo: JDConsultFilterItem?,
    dismissCallback: ((complete: Boolean) -> Unit)
) : JDConsultantFilterBasePop(anchor, height, dismissCallback = dismissCallback) {

    /**
     * Both adapters are created lazily on first use, which happens when init attaches them to
     * their RecyclerViews; confirm later reads their selectedInfo.
     */
    private val dayAdapter: JDConsultantTimeDayAdapter by lazy { JDConsultantTimeDayAdapter(times?.values) }

    private val slotAdapter: JDConsultantTimeSlotAdapter by lazy { JDConsultantTimeSlotAdapter(timeSlot?.values) }

    /**
     * Layout inflated by the base popup; every findViewById below looks inside it.
     */
    override fun getViewID(): Int = R.layout.jd_consultant_pop_more_choice_filter

    init {
        // Without a usable range from the server, fall back to 0..1000
        if (priceRange?.values?.isEmpty() == true || priceRange?.values?.size == 1) {
            // This replaces the item's own values list, so a single "500" also gives 0..1000.
            priceRange?.values?.clear()
            priceRange?.values?.add(JDConsultFilterValue(name = "priceRange", value = "0"))
            priceRange?.values?.add(JDConsultFilterValue(name = "priceRange", value = "1000"))
        }
        // The first two values are taken as the range ends, and a non-numeric value makes toInt
        // throw. For example, values "1000" and "0" give start 1000 and end 0.
        val start = (priceRange?.values?.get(0)?.value ?: "0").toInt()
        val end = (priceRange?.values?.get(1)?.value ?: "1000").toInt()

        // Ordering the two ends lets a reversed pair still work, so 1000 and 0 become min 0 and
        // max 1000. The reset click captures these two values as well.
        val min = minOf(start, end)
        val max = maxOf(start, end)
        view.findViewById<JDConsultantPopupPriceProgress>(R.id.priceSeekBar)
            .setRange(min, max)

        // Both callbacks ignore the value they are passed and read start, end and max back from
        // the bar, so the label always shows both current ends, whichever thumb moved.
        view.findViewById<JDConsultantPopupPriceProgress>(R.id.priceSeekBar)
            .delegate = object : JDConsultantPopupPriceProgress.ConsultPopupPriceProgressDelegate {
            override fun onStartValueChanged(value: Int, fromUser: Boolean) {
                setPriceHintShow(
                    view.findViewById(R.id.tvPriceShow),
                    view.findViewById<JDConsultantPopupPriceProgress>(R.id.priceSeekBar).getStart(),
                    view.findViewById<JDConsultantPopupPriceProgress>(R.id.priceSeekBar).getEnd(),
                    view.findViewById<JDConsultantPopupPriceProgress>(R.id.priceSeekBar).getMax()
                )
            }

            override fun onEndValueChanged(value: Int, fromUser: Boolean) {
                setPriceHintShow(
                    view.findViewById(R.id.tvPriceShow),
                    view.findViewById<JDConsultantPopupPriceProgress>(R.id.priceSeekBar).getStart(),
                    view.findViewById<JDConsultantPopupPriceProgress>(R.id.priceSeekBar).getEnd(),
                    view.findViewById<JDConsultantPopupPriceProgress>(R.id.priceSeekBar).getMax()
                )
            }
        }

        // The adapters get their selection state from resetChoiceInfo in show() and from the reset
        // click, not at this point.
        view.findViewById<RecyclerView>(R.id.rvDay).adapter = dayAdapter
        view.findViewById<RecyclerView>(R.id.rvSlot).adapter = slotAdapter

        // A missing or empty type item hides its title and clears any buttons left in the layout.
        if (typeId == null || typeId.values.isNullOrEmpty()) {
            view.findViewById<AppCompatTextView>(R.id.tvTypeTitle).isGone = true
            view.findViewById<QMUIFloatLayout>(R.id.layoutType).removeAllViews()
            view.findViewById<QMUIFloatLayout>(R.id.layoutType).isGone = true
        } else {
            view.findViewById<AppCompatTextView>(R.id.tvTypeTitle).isGone = false
            view.findViewById<AppCompatTextView>(R.id.tvTypeTitle).text = typeId.name
            val layoutType = view.findViewById<QMUIFloatLayout>(R.id.layoutType)
            layoutType.isGone = false
            layoutType.removeAllViews()
            // One button is added per value, in list order, so child i of the layout always stands
            // for values[i]; the click handler and show() both rely on this mapping.
            typeId.values?.forEachIndexed { _, item ->
                val itemView = createSelectButton(
                    anchor.context,
                    item,
                    typeId.selectedValues?.contains(item) == true
                )
                view.findViewById<QMUIFloatLayout>(R.id.layoutType).addView(itemView)
                // Single choice: deselect the previous choice before selecting this one
                itemView.onClick {
                    // If tempSelectedValue is still null, contains yields null rather than false,
                    // so the click does nothing until show() has assigned a list. Clicking the
                    // button that is already chosen also does nothing, so this group can never be
                    // left empty.
                    if (typeId.tempSelectedValue?.contains(item) == false) {
                        // Each earlier choice is found by its position in values and greyed out
                        // through the child view at that same index.
                        typeId.tempSelectedValue?.forEach { itemSelect ->
                            val index =
                                (typeId.values?.indexOf(itemSelect)
                                    ?: 0)
                            setViewState(
                                view.findViewById<QMUIFloatLayout>(R.id.layoutType).getChildAt(index),
                                false
                            )
                        }
                        typeId.tempSelectedValue?.clear()
                        typeId.tempSelectedValue?.add(item)
                        setViewState(itemView, true)
                    }
                }
            }
        }

        // Gender follows the same single-choice pattern as type, with its own title and layout.
        if (genderInfo == null || genderInfo.values.isNullOrEmpty()) {
            view.findViewById<AppCompatTextView>(R.id.tvTypeGender).isGone = true
            view.findViewById<QMUIFloatLayout>(R.id.layoutGender).removeAllViews()
            view.findViewById<QMUIFloatLayout>(R.id.layoutGender).isGone = true
        } else {
            view.findViewById<AppCompatTextView>(R.id.tvTypeGender).isGone = false
            view.findViewById<AppCompatTextView>(R.id.tvTypeGender).text = genderInfo.name
            val layoutGender = view.findViewById<QMUIFloatLayout>(R.id.layoutGender)
            layoutGender.isGone = false
            layoutGender.removeAllViews()
            genderInfo.values?.forEachIndexed { _, item ->
                val itemView = createSelectButton(
                    anchor.context,
                    item,
                    genderInfo.selectedValues?.contains(item) == true
                )
                view.findViewById<QMUIFloatLayout>(R.id.layoutGender).addView(itemView)
                itemView.onClick {
                    // As with type, a null working list or a click on the current choice leaves
                    // everything unchanged.
                    if (genderInfo.tempSelectedValue?.contains(item) == false) {
                        genderInfo.tempSelectedValue?.forEach { itemSelect ->
                            val index =
                                (genderInfo.values?.indexOf(itemSelect) ?: 0)
                            setViewState(
                                view.findViewById<QMUIFloatLayout>(R.id.layoutGender).getChildAt(
                                    index
                                ), false
                            )
                        }
                        genderInfo.tempSelectedValue?.clear()
                        genderInfo.tempSelectedValue?.add(item)
                        setViewState(itemView, true)
                    }
                }
            }

        }

        // The target group allows any number of choices, including none.
        if (targetInfo == null || targetInfo.values.isNullOrEmpty()) {
            view.findViewById<AppCompatTextView>(R.id.tvTypeTarget).isGone = true
            view.findViewById<QMUIFloatLayout>(R.id.layoutTarget).removeAllViews()
            view.findViewById<QMUIFloatLayout>(R.id.layoutTarget).isGone = true
        } else {
            view.findViewById<AppCompatTextView>(R.id.tvTypeTarget).isGone = false
            view.findViewById<AppCompatTextView>(R.id.tvTypeTarget).text = targetInfo.name
            val layoutTarget = view.findViewById<QMUIFloatLayout>(R.id.layoutTarget)
            layoutTarget.isGone = false
            layoutTarget.removeAllViews()
            targetInfo.values?.forEachIndexed { _, item ->
                val itemView = createSelectButton(
                    anchor.context,
                    item,
                    targetInfo.selectedValues?.contains(item) == true
                )
                view.findViewById<QMUIFloatLayout>(R.id.layoutTarget).addView(itemView)
                // Multiple choice: toggle this item
                itemView.onClick {
                    // When tempSelectedValue is null the check is not false, so the else branch
                    // runs; the remove has no effect and the button is only shown as unselected.
                    if (targetInfo.tempSelectedValue?.contains(item) == false) {
                        targetInfo.tempSelectedValue?.add(item)
                        setViewState(itemView, true)
                    } else {
                        targetInfo.tempSelectedValue?.remove(item)
                        setViewState(itemView, false)
                    }
                }
            }
        }

        // Reset changes only the working state: the price bar goes back to the full min..max
        // range, both adapters are cleared, type and gender go back to their first value and
        // target is emptied. selectedValues stays unchanged until confirm.
        view.findViewById<AppCompatTextView>(R.id.tvReset).onClick {
            view.findViewById<JDConsultantPopupPriceProgress>(R.id.priceSeekBar).setValue(min, max)
            dayAdapter.resetChoiceInfo(null)
            slotAdapter.resetChoiceInfo(null)

            typeId?.values?.let {
                if (it.isNotEmpty()) {
                    // A new list replaces the working one. selectedValues is a separate list, so
                    // it keeps the last confirmed choice if the popup is closed without
                    // confirming.
                    typeId.tempSelectedValue = arrayListOf()
                    typeId.tempSelectedValue?.add(it[0])
                    view.findViewById<QMUIFloatLayout>(R.id.layoutType)
                        .children.forEachIndexed { childIndex, childView ->
                            setViewState(childView, childIndex == 0)
                        }
                }
            }
            genderInfo?.values?.let {
                if (it.isNotEmpty()) {
                    genderInfo.tempSelectedValue = arrayListOf()
                    genderInfo.tempSelectedValue?.add(it[0])
                    view.findViewById<QMUIFloatLayout>(R.id.layoutGender)
                        .children.forEachIndexed { childIndex, childView ->
                            setViewState(childView, childIndex == 0)
                        }
                }
            }
            targetInfo?.values?.let {
                if (it.isNotEmpty()) {
                    // Target has no default, so after reset no target button is selected.
                    targetInfo.tempSelectedValue = arrayListOf()
                    view.findViewById<QMUIFloatLayout>(R.id.layoutTarget)
                        .children.forEach { childView ->
                            setViewState(childView, false)
                        }
                }
            }
        }

        // Confirm is the only place where the working choices are written to selectedValues.
        view.findViewById<AppCompatTextView>(R.id.tvConfirm).onClick {
            priceRange?.selectedValues?.clear()
            // The bar's start is stored first and its end second; show() reads index 0 as start
            // and index 1 as end, so this order must be kept.
            priceRange?.selectedValues?.add(JDConsultFilterValue(name = "min", value = view.findViewById<JDConsultantPopupPriceProgress>(R.id.priceSeekBar).getStart().toString()))
            priceRange?.selectedValues?.add(JDConsultFilterValue(name = "max", value = view.findViewById<JDConsultantPopupPriceProgress>(R.id.priceSeekBar).getEnd().toString()))
            times?.selectedValues?.clear()
            // An empty day selection leaves times with no selected values.
            if (dayAdapter.selectedInfo.isNotEmpty()) {
                times?.selectedValues?.addAll(dayAdapter.selectedInfo)
            }
            timeSlot?.selectedValues?.clear()
            // A single "0" slot means no time slot restriction
            if (slotAdapter.selectedInfo
                    .isNotEmpty() && (slotAdapter.selectedInfo.size > 1 || slotAdapter.selectedInfo[0].value != "0")
            ) {
                timeSlot?.selectedValues?.addAll(slotAdapter.selectedInfo)
            }
            // Each group is copied only when a working list exists. A group whose
            // tempSelectedValue is null keeps its earlier selectedValues.
            typeId?.tempSelectedValue?.let {
                typeId.selectedValues?.clear()
                typeId.selectedValues?.addAll(it)
            }
            genderInfo?.tempSelectedValue?.let {
                genderInfo.selectedValues?.clear()
                genderInfo.selectedValues?.addAll(it)
            }
            targetInfo?.tempSelectedValue?.let {
                targetInfo.selectedValues?.clear()
                targetInfo.selectedValues?.addAll(it)
            }
            // The popup closes and passes true as the completion flag to the base class.
            callDismiss(true)
        }
        // A tap on the mask view dismisses through the base class helper and does not copy any
        // working choices.
        setDismissViewClick(view.findViewById(R.id.vMask))

        // The post runs after layout so that the content's measured height is known. The cap
        // applies only when a fixed height smaller than the natural height was given; for example,
        // with height 800 and content 1200 the panel becomes 800, while content of 600 is left as
        // it is.
        view.findViewById<QMUILinearLayout>(R.id.content).post {
            if (height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                if (height < view.findViewById<QMUILinearLayout>(R.id.content).height) {
                    view.findViewById<QMUILinearLayout>(R.id.content).layoutParams =
                        view.findViewById<QMUILinearLayout>(R.id.content).layoutParams
                            .apply {
                                // The label is needed because, inside apply, the bare name height
                                // would refer to the LayoutParams field.
                                height = this@JDConsultantMoreFilterPop.height
                            }
                }
            }
        }
    }

    /**
     * show() syncs every control with the confirmed values each time, so edits from a dismissed
     * session are discarded.
     */
    override fun show(): JDConsultantFilterBasePop {
        val min = view.findViewById<JDConsultantPopupPriceProgress>(R.id.priceSeekBar).getMin()
        val max = view.findViewById<JDConsultantPopupPriceProgress>(R.id.priceSeekBar).getMax()
        // With no confirmed price, the bar covers the whole range and the label reads min to
        // "max+", for example 0 to "1000+".
        if (priceRange?.selectedValues.isNullOrEmpty()) {
            view.findViewById<JDConsultantPopupPriceProgress>(R.id.priceSeekBar).setValue(
                min, max
            )
            view.findViewById<AppCompatTextView>(R.id.tvPriceShow).text =
                view.context.getString(R.string.consult_filter_price_range_num_format, min, "${max}+")
        } else {
            // The label turns an end at max into "max+": a saved 200 and 1000 with max 1000 shows
            // 200 to "1000+", while 200 and 600 shows 200 to 600.
            val start = priceRange?.selectedValues?.get(0)?.value ?: min.toString()
            val end = priceRange?.selectedValues?.get(1)?.value ?: max.toString()
            view.findViewById<AppCompatTextView>(R.id.tvPriceShow).text =
                view.context.getString(
                    R.string.consult_filter_price_range_num_format,
                    start.toInt(),
                    if (end.toInt() < max) end else "${max}+"
                )
            view.findViewById<JDConsultantPopupPriceProgress>(R.id.priceSeekBar).setValue(
                start.toInt(), end.toInt()
            )
        }

        // The adapters reload from the confirmed values; a null item passes null, the same call
        // reset uses to clear them.
        dayAdapter.resetChoiceInfo(times?.selectedValues)
        slotAdapter.resetChoiceInfo(timeSlot?.selectedValues)

        if (typeId != null && typeId.values.isNullOrEmpty().not()) {
            // With nothing confirmed, the first value is written into selectedValues as the
            // default. If selectedValues itself is null, the add is skipped and the working list
            // starts empty.
            if (typeId.selectedValues.isNullOrEmpty()) {
                typeId.selectedValues?.add(typeId.values.get(0))
            }
            // The working list is a new copy, so clicks change it and not selectedValues.
            typeId.tempSelectedValue = arrayListOf()
            typeId.tempSelectedValue?.addAll(typeId.selectedValues.orEmpty())
            val values = typeId.values
            // Button states are matched by child index against values, which holds because the
            // buttons were built in that same order.
            view.findViewById<QMUIFloatLayout>(R.id.layoutType)
                .children.forEachIndexed { childIndex, childView ->
                    setViewState(
                        childView,
                        typeId.tempSelectedValue?.contains(values.get(childIndex)) == true
                    )
                }
        }
        if (genderInfo != null && genderInfo.values.isNullOrEmpty().not()) {
            if (genderInfo.selectedValues.isNullOrEmpty()) {
                genderInfo.selectedValues?.add(genderInfo.values.get(0))
            }
            genderInfo.tempSelectedValue = arrayListOf()
            genderInfo.tempSelectedValue?.addAll(genderInfo.selectedValues.orEmpty())
            val values = genderInfo.values
            view.findViewById<QMUIFloatLayout>(R.id.layoutGender)
                .children.forEachIndexed { childIndex, childView ->
                    setViewState(
                        childView,
                        genderInfo.tempSelectedValue?.contains(values.get(childIndex)) == true
                    )
                }
        }
        // Target gets no default: an empty selectedValues leaves every target button unselected.
        if (targetInfo != null && targetInfo.values.isNullOrEmpty().not()) {
            targetInfo.tempSelectedValue = arrayListOf()
            targetInfo.tempSelectedValue?.addAll(targetInfo.selectedValues.orEmpty())
            val values = targetInfo.values
            view.findViewById<QMUIFloatLayout>(R.id.layoutTarget)
                .children.forEachIndexed { childIndex, childView ->
                    setViewState(
                        childView,
                        targetInfo.tempSelectedValue?.contains(values.get(childIndex)) == true
                    )
                }
        }
        // The base class shows the popup only after every control has been synced.
        return super.show()
    }

    /**
     * The item is inflated with no parent, so addView on the float layout supplies its layout
     * params. Its label is the value's name, and its state is set before it is added.
     */
    private fun createSelectButton(
        context: Context,
        value: JDConsultFilterValue,
        isSelected: Boolean
    ): View {
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.jd_consultant_item_radio_more_filter, null)
        itemView.findViewById<AppCompatTextView>(R.id.tvChoiceName).text = value.name
        setViewState(itemView, isSelected)
        return itemView
    }

    /**
     * The colors are set directly so the change shows at once. The skin blocks record the same
     * attributes so that QMUI's skin manager applies the matching colors again if the skin changes
     * later.
     */
    private fun setViewState(
        view: View,
        isSelected: Boolean
    ) {
        if (isSelected) {
            view.findViewById<AppCompatTextView>(R.id.tvChoiceName)
                .setTextColor(
                    QMUIResHelper.getAttrColor(
                        view.context,
                        R.attr.jd_skin_consultant_filter_pop_item_text_selected
                    )
                )
            view.findViewById<QMUILinearLayout>(R.id.layoutOut)
                .setBackgroundColor(
                    QMUIResHelper.getAttrColor(
                        view.context,
                        R.attr.jd_skin_consultant_filter_pop_item_bg_selected
                    )
                )
            view.findViewById<AppCompatTextView>(R.id.tvChoiceName)
                .skin {
                    textColor(R.attr.jd_skin_consultant_filter_pop_item_text_selected)
                }
            view.findViewById<QMUILinearLayout>(R.id.layoutOut)
                .skin {
                    background(R.attr.jd_skin_consultant_filter_pop_item_bg_selected)
                }
        } else {
            view.findViewById<AppCompatTextView>(R.id.tvChoiceName)
                .setTextColor(
                    QMUIResHelper.getAttrColor(
                        view.context,
                        R.attr.jd_skin_consultant_filter_pop_item_text_normal
                    )
                )
            view.findViewById<QMUILinearLayout>(R.id.layoutOut)
                .setBackgroundColor(
                    QMUIResHelper.getAttrColor(
                        view.context,
                        R.attr.jd_skin_consultant_filter_pop_item_bg_normal
                    )
                )
            view.findViewById<AppCompatTextView>(R.id.tvChoiceName)
                .skin {
                    textColor(R.attr.jd_skin_consultant_filter_pop_item_text_normal)
                }
            view.findViewById<QMUILinearLayout>(R.id.layoutOut)
                .skin {
                    background(R.attr.jd_skin_consultant_filter_pop_item_bg_normal)
                }
        }
    }

    /**
     * An end below max shows as a plain number, and an end at max shows as "max+" to mark an open
     * upper bound; start 100, end 1000 and max 1000 give 100 and "1000+".
     */
    private fun setPriceHintShow(view: AppCompatTextView, start: Int, end: Int, max: Int) {
        view.text =
            view.context.getString(
                R.string.consult_filter_price_range_num_format,
                start,
                if ((end) < max) "${end}" else "${max}+"
            )
    }

}
