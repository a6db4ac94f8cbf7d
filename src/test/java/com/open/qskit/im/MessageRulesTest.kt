package com.open.qskit.im

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.google.gson.Gson
import com.open.qskit.im.chat.ui.QSIMMessageAdapter
import com.open.qskit.im.chat.ui.holder.*
import com.open.qskit.im.conversation.QSIMConversationInfo
import com.open.qskit.im.message.*
import com.tencent.imsdk.v2.*
import com.valneno.module.listen.ai.utils.MessageTracker
import com.valneno.module.listen.bytedance.adapter.JDListenForByteDanceMainAdapter
import com.valneno.module.listen.bytedance.adapter.JDListenForByteDanceTopCardView
import com.valneno.module.listen.bytedance.model.JDListenBaseItem
import com.valneno.module.live.detail.JDLiveAudienceBaseActivity
import com.valneno.module.live.detail.view.JDLiveTagView
import com.valneno.module.msg.im.JDIMListener
import com.valneno.smileback.live.live.liveRoom.model.JDLiveRoomInitData
import com.valneno.smileback.user.listen.main.hotLine.model.JDListenHotLineShowFeedback
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Chat, conversation list, AI call subtitle and live tag rules of the message, hotline and live jobs. */
@RunWith(RobolectricTestRunner::class)
class MessageRulesTest {

