package com.valneno.smileback.start

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.qmuiteam.qmui.widget.tab.QMUITabSegment
import com.valneno.module.common.setting.font.JDCommonSettingFontActivity
import com.valneno.module.common.web.JDWebActivity
import com.valneno.module.consult.center.JDConsultCenterFragment
import com.valneno.module.consult.detail.JDConsultantDetailActivity
import com.valneno.module.media.audio.JDMediaAudioActivity
import com.valneno.module.course.main.JDCourseCenterFragment
import com.valneno.module.mine.main.center.JDNewUserMineFragment
import com.valneno.module.mine.wallet.JDRechargePayActivity
import com.valneno.module.mine.wallet.JDWalletActivity
import com.valneno.module.setting.menu.JDSettingMenuActivity
import com.valneno.module.msg.main.JDMsgMainFragment
import com.valneno.module.msg.videoConsult.JDVideoConsultActivity
import com.valneno.smileback.R
import com.valneno.smileback.app.JDApp
import com.valneno.smileback.course.detail.JDCourseDetailActivity
import com.valneno.smileback.home.detail.JDHomeArticleDetailActivity
import com.valneno.smileback.home.main.host.JDHomeFragment
import com.valneno.smileback.main.main.JDMainActivity
import com.valneno.smileback.launch.JDLaunchActivity
import com.valneno.smileback.user.listen.call.JDListenCallActivity
import com.valneno.smileback.user.login.activity.JDLoginActivity
import com.valneno.smileback.user.token.JDUserHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.io.File

