/*
 * Binds the expert-detail list row of type "time", picking which of several mutually exclusive
 * sub-layouts to show from the item's status flags. When the expert is bookable, it also fills a
 * seven-column grid of day cells. onBindViewHolder reads data.data.timeData and statusData and
 * hides the row when both are null. Otherwise it walks a decision tree on first_time,
 * receive_new_visitor, open_time, coordination and reserved_time. The nested ConsultRoomAdapter
 * draws one cell per ConsultShowTimeDay and forwards taps on days with free slots to the outer
 * adapter's listener, which may be null, in which case taps do nothing.
 */
package com.valneno.module.consult.detail.platform.adapter

import android.view.View
import android.view.ViewGroup
import com.valneno.module.consult.detail.bean.ConsultShowTimeDay
import com.valneno.module.consult.detail.bean.ExpertContentMultiEntity
import com.valneno.smileback.common.view.JDGridLayoutManager
import com.valneno.smileback.databinding.ConsultItemConsultantTimeBinding
import com.valneno.smileback.databinding.JdConsultPlatformExpertDetailTimeItemBinding
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate
import com.open.qskit.extension.BaseQuickViewBindingAdapter
import com.open.qskit.extension.BaseQuickViewBindingHolder
import com.open.qskit.extension.dp2px
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.kotlin.onClick

/**
 * Keeps the outer adapter so grid and button clicks can reach its listener and trackHelper.
 */
