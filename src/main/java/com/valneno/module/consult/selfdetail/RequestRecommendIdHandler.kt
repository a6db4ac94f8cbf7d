/*
 * Switches the self-detail page to another consultant's id: stores the id, scrolls back to the
 * top, then reloads the consultant's info and follow status.
 */
package com.valneno.module.consult.selfdetail

import androidx.core.widget.NestedScrollView
import com.valneno.smileback.R

class RequestRecommendIdHandler(private val activity: JDConsultantSelfDetailActivity) : (String) -> Unit {
    override fun invoke(id: String) {
        activity.consultantId = id
        activity.findViewById<NestedScrollView>(R.id.svConsultantDetail).scrollTo(0, 0)
        // The id must be stored before these reloads, since they read activity.consultantId.
        activity.refreshConsultantInfo()
        activity.queryFollowStatus()
    }
}
