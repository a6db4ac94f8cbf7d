/*
 * Shows a column response on the self-detail activity, then asks the activity to refresh its tab
 * status.
 */
package com.valneno.module.consult.selfdetail

import com.valneno.module.consult.detail.bean.JDConsultantDetailColumnData
import com.valneno.module.consult.detail.view.ConsultantColumnView
import com.valneno.smileback.R

class ObserveColumnDataHandler(private val activity: JDConsultantSelfDetailActivity) : (JDConsultantDetailColumnData?) -> Unit {
    override fun invoke(data: JDConsultantDetailColumnData?) {
        activity.findViewById<ConsultantColumnView>(R.id.columnView).columnData = data
        // Clears any blocked state that ObserveColumnErrorHandler set on an earlier "900005"
        // failure.
        activity.findViewById<ConsultantColumnView>(R.id.columnView).columnIsBlocked = false

        // Runs after both view updates, so the tab status is computed from the new column state.
        activity.setTabShowStatus()
    }
}
