/*
 * Shows a bottom sheet where the user picks one repurchase price option and pays for it. The price
 * text first shows the range over all options, then switches to the tapped option's price. The pay
 * button passes the adapter's current selection to onPayListener and closes the sheet.
 */
package com.valneno.smileback.live.live.detail

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valneno.smileback.R
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.live.live.detail.model.RepurchasePriceBean
import com.open.qskit.utils.DoubleUtils
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class JDLiveRepurchaseDialog(
    context: Context, title: String, prices: List<RepurchasePriceBean>,
    val onPayListener: (RepurchasePriceBean) -> Unit
) : BottomSheetDialog(context) {
    val adapter = JDRepurchaseDialogAdapter()

    init {
        setContentView(R.layout.jd_live_dialog_repurchase_select)
        findViewById<AppCompatTextView>(R.id.ivTitleLiveReDia)!!.text = title

        // With an empty list the price text keeps its layout value; otherwise the loop finds the
        // bounds, so prices 30, 50, 40 give min 30 and max 50.
        if (prices.isNotEmpty()) {
            var minPrice = prices[0].price
            var maxPrice = prices[0].price
            prices.forEach {
                if (it.price > maxPrice) {
                    maxPrice = it.price
                }
                if (it.price < minPrice) {
                    minPrice = it.price
                }
            }
            // Different bounds show as two formatted prices joined by a hyphen, and equal bounds
            // show a single price.
            if (minPrice != maxPrice) {
                findViewById<AppCompatTextView>(R.id.tvRePrice)!!.text = "${FormatUtil.formatPrice(minPrice)}-${
                    FormatUtil.formatPrice(
                        maxPrice
                    )
                }"
            } else {
                findViewById<AppCompatTextView>(R.id.tvRePrice)!!.text = "${FormatUtil.formatPrice(minPrice)}"
            }
        }
        adapter.bindToRecyclerView(findViewById<RecyclerView>(R.id.rvPriceList))
        adapter.setNewData(prices)
        // Refreshing every row lets convert restyle both the old and the new selection; a null
        // selectItem leaves the price text as it was.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.selectPosition = position
            adapter.notifyDataSetChanged()
            adapter.selectItem?.let {
                findViewById<AppCompatTextView>(R.id.tvRePrice)!!.text = FormatUtil.formatPrice(it.price)
            }
        }
        findViewById<AppCompatImageView>(R.id.ivCloseLiveRe)!!.setOnClickListener { dismiss() }
        findViewById<QMUIRoundButton>(R.id.btnPay)!!.setOnClickListener {
            // Returns early when isFastDoubleClick reports true, so one press does not fire
            // onPayListener twice.
            if (DoubleUtils.isFastDoubleClick()) return@setOnClickListener
            val item = adapter.selectItem
            // selectPosition starts at -1, so tapping pay before any row is chosen shows a prompt
            // instead.
            if (item != null) {
                onPayListener.invoke(item)
                dismiss()
            } else {
                QSToastUtil.show(R.string.jd_course_tip_select_specification)
            }
        }
    }
}
