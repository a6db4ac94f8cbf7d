/*
 * Backs the consult room screen by wrapping each repository call in execute, either tied to one of
 * the UiStateLiveData fields below or handed back to the caller. roomLiveData holds the loaded
 * room data. judgeRefreshMatchConsultantStatus and onIntakeWorkDataChanged read that data and
 * change it in place, so loadRoomDataV5 must have filled it first; until then neither touches it,
 * and the status check yields -1. The CM introduction repository is built only on first use, while
 * the room repository lives as long as this instance.
 */
package com.valneno.module.consult.center.room

import androidx.lifecycle.ViewModel
import com.valneno.module.consult.center.room.bean.JDConsultFeedbackTips
import com.valneno.module.consult.center.room.bean.JDConsultRoomDataV5
import com.valneno.module.consult.center.room.bean.JDCounselingPopData
import com.valneno.module.consult.center.room.bean.JDRoomNotifyInfo
import com.valneno.module.consult.intake.appointment.intake.JDConsultAppointmentIntakeRepository
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute

class JDConsultRoomVM : ViewModel() {

    private val roomRepository = JDConsultRoomRepository()
    /**
     * LazyThreadSafetyMode.NONE means the first access is not synchronized, so the instance is
     * created on whichever thread first calls loadCMIntroduction.
     */
    private val cmIntroductionRepository by lazy(LazyThreadSafetyMode.NONE) {
        JDConsultCMIntroductionRepository()
    }

    val roomLiveData = UiStateLiveData<JDConsultRoomDataV5?>() //房间数据
    val notifyInfoLiveData = UiStateLiveData<JDRoomNotifyInfo>() //消息提示
    val feedbackTipsLiveData = UiStateLiveData<JDConsultFeedbackTips>() // 反馈效果提示
    val counselingPopLiveData = UiStateLiveData<JDCounselingPopData>() // 咨询中弹窗

    /**
     * Holds the coverList index of the card to redraw after consultant times change, or -1 when
     * nothing needs redrawing.
     */
    val matchConsultantStatusLiveData = UiStateLiveData<Int>() // 匹配咨询师 状态


    /**
     * 加载房间数据
     */
    fun loadRoomDataV5(workProgressId: String?, planProgressId: String?) {
        execute(roomLiveData) {
            roomRepository.roomV5(workProgressId, planProgressId)
        }
    }

    /**
     * 房间内匹配咨询师列表，单独加载咨询师的最近可预约时间，返回需要刷新的条目位置
     */
    fun judgeRefreshMatchConsultantStatus() {
        // The block's Int return value is the result for matchConsultantStatusLiveData; a room
        // with no loaded data or no match consultants yields -1 without any request.
        execute(matchConsultantStatusLiveData) {
            if (roomLiveData.value?.mentalTools?.matchConsultants.isNullOrEmpty()) {
                return@execute -1
            }
            // Joins the consultant ids with commas and no trailing separator; for example, ids a,
            // b and c become "a,b,c".
            val ids = StringBuilder()
            roomLiveData.value?.mentalTools?.matchConsultants?.forEach {
                if (ids.isNotEmpty()) {
                    ids.append(",")
                }
                ids.append(it.id)
            }

            //数据更新和刷新
            roomRepository.consultantStatus(ids.toString())?.takeIf { it.isNotEmpty() }?.let {
                // The existing consultant objects are overwritten in place rather than posting a
                // new room value, which is why an index is returned for the caller to refresh.
                // Consultants absent from the response get a null time.
                roomLiveData.value?.mentalTools?.matchConsultants?.forEach { vos ->
                    vos.firstReservationTimeFormat = it.get(vos.id)?.firstReservationTimeFormat
                }

                //返回需要去更新的index
                val coverList = roomLiveData.value?.coverList
                // Only the first cover of type 17 is reported; without one the times are still
                // updated but -1 is returned.
                val tmp = coverList?.firstOrNull { it.type == 17 }
                if (coverList != null && tmp != null) {
                    return@execute coverList.indexOf(tmp)
                }
            }
            return@execute -1
        }
    }

    /**
     * 根据进度ID，查询Intake任务进展
     */
    fun queryIntakeWorkByProgressId(progressId: String) =
        execute {
            roomRepository.queryIntakeWorkByProgressId(progressId)
        }

    fun getCoupon(id: String?) = execute {
        roomRepository.getCoupon(id.orEmpty())
    }

    /**
     * 关闭优惠券
     */
    fun closeCoupon() = execute {
        roomRepository.closeCoupon()
    }

    /**
     * 是否需要进行付费前测试
     */
    fun testBeforeIntak() = execute { roomRepository.testBeforeIntak() }

    /**
     * 获取换人时间列表
     */
    fun queryAssessTimeForChange(
        progressId: String?, storeId: String?
    ) = execute {
        roomRepository.queryAssessTimeForChange(progressId, storeId)
    }


    /**
     * 获取intake时间列表
     */
    fun queryIntakeTime(progressId: String?, storeId: String?) = execute {
        // A new intake repository is created for each call instead of reusing a field.
        JDConsultAppointmentIntakeRepository().querySelectTime(
            progressId, null, storeId, true, true
        )
    }

