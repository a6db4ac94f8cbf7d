/*
 * Passes the recommended-consultant list to the recommendation view as it arrives, including null.
 * ObservePageRmdErrorHandler makes the same null call on failure.
 */
package com.valneno.module.consult.selfdetail

import com.valneno.module.consult.detail.bean.JDConsultantDetailRmdEntity
import com.valneno.module.consult.detail.view.ConsultantRmdView
import com.valneno.smileback.R

class ObservePageRmdListHandler(private val activity: JDConsultantSelfDetailActivity) : (List<JDConsultantDetailRmdEntity>?) -> Unit {
    override fun invoke(list: List<JDConsultantDetailRmdEntity>?) {
        activity.findViewById<ConsultantRmdView>(R.id.rmdView).setList(list)
    }
}
