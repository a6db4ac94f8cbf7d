/*
 * Shows the time intervals of a day as labels built from startFormat. The interval whose id
 * matches selectInterval is highlighted with a one-dp border. Tapping an unselected interval sets
 * selectInterval inside the adapter, which redraws all rows, and then hands the adapter to
 * listener. setNewIntervalData clears the selection before submitting the list, so a previous
 * day's interval is not carried over.
 */
package com.valneno.module.consult.intake.appointment.intake

import android.content.Context
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.valneno.module.consult.intake.appointment.intake.JDConsultAppointmentTimeData.JDIntakeTimeDayInterval
import com.valneno.smileback.databinding.JdConsultAppointmentItemTimeBinding
import com.open.qskit.extension.BaseQuickViewBindingHolder2
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick

class JDConsultAppointmentTimeIntervalAdapter(
    private val listener: (JDConsultAppointmentTimeIntervalAdapter) -> Unit
) :
    BaseQuickAdapter<JDIntakeTimeDayInterval, BaseQuickViewBindingHolder2<JdConsultAppointmentItemTimeBinding>>() {

    /**
     * Border width in pixels, converted once when the adapter is built and reused on every bind.
     */
    private val border = 1.dp2px()

    var selectInterval: JDIntakeTimeDayInterval? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    @JvmName("setNewIntervalData")
    fun setNewData(data: List<JDIntakeTimeDayInterval>) {
        // This goes through the setter, so it also triggers a full refresh before the new list
        // arrives.
        selectInterval = null
        super.submitList(data)
    }

    override fun onBindViewHolder(
        holder: BaseQuickViewBindingHolder2<JdConsultAppointmentItemTimeBinding>,
        position: Int,
        item: JDIntakeTimeDayInterval?
    ) {
        if (item == null) return
        val binding = holder.binding
        // The explicit null check stops items with a null id from matching when nothing is
        // selected.
        val isCheck = selectInterval != null && (selectInterval?.id == item.id)
        binding.tvTimeIntervalText.text = item.startFormat.toString()
        binding.tvTimeIntervalText.borderWidth = if (isCheck) border else 0
        if (isCheck) {
            binding.tvTimeIntervalText.setSkinTextColor(0xFF19191A, 0xFFF5B9BE)
            binding.tvTimeIntervalText.setSkinBackgroundColor(0xFFFFFFFF, 0x00000000)
        } else {
            binding.tvTimeIntervalText.setSkinTextColor(0xFF19191A, 0xFFFFFFFF)
            binding.tvTimeIntervalText.setSkinBackgroundColor(0xFFFDFDFD, 0x0AFFFFFF)
        }
        binding.root.onClick {
            if (!isCheck) {
                selectInterval = item
                // The listener gets the adapter rather than the item, and selectInterval has
                // already been updated when it runs.
                listener.invoke(this@JDConsultAppointmentTimeIntervalAdapter)
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): BaseQuickViewBindingHolder2<JdConsultAppointmentItemTimeBinding> {
        return BaseQuickViewBindingHolder2(
            JdConsultAppointmentItemTimeBinding::inflate,
            parent
        )
    }
}