    /**
    换人更新
     */
    fun updateChangeAssessTime(
        progressId: String?, timeId: String?, gender: Int?
    ) = execute {
        roomRepository.updateChangeAssessTime(progressId, timeId, gender)
    }

    /**
     * 取消续约提醒
     */
    fun closeRenewReminder(
        times: String?, expertId: String?
    ) = execute {
        roomRepository.closeRenewReminder(times, expertId)
    }

    /**
     * 提醒预约关闭
     */
    fun setPlanMessageCloseStatus(progressId: String?) = if (progressId.isNullOrEmpty()) null else
        execute {
            roomRepository.healthCenterOperator("notify", "0", progressId)
        }

    /**
     * 管理页面咨询师状态设置
     * @param open true开启 false关闭
     */
    fun setPlanConsultantStatus(open: Boolean, progressId: String?) =
        if (progressId.isNullOrEmpty()) null else execute {
            // Maps open to "1" and closed to "2", the same status pair used for the practice
            // module below.
            val status = if (open) "1" else "2"
            roomRepository.healthCenterOperator("consultantsModuleStatus", status, progressId)
        }

    /**
     * 管理页面实践练习状态设置
     * @param open true开启 false关闭
     */
    fun setPlanPracticeStatus(open: Boolean, progressId: String?) =
        if (progressId.isNullOrEmpty()) null else execute {
            val status = if (open) "1" else "2"
            roomRepository.healthCenterOperator("scienceExplainModuleStatus", status, progressId)
        }


    /**
     * 关闭精神科相关任务
     */
    fun closePsychiatryTask(progressId: String?) = execute {
        roomRepository.closePsychiatryTask(progressId)
    }

    /**
     * 获取房间页顶部显示消息
     */
    fun notifyInfo(workProgressId: String?, planProgressId: String?) {
        execute(notifyInfoLiveData) {
            roomRepository.notifyInfo(workProgressId, planProgressId)
        }
    }

    /**
     * 关闭订单提醒
     */
    fun forestOrderNoRemind(
        recordId: String?
    ) = execute {
        roomRepository.forestOrderNoRemind(recordId)
    }

    /**
     * Intake任务数据变化后，更新房间数据并回调需要刷新的条目位置
     */
    fun onIntakeWorkDataChanged(
        progressId: String?, data: JDConsultRoomDataV5?, callBack: (String?, Int?) -> Unit
    ) {
        // Null data or an empty intake list leaves the room unchanged, and the callback is never
        // invoked.
        if (data == null || data.intakeWorkData.isNullOrEmpty()) {
            return
        }
        // If the room has not been loaded yet, these assignments and the slot update are silently
        // skipped.
        roomLiveData.value?.intakeWorkData = data.intakeWorkData
        roomLiveData.value?.popUp = data.popUp
        // 更新slot数据
        roomLiveData.value?.coverList?.firstOrNull { it.type == 7 }?.apply {
            intakeInfoList?.forEach { it.isSelect = it.progressId == progressId }
            intakeWorkData = data.intakeWorkData
            // Picks the first incomplete work of type 6 or 7; for example, [type 6 complete, type
            // 7 incomplete] selects the second, and null results when none qualifies.
            selectTimeIntakeWork = data.intakeWorkData?.firstOrNull {
                (it.workType == 6 || it.workType == 7) && (!it.isComplete)
            }
        }?.run {
            // Reached only when a type 7 cover exists; the index is that cover's position in
            // coverList, passed back with the progressId.
            val index = roomLiveData.value?.coverList?.indexOf(this)
            callBack(progressId, index)
        }
    }

    /**
     * 获取IntakePre help的取消数据
     */
    fun preCancelIntake(progressId: String?) = execute {
        roomRepository.intakePreCancel(progressId)
    }

    /**
     * 处理IntakePre help的取消弹框逻辑
     */
    fun cancelIntake(progressId: String?, reason: String?) = execute {
        roomRepository.intakeCancel(progressId, reason)
    }

    /**
     * 关闭反馈效果显示
     */
    fun closeFeedbackTips(tipsKey: String?) = execute {
        roomRepository.closeFeedbackTips(tipsKey)
    }

    /**
     * 查询反馈效果显示
     */
    fun feedbackTips() {
        execute(feedbackTipsLiveData) {
            roomRepository.feedbackTips()
        }
    }

    /**
     * 获取CM介绍卡片数据
     */
    fun loadCMIntroduction(cmId: String) = execute {
        cmIntroductionRepository.cmIntroduction(cmId)
    }

    /**
     * 请求咨询中界面弹窗数据
     */
    fun counselingPop() {
        execute(counselingPopLiveData) {
            roomRepository.counselingPop()
        }
    }

    /**
     * 关闭咨询中界面弹窗数据
     */
    fun counselingPopRemove(item: JDCounselingPopData.PopItem) {
        // The result of removing a popup item goes to no LiveData and is not returned to the
        // caller.
        execute {
            roomRepository.counselingPopRemove(item)
        }
    }
}
