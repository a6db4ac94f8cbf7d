/*
 * Shows a day's appointment intervals as a list with three row kinds, chosen by each item's type
 * field: bookable time slots (0), group headers (1) and a third kind (2) whose rows bind no data.
 * Time rows are styled from two adapter fields: selectInterval, matched against each item by id,
 * and gender, which each item checks through isSupportGender. Changing either field does not
 * rebind rows by itself; rows pick up the new values on their next bind. setNewData clears the
 * selection before the list is replaced.
 */
package com.valneno.module.consult.intake.appointment.intake

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdConsultAppointmentItemFullIntakeBinding
import com.valneno.smileback.databinding.JdConsultAppointmentItemGroupIntakeBinding
import com.valneno.smileback.databinding.JdConsultAppointmentItemTimeIntakeBinding

class JDConsultAppointmentTimeIntervalIntakeAdapter :
    BaseMultiItemAdapter<JDConsultAppointmentTimeData.JDIntakeTimeDayInterval>() {

    /**
     * Matched by id, not by object identity, so an equal-id copy of the item also counts as
     * selected.
     */
    var selectInterval: JDConsultAppointmentTimeData.JDIntakeTimeDayInterval? = null  // 已选择

    /**
     * Passed unchanged, including null, to isSupportGender on every time-row bind.
     */
    var gender: Int? = 3

    init {
        // An item with a null type falls back to 0 and is drawn as a time slot.
        onItemViewType { position, list ->
            list[position].type ?: 0
        }
        addItemType(0, TimeHolder::class.java, object : OnMultiItemAdapterListener<JDConsultAppointmentTimeData.JDIntakeTimeDayInterval, TimeHolder> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): TimeHolder {
                return TimeHolder(JdConsultAppointmentItemTimeIntakeBinding.inflate(LayoutInflater.from(context), parent, false))
            }

            override fun onBind(holder: TimeHolder, position: Int, item: JDConsultAppointmentTimeData.JDIntakeTimeDayInterval?) {
                val binding = holder.binding
                // The null check stops an empty selection from matching an item whose id is also
                // null.
                val selected = (selectInterval != null && selectInterval?.id == item?.id)
                binding.tvTime.text = item?.startFormat.toString()
                binding.tagBeforeDown.isVisible = (item?.beforeDown==true)

                // Items that fail the gender check, and null items, get the muted style even when
                // they are the selected interval.
                if (item?.isSupportGender(gender) == true) {

                    // Every branch sets typeface, text colour, border and background, because
                    // holders are recycled and a bold, bordered style left from another row would
                    // otherwise stay visible.
                    if (selected) {
                        binding.tvTime.typeface = Typeface.DEFAULT_BOLD
                        binding.tvTime.setSkinTextColor(0xff171d33, 0xfff5b9be)
                        binding.root.setSkinBorderColor(0xff171d33, 0xfff5b9be)
                        binding.root.setSkinBackgroundColor(0, 0)
                    } else {
                        binding.tvTime.typeface = Typeface.DEFAULT
                        binding.tvTime.setSkinTextColor(0xff171d33, 0xfffafafa)
                        binding.root.setSkinBorderColor(0, 0)
                        binding.root.setSkinBackgroundColor(0x1a999999, 0x1a999999)
                    }
                } else {
                    binding.tvTime.typeface = Typeface.DEFAULT
                    binding.tvTime.setSkinTextColor(0x4d999999, 0x4d999999)
                    binding.root.setSkinBorderColor(0, 0)
                    binding.root.setSkinBackgroundColor(0x1a999999, 0x1a999999)
                }
            }
        })
        addItemType(1, GroupHolder::class.java, object : OnMultiItemAdapterListener<JDConsultAppointmentTimeData.JDIntakeTimeDayInterval, GroupHolder> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): GroupHolder {
                return GroupHolder(JdConsultAppointmentItemGroupIntakeBinding.inflate(LayoutInflater.from(context), parent, false))
            }

            override fun onBind(holder: GroupHolder, position: Int, item: JDConsultAppointmentTimeData.JDIntakeTimeDayInterval?) {
                val binding = holder.binding
                binding.tvText.text = item?.startFormat
                // Exact string match: "上午" gets the am icon, "下午" the pm icon, and any other
                // label, null included, gets the night icon.
                when (item?.startFormat) {
                    "上午" -> {
                        binding.ivIcon.setImageResource(R.drawable.jd_consult_detail_time_am)
                    }
                    "下午" -> {
                        binding.ivIcon.setImageResource(R.drawable.jd_consult_detail_time_pm)
                    }
                    else -> {
                        binding.ivIcon.setImageResource(R.drawable.jd_consult_detail_time_night)
                    }
                }
            }
        })
        addItemType(2, FullHolder::class.java, object : OnMultiItemAdapterListener<JDConsultAppointmentTimeData.JDIntakeTimeDayInterval, FullHolder> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): FullHolder {
                return FullHolder(JdConsultAppointmentItemFullIntakeBinding.inflate(LayoutInflater.from(context), parent, false))
            }

            // Nothing is bound, so these rows show only what their layout defines.
            override fun onBind(holder: FullHolder, position: Int, item: JDConsultAppointmentTimeData.JDIntakeTimeDayInterval?) {

            }
        })
    }

    /**
     * Clearing first stops the old selection's id from highlighting an interval in the new list
     * that happens to share that id.
     */
    override fun setNewData(data: List<JDConsultAppointmentTimeData.JDIntakeTimeDayInterval>?) {
        this.selectInterval = null
        super.submitList(data)
    }

    class TimeHolder(val binding: JdConsultAppointmentItemTimeIntakeBinding) : RecyclerView.ViewHolder(binding.root)
    class GroupHolder(val binding: JdConsultAppointmentItemGroupIntakeBinding) :
        RecyclerView.ViewHolder(binding.root)

    class FullHolder(val binding: JdConsultAppointmentItemFullIntakeBinding) :
        RecyclerView.ViewHolder(binding.root)

}
