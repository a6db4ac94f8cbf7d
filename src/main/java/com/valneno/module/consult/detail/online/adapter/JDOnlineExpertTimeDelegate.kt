/*
 * Binds the "time" row of the online expert detail list, choosing which hint or placeholder
 * layouts to show from the flags in statusData. When new visitors are accepted and times are open,
 * it fills a seven-column grid with one cell per day from timeData. Clicks on a bookable day or on
 * the coordinate button go to the outer adapter's trackHelper and listener, which this delegate
 * reaches through the adapter it is constructed with. The nested TimeAdapter treats a day as
 * bookable only when totalCount is above zero, and both its click handler and its binding use that
 * same test.
 */
package com.valneno.module.consult.detail.online.adapter

import android.graphics.drawable.GradientDrawable
import android.view.View

import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import com.valneno.module.consult.detail.bean.ConsultShowTimeDay
import com.valneno.module.consult.detail.bean.ExpertContentMultiEntity
import com.valneno.smileback.common.view.JDGridLayoutManager
import com.valneno.smileback.databinding.JdConsultOnlineExpertDetailTimeItemBinding
import com.valneno.smileback.databinding.JdConsultOnlineExpertTimeItemBinding
import com.luck.picture.lib.utils.ToastUtils
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate
import com.qmuiteam.qmui.kotlin.onClick

/**
 * The outer adapter is held so that click handlers can read its trackHelper and listener at click
 * time rather than at bind time.
 */
