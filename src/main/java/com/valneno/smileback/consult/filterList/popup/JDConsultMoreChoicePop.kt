/*
 * Builds a filter popup with up to three option groups (type, gender, target), each shown as a
 * title plus a float layout of tappable chips, one chip per value in the order of the values list.
 * Each JDConsultFilterItem keeps two lists: selectedValues, the committed choice, and
 * tempSelectedValue, a working copy edited while the popup is open. init builds the chips and
 * wires their clicks once, and show() reseeds each working copy from the committed list and
 * repaints the chips. Reset rewrites only the working copies, while Confirm copies them back into
 * selectedValues and dismisses with confirm set to true. Type and gender allow one value; target
 * allows any number.
 */
package com.valneno.smileback.consult.filterList.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import com.valneno.smileback.R
import com.valneno.smileback.consult.filterList.model.JDConsultFilterItem
import com.valneno.smileback.consult.filterList.model.JDConsultFilterValue
import com.open.qskit.extension.onClick
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.widget.QMUIFloatLayout

/**
 * The three item objects are held by reference and changed in place: show() and Confirm write into
 * their selectedValues, so the caller sees the result through the same objects. A null item hides
 * its section.
 */
class JDConsultMoreChoicePop constructor(
    anchor: View,
    height: Int,
    private val typeId: JDConsultFilterItem?,
    private val genderInfo: JDConsultFilterItem?,
    private val targetInfo: JDConsultFilterItem?,
    dismissCallback: (result: Boolean) -> Unit,
) : JDConsultFilterPop(anchor, height, dismissCallback = dismissCallback) {
    /**
     * Layout resource holding every id looked up below: the three titles, the three chip layouts,
     * tvReset, tvConfirm and vMask.
     */
    override val viewID: Int get() = R.layout.jd_consult_filter_more_choice_pop
    /**
     * The type and gender click handlers do nothing while tempSelectedValue is null, so this must
     * run before those chips can react. Reopening drops unconfirmed edits because each working
     * copy is rebuilt here from selectedValues.
     */
    override fun show(): JDConsultFilterPop {
        typeId?.also { it ->
            it.values?.let { values ->
                if (values.isNotEmpty()) {
                    // Single choice: fall back to the first value when nothing is selected
                    if (typeId.selectedValues.isEmpty()) {
                        // The default is written into the committed list itself, not only the
                        // working copy, so the item stays changed even if the user never confirms.
                        // Example: values [A, B, C] with nothing selected leave selectedValues as
                        // [A].
                        typeId.selectedValues.add(values[0])
                    }
                    // A new list rather than the selectedValues object, so clicks in the popup
                    // leave the committed choice alone until Confirm.
                    typeId.tempSelectedValue = ArrayList()
                    typeId.tempSelectedValue?.addAll(typeId.selectedValues)
                    // The chip at child index i stands for values[i], which holds because init
                    // added one chip per value in list order. Repainting here also fixes chips
                    // that init drew before the default above was added.
                    view
                        .findViewById<QMUIFloatLayout>(R.id.layoutType)
                        .children.forEachIndexed { index, view ->
                            run {
                                setViewState(
                                    view,
                                    typeId?.tempSelectedValue?.contains(values[index]) == true
                                )
                            }

                        }
                }
            }

        }
        // Same seeding as the type group: default to the first value, copy into a new working
        // list, then repaint.
        genderInfo?.also {
            it.values?.let { values ->
                if (values.isNotEmpty()) {
                    if (genderInfo.selectedValues.isEmpty()) {
                        genderInfo.selectedValues.add(values[0])
                    }
                    genderInfo.tempSelectedValue = ArrayList()
                    genderInfo.tempSelectedValue?.addAll(genderInfo.selectedValues)
                    view
                        .findViewById<QMUIFloatLayout>(R.id.layoutGender)
                        .children.forEachIndexed { index, view ->
                            run {
                                setViewState(
                                    view,
                                    genderInfo?.tempSelectedValue?.contains(values[index]) == true
                                )
                            }

                        }
                }
            }
        }
        targetInfo?.also {
            it.values?.let { values ->
                if (values.isNotEmpty()) {
                    // Target gets no default, so an empty selectedValues gives an empty working
                    // list and every chip unselected.
                    targetInfo.tempSelectedValue = ArrayList()
                    targetInfo.tempSelectedValue?.addAll(targetInfo.selectedValues)
                    view
                        .findViewById<QMUIFloatLayout>(R.id.layoutTarget)
                        .children.forEachIndexed { index, view ->
                            run {
                                setViewState(
                                    view,
                                    targetInfo?.tempSelectedValue?.contains(values[index]) == true
                                )
                            }
                        }
                }
            }
        }

        // Chip states are set before the base show runs, so the popup opens already painted.
        return super.show()
    }

    /**
     * A section is shown only when its item and its values list are both non-null and the list is
     * non-empty. Every other case hides the title, removes the chips and hides the layout.
     */
    init {
        typeId?.let {
            it.values?.let { values ->
                if (values.isNotEmpty()) {
                    view.findViewById<AppCompatTextView>(R.id.tvTypeTitle).isVisible = true
                    view.findViewById<AppCompatTextView>(R.id.tvTypeTitle).text = typeId.name
                    view.findViewById<QMUIFloatLayout>(R.id.layoutType).isVisible = true
                    view.findViewById<QMUIFloatLayout>(R.id.layoutType).removeAllViews()
                    // The first highlight comes from the committed selectedValues; show() repaints
                    // later from the working copy.
                    values.forEach { value ->
                        run {
                            val itemView = createSelectButton(
                                anchor.context,
                                value,
                                typeId?.selectedValues?.contains(value) == true
                            )
                            view.findViewById<QMUIFloatLayout>(R.id.layoutType)
                                .addView(itemView)
                            // Single-choice handler. Clicking a chip that is already selected does
                            // nothing, so clicks can never leave the group empty.
                            itemView.onClick {
                                typeId?.tempSelectedValue?.let {
                                    if (!it.contains(value)) {
                                        // Each value in the working list is mapped back to its
                                        // chip by its position in values (found with equals), and
                                        // that chip is turned off before the list is replaced.
                                        // Example: values [A, B, C], working [A], click C: chip 0
                                        // turns off, the working list becomes [C], chip 2 turns
                                        // on.
                                        typeId?.tempSelectedValue?.forEach {
                                            val index = values.indexOf(it)
                                            val view = this@JDConsultMoreChoicePop.view
                                                .findViewById<QMUIFloatLayout>(R.id.layoutType)
                                                .getChildAt(index)
                                            setViewState(view, false)
                                        }
                                        typeId?.tempSelectedValue?.clear()
                                        typeId?.tempSelectedValue?.add(value)
                                        setViewState(itemView, true)
                                    }
                                }
                            }
                        }
                    }
                } else {
                    view.findViewById<AppCompatTextView>(R.id.tvTypeTitle).isVisible = false
                    view.findViewById<QMUIFloatLayout>(R.id.layoutType).removeAllViews()
                    view.findViewById<QMUIFloatLayout>(R.id.layoutType).isVisible = false
                }
            } ?: run {
                // values is null: the section is hidden the same way as for an empty list.
                view.findViewById<AppCompatTextView>(R.id.tvTypeTitle).isVisible = false
                view.findViewById<QMUIFloatLayout>(R.id.layoutType).removeAllViews()
                view.findViewById<QMUIFloatLayout>(R.id.layoutType).isVisible = false
            }
        } ?: run {
            // The item itself is null: the section is hidden as well.
            view.findViewById<AppCompatTextView>(R.id.tvTypeTitle).isVisible = false
            view.findViewById<QMUIFloatLayout>(R.id.layoutType).removeAllViews()
            view.findViewById<QMUIFloatLayout>(R.id.layoutType).isVisible = false
        }
        // The gender section mirrors the type section, with the same single-choice rules but its
        // own ids.
        genderInfo?.let {
            it.values?.let { values ->
                if (values.isNotEmpty()) {
                    view.findViewById<AppCompatTextView>(R.id.tvTypeGender).isVisible = true
                    view.findViewById<AppCompatTextView>(R.id.tvTypeGender).text =
                        genderInfo.name
                    view.findViewById<QMUIFloatLayout>(R.id.layoutGender).isVisible = true
                    view.findViewById<QMUIFloatLayout>(R.id.layoutGender).removeAllViews()
                    values.forEach { value ->
                        run {
                            val itemView = createSelectButton(
                                anchor.context,
                                value,
                                genderInfo?.selectedValues?.contains(value) == true
                            )
                            view.findViewById<QMUIFloatLayout>(R.id.layoutGender)
                                .addView(itemView)
                            itemView.onClick {
                                genderInfo?.tempSelectedValue?.let {
                                    if (!it.contains(value)) {
                                        genderInfo?.tempSelectedValue?.forEach {
                                            val index = values.indexOf(it)
                                            val view = this@JDConsultMoreChoicePop.view
                                                .findViewById<QMUIFloatLayout>(R.id.layoutGender)
                                                .getChildAt(index)
                                            setViewState(view, false)
                                        }
                                        genderInfo?.tempSelectedValue?.clear()
                                        genderInfo?.tempSelectedValue?.add(value)
                                        setViewState(itemView, true)
                                    }
                                }
                            }
                        }
                    }
                } else {
                    view.findViewById<AppCompatTextView>(R.id.tvTypeGender).isVisible = false
                    view.findViewById<QMUIFloatLayout>(R.id.layoutGender).removeAllViews()
                    view.findViewById<QMUIFloatLayout>(R.id.layoutGender).isVisible = false
                }
            } ?: run {
                view.findViewById<AppCompatTextView>(R.id.tvTypeGender).isVisible = false
                view.findViewById<QMUIFloatLayout>(R.id.layoutGender).removeAllViews()
                view.findViewById<QMUIFloatLayout>(R.id.layoutGender).isVisible = false
            }
        } ?: run {
            view.findViewById<AppCompatTextView>(R.id.tvTypeGender).isVisible = false
            view.findViewById<QMUIFloatLayout>(R.id.layoutGender).removeAllViews()
            view.findViewById<QMUIFloatLayout>(R.id.layoutGender).isVisible = false
        }
        // The target section is built like the others, but its chips toggle on their own and do
        // not clear each other.
        targetInfo?.let {
            it.values?.let { values ->
                if (values.isNotEmpty()) {
                    view.findViewById<AppCompatTextView>(R.id.tvTypeTarget).isVisible = true
                    view.findViewById<AppCompatTextView>(R.id.tvTypeTarget).text =
                        targetInfo.name
                    view.findViewById<QMUIFloatLayout>(R.id.layoutTarget).isVisible = true
                    view.findViewById<QMUIFloatLayout>(R.id.layoutTarget).removeAllViews()
                    values.forEach { value ->
                        run {
                            val itemView = createSelectButton(
                                anchor.context,
                                value,
                                targetInfo?.selectedValues?.contains(value) == true
                            )
                            view.findViewById<QMUIFloatLayout>(R.id.layoutTarget)
                                .addView(itemView)
                            // Multiple choice: each click toggles the value
                            itemView.onClick {
                                // If the working list is null the test is false, so the else
                                // branch runs and only paints the chip unselected. Example:
                                // working [] and click X gives [X]; clicking X again gives [].
                                if (targetInfo?.tempSelectedValue?.contains(value) == false) {
                                    targetInfo?.tempSelectedValue?.add(value)
                                    setViewState(itemView, true)
                                } else {
                                    targetInfo?.tempSelectedValue?.remove(value)
                                    setViewState(itemView, false)
                                }
                            }
                        }
                    }
                } else {
                    view.findViewById<AppCompatTextView>(R.id.tvTypeTarget).isVisible = false
                    view.findViewById<QMUIFloatLayout>(R.id.layoutTarget).removeAllViews()
                    view.findViewById<QMUIFloatLayout>(R.id.layoutTarget).isVisible = false
                }
            } ?: run {
                view.findViewById<AppCompatTextView>(R.id.tvTypeTarget).isVisible = false
                view.findViewById<QMUIFloatLayout>(R.id.layoutTarget).removeAllViews()
                view.findViewById<QMUIFloatLayout>(R.id.layoutTarget).isVisible = false
            }
        } ?: run {
            view.findViewById<AppCompatTextView>(R.id.tvTypeTarget).isVisible = false
            view.findViewById<QMUIFloatLayout>(R.id.layoutTarget).removeAllViews()
            view.findViewById<QMUIFloatLayout>(R.id.layoutTarget).isVisible = false
        }
        // Reset changes only the working lists and chip colors. selectedValues keeps its contents,
        // and unless Confirm is pressed the next show() restores the popup from it.
        view.findViewById<AppCompatTextView>(R.id.tvReset).onClick {
            typeId?.also {
                it.values?.let { values ->
                    if (values.isNotEmpty()) {
                        // Single-choice groups reset to their first value.
                        typeId.tempSelectedValue = ArrayList()
                        typeId.tempSelectedValue?.add(values[0])
                        view
                            .findViewById<QMUIFloatLayout>(R.id.layoutType)
                            .children.forEachIndexed { index, view ->
                                run {
                                    // index == 0 matches the working list just set to values[0],
                                    // because chips follow the order of values.
                                    setViewState(view, index == 0)
                                }
                            }
                    }
                }

            }
            genderInfo?.also {
                it.values?.let { values ->
                    if (values.isNotEmpty()) {
                        genderInfo.tempSelectedValue = ArrayList()
                        genderInfo.tempSelectedValue?.add(values[0])
                        view
                            .findViewById<QMUIFloatLayout>(R.id.layoutGender)
                            .children.forEachIndexed { index, view ->
                                run {
                                    setViewState(view, index == 0)
                                }
                            }
                    }
                }
            }
            targetInfo?.also {
                it.values?.let { values ->
                    if (values.isNotEmpty()) {
                        // The multi-choice target group resets to no selection, with every chip
                        // turned off.
                        targetInfo.tempSelectedValue = ArrayList()
                        view
                            .findViewById<QMUIFloatLayout>(R.id.layoutTarget)
                            .children.forEach { view ->
                                run {
                                    setViewState(view, false)
                                }
                            }
                    }
                }
            }
        }
        // Commits each working list into selectedValues by clearing and refilling the same list
        // object, then dismisses with confirm = true. A group whose working list is null keeps its
        // selectedValues unchanged; show() does not set that list when values is null or empty.
        view.findViewById<AppCompatTextView>(R.id.tvConfirm).onClick {
            typeId?.also {
                it.tempSelectedValue?.let { tempSelectedValue ->
                    typeId.selectedValues.clear()
                    typeId.selectedValues.addAll(tempSelectedValue)
                }
            }
            genderInfo?.also {
                it.tempSelectedValue?.let { tempSelectedValue ->
                    genderInfo.selectedValues.clear()
                    genderInfo.selectedValues.addAll(tempSelectedValue)
                }
            }
            targetInfo?.also {
                it.tempSelectedValue?.let { tempSelectedValue ->
                    targetInfo.selectedValues.clear()
                    targetInfo.selectedValues.addAll(tempSelectedValue)
                }
            }
            callDismiss(confirm = true)
        }
        // Clicks on the mask view go to the base class's dismiss handling; nothing on that path
        // here writes to selectedValues.
        this.setDismissViewClick(view.findViewById(R.id.vMask))
    }

    /**
     * Inflates one chip for a value, labels it with the value's name and paints its first state;
     * the caller adds it to the group's float layout.
     */
    private fun createSelectButton(
        context: Context,
        value: JDConsultFilterValue,
        select: Boolean
    ): View {
        // Inflated with a null parent, so inflate does not apply the layout params of the XML
        // root.
        val view =
            LayoutInflater.from(context).inflate(R.layout.jd_consult_item_more_filter, null)
        val textView = view.findViewById<AppCompatTextView>(R.id.tvChoiceName)
        textView.text = value.name
        // Uses the same painter as the click handlers, so a chip looks the same at creation as
        // after later clicks.
        setViewState(view, select)
        return view
    }

    /**
     * Paints a chip as selected or normal by switching three colors together: the label text, the
     * border and the background of layoutOut. It keeps no state, so the working lists are the only
     * record of what is selected, and the view passed in must come from the chip layout so both
     * ids resolve.
     */
    private fun setViewState(
        view: View,
        select: Boolean
    ) {
        if (select) {
            view.findViewById<AppCompatTextView>(R.id.tvChoiceName)
                .setTextColor(
                    ContextCompat.getColor(
                        view.context,
                        R.color.jd_consult_filter_item_text_selected
                    )
                )
            view.findViewById<QMUILinearLayout>(R.id.layoutOut)
                .setBorderColor(
                    ContextCompat.getColor(
                        view.context,
                        R.color.jd_consult_filter_item_border_selected
                    )
                )
            view.findViewById<QMUILinearLayout>(R.id.layoutOut)
                .setBackgroundColor(
                    ContextCompat.getColor(
                        view.context,
                        R.color.jd_consult_filter_item_bg_selected
                    )
                )
        } else {
            view.findViewById<AppCompatTextView>(R.id.tvChoiceName)
                .setTextColor(
                    ContextCompat.getColor(
                        view.context,
                        R.color.jd_consult_filter_item_text_normal
                    )
                )
            view.findViewById<QMUILinearLayout>(R.id.layoutOut)
                .setBorderColor(
                    ContextCompat.getColor(
                        view.context,
                        R.color.jd_consult_filter_item_border_normal
                    )
                )
            view.findViewById<QMUILinearLayout>(R.id.layoutOut)
                .setBackgroundColor(
                    ContextCompat.getColor(
                        view.context,
                        R.color.jd_consult_filter_item_bg_normal
                    )
                )
        }
    }
}
