/*
 * Builds the consult room list by turning a list of multi-type entries into cards, choosing each
 * card's holder class from the entry's integer type. Binding hands each holder its entry and
 * position through covert, and attach/detach events are passed on to the holder. Most holders are
 * created with a reference to this adapter. The adapter keeps the caller's list itself rather than
 * a copy, so changes made by onCloseScheduleItem and onClosePlanPsychiatry show up in the caller's
 * list too. These two methods find a card by type, change it in place and then refresh the list.
 */
package com.valneno.module.consult.center.room

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.center.room.bean.JDConsultRoomDataV5
import com.valneno.module.consult.center.room.holder.JDConsultRoomBaseHolder
import com.valneno.module.consult.center.room.holder.JDRoomAssessmentTaskHolder
import com.valneno.module.consult.center.room.holder.JDRoomBottomSpaceHolder
import com.valneno.module.consult.center.room.holder.JDRoomConsultGuideHolder
import com.valneno.module.consult.center.room.holder.JDRoomDefaultHolder
import com.valneno.module.consult.center.room.holder.JDRoomMatchEmptyHolder
import com.valneno.module.consult.center.room.holder.JDRoomMatchListHolder
import com.valneno.module.consult.center.room.holder.JDRoomRecommendHeaderHolder
import com.valneno.module.consult.center.room.holder.JDRoomScheduleHolder
import com.valneno.module.consult.center.room.holder.JDRoomStoryHolder
import com.valneno.module.consult.center.room.holder.JDRoomTodayRecommendHolder
import com.valneno.module.consult.center.room.holder.JDRoomToolHolder
import com.valneno.module.consult.center.room.holder.JDRoomWaitOpenHolder
import com.valneno.module.consult.center.room.holder.plan.JDRoomPlanDetailHolder

/**
 * Click callbacks go to listener. The listener and trackHelper are public properties, so any code
 * holding the adapter can read them.
 */