/** The app starts from its manifest: the hot-fix host hands the start to JDApp, and the launcher shows. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartTest {

    @Test
    fun launcherStartsThroughJdApp() {
        val driver = AppDriver().launch()
        assertTrue(driver.top.applicationContext is JDApp)
        assertEquals(JDLaunchActivity::class.java, driver.activities.first().get().javaClass)
    }

    /** A path opens the screen that the router's generated tables register for it. */
    @Test
    fun routeOpensItsRegisteredScreen() {
        val driver = AppDriver().launch()
        driver.input(listOf("wait:1500", "route:/local_setting_fontSize"))
        assertEquals(JDCommonSettingFontActivity::class.java, driver.top.javaClass)
    }

    /**
     * Accepting the consent runs the held-back set-up and leads on to the app's own phone login. Logging in with a
     * phone code (the backend stand-in answers from the seed) ends the login flow, and the launcher's end listener
     * opens the main page; each of its five tabs then shows its page, the mine tab with the user's profile. Then the
     * jobs that the logged-in user reaches from there show what the backend served: the home tab's feed, menu card and
     * schedule, the consult tab's consultants and a consultant's page, the course tab's courses, the wallet's balance;
     * then a test is taken, a mood entry written and a chat message sent.
     * (One test: the login page's guard against repeated calls is static.)
     */
    @Test
    fun consentAndPhoneLoginOpenMainTabs() {
        val driver = AppDriver().launch()
        driver.input(listOf("wait:1500", "click:jd_common_launch_agree_view", "wait:2000"))
        assertEquals(JDLoginActivity::class.java, driver.top.javaClass)
        // the get-code button takes no tap until a number is typed: the code page does not open
        driver.input(listOf("check:authAgreementTip", "click:getCodeView", "wait:1000"))
        assertEquals(JDLoginActivity::class.java, driver.top.javaClass)
        driver.input(listOf("type:account_edit=13800000000", "check:authAgreementTip", "click:getCodeView", "wait:1000",
            "type:code_view=1234", "wait:3000"))
        assertEquals(JsonParser.parseString("{\"nation_code\":\"86\",\"phone\":\"13800000000\",\"code\":\"1234\"}"),
            server.sent("japi_v1_auth").last())
        assertTrue(JDUserHelper.isLogin())
        val main = driver.top as JDMainActivity
        val pages: List<Class<*>> = listOf(JDHomeFragment::class.java, JDConsultCenterFragment::class.java, JDCourseCenterFragment::class.java,
            JDMsgMainFragment::class.java, JDNewUserMineFragment::class.java)
        pages.forEachIndexed { index, page ->
            driver.input(listOf("tab:$index", "wait:500"))
            // the consult room's first showing puts up its guide to the archives over the page: the person taps it away
            if (index == 1) driver.input(listOf("wait:1000", "click:v_cancel", "wait:300"))
            val shown = main.supportFragmentManager.fragments.filter { it.isResumed }.map { it.javaClass }.filter { pages.contains(it) }
            assertEquals(listOf(page), shown)
        }
        assertTrue(driver.shows("Example user"))   // the mine tab shows the profile the backend served
        driver.input(listOf("wait:1000", "text:知道了", "text:Settings", "wait:1500"))   // the guide tapped away, its menu, as the backend served it, leads on
        assertEquals(JDSettingMenuActivity::class.java, driver.top.javaClass)
        driver.input(listOf("back", "wait:500"))
        driver.input(listOf("tab:0", "wait:1500"))   // the home tab refreshes from the backend as it comes back
        // the home tab: its feed, its menu card and its schedule, each from the seed the backend served
        assertTrue(driver.shows("Why small worries keep us awake", "Talk to a counsellor", "Live talk: calm before exams"))
        driver.input(listOf("text:Why small worries keep us awake", "wait:2000"))   // a feed item opens its page
        assertEquals(JDHomeArticleDetailActivity::class.java, driver.top.javaClass)
        driver.input(listOf("back", "wait:500"))
        // a search from the home tab: the word goes to the backend, and the results of each kind show
        driver.input(listOf("click:layoutSearch", "wait:1500", "type:etSearchInput=sleep", "wait:1000", "click:searchView", "wait:2000"))
        assertEquals("sleep", server.sent("xapi_posts_api_index_search_indexQueryWordScience").last().asJsonObject["searchWord"].asString)
        assertTrue(driver.texts().containsAll(listOf("Sleep care plan", "Better Sleep in Seven Days", "Anna Lee")))
        driver.input(listOf("click:ivClearInput", "wait:300"))   // the clear button empties the search field
        assertEquals("", driver.top.findViewById<EditText>(R.id.etSearchInput).text.toString())
        driver.input(listOf("back", "wait:500", "back", "wait:500"))
        driver.input(listOf("tab:1", "wait:1500"))   // the consult room holds the user's bookings the backend served
        assertTrue(driver.shows("Video consultation with Anna Lee", "进行中，进入咨询室"))
        driver.input(listOf("text:全部咨询师", "wait:1500"))
        assertTrue(driver.shows("Anna Lee"))   // the consult tab lists the consultants the backend served
        driver.input(listOf("text:Anna Lee", "wait:1500"))   // a consultant's page, filled from the detail the backend served
        assertEquals(JDConsultantDetailActivity::class.java, driver.top.javaClass)
        assertTrue(driver.shows("I help adults with anxiety, stress and sleep problems, in a calm and practical way."))
        driver.input(listOf("click:btnFollow", "wait:1500", "back", "wait:500", "text:Anna Lee", "wait:1500"))   // followed, opened again
        assertTrue(driver.texts().contains("Home followed"))
        // the list sorted by price, low first, from its filter bar's sort pop: the backend orders its consultants
        driver.input(listOf("back", "wait:500", "click:layoutOther", "wait:1000", "text:价格低优先", "wait:1500"))
        assertEquals(listOf("Clara Wu", "Ben Carter"), driver.texts().filter { it in setOf("Anna Lee", "Ben Carter", "Clara Wu") }.take(2))
        // the consultant search: a word typed on the search page lists the consultants that hold it
        driver.input(listOf("route:/experts", "wait:2000", "text:搜索咨询师", "wait:1500", "type:etSearchInput=Anna",
            "enter:etSearchInput", "wait:2000"))
        val found = driver.top.findViewById<RecyclerView>(R.id.rvConsultList).let { list ->
            (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.consult_expert_name_view)?.text?.toString() }
        }
        assertEquals(listOf("Anna Lee"), found)
        driver.input(listOf("back", "wait:500"))
        driver.input(listOf("back", "tab:2", "wait:1500"))   // the course tab lists the courses the backend served
        assertTrue(driver.texts().contains("Listening Skills for Beginners"))
        driver.input(listOf("route:/learns/101", "wait:2000"))   // a course's page: its price and its catalogue
        assertEquals(JDCourseDetailActivity::class.java, driver.top.javaClass)
        assertTrue(driver.texts().containsAll(listOf("¥99", "Why listening matters", "Hearing what is not said")))
        // a lesson plays on the player stand-in, and the app reports its progress
        driver.input(listOf("click:course_lock_view", "wait:2000"))
        assertEquals("9001", server.sent("jcourse_v1_progress").last().asJsonObject["chapter_id"].asString)
        // back on the main tabs the floating player holds the lesson, and its cover opens the player page
        driver.input(listOf("back", "wait:1000", "click:qs_media_tool_cover", "wait:1500"))
        assertEquals(JDMediaAudioActivity::class.java, driver.top.javaClass)
        driver.input(listOf("back", "route:/learns/101", "wait:2000"))
        // collected, and opened again still collected: a tap then cancels it
        driver.input(listOf("click:imgCollectBar", "wait:1500", "back", "route:/learns/101", "wait:2000", "click:imgCollectBar", "wait:1500"))
        assertEquals("0", server.sent("xapi_posts_api_common_favourites_submit").last().asJsonObject["eventType"].asString)
        // buying it: the order is placed, and the payment, left unpaid, ends on the orders page
        driver.input(listOf("click:layoutCourseBuyNow", "wait:2000", "click:pay_view", "wait:2500"))
        assertEquals("5101", server.sent("jcourse_v1_order_place").last().asJsonObject["product_id"].asString)
        assertEquals(JDWebActivity::class.java, driver.top.javaClass)
        driver.input(listOf("back", "wait:1000"))
        // another course into the cart: it is listed after the seed's with its own title and price, and both are priced
        driver.input(listOf("back", "wait:500", "route:/learns/103", "wait:2000", "click:layoutShopCartButton", "wait:1000",
            "route:/learns/shopping_cart", "wait:2000"))
        assertEquals("103", server.sent("jcourse_v2_course_shoppingCart_add").last().asJsonObject["course_id"].asString)
        assertTrue(driver.texts().containsAll(listOf("Listening Skills for Beginners", "Family Systems Basics", "¥299", "¥398", "去结算")))
        // a course's check mark unticked: the total and the count hold only the other
        driver.input(listOf("click:imgItemCheck", "wait:1500"))
        assertEquals("¥299 (1)", listOf(R.id.textAllPrice, R.id.textFootBuyNum).joinToString(" ") { driver.top.findViewById<TextView>(it).text })
        // checking the cart out: the order of its ticked course is placed, and the payment, left unpaid, ends on the orders page
        driver.input(listOf("click:layoutFootRightBuy", "wait:2000", "click:pay_view", "wait:2500"))
        assertEquals(listOf("103"), server.sent("jcourse_v2_course_shoppingCart_order_place").last().asJsonObject["details"]
            .asJsonArray.map { it.asJsonObject["course_id"].asString })
        assertEquals(JDWebActivity::class.java, driver.top.javaClass)
        driver.input(listOf("back", "wait:500", "back"))
        driver.input(listOf("back", "route:/hotline", "wait:2000"))   // the listening hotline lists its listeners
        assertTrue(driver.texts().containsAll(listOf("Maya Chen", "连接TA", "Tom Baker")))
        // its pages take the screen under the title bar and tabs
        assertTrue(driver.top.findViewById<View>(R.id.listenPager).height > driver.top.window.decorView.height * 3 / 4)
        // a call: the person allows the phone permissions, the call is asked for, and the listener's answer (over IM)
        // opens the call on the call stand-in
        driver.input(listOf("click:listen_list_item_container", "wait:1500", "text:立即开启", "wait:1500", "allow", "wait:1000",
            "check:listen_list_warn_check", "click:listen_list_warn_connect", "wait:3000", "im:listen=im_listen_answer.json", "wait:2500"))
        assertEquals("L201", server.sent("listen_conversation_call").last().asJsonObject["listenerId"].asString)
        assertEquals(JDListenCallActivity::class.java, driver.top.javaClass)
        assertTrue(driver.texts().contains("Call hang up"))
        driver.input(listOf("click:hangUpView", "wait:2000", "back"))
        // a chat: the message sent stands in the chat and, back on the messages tab, in the conversation list
        driver.input(listOf("tab:3", "wait:1000", "route:/conversation_users/C2CConsultant_2002", "wait:1500",
            "type:qs_im_input_view=Hello from the test", "click:qs_im_send_view", "wait:1500"))
        assertTrue(driver.texts().contains("Hello from the test"))
        // a long press on the message opens its pop, whose quote puts it over the input
        driver.input(listOf("long:qs_im_content_view", "wait:500", "text:引用", "wait:500"))
        assertTrue(driver.texts().contains("Example user：Hello from the test"))
        driver.input(listOf("back", "wait:1000", "tab:3", "wait:1500"))
        assertTrue(driver.texts().contains("我：Hello from the test"))
        driver.input(listOf("route:/users/wallet", "wait:1500"))   // the wallet shows the balance the backend served, in yuan
        assertTrue(driver.shows("128.50"))
        // a recharge: the amount goes to the backend in cents, and the payment, left unpaid, keeps the pay page open
        driver.input(listOf("click:btnRecharge", "wait:1500", "type:etRechargeAmount=50", "click:btnRecharge", "wait:1500",
            "click:btnConfirmPay", "wait:2000"))
        assertEquals("5000", server.sent("zapi_account_api_exchange").last().asJsonObject["chargeAmount"].asString)
        assertEquals(JDRechargePayActivity::class.java, driver.top.javaClass)
        // a withdrawal above the withdrawable amount: the backend refuses it, its message shows and no success dialog
        driver.input(listOf("back", "wait:500", "route:/users/wallet", "wait:1500", "click:btnWithdraw", "wait:2000",
            "type:etWithdrawAmount=999", "type:etAccountName=jamie@example.com", "type:etRealName=Jamie Smith", "click:btnWithdraw"))
        assertTrue(driver.shows("The amount is more than the withdrawable balance") && driver.topDialog() == null)
        // one within it: the amount (in cents) and the account go to the backend, and the wallet then shows the balance
        // less it (the refused one took nothing)
        driver.input(listOf("type:etWithdrawAmount=20", "click:btnWithdraw", "wait:2000"))
        assertEquals("2000", server.sent("zapi_account_api_withdrawV2").last().asJsonObject["amount"].asString)
        // its success dialog is as wide as the screen, on a white ground of its own
        val done = driver.topDialog()!!.window!!.decorView
        assertEquals(driver.top.window.decorView.width, done.width)
        assertEquals(Color.WHITE, (done.background as ColorDrawable).color)
        driver.input(listOf("click:btnIKnow", "wait:1500"))
        assertTrue(driver.shows("108.50"))
        // homework: the answer written to a chapter's question, made public (its mark shows ticked), is handed in, and back on the list its chapter shows done
        driver.input(listOf("route:/learns/101/work_catalogue", "wait:2000", "click:textItemMakeHomework", "wait:2000",
            "type:editView=I noticed it slowing down during my evening walk", "click:layoutPublic"))
        driver.top.findViewById<android.view.View>(R.id.imgPublicSelect).let { assertTrue(it.isSelected && it.isShown && it.width > 0) }
        driver.input(listOf("click:submitBt", "wait:2000"))
        assertEquals("I noticed it slowing down during my evening walk", server.sent("jcourse_v1_homework_answer")
            .last { !it.asJsonObject["only_save"].asBoolean }.asJsonObject["content"].asString)
        driver.input(listOf("click:receiveView", "wait:2000"))
        assertTrue(driver.texts().contains("查看作业") && !driver.texts().contains("去写作业"))
        // the AI chat: the question goes to the backend, and its streamed answer is shown under it
        driver.input(listOf("route:/artificial/chat?channel=consult", "wait:2000", "type:editView=I feel stressed at work",
            "click:sendView", "wait:3000"))
        assertEquals("I feel stressed at work", server.sent("gapi_v1_chat_chat_messages").last().asJsonObject["query"].asString)
        assertTrue(driver.texts().contains("Hello, I am here to listen. What is on your mind today?"))
        // live: the list shows the rooms, and a comment sent in a room is checked by the backend and stands in the chat
        driver.input(listOf("route:/native_live_list", "wait:2000"))
        assertTrue(driver.texts().containsAll(listOf("Calm Evenings: Managing Stress", "Sleep Well Tonight")))
        driver.input(listOf("text:Calm Evenings: Managing Stress", "wait:3000", "click:tv_not_wifi_confirm", "wait:1500",
            "type:etMsgInput=Thank you for this talk", "click:tvInteractionSend", "wait:2000"))
        assertEquals("Thank you for this talk", server.sent("lapi_v1_userOperation_sensitiveWordCheck").last().asJsonObject["word"].asString)
        assertTrue(driver.texts().contains("Thank you for this talk"))
        assertEquals(3, driver.top.findViewById<QMUITabSegment>(R.id.tabSegmentView).tabCount)   // details, interaction and speaker pages have their tabs
        // a test from the testing hall: its questions answered one by one end on the report, scored from the answers
        driver.input(listOf("route:/new_testing", "wait:1500"))
        assertTrue(driver.shows("Daily Mood Check"))
        driver.input(listOf("route:/quantify_table/101/paper", "wait:1500", "click:btTestStart", "wait:1500", "text:Some days", "wait:1000",
            "text:Badly", "wait:1000", "click:tvSure", "wait:2000"))
        assertEquals("B", server.sent("xlcp_v1_testing_answer").last().asJsonObject["answers"].asJsonObject["1"].asJsonObject["choice_id"].asString)
        assertTrue(driver.texts().containsAll(listOf("1", "/4", "Low mood")))   // 1 + 0 falls in the seed's range 0-1
        // a mood entry: mood, tag, event and note are sent, and the result page shows them
        driver.input(listOf("route:/mood", "wait:1500", "click:nextView", "wait:1000", "text:Calm", "click:nextView", "wait:1000",
            "text:Work", "click:nextView", "wait:1000", "type:editView=Quiet walk after work", "click:nextView", "wait:2000"))
        assertEquals("Quiet walk after work", server.sent("xapi_posts_api_mood_v2_create").last().asJsonObject["moodRecord"].asString)
        assertTrue(driver.texts().containsAll(listOf("Calm", "Work")))
        driver.input(listOf("route:/mood_calendar", "wait:2000"))   // the month's calendar shows the entry with the seed's
        assertTrue(driver.texts().containsAll(listOf("Finished a good book", "Quiet walk after work")))
        driver.input(listOf("text:Finished a good book", "wait:500", "text:删除", "wait:500", "text:删除", "wait:1500", "back", "wait:500",
            "route:/mood_calendar", "wait:2000"))   // an entry deleted is gone from the calendar opened again
        assertEquals(listOf(false, true), listOf("Finished a good book", "Quiet walk after work").map { it in driver.texts() })
        // a web page calls a JS action: its navigator opens an app route
        driver.input(listOf("route:https://example.org/page/one", "wait:1500", "js:js_navigator_push.json", "wait:2000"))
        assertEquals(JDWalletActivity::class.java, driver.top.javaClass)
        // booking a consultant: the order is made, and the payment, which the stand-in leaves unpaid, ends on the orders
        driver.input(listOf("route:/counselings/new/c301?orderable_id=t11&type_id=0&counseling_type=direct", "wait:2000",
            "click:btn_pay", "wait:1500", "click:layout_btn", "wait:4000"))
        assertEquals("third_party", server.sent("mapi_counseling_record_create").last().asJsonObject["order"].asJsonObject["payment_type"].asString)
        assertEquals("/users/order/o5001", Uri.parse(driver.top.intent.getStringExtra("url")).path)
        // a video consultation: the camera allowed (the microphone was, for the call), the consultant joins, and the room is entered
        driver.input(listOf("route:/counselings/video?roomId=70001&type=consult", "wait:3000", "allow", "wait:3000",
            "rtc:Consultant_C3001", "wait:2000"))
        assertEquals("70001", server.sent("capi_consultation_vedioCallOperation_inOrOutRoom").last().asJsonObject["roomId"].asString)
        assertEquals(JDVideoConsultActivity::class.java, driver.top.javaClass)
        // an article: its page shows the seeded content, and a like and a comment go to the backend (send takes no tap
        // before text is typed) and the page lists the comment at once
        driver.input(listOf("route:/columns/contents/a201?type=1", "wait:2000", "click:likeLayout", "wait:1500", "click:layoutComment",
            "wait:1000", "click:tvCommentSend", "type:etCommentInputReal=Writing worries down helps me", "click:tvCommentSend", "wait:1500"))
        assertTrue(driver.texts().containsAll(listOf("Why small worries keep us awake", "The notebook idea helped me sleep.",
            "评论（2）", "Writing worries down helps me")))
        assertEquals("a201", server.sent("xapi_posts_api_favourites_submit_status").last().asJsonObject["favorableId"].asString)
        assertEquals(listOf("Writing worries down helps me"), server.sent("xapi_posts_api_comment_comment").map { it.asJsonObject["contents"].asString })
        driver.input(listOf("route:/columns/contents/a201?type=1", "wait:2000"))   // opened again, the comment is listed and counted
        assertTrue(driver.texts().containsAll(listOf("评论（2）", "Writing worries down helps me", "Example user", "341")))   // and collected
        // the intake form: a question a page, and the answers handed in lead to the page of the case manager
        driver.input(listOf("route:/intake_v2/edit_base_info/v2", "wait:2000", "type:etInputForm=Sam Taylor", "click:btn_next", "wait:1000",
            "text:Female", "wait:500", "click:btn_next", "wait:1000", "type:etInputForm=13900001111", "click:btn_next", "wait:1000",
            "click:confirmView", "wait:2000"))
        assertEquals("Sam Taylor", server.sent("capi_intake_work_done_v2").last().asJsonObject["baseName"].asString)
        assertTrue(driver.texts().contains("Olivia Grant"))
        // widgets on the home screen: the course widget shows the courses last learned, the hotline widget the calls left
        driver.input(listOf("widget:JDCourseBigWidgetProvider", "widget:JDListenWidgetProvider", "wait:2000"))
        val (course, listen) = driver.widgets.keys.sorted()
        assertTrue(driver.widgetTexts(course).containsAll(listOf("Calm Mind Basics", "已学40%")))
        assertTrue(driver.widgetTexts(listen).contains("剩余3次"))
        // the profile: a new nickname is sent
        driver.input(listOf("route:/users/edit", "wait:1500", "type:user_edit_username_view=Jamie", "click:user_edit_save_view", "wait:2000"))
        assertEquals("Jamie", server.sent("japi_v1_user_info").last().asJsonObject["nickname"].asString)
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
