/*
 * Adapter for a live-room chat list that turns JDLiveMessage rows into views chosen by their type
 * code: text and reply rows, time separators, web links, images, revoked notices and fallback
 * rows. addNewMsg and removeMessage keep time-separator rows (type 1) spread among the messages,
 * and every change works on the adapter's shared data list. getShowText builds the sender prefix
 * (role badge, name, reply target) in front of each row's text. A long press opens a popup whose
 * actions depend on isAdmin, type, canSpeak and admins, and each action goes to OnMsgClickListener
 * or atListener. Tapping an image copies every image row into JDLivePicturesViewActivity.messages
 * before that viewer starts.
 */
package com.valneno.module.live.detail.im

import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.chad.old_library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.live.detail.view.JDLiveTagView
import com.valneno.smileback.databinding.JdLiveDetailItemMsgImageBinding
import com.valneno.smileback.databinding.JdLiveDetailItemMsgLinkBinding
import com.valneno.smileback.databinding.JdLiveDetailItemMsgRevertBinding
import com.valneno.smileback.databinding.JdLiveDetailItemMsgTextBinding
import com.valneno.smileback.live.live.IMRoom.JDLiveMsgRvAdapter
import com.valneno.smileback.live.live.compoments.im.entity.JDLiveImageMessage
import com.valneno.smileback.live.live.compoments.im.entity.JDLiveMessage
import com.valneno.smileback.live.live.compoments.im.entity.JDLiveTextReplyMessage
import com.valneno.smileback.live.live.compoments.im.entity.JDLiveWebLinkMessage
import com.valneno.smileback.live.live.liveRoom.model.RoleBean
import com.valneno.smileback.live.live.pictureView.JDLivePicturesViewActivity
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.backgroundColorString
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.findBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.extension.setSpan
import com.open.qskit.extension.sp2px
import com.open.qskit.utils.JDLogUtils
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.tencent.imsdk.v2.V2TIMImageElem

/**
 * isAdmin and type decide which popup actions appear, and admins maps user ids to RoleBean entries
 * that supply role titles and keep listed users out of the mute action.
 */
