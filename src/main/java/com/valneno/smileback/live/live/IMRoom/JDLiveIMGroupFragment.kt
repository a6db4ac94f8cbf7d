/*
 * Shows one IM group's message list for a live room, either as the speaker area or the interaction
 * area, and lets the user send text, reply, web-link and image messages into it. Arguments packed
 * by newInstance are read back lazily. onActivityCreated builds the views, wires listeners and
 * joins the group at once if IM is logged in; otherwise a later JDLiveIMLoginEvent triggers the
 * join. Joining resets the list, enters the group through mMsgHelper and then pages history
 * backwards as the user reaches the top. Outgoing messages are drawn locally first and their
 * status is updated when the send callback returns, while incoming group events arrive through the
 * IJDLiveIMGroupDelegate overrides. enterGroupStatus, written by the join callback, gates text,
 * reply and link sends, and MAX_MSG limits non-admin history paging.
 */
package com.valneno.smileback.live.live.IMRoom

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ThreadUtils
import com.valneno.module.common.dialog.center.JDCenterDialogBuilder
import com.valneno.module.live.bag.JDLiveBagData
import com.valneno.module.live.bag.JDLiveBagSettingActivity
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.live.live.IMRoom.dialog.JDLiveEstoppelDialog
import com.valneno.smileback.live.live.IMRoom.dialog.JDLiveMarkDialog
import com.valneno.smileback.live.live.IMRoom.event.JDLiveFragmentCreatedEvent
import com.valneno.smileback.live.live.IMRoom.event.JDLiveIMLoginEvent
import com.valneno.smileback.live.live.IMRoom.event.JDLiveInputStatusEvent
import com.valneno.smileback.live.live.JDLiveTrackUtils
import com.valneno.smileback.live.live.JDLiveUtils
import com.valneno.smileback.live.live.compoments.callback.IJDMessageSendCallback
import com.valneno.smileback.live.live.compoments.callback.IJDReadHistoryMsgCallback
import com.valneno.smileback.live.live.compoments.callback.IJDSampleCallback
import com.valneno.smileback.live.live.compoments.im.IJDLiveIMGroupDelegate
import com.valneno.smileback.live.live.compoments.im.JDLiveIMGroupHelper
import com.valneno.smileback.live.live.compoments.im.JDLiveIMLoginHelper
import com.valneno.smileback.live.live.compoments.im.entity.JDLiveIMUserInfo
import com.valneno.smileback.live.live.compoments.im.entity.JDLiveImageMessage
import com.valneno.smileback.live.live.compoments.im.entity.JDLiveMessage
import com.valneno.smileback.live.live.compoments.im.entity.JDLiveTextReplyMessage
import com.valneno.smileback.live.live.compoments.im.entity.JDLiveWebLinkMessage
import com.valneno.smileback.live.live.compoments.im.entity.JDToppingMessage
import com.valneno.smileback.live.live.liveRoom.JDLiveAudienceActivity
import com.valneno.smileback.live.live.liveRoom.model.CMDResult
import com.valneno.smileback.live.live.liveRoom.model.ResultStatus
import com.valneno.smileback.live.live.webMsgList.JDLiveMsgLinkActivity
import com.valneno.smileback.main.web.WebActivity
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.onClick
import com.open.qskit.im.QSIM
import com.open.qskit.image.QSImageManager
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.ui.QSBaseActivity
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import com.tencent.imsdk.v2.V2TIMMessage
import java.util.LinkedHashMap
import kotlinx.android.synthetic.main.jd_live_fragment_interaction.*

