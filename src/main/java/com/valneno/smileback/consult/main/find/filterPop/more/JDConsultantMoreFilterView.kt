/*
 * Builds a "more filters" panel with four groups: type, gender, target and field, each backed by a
 * nullable JDConsultFilterItem. The constructor inflates the layout, initViews creates one button
 * per value, and initData fills each item's tempSelectedValue from its committed selectedValues
 * and paints the buttons to match. Button clicks and resetAllSelect change only the temporary
 * lists and button states. confirm copies the temporary lists into the committed ones. Type and
 * gender allow exactly one choice. Target toggles any number of choices, and field rows are
 * delegated to JDConsultantWorryTypeItemView.
 */
package com.valneno.smileback.consult.main.find.filterPop.more

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.children
import androidx.core.view.isVisible
import com.valneno.smileback.R
import com.valneno.smileback.consult.filterList.model.JDConsultFilterItem
import com.valneno.smileback.consult.filterList.model.JDConsultFilterValue
import com.valneno.smileback.consult.main.find.filterPop.IFilterPopView
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.widget.QMUIFloatLayout
import kotlin.math.min

/**
 * 咨询师主界面   更多筛选
 *
 */
class JDConsultantMoreFilterView : QMUILinearLayout, IFilterPopView {

    /**
     * These four items are nullable. initViews hides a group's title and buttons when the item is
     * null or its values list is null or empty.
     */
    private val typeId: JDConsultFilterItem?// 流派
    private val genderInfo: JDConsultFilterItem?// 性别
    private val targetInfo: JDConsultFilterItem?// 服务对象
    private val fieldId: JDConsultFilterItem?// 擅长


    constructor(
        context: Context,
        typeId: JDConsultFilterItem?,
        genderInfo: JDConsultFilterItem?,
        targetInfo: JDConsultFilterItem?,
        fieldId: JDConsultFilterItem?
    ) : super(context) {
        this.typeId = typeId
        this.genderInfo = genderInfo
        this.targetInfo = targetInfo
        this.fieldId = fieldId

        // Passing this as the root attaches the inflated children to this layout. That must happen
        // before initViews, which finds every section by id.
        LayoutInflater.from(context).inflate(R.layout.jd_consultant_pop_more_choice_filter, this)
        // initViews must run before initData, because initData walks the buttons that initViews
        // created. Until initData runs, tempSelectedValue may be unset and the click handlers have
        // nothing to act on.
        initViews()
        initData()
    }


