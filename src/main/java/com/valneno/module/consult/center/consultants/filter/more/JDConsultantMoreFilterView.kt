/*
 * Shows the "more" consultant filter panel (gender, method, days and slots, type, other groups,
 * school, language) and seeds each section from the option data and an earlier selection. The
 * school section shows only the `frameExtend` subset; its "all" button opens `frameAllView`, whose
 * confirm writes a merged list of at most 9 entries back into `filterData.frameExtend`, so the
 * shared filter data changes. Reset puts each section back to its default. Confirm reads each
 * section, passes the results to `onConfirm`, and then sends one tracking event that describes the
 * choices as parallel label and value strings.
 */
package com.valneno.module.consult.center.consultants.filter.more

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.valneno.module.consult.center.consultants.bean.JDConsultantSelectFilterInfo
import com.valneno.module.consult.center.consultants.filter.IFilterPopView
import com.valneno.module.consult.search.model.JDConsultFilterData
import com.valneno.module.consult.search.model.JDConsultFilterValue
import com.valneno.smileback.databinding.JdConsultantPopMoreFilterBinding
import com.open.qskit.extension.onClick
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick

/**
 * The callback receives eight values in a fixed order: gender, method, days, slots, type, other
 * groups, school map keyed by group, and language; the call at 132 must keep this order.
 */