    private val activity by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }
    private fun custom(data: String) = QSIMMessageInfoUtil.convertTIMMessage2MessageInfo(
        V2TIMManager.getMessageManager().createCustomMessage(data.toByteArray()))
    private fun tip(min: Long) = QSIMMessageInfo().apply { msgType = 1; msgTime = 1_700_000_000_000 + min * 60_000 }

    // Custom message parsing: payloads that become tips, cards or links, are dropped, or show "not supported".
    @Test
    fun customMessagesBecomeTipsCardsLinksOrAreDropped() {
        custom("""{"type":"switch","value":false}""")!!.let {
            assertEquals(1, it.msgType); assertEquals("本次会话已结束", it.extra); assertEquals(false, it.switchConversation)
        }
        assertEquals("本次人工对话已结束", custom("""{"type":"assistManual","value":0}""")!!.extra)
        assertNull(custom("""{"type":"assistManual","value":1}"""))   // handed to a person: not shown
        custom("""{"type":"card","title":"T","link":"L"}""")!!.let {
            assertEquals(4096, it.msgType); assertEquals("T", it.extra); assertEquals("L", it.cardInfo!!.link)
        }
        custom("""{"type":"link","content":"go"}""")!!.let { assertEquals(4097, it.msgType); assertEquals("go", it.extra) }
        assertNull(custom("""{"type":"gift","hide":true}"""))
        assertNull(custom("createConversation"))
        assertEquals(16, custom("""{"type":"gift"}""")!!.msgType)
        assertEquals(16, custom("not json")!!.msgType)
    }

    // Time stamp between rows: shown on the first row and when a row comes 5 minutes or more after the row before it.
    @Test
    fun aTimeStampShowsOnlyAfterAFiveMinuteGapFromThePreviousRow() {
        val adapter = QSIMMessageAdapter()
        adapter.setNewData(listOf(tip(0), tip(3), tip(6), tip(11)))
        val shown = (0 until 4).map { i ->
            val holder = adapter.onCreateViewHolder(FrameLayout(activity), adapter.getItemViewType(i))
            adapter.onBindViewHolder(holder, i)
            holder.itemView.findViewById<View>(R.id.qsImTimeView).isVisible
        }
        assertEquals(listOf(true, false, false, true), shown)
    }

    // Row dispatch: a quoted text gets the quote row, each message type its own row, an unknown type the text row.
    @Test
    fun eachMessageTypeIsBoundToItsRow() {
        val adapter = QSIMMessageAdapter()
        val quoted = QSIMMessageInfo().apply { msgType = 256; cloudCustomData = QSIMCloudCustomData(QSIMQuoteInfo()) }
        adapter.setNewData(listOf(QSIMMessageInfo().apply { msgType = 256 }, quoted))
        assertEquals(256, adapter.getItemViewType(0))
        assertEquals(1280, adapter.getItemViewType(1))
        val row = { type: Int -> adapter.onCreateViewHolder(FrameLayout(activity), type) }
        assertTrue(row(1280) is QSIMMessageTextQuoteHolder)
        assertTrue(row(2) is QSIMMessageRevokeHolder)
        assertTrue(row(16) is QSIMMessageTipHolder)
        assertTrue(row(4096) is QSIMMessageCardHolder)
        assertTrue(row(4097) is QSIMMessageQuestionHolder)
        assertTrue(row(0x999) is QSIMMessageTextHolder)
    }

    // File messages: a downloaded file is found again, and a file of the same name from another link is not taken for it.
    @Test
    fun aDownloadedFileIsNotTakenForAnotherFileOfTheSameName() {
        val first = QSIMDownloadInfo("https://files.example/a/report.pdf", "report.pdf")
        val second = QSIMDownloadInfo("https://files.example/b/report.pdf", "report.pdf")
        first.downloadFile.writeText("first")
        assertTrue(first.isDownloaded())
        assertFalse(second.isDownloaded())
    }

    // Conversation list: which chats the user app lists, pinned first, then the newest; the unread mark.
    @Test
    fun theConversationListShowsAllowedChatsPinnedFirstThenNewest() {
        val listener = JDIMListener()
        assertTrue(listener.isShowConversation(true, "Public_1_2_3_4"))
        assertFalse(listener.isShowConversation(true, "team_9"))
        assertTrue(listener.isShowConversation(false, "Consultant_77"))
        assertTrue(listener.isShowConversation(false, "usersys_1"))
        assertFalse(listener.isShowConversation(false, "Consultant_4610"))
        assertFalse(listener.isShowConversation(false, "12345"))   // plain users only show in the consultant app
        val mm = V2TIMManager.getMessageManager()
        val cm = V2TIMManager.getConversationManager()
        V2TIMManager.getInstance().login("h4me", "sig", null)
        listOf("h4a", "h4b", "h4c").forEach { mm.sendMessage(mm.createTextMessage("hi"), it, null, 2, false, null, null) }
        cm.pinConversation("c2c_h4a", true, null)
        cm.markConversation(listOf("c2c_h4b"), V2TIMConversation.V2TIM_CONVERSATION_MARK_TYPE_UNREAD, true, null)
        var list: List<V2TIMConversation> = emptyList()
        cm.getConversationList(0, 50, object : V2TIMValueCallback<V2TIMConversationResult> {
            override fun onSuccess(r: V2TIMConversationResult) { list = r.conversationList }
            override fun onError(code: Int, desc: String?) = fail(desc)
        })
        shadowOf(Looper.getMainLooper()).idle()
        val infos = list.map { QSIMConversationInfo(it) }
        assertEquals(listOf("h4a", "h4c", "h4b"), infos.reversed().sorted().map { it.timConversation.userID })
        assertEquals(listOf(false, true, false), infos.sortedBy { it.timConversation.userID }.map { it.isMarkUnRead })
    }

    private fun sub(sender: String, text: String, start: Long, end: Long, last: Boolean, round: String, ts: Long) =
        """{"type":10000,"sender":"$sender","payload":{"text":"$text","start_time":"","end_time":"","start_time_ms":$start,
           "end_time_ms":$end,"end":$last,"roundid":"$round","audio_timestamp":$ts}}"""

    // AI call subtitles: only AI subtitle events count; two versions of a segment pair once; loose pairs go by audio time.
    @Test
    fun aiSubtitleVersionsArePairedOnceAndOthersIgnored() {
        val tracker = MessageTracker()
        assertNull(tracker.processMessage(sub("user_1", "我说", 1000, 1200, false, "r1", 1)))
        assertNull(tracker.processMessage(sub("ai_1", "你好", 1000, 1500, false, "r1", 2)))   // the user's line was not kept to pair with
        val pair = tracker.processMessage(sub("ai_1", "你好世界", 1000, 2000, true, "r1", 3))!!
        assertEquals("你好" to "你好世界", pair.first.text to pair.second.text)
        assertNull(tracker.processMessage(sub("ai_1", "你好世界", 1000, 2000, true, "r1", 3)))   // same pair again
        assertNull(tracker.processMessage(sub("ai_1", "丙", 0, 1, false, "r2", 1).replace("10000", "10001")))
        assertNull(tracker.processMessage(sub("ai_1", "甲", 0, 100, false, "r2", 5)))   // the other type was not kept
        val loose = tracker.processMessage(sub("ai_1", "乙", 500, 900, false, "r2", 3))!!
        assertEquals("乙" to "甲", loose.first.text to loose.second.text)
    }

    // Live comment tags: "vip" shows the member badge, "xy" the alumni one; one's own come from the member flag and "alumni".
    @Test
    fun liveCommentsShowMemberAndAlumniTags() {
        val tags = JDLiveTagView(activity)
        val member = tags.getChildAt(0)
        val alumni = tags.getChildAt(1)
        tags.setTag("vip_xy")
        assertTrue(member.isVisible && alumni.isVisible)
        tags.setTag("xy")
        assertTrue(!member.isVisible && alumni.isVisible)
        tags.setSelf(true, """["alumni"]""")
        assertTrue(member.isVisible && alumni.isVisible)
        tags.setSelf(null, "[alumni]")
        assertTrue(!member.isVisible && !alumni.isVisible)
    }

    // Hotline rows of a company's users: a top-card row gets the top card's layout, so it binds and shows the card.
    @Test
    fun aTopCardRowBindsAndShowsTheTopCard() {
        val adapter = JDListenForByteDanceMainAdapter(activity)
        val feedback = listOf(JDListenHotLineShowFeedback("Lin", "Kind"), JDListenHotLineShowFeedback("Wu", "Calm"))
        adapter.setNewData(listOf(JDListenBaseItem("top_card", topList = feedback)))
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)
        assertTrue(holder is JDListenForByteDanceTopCardView)
        assertTrue(holder.itemView.findViewById<View>(com.valneno.smileback.R.id.textListenTopName).isVisible)
    }

    class LiveRoom : JDLiveAudienceBaseActivity() {
        override fun initFragment() {}
        override fun initVideoView() {}
        override fun onGroupRecvLiveStartMsg(groupId: String?) {}
    }

    // Live room on mobile data: with no player made yet, the not-WiFi mask asks before the stream plays.
    @Test
    fun aLiveRoomOnMobileDataAsksBeforeItsFirstPlay() {
        val intent = Intent(activity, LiveRoom::class.java).putExtra("roomId", "501")
        val room = Robolectric.buildActivity(LiveRoom::class.java, intent).setup().get()
        room.mLiveRoomInitData = Gson().fromJson("""{"pullUrl":"rtmp://live.example/501","liveCover":""}""", JDLiveRoomInitData::class.java)
        room.judgeNetAndCDNPlay()
        assertNotNull(room.findViewById<View>(com.valneno.smileback.R.id.tv_not_wifi_confirm))
    }

    // Live room entry while logged in: when the user-info request fails, the room's data still comes through.
    @Test
    fun aRoomIsEnteredWhenTheUserInfoRequestFails() {
        val payload = android.util.Base64.encodeToString("""{"sub":"{\"uid\":\"u1\",\"o_uid\":\"u1\"}"}""".toByteArray(), android.util.Base64.NO_WRAP)
        com.valneno.smileback.app.config.JDIMConfig.init(activity.application)   // as the app does once started
        assertTrue(com.valneno.smileback.user.token.JDUserHelper.get.login(com.valneno.module.user.db.JDUser().apply { accessToken = "h.$payload.s"; refreshToken = "r" }))
        try {
            val vm = com.valneno.smileback.live.live.liveRoom.JDLiveVM()
            val api = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(com.valneno.smileback.live.live.liveRoom.JDLiveVM.Api::class.java)) { _, m, _ ->
                if (m.name == "userInfo") io.reactivex.Observable.error<Any>(java.io.IOException("offline"))
                else io.reactivex.Observable.just(com.valneno.smileback.net.JDResponse<JDLiveRoomInitData>().apply {
                    success = true; data = Gson().fromJson("""{"liveCover":""}""", JDLiveRoomInitData::class.java)
                })
            }
            com.valneno.smileback.live.live.liveRoom.JDLiveVM::class.java.getDeclaredField("api\$delegate").apply { isAccessible = true }.set(vm, lazyOf(api))
            var room: JDLiveRoomInitData? = null
            vm.enterRoomInit("501", object : com.valneno.smileback.net.JDObserver<JDLiveRoomInitData>() {
                override fun onSuccess(data: JDLiveRoomInitData?) { room = data }
            })
            repeat(40) { if (room == null) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() } }
            assertNotNull(room)
        } finally {
            com.valneno.smileback.user.token.JDUserHelper.get.logoutByClear()
        }
    }

    // Hotline top card: the rotation stops while the row is off the window and starts again from the first entry when it is back.
    @Test
    fun theTopCardRotationStopsOffTheWindowAndStartsAgainWhenBack() {
        val clock = io.reactivex.schedulers.TestScheduler()
        io.reactivex.plugins.RxJavaPlugins.setComputationSchedulerHandler { clock }
        io.reactivex.plugins.RxJavaPlugins.setIoSchedulerHandler { io.reactivex.schedulers.Schedulers.trampoline() }
        try {
            val adapter = JDListenForByteDanceMainAdapter(activity)
            val feedback = listOf(JDListenHotLineShowFeedback("Lin", "Kind"), JDListenHotLineShowFeedback("Wu", "Calm"))
            adapter.setNewData(listOf(JDListenBaseItem("top_card", topList = feedback)))
            val page = FrameLayout(activity).also { activity.setContentView(it) }
            val holder = adapter.onCreateViewHolder(page, adapter.getItemViewType(0))
            adapter.onBindViewHolder(holder, 0)
            page.addView(holder.itemView)
            val shownAfter = { seconds: Long ->
                clock.advanceTimeBy(seconds, java.util.concurrent.TimeUnit.SECONDS)
                shadowOf(Looper.getMainLooper()).idle()
                holder.itemView.findViewById<android.widget.TextView>(com.valneno.smileback.R.id.textListenTopContent).text.toString()
            }
            assertEquals("Kind", shownAfter(0))
            assertEquals("Calm", shownAfter(5))
            page.removeView(holder.itemView)   // scrolled away, recycled or the screen closed
            assertEquals("Calm", shownAfter(5))
            page.addView(holder.itemView)
            assertEquals("Kind", shownAfter(0))
            assertEquals("Calm", shownAfter(5))
        } finally {
            io.reactivex.plugins.RxJavaPlugins.setComputationSchedulerHandler(null)
            io.reactivex.plugins.RxJavaPlugins.setIoSchedulerHandler(null)
        }
    }

    // Live room watch time: every stretch watched between a play and a pause counts, not only the last one.
    @Test
    fun aLiveRoomCountsEveryStretchWatchedBetweenPauses() {
        val player = com.valneno.smileback.live.live.liveRoom.view.JDLiveCDNContainer(activity)
        player.startPlay("rtmp://live.example/501", 1)
        shadowOf(Looper.getMainLooper()).idle()   // the stream begins
        player.playStartTime -= 60_000   // a minute watched
        player.pause()
        player.start()
        shadowOf(Looper.getMainLooper()).idle()
        player.playStartTime -= 30_000   // half a minute more
        player.pause()
        assertTrue(player.playTime in 90_000L until 100_000L)
    }
}