@SensorsDataIgnoreTrackAppViewScreen
class JDLiveIMGroupFragment : JDBaseFragment(), JDLiveMsgRvAdapter.OnMsgClickListener,
    IJDLiveIMGroupDelegate {

    // The two TYPE values pick the area this fragment serves; type is compared against them in
    // initView, joinIMGroup, the bag button and link-click tracking.
    companion object {
        /**
         * Speaker area: the input bar is shown only to admins, and the empty list shows
         * live_im_no_msg.
         */
        const val TYPE_SPEAKER = 0
        /**
         * Interaction area: the input bar is always shown, the bag button is visible, a pinned
         * message from the arguments is applied, and non-admins get two placeholder rows on each
         * join.
         */
        const val TYPE_INTERACTION = 1

        /**
         * The Bundle keys written here must match the ones the lazy properties and initView read
         * back. The pinned message is stored only when non-null, so getParcelable("topping")
         * returns null and setToppingMsg hides the pinned bar.
         */
        fun newInstance(
            groupId: String,
            type: Int,
            roomId: String,
            liveName: String,
            isAdmin: Boolean = false,
            canManage: Boolean = false,
            toppingMsg: JDToppingMessage? = null
        ): JDLiveIMGroupFragment {
            return JDLiveIMGroupFragment().apply {
                arguments = Bundle().apply {
                    putString("groupID", groupId)
                    putBoolean("isAdmin", isAdmin)
                    putBoolean("canManage", canManage)
                    putInt("type", type)
                    putString("roomId", roomId)
                    putString("liveName", liveName)
                    toppingMsg?.let {
                        putParcelable("topping", it)
                    }
                }
            }
        }

        /**
         * Passed to the adapter with every new or history message. Non-admin history paging stops
         * once msgCount reaches this value; admins page without this limit.
         */
        private const val MAX_MSG = 50
    }

    // Falls back to an empty string when no arguments were set; mMsgHelper and every send request
    // use this value.
    internal val groupId: String by lazy { arguments?.getString("groupID") ?: "" }
    private val roomId: String by lazy { arguments?.getString("roomId") ?: "" }
    private val mIsAdmin: Boolean by lazy { arguments?.getBoolean("isAdmin") ?: false }
    private val mCanManage: Boolean by lazy { arguments?.getBoolean("canManage") ?: false }
    // The fallback 1 (TYPE_INTERACTION) applies only when arguments is null; a Bundle that lacks
    // the key returns 0 from getInt, which is TYPE_SPEAKER.
    private val type: Int by lazy { arguments?.getInt("type") ?: 1 }
    // While non-null, the send button goes to sendReplyTextMsg and the reply bar shows this
    // message. Its msgEntrust is cast to String when the reply is built.
    private var currentReplyingMsg: JDLiveMessage<*>? = null
    // The admin map comes from JDLiveRoomAdminHelper for this room, or an empty LinkedHashMap when
    // it has none. The property is lazy, so its first use must come after the arguments are set.
    private val msgAdapter: JDLiveMsgRvAdapter by lazy {
        JDLiveMsgRvAdapter(
            this, mIsAdmin, type,
            JDLiveRoomAdminHelper.get(roomId) ?: LinkedHashMap(),
            mCanManage
        )
    }
    // Built from activity on first use, so it must not be touched before the fragment is attached.
    private val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
    }
    // Written only by the join callback: code 0 sets 1, codes 10010 and 10015 set 2, and other
    // failures set 0. Code 8507 leaves it unchanged. judgeCanSendMsg refuses sends while it is 0
    // or 2.
    private var enterGroupStatus = 0  //0 未加入成功 1 加入成功  2 群已解散

    private val vm: JDLiveIMVM by lazy {
        JDLiveIMVM()
    }

    override fun onCreateViewId() = R.layout.jd_live_fragment_interaction

    // initView runs first because it registers the login-event subscription, so a join still
    // happens later when IM is not logged in yet.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
        initListener()
        if (JDLiveIMLoginHelper.checkIsLogin()) {
            joinIMGroup()
        }
    }

    private fun initView() {
        // A non-admin in the speaker area gets no input bar at all, so none of the send paths can
        // be reached from the UI.
        if (type == TYPE_SPEAKER) {
            if (mIsAdmin) {
                with(layoutInteractionEditor) {
                    visibility = View.VISIBLE
                }
                with(ivMoreTypeMsg) {
                    visibility = View.VISIBLE
                }
            } else {
                layoutInteractionEditor.visibility = View.GONE
            }
        } else {
            with(layoutInteractionEditor) {
                visibility = View.VISIBLE
            }
            with(ivMoreTypeMsg) {
                visibility = if (mIsAdmin) View.VISIBLE else View.GONE
            }
            // Only the interaction area applies the pinned message passed in through newInstance.
            setToppingMsg(arguments?.getParcelable("topping"))
        }
        rv_interaction_msg.layoutManager = layoutManager
        // Starts the list from the bottom; the global layout listener in initListener switches
        // this off while the content is shorter than the list.
        layoutManager.stackFromEnd = true
        rv_interaction_msg.adapter = msgAdapter
        //禁止消息加载动画
        msgAdapter.closeLoadAnimation()
        //空数据布局
        val emptyView = LayoutInflater.from(context)
            .inflate(R.layout.jd_live_view_empty_im_chat, null)
        // The empty-state text differs between the speaker and interaction areas.
        emptyView.findViewById<TextView>(R.id.tvNodataTips)
            .setText(if (type == TYPE_SPEAKER) R.string.live_im_no_msg else R.string.live_im_no_msg2)
        msgAdapter.emptyView = emptyView

        //增加生命周期绑定
        QSRxBus(this).apply {
            // Input status events drive setInputStatus. Each JDLiveIMLoginEvent runs joinIMGroup
            // again, which is why that method clears the list first.
            toObservable<JDLiveInputStatusEvent> {
                setInputStatus(it.liveStatus, it.isFree, it.isPaid)
            }
            toObservable<JDLiveIMLoginEvent> {
                joinIMGroup()
            }
        }
        // Posted only after both subscriptions above exist.
        QSRxBus.post(JDLiveFragmentCreatedEvent())
        good_view.visibility = View.GONE
        // The bag button is offered only in the interaction area.
        ivChoiceBag.visibility = if (type == TYPE_INTERACTION) View.VISIBLE else View.GONE
    }

    // Set while a history request is in flight and cleared 300 ms after a success or at once on
    // failure; it keeps scrolling from firing overlapping requests.
    private var onLoadingHistory = false
    // Copied from the hasMore flag of the last successful history page; onFail leaves it as it
    // was.
    private var hasMoreOldMsg = false
    // Inflated once and reused as the list header, which is shown while more history may load.
    private var loadingHeader: View? = null
    private fun initListener() {
        // Runs after every layout pass. Example: three short messages in a tall list give range ≤
        // extent, so canScroll is false and stackFromEnd becomes false, placing rows at the top.
        // Once rows overflow, it flips back to true so the newest rows stay at the bottom.
        rv_interaction_msg.viewTreeObserver.addOnGlobalLayoutListener {
            // The synthetic view can be null after the view is destroyed while this listener is
            // still attached.
            rv_interaction_msg?.let {
                val canScroll = rv_interaction_msg.computeVerticalScrollRange() >
                        rv_interaction_msg.computeVerticalScrollExtent()
                if (canScroll && !layoutManager.stackFromEnd) {
                    layoutManager.stackFromEnd = true

                } else if (!canScroll && layoutManager.stackFromEnd) {
                    layoutManager.stackFromEnd = false
                }
            }
        }

        //发送消息
        tvInteractionSend.setOnClickListener {
            // A null reply target sends a plain text message; otherwise the input text is sent as
            // a reply.
            if (currentReplyingMsg == null) {//普通消息
                sendInputTextMsg()
            } else {//回复消息
                sendReplyTextMsg()
            }
        }
        // Sets the starting state; trimming makes input that is only whitespace leave the send
        // button disabled.
        tvInteractionSend.isEnabled = !etMsgInput.text?.trim().isNullOrBlank()

        // On ACTION_DOWN, the extra message-type panel is closed. A logged-out user is sent to
        // login, and the event is consumed so the field neither takes focus nor opens the
        // keyboard.
        etMsgInput.setOnTouchListener { _, event ->
            if (!isAdded) {
                return@setOnTouchListener false
            }
            if (event.action == MotionEvent.ACTION_DOWN) {
                layoutMoreMsgType.visibility = View.GONE
                if (!JDUserHelper.get.isLogin()) {
                    showLogin()
                    return@setOnTouchListener true
                }
            }
            return@setOnTouchListener false
        }

        // This icon is shown at the start of the input only while the trimmed text is empty.
        val drawableSingle = activity?.let {
            ContextCompat.getDrawable(it, R.drawable.jd_live_interactive_edit)
        }
        // setCompoundDrawables draws the drawable at its current bounds, unlike
        // setCompoundDrawablesWithIntrinsicBounds, so without these bounds the icon would have
        // zero size.
        drawableSingle?.setBounds(
            0,
            0,
            drawableSingle.intrinsicWidth,
            drawableSingle.intrinsicHeight
        ) //这一句必须要

        etMsgInput.addTextChangedListener(object : TextWatcher {
            // Keeps the send button and the leading icon in step with the trimmed text after every
            // edit.
            override fun afterTextChanged(editable: Editable?) {
                tvInteractionSend.isEnabled = !etMsgInput.text?.trim().isNullOrBlank()
                if (etMsgInput.text?.trim().isNullOrEmpty()) {
                    etMsgInput.setCompoundDrawables(drawableSingle, null, null, null)
                } else {
                    etMsgInput.setCompoundDrawables(null, null, null, null)
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })
        // Toggles the panel of extra message types and hides the keyboard, so the two do not
        // overlap.
        ivMoreTypeMsg.setOnClickListener {
            layoutMoreMsgType.visibility =
                if (layoutMoreMsgType.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            QMUIKeyboardHelper.hideKeyboard(etMsgInput)
        }
        ivChoiceWebLinkMsg.setOnClickListener {
            val intent = Intent(activity, JDLiveMsgLinkActivity::class.java)
            intent.putExtra("roomId", roomId)
            // The result of the link-picking screen is handled by LinkResultDelegate, which is
            // given this fragment.
            showOld(intent, LinkResultDelegate(this))
        }
        ivChoicePictureMsg.setOnClickListener {
            activity?.let {
                if (it is QSBaseActivity) {
                    // Works only when the host is a QSBaseActivity; otherwise the click does
                    // nothing. At most 9 images can be picked, and the pick goes to
                    // SendImagesAction, which holds this fragment.
                    QSImageManager.album(it, max = 9, successListener = SendImagesAction(this))
                }
            }
        }
        ivChoiceBag.onClick {
            JDLiveBagSettingActivity.start(it.context, roomId)
        }
        // Drops the reply target and hides the reply bar; the typed text stays in the input.
        ivReplyCancel.setOnClickListener {
            currentReplyingMsg = null
            showOrHideReplyInfo()
        }
        tvToppingOrCancel.setOnClickListener {
            cancelToppingMsg()
        }

        // Touching the list closes the panel and the keyboard. Returning false lets the
        // RecyclerView still scroll.
        rv_interaction_msg.setOnTouchListener { _, event ->
            if (!isAdded) {
                return@setOnTouchListener false
            }
            if (event.action == MotionEvent.ACTION_DOWN) {
                layoutMoreMsgType.visibility = View.GONE
                QMUIKeyboardHelper.hideKeyboard(etMsgInput)
            }
            return@setOnTouchListener false
        }

        rv_interaction_msg.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Pages older history only when the first visible position is 0, more pages exist, no
            // request is running and the adapter holds at least 20 items, placeholders and headers
            // included.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                //上拉拉取历史消息
                if (layoutManager.findFirstVisibleItemPosition() == 0
                    && hasMoreOldMsg && !onLoadingHistory
                    && msgAdapter.itemCount >= 20
                ) {
                    // A non-admin stops at MAX_MSG: for example, a msgCount of 50 requests nothing
                    // more. The anchor for the next page is the first row whose type is not 1,
                    // which skips the header placeholder; if every row is type 1, no request is
                    // made.
                    if (mIsAdmin || msgAdapter.msgCount < MAX_MSG) {
                        msgAdapter.data
                            .firstOrNull { it.type != 1 }
                            ?.let { getGroupHistoryMessage(it) }
                    }
                }
            }
        })
        // Opens the bag only when the host is JDLiveAudienceActivity; any other host ignores the
        // click.
        bag_view.onClick {
            (activity as? JDLiveAudienceActivity)?.showBag()
        }

        // When the keyboard hides, the input collapses to one line with the caret at 0 and no
        // cursor, and the bag layout returns. When the keyboard shows, the input grows to 4 lines
        // with the caret at the end, and the bag layout hides.
        activity?.let {
            QMUIKeyboardHelper.setVisibilityEventListener(
                activity as Activity?
            ) { isVisibility, _ ->
                if (!isVisibility) {
                    etMsgInput.setSingleLine(true)
                    etMsgInput.maxLines = 1
                    etMsgInput.setSelection(0)
                    etMsgInput.isCursorVisible = false
                    // Deferred with post, so the bag layout reappears on a later pass of the
                    // message loop instead of inside this callback.
                    etMsgInput.post {
                        bagLayout.visibility = View.VISIBLE
                    }
                } else {
                    etMsgInput.setSingleLine(false)
                    etMsgInput.maxLines = 4
                    etMsgInput.setSelection(etMsgInput.text?.length ?: 0)
                    etMsgInput.isCursorVisible = true
                    bagLayout.visibility = View.GONE
                }
                // The first child of the footer, added by setBagData, is hidden while the keyboard
                // is up and shown again when it closes.
                msgAdapter.footerLayout?.apply {
                    if (childCount > 0) {
                        getChildAt(0).visibility =
                            if (!isVisibility) View.VISIBLE else View.GONE
                    }
                }
                // Returns false to the keyboard helper's listener.
                false
            }
        }
    }

    // Each missing IM user field becomes an empty string, so the message always has a non-null
    // sender object.
    private fun senderInfo(): JDLiveIMUserInfo {
        return JDLiveIMUserInfo(
            QSIM.get.user?.userId ?: "",
            QSIM.get.user?.userName ?: "",
            QSIM.get.user?.avatar ?: ""
        )
    }


    // 输入框状态改变事件
    private fun setInputStatus(status: Int?, isFree: Int?, isPaid: Boolean?) {
        // The status comes from JDLiveInputStatusEvent and is classified by JDLiveUtils. Any
        // status that is neither not-started nor living is treated as ended.
        when {
            // Before the live starts, anyone may type; the text and the reply target are reset.
            JDLiveUtils.isNotStart(status) -> {//未开始
                with(etMsgInput) {
                    setText("")
                    setHint(R.string.live_say_some)
                    isEnabled = true
                }
                currentReplyingMsg = null
                msgAdapter.canSpeak = true
            }
            // During the live, admins, free rooms (isFree == 1) and paid users may speak. A null
            // isPaid counts as not paid.
            JDLiveUtils.isLiving(status) -> {//直播中
                when {
                    mIsAdmin //管理员
                            || isFree == 1 //免费
                            || isPaid == true -> { //已报名
                        with(etMsgInput) {
                            setText("")
                            setHint(R.string.live_say_some)
                            isFocusable = true
                            isFocusableInTouchMode = true
                        }
                        currentReplyingMsg = null
                        ivMoreTypeMsg.isEnabled = true
                        msgAdapter.canSpeak = true
                    }
                    else -> { //未报名 不能发言
                        // A user who has not paid keeps the field visible, but it cannot take
                        // focus, so the keyboard never opens. The extra types are disabled and the
                        // adapter is told that this user cannot speak.
                        with(etMsgInput) {
                            setText("")
                            setHint(R.string.live_please_buy_for_im)
                            isFocusable = false
                        }
                        currentReplyingMsg = null
                        ivMoreTypeMsg.isEnabled = false
                        layoutMoreMsgType.visibility = View.GONE
                        msgAdapter.canSpeak = false
                    }
                }
            }
            else -> {//直播结束后不展示编辑框
                // After the live ends, the input bar and the extra panel are hidden.
                layoutInteractionEditor.visibility = View.GONE
                layoutMoreMsgType.visibility = View.GONE
            }
        }
    }

    // Can run more than once: at activity creation and on every IM login event.
    private fun joinIMGroup() {
        // Clears earlier rows so that a repeated join does not duplicate the history.
        msgAdapter.data?.clear()
        when {
            // Non-admins in the interaction area get two placeholder rows, type 1 and then type
            // 3333, sharing the current time in seconds. History paging and the mute handler skip
            // or keep the type-1 row.
            type == TYPE_INTERACTION && !mIsAdmin -> {
                with(System.currentTimeMillis() / 1000) {
                    msgAdapter.addData(
                        JDLiveMessage(
                            "",
                            this,
                            false,
                            null,
                            1 //普通群添加首个消息
                        )
                    )
                    msgAdapter.addData(
                        JDLiveMessage(
                            "",
                            this,
                            false,
                            null,
                            3333 //互动区 添加头消息
                        )
                    )
                }
            }
        }
        // A full refresh, so the list reflects the clear and the placeholders at once.
        msgAdapter.notifyDataSetChanged()
        // Rechecked here because the login-event path calls this method without checking login
        // first.
        if (JDLiveIMLoginHelper.checkIsLogin()) {
            mMsgHelper.enterGroup(object : IJDSampleCallback {
                // The counter lives in this callback object, and retries pass this same object
                // back. It therefore survives across attempts: at most 3 retries, so 4 attempts in
                // all, before enterGroupStatus stays 0.
                var retryJoinGroupCount: Int = 0//失败尝试次数
                override fun callback(code: Int, msg: String?) {
                    if (isDetached) {
                        return
                    }
                    when (code) {
                        0 -> {//加群成功
                            enterGroupStatus = 1
                            // A null anchor asks for the newest page of history.
                            getGroupHistoryMessage(null)
                        }
                        8507 -> {//群已满
                            // Reuses the adapter's empty view when one exists. Its icon and text
                            // are replaced and its frame animation is started only when
                            // common_refresh_anim is an AnimationDrawable. It is attached only if
                            // it has no parent yet.
                            val emptyView = msgAdapter.emptyView
                                ?: LayoutInflater.from(context)
                                    .inflate(R.layout.jd_live_view_empty_im_chat, null)
                            val drawable = activity?.getDrawable(R.drawable.common_refresh_anim)
                            if (drawable != null && drawable is AnimationDrawable) {
                                emptyView.findViewById<ImageView>(R.id.ivEmpty)
                                    .setImageDrawable(drawable)
                                emptyView.findViewById<TextView>(R.id.tvNodataTips)
                                    .setText(R.string.live_im_group_full)
                                if (emptyView.parent == null) {
                                    msgAdapter.emptyView = emptyView
                                }
                                drawable.start()
                            }
                        }
                        10010, 10015 -> {//群不存在 群解散
                            // No retry for a group that is missing or dissolved; later sends
                            // report live_group_not_exist.
                            enterGroupStatus = 2
                        }
                        else -> {//加群失败
                            enterGroupStatus = 0
                            if (retryJoinGroupCount < 3) {//尝试总共次数
                                retryJoinGroupCount++
                                mMsgHelper.enterGroup(this)
                            }
                        }
                    }
                }
            })
        }
    }

    // Created lazily with groupId, this fragment (which implements IJDLiveIMGroupDelegate) and its
    // lifecycle. Joining, history, sends, revokes, pinning and local deletes all go through it.
    internal val mMsgHelper: JDLiveIMGroupHelper
            by lazy { JDLiveIMGroupHelper(groupId, this, lifecycle) }

    // The anchor is the oldest message shown, or null for the newest page. onLoadingHistory stays
    // true until the result comes back.
    private fun getGroupHistoryMessage(mLastMessage: JDLiveMessage<*>?) {
        if (isDetached) {
            return
        }
        onLoadingHistory = true
        mMsgHelper.getGroupHistoryMsg(
            groupId,
            mIsAdmin,
            mLastMessage,
            object : IJDReadHistoryMsgCallback {
                override fun onSuccess(
                    messages: List<JDLiveMessage<*>>,
                    hasMore: Boolean,
                    lastTimMessage: V2TIMMessage?
                ) {
                    // Results that arrive after the fragment has left its host are dropped;
                    // onLoadingHistory then stays true.
                    if (isDetached || context == null) {
                        return
                    }
                    // Given the same admin flag and MAX_MSG as live messages, so both paths follow
                    // the same limit.
                    msgAdapter.addHistoryMsg(mIsAdmin, MAX_MSG, messages)

                    // The loading header stays visible only while another page may be requested
                    // under the same rules as onScrolled. Otherwise it turns INVISIBLE and keeps
                    // its space, rather than being removed.
                    if (hasMore && (mIsAdmin || msgAdapter.msgCount < MAX_MSG)) { //显示头部loading
                        if (loadingHeader == null) {
                            loadingHeader = LayoutInflater.from(context)
                                .inflate(R.layout.jd_live_view_history_msg_loading, null)
                        }
                        loadingHeader?.let {
                            // The parent check keeps the reused header from being added twice.
                            if (it.parent == null) {
                                msgAdapter.addHeaderView(it)
                            }
                            it.visibility = View.VISIBLE
                        }
                    } else {
                        loadingHeader?.visibility = View.INVISIBLE
                    }
                    hasMoreOldMsg = hasMore
                    // Keeps the guard up for 300 ms after the insert, so onScrolled callbacks
                    // caused by the new rows cannot chain straight into another request.
                    ThreadUtils.runOnUiThreadDelayed({
                        onLoadingHistory = false
                    }, 300)
                }

                override fun onFail(code: Int, msg: String?) {
                    // On failure the header is removed but hasMoreOldMsg keeps its old value, so
                    // scrolling to the top can try again.
                    msgAdapter.removeHeaderView(loadingHeader)
                    onLoadingHistory = false
                }
            })
    }

    // Routes dialog text through the input field, so it passes the same checks, the sensitive-word
    // step and the clearing as typed text.
    fun sendTextMsgFromDialog(content: String?) {
        etMsgInput.setText(content)
        sendInputTextMsg()
    }

    // 拉取更早的历史消息，条件同列表滑到顶部
    fun loadMore() {
        // Uses the same conditions as onScrolled except the first-visible and 20-item checks, so a
        // caller can page even when the list is not at the top.
        if (hasMoreOldMsg && !onLoadingHistory && (mIsAdmin || msgAdapter.msgCount < MAX_MSG)) {
            msgAdapter.data.firstOrNull { it.type != 1 }?.let { getGroupHistoryMessage(it) }
        }
    }

    //发送文本消息
    private fun sendInputTextMsg() {
        // Order: check permission, show the message locally at once, clear the input, then ask the
        // server. The IM send happens only after the check passes; a rejection or an error marks
        // the row with status 2.
        if (!judgeCanSendMsg()) {
            return
        }
        // Trimmed text; nothing happens when it is null or empty.
        val text = etMsgInput.text?.trim()?.toString()
        if (!text.isNullOrEmpty()) {
            val message = JDLiveMessage(
                text,
                System.currentTimeMillis() / 1000,
                true,
                senderInfo(),
                0,
                1
            )
            showMsg(message)
            etMsgInput.setText("")
            // The request carries the group, the room, the current user id (empty when missing)
            // and the trimmed text.
            vm.sensitiveWordCheck(
                groupId,
                roomId,
                JDUserHelper.get.userId() ?: "",
                text,
                object : JDObserver<ResultStatus>() {
                    override fun onSuccess(data: ResultStatus?) {
                        if (data?.pass == true) {
                            sendNormalGroupMsg(message)
                        } else {//不通过
                            message.status = 2 //发送失败
                            notifyItemChanged(message)
                            QSToastUtil.show(getString(R.string.live_group_msg_sensitive))
                        }
                    }

                    override fun onFail(error: Throwable) {
                        message.status = 2 //发送失败
                        notifyItemChanged(message)
                        QSToastUtil.show(error.message)
                    }
                })
            // The keyboard is hidden right after the request is started, without waiting for its
            // result.
            QMUIKeyboardHelper.hideKeyboard(etMsgInput)
        }
    }


    // Link messages skip the sensitive-word check and go straight to the IM send after the
    // permission check.
    internal fun sendWebLinkMsg(msg: JDLiveWebLinkMessage) {
        if (!judgeCanSendMsg()) {
            return
        }
        val message = JDLiveMessage(
            msg, System.currentTimeMillis() / 1000, true,
            senderInfo(), 2, 1
        )
        showMsg(message)
        sendNormalGroupMsg(message)
    }

    //发送回复文本消息
    private fun sendReplyTextMsg() {
        // Same permission check as plain text, but replies go straight to the IM send without the
        // sensitive-word check.
        if (!judgeCanSendMsg()) {
            return
        }
        val text = etMsgInput.text?.trim()?.toString()
        if (!text.isNullOrEmpty()) {
            currentReplyingMsg?.let {
                // Precondition: the replied message's msgEntrust must be a String; the cast throws
                // for any other payload.
                val replyText = it.msgEntrust as String
                val replyMan = it.userInfo?.userId ?: ""
                val replyManName = it.userInfo?.userName ?: ""
                val message = JDLiveMessage(
                    JDLiveTextReplyMessage(text, replyText, replyMan, replyManName),
                    System.currentTimeMillis() / 1000, true, senderInfo(),
                    5, 1
                )
                showMsg(message)
                etMsgInput.setText("")
                sendNormalGroupMsg(message)
            }
            // After any non-empty send attempt the reply target is cleared; empty input leaves the
            // reply bar as it is.
            currentReplyingMsg = null
            showOrHideReplyInfo()
        }
    }


    // Checks only user login, not enterGroupStatus, before showing and sending the image.
    internal fun sendImageMsg(imagePath: String) {
        if (!JDUserHelper.get.isLogin()) {
            showLogin()
            return
        }
        val message = JDLiveMessage(
            JDLiveImageMessage(imagePath), System.currentTimeMillis() / 1000, true,
            senderInfo(), 3, 1
        )
        showMsg(message)
        sendNormalGroupMsg(message)
    }

    // Shared by every send path and by resending. Success sets status 0 and failure sets 2, each
    // followed by a row refresh. If IM is logged out, it logs in again first; when that fails, it
    // shows live_im_in_other_device and does not touch the message status.
    private fun sendNormalGroupMsg(message: JDLiveMessage<*>) {
        if (isDetached) {
            return
        }
        val callback = object : IJDMessageSendCallback {
            override fun onSuccess(timMessage: V2TIMMessage?) {
                message.status = 0
                notifyItemChanged(message)
            }

            override fun onFail(code: Int, msg: String?, timMessage: V2TIMMessage?) {
                message.status = 2 //发送失败
                notifyItemChanged(message)
            }

            override fun onProgress(progress: Int) {
            }
        }
        if (JDLiveIMLoginHelper.checkIsLogin()) {
            mMsgHelper.sendNormalGroupMsg(groupId, message, callback)
        } else {
            JDLiveIMLoginHelper.reLogin(object : IJDSampleCallback {
                override fun callback(code: Int, m: String?) {
                    if (code == 0) {
                        mMsgHelper.sendNormalGroupMsg(groupId, message, callback)
                    } else {
                        QSToastUtil.show(getString(R.string.live_im_in_other_device))
                    }
                }
            })
        }
    }


    //发送消息判断是否能发消息
    private fun judgeCanSendMsg(): Boolean {
        // Checks run in order: user login, then a missing group, then a failed join. Only
        // enterGroupStatus 1 passes.
        if (!JDUserHelper.get.isLogin()) {
            showLogin()
            return false
        }
        if (enterGroupStatus == 2) { //群不存在
            QSToastUtil.show(R.string.live_group_not_exist)
            return false
        }
        if (enterGroupStatus == 0) { //加群失败
            QSToastUtil.show(R.string.live_group_not_join)
            return false
        }
        return true
    }

    var sendMsgCount = 0

    /**
     * 收到群聊消息
     */
    override fun onGroupRecvLiveNormalMsg(jdLiveMessage: JDLiveMessage<*>) {
        if (isDetached || !isCreate) {
            return
        }
        showMsg(jdLiveMessage)
    }

    /**
     * 收到群员禁言指令
     */
    override fun onGroupRecvLiveForbiddenUserMsg(groupId: String?, userId: String) {
        // Removes every row from the muted user, drops duplicate type-1 headers, and removes a
        // header that no other user's message follows. Example: [H, A, B, H2, A] with A muted: A
        // is removed, B clears lastHead, H2 becomes lastHead, the last A is removed, and H2 is
        // removed at the end, leaving [H, B].
        if (isDetached) {
            return
        }
        val delList = arrayListOf<JDLiveMessage<*>>()
        var lastHead: JDLiveMessage<*>? = null
        if (msgAdapter.data.isNotEmpty()) {
            for (i in 0 until msgAdapter.data.size) {
                // The 3333 placeholder has no user info, so it counts as another user's message
                // and keeps the header before it.
                val msg = (msgAdapter.data[i] as JDLiveMessage<*>)
                if (msg.type == 1) { //普通群消息首个头
                    if (lastHead == null) {
                        lastHead = msg
                    } else {
                        delList.add(msg)
                    }
                } else { //存在除头外的其他消息
                    if (msg.userInfo?.userId == userId) {
                        delList.add(msg)
                    } else {
                        lastHead = null
                    }
                }
            }
        }
        if (lastHead != null) {
            delList.add(lastHead)
        }
        // Removed locally in a single pass and then refreshed. Each removed message's IM record is
        // also deleted from local history, so reloading history does not bring it back.
        msgAdapter.data?.removeAll(delList)
        msgAdapter.notifyDataSetChanged()//刷新列表
        delList.forEach {
            mMsgHelper.deleteMessageHistory(it.timMessage)
        }
        delList.clear()
    }

    // The bag refresh happens only when the host is JDLiveAudienceActivity.
    override fun onGroupBagEjectChanged() {
        (activity as? JDLiveAudienceActivity)?.refreshBag()
    }

    // Locks the input through setCantSendMsg without comparing userId.
    override fun onRecvEstoppelMsg(userId: String) {
        setCantSendMsg()
    }

    override fun onRecvToppingMsg(groupId: String, message: JDToppingMessage?) {
        setToppingMsg(message)
    }

    // Safe calls on the views let this run from network callbacks when the views may be null. Only
    // admins see the enabled cancel button; for others it is hidden and disabled.
    fun setToppingMsg(message: JDToppingMessage?) {
        if (message != null) {
            tvTopMsgContent?.text = message.msg
            layoutTopMsg?.visibility = View.VISIBLE
            if (mIsAdmin) {
                tvToppingOrCancel?.isEnabled = true
                tvToppingOrCancel?.text = getString(R.string.live_cancel_topping)
                tvToppingOrCancel?.visibility = View.VISIBLE
            } else {
                tvToppingOrCancel?.isEnabled = false
                tvToppingOrCancel?.visibility = View.GONE
            }
        } else {
            layoutTopMsg?.visibility = View.GONE
        }
    }

    // Hides the pinned bar without any request; cancelToppingMsg is the path that asks the server.
    override fun onRecvCancelToppingMsg(groupId: String) {
        layoutTopMsg?.visibility = View.GONE
    }

    // The message is found by its IM message id; if none matches, nothing happens. Admins keep the
    // row, retyped to 6 and redrawn. Others lose the row, and its local IM history is deleted with
    // an empty callback.
    override fun onRecvMasgRevoked(msgId: String) {
        msgAdapter.data
            .firstOrNull { it.timMessage?.msgID == msgId }
            ?.let {
                if (mIsAdmin) {
                    it.type = 6 //已撤回
                    msgAdapter.notifyItemChanged(it)
                } else {
                    mMsgHelper.deleteMessageHistory(it.timMessage, object : IJDSampleCallback {
                        override fun callback(code: Int, msg: String?) {
                        }
                    })
                    msgAdapter.removeMessage(it)
                }
            }
    }

    // Clears the input and the reply target and disables input, sending and extra types.
    // setInputStatus re-enables the field only in the not-started branch.
    private fun setCantSendMsg() {
        with(etMsgInput) {
            setText("")
            setHint(R.string.live_estoppel_input_hint)
            isEnabled = false
        }
        currentReplyingMsg = null
        tvInteractionSend.isEnabled = false
        layoutReplayInfo.visibility = View.GONE
        layoutMoreMsgType.visibility = View.GONE
        ivMoreTypeMsg.isEnabled = false
    }

    // Returns quietly once the list view is gone. canScroll is read before the insert: a list
    // already at the bottom scrolls to the new last item after layout, while a user reading older
    // rows is not moved.
    private fun showMsg(message: JDLiveMessage<*>) {
        val rvInteractionMsg = rv_interaction_msg ?: return
        // Locks on the fragment, so calls to showMsg run one after another.
        synchronized(this) {
            val canScroll = rvInteractionMsg.canScrollVertically(1)
            msgAdapter.addNewMsg(mIsAdmin, MAX_MSG, message)
            //列表没有滚动到最底部 不自动下滑到最底部
            if (!canScroll) {
                rvInteractionMsg.post {
                    rvInteractionMsg.smoothScrollToPosition(msgAdapter.itemCount - 1)
                }
            }
        }
    }

    // Only web-link payloads react. The link opens in WebActivity, and the tracking event name
    // depends on the area, with the live name from the arguments or an empty string.
    override fun onWebLinkMsgClick(message: JDLiveMessage<*>) {
        with(message.msgEntrust) {
            if (this is JDLiveWebLinkMessage) {
                WebActivity.showWeb(link, activity)
                if (type == TYPE_SPEAKER) {
                    JDLiveTrackUtils.trackWebMsgClick(
                        this@JDLiveIMGroupFragment,
                        "linkclick_speak",
                        arguments?.getString("liveName") ?: "", (this).title, (this).link
                    )
                } else {
                    JDLiveTrackUtils.trackWebMsgClick(
                        this@JDLiveIMGroupFragment,
                        "linkclick_interact",
                        arguments?.getString("liveName") ?: "", (this).title, (this).link
                    )
                }
            }
        }
    }

    override fun onImageMsgClick(message: JDLiveMessage<*>) {

    }

    override fun onTextMsgClick(message: JDLiveMessage<*>) {

    }

    // The dialog confirms a mute of the message's sender. The request carries the group, the
    // target user id and the current user id. The toast depends on data.success, and the loading
    // dialog is closed on both success and failure.
    override fun onEstoppelMsg(message: JDLiveMessage<*>) {
        context?.let {
            val userName = message.userInfo?.userName ?: ""
            JDLiveEstoppelDialog(it, userName) {
                showLoadingDialog()
                vm.estoppelUser(
                    groupId,
                    message.userInfo?.userId ?: "",
                    JDUserHelper.get.userId() ?: "",
                    object : JDObserver<CMDResult>() {
                        override fun onSuccess(data: CMDResult?) {
                            hideLoadingDialog()
                            if (data?.success == true) {
                                QSToastUtil.show(getString(R.string.live_cmd_success))
                            } else {
                                QSToastUtil.show(getString(R.string.live_cmd_fail))
                            }
                        }

                        override fun onFail(error: Throwable) {
                            hideLoadingDialog()
                            QSToastUtil.show(error.message)
                        }
                    }
                )
            }.show()
        }
    }

    override fun onMarkMsg(message: JDLiveMessage<*>) {
        context?.let {
            // Marking works on plain text or on the replied text of a reply. Other payloads yield
            // null, and no dialog is shown.
            val text = when (val entrust = message.msgEntrust) {
                is JDLiveTextReplyMessage -> entrust.repliedText
                is String -> entrust
                else -> null
            }
            if (text != null) {
                JDLiveMarkDialog(it, text) { word: String ->
                    requestMark(message.userInfo?.userId ?: "", word)
                }.show()
            }
        }
    }

    // The word chosen in the mark dialog is sent with the target user, the room and the group; the
    // loading dialog closes on both outcomes.
    internal fun requestMark(userId: String, word: String) {
        showLoadingDialog()
        vm.mark(word, userId, roomId, groupId, object : JDObserver<Any>() {
            override fun onSuccess(data: Any?) {
                hideLoadingDialog()
                QSToastUtil.show("操作成功")
            }

            override fun onFail(error: Throwable) {
                hideLoadingDialog()
                QSToastUtil.show(error.message)
            }
        })
    }


    // Precondition: msgEntrust must be a String, because of the cast below. After the server call
    // succeeds, the pinned message is broadcast over IM (after logging in again if needed) and the
    // local bar is set at once, without waiting for the IM send or checking data.success.
    override fun onToppingMsg(message: JDLiveMessage<*>) {
        showLoadingDialog()
        vm.toppingMsg(
            roomId,
            message.userInfo?.userName ?: "",
            message.msgEntrust as String,
            object : JDObserver<CMDResult>() {
                override fun onSuccess(data: CMDResult?) {
                    hideLoadingDialog()
                    if (JDLiveIMLoginHelper.checkIsLogin()) {
                        mMsgHelper.sendToppingMsg(
                            groupId,
                            message.userInfo?.userName ?: "",
                            message.msgEntrust,
                            null
                        )
                    } else {
                        JDLiveIMLoginHelper.reLogin(object : IJDSampleCallback {
                            override fun callback(code: Int, msg: String?) {
                                if (code == 0) {
                                    mMsgHelper.sendToppingMsg(
                                        groupId,
                                        message.userInfo?.userName ?: "",
                                        message.msgEntrust,
                                        null
                                    )
                                }
                            }
                        })
                    }
                    setToppingMsg(
                        JDToppingMessage(
                            (message.userInfo?.userName ?: ""),
                            message.msgEntrust
                        )
                    )
                }

                override fun onFail(error: Throwable) {
                    QSToastUtil.show(error.message)
                    hideLoadingDialog()
                }
            })
    }

    // The dialog's cancel button carries the confirm label and runs reportMsg; the confirm button
    // carries the reconsider label and does nothing.
    override fun onReportMsg(message: JDLiveMessage<*>) {
        JDUserHelper.byLogin(context) {
            JDCenterDialogBuilder(it)
                .setShowClose(false)
                .setTitle("是否确认举报该用户？")
                .setCancelBtn("确认举报") { reportMsg(message) }
                .setConfirmBtn("再考虑下") { }
                .build().show()
        }
    }

    // The timestamp is stored in seconds and sent in milliseconds: 1700000000 becomes
    // 1700000000000. A payload that is not a String is reported as an empty string.
    internal fun reportMsg(message: JDLiveMessage<*>) {
        showLoadingDialog()
        vm.reportMsg(
            roomId,
            message.userInfo?.userId,
            message.msgEntrust as? String ?: "",
            message.messageId,
            message.timestamp * 1000,
            JDUserHelper.get.userIdOrNull(),
            object : JDObserver<Any>() {
                override fun onSuccess(data: Any?) {
                    hideLoadingDialog()
                    QSToastUtil.show("举报成功，我们将在3-7个工作日反馈")
                }

                override fun onFail(error: Throwable) {
                    hideLoadingDialog()
                    QSToastUtil.show(error.message)
                }
            })
    }

    //取消置顶
    private fun cancelToppingMsg() {
        // Unlike pinning, the local bar is hidden and the IM cancel is broadcast only when
        // data.success is true.
        showLoadingDialog()
        vm.cancelToppingMsg(roomId, object : JDObserver<CMDResult>() {
            override fun onSuccess(data: CMDResult?) {
                hideLoadingDialog()
                if (data?.success == true) {
                    setToppingMsg(null)
                    QSToastUtil.show(getString(R.string.live_cmd_success))
                    mMsgHelper.sendCancleToppingMsg(groupId, null)
                } else {
                    QSToastUtil.show(getString(R.string.live_cmd_fail))
                }
            }

            override fun onFail(error: Throwable) {
                QSToastUtil.show(error.message)
                hideLoadingDialog()
            }
        })
    }

    override fun onClickSendErrorToReSend(message: JDLiveMessage<*>) {
        // Type 0 is re-checked for sensitive words before resending, with no sending status set
        // first. Every other type is marked status 1 and sent again at once.
        if (message.type == 0) { //文本消息
            vm.sensitiveWordCheck(
                groupId,
                roomId,
                JDUserHelper.get.userId() ?: "",
                message.msgEntrust as String,
                object : JDObserver<ResultStatus>() {
                    override fun onSuccess(data: ResultStatus?) {
                        if (data?.pass == true) {
                            sendNormalGroupMsg(message)
                        } else {//不通过
                            message.status = 2 //发送失败
                            notifyItemChanged(message)
                            QSToastUtil.show(getString(R.string.live_group_msg_sensitive))
                        }
                    }

                    override fun onFail(error: Throwable) {
                        message.status = 2 //发送失败
                        notifyItemChanged(message)
                        QSToastUtil.show(error.message)
                    }
                })
        } else {
            message.status = 1 //发送中
            notifyItemChanged(message)
            sendNormalGroupMsg(message)
        }
    }

    // Appends " @name " to the current text. For example, "hi" and user "abc" become "hi @abc ".
    // The caret moves to the end and the keyboard opens after a 200 ms delay. A disabled input
    // ignores the tap.
    override fun onClickAt(message: JDLiveMessage<*>) {
        if (JDUserHelper.get.isLogin()) {
            if (etMsgInput.isEnabled) {
                val textHint = StringBuilder().apply {
                    append("${etMsgInput.text}")
                    append(" @${message.userInfo?.userName}")
                    append(" ")
                }
                etMsgInput.setText(textHint)
                etMsgInput.setSelection(textHint.length)
                etMsgInput.requestFocus()
                QMUIKeyboardHelper.showKeyboard(etMsgInput, 200)
            }
        } else {
            showLogin()
        }

    }

    override fun onClickRecall(message: JDLiveMessage<*>) {
        // The loading dialog opens on the first progress callback and closes on success or
        // failure. Only codes 10030 and 10031 show a toast; other failures are silent.
        mMsgHelper.sendRevokeMessage(message.timMessage, object : IJDMessageSendCallback {
            override fun onSuccess(timMessage: V2TIMMessage?) {
                hideLoadingDialog()
                QSToastUtil.show("您撤回了一条消息")
            }

            override fun onFail(code: Int, msg: String?, timMessage: V2TIMMessage?) {
                hideLoadingDialog()
                when (code) {
                    10030 -> QSToastUtil.show("请求撤回的消息不存在")
                    10031 -> QSToastUtil.show("消息撤回超过了时间限制")
                }
            }

            override fun onProgress(progress: Int) {
                showLoadingDialog()
            }
        })
    }

    // The reply bar shows "userName:text"; a payload that is not a String shows as an empty text.
    // The keyboard opens after 100 ms so the user can type the reply.
    private fun showOrHideReplyInfo() {
        if (currentReplyingMsg == null) {
            tvMsgReplyDetails.text = ""
            layoutReplayInfo.visibility = View.GONE
        } else {
            tvMsgReplyDetails.text = buildString {
                append(currentReplyingMsg?.userInfo?.userName)
                append(':')
                append(currentReplyingMsg?.msgEntrust as? String ?: "")
            }
            layoutReplayInfo.visibility = View.VISIBLE
            QMUIKeyboardHelper.showKeyboard(etMsgInput, 100)
        }
    }

    // Ignored once the fragment has left its host; the adapter locates the row from the message
    // object.
    internal fun notifyItemChanged(message: JDLiveMessage<*>) {
        if (isDetached) {
            return
        }
        msgAdapter.notifyItemChanged(message)
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the bag on every resume, through the same path as a bag change pushed over IM.
        onGroupBagEjectChanged()
    }

    @SuppressLint("SetTextI18n")
    fun setBagData(show: Boolean, count: Int, pop: JDLiveBagData.Good?) {
        if (!isAdded) {
            return
        }
        if (pop == null) {
            good_view.visibility = View.GONE
        } else {
            good_view.visibility = View.VISIBLE
            good_view.setData(pop)
        }
        bag_view.visibility = if (show) View.VISIBLE else View.GONE
        // The count is shown as plain digits, even when the bag view is hidden.
        bag_view.text = "$count"
        if (bag_view.visibility != View.VISIBLE) {
            msgAdapter.removeAllFooterView()
        } else {
            if (msgAdapter.footerLayoutCount == 0) {
                val foot = LayoutInflater.from(context)
                    .inflate(R.layout.jd_live_msg_foot_view, null)
                msgAdapter.addFooterView(foot)
            }
        }
    }

    override fun onAudienceEnter(groupId: String, userInfo: JDLiveIMUserInfo) {
    }

    override fun onAudienceExit(groupId: String, userInfo: JDLiveIMUserInfo) {
    }
}
