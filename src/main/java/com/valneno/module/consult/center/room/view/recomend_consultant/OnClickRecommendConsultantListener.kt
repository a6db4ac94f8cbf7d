/*
 * Callbacks for tapping a recommended consultant's details or its booking action, each given the
 * consultant and the tapped view.
 */
package com.valneno.module.consult.center.room.view.recomend_consultant

import android.view.View
import com.valneno.module.consult.center.room.bean.JDConsultRoomData

interface OnClickRecommendConsultantListener {
    fun onClickInfo(item: JDConsultRoomData.HeartRoomVo.Consultant, view: View)
    fun onClickAppointment(item: JDConsultRoomData.HeartRoomVo.Consultant, view: View)
}
