/*
 * Feeds a RecyclerView of live-room chat messages. It picks a row layout by each message's type
 * and binds the sender, identity tag, content, send status and tap actions onto that row. The data
 * list mixes real messages with timestamp entries of type 1. addNewMsg inserts such an entry when
 * there is none or the last one is old enough, and removeMessage keeps these entries in step when
 * a message leaves. msgCount counts only non-timestamp entries, and both add methods cap the list
 * by it when isTeacher is false. Taps, long-press popup items and retry icons are all forwarded to
 * the OnMsgClickListener given at construction.
 */
package com.valneno.smileback.live.live.IMRoom

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.chad.old_library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.live.detail.view.JDLiveTagView
import com.valneno.smileback.R
import com.valneno.smileback.live.live.IMRoom.view.JDLiveImgMsgTransformation
import com.valneno.smileback.live.live.compoments.im.entity.JDLiveImageMessage
import com.valneno.smileback.live.live.compoments.im.entity.JDLiveMessage
import com.valneno.smileback.live.live.compoments.im.entity.JDLiveTextReplyMessage
import com.valneno.smileback.live.live.compoments.im.entity.JDLiveWebLinkMessage
import com.valneno.smileback.live.live.liveRoom.model.RoleBean
import com.valneno.smileback.live.live.pictureView.JDLivePicturesViewActivity
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.loadImage
import com.open.qskit.glide.progress.JDImageLoadProgressListener
import com.open.qskit.utils.DateUtils
import com.open.qskit.utils.DoubleUtils
import com.open.qskit.utils.GlideUtils
import com.open.qskit.utils.JDLogUtils
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.popup.QMUIPopups

/**
 * Constructor flags shape each row: isAdmin, type and canManage gate the mark view and popup
 * items, and admins maps a user id to a RoleBean whose showTitle becomes the identity tag.
 */
