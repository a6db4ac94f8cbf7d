package com.valneno.module.consult.center.room

import com.open.qskit.extension.showToast
import kotlin.jvm.internal.Lambda

class RoomDataFailHandler(
    private val fragment: JDConsultRoomFragment,
) : Lambda(1), Function1<Throwable, Unit> {
    /**
     * The refresh indicator is finished on failure too, so pull-to-refresh never keeps spinning.
     */
    override operator fun invoke(it: Throwable) {
        fragment.binding.refresh.finishRefresh()
        fragment.binding.statusView.showFail()
        fragment.showToast(it.message)
    }
}
