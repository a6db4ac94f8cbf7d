/*
 * Binds one consult-room list entry that shows its schedule cards as horizontally paged pages. The
 * outer covert stores the entry, closes any open popup and passes the entry's card list to a
 * ScheduleAdapter that is reused across binds. Each ScheduleViewHolder turns a card's type and
 * status codes into a title, buttons, labels and a "more" popup, and sends every click to
 * mAdapter.listener. Cards whose needStartCountDownRefresh is true run a one-second timer that
 * refreshes a remaining-time label and tells the listener once the reference time has passed.
 * Because judgeStartCountDown always disposes the previous subscription first, each card holder
 * keeps at most one timer.
 */
package com.valneno.module.consult.center.room.holder

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.valneno.module.consult.center.room.JDConsultRoomAdapter
import com.valneno.module.consult.center.room.bean.JDConsultRoomDataV5
import com.valneno.module.consult.center.room.view.AbsoluteSizeTypefaceSpan
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.databinding.ItemConsultRoomNewScheduleBinding
import com.valneno.smileback.databinding.ItemPopConsultRoomScheduleBinding
import com.valneno.smileback.databinding.PopConsultRoomScheduleBinding
import com.valneno.smileback.databinding.ViewConsultRoomNewScheduleBinding
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.io
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.main
import com.open.qskit.extension.onClick
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class JDRoomScheduleHolder(parent: ViewGroup, val mAdapter: JDConsultRoomAdapter) :
    JDConsultRoomBaseHolder<ViewConsultRoomNewScheduleBinding>(ViewConsultRoomNewScheduleBinding::inflate, parent) {
    /**
     * The entry from the latest covert. The inner card holders read counselingHaveAlarmItem from
     * it and pass it to the calendar-sync click, so every page shares this one value.
     */
    private var mEntity: JDConsultRoomDataV5.JDConsultRoomMultiItemEmpty? = null

    init {
        binding.scrollHost.parentAlwaysDisallowInterceptTouchEvent = true
        // With clipping off on the pager and on its inner RecyclerView, neighbouring pages drawn
        // in the padding area stay visible rather than being cut off at the padding edge.
        binding.vpSchedule.clipToPadding = false
        // Keeps two pages on each side of the current one laid out, so their holders stay bound
        // while the user swipes.
        binding.vpSchedule.offscreenPageLimit = 2
        (binding.vpSchedule.getChildAt(0) as? RecyclerView)?.let {
            it.clipToPadding = false
            it.clipChildren = false
        }
    }

    override fun covert(entity: JDConsultRoomDataV5.JDConsultRoomMultiItemEmpty?, position: Int) {
        // Rebinding may change the entry under an open popup, and that popup's click callback
        // would still act on the old card, so any open popup is closed first.
        pop?.dismiss()
        mEntity = entity
        // The existing adapter is refilled rather than replaced, so the pager does not rebuild its
        // adapter on every bind. A null entry or card list gives an empty pager.
        val adapter = binding.vpSchedule.adapter
        if (adapter is ScheduleAdapter) {
            adapter.setNewData(entity?.counselingCardRespBean)
        } else {
            binding.vpSchedule.adapter = ScheduleAdapter(entity?.counselingCardRespBean)
        }
    }

    /**
     * The single popup shared by all card pages of this holder. onDismiss sets it back to null, so
     * a non-null value means a popup is on screen.
     */
    private var pop: QMUIPopup? = null

    /**
     * 显示 更多功能 Pop
     */
    private fun showMoreActionPop(text: List<String>, anchor: View, onItemClick: (View, Int) -> Unit) {
        // Nothing is shown unless the view's context is a JDBaseActivity. The popup is 70dp wide
        // and its height is 34.5dp times the number of rows, so two labels give 69dp. Each row
        // forwards its index to onItemClick and then closes the popup.
        val context = binding.root.context
        val popupWidth = 70.dp2px()
        val itemHeight = (34.5f).dp2px()
        if (context is JDBaseActivity) {
            context.apply {
                val inflater = LayoutInflater.from(context)
                val popBinding = PopConsultRoomScheduleBinding.inflate(inflater)
                text.forEachIndexed { index, s ->
                    val itemBinding =
                        ItemPopConsultRoomScheduleBinding.inflate(inflater, popBinding.root, false)
                    itemBinding.text.text = s
                    // The divider sits above each row and is hidden on the first, so there are
                    // separators only between rows.
                    itemBinding.divider.visibility = if (index > 0) View.VISIBLE else View.GONE
                    itemBinding.root.onClick {
                        onItemClick.invoke(it, index)
                        pop?.dismiss()
                    }
                    popBinding.root.addView(itemBinding.root, LinearLayout.LayoutParams(popupWidth, itemHeight))
                }
                pop = QMUIPopups.popup(context, popupWidth, itemHeight * text.size)
                    .animStyle(4)
                    .preferredDirection(1)
                    .arrowSize(10.dp2px(), 6.dp2px())
                    .edgeProtection(20, 0, 35.dp2px(), 0)
                    .arrow(true).view(popBinding.root)
                    .bgColor(Color.WHITE)
                    .borderWidth(0)
                    .radius(4.dp2px())
                    .offsetYIfTop(2.dp2px())
                    .offsetYIfBottom(2.dp2px())
                    .shadow(true)
                    .shadowElevation(3.dp2px(), 0.3f)
                    .onDismiss {
                        pop = null
                    }
                    .show(anchor)
                // A tap anywhere on the popup's decor view outside a row also closes it.
                pop?.decorView?.onClick {
                    pop?.dismiss()
                }
            }
        }
    }

    /**
     * 用来承载多个 日程
     */
    inner class ScheduleAdapter(var mData: List<JDConsultRoomDataV5.CounselingTaskCardRespBean>? = null) :
        RecyclerView.Adapter<ScheduleViewHolder>() {

        /**
         * Replaces the whole list and redraws every page. Callers may pass null, which
         * getItemCount treats as zero pages.
         */
        fun setNewData(data: List<JDConsultRoomDataV5.CounselingTaskCardRespBean>? = null) {
            this.mData = data
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScheduleViewHolder {
            val itemBinding = ItemConsultRoomNewScheduleBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return ScheduleViewHolder(itemBinding)
        }

        override fun onBindViewHolder(holder: ScheduleViewHolder, position: Int) {
            // getOrNull lets a position outside the list bind a null card instead of throwing;
            // covert then shows empty text and hides the buttons.
            holder.covert(position, mData?.getOrNull(position))
        }

        override fun getItemCount(): Int {
            return mData?.size ?: 0
        }

        override fun onViewAttachedToWindow(holder: ScheduleViewHolder) {
            super.onViewAttachedToWindow(holder)
            holder.onViewAttachedToWindow()
        }

        /**
         * Forwarding detach stops the card's timer. The View attach listener in ScheduleViewHolder
         * also does this, and calling it twice is harmless because the disposable is set to null
         * after the first call.
         */
        override fun onViewDetachedFromWindow(holder: ScheduleViewHolder) {
            super.onViewDetachedFromWindow(holder)
            holder.onViewDetachedFromWindow()
        }
    }

    inner class ScheduleViewHolder(val binding: ItemConsultRoomNewScheduleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * mPosition and mItem hold the last bound card. The timer reads mItem on each tick, so a
         * rebind changes what a running timer counts toward.
         */
        private var mPosition = 0
        private var mItem: JDConsultRoomDataV5.CounselingTaskCardRespBean? = null
        private var countDownDisposable: Disposable? = null

        init {
            // Restarting the timer on reattach covers pages that scroll back into view without a
            // new covert call.
            binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    judgeStartCountDown()
                }

                override fun onViewDetachedFromWindow(v: View) {
                    stopCountDown()
                }
            })
        }

        fun covert(position: Int, item: JDConsultRoomDataV5.CounselingTaskCardRespBean?) {
            mPosition = position
            mItem = item
            // The fallback after ?: runs only when the card is null or has no non-empty timeZone.
            // The inner let yields Unit, never null, so the fallback does not also run after it.
            item?.timeZone?.takeIf { it.isNotEmpty() }?.let { timeZone ->
                val content = item.title
                if (!content.isNullOrEmpty() && content.contains(timeZone)) {
                    binding.roomScheduleTime.typeface = Typeface.DEFAULT_BOLD
                    val spannable = SpannableStringBuilder(content)
                    // Only the first occurrence is restyled. For example, with title "10:00-11:00
                    // GMT+8" and timeZone "GMT+8", start is 12 and end is 17. The rest stays bold,
                    // and that range gets the AbsoluteSizeTypefaceSpan built with 12, true and
                    // Typeface.DEFAULT.
                    val start = content.indexOf(timeZone)
                    val end = start + timeZone.length
                    spannable.setSpan(
                        AbsoluteSizeTypefaceSpan(12, true, Typeface.DEFAULT),
                        start,
                        end,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    binding.roomScheduleTime.text = spannable
                } else {
                    binding.roomScheduleTime.typeface = Typeface.DEFAULT_BOLD
                    binding.roomScheduleTime.text = content
                }
            } ?: let {
                binding.roomScheduleTime.typeface = Typeface.DEFAULT_BOLD
                binding.roomScheduleTime.text = item?.title
            }

            binding.roomScheduleAvatar.loadImage(JDNetwork.getImageURL(item?.avatar))

            binding.roomScheduleName.text = item?.scheduleDesc
            // Only type 5 cards make the avatar clickable. Other types clear the listener, because
            // this holder may have been bound to a type 5 card before.
            if (item?.type == 5) {
                binding.roomScheduleAvatarBox.onClick {
                    mAdapter.listener.onClickScheduleAvatar(it, item)
                }
            } else {
                binding.roomScheduleAvatarBox.setOnClickListener(null)
            }

            //区分评估和咨询
            if (item?.type == 5) {
                binding.scheduleType.text = "评估日程"
            } else if (item?.type == 6) {
                binding.scheduleType.text = "评估日程"
            } else {
                binding.scheduleType.text = "咨询日程"
            }

            //左侧入口，排队中不显示联系入口
            if (item?.contactLink.isNullOrEmpty() || (item?.type == 7 && item.platformWaitingStatus == 1)) {
                binding.roomMsgBtn.visibility = View.GONE
                binding.roomMsgBtn.setOnClickListener(null)
            } else {
                binding.roomMsgBtn.text = if ((item?.type == 6 ||
                            item?.type == 8 || //TYPE_PAY
                            (item?.type == 2 && item.isForestConsult()))
                ) "联系助理" else "联系咨询师"
                binding.roomMsgBtn.visibility = View.VISIBLE
                binding.roomMsgBtn.onClick {
                    mAdapter.listener.onClickScheduleMsgBtn(it, item)
                }
            }

            // Set for every card, but the else branch of the when below clears it again and hides
            // the button for unlisted types.
            binding.roomScheduleBtn.onClick {
                mAdapter.listener.onClickScheduleNextBtn(it, item)
            }

            when (item?.type) {
                1 -> {
                    setNextBtnStatus(binding, 1)
                    binding.roomScheduleBtnText.text = "去续约"
                }

                3,
                5
                -> { //可参与的咨询
                    binding.roomScheduleBtn.visibility = View.VISIBLE
                    // Because holders are reused, the border width is reset here, in case a type
                    // 2/4/6 card left the outlined style in place.
                    binding.roomScheduleBtn.setBorderWidth(0)
                    when (item.status) {
                        3 -> {//结束
                            setNextBtnStatus(binding, 3)
                            binding.roomScheduleBtnText.text = "咨询已结束"
                        }
                        4 -> {//取消
                            binding.roomScheduleBtnText.text = "咨询已取消"
                            setNextBtnStatus(binding, 3)
                        }
                        else -> {
                            // A null enterTime counts as 0, which is always in the past, so such a
                            // card shows the in-progress text and icon.
                            if ((item?.enterTime ?: 0) <= System.currentTimeMillis()) {//未结束 进行中，进入咨询室
                                binding.roomScheduleBtnText.text = "进行中，进入咨询室"
                                setNextBtnStatus(binding, 1, true)
                            } else {//未结束 未开始
                                // A card whose enter time is still in the future is still shown as
                                // in progress when status is 2. Otherwise scheduleOtherInfo
                                // appears in the dimmed style.
                                if (item.status == 2) {
                                    binding.roomScheduleBtnText.text = "进行中，进入咨询室"
                                    setNextBtnStatus(binding, 1, true)
                                } else {
                                    binding.roomScheduleBtnText.text = item.scheduleOtherInfo
                                    setNextBtnStatus(binding, 3)
                                }
                            }
                        }
                    }
                }

                2,
                4,
                6 // 查看咨询室地址
                -> {
                    // A null scheduleStartTime counts as 0, so such a card goes to the
                    // already-started branch.
                    if ((item?.scheduleStartTime ?: 0) > System.currentTimeMillis()) {//未开始
                        binding.roomScheduleBtnText.text = "查看咨询室地址"
                        setNextBtnStatus(binding, 2)
                    } else {//进行中/已开始
                        binding.roomScheduleBtnText.text = "已开始，查看咨询室地址"
                        setNextBtnStatus(binding, 1, true)
                    }
                }

                8 /*TYPE_PAY*/ -> {
                    if (item?.needStartCountDownRefresh() == true) {//处于倒计时中
                        // The small text is hidden here because secondBtnText is false. The
                        // judgeStartCountDown call at the end of covert shows it again and fills
                        // in the remaining time.
                        setNextBtnStatus(binding, 1, false, true)
                        binding.roomScheduleBtnText.text =
                            "立即支付￥" + FormatUtil.price(item.consultationPrice ?: 0, true)
                    } else { //预留时间已过
                        setNextBtnStatus(binding, 3, secondBtnText = true)
                        binding.roomScheduleBtnText.text = "支付已超时，日程失效"
                        binding.roomScheduleBtnSmallText.text = "预留的时间已收回，如有疑问请联系助理"
                    }
                }
                7 /*TYPE_PLATFORM_WAITLISTED*/ -> {
                    // Status 1 shows the small line only when waitingMessage is non-empty, while
                    // statuses 2 to 4 always show it dimmed. Any other status leaves the button as
                    // it was.
                    when (item.platformWaitingStatus) {
                        1 -> {
                            binding.roomScheduleBtnText.text = "填写预约申请表"
                            binding.roomScheduleBtnSmallText.text = item.waitingMessage
                            setNextBtnStatus(
                                binding,
                                1,
                                secondBtnText = !item.waitingMessage.isNullOrEmpty()
                            )
                        }

                        2, 3 -> {
                            binding.roomScheduleBtnText.text = "咨询师将在24h内确认申请"
                            binding.roomScheduleBtnSmallText.text = item.waitingMessage
                            setNextBtnStatus(binding, 3, secondBtnText = true)
                        }
                        4 -> {
                            binding.roomScheduleBtnText.text = "等待咨询师更正时间"
                            binding.roomScheduleBtnSmallText.text = item.waitingMessage
                            setNextBtnStatus(binding, 3, secondBtnText = true)
                        }

                    }
                }
                else -> {
                    binding.roomScheduleBtn.visibility = View.GONE
                    binding.roomScheduleBtn.setOnClickListener(null)
                }
            }
            // This must run after both button blocks above, because it reads the visibility they
            // have just set. The spacer appears only when both buttons are visible.
            binding.roomBtnMSpace.visibility =
                if (binding.roomMsgBtn.visibility == View.VISIBLE && binding.roomScheduleBtn.visibility == View.VISIBLE) View.VISIBLE else View.GONE

            // Type 5 cards get a "修改时间" item only when modifyIntakeVo.canModify is true.
            if (item?.type == 5) { //评估
                if (item.modifyIntakeVo?.canModify == true) {
                    binding.moreAction.visibility = View.VISIBLE
                    binding.moreAction.onClick {
                        showMoreActionPop(listOf("修改时间"), binding.moreAction) { view, _ ->
                            mAdapter.listener.onClickScheduleChangeTime(view, item)
                        }
                    }
                } else {
                    binding.moreAction.visibility = View.GONE
                    binding.moreAction.setOnClickListener(null)
                }
            } else if (item?.type == 1 || item?.type == 8/*TYPE_PAY*/ && item.paymentStatus == 1) {
                binding.moreAction.visibility = View.VISIBLE
                binding.moreAction.onClick {
                    showMoreActionPop(listOf("不再提示"), binding.moreAction) { view, _ ->
                        mAdapter.listener.onClickScheduleClose(view, item)
                    }
                }
            } else {
                binding.moreAction.visibility = View.GONE
                binding.moreAction.setOnClickListener(null)
            }

            binding.root.onClick {
                mAdapter.listener.onScheduleItemRoot(it, item)
            }
            // This comes from the outer entry, not from the card, so every page of one entry shows
            // or hides the sync row together. The click handler passes that whole entry.
            binding.layoutScheduleSync.visibility = if (mEntity?.counselingHaveAlarmItem == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
            binding.layoutScheduleSync.onClick {
                mAdapter.listener.onClickScheduleSyncCalendar(it, mEntity)
            }
            // This runs last so that its countdown text overrides the small-text visibility that
            // setNextBtnStatus set above.
            judgeStartCountDown()
        }


        /**
         * 停止倒计时
         */
        private fun stopCountDown() {
            // Setting the field to null after dispose makes repeated calls harmless and lets
            // judgeStartCountDown call this without checking.
            countDownDisposable?.dispose()
            countDownDisposable = null
        }

        /**
         * 判断是否需要开始 倒计时
         */
        private fun judgeStartCountDown() {
            // Any earlier subscription is disposed first, so rebinding or reattaching never stacks
            // two timers on one card.
            stopCountDown()
            if (mItem?.needStartCountDownRefresh() == true) {
                when (mItem?.type) {
                    //标题就是倒计时不会重复写
                    5 -> {}
                    //其它都需要倒计时
                    else -> setSmallTextForCountDown(mItem?.scheduleStartTime ?: 0)
                }
                val observable = Observable.interval(1, TimeUnit.SECONDS)
                countDownDisposable = observable.io().main().subscribe {
                    // Type 5 cards count toward enterTime and leave the small text alone. Other
                    // types count toward scheduleStartTime and rewrite the label on each tick. A
                    // null time counts as 0, which ends the timer on the first tick.
                    val refTime = when (mItem?.type) {
                        5 -> mItem?.enterTime ?: 0//标题就是倒计时不会重复写
                        else -> {
                            val startTime = mItem?.scheduleStartTime ?: 0
                            setSmallTextForCountDown(startTime)
                            startTime
                        }
                    }
                    // Once the reference time has passed, the timer stops itself before notifying
                    // the listener, so the listener is told only once per started timer.
                    if (refTime < System.currentTimeMillis()) {
                        stopCountDown()
                        mAdapter.listener.onScheduleItemCountDownFinish(mItem)
                    }
                }
            }
        }

        /*根据传进来的outTimeMill （即倒计时结束时候的毫秒数）来计算剩余时间（分钟数）*/
        private fun setSmallTextForCountDown(outTimeMill: Long) {
            if (mItem?.needStartCountDownRefresh() == true) {
                // Whole minutes are truncated. For example, 5,430,000 ms left gives 5430 s and 90
                // minutes, so hour is 1 and min is 30, and the label reads "剩余1小时30分钟". Anything
                // under a minute reads "剩余0分钟", and the hour part is left out when it is 0.
                val left = outTimeMill - System.currentTimeMillis()
                if (left > 0) {
                    binding.roomScheduleBtnSmallText.visibility = View.VISIBLE
                    val second = left / 1000
                    val minutes = second / 60
                    val hour = minutes / 60
                    val min = minutes % 60
                    binding.roomScheduleBtnSmallText.text = StringBuilder("剩余").apply {
                        if (hour > 0) {
                            append(hour).append("小时")
                        }
                        append(min).append("分钟")
                    }
                } else {
                    // When the time has passed, the label is hidden instead of showing a negative
                    // value.
                    binding.roomScheduleBtnSmallText.visibility = View.GONE
                }
            }
        }

        /**
         * Kept empty because the View attach listener set up in init already restarts the timer.
         */
        fun onViewAttachedToWindow() {}

        /**
         * Detaching stops the timer so off-screen pages do not keep ticking. The timer starts
         * again when covert runs or the item view is reattached.
         */
        fun onViewDetachedFromWindow() {
            stopCountDown()
        }
    }

    /**
     * Status 3 is the dimmed style, 2 the transparent outlined style, 0 hides the button, and any
     * other value the filled primary style. Each visible style sets the border width again,
     * because holders are reused across card types. consultingIcon shows the in-progress drawable,
     * and secondBtnText alone decides whether the small line is shown.
     */
    private fun setNextBtnStatus(binding: ItemConsultRoomNewScheduleBinding, status: Int, consultingIcon: Boolean = false, secondBtnText: Boolean = false) {
        when (status) {
            0 -> binding.roomScheduleBtn.visibility = View.GONE
            3 -> {//结束和取消的状态
                binding.roomScheduleBtn.visibility = View.VISIBLE
                binding.roomScheduleBtn.setBorderWidth(0)
                binding.roomScheduleBtn.setSkinBackgroundColor(0x66171D33.toInt(), 0x66F5B9BE.toInt())
                binding.roomScheduleBtnText.setSkinTextColor(0x66FAFAFA, 0x66191919)
                binding.roomScheduleBtnSmallText.setSkinTextColor(0xB3FAFAFA, 0xB3191919)
            }
            2 -> {//透明次按钮
                binding.roomScheduleBtn.visibility = View.VISIBLE
                binding.roomScheduleBtnText.setSkinTextColor(0xFF171D33, 0xFFF5B9BE)
                binding.roomScheduleBtn.setSkinBackgroundColor(Color.TRANSPARENT, Color.TRANSPARENT)
                binding.roomScheduleBtn.setSkinBorderColor(0x66171D33, 0x99F5B9BE)
                binding.roomScheduleBtn.setBorderWidth(1.dp2px())
                binding.roomScheduleBtnSmallText.setSkinTextColor(0xB3FAFAFA, 0xB3191919)
            }
            else -> {//主按钮
                binding.roomScheduleBtn.visibility = View.VISIBLE
                binding.roomScheduleBtn.setBorderWidth(0)
                binding.roomScheduleBtn.setSkinBackgroundColor(0xFF171D33, 0xFFF5B9BE)
                binding.roomScheduleBtnText.setSkinTextColor(0xFFFAFAFA, 0xFF191919)
                binding.roomScheduleBtnSmallText.setSkinTextColor(0xB3FAFAFA, 0xB3191919)
            }
        }
        if (consultingIcon) {
            binding.consultingIcon.visibility = View.VISIBLE
            binding.consultingIcon.setSkinSrc(
                R.drawable.consult_room_ing_light,
                R.drawable.consult_room_ing_dark, true
            )
        } else {
            binding.consultingIcon.visibility = View.GONE
        }
        // This runs after every status branch, so the small line is hidden by default whenever
        // secondBtnText is false. The countdown can later show it again.
        binding.roomScheduleBtnSmallText.visibility = if (!secondBtnText) View.GONE else View.VISIBLE
    }
}
