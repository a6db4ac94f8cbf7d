/*
 * A filter popup that shows up to three groups of choices (type, gender and target) as tappable
 * items and edits a working copy of each group's selection, tempSelectedValue, instead of the
 * committed selectedValues. show() rebuilds each working copy from selectedValues and repaints
 * every item from it. Taps in the type and gender groups replace the working copy with the tapped
 * value, while taps in the target group add or remove the value. Reset changes only the working
 * copies; confirm copies them into selectedValues and dismisses, so dismissing any other way
 * discards the edits.
 */
package com.valneno.module.consult.search.pop

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.valneno.module.consult.search.model.JDConsultFilterItem
import com.valneno.module.consult.search.model.JDConsultFilterValue
import com.valneno.smileback.databinding.JdConsultFilterMoreChoicePopBinding
import com.open.qskit.extension.onClick
import com.qiyukf.unicorn.R

/**
 * Any of the three groups may be null, and a group that is null or has null or empty values gets
 * its title and layout hidden and no items.
 */
class JDConsultMoreChoicePop(
    anchor: View,
    height: Int,
    private val typeId: JDConsultFilterItem?,
    private val genderInfo: JDConsultFilterItem?,
    private val targetInfo: JDConsultFilterItem?,
    dismissCallback: (Boolean) -> Unit,
) : JDConsultFilterPop(anchor, height, dismissCallback = dismissCallback) {

    private val binding = JdConsultFilterMoreChoicePopBinding.inflate(LayoutInflater.from(anchor.context))

    init {
        // Sets the inflated layout as the popup content, with no arrow, square corners and a fixed
        // background colour.
        view(binding.root)
            .arrow(false)
            .radius(0)
            .bgColor(ContextCompat.getColor(anchor.context, R.color.ysf_blue_9ac0fe))
        setOutSideTouchFocusable()

        // Items are added in the order of values, so child i of layoutType stands for values[i];
        // the click handler and show() both depend on this index match.
        if (typeId != null && typeId.values != null && typeId.values!!.isNotEmpty()) {
            binding.tvTypeTitle.visibility = View.VISIBLE
            binding.tvTypeTitle.text = typeId.name
            binding.layoutType.visibility = View.VISIBLE
            binding.layoutType.removeAllViews()
            typeId.values!!.forEachIndexed { index, value ->
                val view = createSelectButton(
                    anchor.context,
                    value,
                    typeId.selectedValues != null && typeId.selectedValues!!.contains(value)
                )
                binding.layoutType.addView(view)
                // Single choice: deselect the previous value before selecting this one
                view.onClick {
                    // Nothing happens when the tapped value is already chosen, so tapping cannot
                    // leave the type group empty. Example: with values [A, B, C] and a working
                    // copy of [A], tapping C deselects child 0, sets the working copy to [C] and
                    // selects C.
                    if (typeId.tempSelectedValue != null && !typeId.tempSelectedValue!!.contains(value)) {
                        typeId.tempSelectedValue?.forEach {
                            // Finds each previously chosen value's item by its position in values,
                            // using the same index order the items were added in.
                            val indexOf = typeId.values!!.indexOf(it)
                            setViewState(binding.layoutType.getChildAt(indexOf), false)
                        }
                        typeId.tempSelectedValue?.clear()
                        typeId.tempSelectedValue?.add(value)
                        setViewState(view, true)
                    }
                }
            }
        } else {
            binding.tvTypeTitle.visibility = View.GONE
            binding.layoutType.removeAllViews()
            binding.layoutType.visibility = View.GONE
        }

        if (genderInfo != null && genderInfo.values != null && genderInfo.values!!.isNotEmpty()) {
            binding.tvTypeGender.visibility = View.VISIBLE
            binding.tvTypeGender.text = genderInfo.name
            binding.layoutGender.visibility = View.VISIBLE
            binding.layoutGender.removeAllViews()
            genderInfo.values!!.forEachIndexed { index, value ->
                val view = createSelectButton(
                    anchor.context,
                    value,
                    genderInfo.selectedValues != null && genderInfo.selectedValues!!.contains(value)
                )
                binding.layoutGender.addView(view)
                // Uses the same single-choice rule as the type group: tapping a new value
                // deselects the old one, and tapping the chosen value again does nothing.
                view.onClick {
                    if (genderInfo.tempSelectedValue != null && !genderInfo.tempSelectedValue!!.contains(value)) {
                        genderInfo.tempSelectedValue?.forEach {
                            val indexOf = genderInfo.values!!.indexOf(it)
                            setViewState(binding.layoutGender.getChildAt(indexOf), false)
                        }
                        genderInfo.tempSelectedValue?.clear()
                        genderInfo.tempSelectedValue?.add(value)
                        setViewState(view, true)
                    }
                }
            }
        } else {
            binding.tvTypeGender.visibility = View.GONE
            binding.layoutGender.removeAllViews()
            binding.layoutGender.visibility = View.GONE
        }

        if (targetInfo != null && targetInfo.values != null && targetInfo.values!!.isNotEmpty()) {
            binding.tvTypeTarget.visibility = View.VISIBLE
            binding.tvTypeTarget.text = targetInfo.name
            binding.layoutTarget.visibility = View.VISIBLE
            binding.layoutTarget.removeAllViews()
            targetInfo.values!!.forEachIndexed { index, value ->
                val view = createSelectButton(
                    anchor.context,
                    value,
                    targetInfo.selectedValues != null && targetInfo.selectedValues!!.contains(value)
                )
                binding.layoutTarget.addView(view)
                // Multiple choice: toggle this value
                view.onClick {
                    // A multiple-choice toggle, so the target group may end up with no value at
                    // all. Example: a working copy of [X] and a tap on Y gives [X, Y], and a
                    // second tap on Y gives [X] again.
                    if (targetInfo.tempSelectedValue != null && !targetInfo.tempSelectedValue!!.contains(value)) {
                        targetInfo.tempSelectedValue?.add(value)
                        setViewState(view, true)
                    } else {
                        targetInfo.tempSelectedValue?.remove(value)
                        setViewState(view, false)
                    }
                }
            }
        } else {
            binding.tvTypeTarget.visibility = View.GONE
            binding.layoutTarget.removeAllViews()
            binding.layoutTarget.visibility = View.GONE
        }

        // Each working copy is replaced with a new list rather than cleared in place, and
        // selectedValues is not touched. Type and gender go back to their first value, and target
        // goes back to nothing.
        binding.tvReset.onClick {
            if (typeId != null && typeId.values != null && typeId.values!!.isNotEmpty()) {
                typeId.tempSelectedValue = arrayListOf()
                typeId.tempSelectedValue?.add(typeId.values!![0])
                binding.layoutType.children.forEachIndexed { index, view ->
                    setViewState(view, index == 0)
                }
            }
            if (genderInfo != null && genderInfo.values != null && genderInfo.values!!.isNotEmpty()) {
                genderInfo.tempSelectedValue = arrayListOf()
                genderInfo.tempSelectedValue?.add(genderInfo.values!![0])
                binding.layoutGender.children.forEachIndexed { index, view ->
                    setViewState(view, index == 0)
                }
            }
            if (targetInfo != null && targetInfo.values != null && targetInfo.values!!.isNotEmpty()) {
                targetInfo.tempSelectedValue = arrayListOf()
                binding.layoutTarget.children.forEach {
                    setViewState(it, false)
                }
            }
        }
        // Copies each working copy into selectedValues in place, so any holder of the same list
        // sees the new selection. A group is skipped if its working copy is null, but for a group
        // that is not skipped, selectedValues must not be null.
        binding.tvConfirm.onClick {
            if (typeId != null && typeId.tempSelectedValue != null) {
                typeId.selectedValues!!.clear()
                typeId.selectedValues!!.addAll(typeId.tempSelectedValue!!)
            }
            if (genderInfo != null && genderInfo.tempSelectedValue != null) {
                genderInfo.selectedValues!!.clear()
                genderInfo.selectedValues!!.addAll(genderInfo.tempSelectedValue!!)
            }
            if (targetInfo != null && targetInfo.tempSelectedValue != null) {
                targetInfo.selectedValues!!.clear()
                targetInfo.selectedValues!!.addAll(targetInfo.tempSelectedValue!!)
            }
            // Dismisses with true only here, after the commit. Reset does not dismiss, and the
            // mask below dismisses with no commit.
            callDismiss(true)
        }

        // Tapping the mask area dismisses through the base class, and no working copy is
        // committed.
        setDismissViewClick(binding.vMask)
    }

    /**
     * Sets up the working state on every show, so edits left uncommitted from an earlier opening
     * are dropped. Example: for type values [All, Mine] with an empty selectedValues, [All] is
     * stored first, and then the working copy becomes [All] and child 0 is drawn selected.
     */
    override fun show(): JDConsultFilterPop {
        if (typeId != null && typeId.values != null && typeId.values!!.isNotEmpty()) {
            if (typeId.selectedValues!!.isEmpty()) {
                typeId.selectedValues!!.add(typeId.values!![0])
            }
            typeId.tempSelectedValue = arrayListOf()
            typeId.tempSelectedValue?.addAll(typeId.selectedValues!!)
            binding.layoutType.children.forEachIndexed { index, view ->
                setViewState(
                    view,
                    typeId.tempSelectedValue != null && typeId.tempSelectedValue!!.contains(
                        typeId.values!![index]
                    )
                )
            }
        }
        if (genderInfo != null && genderInfo.values != null && genderInfo.values!!.isNotEmpty()) {
            if (genderInfo.selectedValues!!.isEmpty()) {
                genderInfo.selectedValues!!.add(genderInfo.values!![0])
            }
            genderInfo.tempSelectedValue = arrayListOf()
            genderInfo.tempSelectedValue?.addAll(genderInfo.selectedValues!!)
            binding.layoutGender.children.forEachIndexed { index, view ->
                setViewState(
                    view,
                    genderInfo.tempSelectedValue != null && genderInfo.tempSelectedValue!!.contains(
                        genderInfo.values!![index]
                    )
                )
            }
        }
        // Unlike type and gender, target gets no default, so an empty selectedValues stays empty.
        if (targetInfo != null && targetInfo.values != null && targetInfo.values!!.isNotEmpty()) {
            targetInfo.tempSelectedValue = arrayListOf()
            targetInfo.tempSelectedValue?.addAll(targetInfo.selectedValues!!)
            binding.layoutTarget.children.forEachIndexed { index, view ->
                setViewState(
                    view,
                    targetInfo.tempSelectedValue != null && targetInfo.tempSelectedValue!!.contains(
                        targetInfo.values!![index]
                    )
                )
            }
        }
        // The base class shows the popup only after every item is repainted, so the first frame
        // already has the right selection.
        return super.show()
    }

    /**
     * Builds one item for a filter value and draws it selected or not from the committed selection
     * at construction time.
     */
    private fun createSelectButton(
        context: Context,
        value: JDConsultFilterValue,
        isSelected: Boolean
    ): View {
        val item = JDConsultFilterMoreItem(context)
        item.setData(value)
        setViewState(item, isSelected)
        return item
    }

    /**
     * Views that are not JDConsultFilterMoreItem are ignored, so only the items built by
     * createSelectButton change state.
     */
    private fun setViewState(view: View, isSelected: Boolean) {
        if (view is JDConsultFilterMoreItem) {
            view.setViewState(isSelected)
        }
    }
}