    private fun initViews() {
        // Type is a single-choice group. Each value gets one button, and a button starts selected
        // when the committed selectedValues contains that value.
        typeId?.values?.let { typeList ->
            if (typeList.isNotEmpty()) {
                findViewById<AppCompatTextView>(R.id.tvTypeTitle).isVisible = true
                findViewById<AppCompatTextView>(R.id.tvTypeTitle).text = typeId.name
                findViewById<QMUIFloatLayout>(R.id.layoutType).isVisible = true

                // Clearing first keeps child index equal to value index. The click handler and
                // initData both rely on that match when they look up a button by position.
                findViewById<QMUIFloatLayout>(R.id.layoutType).removeAllViews()
                typeList.forEach { info ->
                    val view = createSelectButton(context, info, typeId.selectedValues?.contains(info) == true)

                    findViewById<QMUIFloatLayout>(R.id.layoutType).addView(view)
                    // Clicking an unselected value deselects the buttons of all current temp
                    // values, makes this value the only temp selection, and selects it. Clicking
                    // the value that is already chosen does nothing, so the group can never end up
                    // empty.
                    view.onClick {
                        // If tempSelectedValue is null, the whole click is ignored.
                        typeId.tempSelectedValue?.let {
                            if (!it.contains(info)) {
                                // The button for a previously chosen value is found by its
                                // position in values, because buttons were added in that same
                                // order.
                                typeId.tempSelectedValue?.forEach { selectedInfo ->
                                    val selectedIndex = typeId.values!!.indexOf(selectedInfo)
                                    setViewState(findViewById<QMUIFloatLayout>(R.id.layoutType).getChildAt(selectedIndex), false)
                                }
                                typeId.tempSelectedValue?.clear()
                                typeId.tempSelectedValue?.add(info)
                                setViewState(view, true)
                            }
                        }
                    }
                }
            } else {
                findViewById<AppCompatTextView>(R.id.tvTypeTitle).isVisible = false
                findViewById<QMUIFloatLayout>(R.id.layoutType).removeAllViews()
                findViewById<QMUIFloatLayout>(R.id.layoutType).isVisible = false
            }

        } ?: kotlin.run {
            // A null values list is handled the same as an empty one: the title and the float
            // layout are hidden.
            findViewById<AppCompatTextView>(R.id.tvTypeTitle).isVisible = false
            findViewById<QMUIFloatLayout>(R.id.layoutType).removeAllViews()
            findViewById<QMUIFloatLayout>(R.id.layoutType).isVisible = false
        }

        // Gender repeats the type logic exactly, as a single choice that cannot be cleared by
        // clicking it again.
        genderInfo?.values?.let { genderInfoList ->
            if (genderInfoList.isNotEmpty()) {
                findViewById<AppCompatTextView>(R.id.tvTypeGender).isVisible = true
                findViewById<AppCompatTextView>(R.id.tvTypeGender).text = genderInfo.name
                findViewById<QMUIFloatLayout>(R.id.layoutGender).isVisible = true

                findViewById<QMUIFloatLayout>(R.id.layoutGender).removeAllViews()
                genderInfoList.forEach { info ->
                    val view = createSelectButton(context, info, genderInfo.selectedValues?.contains(info) == true)

                    findViewById<QMUIFloatLayout>(R.id.layoutGender).addView(view)
                    view.onClick {
                        genderInfo.tempSelectedValue?.let {
                            if (!it.contains(info)) {
                                genderInfo.tempSelectedValue?.forEach { selectedInfo ->
                                    val selectedIndex = genderInfo.values!!.indexOf(selectedInfo)
                                    setViewState(findViewById<QMUIFloatLayout>(R.id.layoutGender).getChildAt(selectedIndex), false)
                                }
                                genderInfo.tempSelectedValue?.clear()
                                genderInfo.tempSelectedValue?.add(info)
                                setViewState(view, true)
                            }
                        }
                    }
                }
            } else {
                findViewById<AppCompatTextView>(R.id.tvTypeGender).isVisible = false
                findViewById<QMUIFloatLayout>(R.id.layoutGender).removeAllViews()
                findViewById<QMUIFloatLayout>(R.id.layoutGender).isVisible = false
            }

        } ?: kotlin.run {
            findViewById<AppCompatTextView>(R.id.tvTypeGender).isVisible = false
            findViewById<QMUIFloatLayout>(R.id.layoutGender).removeAllViews()
            findViewById<QMUIFloatLayout>(R.id.layoutGender).isVisible = false
        }

        // Target is multi-select. Its extra hint text is shown and hidden together with the title.
        targetInfo?.values?.let { targetInfoList ->
            if (targetInfoList.isNotEmpty()) {
                findViewById<AppCompatTextView>(R.id.tvTypeTarget).text = targetInfo.name
                findViewById<AppCompatTextView>(R.id.tvTypeTarget).isVisible = true
                findViewById<AppCompatTextView>(R.id.tvTypeTargetHint).isVisible = true
                findViewById<QMUIFloatLayout>(R.id.layoutTarget).isVisible = true

                findViewById<QMUIFloatLayout>(R.id.layoutTarget).removeAllViews()
                targetInfoList.forEach { info ->
                    val view = createSelectButton(context, info, targetInfo.selectedValues?.contains(info) == true)

                    findViewById<QMUIFloatLayout>(R.id.layoutTarget).addView(view)
                    view.onClick {
                        // The test is == false rather than a negation. With a null temp list the
                        // result is null, so the else branch runs: the remove does nothing and the
                        // button is painted unselected.
                        if (targetInfo.tempSelectedValue?.contains(info) == false) {
                            targetInfo.tempSelectedValue?.add(info)
                            setViewState(view, true)
                        } else {
                            targetInfo.tempSelectedValue?.remove(info)
                            setViewState(view, false)
                        }
                    }
                }
            } else {
                findViewById<AppCompatTextView>(R.id.tvTypeTarget).isVisible = false
                findViewById<AppCompatTextView>(R.id.tvTypeTargetHint).isVisible = false
                findViewById<QMUIFloatLayout>(R.id.layoutTarget).removeAllViews()
                findViewById<QMUIFloatLayout>(R.id.layoutTarget).isVisible = false
            }

        } ?: kotlin.run {
            findViewById<AppCompatTextView>(R.id.tvTypeTarget).isVisible = false
            findViewById<AppCompatTextView>(R.id.tvTypeTargetHint).isVisible = false
            findViewById<QMUIFloatLayout>(R.id.layoutTarget).removeAllViews()
            findViewById<QMUIFloatLayout>(R.id.layoutTarget).isVisible = false
        }

        // Rows are removed before either branch runs, so a rebuilt panel never keeps stale field
        // rows.
        findViewById<LinearLayout>(R.id.layoutWorryTypeContent).removeAllViews()
        // isNullOrEmpty on fieldId?.values also covers a null fieldId.
        if (fieldId?.values.isNullOrEmpty()) {
            findViewById<AppCompatTextView>(R.id.tvTypeWorryType).isVisible = false
            findViewById<AppCompatTextView>(R.id.tvTypeWorryTypeHint).isVisible = false
            findViewById<LinearLayout>(R.id.layoutWorryTypeContent).isVisible = false
        } else {
            findViewById<AppCompatTextView>(R.id.tvTypeWorryType).isVisible = true
            findViewById<AppCompatTextView>(R.id.tvTypeWorryTypeHint).isVisible = true
            findViewById<LinearLayout>(R.id.layoutWorryTypeContent).isVisible = true

            fieldId?.values?.forEach { info ->
                val view = JDConsultantWorryTypeItemView(context)
                view.setData(info)
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: each row fills the width and sizes
                // its own height.
                findViewById<LinearLayout>(R.id.layoutWorryTypeContent).addView(view, LinearLayout.LayoutParams(-1, -2))
            }
        }
    }

