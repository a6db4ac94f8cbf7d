/*
 * No-argument factory that builds a new JDConsultRecommendCountVM on every call.
 */
package com.valneno.module.consult.center.room

object ConsultRoomRecommendCountVmFactory :
    () -> JDConsultRecommendCountVM {
    override fun invoke(): JDConsultRecommendCountVM {
        return JDConsultRecommendCountVM()
    }
}
