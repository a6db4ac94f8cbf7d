package com.valneno.module.consult.center.room

import com.valneno.module.consult.center.room.bean.JDConsultCMIntroductionData
import com.valneno.module.consult.center.room.dialog.JDConsultCMIntroductionSheet

/**
 * 展示CM介绍弹框
 */
internal class JDConsultRoomFragmentOnClickScheduleAvatarIntroduction(private val fragment: JDConsultRoomFragment) :
    ((JDConsultCMIntroductionData?) -> Unit) {
    override fun invoke(intro: JDConsultCMIntroductionData?) {
        // A null introduction shows nothing, and so does a fragment with no activity, because the
        // sheet needs the activity.
        intro?.let {
            fragment
                .activity
                ?.let {
                    JDConsultCMIntroductionSheet(it, intro)
                        .show()
                }
        }
    }
}
