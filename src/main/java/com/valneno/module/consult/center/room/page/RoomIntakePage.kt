/*
 * Builds a vertical consult-room page from a single JDConsultRoomData: setData shows or hides each
 * card and passes its slice of data to it, while the listener properties forward callbacks to the
 * child views. For the message card, loadLastMessage asks the V2TIM conversation manager for one
 * conversation per station. It collects the asynchronous replies, and judgeShowConversation then
 * shows the newest one. While the page is attached to a window it listens to QSIM, and a new
 * message from a station's consultant triggers that reload again. onPageScroll records, in order
 * and without duplicates, the names of sections that trackHelper reports as visible, and onLoadUp
 * clears them.
 */
package com.valneno.module.consult.center.room.page

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.center.room.bean.CMMessageEntity
import com.valneno.module.consult.center.room.bean.JDConsultRoomData
import com.valneno.module.consult.center.room.view.ISelfServerActionTrack
import com.valneno.module.consult.center.room.view.consults_card.ConsultCardItem
import com.valneno.module.consult.center.room.view.recomend_consultant.OnClickRecommendConsultantListener
import com.valneno.smileback.databinding.ViewPageConsultCenterIntakeBinding
import com.open.qskit.im.QSIM
import com.open.qskit.im.QSIMEventListener
import com.open.qskit.im.message.QSIMMessageInfoUtil
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback

