/*
 * Passes the card's imgData to the activity's name card; a null card also passes null.
 */
package com.valneno.module.consult.selfdetail

import com.valneno.module.consult.detail.bean.JDExpertsCardDara

class ObserveNameCardHandler(private val activity: JDConsultantSelfDetailActivity) : (JDExpertsCardDara?) -> Unit {
    override fun invoke(dara: JDExpertsCardDara?) {
        activity.setNameCardInfo(dara?.imgData)
    }
}
