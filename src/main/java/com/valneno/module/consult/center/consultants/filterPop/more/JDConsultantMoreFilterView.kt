/*
 * Builds a filter panel with four sections: single-choice button rows for type and gender, a
 * multi-choice row for target, a day list driven by an adapter, and a grid of time slots whose
 * first value acts as an "all" option. Each filter item carries two lists, the committed
 * selectedValues and an editing copy tempSelectedValue, and every click edits only the copy. The
 * day selection is the exception and lives in dayAdapter instead. resetAllSelect puts the copies
 * back to their defaults, and confirm writes the copies into selectedValues. The caller's filter
 * items are changed in place, so it reads the result through the same objects it passed in.
 */
package com.valneno.module.consult.center.consultants.filterPop.more

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.valneno.module.consult.center.consultants.filterPop.IFilterPopView
import com.valneno.module.consult.center.consultants.filterPop.time.JDConsultantTimeDayAdapter
import com.valneno.module.consult.center.consultants.filterPop.time.JDConsultantTimeFilterSlotView
import com.valneno.module.consult.search.model.JDConsultFilterItem
import com.valneno.module.consult.search.model.JDConsultFilterValue
import com.valneno.smileback.databinding.JdConsultantPopMoreChoiceFilterBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.getScreenWidth
import com.open.qskit.extension.onClick
import com.open.qskit.skin.view.QSSkinLinearLayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class JDConsultantMoreFilterView(
    context: Context,
    private val typeId: JDConsultFilterItem?,
    private val genderInfo: JDConsultFilterItem?,
    private val targetInfo: JDConsultFilterItem?,
    private val times: JDConsultFilterItem?,
    private val timeSlot: JDConsultFilterItem?
) : QSSkinLinearLayout(context),
    IFilterPopView {

    private val binding = JdConsultantPopMoreChoiceFilterBinding.inflate(
        LayoutInflater.from(context), this
    )

    /**
     * The adapter keeps its own day selection. confirm reads it from selectedInfo rather than from
     * times.tempSelectedValue.
     */
    private val dayAdapter = JDConsultantTimeDayAdapter(times?.values)

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so binding and
     * dayAdapter above already exist when initViews runs.
     */
    init {
        initViews()
        // initData must follow initViews because it repaints the child buttons that initViews
        // created. The click handlers also depend on the tempSelectedValue lists that initData
        // assigns; until then a null list makes the single-choice checks fail, so those clicks are
        // ignored.
        initData()
    }

    private fun initViews() {
        // 专业 ##################################
        typeId?.values?.takeIf { it.isNotEmpty() }?.let { its ->
            binding.tvTypeTitle.visibility = View.VISIBLE
            binding.tvTypeTitle.text = typeId.name
            binding.layoutType.visibility = View.VISIBLE
            binding.layoutType.removeAllViews()
            // Buttons are added in the same order as values, so a child's index in layoutType
            // equals its value's index. The indexOf lookup below and initData both rely on this.
            its.forEach { its1 ->
                createSelectButton(context, its1, typeId.selectedValues.contains(its1)).also {
                    binding.layoutType.addView(it)
                    it.onClick {
                        // Single choice: clicking the selected button changes nothing. For
                        // example, with values [A, B, C] and temp [A], clicking C unselects child
                        // 0, makes temp [C] and selects C.
                        if (typeId.tempSelectedValue?.contains(its1) == false) {
                            // 清除上次点击
                            typeId.tempSelectedValue?.forEach {
                                val index = typeId.values!!.indexOf(it)
                                setViewState(binding.layoutType.getChildAt(index), false)
                            }
                            typeId.tempSelectedValue?.clear()
                            // 添加本次点击
                            typeId.tempSelectedValue?.add(its1)
                            // 设置按钮状态
                            setViewState(it, true)
                        }
                    }
                }
            }
        } ?: let {
            // With a null or empty value list, the title and row are hidden and emptied.
            binding.tvTypeTitle.visibility = View.GONE
            binding.layoutType.removeAllViews()
            binding.layoutType.visibility = View.GONE
        }

        // 性别 ##################################
        this.genderInfo?.values?.takeIf { it.isNotEmpty() }?.let { its ->
            binding.tvTypeGender.visibility = View.VISIBLE
            binding.tvTypeGender.text = this.genderInfo.name
            binding.layoutGender.visibility = View.VISIBLE
            binding.layoutGender.removeAllViews()
            its.forEach { its1 ->
                createSelectButton(context, its1, this.genderInfo.selectedValues.contains(its1)).also {
                    binding.layoutGender.addView(it)
                    it.onClick {
                        // The same single-choice rule as the type row, applied to the gender row.
                        if (genderInfo.tempSelectedValue?.contains(its1) == false) {
                            // 清除上次点击
                            genderInfo.tempSelectedValue?.forEach {
                                val index = genderInfo.values!!.indexOf(it)
                                setViewState(binding.layoutGender.getChildAt(index), false)
                            }
                            genderInfo.tempSelectedValue?.clear()
                            // 添加本次点击
                            genderInfo.tempSelectedValue?.add(its1)
                            // 设置按钮状态
                            setViewState(it, true)
                        }
                    }
                }
            }
        } ?: let {
            binding.tvTypeGender.visibility = View.GONE
            binding.layoutGender.removeAllViews()
            binding.layoutGender.visibility = View.GONE
        }

        // 适合问题 ##################################
        this.targetInfo?.values?.takeIf { it.isNotEmpty() }?.let { its ->
            binding.tvTypeTarget.visibility = View.VISIBLE
            binding.tvTypeTargetHint.visibility = View.VISIBLE
            binding.tvTypeTarget.text = this.targetInfo.name
            binding.layoutTarget.visibility = View.VISIBLE
            binding.layoutTarget.removeAllViews()
            its.forEach { its1 ->
                createSelectButton(context, its1, this.targetInfo.selectedValues.contains(its1))
                    .also {
                        binding.layoutTarget.addView(it)
                        it.onClick {
                            // Multi-choice toggle that allows an empty result: temp [X], click Y
                            // gives [X, Y], then click X gives [Y]. When the temp list is null,
                            // contains yields null, so the else branch only paints the button
                            // unselected.
                            if (targetInfo.tempSelectedValue?.contains(its1) == false) {
                                targetInfo.tempSelectedValue?.add(its1)
                                setViewState(it, true)
                            } else {
                                targetInfo.tempSelectedValue?.remove(its1)
                                setViewState(it, false)
                            }
                        }
                    }
            }
        } ?: let {
            binding.tvTypeTarget.visibility = View.GONE
            binding.tvTypeTargetHint.visibility = View.GONE
            binding.layoutTarget.removeAllViews()
            binding.layoutTarget.visibility = View.GONE
        }

        // 时间 ##################################
        initDayViews()
        // 时段 ##################################
        initSlotViews()

        // Applied after initDayViews and initSlotViews, because resetSlotChoice repaints the slot
        // views that initSlotViews added.
        resetDayChoice(times?.selectedValues)
        resetSlotChoice(timeSlot?.selectedValues)
    }

    private fun initDayViews() {
        binding.rvDay.adapter = dayAdapter
    }

    private fun resetDayChoice(selectedInfo: MutableList<JDConsultFilterValue>?) {
        dayAdapter.resetChoiceInfo(selectedInfo)
    }

    private fun initSlotViews() {
        // The grid is built only when there are slot values. The value at index 0 is treated as
        // the "all" choice by the click handler.
        this.timeSlot?.values?.takeIf { it.isNotEmpty() }?.let { its ->
            binding.floatSlot.removeAllViews()
            this.timeSlot.tempSelectedValue ?: let { this.timeSlot.tempSelectedValue = mutableListOf() }
            // Makes sure the temp list exists and holds at least the first value. resetSlotChoice,
            // called later from initViews, clears and refills it anyway.
            this.timeSlot.tempSelectedValue?.takeIf { it.isNotEmpty() } ?: let { this.timeSlot.tempSelectedValue?.add(its[0]) }
            // Four slots per row: for example, a 1080px screen at density 3 gives (1080 − 210) / 4
            // = 217px wide and 69px tall. This one LayoutParams instance is shared by every slot
            // view.
            val childView = ViewGroup.LayoutParams(
                (getScreenWidth(context) - dp2px(70)) / 4,
                dp2px(23)
            )
            this.timeSlot.values?.forEachIndexed { index, its1 ->
                JDConsultantTimeFilterSlotView(context).also { ct ->
                    ct.value = its1
                    ct.setOnClickListener {
                        val choiceAll = this.timeSlot.values!![0]
                        // "All" and the specific slots exclude each other. Picking index 0 leaves
                        // only "all", picking another slot drops "all", and removing the last
                        // specific slot falls back to "all". Example: [all] → click S2 → [S2] →
                        // click S2 → [] → [all].
                        if (index == 0) {
                            this.timeSlot.tempSelectedValue?.clear()
                            this.timeSlot.tempSelectedValue?.add(its1)
                        } else {
                            if (this.timeSlot.tempSelectedValue?.contains(its1) == true) {
                                this.timeSlot.tempSelectedValue?.remove(its1)
                                if (this.timeSlot.tempSelectedValue.isNullOrEmpty()) {
                                    this.timeSlot.tempSelectedValue?.add(choiceAll)
                                }
                            } else {
                                if (this.timeSlot.tempSelectedValue?.contains(choiceAll) == true) {
                                    this.timeSlot.tempSelectedValue?.remove(choiceAll)
                                }
                                this.timeSlot.tempSelectedValue?.add(its1)
                            }
                        }
                        // One click can change several slots, such as "all" being dropped, so
                        // every slot view is repainted from the temp list.
                        judgeSlotViewStatus()
                        // Reports the click to the Sensors Data auto-track helper.
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
                    binding.floatSlot.addView(ct, childView)
                }
            }
        }
    }

    /**
     * Replaces the temp slot selection with selectedInfo, or with the first value when
     * selectedInfo is null or empty, then repaints the grid. Called with the committed values
     * during init and with null from resetAllSelect. When timeSlot is null, every step does
     * nothing.
     */
    private fun resetSlotChoice(selectedInfo: MutableList<JDConsultFilterValue>?) {
        this.timeSlot?.tempSelectedValue ?: let { this.timeSlot?.tempSelectedValue = mutableListOf() }
        this.timeSlot?.tempSelectedValue?.clear()
        selectedInfo?.takeIf { it.isNotEmpty() }?.let {
            this.timeSlot?.tempSelectedValue?.addAll(it)
        } ?: let {
            this.timeSlot?.values?.firstOrNull()?.let {
                this.timeSlot?.tempSelectedValue?.add(it)
            }
        }
        judgeSlotViewStatus()
    }

    private fun judgeSlotViewStatus() {
        // Only children of the slot view type are touched. Selection is matched with contains, so
        // it follows JDConsultFilterValue equality.
        binding.floatSlot.children.forEach {
            if (it is JDConsultantTimeFilterSlotView) {
                val isSelected = this.timeSlot?.tempSelectedValue?.contains(it.value) == true
                it.setSlotViewStatus(isSelected)
            }
        }
    }

    /**
     * Seeds defaults and editing copies after the buttons exist. Type and gender fall back to
     * their first value. Target has no default and may stay empty.
     */
    private fun initData() {
        // 专业
        typeId?.values?.takeIf { it.isNotEmpty() }?.let {
            // 默认选择第一个
            if (typeId.selectedValues.isEmpty()) {
                // The default goes into the committed list itself, so constructing the view can
                // already change the caller's item.
                typeId.selectedValues.add(typeId.values!![0])
            }
            // 给临时缓存赋值
            typeId.tempSelectedValue = mutableListOf()
            // A fresh list is used, so edits don't reach selectedValues until confirm copies them
            // over.
            typeId.tempSelectedValue?.addAll(typeId.selectedValues)
            // 布局
            binding.layoutType.children.forEachIndexed { index, view ->
                setViewState(view, typeId.tempSelectedValue?.contains(typeId.values!![index]) == true)
            }
        }
        // 性别
        this.genderInfo?.values?.takeIf { it.isNotEmpty() }?.let {
            // 默认选择第一个
            if (this.genderInfo.selectedValues.isEmpty()) {
                this.genderInfo.selectedValues.add(this.genderInfo.values!![0])
            }
            // 给临时缓存赋值
            this.genderInfo.tempSelectedValue = mutableListOf()
            this.genderInfo.tempSelectedValue?.addAll(this.genderInfo.selectedValues)
            // 布局
            binding.layoutGender.children.forEachIndexed { index, view ->
                setViewState(view, this.genderInfo.tempSelectedValue?.contains(this.genderInfo.values!![index]) == true)
            }
        }
        // 适合问题
        this.targetInfo?.values?.takeIf { it.isNotEmpty() }?.let {
            // 给临时缓存赋值
            this.targetInfo.tempSelectedValue = mutableListOf()
            this.targetInfo.tempSelectedValue?.addAll(this.targetInfo.selectedValues)
            // 布局
            binding.layoutTarget.children.forEachIndexed { index, view ->
                setViewState(view, this.targetInfo.tempSelectedValue?.contains(this.targetInfo.values!![index]) == true)
            }
        }
    }

    /**
     * Resets only the editing state: type and gender go to their first value, target goes to
     * empty, the days are cleared in the adapter, and the slots go to their first value. Committed
     * values stay as they are until confirm.
     */
    fun resetAllSelect() {
        // 专业
        typeId?.values?.takeIf { it.isNotEmpty() }?.let {
            // 默认选择第一个
            typeId.tempSelectedValue = mutableListOf()
            typeId.tempSelectedValue?.add(typeId.values!![0])
            // 布局
            binding.layoutType.children.forEachIndexed { index, view ->
                setViewState(view, index == 0)
            }
        }
        // 性别
        this.genderInfo?.values?.takeIf { it.isNotEmpty() }?.let {
            // 默认选择第一个
            this.genderInfo.tempSelectedValue = mutableListOf()
            this.genderInfo.tempSelectedValue?.add(this.genderInfo.values!![0])
            // 布局
            binding.layoutGender.children.forEachIndexed { index, view ->
                setViewState(view, index == 0)
            }
        }
        // 适合问题
        this.targetInfo?.values?.takeIf { it.isNotEmpty() }?.let {
            // 给临时缓存赋值
            this.targetInfo.tempSelectedValue = mutableListOf()
            // 布局
            binding.layoutTarget.children.forEachIndexed { _, view ->
                setViewState(view, false)
            }
        }
        // 重置时间时段
        resetDayChoice(null)
        // Passing null makes resetSlotChoice fall back to the first slot value.
        resetSlotChoice(null)
    }

    /**
     * Commits the editing state. Type, gender and target are replaced only when their temp list is
     * non-null; otherwise their committed values are left as they are. Times and time slots are
     * always cleared before being refilled.
     */
    fun confirm() {
        this.typeId?.tempSelectedValue?.let {
            this.typeId.selectedValues.clear()
            this.typeId.selectedValues.addAll(it)
        }
        this.genderInfo?.tempSelectedValue?.let {
            this.genderInfo.selectedValues.clear()
            this.genderInfo.selectedValues.addAll(it)
        }
        this.targetInfo?.tempSelectedValue?.let {
            this.targetInfo.selectedValues.clear()
            this.targetInfo.selectedValues.addAll(it)
        }
        // 时间
        this.times?.selectedValues?.clear()
        // Days come from the adapter, so an empty adapter selection leaves times with no selected
        // values.
        if (dayAdapter.selectedInfo.isNotEmpty()) {
            this.times?.selectedValues?.addAll(dayAdapter.selectedInfo)
        }
        // 时段
        this.timeSlot?.selectedValues?.clear()
        this.timeSlot?.tempSelectedValue?.takeIf { it.isNotEmpty() }?.let {
            // 仅有一个值为 "0" 的时段时不提交
            if (it.size > 1 || it[0].value != "0") {
                this.timeSlot.selectedValues?.addAll(it)
            }
        }
    }

    /**
     * Builds one row button and shows its initial state. The caller adds it to the layout and
     * attaches the click handler.
     */
    private fun createSelectButton(
        context: Context, value: JDConsultFilterValue,
        isSelected: Boolean
    ): View = JDConsultantMoreFilterRadio(context).also {
        it.value = value
        it.setViewState(isSelected)
    }

    private fun setViewState(target: View, isSelected: Boolean) {
        // Views of any other type are ignored, so callers may pass any child of a row.
        if (target is JDConsultantMoreFilterRadio) {
            target.setViewState(isSelected)
        }
    }

    /**
     * Prefers 500dp. When the available maxHeight is at most that, the panel uses the smaller of
     * maxHeight and 390dp. At density 3 (500dp = 1500px, 390dp = 1170px), maxHeight 1600 gives
     * 1500, 1500 gives 1170, 1200 gives 1170, and 1000 gives 1000.
     */
    override fun getPopHeight(maxHeight: Int) = dp2px(500).let {
        if (maxHeight <= it) minOf(maxHeight, dp2px(390)) else it
    }
}
