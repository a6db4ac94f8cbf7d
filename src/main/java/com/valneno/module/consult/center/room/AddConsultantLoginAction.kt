/*
 * Callback that sends the user somewhere when invoked. A signed-in user goes to a consultation
 * route for consultantId, with orderable_id=0 followed by the query suffix from
 * fragment.selfParameter(consultant). A signed-out user goes to the sign-up route instead, so the
 * login check happens on every invoke.
 */
package com.valneno.module.consult.center.room

import android.content.Context
import com.valneno.module.consult.center.room.bean.JDConsultRoomDataV5
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.router.QSRouters

internal class AddConsultantLoginAction(
    private val consultant: JDConsultRoomDataV5.RecommendConsultant,
    private val mContext: Context,
    private val consultantId: String,
    private val fragment: JDConsultRoomFragment,
) : Function0<Unit> {
    override fun invoke() {
        if (JDUserHelper.get.isLogin()) {
            // A settledType of 2 picks the proprietary path; any other value, such as 1, falls
            // through to the new path.
            if (consultant.settledType == 2) {
                QSRouters
                    .build(mContext)
                    .navigation("counselings/proprietary/${consultantId}?orderable_id=0${fragment.selfParameter(consultant)}")
            } else {
                QSRouters
                    .build(mContext)
                    .navigation("counselings/new/${consultantId}?orderable_id=0${fragment.selfParameter(consultant)}")
            }
        } else {
            QSRouters
                .build(mContext)
                .navigation("/sign_up?mark=false")
        }
    }
}
