/*
 * Worry-type filter popup over fieldId.values, where each value holds a confirmed selectedValue
 * list and a working tempSelectedValue list. show() copies the confirmed list into the temp list,
 * confirm copies the temp list back into the confirmed one and then empties it, and the mask
 * dismisses without saving.
 */
package com.valneno.module.consult.search.pop

import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.valneno.module.consult.search.adapter.JDConsultWorryTypeAdapter
import com.valneno.module.consult.search.model.JDConsultFilterItem
import com.valneno.smileback.databinding.JdConsultFilterWorryTypePopBinding
import com.open.qskit.extension.onClick
import com.qiyukf.unicorn.R

class JDConsultWorryTypePop(
    anchor: View,
    height: Int,
    private val fieldId: JDConsultFilterItem?,
    dismissCallback: (Boolean) -> Unit
) : JDConsultFilterPop(anchor, height, dismissCallback = dismissCallback) {

    private val view by lazy { JdConsultFilterWorryTypePopBinding.inflate(LayoutInflater.from(anchor.context)) }

    /**
     * The adapter is public and receives the same values list whose temp lists confirm reads.
     */
    val adapter by lazy { JDConsultWorryTypeAdapter(fieldId?.values) }

    init {
        view(view.root).arrow(false).radius(0).bgColor(ContextCompat.getColor(anchor.context, R.color.ysf_blue_9ac0fe))
        setOutSideTouchFocusable()
        view.rvWorryType.adapter = adapter
        view.vMask.onClick {
            callDismiss()
        }
        view.tvReset.onClick {
            adapter.resetSelectedInfo()
        }
        view.tvConfirm.onClick {
            fieldId?.values?.forEach {
                // Values with no temp list are skipped and keep their confirmed selection; e.g.
                // temp [a, b] with a null confirmed list yields confirmed [a, b] and an empty temp
                // list.
                val tempSelectedValue = it.tempSelectedValue ?: return@forEach
                if (it.selectedValue == null) {
                    it.selectedValue = arrayListOf()
                }
                it.selectedValue?.clear()
                it.selectedValue?.addAll(tempSelectedValue)
                tempSelectedValue.clear()
            }
            callDismiss(true)
        }
        view.vMask.onClick {
            callDismiss()
        }
    }

    override fun show(): JDConsultFilterPop {
        // The temp list is seeded from the confirmed selection before showing, so unconfirmed
        // edits are dropped; values whose selectedValue is null get an empty temp list.
        fieldId?.values?.forEach { filterValue ->
            filterValue.tempSelectedValue?.clear()
            val selectedValue = filterValue.selectedValue ?: return@forEach
            if (filterValue.tempSelectedValue == null) filterValue.tempSelectedValue = arrayListOf()
            filterValue.tempSelectedValue?.clear()
            filterValue.tempSelectedValue?.addAll(selectedValue)
        }
        // The whole list is refreshed because any value's temp list may have changed above.
        adapter.notifyDataSetChanged()
        return super.show()
    }
}
