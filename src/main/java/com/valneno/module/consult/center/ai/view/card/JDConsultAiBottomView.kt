/*
 * Shows a horizontal strip of AI assistant cards by chaining five adapters in a ConcatAdapter in a
 * fixed order: schedule cards, the intake card, the matched-expert card, tools, and then the
 * tool-edit adapter. setData picks either a tall two-row grid or a short single row from the
 * data's flag. It stores that flag, resizes the list, and hands the flag and each card to its
 * adapter. setTools reuses the stored flag, so it follows the mode of the latest setData call.
 * Keyboard callbacks hide the whole view while the keyboard is open.
 */
package com.valneno.module.consult.center.ai.view.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.view.isVisible
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.center.ai.model.JDConsultMainAiAssistantData
import com.valneno.module.consult.center.ai.model.JDConsultMainAiTool
import com.valneno.module.consult.center.room.bean.JDConsultRoomDataV5
import com.valneno.smileback.databinding.JdConsultAiBottomViewBinding
import com.open.qskit.extension.dp2px

class JDConsultAiBottomView constructor(
    context: Context, attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {

    private val binding = JdConsultAiBottomViewBinding.inflate(LayoutInflater.from(context), this, true)
    private val scheduleAdapter = JDConsultAiScheduleAdapter()
    private val intakeAdapter = JDConsultAiIntakeAdapter()
    private val matchAdapter = JDConsultAiMatchExpertAdapter()

    private val toolsAdapter = JDConsultAiToolsAdapter()
    var onEditTool: ((View) -> Unit)? = null
    /**
     * The lambda reads onEditTool only when a click happens, so a callback assigned after
     * construction still takes effect.
     */
    private val toolsEditAdapter = JDConsultAiToolsEditAdapter {
        onEditTool?.invoke(it)
    }

    var scheduleListener: JDConsultAiScheduleAdapter.OnItemChildClickListener? = null
        set(value) {
            field = value
            scheduleAdapter.listener = value
        }

    private val concatAdapter = ConcatAdapter(
        scheduleAdapter, intakeAdapter, matchAdapter, toolsAdapter, toolsEditAdapter
    )

    private var highScheduleCard: Boolean = false

    /**
     * Forwarded to all five adapters, which read it only when a card is clicked, so it can be
     * assigned before or after data arrives.
     */
    var trackHelper: JDConsultTrackHelper? = null
        set(value) {
            field = value
            scheduleAdapter.trackHelper = value
            intakeAdapter.trackHelper = value
            matchAdapter.trackHelper = value
            toolsAdapter.trackHelper = value
            toolsEditAdapter.trackHelper = value
        }

    init {
        binding.rvContent.adapter = concatAdapter
        binding.rvContent.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    }

    fun setData(data: JDConsultMainAiAssistantData, keyboardIsShow: Boolean) {
        // A missing flag counts as the short single-row mode.
        val highCard = data.highScheduleCard ?: false

        highScheduleCard = highCard

        binding.tvGuideTitle.isVisible = !highCard

        val scheduleHeight = if (highCard) 132.dp2px() else 74.dp2px()
        // Before the first layout the measured height is 0, so the first call always rebuilds.
        // After that, the layout manager is replaced only when the height for the current mode
        // differs from the list's actual height.
        if (binding.rvContent.height != scheduleHeight || binding.rvContent.layoutManager == null) {
            val layoutParam = binding.rvContent.layoutParams as ViewGroup.MarginLayoutParams
            layoutParam.height = scheduleHeight
            binding.rvContent.layoutParams = layoutParam

            if (highCard) {
                val gridLayoutManager = GridLayoutManager(context, 2, RecyclerView.HORIZONTAL, false)
                gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // Positions after the schedule, intake and match cards take one row each, so
                    // tools stack two to a column. The final position takes both rows only when
                    // the tool count is even. Example: one schedule card, three tools and one
                    // trailing item give position 0 span 2 and positions 1 to 4 span 1, so the
                    // third tool shares a column with the trailing item.
                    override fun getSpanSize(position: Int): Int {
                        // Tools share a column in pairs; every other card, and an odd last tool, takes both rows
                        return if (position >= scheduleAdapter.itemCount + intakeAdapter.itemCount + matchAdapter.itemCount
                            && (toolsAdapter.itemCount % 2 != 0
                                    || position != concatAdapter.itemCount - 1)
                        ) {
                            1
                        } else {
                            2
                        }
                    }
                }
                binding.rvContent.layoutManager = gridLayoutManager
            } else {
                binding.rvContent.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            }
        }

        // highScheduleCard was assigned above, before these calls, and setTools reads that field.
        scheduleAdapter.setNewData(highScheduleCard, data.scheduleCard)
        intakeAdapter.setData(highScheduleCard, data.intakeCard)
        if (data.recommendConsultantCard != null) {
            matchAdapter.setNewData(highScheduleCard, data.recommendConsultantCard!!)
        } else {
            matchAdapter.setNewData(highScheduleCard, null)
        }
        setTools(data.tools)

        // Unlike onKeyboardStatusChange, this ignores how many items the strip holds.
        this.isVisible = !keyboardIsShow
    }

    fun onKeyboardStatusChange(show: Boolean) {
        if (show) {
            this.isVisible = false
        } else {
            // The strip reappears only when the combined adapter holds at least two items, so a
            // single item keeps it hidden.
            this.isVisible = concatAdapter.itemCount > 1
        }
    }

    fun setTools(tools: List<JDConsultMainAiTool>?) {
        toolsAdapter.setNewData(highScheduleCard, tools)
        // The edit adapter receives only the tool count, and a null list counts as 0.
        toolsEditAdapter.setNewData(highScheduleCard, tools?.size ?: 0)
    }

    fun onCloseScheduleItem(schedule: JDConsultRoomDataV5.CounselingTaskCardRespBean?) {
        // indexOf matches by equals, so a null or absent schedule gives -1 and nothing changes.
        // The schedule adapter comes first in the ConcatAdapter, so its local index is also the
        // item's position in the strip.
        val index = scheduleAdapter.mData.indexOf(schedule)
        if (index >= 0) {
            scheduleAdapter.mData.removeAt(index)
            scheduleAdapter.notifyItemRemoved(index)
        }
    }
}