class JDLiveMsgRvAdapter2(
    private val onMsgClickListener: JDLiveMsgRvAdapter.OnMsgClickListener,
    private val isAdmin: Boolean, val type: Int, private val admins: Map<String, RoleBean>, private val canManage: Boolean
) : BaseMultiItemQuickAdapter<JDLiveMessage<*>, BaseViewHolder>(mutableListOf()) {

    init {
        // 0 text, 1 time, 2 web link, 3 image, 5 text reply, 3333 notice, 6 revoked, 4444 not supported
        addItemType(0, com.valneno.smileback.R.layout.jd_live_detail_item_msg_text)
        addItemType(1, com.valneno.smileback.R.layout.jd_live_detail_item_msg_time)
        addItemType(2, com.valneno.smileback.R.layout.jd_live_detail_item_msg_link)
        addItemType(3, com.valneno.smileback.R.layout.jd_live_detail_item_msg_image)

        // Reply rows reuse the plain text layout, and getShowText adds the "回复" target name and
        // the reply text for them.
        addItemType(5, com.valneno.smileback.R.layout.jd_live_detail_item_msg_text)

        addItemType(3333, com.valneno.smileback.R.layout.jd_live_detail_item_msg_notice)
        addItemType(6, com.valneno.smileback.R.layout.jd_live_detail_item_msg_revert)
        addItemType(4444, com.valneno.smileback.R.layout.jd_common_view_not_support)
    }
    /**
     * Inserts the whole batch at position 0, so older history sits above the current rows in the
     * order given, and no time rows are added, unlike addNewMsg.
     */
    fun addHistoryMsg(messages: List<JDLiveMessage<*>>) {
        addData(0, messages)
    }

    /**
     * Appends msg after a time row when the list is empty or the newest time row is at least 300
     * older. For example, with a time row at 1000, a message at 1299 gets none and one at 1300
     * gets a new one.
     */
    fun addNewMsg(msg: JDLiveMessage<*>) {
        if (data.isNotEmpty()) {
            // findLast finds the most recent separator anywhere in the list, not just the row
            // right before the end.
            val lastTimeMsg = data.findLast { it.type == 1 }
            // insert a time item when the last one is at least 300 apart
            if (lastTimeMsg == null || msg.timestamp - lastTimeMsg.timestamp >= 300L) {
                // The separator has empty content, a null entrust and type 1, and takes the
                // incoming message's timestamp.
                addData(JDLiveMessage("", msg.timestamp, false, null, 1))
            }
        } else {
            addData(JDLiveMessage("", msg.timestamp, false, null, 1))
        }
        addData(msg)
    }

    fun notifyItemChanged(msg: JDLiveMessage<*>) {
        // Adapter positions count header views, so the data index is shifted by headerLayoutCount.
        notifyItemChanged(data.indexOf(msg) + headerLayoutCount)
    }

    /**
     * Removes msg and fixes the time row just before it. With [T, A, T2, B], removing A also drops
     * T, giving [T2, B]. With [T(100), A, C(150)], T's timestamp becomes 150. If msg is the last
     * row, T stays as it is.
     */
    fun removeMessage(msg: JDLiveMessage<*>?) {
        if (msg == null) {
            return
        }
        try {
            val index = data.indexOf(msg)
            if (index >= 0) {
                if (index > 0) {
                    val previousMessage = data[index - 1]
                    // nextMessage is null when msg is the last row, and then the previous time row
                    // is left alone.
                    val nextMessage = if (data.size - 1 > index)  data[index + 1] else null
                    if (previousMessage.type == 1) {
                        if (nextMessage != null) {
                            if (nextMessage.type == 1) {
                                data.remove(previousMessage)
                            } else {
                                previousMessage.timestamp = nextMessage.timestamp
                            }
                        }
                    }
                }
                data.remove(msg)
                // The whole list is refreshed because one or two rows may be gone and a
                // separator's timestamp may have changed.
                notifyDataSetChanged()
            }
        } catch (e: Exception) {
            JDLogUtils.logEx(e)
        }
    }

    override fun convert(helper: BaseViewHolder, item: JDLiveMessage<*>?) {
        if (item == null) {
            return
        }
        // Types 1, 3333 and 4444 reach the empty else branch and keep the content of their
        // inflated layout.
        when (helper.itemViewType) {
            5 , 0 -> {
                val binding = helper.findBinding<JdLiveDetailItemMsgTextBinding>()
                binding.textView.setText(getShowText(item))
                binding.contentLayout.onClick {
                    // Taps on your own text messages are ignored, and only other users' messages
                    // go to onTextMsgClick.
                    if (!item.isSelf) {
                        onMsgClickListener.onTextMsgClick(item)
                    }
                }
                // Returning true consumes the long press, so the tap handler does not also fire.
                binding.contentLayout.setOnLongClickListener { view: View? ->
                    showOperationPop(view!!, item)
                    true
                }
            }
            2 -> {
                val binding = helper.findBinding<JdLiveDetailItemMsgLinkBinding>()
                binding.textView.setText(getShowText(item))
                (item.msgEntrust as? JDLiveWebLinkMessage)?.let { entrust ->
                    binding.tvWebLinkTitle.text = entrust.title
                    binding.tvWebLinkDesc.text = entrust.desc
                    binding.ivWebLinkIcon.loadImage(entrust.cover)
                }
                binding.layoutMsgContentWeb.onClick {
                    onMsgClickListener.onWebLinkMsgClick(item)
                }
            }
            3 -> {
                val binding = helper.findBinding<JdLiveDetailItemMsgImageBinding>()
                binding.textView.setText(getShowText(item))
                // Own messages use the local imagePath when that file exists and read the size
                // from the file. Otherwise the size comes from the thumbnail entry in imageInfos,
                // and the last matching entry wins.
                if (item.msgEntrust is JDLiveImageMessage) {
                    var url: String? = null
                    var widthHeight: IntArray? = null
                    if (item.isSelf && item.msgEntrust.imagePath.isNotEmpty()) {
                        url = item.msgEntrust.imagePath;
                    }
                    if (!url.isNullOrBlank() && FileUtils.isFileExists(url)) {
                        widthHeight = ImageUtils.getSize(url)
                    } else {
                        item.msgEntrust.imageInfos?.forEach {
                            if (it.type == V2TIMImageElem.V2TIM_IMAGE_TYPE_THUMB) {
                                url = it.url
                                widthHeight = intArrayOf(it.width, it.height)
                            }
                        }
                    }
                    // The width and height become a ConstraintLayout ratio: 640x480 gives
                    // "640:480", and a missing size gives "100:100".
                    binding.imageView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        dimensionRatio =
                            (widthHeight?.get(0) ?: 100).toString() + ":" + (widthHeight?.get(1) ?: 100).toString()
                    }
                    binding.imageView.loadImage(url, false)
                }
                binding.imageView.onClick {
                    // The static gallery list is cleared and rebuilt from the type 3 rows in data
                    // order, so the index matches the current list. For example, a click on the
                    // second image row starts the viewer at 1.
                    JDLivePicturesViewActivity.messages.clear()
                    var curImagePosition = 0
                    data.forEach {
                        if (it.type == 3) {
                            // The unchecked cast takes for granted that every type 3 row holds a
                            // JDLiveImageMessage.
                            JDLivePicturesViewActivity.messages.add(it as JDLiveMessage<JDLiveImageMessage>)
                            if (it == item) {
                                curImagePosition = JDLivePicturesViewActivity.messages.size-1
                            }
                        }
                    }
                    JDLivePicturesViewActivity.start(mContext, curImagePosition)
                }
            }
            6 -> {
                val binding = helper.findBinding<JdLiveDetailItemMsgRevertBinding>()
                // Revoked rows always show the fixed text "an administrator recalled a message",
                // whoever sent the message.
                binding.textView.setText("管理员撤回了一条消息")
            }
            else -> {

            }

        }
    }
    /**
     * Builds the display text in this order: role badge from admins[userId].showTitle, then the
     * sender name, then for replies " 回复 " and the replied user's name, then a full-width colon.
     * The text body follows: a String entrust for type 0, and replyText for any other type whose
     * entrust is a JDLiveTextReplyMessage. Other entrust types add no body text.
     */
    private fun getShowText(data: JDLiveMessage<*>): SpannableStringBuilder {
        val result = SpannableStringBuilder()
        data.userInfo?.let { userInfo ->
            var roleBean = admins[userInfo.userId]
            var identities = roleBean?.showTitle

            result.append(backgroundColorString(identities,
                0xccf5b9beL,
                0xff191919L,
                10f.sp2px(),
                1,
                startPadding = 4.dp2px()
            ))

            val nameResult = SpannableStringBuilder(formatSenderName(userInfo.userName))
            if (data.type == 5 && data.msgEntrust is JDLiveTextReplyMessage) {
                nameResult.append(" 回复 ")
                nameResult.append(formatSenderName(data.msgEntrust.repliedUserName))
            }

            nameResult.append("：")

            // The ARGB value 0x80ffffff colours the name part in half-transparent white.
            nameResult.setSpan(ForegroundColorSpan(0x80ffffff.toInt()))
            result.append(nameResult)

            }
        if (data.type == 0) {
            if (data.msgEntrust is String) {
                result.append(data.msgEntrust)
            }
        } else {
            if (data.msgEntrust is JDLiveTextReplyMessage) {
                result.append(data.msgEntrust.replyText)
            }
        }

        return result
    }
    /**
     * Own messages take the tag from the logged-in user's member and identities. Other messages
     * use the name card of the underlying IM message.
     */
    private fun setMemberTag(helper: BaseViewHolder, message: JDLiveMessage<*>) {
        val memberTagView = helper.getView<JDLiveTagView>(com.valneno.smileback.R.id.member_tag_view)
        if(message.isSelf){
            JDUserHelper.get.user().let {
                memberTagView.setSelf(it?.member, it?.identities)
            }
        } else{
            memberTagView.setTag(message.timMessage?.nameCard)
        }
    }
    private fun formatSenderName(nickName: String?): String {
        // A null or blank name is replaced by the live_not_set_name string resource.
        if (nickName.isNullOrBlank()) {
            return mContext.getString(com.valneno.smileback.R.string.live_not_set_name)
        }
        return nickName
    }
    /**
     * A non-admin never gets a popup on their own messages. As an example, a non-admin
     * long-pressing someone else's message with type 0 gets no item at all, because "@" needs an
     * admin when type is 0, and mute, pin and report need admin or type 1.
     */
    private fun showOperationPop(anchor: View, bean: JDLiveMessage<*>) {
        if (!isAdmin && bean.isSelf) {
            return
        }
        val contentView = LinearLayout(mContext)
        contentView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        contentView.orientation = LinearLayout.HORIZONTAL
        contentView.gravity = Gravity.CENTER_VERTICAL
        val popup = QMUIPopups.popup(mContext)
            .view(contentView)
            .arrowSize(QMUIDisplayHelper.dp2px(mContext, 10), QMUIDisplayHelper.dp2px(mContext, 5))
            .radius(QMUIDisplayHelper.dp2px(mContext, 4))
            .bgColor(ContextCompat.getColor(mContext, com.valneno.smileback.R.color.live_msg_pop_bg))
            .borderWidth(0)
            .edgeProtection(QMUIDisplayHelper.dp2px(mContext, 20))

        // The "@" item needs canSpeak and someone else's message, and also either type 1 or an
        // admin on type 0.
        if (canSpeak && !bean.isSelf && (type == 1 || (type == 0 && isAdmin))) {
            val atTextView = createPopItem(contentView)
            atTextView.text = "@"
            atTextView.onClick {
                atListener?.invoke(bean)
                popup.dismiss()
            }
        }
        // Mute (禁言) is offered only to admins, on other users' messages, when the sender has no
        // entry in admins.
        if (isAdmin && !bean.isSelf && admins[bean.userInfo?.userId] == null ) {
            val estoppelMsgTextView = createPopItem(contentView)
            estoppelMsgTextView.text = "禁言"
            estoppelMsgTextView.onClick {
                onMsgClickListener.onEstoppelMsg(bean)
                popup.dismiss()
            }
        }
        // Recall (撤回) is offered only to admins on their own messages.
        if (isAdmin && bean.isSelf ) {
            val recallTextView = createPopItem(contentView)
            recallTextView.text = "撤回"
            recallTextView.onClick {
                onMsgClickListener.onClickRecall(bean)
                popup.dismiss()
            }
        }
        // Pin (置顶) is offered to admins only when type is 1.
        if (isAdmin && type == 1) {
            val topTextView = createPopItem(contentView)
            topTextView.text = "置顶"
            topTextView.onClick {
                onMsgClickListener.onToppingMsg(bean)
                popup.dismiss()
            }
        }
        //举报
        if (!bean.isSelf && type == 1) {
            val report = createPopItem(contentView)
            report.text = "举报"
            // Report closes the popup before calling onReportMsg, while the other items call their
            // callback first.
            report.onClick {
                popup.dismiss()
                onMsgClickListener.onReportMsg(bean)
            }
        }
        // The popup is shown only if at least one action was added.
        if (contentView.childCount > 0) {
            popup.show(anchor)
        }
    }
    /**
     * Every item after the first gets a 1x12 dp divider in front of it, so n items give n-1
     * dividers. Each item is 32 dp tall with 15 dp padding on both sides.
     */
    private fun createPopItem(group: LinearLayout): AppCompatTextView {
        val context = mContext
        val textView = AppCompatTextView(context)
        textView.gravity = Gravity.CENTER
        val paddingHorizontal = QMUIDisplayHelper.dp2px(context, 15)
        textView.setPadding(paddingHorizontal, 0, paddingHorizontal, 0)
        textView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, QMUIDisplayHelper.dp2px(context, 32))
        textView.textSize = 14f
        textView.setTextColor(ContextCompat.getColor(context, com.valneno.smileback.R.color.live_msg_pop_text))
        if (group.childCount > 0) {
            val divider = AppCompatImageView(context)
            divider.layoutParams = LinearLayout.LayoutParams(
                QMUIDisplayHelper.dp2px(context, 1),
                QMUIDisplayHelper.dp2px(context, 12)
            )
            divider.setBackgroundResource(com.valneno.smileback.R.color.live_msg_pop_divider)
            group.addView(divider)
        }
        group.addView(textView)
        return textView
    }
    /**
     * @ 回调
     */
    var atListener: ((JDLiveMessage<*>) -> Unit)? = null
    /**
     * 消息列表
     */
    var msgRecyclerView: RecyclerView? = null

    /**
     * 是否可以发言
     */
    var canSpeak = false

}
