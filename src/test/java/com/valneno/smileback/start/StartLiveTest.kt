package com.valneno.smileback.start

import android.content.pm.ActivityInfo
import android.widget.TextView
import com.valneno.module.consult.intake.form.view.picker.ScrollPickerView
import com.valneno.smileback.R
import com.valneno.smileback.live.live.liveRoom.view.JDLiveTRTCContainer
import com.valneno.smileback.user.listen.examiner.JDExaminerActivity
import com.valneno.smileback.user.listen.listener.JDListenerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.io.File

/** Live, listening, mood and sharing jobs, each walked from the app's start (the README login) to its result. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartLiveTest {

    @Test
    fun liveListeningMoodAndSharingJobs() {
        val driver = AppDriver().launch()
        driver.input(AppDriver.LOGIN)
        // my lives: the rooms the backend lists for the anchor
        driver.input(listOf("route:/live_list", "wait:2000"))
        assertTrue(driver.texts().contains("Ask a Counsellor: Work Stress"))
        // the anchor room: the host opens the room, allows camera and microphone, and publishes on the RTC stand-in
        driver.input(listOf("text:Ask a Counsellor: Work Stress", "wait:3000", "click:btnStartLive", "wait:1500", "click:btnOpenCamera",
            "wait:1000", "allow", "wait:500", "allow", "wait:500", "allow", "wait:500", "allow", "wait:2000"))
        assertTrue(driver.top.findViewById<JDLiveTRTCContainer>(R.id.jd_live_tetc_container).isPublishing)
        // a paid live bought: on its details tab the order is placed, and the payment stand-in leaves it unpaid
        driver.input(listOf("route:/native_live_details?liveRoomId=503", "wait:3000", "tab:0", "wait:1000", "click:btnBuyLive", "wait:2000",
            "click:payBtn", "wait:3000"))
        assertEquals("1990", server.sent("lapi_v1_order_place").last().asJsonObject["thirdAmount"].asString)
        // a live signed up for in the live channel stays so when the channel is opened again, one more wanting to watch
        driver.input(listOf("route:/native_live_list", "wait:2000", "click:subscribeView", "wait:1500", "back", "wait:500",
            "route:/native_live_list", "wait:2000"))
        assertTrue(driver.texts().containsAll(listOf("已报名", "26人想看")))
        // a room's player: its fill mode, then from the fill row the player turns to landscape
        driver.input(listOf("route:/native_live_details?liveRoomId=501", "wait:3000", "click:tv_not_wifi_confirm", "wait:1500",
            "click:changeFillView", "wait:1000", "click:fillToLandscapeView", "wait:1000"))
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, driver.top.requestedOrientation)
        // a hotline call ended, then rated from the call records
        driver.input(listOf("route:/hotline", "wait:2000", "click:listen_list_item_container", "wait:1500", "text:立即开启", "wait:1500",
            "allow", "wait:1000", "check:listen_list_warn_check", "click:listen_list_warn_connect", "wait:3000",
            "im:listen=im_listen_answer.json", "wait:2500", "click:hangUpView", "wait:2000", "click:layoutCallRecord", "wait:2000",
            "click:listen_record_feedback", "wait:2000", "text: Very helpful", "type:input=She really listened", "click:commit", "wait:2000"))
        assertEquals("Very helpful", server.sent("hapi_v1_hotline_feedback_submit").last().asJsonObject["contentList"].asJsonArray[0]
            .asJsonObject["value"].asString)
        // the listener console and the examiner console, for a user whose hotline info makes them both
        driver.input(listOf("route:/listen/listener", "wait:2000"))
        assertEquals(JDListenerActivity::class.java, driver.top.javaClass)
        driver.input(listOf("route:/listen/examiner", "wait:2000"))
        assertEquals(JDExaminerActivity::class.java, driver.top.javaClass)
        // the mood diary's daily reminder, set from the calendar's bell
        driver.input(listOf("route:/mood_calendar", "wait:2000", "topbar:0", "wait:1500", "text:21", "wait:500", "text:30", "wait:500",
            "click:set_view", "wait:1500"))
        assertEquals("21:30", server.sent("xapi_posts_api_mood_createAlarm").last().asJsonObject["alarmTime"].asString)
        driver.input(listOf("topbar:0", "wait:1500"))   // opened again, the page starts at the time set
        assertEquals(21, driver.top.findViewById<ScrollPickerView>(R.id.hour_picker_view).getCurrentSelectPosition())
        // sharing a course: WeChat chosen in the share panel, the share stand-in reports the result, and the app asks for a rating
        driver.input(listOf("installed:com.tencent.mm", "route:/learns/101", "wait:2000", "click:imgShareBar", "wait:1500", "text:微信", "wait:2000"))
        assertTrue(driver.texts().contains("喜欢我们就给个鼓励吧"))
        // sharing an article from its top bar: the stand-in's result reaches the app, which says so
        driver.input(listOf("back", "route:/columns/contents/a201?type=1", "wait:2000", "topbar:0", "wait:1500", "text:微信", "wait:1000"))
        assertEquals("分享成功", (ShadowToast.getLatestToast().view as TextView).text.toString())
    }

    companion object {
        lateinit var server: StubServer

        @JvmStatic
        @BeforeClass
        fun backend() {
            server = StubServer.open(File("../stubs/server/seed-example"))
            AppStarter.pointAt(server.url())
        }
    }
}
