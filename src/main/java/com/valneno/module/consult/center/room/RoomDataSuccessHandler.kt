package com.valneno.module.consult.center.room

import com.valneno.module.consult.JDConsultConfigSp
import com.valneno.module.consult.center.room.bean.JDConsultRoomDataV5
import com.valneno.module.consult.center.room.dialog.JDRoomOpenDialog
import com.valneno.module.consult.center.room.event.JDConsultRoomArchivesGuideEvent
import com.valneno.module.consult.center.room.event.JDConsultRoomArchivesPopupEvent
import com.valneno.module.consult.center.room.event.JDConsultRoomJourneyCompleteEvent
import com.open.qskit.rxBus.QSRxBus
import kotlin.jvm.internal.Lambda

/**
 * Handles a successful room load. v may be null; the adapter then gets null data and no popup,
 * reminder, dialog or scroll below fires.
 */
class RoomDataSuccessHandler(
    private val fragment: JDConsultRoomFragment,
) :
    Lambda(1),
    Function1<JDConsultRoomDataV5?, Unit> {
    override operator fun invoke(v: JDConsultRoomDataV5?) {
        fragment.needShowLoading = false
        fragment.binding.statusView.hideLoading()
        fragment.mAdapter.setData(v?.coverList)
        fragment.binding.refresh.finishRefresh()

        // 数据加载完毕后才可派发埋点
        val showOnResume = fragment.firstShowOnResume
        // The flag is read and cleared before anything else, so page-browse tracking and the
        // archives guide check run only on the first successful load.
        fragment.firstShowOnResume = false
        if (showOnResume) {
            fragment.trackPageBrowser()
        }

        // 档案弹窗
        v?.popUp?.let {
            QSRxBus.post(JDConsultRoomArchivesPopupEvent(it))
        }

        // 旅程 完成弹窗
        v?.completed?.let {
            QSRxBus.post(JDConsultRoomJourneyCompleteEvent(it))
        }

        // 有进度时拉取提醒信息
        fragment.mWorkProgressId = v?.intakeInfoProgressId
        fragment.mPlanProgressId = v?.planDoneProgressId
        // notifyInfo runs when at least one id is non-empty. Work "a" with plan null calls it;
        // both null or "" skip it.
        if (fragment.mPlanProgressId.isNullOrEmpty()) {
            if (!fragment.mWorkProgressId.isNullOrEmpty()) {
                fragment.vm.notifyInfo(fragment.mWorkProgressId, fragment.mPlanProgressId)
            }
        } else {
            fragment.vm.notifyInfo(fragment.mWorkProgressId, fragment.mPlanProgressId)
        }

        // 自动刷新逻辑
        val matchConsultants = v?.mentalTools?.matchConsultants
        if (!matchConsultants.isNullOrEmpty()) {
            fragment.vm.judgeRefreshMatchConsultantStatus()
        }

        // 显示房间开启弹窗
        val videoRoomOpened = v?.isVideoRoomOpened == 0

        // A null v makes the comparison false, so no dialog. After 1500 ms the fragment may have
        // detached, so the context is checked again before showing.
        if (videoRoomOpened) {
            fragment.binding.root.postDelayed({
                fragment.apply {
                    context?.let { context ->
                        JDRoomOpenDialog(context).show()
                        trackAction("room_opened", null)
                    }
                }
            }, 1500)
        }

        // 初始化服务提醒
        fragment.binding.rvRoom.post {
            // Posted to rvRoom, so it runs after the current message, once the adapter has been
            // given the new list.
            fragment.judgeServerAction()
            // 第一次显示时才内容展开档案
            if (showOnResume) {
                if (fragment.needShowMark) {
                    val sp = JDConsultConfigSp()
                    // The stored guide flag defaults to true when the key is absent. The same sp
                    // is passed to ArchivesGuideHandler.
                    fragment.needShowMark = sp.getBoolean("consult_room_archives_guide", true)
                    if (fragment.needShowMark) {
                        QSRxBus.post(JDConsultRoomArchivesGuideEvent(ArchivesGuideHandler(fragment, sp)))
                    }
                }
            }
            if (fragment.needScrollToType != null) {
                val type = fragment.needScrollToType
                // Cleared before scrolling so a requested scroll is used once. If coverList is
                // null or has no match, nothing scrolls.
                fragment.needScrollToType = null
                when (type) {
                    1 -> {
                        v?.coverList?.let {
                            for (index in it.indices) {
                                val empty = it[index]
                                if (empty.type == 8) {
                                    fragment.binding.rvRoom.smoothScrollToPosition(index)
                                    break
                                }
                            }
                        }
                    }
                    2 -> {
                        v?.coverList?.let {
                            for (index in it.indices) {
                                val empty = it[index]
                                if (empty.type == 6) {
                                    // Targets the item just above the first type-6 entry, clamped
                                    // at 0: index 4 scrolls to 3, index 0 stays 0.
                                    fragment.binding.rvRoom.smoothScrollToPosition(maxOf(index - 1, 0))
                                    break
                                }
                            }
                        }
                    }
                    3 -> {
                        v?.coverList?.let {
                            for (index in it.indices) {
                                val empty = it[index]
                                if (empty.type == 3) {
                                    fragment.binding.rvRoom.smoothScrollToPosition(index)
                                    break
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
