/*
 * Shows a day's appointment intervals as a RecyclerView list with three row kinds, chosen from
 * each item's type field. Type 0 is a selectable time-slot chip, type 1 is a group header with an
 * icon, and type 2 inflates a fixed layout. Time-slot styling depends on two pieces of adapter
 * state: the currently selected interval, matched by id, and the gender value passed to each
 * item's isSupportGender check. setNewData replaces the list and resets the selection.
 */
package com.valneno.module.consult.appointment.intake

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.valneno.module.consult.appointment.intake.JDConsultAppointmentTimeData.JDIntakeTimeDayInterval
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdConsultAppointmentItemFullIntakeBinding
import com.valneno.smileback.databinding.JdConsultAppointmentItemGroupIntakeBinding
import com.valneno.smileback.databinding.JdConsultAppointmentItemTimeIntakeBinding

class JDConsultAppointmentTimeIntervalIntakeAdapter :
    BaseMultiItemAdapter<JDIntakeTimeDayInterval>() {

    /**
     * Selected time slot, compared by id when type-0 rows bind. Assigning it does not redraw any
     * rows, so the caller must refresh them after a change.
     */
    var selectInterval: JDIntakeTimeDayInterval? = null

    /**
     * Passed unchanged to each item's isSupportGender. It starts at 3 and may be set to null.
     */
    var gender: Int? = 3

    init {
        // A null type falls back to 0, so an untyped item renders as a time slot. Only types 0, 1
        // and 2 are registered below.
        onItemViewType { position, list ->
            list[position].type ?: 0
        }
        addItemType(0, object : OnMultiItemAdapterListener<JDIntakeTimeDayInterval, TimeHolder> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): TimeHolder {
                val binding =
                    JdConsultAppointmentItemTimeIntakeBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                return TimeHolder(binding)
            }

            override fun onBind(holder: TimeHolder, position: Int, item: JDIntakeTimeDayInterval?) {
                val binding = holder.binding
                // Selection is matched by id rather than by object, so a different instance with
                // the same id also shows as selected.
                val isSelect = selectInterval != null && selectInterval?.id == item?.id

                binding.root.text = "${item?.startFormat}"
                // A null item, or one that does not support the current gender, takes the muted
                // branch whether or not it is selected, so selection is never visible on it.
                if (item?.isSupportGender(gender) == true) {
                    // Selected style: bold text, a coloured border and a transparent background
                    // (0, 0). The unselected style drops the border and uses the grey fill.
                    if (isSelect) {
                        binding.root.typeface = Typeface.DEFAULT_BOLD
                        binding.root.setSkinTextColor(0xFF171D33, 0xFFF5B9BE)
                        binding.root.setSkinBorderColor(0xFF171D33, 0xFFF5B9BE)
                        binding.root.setSkinBackgroundColor(0, 0)
                    } else {
                        binding.root.typeface = Typeface.DEFAULT
                        binding.root.setSkinTextColor(0xFF171D33, 0xFFFAFAFA)
                        binding.root.setSkinBorderColor(0, 0)
                        binding.root.setSkinBackgroundColor(0x1A999999, 0x1A999999)
                    }

                } else {
                    binding.root.typeface = Typeface.DEFAULT
                    binding.root.setSkinTextColor(0x4D999999, 0x4D999999)
                    binding.root.setSkinBorderColor(0, 0)
                    binding.root.setSkinBackgroundColor(0x1A999999, 0x1A999999)
                }
            }
        })
        addItemType(1, object : OnMultiItemAdapterListener<JDIntakeTimeDayInterval, GroupHolder> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): GroupHolder {
                val binding =
                    JdConsultAppointmentItemGroupIntakeBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                return GroupHolder(binding)
            }

            override fun onBind(
                holder: GroupHolder,
                position: Int,
                item: JDIntakeTimeDayInterval?
            ) {
                val binding = holder.binding
                binding.tvText.text = item?.startFormat

                // The header icon is picked from the label text. "上午" maps to the am drawable,
                // "下午" maps to the pm drawable, and any other label, including null, gets the
                // night drawable.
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
        addItemType(2, object : OnMultiItemAdapterListener<JDIntakeTimeDayInterval, FullHolder> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): FullHolder {
                val binding =
                    JdConsultAppointmentItemFullIntakeBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                return FullHolder(binding)
            }

            // This layout is static: nothing from the item is bound into it.
            override fun onBind(holder: FullHolder, position: Int, item: JDIntakeTimeDayInterval?) {

            }
        })
    }

    fun setNewData(data: List<JDIntakeTimeDayInterval>?) {
        // Clearing the selection before submitting stops an id kept from the old list from
        // highlighting a row in the new one. A null list is passed straight to submitList.
        selectInterval = null
        submitList(data)
    }

    /**
     * Each holder keeps its view binding so onBind can reach the row's views without looking them
     * up.
     */
    class TimeHolder(
        val binding: JdConsultAppointmentItemTimeIntakeBinding,
    ) : RecyclerView.ViewHolder(
        binding.root
    )

    class FullHolder(
        val binding: JdConsultAppointmentItemFullIntakeBinding,
    ) : RecyclerView.ViewHolder(
        binding.root
    )

    class GroupHolder(
        val binding: JdConsultAppointmentItemGroupIntakeBinding,
    ) : RecyclerView.ViewHolder(
        binding.root
    )


}