class JDPlatformExpertTimeDelegate constructor(private val adapter: JDConsultPlatformExpertDetailAdapter) :
    BaseTypeDelegate<ExpertContentMultiEntity, JdConsultPlatformExpertDetailTimeItemBinding>() {

    /**
     * Items whose type string is "time" are routed to this delegate.
     */
    override fun getItemType(): String {
        return "time"
    }

    /**
     * Nothing is wired here; every view is set in onBindViewHolder because visibility depends on
     * each item.
     */
    override fun onCreateViewHolder(
        holder: BindingViewHolder,
        binding: JdConsultPlatformExpertDetailTimeItemBinding
    ) {
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: JdConsultPlatformExpertDetailTimeItemBinding,
        data: ExpertContentMultiEntity,
        position: Int
    ) {
        val timeEntity = data.data.timeData
        val statusEntity = data.data.statusData
        // The row is hidden with GONE, so it stays in the list but takes no space.
        if (timeEntity == null && statusEntity == null) {
            binding.root.visibility = View.GONE
        } else {
            binding.root.visibility = View.VISIBLE
            // A null statusEntity is not equal to true, so a missing status falls to the renewal
            // branch even when timeData is present.
            if (statusEntity?.first_time == true) {
                binding.layoutRenewalContract.visibility = View.GONE
                if (statusEntity.receive_new_visitor == true) {
                    if (statusEntity.open_time == true) {
                        binding.rvConsultTimes.visibility = View.VISIBLE
                        binding.layoutHarmonizable.visibility = View.GONE
                        // A new layout manager and adapter are built on every bind, so a recycled
                        // row never shows the previous item's days; for example, 14 showTimes fill
                        // two rows of 7.
                        binding.rvConsultTimes.layoutManager =
                            JDGridLayoutManager(binding.root.context, 7)
                        binding.rvConsultTimes.adapter =
                            ConsultRoomAdapter(timeEntity?.showTimes).apply {
                                onEnableTimeClick = { view, consultTime ->
                                    adapter.listener?.onEnableTimeClick(view, consultTime)
                                }
                            }
                    } else {
                        binding.rvConsultTimes.visibility = View.GONE
                        binding.layoutHarmonizable.visibility = View.VISIBLE
                        binding.tvNoTimeHint.text = "咨询师本周预约已满"
                        // Any coordination value other than 1, including null, shows the
                        // coordinate button; otherwise INVISIBLE keeps its space in the layout.
                        if (statusEntity.coordination != 1) {
                            binding.btnCoordinateTime.visibility = View.VISIBLE
                            binding.btnCoordinateTime.onClick {
                                adapter.listener?.onCoordinateTimeClick(it)
                                adapter.trackHelper.trackButtonClick("coordinationtime")
                            }
                        } else {
                            binding.btnCoordinateTime.visibility = View.INVISIBLE
                        }
                        (binding.vDividerCoordinateTime.layoutParams as? ViewGroup.MarginLayoutParams)
                            ?.apply {
                                // The divider sits 35dp below when the button is shown and 25dp
                                // when it is not; if the params are not margin params, the safe
                                // cast skips the change.
                                topMargin = if (statusEntity.coordination != 1) {
                                    35.dp2px()
                                } else {
                                    25.dp2px()
                                }
                            }
                    }
                } else {
                    // The visitor-closed case reuses the no-time panel with the button always
                    // hidden and the 25dp margin.
                    binding.rvConsultTimes.visibility = View.GONE
                    binding.layoutHarmonizable.visibility = View.VISIBLE
                    binding.btnCoordinateTime.visibility = View.INVISIBLE
                    binding.tvNoTimeHint.text = "咨询师暂不接新来访"
                    (binding.vDividerCoordinateTime.layoutParams as? ViewGroup.MarginLayoutParams)
                        ?.apply {
                            topMargin = 25.dp2px()
                        }
                }
            } else {
                // This branch shows the renewal section and exactly one of its three sub-layouts.
                binding.layoutRenewalContract.visibility = View.VISIBLE
                binding.rvConsultTimes.visibility = View.GONE
                binding.layoutHarmonizable.visibility = View.GONE
                // reserved_time is checked before open_time, so a reserved status wins even when
                // open_time is true.
                if (statusEntity?.reserved_time == true) {
                    binding.layoutReserved.visibility = View.VISIBLE
                    binding.layoutNoReservation.visibility = View.GONE
                    binding.layoutNoReservationNoTime.visibility = View.GONE
                } else {
                    binding.layoutReserved.visibility = View.GONE
                    if (statusEntity?.open_time == true) {
                        binding.layoutNoReservation.visibility = View.VISIBLE
                        binding.layoutNoReservationNoTime.visibility = View.GONE
                    } else {
                        binding.layoutNoReservation.visibility = View.GONE
                        binding.layoutNoReservationNoTime.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Null data becomes an empty list, so the base adapter always gets a non-null list.
     */
    private class ConsultRoomAdapter constructor(data: List<ConsultShowTimeDay>?) :
        BaseQuickViewBindingAdapter<ConsultShowTimeDay, ConsultItemConsultantTimeBinding>(
            data ?: arrayListOf()
        ) {
        /**
         * The outer delegate sets this after construction; while it is null, taps on available
         * days do nothing.
         */
        var onEnableTimeClick: ((View, ConsultShowTimeDay) -> Unit)? = null

        override fun onBindViewHolder(
            holder: BaseQuickViewBindingHolder<ConsultItemConsultantTimeBinding>,
            binding: ConsultItemConsultantTimeBinding,
            item: ConsultShowTimeDay,
            position: Int
        ) {
            // A day is bookable only when totalCount is positive; zero or a negative count shows
            // the full state.
            val enable = item.totalCount > 0
            holder.binding.run {
                // A null month leaves only the suffix character.
                tvTimeMonthConsultTimeItem.text = buildString {
                    append(item.month ?: "")
                    append("月")
                }
                tvTimeDayConsultTimeItem.run {
                    text = buildString {
                        append(item.day ?: "")
                    }
                    // light skin color, dark skin color
                    if (enable) {
                        // The day text and the week text use the same colour pair, so both dim
                        // together on a full day.
                        setSkinTextColor(
                            0xFF19191A,
                            0xFFFAFAFA
                        )
                    } else {
                        setSkinTextColor(
                            0xFFE2E3E6,
                            0xFF404557
                        )
                    }
                }
                tvTimeWeekConsultTimeItem.run {
                    text = item.week
                    if (enable) {
                        setSkinTextColor(
                            0xFF19191A,
                            0xFFFAFAFA
                        )
                    } else {
                        setSkinTextColor(
                            0xFFE2E3E6,
                            0xFF404557
                        )
                    }
                }
                // The count is set even on full days, but its container is hidden then.
                tvCountConsultTimeItem.text = item.totalCount.toString()
                layoutCountTitleConsultTimeItem.apply {
                    visibility = if (enable) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    // The click is attached in every case, but a full day's container is GONE, so
                    // only bookable days can fire it.
                    onClick {
                        onEnableTimeClick?.invoke(it, item)
                    }
                }
                tvFullConsultTimeItem.apply {
                    visibility = if (enable) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                    // Tapping a full day shows a toast and sends nothing to the listener.
                    onClick {
                        QSToastUtil.show("该日期时段已满")
                    }
                }
            }
        }
    }
}
