/*
 * Click handler for the continue button of the change-appointment description dialog. With no
 * notification text, it loads assess times at once and closes the description dialog. Otherwise it
 * shows a confirm dialog titled with that notification: confirm runs
 * ConsultRoomDescriptionContinueLambda and cancel runs ConsultRoomDescriptionDismissLambda. The
 * click is tracked on both paths.
 */
package com.valneno.module.consult.center.room

import android.view.View
import com.valneno.module.common.dialog.center.JDCenterDialogBuilder
import com.valneno.module.common.dialog.center.JDCenterDialogType
import com.valneno.module.consult.center.room.bean.JDConsultRoomDataV5
import com.valneno.module.consult.center.room.bean.RoomIntakeAssessModifyInfo
import com.valneno.module.consult.intake.appointment.change_time.JDConsultAppointmentChangeDescriptionDialog
import com.open.qskit.tracker.base.QSScreenAutoTracker

//跳转改期
class ConsultRoomDescriptionViewLambda(
    private val modifyIntakeVo: RoomIntakeAssessModifyInfo,
    private val fragment: JDConsultRoomFragment,
    private val vo: JDConsultRoomDataV5.CounselingTaskCardRespBean
) : (View, JDConsultAppointmentChangeDescriptionDialog) -> Unit {
    override fun invoke(v: View, descriptionDialog: JDConsultAppointmentChangeDescriptionDialog) {
        // A null notification and an empty one both count as none, so the load runs without a
        // second prompt.
        if (modifyIntakeVo.notification.isNullOrEmpty()) {
            fragment.loadAssessTimeForChange(vo.progressId, modifyIntakeVo)
            descriptionDialog.dismiss()
        } else {
            // Without a fragment context no dialog appears and nothing is loaded, yet the tracking
            // calls below still run.
            fragment.context?.let {
                JDCenterDialogBuilder(it)
                    .setType(JDCenterDialogType.TITLE_TEXT)
                    .setTitle(modifyIntakeVo.notification)
                    .setCancelBtn("取消", onClick = ConsultRoomDescriptionDismissLambda)
                    .setConfirmBtn(
                        "确定",
                        onClick = ConsultRoomDescriptionContinueLambda(
                            fragment,
                            vo,
                            modifyIntakeVo,
                            descriptionDialog
                        )
                    )
                    .build()
                    .show()
            }
        }
        fragment.trackHelper.trackButtonClick("改约说明弹窗：继续")
        // The fragment is cast to QSScreenAutoTracker unchecked, so the fragment must implement
        // that interface or this throws ClassCastException.
        fragment.trackHelper.trackSelfActionClick(
            v,
            "继续",
            null,
            "intake_modify_explain_continue",
            fragment as QSScreenAutoTracker
        )
    }
}
