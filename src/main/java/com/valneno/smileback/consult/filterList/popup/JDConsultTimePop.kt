/*
 * Time filter dropdown with one list for days and one for slots, each backed by an adapter over
 * the matching item's values. Showing the popup loads each adapter's selection from the shared
 * item, and Confirm copies the adapters' selections back, so changes are kept only if confirmed.
 */
package com.valneno.smileback.consult.filterList.popup

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.valneno.smileback.R
import com.valneno.smileback.consult.filterList.adapter.JDConsultTimeDayAdapter
import com.valneno.smileback.consult.filterList.adapter.JDConsultTimeSlotAdapter
import com.valneno.smileback.consult.filterList.model.JDConsultFilterItem
import com.open.qskit.extension.onClick

class JDConsultTimePop(anchor : View, height : Int, private val times : JDConsultFilterItem?,
    private val timeSlot : JDConsultFilterItem?, dismissCallback : (Boolean) -> Unit)
    : JDConsultFilterPop(anchor, height, dismissCallback = dismissCallback) {

    private val dayAdapter = JDConsultTimeDayAdapter(times?.values)
    private val slotAdapter = JDConsultTimeSlotAdapter(timeSlot?.values)

    init {

        view.findViewById<RecyclerView>(R.id.rvDay).adapter = dayAdapter
        view.findViewById<RecyclerView>(R.id.rvSlot).adapter = slotAdapter

        view.findViewById<AppCompatTextView>(R.id.tvReset).onClick {
            // Clears the choices in the adapters only; the items change only when Confirm is
            // tapped.
            dayAdapter.resetChoiceInfo(null)
            slotAdapter.resetChoiceInfo(null)
        }

        view.findViewById<AppCompatTextView>(R.id.tvConfirm).onClick {
            // A null item is skipped, so its adapter's selection is dropped.
            times?.selectedValues?.clear()
            times?.selectedValues?.addAll(dayAdapter.selectedInfo)
            timeSlot?.selectedValues?.clear()
            timeSlot?.selectedValues?.addAll(slotAdapter.selectedInfo)

            callDismiss(true)
        }

        setDismissViewClick(view.findViewById<View>(R.id.vMask))
    }

    override fun show(): JDConsultFilterPop {
        // Reloading here discards choices that were left unconfirmed when the popup was last
        // closed.
        dayAdapter.resetChoiceInfo(times?.selectedValues)
        slotAdapter.resetChoiceInfo(timeSlot?.selectedValues)

        return super.show()
    }

    override val viewID : Int
        get() = R.layout.jd_consult_filter_time_pop
}
