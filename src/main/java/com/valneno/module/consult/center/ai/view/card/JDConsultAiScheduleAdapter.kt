/*
 * Renders a RecyclerView list of counseling schedule cards in one of two layouts, and the flag
 * passed to setNewData picks that layout for every row. The adapter owns the item list and hands
 * each bound item to ScheduleViewHolder.covert, which sets the text, the button state and the
 * click handlers. While a row is attached, covert also starts a one-second countdown for that row.
 * Clicks go to an optional OnItemChildClickListener, while the more-action popup and the detail
 * dialog are built inside this adapter.
 */
package com.valneno.module.consult.center.ai.view.card

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.valneno.module.common.dialog.center.JDSkinCenterDialog
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.center.room.bean.JDConsultRoomDataV5
import com.valneno.module.consult.center.room.view.AbsoluteSizeTypefaceSpan
import com.valneno.smileback.R
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.databinding.JdConsultAiMainScheduleDetailDialogBinding
import com.valneno.smileback.databinding.JdConsultMainAiItemScheduleBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.io
import com.open.qskit.extension.main
import com.open.qskit.extension.onClick
import com.open.qskit.skin.QSSkinManager
import com.open.qskit.skin.view.QSSkinTextView
import com.open.qskit.skin.view.QSSkinView
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class JDConsultAiScheduleAdapter : RecyclerView.Adapter<JDConsultAiScheduleAdapter.ScheduleViewHolder>() {
    /**
     * The backing list is replaced only through setNewData, which clears it and refills it. The
     * whole list, not a single row, is what every sync-to-calendar callback receives.
     */
    val mData: MutableList<JDConsultRoomDataV5.CounselingTaskCardRespBean> = arrayListOf()
    var listener: OnItemChildClickListener? = null
    var trackHelper: JDConsultTrackHelper? = null
    /**
     * Holds the more-action popup that is showing now, or null. setNewData uses it to close a
     * popup whose row data is being replaced, and the popup's onDismiss resets it to null.
     */
    private var pop: QMUIPopup? = null

    /**
     * Chooses between the large card layout with full buttons and the compact layout for every
     * row. Changing it takes effect only through setNewData, because that method rebinds all rows.
     */
    private var highScheduleCard = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScheduleViewHolder {
        val binding = JdConsultMainAiItemScheduleBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ScheduleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ScheduleViewHolder, position: Int) {
        // getOrNull gives null for an index outside mData, so covert must cope with a null item.
        // It does so with safe calls everywhere except inside the type-specific branches, which
        // only a non-null item can reach.
        holder.covert(position, mData.getOrNull(position))
    }

    override fun getItemCount(): Int = mData.size

    /**
     * A null or empty data argument leaves the list empty, so the adapter then shows no rows.
     */
    fun setNewData(
        highScheduleCard: Boolean,
        data: List<JDConsultRoomDataV5.CounselingTaskCardRespBean>? = null
    ) {
        this.highScheduleCard = highScheduleCard
        mData.clear()
        if (!data.isNullOrEmpty()) {
            mData.addAll(data)
        }
        // Every row is rebound, which is needed because highScheduleCard changes the padding and
        // the layout of each row, not only of the new ones.
        notifyDataSetChanged()
        // Runs after the rebind so that a popup opened for an old item cannot trigger callbacks
        // with data that is no longer shown.
        pop?.dismiss()
    }

    override fun onViewAttachedToWindow(holder: ScheduleViewHolder) {
        super.onViewAttachedToWindow(holder)
        // The holder's own attach hook does nothing, so the countdown is restarted by the
        // attach-state listener registered in the holder's init block.
        holder.onViewAttachedToWindow()
    }

    override fun onViewDetachedFromWindow(holder: ScheduleViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Stops the row's countdown as it leaves the window, alongside the attach-state listener,
        // so no timer keeps ticking for an off-screen row.
        holder.onViewDetachedFromWindow()
    }

    /**
     * Builds a vertical list of popup items and opens it anchored to view. The sync item is always
     * added, and the edit, remove and detail items appear only when their flags are set (detail
     * also needs a non-null data). Items are added in a fixed order, so with edit and detail set
     * the popup shows sync, edit, then detail, with dividers between them.
     */
    private fun showMoreActionPop(
        view: View,
        data: JDConsultRoomDataV5.CounselingTaskCardRespBean?,
        isEdit: Boolean = false,
        isRemove: Boolean = false,
        isDetail: Boolean = false
    ) {
        val context = view.context
        val itemGroup = LinearLayout(context).also {
            it.orientation = LinearLayout.VERTICAL
            it.gravity = Gravity.CENTER_HORIZONTAL
        }
        val popup = QMUIPopups.popup(context)
            .skinManager(QSSkinManager.getSkinManager(context))
            .animStyle(4)
            .preferredDirection(0)
            .arrowSize(dp2px(10), dp2px(6))
            .arrow(true)
            .view(itemGroup)
            .bgColorAttr(R.attr.jd_main_consult_popup_bg)
            .borderWidth(0)
            .radius(dp2px(4))
            .shadow(true)
            .shadowElevation(dp2px(3), 0.3f)
            .offsetX(-dp2px(26))
            .onDismiss { pop = null }
        popup.addItem(itemGroup, "同步到日历") {
            // Passes mData, the whole list, not only the tapped row, so the listener can sync
            // every schedule at once.
            listener?.onClickScheduleSyncCalendar(it, mData)
        }
        if (isEdit) {
            popup.addItem(itemGroup, "修改时间") {
                listener?.onClickScheduleChangeTime(it, data)
            }
        }
        if (isRemove) {
            popup.addItem(itemGroup, "不再提示") {
                listener?.onClickScheduleClose(it, data)
            }
        }
        if (isDetail && data != null) {
            popup.addItem(itemGroup, "查看详情") {
                showScheduleDetailDialog(it, data)
            }
        }
        popup.show(view)
        // Tapping the popup's decor view closes the popup as well.
        popup.decorView?.onClick {
            popup.dismiss()
        }
        // Stored only after show so that setNewData can close this popup later. onDismiss sets the
        // field back to null.
        pop = popup
    }


    /**
     * Adds one 40dp-high text row to group, and it closes the popup before it runs the click
     * action. A 1dp divider with 12dp side margins goes in only when group already has children,
     * so dividers appear between items but never above the first one.
     */
    private fun QMUIPopup.addItem(
        group: LinearLayout, text: String, click: (View) -> Unit
    ) {
        val context = group.context
        if (group.childCount != 0) {
            group.addView(QSSkinView(context).also {
                it.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, dp2px(1)
                ).also { p ->
                    p.marginStart = dp2px(12)
                    p.marginEnd = p.marginStart
                }
                it.setSkinBackgroundColor(0x14_000000, 0x1A_FFFFFF)
            })
        }
        val itemLayout = LinearLayout(context).also {
            it.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, dp2px(40)
            )
            it.orientation = LinearLayout.HORIZONTAL
            it.gravity = Gravity.CENTER
            it.setPadding(dp2px(12), 0, dp2px(12), 0)
        }.also {
            it.addView(QSSkinTextView(context).also { v ->
                v.text = text
                v.textSize = 12f
                v.setSkinTextColor(0xFF_191919, 0xFF_FAFAFA)
            })
        }
        // Dismissing first means that the callback, which may open a dialog or change the data,
        // runs after the popup has gone.
        itemLayout.onClick {
            dismiss()
            click.invoke(it)
        }
        group.addView(itemLayout)
    }

    /**
     * 查看详情 弹窗
     */
    private fun showScheduleDetailDialog(
        view: View,
        data: JDConsultRoomDataV5.CounselingTaskCardRespBean
    ) {
        // Fills the dialog from data each time it opens. The close icon, the buttons and the extra
        // hint area are shown or hidden per item, so nothing carries over from an earlier dialog.
        JDSkinCenterDialog.bindingBuilder(view.context)
            .addContentView(
                JdConsultAiMainScheduleDetailDialogBinding.inflate(
                    LayoutInflater.from(
                        view.context
                    )
                )
            )
            .actionBinding { it, host ->
                it.ivClose.visibility = View.VISIBLE
                it.ivClose.onClick {
                    host.dismiss()
                }
                val timeZone = data.timeZone
                val title = data.title
                // The full body (description, hint, buttons) is filled only when title contains
                // timeZone. Otherwise the dialog shows just the plain title.
                if (!timeZone.isNullOrEmpty() && !title.isNullOrEmpty() && title.contains(timeZone)) {
                    val ss = SpannableStringBuilder(title)
                    // The first occurrence is styled. For a title "10:00 GMT+8" with timeZone
                    // "GMT+8", startIndex is 6 and endIndex is 11, so only "GMT+8" gets the size
                    // span and the color span.
                    val startIndex = title.indexOf(timeZone)
                    val endIndex = startIndex + timeZone.length
                    ss.setSpan(
                        AbsoluteSizeTypefaceSpan(
                            12, true, Typeface.DEFAULT
                        ), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    // Picks the time-zone color from the current skin, because a
                    // ForegroundColorSpan holds a fixed color and would not follow a skin change.
                    val colorId = if (QSSkinManager.isDarkSkin(view.context)) {
                        0xFF_999999.toInt()
                    } else {
                        0xFF_808080.toInt()
                    }
                    ss.setSpan(
                        ForegroundColorSpan(colorId), startIndex, endIndex,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    it.tvDialogTitle.text = ss
                    it.tvDialogText.text = data.scheduleDesc
                    // Types 5 and 3 show the hint with its title hidden and a message built from
                    // enterBeforeMin. Types 4, 6 and 2 show scheduleOtherInfo under its title, and
                    // only when that text is non-empty. Every other type hides the hint.
                    when (data.type) {
                        5, 3 -> {
                            it.layoutMoreHint.visibility = View.VISIBLE
                            it.tvMoreHintTitle.visibility = View.GONE
                            data.enterBeforeMin().let { min ->
                                if (min > 0L) {
                                    it.tvMoreHintDesc.text =
                                        "咨询室将在咨询前${min}分钟开放，请按时咨询。如有疑问可联系咨询师。"
                                } else {
                                    it.tvMoreHintDesc.text = "请按时咨询。如有疑问可联系咨询师。"
                                }
                            }
                        }

                        4, 6, 2 -> {
                            it.layoutMoreHint.visibility =
                                if (data.scheduleOtherInfo.isNullOrEmpty()) View.GONE
                                else View.VISIBLE
                            it.tvMoreHintTitle.visibility = View.VISIBLE
                            it.tvMoreHintDesc.text = data.scheduleOtherInfo
                        }

                        else -> {
                            it.layoutMoreHint.visibility = View.GONE
                        }
                    }
                    it.btnLeft.visibility = View.VISIBLE
                    it.btnLeft.onClick {
                        // Sends the whole list, as the popup's sync item does, and then closes the
                        // dialog.
                        listener?.onClickScheduleSyncCalendar(view, mData)
                        host.dismiss()
                    }
                    // Uses the same hiding rule as the row's message button: no contactLink, or
                    // type 7 with platformWaitingStatus 1. The click listener is cleared as well,
                    // so a hidden button keeps no stale handler.
                    if (data.contactLink.isNullOrEmpty()
                        || (data.type == 7 && data.platformWaitingStatus == 1)
                    ) {
                        it.btnRight.visibility = View.GONE
                        it.btnRight.setOnClickListener(null)
                    } else {
                        it.btnRight.visibility = View.VISIBLE
                        it.btnRight.onClick {
                            listener?.onClickScheduleMsgBtn(it, data)
                            host.dismiss()
                        }
                    }
                    // The spacer is visible only when both buttons are. btnLeft is always visible
                    // here, so in practice the spacer follows btnRight.
                    it.vBtnSpace.visibility =
                        if (it.btnLeft.visibility == View.VISIBLE && it.btnRight.visibility == View.VISIBLE)
                            View.VISIBLE else View.GONE
                    // The change-time link appears only for type 5 items whose modifyIntakeVo
                    // reports canModify. It calls the same listener method as the popup's edit
                    // item.
                    if (data.type == 5 && data.modifyIntakeVo?.canModify == true) {
                        it.tvMoreLink.visibility = View.VISIBLE
                        it.tvMoreLink.onClick {
                            listener?.onClickScheduleChangeTime(it, data)
                            host.dismiss()
                        }
                    } else {
                        it.tvMoreLink.visibility = View.GONE
                    }
                } else {
                    it.tvDialogTitle.text = title
                }
            }
            .show()

    }

    /**
     * An inner class, so each holder reads the adapter's highScheduleCard, listener and mData, and
     * can open the adapter's dialog. Every holder also owns its own countdown subscription.
     */
    inner class ScheduleViewHolder(val binding: JdConsultMainAiItemScheduleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private var mPosition = 0
        private var mItem: JDConsultRoomDataV5.CounselingTaskCardRespBean? = null
        /**
         * Computed once per holder and used for the padding on all four sides in the large layout.
         */
        val dp16 = dp2px(16)

        fun covert(
            position: Int, item: JDConsultRoomDataV5.CounselingTaskCardRespBean?
        ) {
            mPosition = position
            mItem = item
            // The large layout gets 16dp padding on every side. The compact layout keeps 16dp at
            // the sides but uses 12dp at the top and bottom.
            if (highScheduleCard) {
                binding.root.setPadding(dp16, dp16, dp16, dp16)
            } else {
                binding.root.setPadding(dp16, dp2px(12), dp16, dp2px(12))
            }
            val timeZone = item?.timeZone
            val title = item?.title
            // The time zone inside the title gets its own span. A title without it, or a null
            // item, is shown as plain bold text.
            if (!timeZone.isNullOrEmpty() && !title.isNullOrEmpty() && title.contains(timeZone)) {
                binding.roomScheduleTime.typeface = Typeface.DEFAULT_BOLD
                val ss = SpannableStringBuilder(title)
                val startIndex = title.indexOf(timeZone)
                val endIndex = startIndex + timeZone.length
                ss.setSpan(
                    AbsoluteSizeTypefaceSpan(
                        11, true, Typeface.DEFAULT
                    ), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                binding.roomScheduleTime.text = ss
            } else {
                binding.roomScheduleTime.typeface = Typeface.DEFAULT_BOLD
                binding.roomScheduleTime.text = title
            }
            if (highScheduleCard) {
                binding.roomScheduleName.visibility = View.VISIBLE
                binding.roomScheduleName.text = item?.scheduleDesc
                binding.layoutBtns.visibility = View.VISIBLE
                binding.layoutBtnsSmall.visibility = View.GONE
                // A message button is hidden when there is no contact link, or while a type 7 item
                // waits with platformWaitingStatus 1. The compact layout and the detail dialog
                // apply the same rule.
                if (item?.contactLink.isNullOrEmpty()
                    || (item?.type == 7 && item?.platformWaitingStatus == 1)
                ) {
                    binding.roomMsgBtn.visibility = View.GONE
                    binding.roomMsgBtn.setOnClickListener(null)
                } else {
                    binding.roomMsgBtn.visibility = View.VISIBLE
                    binding.roomMsgBtn.onClick {
                        listener?.onClickScheduleMsgBtn(it, item)
                    }
                }
                // The item type decides the main button's text, its style (through
                // setNextBtnStatus) and its click action. Any type not listed hides the button and
                // removes its click listener.
                when (item?.type) {
                    1 -> {
                        binding.roomScheduleBtnText.text = "去续约"
                        setNextBtnStatus(binding, 1)
                        binding.roomScheduleBtn.onClick {
                            listener?.onClickScheduleNextBtn(it, item)
                        }
                    }

                    2, 4, 6 -> {
                        // A null scheduleStartTime counts as 0, so it falls into the started
                        // branch, which uses the enabled style with the circle icon. A future
                        // start uses the light style instead.
                        if ((item!!.scheduleStartTime ?: 0L) > System.currentTimeMillis()) {
                            binding.roomScheduleBtnText.text = "查看咨询室地址"
                            setNextBtnStatus(binding, 2)
                        } else {
                            binding.roomScheduleBtnText.text = "已开始，查看咨询室地址"
                            setNextBtnStatus(binding, 1, true)
                        }
                        binding.roomScheduleBtn.onClick {
                            showScheduleDetailDialog(it, item!!)
                        }
                    }

                    7 -> {
                        // Waiting statuses 2 and 3 render the same way. Only status 1 shows the
                        // small text conditionally, when waitingMessage is non-empty, and uses the
                        // enabled style.
                        when (item!!.platformWaitingStatus) {
                            1 -> {
                                binding.roomScheduleBtnText.text = "填写预约申请表"
                                binding.roomScheduleBtnSmallText.text = item.waitingMessage
                                setNextBtnStatus(
                                    binding,
                                    1,
                                    isShowSmallText = !item.waitingMessage.isNullOrEmpty()
                                )
                            }

                            3 -> {
                                binding.roomScheduleBtnText.text = "咨询师将在24h内确认申请"
                                binding.roomScheduleBtnSmallText.text = item.waitingMessage
                                setNextBtnStatus(
                                    binding,
                                    3,
                                    isShowSmallText = true
                                )
                            }

                            2 -> {
                                binding.roomScheduleBtnText.text = "咨询师将在24h内确认申请"
                                binding.roomScheduleBtnSmallText.text = item.waitingMessage
                                setNextBtnStatus(
                                    binding,
                                    3,
                                    isShowSmallText = true
                                )
                            }

                            4 -> {
                                binding.roomScheduleBtnText.text = "等待咨询师更正时间"
                                binding.roomScheduleBtnSmallText.text = item.waitingMessage
                                setNextBtnStatus(
                                    binding,
                                    3,
                                    isShowSmallText = true
                                )
                            }
                        }
                        binding.roomScheduleBtn.onClick {
                            listener?.onClickScheduleNextBtn(it, item)
                        }
                    }

                    8 -> {
                        // While needStartCountDownRefresh is true, the button shows a pay action
                        // with the price and keeps the small text visible, and judgeStartCountDown
                        // fills that text with the remaining time. A null consultationPrice is
                        // formatted as 0.
                        if (item!!.needStartCountDownRefresh()) {
                            setNextBtnStatus(
                                binding,
                                1, isShowSmallText = true
                            )
                            binding.roomScheduleBtnText.text =
                                "立即支付¥${FormatUtil.price(item.consultationPrice ?: 0L, true)}"
                        } else {
                            setNextBtnStatus(
                                binding,
                                3, isShowSmallText = true
                            )
                            binding.roomScheduleBtnText.text = "支付已超时，日程失效"
                            binding.roomScheduleBtnSmallText.text = "预留的时间已收回，如有疑问请联系助理"
                        }
                        binding.roomScheduleBtn.onClick {
                            listener?.onClickScheduleNextBtn(it, item)
                        }
                    }

                    // Status 4 and status 3 each show a fixed text in the disabled style. Any
                    // other status decides by enterTime: a null or past enterTime gives the
                    // in-progress text with the circle icon. A future enterTime gives the same
                    // in-progress text only when status is 2, and otherwise shows
                    // scheduleOtherInfo in the disabled style.
                    3, 5 -> {
                        binding.roomScheduleBtn.visibility = View.VISIBLE
                        binding.roomScheduleBtn.setBorderWidth(0)
                        when (item!!.status) {
                            4 -> {
                                binding.roomScheduleBtnText.text = "咨询已取消"
                                setNextBtnStatus(binding, 3)
                            }

                            3 -> {
                                setNextBtnStatus(binding, 3)
                                binding.roomScheduleBtnText.text = "咨询已结束"
                            }

                            else -> {
                                if ((item.enterTime ?: 0L) > System.currentTimeMillis()) {
                                    if (item.status == 2) {
                                        binding.roomScheduleBtnText.text = "进行中，进入咨询室"
                                        setNextBtnStatus(
                                            binding,
                                            1,
                                            true
                                        )
                                    } else {
                                        //未开始
                                        binding.roomScheduleBtnText.text = item.scheduleOtherInfo
                                        setNextBtnStatus(binding, 3)
                                    }
                                } else {
                                    binding.roomScheduleBtnText.text = "进行中，进入咨询室"
                                    setNextBtnStatus(binding, 1, true)
                                }
                            }
                        }
                        binding.roomScheduleBtn.onClick {
                            listener?.onClickScheduleNextBtn(it, item)
                        }
                    }

                    else -> {
                        binding.roomScheduleBtn.visibility = View.GONE
                        binding.roomScheduleBtn.setOnClickListener(null)
                    }
                }
            } else {
                binding.roomScheduleName.visibility = View.GONE
                binding.layoutBtns.visibility = View.GONE
                binding.layoutBtnsSmall.visibility = View.VISIBLE
                // The compact layout hides the large buttons, and their listeners are cleared too,
                // so a recycled view keeps no click action from its earlier large-layout binding.
                binding.roomMsgBtn.setOnClickListener(null)
                binding.roomScheduleBtn.setOnClickListener(null)
                if (item?.contactLink.isNullOrEmpty()
                    || (item?.type == 7 && item?.platformWaitingStatus == 1)
                ) {
                    binding.layoutContactSmall.visibility = View.GONE
                    binding.layoutContactSmall.setOnClickListener(null)
                } else {
                    binding.layoutContactSmall.visibility = View.VISIBLE
                    binding.layoutContactSmall.onClick {
                        listener?.onClickScheduleMsgBtn(it, item)
                    }
                }
                // Types 5 and 3 build a hint from enterBeforeMin and fall back to
                // scheduleOtherInfo when the minutes are not positive. Types 2, 4 and 6 show an
                // address link that opens the detail dialog instead.
                when (item?.type) {
                    5, 3 -> {
                        item!!.enterBeforeMin().let { min ->
                            if (min > 0L) {
                                binding.tvSmallBtnHint.text = "线上咨询室在咨询前${min}分钟开放"
                            } else {
                                binding.tvSmallBtnHint.text = item.scheduleOtherInfo
                            }
                        }
                        // Visibility depends only on scheduleOtherInfo, even when the text shown
                        // came from the minutes.
                        binding.tvSmallBtnHint.visibility =
                            if (item.scheduleOtherInfo.isNullOrEmpty()) View.GONE else View.VISIBLE
                        binding.layoutSeeAddressSmall.visibility = View.GONE
                        binding.layoutSeeAddressSmall.setOnClickListener(null)
                    }

                    2, 4, 6 -> {
                        binding.tvSmallBtnHint.visibility = View.GONE
                        binding.layoutSeeAddressSmall.visibility = View.VISIBLE
                        binding.layoutSeeAddressSmall.onClick {
                            showScheduleDetailDialog(it, item!!)
                        }

                    }

                    else -> {
                        binding.tvSmallBtnHint.visibility = View.GONE
                        binding.layoutSeeAddressSmall.visibility = View.GONE
                        binding.layoutSeeAddressSmall.setOnClickListener(null)
                    }
                }
            }
            // The popup flags come from the item at the time of the click. Edit needs type 5 with
            // canModify. Remove needs type 1, or type 8 with paymentStatus 1. Detail is offered
            // only in the compact layout, for types 3 and 5.
            binding.moreAction.onClick {
                val showEdit: Boolean
                val showRemove: Boolean
                if (item?.type == 5) {
                    showEdit = item?.modifyIntakeVo?.canModify == true
                    showRemove = false
                } else {
                    showEdit = false
                    showRemove =
                        item?.type == 1 || (item?.type == 8 && item?.paymentStatus == 1)
                }
                showMoreActionPop(
                    binding.moreAction, item, showEdit, showRemove,
                    isDetail = if (highScheduleCard) {
                        false
                    } else {
                        item?.type == 3 || item?.type == 5
                    }
                )
            }
            binding.root.onClick {
                listener?.onScheduleItemRoot(it, item)
            }
            // Runs last, after mItem has been updated, so the countdown reads the newly bound
            // item. It also replaces any timer left from the view's earlier binding.
            judgeStartCountDown()
        }

        /**
         * At most one live interval per holder. stopCountDown disposes it and sets the field to
         * null, so it is safe to call repeatedly.
         */
        private var countDownDisposable: Disposable? = null

        /**
         * Ties the countdown to the root view's window attachment, so a row that is scrolled away
         * and comes back restarts its timer without being rebound.
         */
        init {
            binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    judgeStartCountDown()
                }

                override fun onViewDetachedFromWindow(v: View) {
                    stopCountDown()
                }
            })
        }

        private fun stopCountDown() {
            countDownDisposable?.dispose()
            countDownDisposable = null
        }

        private fun judgeStartCountDown() {
            // Stopping first means that repeated calls from covert and from the attach listener
            // never leave two intervals running at once.
            stopCountDown()
            if (mItem?.needStartCountDownRefresh() == true) {
                if (mItem?.type != 5) {
                    // Shows the remaining time at once, because the first interval tick arrives
                    // only after one second. Type 5 rows skip the small-text update.
                    setSmallTextForCountDown(mItem?.scheduleStartTime ?: 0L)
                }
                countDownDisposable = Observable.interval(
                    1, TimeUnit.SECONDS
                ).io().main().subscribe {
                    // The deadline is read from mItem on every tick: enterTime for type 5,
                    // scheduleStartTime otherwise, with null taken as 0. A null deadline is
                    // therefore already past at the first tick.
                    val outTimeMill =
                        if (mItem?.type == 5) {
                            mItem?.enterTime ?: 0L
                        } else {
                            mItem?.scheduleStartTime ?: 0L
                        }
                    if (mItem?.type != 5) {
                        setSmallTextForCountDown(outTimeMill)
                    }
                    // Once the deadline passes, the timer stops itself before it notifies the
                    // listener, so onScheduleItemCountDownFinish is called once per started
                    // countdown.
                    if (outTimeMill < System.currentTimeMillis()) {
                        stopCountDown()
                        listener?.onScheduleItemCountDownFinish(mItem)
                    }
                }
            }
        }

        /**
         * Writes the time left in whole hours and minutes, rounded down. For div = 3,723,000 ms,
         * minuteTemp is 62, which gives hour 1 and minute 2. For 59,000 ms, minuteTemp is 0, the
         * hour part is left out, and zero minutes are shown. A deadline that is zero or already
         * past hides the small text.
         */
        private fun setSmallTextForCountDown(outTimeMill: Long) {
            if (mItem?.needStartCountDownRefresh() == true) {
                val div = outTimeMill - System.currentTimeMillis()
                if (div > 0) {
                    binding.roomScheduleBtnSmallText.visibility = View.VISIBLE
                    val minuteTemp = div / 1000 / 60
                    val hour = minuteTemp / 60
                    val minute = minuteTemp % 60
                    binding.roomScheduleBtnSmallText.text = "剩余".let {
                        val sb = StringBuilder(it)
                        if (hour > 0) {
                            sb.append("$hour")
                            sb.append("小时")
                        }
                        sb.append("$minute")
                        sb.append("分钟")
                    }
                } else {
                    binding.roomScheduleBtnSmallText.visibility = View.GONE
                }
            }
        }

        /**
         * Left empty. The countdown restarts when covert runs again or when the item view is
         * reattached.
         */
        fun onViewAttachedToWindow() {

        }

        /**
         * Called from the adapter's onViewDetachedFromWindow, as a second stop next to the
         * attach-state listener.
         */
        fun onViewDetachedFromWindow() {
            stopCountDown()
        }

        // status: 0 hidden, 2 light, 3 disabled, others enabled
        private fun setNextBtnStatus(
            binding: JdConsultMainAiItemScheduleBinding,
            status: Int,
            isBtnCircle: Boolean = false,
            isShowSmallText: Boolean = false
        ) {
            when (status) {
                0 -> {
                    binding.roomScheduleBtn.visibility = View.GONE
                }

                2 -> {
                    binding.roomScheduleBtn.visibility = View.VISIBLE
                    binding.roomScheduleBtn.setBackgroundColor(0x1F_6288DB)
                    binding.roomScheduleBtnText.setSkinTextColor(0xFF_6288DB, 0xFF_6288DB)
                    binding.roomScheduleBtnSmallText.setSkinTextColor(0xFF_6288DB, 0xFF_6288DB)
                }

                3 -> {
                    binding.roomScheduleBtn.visibility = View.VISIBLE
                    binding.roomScheduleBtn.setBackgroundColor(0x66_6288DB)
                    binding.roomScheduleBtnText.setSkinTextColor(0xFF_FAFAFA, 0x66_FAFAFAL)
                    binding.roomScheduleBtnSmallText.setSkinTextColor(0xFF_FAFAFA, 0x66_FAFAFAL)
                }

                else -> {
                    binding.roomScheduleBtn.visibility = View.VISIBLE
                    binding.roomScheduleBtn.setBackgroundColor(0xFF_6288DB)
                    binding.roomScheduleBtnText.setSkinTextColor(0xFF_FAFAFA, 0xFF_FAFAFA)
                    binding.roomScheduleBtnSmallText.setSkinTextColor(0xFF_FAFAFA, 0xFF_FAFAFA)
                }
            }
            // The circle icon and the small text are set on every call. A caller that omits those
            // flags therefore hides both, even if an earlier binding of this view showed them.
            binding.consultingIcon.visibility = if (isBtnCircle) View.VISIBLE else View.GONE
            binding.roomScheduleBtnSmallText.visibility =
                if (isShowSmallText) View.VISIBLE else View.GONE
        }
    }

    /**
     * Receives every user action from the rows, the popup and the detail dialog, together with the
     * tapped view and the item, which may be null. onScheduleItemCountDownFinish is called without
     * a view, from the holder's countdown.
     */
    interface OnItemChildClickListener {
        fun onClickScheduleAvatar(
            view: View, data: JDConsultRoomDataV5.CounselingTaskCardRespBean?
        )

        fun onClickScheduleChangeTime(
            view: View, data: JDConsultRoomDataV5.CounselingTaskCardRespBean?
        )

        fun onClickScheduleClose(
            view: View, data: JDConsultRoomDataV5.CounselingTaskCardRespBean?
        )

        fun onClickScheduleMsgBtn(
            view: View, data: JDConsultRoomDataV5.CounselingTaskCardRespBean?
        )

        fun onClickScheduleNextBtn(
            view: View, data: JDConsultRoomDataV5.CounselingTaskCardRespBean?
        )

        /**
         * 同步到日历
         */
        fun onClickScheduleSyncCalendar(
            view: View, dataList: List<JDConsultRoomDataV5.CounselingTaskCardRespBean>
        )

        fun onScheduleItemCountDownFinish(
            data: JDConsultRoomDataV5.CounselingTaskCardRespBean?
        )

        fun onScheduleItemRoot(
            view: View, data: JDConsultRoomDataV5.CounselingTaskCardRespBean?
        )
    }
}
