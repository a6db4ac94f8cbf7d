/*
 * Shows up to three pending-order entry rows and hides itself when none apply. setData stores the
 * data and sets which rows are visible. The click handlers are wired once in init and read the
 * stored data only when tapped, so each tap uses the data from the last setData call. Monthly and
 * supplement entries each appear twice, as a list row and inside a shared grid, and both copies of
 * a kind open the same route.
 */
package com.valneno.module.consult.record.list.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.valneno.module.consult.record.list.bean.JDMyConsultData
import com.valneno.smileback.databinding.JdConsultRecordOrdersViewBinding
import com.open.qskit.extension.onClick
import com.open.qskit.router.navigation

class JDConsultRecordOrdersView @JvmOverloads constructor(context: Context, attrSet : AttributeSet? ) : LinearLayout(context,attrSet) {

    private val binding: JdConsultRecordOrdersViewBinding
    private var data: JDMyConsultData? = null
    init {

        orientation = VERTICAL

        binding = JdConsultRecordOrdersViewBinding.inflate(LayoutInflater.from(context),this)

        binding.layoutUnpayOrder.onClick{
            it.navigation("/users/order?status=${data?.unpay_orders}")
        }

        val onMonthlyOrderClick = {view: View ->
            view.navigation("/counselings_orders/new?status=${data?.unpay_monthlys}")
        }
        binding.layoutMonthlyOrderList.onClick { v -> onMonthlyOrderClick(v) }
        binding.layoutMonthlyOrderGrid.onClick { v -> onMonthlyOrderClick(v) }

        val onSupplementClick = {view:View->
            view.navigation("/counselings_orders/new?status=${data?.unpay_supplements}")
        }
        binding.layoutCreateOrderList.onClick { v -> onSupplementClick(v) }
        binding.layoutCreateOrderGrid.onClick { v -> onSupplementClick(v) }


    }

    fun setData(data: JDMyConsultData?){
        this.data = data

        val isMonthlyEmpty = data?.unpay_monthlys.isNullOrEmpty()
        val isSupplementEmpty = data?.unpay_supplements.isNullOrEmpty()
        val isUnpayOrderEmpty = data?.unpay_orders.isNullOrEmpty()
        // With all three empty the whole view is hidden, and the row visibility below is left as
        // it was.
        if (isMonthlyEmpty && isSupplementEmpty && isUnpayOrderEmpty){
            visibility = GONE
            return
        }else{
            visibility = VISIBLE
        }

        binding.layoutUnpayOrder.visibility = if (!isUnpayOrderEmpty) VISIBLE else GONE

        // Both monthly and supplement orders pending: show them side by side in the grid
        if (isMonthlyEmpty || isSupplementEmpty){

            // Reached when at most one of the monthly and supplement kinds has data. The grid is
            // hidden and that kind, if any, gets its own list row; for example, monthly present
            // and supplement empty shows only layoutMonthlyOrderList.
            binding.layoutOrderGird.visibility = GONE
            binding.layoutCreateOrderList.visibility = if (!isSupplementEmpty) VISIBLE else GONE
            binding.layoutMonthlyOrderList.visibility = if (!isMonthlyEmpty) VISIBLE else GONE

        }else{
            // Both kinds are present, so the separate list rows are hidden and each kind appears
            // only once, inside the grid.
            binding.layoutCreateOrderList.visibility = GONE
            binding.layoutMonthlyOrderList.visibility = GONE
            binding.layoutOrderGird.visibility = VISIBLE
        }
    }

}