class JDConsultantMoreFilterView(
    context: Context,
    private val filterData: JDConsultFilterData?,
    private val preSelectInfo: JDConsultantSelectFilterInfo?,
    private val onConfirm: (
        JDConsultFilterValue?,                  //性别
        JDConsultFilterValue?,                  //方式
        MutableList<JDConsultFilterValue>?,     //起始时间
        MutableList<JDConsultFilterValue?>?,    //时段
        JDConsultFilterValue?,                  //类型
        MutableList<JDConsultFilterValue>,      //其他人群
        MutableMap<String, MutableList<JDConsultFilterValue>>,//流派
        MutableList<JDConsultFilterValue>,      //语言
        ) -> Unit
) : FrameLayout(context), IFilterPopView {

    /**
     * The two-argument inflate attaches the layout's children to this FrameLayout, so every
     * section exists before init runs.
     */
    private val binding = JdConsultantPopMoreFilterBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Each section takes its option set plus the earlier pick; when filterData or
        // preSelectInfo is null, nulls are passed through.
        binding.genderView.setData(filterData?.gender, preSelectInfo?.gender)

        binding.methodView.setData(filterData?.typeId, preSelectInfo?.method)

        binding.timeView.setData(filterData?.times, filterData?.timesSlot, preSelectInfo?.timeDays, preSelectInfo?.timeSlots)

        binding.typeView.setData(filterData?.consultationType, preSelectInfo?.type)

        binding.otherPersonView.setData(filterData?.group, preSelectInfo?.otherPerson)

        binding.frameView.setTitle(filterData?.frame?.name)
        // The summary row shows only the `frameExtend` subset, while the full `frame` tree goes to
        // `frameAllView` when "all" is tapped.
        binding.frameView.setData(filterData?.frameExtend, preSelectInfo?.frame)

        binding.languageView.setData(filterData?.language, preSelectInfo?.language)

        // `it` is the current school selection, passed so the full picker opens with the same
        // picks.
        binding.frameView.onClickAll = {
            binding.frameAllView.setData(filterData?.frame, it)
            binding.frameAllView.visibility = View.VISIBLE

            QSTrackerSensorsClick.trackButtonClick(binding.frameView, "more_liupai_all")
            QSTrackerClick.track(binding.frameView, "more_liupai_all")
        }
        // `it` maps each group to its picked values; the picks are flattened in map order into one
        // list without duplicates.
        binding.frameAllView.onConfirm = {
            var list = arrayListOf<JDConsultFilterValue>()
            var isFull = false
            for ((_, value) in it) {
                for (each in value) {
                    // Duplicates are detected with `equals`, so a value picked under two groups is
                    // kept once.
                    if (list.contains(each).not()) {
                        list.add(each)
                    }
                    // The list is capped at 9 entries; with groups of 5 and 6 picks, the loop
                    // stops after the 4th pick of the second group.
                    if (list.size >= 9) {
                        isFull = true
                        break
                    }
                }
                if (isFull) {
                    break
                }
            }

            // Not full yet: order the picked ones by selection time, then top up from the frequently used list
            if (isFull.not()) {
                // Ascending sort by `preSelectMill` puts the earliest-picked entries first; a full
                // list keeps its map order instead.
                if (list.isNotEmpty()) {
                    if (list.size > 1) {
                        list.sortBy { entry ->
                            entry.preSelectMill
                        }
                    }
                }

                // Each frequently-used entry is looked up as `frameMap[key][value]` and appended
                // if not already present, until 9 are reached; e.g. 3 picks gain up to 6 frequent
                // ones. Entries with a null key are skipped, and the result replaces
                // `frameExtend`.
                filterData?.offenUse?.values?.let {
                    for (entry in it) {
                        val key = entry.key
                        if (key != null) {
                            val kV = entry.value
                            filterData?.frameMap?.get(key)?.get(kV)?.let { value ->
                                if (list.contains(value).not()) {
                                    list.add(value)
                                }
                            }
                            if (list.size >= 9) {
                                break
                            }
                        }
                    }
                }
            }

            filterData?.frameExtend = list
            binding.frameView.setData(list, it)
            binding.frameAllView.visibility = GONE
        }

        // Gender and method return to their first option, and time returns to the first slot,
        // rather than to no selection.
        binding.btnReset.onClick {
            binding.genderView.changeSelect(filterData?.gender?.values?.firstOrNull())
            binding.methodView.changeSelect(filterData?.typeId?.values?.firstOrNull())
            binding.timeView.clear(filterData?.timesSlot?.values?.firstOrNull())
            binding.typeView.clear()
            binding.otherPersonView.clear()
            // `frameExtend` is restored first so the summary row shows its default subset with no
            // selection.
            filterData?.resetFrameExtend()
            binding.frameView.setData(filterData?.frameExtend, null)
            binding.frameView.clear()

            binding.languageView.clear()
        }

        binding.btnConfirm.onClick {
            val gender = binding.genderView.getSelect()
            val method = binding.methodView.getSelect()
            val startTime = binding.timeView.selectDays
            val startSlot = binding.timeView.selectSlots
            val type = binding.typeView.select
            val person = binding.otherPersonView.selects
            val frame = binding.frameView.selects
            val language = binding.languageView.selects

            // The callback runs before tracking, so a failure while building the event cannot stop
            // the filter from being applied.
            onConfirm.invoke(gender, method, startTime, startSlot, type, person, frame, language)

            // Any exception while building or sending the event is caught here and does not leave
            // the click handler.
            try {
                val contentList = arrayListOf<String>()
                val itemList = arrayListOf<String>()

                //2、{性别、方式、时段}
                val tempGender = gender?.name ?: "咨询师性别-不限"
                // The fallback labels used when nothing is chosen go into the event in place of a
                // value.
                val tempMethod = method?.name ?: "咨询方式-不限"
                // Slot names are joined, with a null slot name becoming empty; a null slot list
                // becomes the single label "全天".
                val tempStartSlot = startSlot?.let { values ->
                    val list = arrayListOf<String>()
                    for (value in values) {
                        list.add(value?.name ?: "")
                    }
                    return@let list
                } ?: arrayListOf<String>().apply {
                    add("全天")
                }

                // `contentList` and `itemList` are parallel, so index i of each describes the same
                // filter; the first three pairs are always present.
                contentList.add(filterData?.gender?.name ?: "咨询师性别")
                contentList.add(filterData?.typeId?.name ?: "咨询师方式")
                contentList.add("咨询时段")
                itemList.add(tempGender)
                itemList.add(tempMethod)
                itemList.add(tempStartSlot.joinToString())

                //3、{咨询类型}
                type?.let {
                    // The type pair is added only when a type is selected.
                    contentList.add(filterData?.consultationType?.name ?: "咨询类型")

                    itemList.add(it.name ?: "")
                }

                //4、{其他人群}
                if (person.isNullOrEmpty().not()) {
                    // `let` runs on this view as its receiver and returns the list of names.
                    val personDesc = let {
                        val temp = arrayListOf<String>()
                        for (value in person) {
                            temp.add(value.name ?: "")
                        }
                        return@let temp
                    }

                    // The group label is added only together with its value string, which keeps
                    // the two lists aligned.
                    if (personDesc.isNullOrEmpty().not()) {
                        contentList.add(filterData?.group?.name ?: "其他人群")

                        itemList.add(personDesc.joinToString())
                    }
                }

                //5、{流派}
                if (frame.isNullOrEmpty().not()) {
                    val frameDesc = let {
                        val temp = arrayListOf<String>()

                        val frameValues = arrayListOf<JDConsultFilterValue>()
                        // All groups' picks are flattened into one list before naming.
                        frame.forEach {
                            frameValues.addAll(it.value)
                        }

                        if (frameValues.isNullOrEmpty().not()) {
                            // An entry named "全部" is reported by its group name, so picking "全部"
                            // in group X records X.
                            frameValues.forEach {
                                temp.add(
                                    if (it.name == "全部") (it.groupName ?: "") else (it.name
                                        ?: "")
                                )
                            }
                        }

                        return@let temp
                    }

                    // The school label is written only if at least one school name was produced.
                    if (frame.isNullOrEmpty().not() && frameDesc.isNullOrEmpty().not()) {
                        contentList.add(filterData?.frame?.name ?: "工作流派")
                        itemList.add(frameDesc.joinToString())
                    }
                }

                //6、{咨询语言}
                if (language.isNullOrEmpty().not()) {
                    val languageDesc = let {
                        val temp = arrayListOf<String>()

                        for (value in language!!) {
                            temp.add(value?.name ?: "")
                        }

                        return@let temp
                    }

                    // The language pair follows the same rule: the label is added only with a
                    // non-empty value string.
                    if (languageDesc.isNullOrEmpty().not()) {
                        contentList.add(filterData?.language?.name ?: "咨询语言")
                        itemList.add(languageDesc.joinToString())
                    }
                }

                // Both trackers get the same event key and the same two joined strings.
                QSTrackerSensorsClick.trackButtonClick(this, "select-more2401") {
                    put("more_content", contentList.joinToString())
                    put("more_item", itemList.joinToString())
                }
                QSTrackerClick.track(this, "select-more2401") {
                    put("more_content", contentList.joinToString())
                    put("more_item", itemList.joinToString())
                }
            } catch (e: Exception) {

            }
        }
    }

    /**
     * The panel takes 90% of the available height, truncated; for example, maxHeight 1000 gives
     * 900 and maxHeight 555 gives 499.
     */
    override fun getPopHeight(maxHeight: Int): Int {
        return (maxHeight * 0.9f).toInt()
    }
}