class RoomIntakePage @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : LinearLayout(context, attributeSet), QSIMEventListener,
    ISelfServerActionTrack {

    /**
     * Inflates with this view as the parent, so the card layout becomes this LinearLayout's
     * children.
     */
    private val binding =
        ViewPageConsultCenterIntakeBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Also passed to intakeInfos and messageCard; while it is null, judgeSectionIsAction returns
     * false, so onPageScroll records nothing.
     */
    var trackHelper: JDConsultTrackHelper? = null
        set(value) {
            field = value
            binding.intakeInfos.trackHelper = value
            binding.messageCard.trackHelper = value
        }

    var onClickRecommendConsultantListener: OnClickRecommendConsultantListener? = null
        set(value) {
            field = value
            binding.intakeInfos.onClickRecommendConsultantListener = value
        }
    var onConsultClickListener: ConsultCardItem.OnClickChildListener? = null
        set(value) {
            field = value
            binding.consults.listener = value
        }
    var onAssessItemClick: ((JDConsultRoomData.IntakeAssessVo.WorkVo, targetView: View?) -> Unit)? =
        null
        set(value) {
            field = value
            binding.intakeInfos.onAssessItemClick = value
        }
    var onPlanItemClick: ((JDConsultRoomData.PlanWorkVo, source: View?) -> Unit)? = null
        set(value) {
            field = value
            binding.intakeInfos.onPlanItemClick = value
        }
    var onClickAdviserHideShow: ((Boolean, JDConsultRoomData.HeartRoomVo.Psychiatry?) -> Unit)? =
        null
        set(value) {
            field = value
            binding.intakeInfos.onClickAdviserHideShow = value
        }
    private var data: JDConsultRoomData? = null

    val currentProgressId get() = binding.intakeInfos.currentProgressId

    fun setOnClickRemindTracking(block: (View?) -> Unit) {
        binding.trackingCard.setOnClickRemindTracking(block)
    }

    fun setOnClickRepeatTrackingListener(block: (View?) -> Unit) {
        binding.trackingCard.setOnClickRepeatTrackingListener(block)
    }

    fun setOnClickLaterTrackingRepeat(block: (View?) -> Unit) {
        binding.trackingCard.setOnClickLaterTrackingRepeat(block)
    }


    fun setOnClickStartTrackingListener(block: (View?) -> Unit) {
        binding.trackingCard.setOnClickStartTrackingListener(block)
    }

    init {
        orientation = VERTICAL
    }

    /**
     * 获取滚动过程中进入过可见区域的section名称
     */
    override fun getActionSectionNames(): MutableList<String> = actionSectionName

    /**
     * Keeps the list free of duplicates, in the order sections were first seen.
     */
    private fun cacheActionSection(sectionName: String) {
        if (!actionSectionName.contains(sectionName)) {
            actionSectionName.add(sectionName)
        }
    }

    /**
     * 获取推荐时间段提示
     */
    override fun getTimePeriodTips() = recommendTimeTips

    /**
     * When unCheckFirstAccessRoom is true, the message card stays hidden and no conversations are
     * fetched. A null data hides every card except the message card, which loadLastMessage hides
     * because stationVos is missing.
     */
    fun setData(data: JDConsultRoomData?) {
        this.data = data
        if (data?.unCheckFirstAccessRoom == true) {
            binding.messageCard.visibility = GONE
        } else {
            loadLastMessage()
        }

        val testingBean = data?.testingReportRespBean
        // Only the first entry of messages reaches the hint card.
        if (!data?.messages.isNullOrEmpty()) {
            binding.waitCmHintCard.visibility = View.VISIBLE
            binding.waitCmHintCard.setData(data?.messages?.firstOrNull())

        } else {
            binding.waitCmHintCard.visibility = View.GONE
        }

        val intakeData = data?.intakeData
        //方案提醒卡片
        val planVo = data?.planWorks?.firstOrNull()
        if (planVo == null) {
            binding.planRemindCard.visibility = GONE
        } else {
            binding.planRemindCard.visibility = View.VISIBLE
            binding.planRemindCard.setData(planVo) {
                onPlanItemClick?.invoke(planVo, it)
            }
        }
        val cards = data?.counselingCardRespBean?.recordsCardVo
        if (cards.isNullOrEmpty()) {
            binding.consults.visibility = GONE
        } else {
            binding.consults.visibility = View.VISIBLE
            binding.consults.setData(cards)
        }

        //跟进进度
        if (testingBean?.show == true) {
            // The tracking card receives the whole data object, not only testingBean.
            binding.trackingCard.setData(data)
            binding.trackingCard.visibility = View.VISIBLE
        } else {
            binding.trackingCard.visibility = View.GONE
        }
        if (intakeData.isNullOrEmpty()) {
            binding.intakeInfos.visibility = View.GONE
        } else {
            binding.intakeInfos.visibility = View.VISIBLE
            binding.intakeInfos.setData(intakeData)
        }
        // Runs after every card's visibility is final, because the divider depends on several of
        // them.
        judgeConsultantsBottomDividerVisble()
        // After one second, records the sections that are visible on first display; the distance
        // argument does not affect the result.
        postDelayed({
            onPageScroll(1)
        }, 1000L)
    }

    /**
     * The divider is rechecked because hiding this card can leave nothing above intakeInfos.
     */
    fun hideTrackingRemindCard() {
        binding.trackingCard.visibility = GONE
        judgeConsultantsBottomDividerVisble()
    }

    /**
     * The divider shows only when intakeInfos is visible and at least one card above it is
     * visible; for example, message card GONE, consults VISIBLE and intakeInfos VISIBLE gives
     * VISIBLE, but with intakeInfos GONE it gives GONE.
     */
    private fun judgeConsultantsBottomDividerVisble() {
        val divider = binding.consultsBottomDivider
        val visble =
            binding.messageCard.visibility == View.VISIBLE ||
                    binding.consults.visibility == View.VISIBLE ||
                    binding.trackingCard.visibility == View.VISIBLE
        if (!visble) {
            divider.visibility = GONE
            return
        }
        divider.visibility = if (binding.intakeInfos.visibility == View.VISIBLE) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Sends one asynchronous request per station. Replies are added in the order they arrive, not
     * in stationVos order, and the newest conversation is chosen only once the count equals
     * stationVos.size. Each call fills its own list, so overlapping reloads do not mix their
     * results.
     */
    private fun loadLastMessage() {
        val stationVos = data?.stationVos
        if (stationVos.isNullOrEmpty()) {
            binding.messageCard.visibility = View.GONE
            return
        }
        // The card is shown before the replies arrive; judgeShowConversation may hide it again.
        binding.messageCard.visibility = View.VISIBLE
        judgeConsultantsBottomDividerVisble()
        val conversations = arrayListOf<CMMessageEntity?>()
        stationVos.forEach {
            val id = "c2c_Consultant_${it.cmId}"
            V2TIMManager.getConversationManager()
                .getConversation(id, object : V2TIMValueCallback<V2TIMConversation?> {
                    override fun onError(code: Int, desc: String?) {
                        // A failure still adds an entry, so the count can reach stationVos.size
                        // and the choice still runs.
                        conversations.add(null)
                        if (conversations.size == stationVos.size) {
                            judgeShowConversation(conversations)
                        }
                    }

                    override fun onSuccess(conversation: V2TIMConversation?) {
                        // A missing conversation gives a null lastMessage and an unread count of
                        // 0.
                        val cmEntity =
                            CMMessageEntity(
                                it.cmId,
                                QSIMMessageInfoUtil.convertTIMMessage2MessageInfo(conversation?.lastMessage),
                                conversation?.unreadCount ?: 0
                            )
                        conversations.add(cmEntity)
                        if (conversations.size == stationVos.size) {
                            judgeShowConversation(conversations)
                        }
                    }
                })
        }
    }

    override fun onRecvNewMessage(msg: V2TIMMessage) {
        super.onRecvNewMessage(msg)
        // A station matches when the sender ID ends with its cmId; a station with a null cmId
        // never matches.
        val station = data?.stationVos?.find { vo ->
            vo.cmId?.let { cmId -> msg.sender?.endsWith(cmId) } == true
        }
        if (station != null && data?.unCheckFirstAccessRoom != true) {
            // Waits 500 ms and then fetches again the last message of every station, not only the
            // one that matched.
            postDelayed({
                loadLastMessage()
            }, 500)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The listener exists only while the view is attached, so detached pages get no message
        // callbacks.
        QSIM.addListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        QSIM.removeListener(this)
    }

    internal fun judgeShowConversation(conversations: List<CMMessageEntity?>) {
        var entity: CMMessageEntity? = null
        // Keeps the entry with the largest msgTime, where a missing time counts as 0 and a tie
        // keeps the earlier entry. For example, [null, t=100, t=200] gives 200: the leading null
        // is replaced by the first non-null entry. A later null is never chosen over an entry
        // already picked.
        conversations.forEach {
            if (entity == null) {
                entity = it
            } else {
                val entityTime = entity?.lastMessage?.msgTime ?: 0
                val itTime = it?.lastMessage?.msgTime ?: 0
                if (itTime > entityTime) {
                    entity = it
                }
            }
        }
        // && binds tighter than ||, so the card hides when there is no entry, or when the entry is
        // out of time and has no unread messages.
        if (entity == null || entity!!.isOutTime() && entity!!.unreadCount <= 0) {
            binding.messageCard.visibility = View.GONE
            judgeConsultantsBottomDividerVisble()
            return
        }
        // The chosen entry must still map to a station in the current data; otherwise the card
        // hides.
        val station = data?.stationVos?.find { it.cmId == entity?.cmId }
        if (station != null) {
            binding.messageCard.setCMInfo(station)
            binding.messageCard.showCMMsg(entity!!)
        } else {
            binding.messageCard.visibility = View.GONE
            judgeConsultantsBottomDividerVisble()
        }
    }

    /**
     * getActionSectionNames returns this list itself, so callers see later additions and the clear
     * done by onLoadUp.
     */
    private val actionSectionName: MutableList<String> by lazy {
        arrayListOf()
    }
    private val recommendTimeTips: MutableList<String> by lazy {
        arrayListOf()
    }

    /**
     * Each visible section adds its name. The intake sub-sections are checked only while
     * intakeInfos is visible, and for the consultant and adviser views their expanded state
     * decides which name is recorded.
     */
    override fun onPageScroll(distance: Int) {
        if (judgeSectionIsAction(binding.planRemindCard, distance)) {
            cacheActionSection("方案提醒卡片")
        }
        if (judgeSectionIsAction(binding.messageCard, distance)) {
            cacheActionSection("消息卡片")
        }
        if (binding.intakeInfos.visibility == View.VISIBLE) {
            val postionFocusConsultant = binding.intakeInfos.getConsultantRmdView()
            if (judgeSectionIsAction(binding.intakeInfos.getConsultantRmdView(), distance)) {
                if (postionFocusConsultant.isExpand) {
                    cacheActionSection("咨询师完整样式")
                } else {
                    cacheActionSection("咨询师缩略样式")
                }
            }
            val postionPsychiatry = binding.intakeInfos.getAdviserCard()
            if (judgeSectionIsAction(binding.intakeInfos.getAdviserCard(), distance)) {
                if (postionPsychiatry.isExpand()) {
                    cacheActionSection("精神科顾问展开样式")
                } else {
                    cacheActionSection("精神科顾问折叠样式")
                }
            }
            if (judgeSectionIsAction(binding.intakeInfos.getMediasView(), distance)) {
                cacheActionSection("心理书影音")
            }
            if (judgeSectionIsAction(binding.intakeInfos.getJourneyView(), distance)) {
                cacheActionSection("自助心理练习")
            }
        }
    }

    /**
     * Visibility depends only on trackHelper.isLocalVisible; distance is ignored.
     */
    private fun judgeSectionIsAction(view: View, distance: Int): Boolean {
        return trackHelper?.isLocalVisible(view) ?: false
    }

    /**
     * Empties both lists, so sections are recorded again from scratch.
     */
    override fun onLoadUp() {
        actionSectionName.clear()
        recommendTimeTips.clear()
    }
}