class JDConsultRoomAdapter(val listener: OnItemChildClickListener, val trackHelper: JDConsultTrackHelper) :
    RecyclerView.Adapter<JDConsultRoomBaseHolder<out ViewBinding>>() {

    /**
     * Stays null until setData is called. A null list counts as empty: getItemCount returns 0 and
     * getItemViewType returns -1.
     */
    private var mData: MutableList<JDConsultRoomDataV5.JDConsultRoomMultiItemEmpty>? = null

    /**
     * Only onClickTest has a default empty body, so an implementer must override every other
     * callback.
     */
    interface OnItemChildClickListener {
        // 点击咨询 item
        fun onClickConsultantDetails(view: View, consultant: JDConsultRoomDataV5.RecommendConsultant?)

        fun onClickConsultantAppointment(view: View, consultant: JDConsultRoomDataV5.RecommendConsultant?)

        // 点击查看分身
        fun onClickMoreConsultant(view: View, url: String?)

        // 点击准备入组/练习
        fun onClickOpenRoom(view: View, entity: JDConsultRoomDataV5.JDConsultRoomMultiItemEmpty?)

        // 点击用药管理进入预约页面
        fun onClickPsychiatryAppointment(view: View, psychiatryInfoVo: JDConsultRoomDataV5.PsychiatryInfoVo?)

        // 点击回归普通咨询
        fun onClickPsychiatryHide(view: View)

        // 点击咨询攻略
        fun onClickConsultGuide(view: View, toolVo: JDConsultRoomDataV5.MentalToolVO, index: Int)

        // 点击咨询攻略，查看全部
        fun onClickConsultGuideAll(view: View, entity: JDConsultRoomDataV5.JDConsultRoomMultiItemEmpty?)

        // 日程卡片是否展开折叠
        fun onClickToggleCounselingExpand(view: View, newStatusOpen: Boolean)

        // 点击今日旅程
        fun onClickStatJourney(view: View, journeyInfo: JDConsultRoomDataV5.JourneyInfo?)

        // 日程卡片点击
        fun onScheduleItemRoot(view: View, schedule: JDConsultRoomDataV5.CounselingTaskCardRespBean?)

        // 日程卡片头像点击
        fun onClickScheduleAvatar(view: View, schedule: JDConsultRoomDataV5.CounselingTaskCardRespBean?)

        // 日程卡片同步日历
        fun onClickScheduleSyncCalendar(view: View, entity: JDConsultRoomDataV5.JDConsultRoomMultiItemEmpty?)

        // 日程卡片发消息按钮
        fun onClickScheduleMsgBtn(view: View, schedule: JDConsultRoomDataV5.CounselingTaskCardRespBean?)

        // 日程卡片修改按钮
        fun onClickScheduleChangeTime(view: View, schedule: JDConsultRoomDataV5.CounselingTaskCardRespBean?)

        // 日程卡片关闭
        fun onClickScheduleClose(view: View, schedule: JDConsultRoomDataV5.CounselingTaskCardRespBean?)

        // 日程卡片下一步
        fun onClickScheduleNextBtn(view: View, schedule: JDConsultRoomDataV5.CounselingTaskCardRespBean?)

        // 日程卡片自动结束事件
        fun onScheduleItemCountDownFinish(schedule: JDConsultRoomDataV5.CounselingTaskCardRespBean?)

        // 练习展开收起
        fun onClickTogglePracticeExpand(view: View, newStatusOpen: Boolean)

        // 练习点击推荐文章
        fun onClickPracticeArticle(view: View, index: Int, book: JDConsultRoomDataV5.PracticeBook)

        // 练习点击推送动态
        fun onClickStoreItem(view: View, item: JDConsultRoomDataV5.RoomStoreItem?)

        // 练习点击查看更多推荐
        fun onClickStoreMore(view: View, vo: JDConsultRoomDataV5.RoomStoreVo?)

        // 练习点击贡献动态
        fun onClickStoreContribution(view: View, vo: JDConsultRoomDataV5.RoomStoreVo?)

        // 今日为你推荐 - 阅读
        fun onClickTodayRecommendRead(view: View, vo: JDConsultRoomDataV5.RoomStoreItem)

        // 今日待办
        fun onClickTodayTodo(view: View, vo: JDConsultRoomDataV5.TodoVo)

        // 点击关闭提示卡片
        fun onClickClosePlanMessage(view: View, entity: JDConsultRoomDataV5.JDConsultRoomMultiItemEmpty?)

        // 添加咨询活动
        fun onChangeWorkIntakeSelect(view: View, vo: JDConsultRoomDataV5.BuyIntakeInfo)

        // 进组任务
        fun onChangePlanIntakeSelect(view: View, vo: JDConsultRoomDataV5.BuyIntakeInfo)

        // 点击进组任务的卡片
        fun onClickIntakeWork(view: View, work: JDConsultRoomDataV5.IntakeWorkData, index: Int)

        // 关闭进组活动
        fun onCloseIntakeWork(view: View, work: JDConsultRoomDataV5.IntakeWorkData)

        // 点击计划详情
        fun onClickPlanBtnDetail(view: View, planData: JDConsultRoomDataV5.HealthPlanData?)

        // 点击测评卡片
        fun onClickTest(view: View, entity: JDConsultRoomDataV5.JDConsultRoomMultiItemEmpty?) {}
    }

    /**
     * The viewType is the entry's type field. For example, type 3 builds JDRoomScheduleHolder. Any
     * type not listed, including the -1 given for a missing entry, falls to JDRoomDefaultHolder.
     * JDRoomBottomSpaceHolder and JDRoomDefaultHolder are the only holders built without the
     * adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JDConsultRoomBaseHolder<out ViewBinding> {
        return when (viewType) {
            2 -> { // 进组任务
                JDRoomWaitOpenHolder(parent, this)
            }
            3 -> {  // 日程
                JDRoomScheduleHolder(parent, this)
            }
            17 -> {
                JDRoomMatchListHolder(parent, this)
            }
            16 -> {
                JDRoomMatchEmptyHolder(parent, this)
            }
            5 -> {
                JDRoomConsultGuideHolder(parent, this)
            }
            6 -> { // 常用工具
                JDRoomToolHolder(parent, this)
            }
            7 -> { // 评估
                JDRoomAssessmentTaskHolder(parent, this)
            }
            8 -> { // 计划
                JDRoomPlanDetailHolder(parent, this)
            }
            10 -> {
                JDRoomBottomSpaceHolder(parent)
            }
            12 -> { // 练习 - 每日可以做什么
                JDRoomStoryHolder(parent, this)
            }
            13 -> {
                JDRoomRecommendHeaderHolder(parent, this)
            }
            15 -> { // 练习 - 今日为你推荐
                JDRoomTodayRecommendHolder(parent, this)
            }
            else -> {
                JDRoomDefaultHolder(parent)
            }
        }
    }

    /**
     * Calls super first, then forwards the event so a holder can run its own per-card attach
     * logic.
     */
    override fun onViewAttachedToWindow(holder: JDConsultRoomBaseHolder<out ViewBinding>) {
        super.onViewAttachedToWindow(holder)
        holder.onViewAttachedToWindow()
    }

    /**
     * This is the matching detach call, forwarded after super in the same way.
     */
    override fun onViewDetachedFromWindow(holder: JDConsultRoomBaseHolder<out ViewBinding>) {
        super.onViewDetachedFromWindow(holder)
        holder.onViewDetachedFromWindow()
    }

    /**
     * Returns -1 when the list is null or the position is out of range, which makes
     * onCreateViewHolder pick the default holder.
     */
    override fun getItemViewType(position: Int): Int {
        return mData?.getOrNull(position)?.type ?: -1
    }

    override fun onBindViewHolder(holder: JDConsultRoomBaseHolder<out ViewBinding>, position: Int) {
        // The entry may be null if the list changed without a notify, so covert must handle a null
        // item.
        holder.covert(mData?.getOrNull(position), position)
    }

    override fun getItemCount(): Int {
        return mData?.size ?: 0
    }

    /**
     * Stores the reference as given, without copying it. It then refreshes the whole list, because
     * no diff is worked out.
     */
    fun setData(data: MutableList<JDConsultRoomDataV5.JDConsultRoomMultiItemEmpty>?) {
        mData = data
        notifyDataSetChanged()
    }

    /**
     * Returns null instead of throwing when the list is null or the position is out of range.
     */
    fun getItem(position: Int): JDConsultRoomDataV5.JDConsultRoomMultiItemEmpty? {
        return mData?.getOrNull(position)
    }

    // 从日程卡片中移除一项，日程为空时移除整张卡片
    fun onCloseScheduleItem(schedule: JDConsultRoomDataV5.CounselingTaskCardRespBean) {
        // Only the first type-3 card is used. If there is none, the index is -1, getOrNull gives
        // null, and the method returns without doing anything.
        val indexOfFirst = mData?.indexOfFirst { it.type == 3 } ?: -1
        val data = mData?.getOrNull(indexOfFirst) ?: return
        // Removal goes by equals on the schedule bean. If the card has no schedule list, nothing
        // is removed.
        data.counselingCardRespBean?.remove(schedule)
        // For example, if the card held one schedule, removing it empties the list. The card is
        // then removed and the whole list is refreshed, because every later position shifts up by
        // one.
        if (data.counselingCardRespBean.isNullOrEmpty()) {
            mData?.remove(data)
            notifyDataSetChanged()
        } else {
            // The index is looked up again just before the single-item notify. The method only
            // notifies if the card is still found.
            val realPosition = mData?.indexOf(data) ?: -1
            if (realPosition >= 0) {
                notifyItemChanged(realPosition)
            }
        }
    }

    // 隐藏计划卡片中的用药管理
    fun onClosePlanPsychiatry() {
        // Works like onCloseScheduleItem but on the first type-8 plan card. If there is no such
        // card, nothing happens.
        val indexOfFirst = mData?.indexOfFirst { it.type == 8 } ?: -1
        val data = mData?.getOrNull(indexOfFirst) ?: return
        // Only the medication part is cleared, and the plan card stays in the list. If
        // healthPlanData is null, the plan card is still refreshed.
        data.healthPlanData?.psychiatryInfoVo = null
        val realPosition = mData?.indexOf(data) ?: -1
        if (realPosition >= 0) {
            // Rebinds just this card so its holder redraws without the medication info.
            notifyItemChanged(realPosition)
        }
    }

}
