/*
 * Time filter popup with two lists, days from times and slots from timeSlot, each backed by its
 * own adapter. show() loads both adapters with the stored selections. Reset clears only the
 * adapters' choices, and confirm copies each adapter's selectedInfo back into the matching
 * selectedValues before the popup is dismissed as confirmed.
 */
package com.valneno.module.consult.search.pop

import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.valneno.module.consult.search.adapter.JDConsultTimeDayAdapter
import com.valneno.module.consult.search.adapter.JDConsultTimeSlotAdapter
import com.valneno.module.consult.search.model.JDConsultFilterItem
import com.valneno.smileback.databinding.JdConsultFilterTimePopBinding
import com.open.qskit.extension.onClick
import com.qiyukf.unicorn.R

class JDConsultTimePop(
    anchor: View,
    height: Int,
    private val times: JDConsultFilterItem?,
    private val timeSlot: JDConsultFilterItem?,
    dismissCallback: (Boolean) -> Unit
) : JDConsultFilterPop(
    anchor,
    height,
    dismissCallback = dismissCallback
) {

    private val view by lazy { JdConsultFilterTimePopBinding.inflate(LayoutInflater.from(anchor.context)) }

    /**
     * Either filter item may be null, in which case the adapter receives a null list.
     */
    private val dayAdapter by lazy { JDConsultTimeDayAdapter(times?.values) }

    private val slotAdapter by lazy { JDConsultTimeSlotAdapter(timeSlot?.values) }

    init {
        view(view.root).arrow(false).radius(0).bgColor(ContextCompat.getColor(anchor.context, R.color.ysf_blue_9ac0fe))
        setOutSideTouchFocusable()
        view.rvDay.adapter = dayAdapter
        view.rvSlot.adapter = slotAdapter
        // Reset only clears what is chosen on screen; the stored selections change on confirm, so
        // closing through the mask after a reset keeps the old filter.
        view.tvReset.onClick {
            dayAdapter.resetChoiceInfo(null)
            slotAdapter.resetChoiceInfo(null)
        }
        view.tvConfirm.onClick {
            times?.selectedValues?.clear()
            times?.selectedValues?.addAll(dayAdapter.selectedInfo)
            timeSlot?.selectedValues?.clear()
            timeSlot?.selectedValues?.addAll(slotAdapter.selectedInfo)
            callDismiss(true)
        }
        view.vMask.onClick {
            callDismiss()
        }
    }

    /**
     * Reseeding the adapters on every show drops any picks that were not confirmed during the last
     * opening.
     */
    override fun show(): JDConsultFilterPop {
        dayAdapter.resetChoiceInfo(times?.selectedValues)
        slotAdapter.resetChoiceInfo(timeSlot?.selectedValues)
        return super.show()
    }
}
