/*
 * Error callback that shows the throwable's message as a toast on the consult room fragment it was
 * given.
 */
package com.valneno.module.consult.center.room

import com.open.qskit.extension.showToast

/**
 * 获取CM介绍失败回调
 */
internal class JDConsultRoomFragmentOnClickScheduleAvatarError(
    private val fragment: JDConsultRoomFragment
) :
    ((Throwable) -> Unit) {

    override fun invoke(throwable: Throwable) {
        fragment.showToast(throwable.message)
    }

}
