/*
 * Empties the column view on the self-detail activity by setting its data to null, leaving its
 * blocked flag unchanged.
 */
package com.valneno.module.consult.selfdetail

import com.valneno.module.consult.detail.view.ConsultantColumnView
import com.valneno.smileback.R

class ObserveColumnClearAction(private val activity: JDConsultantSelfDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.findViewById<ConsultantColumnView>(R.id.columnView).columnData = null
    }
}