class JDOnlineExpertTimeDelegate(
    private val adapter: JDConsultOnlineExpertDetailAdapter
) :
    BaseTypeDelegate<ExpertContentMultiEntity, JdConsultOnlineExpertDetailTimeItemBinding>() {
    override fun getItemType(): String {
        return "time"
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: JdConsultOnlineExpertDetailTimeItemBinding,
        data: ExpertContentMultiEntity,
        position: Int
    ) {
        val timeData = data.data.timeData
        val statusData = data.data.statusData
        // A null statusData or first_time makes this test false, so rows without status data fall
        // into the placeholder branch. Holder views may be recycled from another state, so each
        // branch sets the visibility of the views it uses.
        if (true == statusData?.first_time) {
            binding.layoutRenewalContract.isVisible = false
            if (true == statusData.receive_new_visitor) {
                if (true == statusData.open_time) {
                    //预约时间
                    binding.rvConsultTimes.isVisible = true
                    //无时间可约时的提示
                    binding.layoutHarmonizable.isVisible = false
                    // A new layout manager and TimeAdapter are created on every bind, with seven
                    // cells per grid row.
                    binding.rvConsultTimes.layoutManager =
                        JDGridLayoutManager(binding.root.context, 7)
                    // A null showTimes is passed straight through as the TimeAdapter's data.
                    binding.rvConsultTimes.adapter = TimeAdapter(timeData?.showTimes).apply {
                        // Both tracking calls run before the listener, so a click is still tracked
                        // when listener is null.
                        onEnableTimeClick = { view, day ->
                            adapter.trackHelper.trackButtonClick("time_amount")
                            adapter.trackHelper.trackSelfActionClick(view, null, null, "time_amount")
                            adapter.listener?.onEnableTimeClick(view, day)
                        }
                    }
                } else {
                    //空白占位
                    binding.rvConsultTimes.isVisible = false
                    //无时间可约时的提示
                    binding.layoutHarmonizable.isVisible = true
                    binding.tvNoTimeHint.text = "咨询师本周预约已满"
                    //协调时间
                    if (statusData.coordination == 1) {
                        binding.btnCoordinateTime.isInvisible = true
                    } else {
                        binding.btnCoordinateTime.isVisible = true
                        // A new click handler is set on each bind and replaces the one from any
                        // earlier bind of this holder.
                        binding.btnCoordinateTime.onClick {
                            adapter.listener?.onCoordinateTimeClick(it)
                            adapter.trackHelper.trackButtonClick("coordinationtime")
                        }
                    }
                }
            } else {
                //空白占位
                binding.rvConsultTimes.isVisible = false
                //无时间可约时的提示
                binding.layoutHarmonizable.isVisible = true
                //协调时间
                binding.btnCoordinateTime.isInvisible = true
                // This branch hides the coordinate button whatever coordination holds.
                binding.tvNoTimeHint.text = "咨询师暂不接新来访"
            }
        } else {

            //显示时间占位图
            binding.layoutRenewalContract.isVisible = true
            binding.rvConsultTimes.isVisible = false
            //无时间可约时的提示
            binding.layoutHarmonizable.isVisible = false
            // 已预约
            if (statusData?.reserved_time == true) {
                binding.layoutReserved.isVisible = true
                binding.layoutNoReservation.isVisible = false
                binding.layoutNoReservationNoTime.isVisible = false
            } else {
                binding.layoutReserved.isVisible = false
                // A null statusData or open_time counts as false here and shows the no-time
                // layout.
                if (statusData?.open_time == true) {
                    binding.layoutNoReservation.isVisible = true
                    binding.layoutNoReservationNoTime.isVisible = false
                } else {
                    binding.layoutNoReservation.isVisible = false
                    binding.layoutNoReservationNoTime.isVisible = true
                }
            }
        }
    }

    override fun onCreateViewHolder(
        holder: BindingViewHolder,
        binding: JdConsultOnlineExpertDetailTimeItemBinding
    ) {

    }

    private class TimeAdapter(
        data: List<ConsultShowTimeDay>?
    ): BaseSingleTypeAdapter<ConsultShowTimeDay, JdConsultOnlineExpertTimeItemBinding>(data) {
        /**
         * Set by the outer delegate right after construction. While it is null, clicks on bookable
         * days do nothing.
         */
        var onEnableTimeClick: ((View, ConsultShowTimeDay) -> Unit)? = null
        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: JdConsultOnlineExpertTimeItemBinding
        ) {
            // The click is attached once per holder and acts on the item handed in by bindClick. A
            // day whose totalCount is zero or below shows a toast instead of calling back.
            bindClick(holder, block = { view, data, position ->
                if (data.totalCount > 0) {
                    onEnableTimeClick?.invoke(view, data)
                } else {
                    ToastUtils.showToast(view.context, "该日期时段已满")
                }
            })
        }

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: JdConsultOnlineExpertTimeItemBinding,
            data: ConsultShowTimeDay,
            position: Int
        ) {
            // A null month still shows the month suffix on its own, and a null day leaves the day
            // text empty.
            binding.tvTimeMonthConsultTimeItem.text = "${data.month ?: ""}月"
            binding.tvTimeDayConsultTimeItem.text = data.day?.toString()
            binding.tvTimeWeekConsultTimeItem.text = data.week
            // This matches the click handler's test, so a cell that shows a remaining count is
            // exactly a cell whose click fires onEnableTimeClick.
            if (data.totalCount > 0) {

                binding.tvCount.isVisible = true
                binding.tvCount.text = data.totalCount.toString()
                binding.tvCountTitle.text = "剩余"
                binding.tvTimeDayConsultTimeItem.setSkinTextColor(
                    0xFF191919,
                    0xFFFAFAFA
                )
                binding.tvTimeWeekConsultTimeItem.setSkinTextColor(
                    0xFF191919,
                    0xFFFAFAFA
                )
                binding.tvCountTitle.setSkinTextColor(
                    0xFF191919,
                    0xFFFAFAFA
                )
                binding.tvCount.setSkinTextColor(
                    0xFF191919,
                    0xFFFAFAFA
                )
                binding.layoutCount.setSkinBackgroundGradient(
                    "#CADAF0_#F9EED8",
                    "#2C3751_#3D3E49",
                    GradientDrawable.Orientation.TL_BR
                )
            } else {
                binding.tvCount.isVisible = false
                // The old count is cleared so that a recycled cell does not keep a number from an
                // earlier bookable day.
                binding.tvCount.text = null
                binding.tvCountTitle.text = "已满"
                binding.tvTimeDayConsultTimeItem.setSkinTextColor(
                    0xB3999999,
                    0xB3999999
                )
                binding.tvTimeWeekConsultTimeItem.setSkinTextColor(
                    0xB3999999,
                    0xB3999999
                )
                binding.tvCountTitle.setSkinTextColor(
                    0xB3999999,
                    0xB3999999
                )
                // Full days get a flat background color instead of the gradient set in the
                // bookable branch.
                binding.layoutCount.setSkinBackgroundColor(
                    0x08000000,
                    0x0AFFFFFF
                )
            }

        }
    }

}