    /**
     * Seeds each group's temporary selection from its committed selection and repaints every
     * button.
     */
    private fun initData() {
        typeId?.values?.let { typeValues ->
            if (typeValues.isNotEmpty()) {
                // When nothing is committed, the first value becomes the committed choice. This
                // writes selectedValues directly, before any confirm. Example: values [A, B] with
                // empty selectedValues gives selectedValues [A], temp [A], and the first button
                // selected.
                if (typeId.selectedValues.isEmpty()) {
                    typeId.selectedValues.add(typeValues[0])
                }
                // A new list is used so that clicks edit the copy, and selectedValues stays
                // unchanged until confirm.
                typeId.tempSelectedValue = arrayListOf()
                typeId.tempSelectedValue?.addAll(typeId.selectedValues)

                // Child index maps to values[index]. This assumes one button per value, added in
                // order by initViews.
                findViewById<QMUIFloatLayout>(R.id.layoutType).children.forEachIndexed { index, view ->
                    setViewState(view, typeId.tempSelectedValue?.contains(typeValues[index]) == true)
                }
            }
        }

        genderInfo?.values?.let { genderInfoValues ->
            if (genderInfoValues.isNotEmpty()) {
                if (genderInfo.selectedValues.isEmpty()) {
                    genderInfo.selectedValues.add(genderInfoValues[0])
                }

                genderInfo.tempSelectedValue = arrayListOf()
                genderInfo.tempSelectedValue?.addAll(genderInfo.selectedValues)

                findViewById<QMUIFloatLayout>(R.id.layoutGender).children.forEachIndexed { index, view ->
                    setViewState(view, genderInfo.tempSelectedValue?.contains(genderInfoValues[index]) == true)
                }
            }
        }

        targetInfo?.values?.let { targetInfoValues ->
            if (targetInfoValues.isNotEmpty()) {
                // Target gets no default, so an empty committed selection leaves every target
                // button unselected.
                targetInfo.tempSelectedValue = arrayListOf()
                targetInfo.tempSelectedValue?.addAll(targetInfo.selectedValues)

                findViewById<QMUIFloatLayout>(R.id.layoutTarget).children.forEachIndexed { index, view ->
                    setViewState(view, targetInfo.tempSelectedValue?.contains(targetInfoValues[index]) == true)
                }
            }
        }
    }