class JDLiveMsgRvAdapter(
    private val onMsgClickListener: OnMsgClickListener,
    private val isAdmin: Boolean, val type: Int,
    private val admins: Map<String, RoleBean>,
    private val canManage: Boolean
) :
    BaseMultiItemQuickAdapter<JDLiveMessage<*>, BaseViewHolder>(ArrayList()) {


    /**
     * Set from outside; only showOperationPop reads it, and it must be true for the "@" item to
     * appear.
     */
    var canSpeak = false

    /**
     * Binds each item type to a row layout; 0 and 5 share the text layout, so convert handles both
     * in one branch and switches on only the reply part for type 5.
     */
    init {
        addItemType(0, R.layout.jd_live_item_msg_list_type_text)
        addItemType(1, R.layout.jd_live_item_msg_list_type_time)
        addItemType(2, R.layout.jd_live_item_msg_list_type_web_link)
        addItemType(3, R.layout.jd_live_item_msg_list_type_picture)
        addItemType(5,
                R.layout.jd_live_item_msg_list_type_text)
        addItemType(3333,
                R.layout.jd_live_item_top_notice)
        addItemType(6,
                R.layout.jd_live_item_msg_revert)
        addItemType(4444, R.layout.jd_common_view_not_support)
    }

    /**
     * One callback per user action on a row; the adapter only decides when each is offered and
     * passes the tapped message through unchanged.
     */
    interface OnMsgClickListener {
        fun onWebLinkMsgClick(message: JDLiveMessage<*>)
        fun onTextMsgClick(message: JDLiveMessage<*>)
        fun onClickSendErrorToReSend(message: JDLiveMessage<*>)
        fun onImageMsgClick(message: JDLiveMessage<*>)

        fun onToppingMsg(message: JDLiveMessage<*>)

        fun onClickAt(message: JDLiveMessage<*>)

        fun onMarkMsg(message: JDLiveMessage<*>)

        fun onEstoppelMsg(message: JDLiveMessage<*>)

        fun onClickRecall(message: JDLiveMessage<*>)

        fun onReportMsg(message: JDLiveMessage<*>)
    }

    // 不含时间条目的消息数
    val msgCount: Int
        get() {
            // Rescans the whole list on every read, so loops that test msgCount on each step, as
            // in addHistoryMsg and addNewMsg, redo the scan each time.
            var count = 0
            for (item in data) {
                if (item.type != 1) {
                    count++
                }
            }
            return count
        }

    fun addHistoryMsg(
            isTeacher: Boolean, maxMsgCount: Int,
            messages: List<JDLiveMessage<*>>
    ): Int {
        // Only when isTeacher is false is the batch capped by maxMsgCount; otherwise everything is
        // prepended.
        return if (!isTeacher) {
            val originalMsgCount = msgCount
            // Walking from the newest history message backwards and inserting each at index 0
            // keeps the original order while filling from the end nearest the present. Example:
            // msgCount 48, maxMsgCount 50, messages m0..m4 → m4 then m3 are inserted, msgCount
            // reaches 50 and the loop stops, returning 2.
            for (i in messages.indices.reversed()) {
                if (msgCount >= maxMsgCount) {
                    break
                }
                val jdLiveMessage = messages[i]
                addData(0, jdLiveMessage)
            }
            // The result is a difference of non-timestamp counts, so timestamp entries inside
            // messages are inserted but not counted.
            msgCount - originalMsgCount
        } else {
            // No cap here: the batch goes in at once and the full size is returned, timestamp
            // entries included.
            addData(0, messages)
            messages.size
        }
    }

    fun addNewMsg(
            isTeacher: Boolean,
            maxMsgCount: Int,
            messages: JDLiveMessage<*>,
    ) {
        if (data.size > 0) {
            val lastTimeMsg: JDLiveMessage<*>? = findLastTimeMsg()
            // A timestamp entry is added when none exists yet or the gap from the latest one is at
            // least 300 timestamp units (5 * 60). Example: last entry at 1000 and message at 1250
            // → gap 250, no entry; message at 1300 → gap 300, entry added with time 1300.
            if (lastTimeMsg == null || messages.timestamp - lastTimeMsg.timestamp >= 5 * 60) {
                addData(JDLiveMessage("", messages.timestamp, false, null, 1))
            }
        } else {
            // An empty list always starts with a timestamp entry, so the first message shown has a
            // time above it.
            addData(JDLiveMessage("", messages.timestamp, false, null, 1))
        }
        addData(messages)
        // Each pass removes the oldest non-timestamp item until the count is back at maxMsgCount;
        // removeMessage also tidies the timestamp entry that headed it.
        if (!isTeacher) {
            while (msgCount > maxMsgCount) {
                removeMessage(findFirstMsg())
            }
        }
    }

    /**
     * Walks backwards from the end with a ListIterator, so the type-1 entry nearest the tail is
     * found first; returns null if there is none.
     */
    private fun findLastTimeMsg(): JDLiveMessage<*>? {
        var result: JDLiveMessage<*>? = null
        val iterator = data.listIterator(data.size)
        while (iterator.hasPrevious()) {
            val previous = iterator.previous()
            if (previous.type == 1) {
                result = previous
                break
            }
        }
        return result
    }


    fun notifyItemChanged(message: JDLiveMessage<*>) {
        // Adds headerLayoutCount because adapter positions count header views ahead of data; with
        // one header, the item at data index 4 is refreshed at position 5.
        notifyItemChanged(data.indexOf(message) + headerLayoutCount)
    }

    /**
     * Removes one message and adjusts the timestamp entry just before it. A null message or one
     * not in data is ignored, and exceptions are logged rather than thrown.
     */
    fun removeMessage(message: JDLiveMessage<*>?) {
        if (message == null) {
            return
        }
        try {
            val index = data.indexOf(message)
            if (index < 0) {
                return
            }
            // Index 0 has no predecessor, so only the message itself is removed.
            if (index > 0) {
                val preMessage = data[index - 1]
                val nextMessage = if (data.size - 1 > index) {
                    data[index + 1]
                } else null
                // When a timestamp entry directly precedes the message, it is dropped if the next
                // item is another timestamp entry, since it would head nothing. Otherwise it takes
                // the next item's time. Example: [T(100), A(100), B(400)] minus A gives [T(400),
                // B(400)], and [T, A, T2, C] minus A gives [T2, C]. If the message was last, the
                // entry stays.
                if (preMessage.type == 1) {
                    if (nextMessage != null) {
                        if (nextMessage.type == 1) {
                            data.remove(preMessage)
                        } else {
                            preMessage.timestamp = nextMessage.timestamp
                        }
                    }

                }
            }
            // Removal goes straight through data, so the whole list is redrawn with
            // notifyDataSetChanged instead of a single-item notification.
            data.remove(message)
            notifyDataSetChanged()
        } catch (e: Exception) {
            JDLogUtils.logEx(e)
        }
    }

    /**
     * Returns the oldest real message, skipping timestamp entries; null when the list holds only
     * timestamp entries or nothing.
     */
    private fun findFirstMsg(): JDLiveMessage<*>? {
        for (item in data) {
            if (item.type != 1) {
                return item
            }
        }
        return null
    }


    /**
     * Binds by the holder's item type. Listeners are set again on every bind because holders are
     * recycled, and each closure must capture the item now shown.
     */
    override fun convert(helper: BaseViewHolder, item: JDLiveMessage<*>?) {
        if (item == null) return
        when (helper.itemViewType) {
            1 -> {
                helper.setText(R.id.tvTimeInfo,
                        DateUtils.sec2Date(item.timestamp, "yyyy-MM-dd HH:mm:ss"))
            }
            0, 5 -> {

                // 限制文本最大宽度，给状态区留出空间
                val tvMsgContent =
                        helper.getView<AppCompatTextView>(R.id.tvMsgContent)
                // Posted until layout has run, because measuredWidth is 0 before measurement. The
                // text is capped at the container width minus the status area; a 300px container
                // and a 40px status area give 260px. Params are reassigned only on change, to
                // avoid a relayout on every bind.
                tvMsgContent.post {
                    val layoutParams = tvMsgContent.layoutParams as ConstraintLayout.LayoutParams
                    val width =
                            helper.getView<View>(R.id.layoutMsgContent).measuredWidth - helper.getView<View>(
                                    R.id.layoutMsgStatus
                            ).measuredWidth
                    if (layoutParams.matchConstraintMaxWidth != width) {
                        layoutParams.matchConstraintMaxWidth = width
                        tvMsgContent.layoutParams = layoutParams
                    }
                }

                // setGone(id, true) makes the view visible here. The identity tag appears only
                // when the sender's id, or "" when absent, is a key in admins, and it shows that
                // RoleBean's showTitle.
                helper.setGone(R.id.viewIdentityText, admins[item.userInfo?.userId ?: ""] != null)
                helper.setText(R.id.viewIdentityText,
                        admins[item.userInfo?.userId ?: ""]?.showTitle)

                setMemberTag(helper, item)

                // Type 5 reads a JDLiveTextReplyMessage and shows a quoted "name:text" line above
                // the reply. Other types hide that line and show msgEntrust only when it is a
                // String, or "" otherwise.
                if (helper.itemViewType == 5) {
                    val entrust = item.msgEntrust

                    if (entrust is JDLiveTextReplyMessage) {
                        helper.setText(R.id.tvReplyMsgContent,
                                entrust.repliedUserName + ":" + entrust.repliedText)
                                .setGone(R.id.tvReplyMsgContent, true)

                        helper.setText(R.id.tvMsgSenderNameText,
                                formatSenderName(item.userInfo?.userName))
                                .setText(R.id.tvMsgContent, entrust.replyText)
                    }
                } else {
                    helper.setGone(R.id.tvReplyMsgContent, false)

                    helper.setText(R.id.tvMsgSenderNameText,
                            formatSenderName(item.userInfo?.userName))
                            .setText(R.id.tvMsgContent,
                                    if (item.msgEntrust is String) item.msgEntrust else "")
                }

                // Status 2 shows the fail icon, status 1 the loading spinner, and any other value
                // neither; the first two also hide the mark view.
                when (item.status) {
                    2 -> {
                        helper.setVisible(R.id.layoutMsgStatus, true)
                                .setVisible(R.id.loadingMsg, false)
                                .setVisible(R.id.ivMsgStatusFail, true)

                        helper.setGone(R.id.live_mark_view, false)

                    }
                    1 -> {
                        helper.setVisible(R.id.layoutMsgStatus, true)
                                .setVisible(R.id.loadingMsg, true)
                                .setVisible(R.id.ivMsgStatusFail, false)
                        helper.setGone(R.id.live_mark_view, false)

                    }
                    else -> {
                        helper.setVisible(R.id.layoutMsgStatus, true)
                                .setVisible(R.id.loadingMsg, false)
                                .setVisible(R.id.ivMsgStatusFail, false)

                        // The mark view is offered only when type is 1, the viewer is an admin
                        // with canManage, and the message comes from someone else who is not in
                        // admins.
                        if (type == 1 && isAdmin && canManage) {
                            if (!item.isSelf && admins[item.userInfo?.userId] == null) {
                                helper.setVisible(R.id.live_mark_view, true)
                            } else {
                                helper.setVisible(R.id.live_mark_view, false)
                            }
                        } else {
                            helper.setVisible(R.id.live_mark_view, false)
                        }
                    }
                }
                // Long press opens the operation popup; returning true consumes the event, so a
                // click does not also fire.
                helper.getView<View>(R.id.tvMsgContent).setOnLongClickListener {
                    showOperationPop(it, item)
                    true
                }
                helper.getView<View>(R.id.tvMsgContent).setOnClickListener {
                    if (DoubleUtils.isFastDoubleClick()) {
                        return@setOnClickListener
                    }
                    // Taps on one's own text do nothing, and DoubleUtils drops a second tap that
                    // comes too quickly.
                    if (!item.isSelf) {
                        onMsgClickListener.onTextMsgClick(item)
                    }
                }
                helper.getView<View>(R.id.live_mark_view).onClick {
                    onMsgClickListener.onMarkMsg(item)
                }
                helper.getView<View>(R.id.ivMsgStatusFail).setOnClickListener {
                    if (DoubleUtils.isFastDoubleClick()) {
                        return@setOnClickListener
                    }
                    onMsgClickListener.onClickSendErrorToReSend(item)
                }
            }
            // Web-link rows fill title, description and cover from a JDLiveWebLinkMessage; any
            // other payload clears the two texts.
            2 -> {
                val entrust = item.msgEntrust
                setMemberTag(helper, item)
                helper.setText(R.id.tvMsgSenderNameWeb,
                        formatSenderName(item.userInfo?.userName))
                if (entrust is JDLiveWebLinkMessage) {
                    val linkContent = entrust
                    helper.setText(R.id.tvWebLinkTitle, linkContent.title)
                            .setText(R.id.tvWebLinkDesc, linkContent.desc)
                    val ivWebLinkIcon = helper.getView<ImageView>(R.id.ivWebLinkIcon)
                    ivWebLinkIcon.loadImage(JDNetwork.getImageURL(linkContent.cover))
                } else {
                    helper.setText(R.id.tvWebLinkTitle, "")
                            .setText(R.id.tvWebLinkDesc, "")
                }

                helper.setGone(R.id.viewIdentityWeb, admins[item.userInfo?.userId ?: ""] != null)
                helper.setText(R.id.viewIdentityWeb,
                        admins[item.userInfo?.userId ?: ""]?.showTitle)

                // Same status handling as text rows, but with the web layout's own spinner and no
                // mark view.
                when (item.status) {
                    2 -> {
                        helper.setVisible(R.id.loadingMsgWebLink, false)
                                .setVisible(R.id.ivMsgStatusFail, true)
                    }
                    1 -> {
                        helper.setVisible(R.id.loadingMsgWebLink, true)
                                .setVisible(R.id.ivMsgStatusFail, false)
                    }
                    else -> {
                        helper.setVisible(R.id.loadingMsgWebLink, false)
                                .setVisible(R.id.ivMsgStatusFail, false)
                    }
                }
                helper.getView<View>(R.id.layoutMsgContentWeb).setOnClickListener {
                    if (DoubleUtils.isFastDoubleClick()) {
                        return@setOnClickListener
                    }
                    onMsgClickListener.onWebLinkMsgClick(item)
                }
                helper.getView<View>(R.id.ivMsgStatusFail).setOnClickListener {
                    if (DoubleUtils.isFastDoubleClick()) {
                        return@setOnClickListener
                    }
                    onMsgClickListener.onClickSendErrorToReSend(item)
                }
            }
            3 -> {
                helper.setGone(R.id.viewIdentityPic, admins[item.userInfo?.userId ?: ""] != null)
                helper.setText(R.id.viewIdentityPic, admins[item.userInfo?.userId ?: ""]?.showTitle)

                val entrust = item.msgEntrust
                // A picture row whose payload is not a JDLiveImageMessage is hidden and returns
                // early, so none of the listeners below are bound for it.
                if (entrust !is JDLiveImageMessage) {
                    helper.itemView.visibility = View.GONE
                    return
                } else {
                    helper.itemView.visibility = View.VISIBLE
                }

                val imageView = helper.getView<ImageView>(R.id.ivMsgContentPic)

                Glide.with(mContext).asBitmap().load(entrust.imagePath)
                        .into(JDLiveImgMsgTransformation(imageView))

                // One's own image with a non-empty imagePath shows upload state from status.
                // Status 1 shows the spinner and a percent, 2 shows the fail icon with a resend
                // tap, and any other value hides the progress layer.
                if (item.isSelf && entrust.imagePath.isNotEmpty()) {
                    when (item.status) {
                        1 -> {
                            helper.setVisible(R.id.layoutProgress, true)
                                    .setVisible(R.id.loadingImgMsg, true)
                                    .setVisible(R.id.ivMsgStatusFail, false)
                                    .setVisible(R.id.tvProgress, true)
                                    .setText(R.id.tvProgress,
                                            entrust.progress.toString() + "%")
                        }
                        2 -> {
                            helper.setVisible(R.id.layoutProgress, true)
                                    .setVisible(R.id.loadingImgMsg, false)
                                    .setVisible(R.id.ivMsgStatusFail, true)
                                    .setVisible(R.id.tvProgress, false)
                            helper.getView<View>(R.id.ivMsgStatusFail).onClick {
                                onMsgClickListener.onClickSendErrorToReSend(item)
                            }
                        }
                        else -> {
                            helper.setVisible(R.id.layoutProgress, false)
                        }
                    }
                } else {
                    // Otherwise the image is loaded from imageInfos entry 2 at a fixed 80dp width,
                    // with height scaled to keep the aspect ratio. Example: 80dp is 240px at 3x
                    // density, so a 600x400 entry gives scale 0.4 and a height of 160px. Nothing
                    // here runs when imageInfos is null.
                    val imageInfos = entrust.imageInfos
                    if (imageInfos != null) {
                        val imageInfo = imageInfos[2]
                        // 按 80dp 宽度等比缩放
                        val scale =
                                SizeUtils.dp2px(80f)
                                        .toFloat() / imageInfo.width
                        val layoutParams = imageView.layoutParams
                        layoutParams.width = SizeUtils.dp2px(80f)
                        layoutParams.height = (imageInfo.height * scale).toInt()
                        imageView.layoutParams = layoutParams
                        val imageUrl = imageInfo.url
                        GlideUtils.loadImageWithProgressListen(imageView,
                                imageUrl, null, null, true, object :
                                JDImageLoadProgressListener {
                            // Progress callbacks update the same holder's overlay; setGone true
                            // shows a view and false removes it.
                            override fun onProgress(progress: Int) {
                                helper.setGone(R.id.layoutProgress, true)
                                        .setGone(R.id.loadingImgMsg, true)
                                        .setGone(R.id.ivMsgStatusFail, false)
                                        .setGone(R.id.tvProgress, true)
                                        .setText(R.id.tvProgress,
                                                "$progress%")
                            }

                            override fun onSuccess() {
                                helper.setGone(R.id.layoutProgress, false)
                                        .setGone(R.id.loadingImgMsg, false)
                                        .setGone(R.id.ivMsgStatusFail, false)
                                        .setGone(R.id.tvProgress, false)
                            }

                            // On failure, the fail icon becomes a retry that reloads the same url
                            // with this listener, so the overlay keeps updating on later attempts.
                            override fun onFail() {
                                helper.setGone(R.id.layoutProgress, true)
                                        .setGone(R.id.loadingImgMsg, false)
                                        .setGone(R.id.ivMsgStatusFail, true)
                                        .setGone(R.id.tvProgress, false)
                                        .getView<View>(R.id.ivMsgStatusFail).onClick {
                                            GlideUtils.loadImageWithProgressListen(imageView,
                                                    imageInfo.url, null, null,
                                                    false, this)
                                        }
                            }
                        })
                    }
                }
                setMemberTag(helper, item)
                helper.setText(R.id.tvMsgSenderNamePic,
                        formatSenderName(item.userInfo?.userName))
                imageView.setOnClickListener {
                    if (DoubleUtils.isFastDoubleClick()) {
                        return@setOnClickListener
                    }
                    // The viewer reads a shared static list, so it is rebuilt just before start
                    // from every type-3 item in adapter order, with index set to the tapped one.
                    // Example: [T, imgA, text, imgB] tapping imgB yields [imgA, imgB] and index 1.
                    JDLivePicturesViewActivity.messages.clear()
                    var index = 0
                    for (item1 in data) {
                        if (item1.type == 3) {
                            JDLivePicturesViewActivity.messages.add(item1 as JDLiveMessage<JDLiveImageMessage>)
                            if (item1 == item) {
                                index = JDLivePicturesViewActivity.messages.size - 1
                            }
                        }
                    }
                    JDLivePicturesViewActivity.start(mContext, index)
                }
            }
            // These rows always show the same fixed notice, whatever the item holds.
            6 -> {
                helper.getView<AppCompatTextView>(R.id.tvRevertMsg)
                        .setText("管理员撤回了一条消息")
            }
            else -> {
            }
        }
    }

    /**
     * Own messages take member data and identities from the logged-in user via JDUserHelper;
     * others use the nameCard carried on timMessage, which may be null.
     */
    private fun setMemberTag(
            helper: BaseViewHolder,
            item: JDLiveMessage<*>
    ) {
        val jdLiveTagView = helper.getView<JDLiveTagView>(R.id.memberTagView)
        if (item.isSelf) {
            val user = JDUserHelper.get.user()
            jdLiveTagView.setSelf(user?.member, user?.identities)
        } else {
            jdLiveTagView.setTag(item.timMessage?.nameCard)
        }
    }

    /**
     * Null, empty or whitespace-only names fall back to the live_not_set_name string.
     */
    private fun formatSenderName(nickName: String?): String {
        return if (nickName.isNullOrBlank()) {
            mContext.getString(R.string.live_not_set_name)
        } else {
            nickName
        }
    }

    /**
     * Builds a horizontal row of action items for one message and shows it as a popup anchored on
     * the long-pressed view.
     */
    private fun showOperationPop(
            anchor: View,
            bean: JDLiveMessage<*>
    ) {
        // Non-admins get no menu on their own messages.
        if (!isAdmin && bean.isSelf) {
            return
        }
        val layout = LinearLayout(mContext).apply {
            this.layoutParams = ViewGroup.LayoutParams(-2, -2)
            this.orientation = LinearLayout.HORIZONTAL
            this.gravity = Gravity.CENTER_VERTICAL
        }


        // The popup is configured before any item exists; the item click lambdas refer to mPopup
        // but only run after it is shown.
        val mPopup = QMUIPopups.popup(mContext)
                .view(layout)
                .arrowSize(QMUIDisplayHelper.dp2px(mContext, 10),
                        QMUIDisplayHelper.dp2px(mContext, 5))
                .radius(QMUIDisplayHelper.dp2px(mContext, 4))
                .bgColor(ContextCompat.getColor(mContext, R.color.live_msg_pop_bg))
                .borderWidth(0)
                .edgeProtection(QMUIDisplayHelper.dp2px(mContext, 20))

        when {
            // && binds tighter than ||, so "@" needs canSpeak and another user's message, plus
            // either type 1, or type 0 with an admin viewer.
            canSpeak && !bean.isSelf && (type == 1 || type == 0 && isAdmin) -> {
                //@
                layout.createPopItem().let {
                    it.text = "@"
                    it.onClick {
                        onMsgClickListener.onClickAt(bean)
                        mPopup.dismiss()
                    }
                }
            }
        }
        when {
            // Mute is offered by admins only for other users who are not listed in admins.
            this.isAdmin && !bean.isSelf && this.admins[bean.userInfo?.userId] == null -> {
                //禁言
                layout.createPopItem().let {
                    it.text = "禁言"
                    it.onClick {
                        onMsgClickListener.onEstoppelMsg(bean)
                        mPopup.dismiss()
                    }
                }
            }
        }

        when {
            // Recall is offered to admins only on their own messages.
            this.isAdmin && bean.isSelf -> {
                //撤回
                layout.createPopItem().let {
                    it.text = "撤回"
                    it.onClick {
                        onMsgClickListener.onClickRecall(bean)
                        mPopup.dismiss()
                    }
                }
            }
        }

        when {
            // Pin is offered to admins when type is 1, for any message.
            this.isAdmin && type == 1 -> {
                //置顶
                layout.createPopItem().let {
                    it.text = "置顶"
                    it.onClick {
                        onMsgClickListener.onToppingMsg(bean)
                        mPopup.dismiss()
                    }
                }
            }
        }
        // Report is offered for other users' messages when type is 1, with no admin check.
        // Example: an admin with canSpeak, type 1, on another non-admin's message sees @, mute,
        // pin and report.
        if (!bean.isSelf && type == 1) {
            //举报
            layout.createPopItem().let {
                it.text = "举报"
                it.onClick {
                    // This item dismisses before calling back, while the others call back first.
                    mPopup.dismiss()
                    onMsgClickListener.onReportMsg(bean)
                }
            }
        }

        // If no condition matched, the empty row is never shown.
        if (layout.childCount > 0) {
            mPopup.show(anchor)
        }
    }

    /**
     * Adds a styled text item to the receiver row and returns it, so the caller sets its text and
     * click action.
     */
    private fun LinearLayout.createPopItem(): AppCompatTextView {
        val textView = AppCompatTextView(
                mContext
        ).apply {
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
            this.setPadding(QMUIDisplayHelper.dp2px(mContext, 15), 0,
                    QMUIDisplayHelper.dp2px(mContext, 15), 0)
            this.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    QMUIDisplayHelper.dp2px(mContext, 32)
            )
            textSize = 14f
            setTextColor(ContextCompat.getColor(mContext, R.color.live_msg_pop_text))
        }
        // A 1x12dp divider goes in before every item except the first, so dividers only sit
        // between items. Inside this apply, addView resolves to the LinearLayout receiver, since
        // an image view has no addView.
        if (this.childCount > 0) {
            AppCompatImageView(mContext).apply {
                this.layoutParams = LinearLayout.LayoutParams(
                        QMUIDisplayHelper.dp2px(mContext, 1),
                        QMUIDisplayHelper.dp2px(mContext, 12)
                )
                this.setBackgroundResource(R.color.live_msg_pop_divider)
                addView(this)
            }
        }

        addView(textView)
        return textView
    }


}
