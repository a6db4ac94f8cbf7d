/*
 * Builds a two-pane filter popup: a left list of groups and a right list of each group's options,
 * both backed by one tempSelect map from group key to picked values. Preselected values are copied
 * into that map first, and groups with a preselect past the ninth option are marked open. Tapping
 * a left group smooth-scrolls the right list to it, and scrolling the right list moves the left
 * highlight; a flag briefly blocks the second path while the first runs. Confirm hands the map to
 * onConfirm and then sends click tracking, while reset only clears the map and redraws.
 */
package com.valneno.module.consult.center.consultants.filter.plague

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valneno.module.consult.center.consultants.filter.IFilterPopView
import com.valneno.module.consult.search.model.JDConsultFilterItem
import com.valneno.module.consult.search.model.JDConsultFilterValue
import com.valneno.smileback.databinding.JdConsultPopPlagueFilterBinding
import com.open.qskit.extension.onClick
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick

internal class JDConsultantPlagueFilterView(
    context: Context,
    private val plagueData: JDConsultFilterItem?,
    private val preSelect: Map<String, List<JDConsultFilterValue>>?,
    private val onConfirm: (MutableMap<String, MutableList<JDConsultFilterValue>>?) -> Unit
) : LinearLayout(context), IFilterPopView {

    /**
     * This is the working selection, shared by reference with both adapters and handed out only on
     * confirm.
     */
    private val tempSelect: MutableMap<String, MutableList<JDConsultFilterValue>> = mutableMapOf()
    private val binding: JdConsultPopPlagueFilterBinding
    private val rightLayoutManager: LinearLayoutManager

    private lateinit var leftAdapter: JDConsultantPlagueFilterLeftAdapter
    private val rightAdapter: JDConsultantPlagueFilterRightAdapter
    /**
     * Group keys passed to the right adapter, filled once in init from preSelect.
     */
    private val openGroupKeys: MutableList<String?> = mutableListOf()

    /**
     * True while a left tap's smooth scroll runs, so the scroll listener does not overwrite the
     * tapped index.
     */
    private var needDismissScrollListener: Boolean = false

    init {
        orientation = VERTICAL
        binding = JdConsultPopPlagueFilterBinding.inflate(LayoutInflater.from(context), this)
        rightLayoutManager = LinearLayoutManager(context)
        // rightAdapter is built before the lateinit leftAdapter is assigned; its callback reads
        // leftAdapter only when it runs, so it must not run during construction.
        rightAdapter = JDConsultantPlagueFilterRightAdapter(
            plagueData?.values,
            tempSelect,
            openGroupKeys
        ) {
            leftAdapter.notifyDataSetChanged()
        }
        leftAdapter = JDConsultantPlagueFilterLeftAdapter(plagueData?.values, tempSelect) { pos ->
            needDismissScrollListener = true
            // Scroll the chosen group to the top of the right list
            val smoothScroller = TopSmoothScroller(context)
            smoothScroller.targetPosition = pos
            rightLayoutManager.startSmoothScroll(smoothScroller)
            // After 300 ms the scroll listener again updates the left highlight from the right
            // list.
            postDelayed({
                needDismissScrollListener = false
            }, 300)
        }
        preSelect?.let {
            if (it.isNotEmpty()) {
                for (item in it) {
                    // Each group gets a new mutable list, so later edits do not touch the caller's
                    // preSelect lists.
                    tempSelect[item.key] = mutableListOf()
                    val entry = tempSelect[item.key]
                    entry?.addAll(item.value)
                }
            }
        }
        if (tempSelect.isNotEmpty()) {
            for (item in (tempSelect.entries)) {
                val select = item.value
                for (s in select) {
                    // A positionInGroup above 8 means index 9 or later, beyond the nine options
                    // shown when a group is collapsed; a pick at position 10 opens its group, and
                    // break adds each key only once.
                    if (s.positionInGroup > 8) {
                        openGroupKeys.add(item.key)
                        break
                    }
                }
            }
        }
        binding.rvRight.layoutManager = rightLayoutManager
        binding.rvRight.adapter = rightAdapter
        binding.rvRight.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The left highlight follows the first visible right row and is redrawn only when
                // that index changes.
                val currentPos = rightLayoutManager.findFirstVisibleItemPosition()
                if (!needDismissScrollListener && leftAdapter.currentIndex != currentPos) {
                    leftAdapter.currentIndex = currentPos
                    leftAdapter.notifyDataSetChanged()
                }
            }
        })
        binding.rvLeft.adapter = leftAdapter

        binding.btnReset.onClick {
            // Clears every pick without calling onConfirm, so the previously confirmed result
            // stands until confirm is pressed.
            tempSelect.clear()
            leftAdapter.notifyDataSetChanged()
            rightAdapter.notifyDataSetChanged()
        }
        binding.btnConfirm.onClick {
            // An empty selection is reported as null; otherwise the live map itself is passed, not
            // a copy.
            if (tempSelect.isEmpty()) {
                onConfirm.invoke(null)
            } else {
                onConfirm.invoke(tempSelect)
            }
            // Tracking runs after onConfirm, and any exception it throws is swallowed, so a
            // tracking failure cannot undo the confirm.
            try {
                val childs = arrayListOf<String?>()
                val parents = arrayListOf<String?>()
                tempSelect.forEach { item ->
                    item.value.forEach { value ->
                        if (value.name.isNullOrEmpty()) {

                        } else {
                            // A pick named 全部 is tracked under its parent group's name instead of
                            // its own.
                            if (value.name == "全部") {
                                plagueData?.values?.forEach { parent ->
                                    if (item.key == parent.key) {
                                        val n = parent.name
                                        if (n.isNullOrEmpty()) {
                                        } else {
                                            childs.add(parent.name)
                                        }
                                    }
                                }
                            } else {
                                childs.add(value.name)
                            }
                        }
                    }
                    // Each key in tempSelect adds its group's name once for each matching group.
                    // For example, {A: [x, y]} with group A named S tracks the parent S and the
                    // items "x, y", joined with a comma and space.
                    plagueData?.values?.forEach { parent ->
                        if (item.key == parent.key) {
                            val n = parent.name
                            if (n.isNullOrEmpty()) {
                            } else {
                                parents.add(parent.name)
                            }
                        }
                    }
                }
                // The same event and fields are sent to both trackers.
                QSTrackerSensorsClick.trackButtonClick(this, "select-field2401") {
                    put("field_content", parents.joinToString())
                    put("field_item", childs.joinToString())
                }
                QSTrackerClick.track(this, "select-field2401") {
                    put("field_content", parents.joinToString())
                    put("field_item", childs.joinToString())
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun getPopHeight(maxHeight: Int): Int {
        // Takes 90% of the allowed height, truncated, so 1000 gives 900.
        return (maxHeight * 0.9f).toInt()
    }

}