    /**
     * 重置
     */
    fun resetAllSelect() {
        // Resets only the temporary state and the buttons. Committed selections stay as they are
        // until confirm is called.
        typeId?.values?.let { typeValues ->
            if (typeValues.isNotEmpty()) {
                // Type and gender go back to their first value. Example: values [A, B, C] gives
                // temp [A], and only child 0 is shown selected.
                typeId.tempSelectedValue = arrayListOf()
                typeId.tempSelectedValue?.add(typeValues[0])

                findViewById<QMUIFloatLayout>(R.id.layoutType).children.forEachIndexed { index, view ->
                    setViewState(view, index == 0)
                }
            }
        }

        genderInfo?.values?.let { genderInfoValues ->
            if (genderInfoValues.isNotEmpty()) {
                genderInfo.tempSelectedValue = arrayListOf()
                genderInfo.tempSelectedValue?.add(genderInfoValues[0])

                findViewById<QMUIFloatLayout>(R.id.layoutGender).children.forEachIndexed { index, view ->
                    setViewState(view, index == 0)
                }
            }
        }

        targetInfo?.values?.let { targetInfoValues ->
            if (targetInfoValues.isNotEmpty()) {
                // Target is reset to an empty selection.
                targetInfo.tempSelectedValue = arrayListOf()
                findViewById<QMUIFloatLayout>(R.id.layoutTarget).children.forEach { view ->
                    setViewState(view, false)
                }
            }
        }

        fieldId?.values?.let { fieldValues ->
            if (fieldValues.isNotEmpty()) {
                // Field rows reset themselves through resetSelectedInfo. Other child types are
                // skipped.
                findViewById<LinearLayout>(R.id.layoutWorryTypeContent).children.forEach { view ->
                    if (view is JDConsultantWorryTypeItemView) {
                        view.resetSelectedInfo()
                    }
                }
            }
        }
    }

    /**
     * 保存选择数据
     */
    fun confirm() {
        // Each single or multi group replaces its committed list with the contents of its temp
        // list. A group whose temp list is null keeps its committed values.
        typeId?.tempSelectedValue?.let {
            typeId.selectedValues.clear()
            typeId.selectedValues.addAll(it)
        }

        genderInfo?.tempSelectedValue?.let {
            genderInfo.selectedValues.clear()
            genderInfo.selectedValues.addAll(it)
        }

        targetInfo?.tempSelectedValue?.let {
            targetInfo.selectedValues.clear()
            targetInfo.selectedValues.addAll(it)
        }


        // For field values, confirm reads each value's own tempSelectedValue. It creates
        // selectedValue when missing, copies the temp contents into it, and then clears the temp
        // list. The other three groups keep their temp lists after confirm.
        fieldId?.let { fieldIdItem ->
            fieldIdItem.values?.forEach { value ->
                value.tempSelectedValue?.let {
                    if (value.selectedValue == null) {
                        value.selectedValue = arrayListOf()
                    }
                    value.selectedValue?.clear()
                    value.selectedValue?.addAll(it)

                    // 重置临时选择值
                    it.clear()
                }
            }
        }
    }


    /**
     * Returns a JDConsultantMoreFilterRadio that shows the given value and has its initial
     * selected state already applied.
     */
    private fun createSelectButton(context: Context, info: JDConsultFilterValue, isSelected: Boolean): View {
        // 自定义选中样式
        val radio = JDConsultantMoreFilterRadio(context)
        radio.setValue(info)
        radio.setViewState(isSelected)
        return radio
    }

    /**
     * Views that are not JDConsultantMoreFilterRadio are left untouched, so this can be called on
     * any child.
     */
    private fun setViewState(view: View, isSelected: Boolean) {
        if (view is JDConsultantMoreFilterRadio) {
            view.setViewState(isSelected)
        }
    }

    /**
     * Caps the popup height at 500dp. If the available maxHeight is 500dp or less, the result is
     * at most 390dp. Examples: 300dp gives 300dp, 450dp gives 390dp, and 600dp gives 500dp.
     */
    override fun getPopHeight(maxHeight: Int): Int {
        val limitHeight = dp2px(500)
        return if (maxHeight <= limitHeight) {
            min(maxHeight, dp2px(390))
        } else {
            limitHeight
        }
    }
}
