/*
 * Feeds a RecyclerView of appointment slots by mixing three row kinds, picked by each item's type:
 * selectable time cells (0), period headers (1) and full cells (2). Time cells read the shared
 * selectInterval and gender fields at bind time to choose selected, plain or greyed styling and
 * whether to show the red star. Callers set the selection through setNewData, which stores it
 * before submitting the list so the rebinding rows see it.
 */
package com.valneno.module.consult.intake.appointment.change_time

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.valneno.module.consult.intake.appointment.intake.JDConsultAppointmentTimeData.JDIntakeTimeDayInterval
import com.valneno.smileback.R
import com.valneno.smileback.databinding.ItemIntervalAsseesChangeTimeBinding
import com.valneno.smileback.databinding.JdConsultAppointmentItemFullIntakeBinding
import com.valneno.smileback.databinding.JdConsultAppointmentItemGroupIntakeBinding

class JDAssessChangeTimeIntervalAdapter :
    BaseMultiItemAdapter<JDIntakeTimeDayInterval>() {

    /**
     * Compared by id in onBind. Assigning it directly does not refresh bound rows, so changes
     * should go through setNewData or be followed by a notify call.
     */
    var selectInterval: JDIntakeTimeDayInterval? = null

    /**
     * Matched against each item's cmGender for the red star. With the default 3, every item that
     * has a cmId shows the star.
     */
    var gender: Int? = 3

    init {

        // A null type falls back to 0, so untyped items render as time cells.
        onItemViewType { position: Int, list: List<JDIntakeTimeDayInterval> ->
            list[position].type ?: 0
        }

        addItemType(
            0,
            TimeHolder::class.java,
            object :
                OnMultiItemAdapterListener<JDIntakeTimeDayInterval, TimeHolder> {

                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): TimeHolder {
                    return TimeHolder(
                        ItemIntervalAsseesChangeTimeBinding.inflate(
                            LayoutInflater.from(context),
                            parent,
                            false
                        )
                    )
                }

                override fun onBind(holder: TimeHolder, position: Int, item: JDIntakeTimeDayInterval?) {
                    if (item == null) {
                        return
                    }
                    val binding = holder.binding
                    // Matches by id rather than by reference, so an interval from a reloaded list
                    // still shows as selected.
                    val isSelected = selectInterval != null && selectInterval?.id == item.id
                    binding.tagBeforeDown.isVisible = item.beforeDown == true
                    binding.textInterval.text = item.startFormat

                    if (item.cmId.isNullOrEmpty()) {
                        binding.redStar.visibility = View.GONE
                    } else {
                        // 高亮处理
                        binding.redStar.visibility = if (gender == 3 || (item.cmGender != 0 && item.cmGender == gender)) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    }

                    // 灰色处理
                    if (item.isSupportGender(gender)) { // 高亮
                        // 是否选中态
                        if (isSelected) {
                            binding.textInterval.setTypeface(Typeface.DEFAULT_BOLD)
                            // 选中态
                            binding.textInterval.setSkinTextColor(0xFF171D33, 0xFFF5B9BE)
                            binding.root.setSkinBorderColor(0xFF171D33, 0xFFF5B9BE)
                            binding.root.setSkinBackgroundColor(0x00000000, 0x00000000)
                        } else {
                            binding.textInterval.setTypeface(Typeface.DEFAULT)
                            // 未选中态
                            binding.textInterval.setSkinTextColor(0xFF171D33, 0xFFFAFAFA)
                            binding.root.setSkinBorderColor(0x00000000, 0x00000000)
                            binding.root.setSkinBackgroundColor(0x1A999999, 0x1A999999)
                        }
                    } else { // 置灰
                        binding.textInterval.setTypeface(Typeface.DEFAULT)
                        binding.textInterval.setSkinTextColor(0x4D999999, 0x4D999999)
                        binding.root.setSkinBorderColor(0x00000000, 0x00000000)
                        binding.root.setSkinBackgroundColor(0x1A999999, 0x1A999999)
                    }
                }
            }
        )
        addItemType(
            1, GroupHolder::class.java,
            object :
                OnMultiItemAdapterListener<JDIntakeTimeDayInterval, GroupHolder> {
                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): GroupHolder {
                    return GroupHolder(
                        JdConsultAppointmentItemGroupIntakeBinding.inflate(
                            LayoutInflater.from(context),
                            parent,
                            false
                        )
                    )
                }

                override fun onBind(holder: GroupHolder, position: Int, item: JDIntakeTimeDayInterval?) {
                    val binding = holder.binding
                    binding.tvText.text = item?.startFormat
                    // The icon is chosen by the label text: 上午 (morning) and 下午 (afternoon) get
                    // their own icons. Any other label, including a null item, gets the night
                    // icon.
                    if (item?.startFormat == "上午") {
                        binding.ivIcon.setImageResource(R.drawable.jd_consult_detail_time_am)
                    } else if (item?.startFormat == "下午") {
                        binding.ivIcon.setImageResource(R.drawable.jd_consult_detail_time_pm)
                    } else {
                        binding.ivIcon.setImageResource(R.drawable.jd_consult_detail_time_night)
                    }
                }
            }
        )
        addItemType(
            2,
            FullHolder::class.java,
            object :
                OnMultiItemAdapterListener<JDIntakeTimeDayInterval, FullHolder> {

                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): FullHolder {

                    return FullHolder(
                        JdConsultAppointmentItemFullIntakeBinding.inflate(
                            LayoutInflater.from(context),
                            parent,
                            false
                        )
                    )
                }

                // Full cells bind no item data; their inflated layout is shown as is.
                override fun onBind(holder: FullHolder, position: Int, item: JDIntakeTimeDayInterval?) {
                }
            }
        )
    }

    fun setNewData(selectInterval: JDIntakeTimeDayInterval?, data: List<JDIntakeTimeDayInterval>?) {
        // Assigned before submitList so rows bound from the new list already see this selection.
        this.selectInterval = selectInterval
        submitList(data)
    }


    /**
     * Holders only keep their view binding so onBind can reach the views without lookups.
     */
    class TimeHolder(val binding: ItemIntervalAsseesChangeTimeBinding) :
        RecyclerView.ViewHolder(binding.root)

    class FullHolder(val binding: JdConsultAppointmentItemFullIntakeBinding) :
        RecyclerView.ViewHolder(binding.root)

    class GroupHolder(val binding: JdConsultAppointmentItemGroupIntakeBinding) :
        RecyclerView.ViewHolder(binding.root)
}
