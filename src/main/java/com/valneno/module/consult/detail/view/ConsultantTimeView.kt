/*
 * Shows a consultant's booking-time panel, built from a time object and a status object. setData
 * picks one of three states from the status flags. The first is a seven-column grid of days, whose
 * cells come from the nested adapter. The second is a "no time" block with an optional
 * coordinate-time button. The third is a renewal block with three sub-states. Both click callbacks
 * are read when the click happens, so they can be assigned before or after setData. A day cell
 * counts as bookable only when its totalCount is positive.
 */
package com.valneno.module.consult.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.detail.bean.ConsultShowTimeDay
import com.valneno.module.consult.detail.bean.JDConsultantDetailTimeData
import com.valneno.module.consult.detail.bean.JDConsultantStatusData
import com.valneno.smileback.R
import com.valneno.smileback.common.view.JDGridLayoutManager
import com.valneno.smileback.databinding.ConsultItemConsultantTimeBinding
import com.valneno.smileback.databinding.ConsultViewConsultantTimeBinding
import com.open.qskit.extension.BaseQuickViewBindingAdapter
import com.open.qskit.extension.BaseQuickViewBindingHolder
import com.open.qskit.extension.dp2px
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.layout.QMUIConstraintLayout

class ConsultantTimeView constructor(context: Context, attributeSet: AttributeSet? = null) :
    QMUIConstraintLayout(context, attributeSet) {

    /**
     * The two-argument inflate attaches the layout's views directly to this layout rather than
     * returning a separate root to add.
     */
    private val binding = ConsultViewConsultantTimeBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Invoked with the clicked button when the coordinate-time button is tapped, and only while
     * that button is shown.
     */
    var onCoordinateTimeClick: ((View) -> Unit)? = null
    /**
     * Receives the day whose count area was tapped in the grid; the adapter forwards to it.
     */
    var onEnableTimeClick: ((ConsultShowTimeDay) -> Unit)? = null

    /**
     * The flags are nullable Booleans compared with == true, so null counts as false. For example,
     * first_time = null falls into the renewal branch. Each call rebuilds the visibility of every
     * sub-layout it touches.
     */
    fun setData(timeData: JDConsultantDetailTimeData?, statusData: JDConsultantStatusData?,trackHelper: JDConsultTrackHelper) {
        // If either argument is null, the whole panel is hidden instead of showing partial data.
        if (timeData != null && statusData != null) {
            visibility = View.VISIBLE
            if (statusData.first_time == true) {
                binding.layoutRenewalContract.visibility = View.GONE
                if (statusData.receive_new_visitor == true) {
                    if (statusData.open_time == true) {
                        // The grid state applies only when first_time, receive_new_visitor and
                        // open_time are all true.
                        binding.rvConsultTimes.visibility = View.VISIBLE
                        binding.layoutHarmonizable.visibility = View.GONE
                        // Seven columns, so a list of 14 days lays out as two rows.
                        binding.rvConsultTimes.layoutManager = JDGridLayoutManager(context, 7)
                        // A new adapter is made on every setData call. Its callback reads the
                        // outer onEnableTimeClick at click time, so later reassignment still takes
                        // effect.
                        binding.rvConsultTimes.adapter = ConsultRoomAdapter(timeData.showTimes).apply {
                            onEnableTimeClick = {
                                this@ConsultantTimeView.onEnableTimeClick?.invoke(it)
                            }
                        }
                    } else {
                        binding.rvConsultTimes.visibility = View.GONE
                        binding.layoutHarmonizable.visibility = View.VISIBLE
                        binding.tvNoTimeHint.text = "咨询师本周预约已满"
                        // coordination == 1 hides the button with INVISIBLE, not GONE, so it still
                        // takes up its space. The divider margin below is then 25 instead of 35.
                        if (statusData.coordination == 1) {
                            binding.btnCoordinateTime.visibility = View.INVISIBLE
                        } else {
                            binding.btnCoordinateTime.visibility = View.VISIBLE
                            binding.btnCoordinateTime.onClick {
                                onCoordinateTimeClick?.invoke(it)
                                // The tracking event is sent after the callback, on every tap.
                                trackHelper.trackButtonClick("coordinationtime")
                            }
                        }
                        // The margin is changed only when the divider's params are
                        // MarginLayoutParams; otherwise it is left as it was.
                        val marginParams = binding.vDividerCoordinateTime.layoutParams
                        if (marginParams is ViewGroup.MarginLayoutParams) {
                            marginParams.topMargin = if (statusData.coordination == 1) {
                                25.dp2px()
                            } else {
                                35.dp2px()
                            }
                        }
                    }
                } else {
                    // When new visitors are not accepted, open_time is not checked. The button is
                    // always hidden and the margin is always the smaller 25 dp.
                    binding.rvConsultTimes.visibility = View.GONE
                    binding.layoutHarmonizable.visibility = View.VISIBLE
                    binding.btnCoordinateTime.visibility = View.INVISIBLE
                    binding.tvNoTimeHint.text = "咨询师暂不接新来访"
                    val marginParams = binding.vDividerCoordinateTime.layoutParams
                    if (marginParams is ViewGroup.MarginLayoutParams) {
                        marginParams.topMargin = 25.dp2px()
                    }
                }
            } else {
                // In the renewal state exactly one of the three sub-layouts is visible.
                // reserved_time takes priority over open_time.
                binding.layoutRenewalContract.visibility = View.VISIBLE
                binding.rvConsultTimes.visibility = View.GONE
                binding.layoutHarmonizable.visibility = View.GONE
                if (statusData.reserved_time == true) {
                    binding.layoutReserved.visibility = View.VISIBLE
                    binding.layoutNoReservation.visibility = View.GONE
                    binding.layoutNoReservationNoTime.visibility = View.GONE
                } else {
                    binding.layoutReserved.visibility = View.GONE
                    if (statusData.open_time == true) {
                        binding.layoutNoReservation.visibility = View.VISIBLE
                        binding.layoutNoReservationNoTime.visibility = View.GONE
                    } else {
                        binding.layoutNoReservation.visibility = View.GONE
                        binding.layoutNoReservationNoTime.visibility = View.VISIBLE
                    }
                }
            }
        } else {
            visibility = View.GONE
        }
    }


    /**
     * A null list becomes an empty mutable list, so the grid shows no cells rather than failing.
     */
    class ConsultRoomAdapter(data: List<ConsultShowTimeDay>?) :
        BaseQuickViewBindingAdapter<ConsultShowTimeDay, ConsultItemConsultantTimeBinding>(
            data ?: emptyList<ConsultShowTimeDay>().toMutableList()
        ) {

        /**
         * Set by ConsultantTimeView when it creates the adapter. It is called only from the count
         * area of bookable days.
         */
        var onEnableTimeClick: ((ConsultShowTimeDay) -> Unit)? = null

        override fun onBindViewHolder(
            holder: BaseQuickViewBindingHolder<ConsultItemConsultantTimeBinding>,
            binding: ConsultItemConsultantTimeBinding,
            item: ConsultShowTimeDay,
            position: Int
        ) {
            // Any positive totalCount makes the day bookable; zero or a negative value marks it
            // full.
            val isEnable = item.totalCount > 0
            holder.binding.run {
                // A null month shows only the suffix, and a null day shows empty text.
                tvTimeMonthConsultTimeItem.text = "${item.month ?: ""}月"
                tvTimeDayConsultTimeItem.text = "${item.day ?: ""}"
                if (isEnable) {
                    // setTextColor applies the light-theme color at once. The skin block registers
                    // the attribute so QMUI can recolor the view when the skin changes.
                    tvTimeDayConsultTimeItem.setTextColor(
                        ContextCompat.getColor(context, R.color.jd_skin_consultant_detail_title_light)
                    )
                    tvTimeDayConsultTimeItem.skin { textColor(R.attr.jd_skin_consultant_detail_title) }
                } else {
                    tvTimeDayConsultTimeItem.setTextColor(
                        ContextCompat.getColor(context, R.color.jd_skin_consultant_detail_time_count_full_title_light)
                    )
                    tvTimeDayConsultTimeItem.skin { textColor(R.attr.jd_skin_consultant_detail_time_count_full_title) }
                }
                tvTimeWeekConsultTimeItem.text = item.week
                if (isEnable) {
                    tvTimeWeekConsultTimeItem.setTextColor(
                        ContextCompat.getColor(context, R.color.jd_skin_consultant_detail_title_light)
                    )
                    tvTimeWeekConsultTimeItem.skin { textColor(R.attr.jd_skin_consultant_detail_title) }
                } else {
                    tvTimeWeekConsultTimeItem.setTextColor(
                        ContextCompat.getColor(context, R.color.jd_skin_consultant_detail_time_count_full_title_light)
                    )
                    tvTimeWeekConsultTimeItem.skin { textColor(R.attr.jd_skin_consultant_detail_time_count_full_title) }
                }
                // The count text is set even for full days, whose count area is hidden below.
                tvCountConsultTimeItem.text = item.totalCount.toString()
                layoutCountTitleConsultTimeItem.run {
                    // The count area and the full label always have opposite visibility, so each
                    // cell shows exactly one of them.
                    visibility = if (isEnable) View.VISIBLE else View.GONE
                    onClick {
                        // Passes this cell's item to the callback; nothing happens if no callback
                        // is set.
                        onEnableTimeClick?.invoke(item)
                    }
                }
                tvFullConsultTimeItem.run {
                    visibility = if (isEnable) View.GONE else View.VISIBLE
                    onClick {
                        // Tapping a full day only shows a toast and calls no callback.
                        QSToastUtil.show("该日期时段已满")
                    }
                }
            }
        }
    }
}
