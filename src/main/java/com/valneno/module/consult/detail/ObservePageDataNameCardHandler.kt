/*
 * Passes the loaded card's imgData to the fragment's name card info; a null card also passes null.
 */
package com.valneno.module.consult.detail

import com.valneno.module.consult.detail.bean.JDExpertsCardDara

class ObservePageDataNameCardHandler(private val fragment: JDConsultantDetailPlatformFragment) :
    Function1<JDExpertsCardDara?, Unit> {
    override fun invoke(it: JDExpertsCardDara?) {
        fragment.setNameCardInfo(it?.imgData)
    }
}
