package com.valneno.smileback.start

import android.net.Uri
import com.valneno.module.common.web.JDWebActivity
import com.valneno.module.mine.main.center.JDNewUserMineFragment
import com.valneno.smileback.main.main.JDMainActivity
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

/** The account, mine, membership and message jobs, each walked from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartAccountTest {

    private val signOut = listOf("route:/users/settings", "wait:2000", "click:menu_logout", "wait:1000", "text:User logout continue",
        "wait:2000")

    /**
     * After the README's phone login, the sign-in jobs (the user signs out before each), then the jobs of the logged-in
     * user.
     * (One test: the login page's guard against repeated calls is static.)
     */
    @Test
    fun accountMineMemberAndMessageJobs() {
        val driver = AppDriver().launch()
        driver.input(listOf("wait:1500", "click:jd_common_launch_agree_view", "wait:2000"))
        assertEquals(JDLoginActivity::class.java, driver.top.javaClass)
        driver.input(listOf("type:account_edit=13800000000", "check:authAgreementTip", "click:getCodeView", "wait:1000",
            "type:code_view=1234", "wait:3000"))
        // a sign-up from /sign_up: a new phone and its code
        driver.input(signOut + listOf("route:/sign_up", "wait:2000", "type:account_edit=13900002222", "check:authAgreementTip",
            "click:getCodeView", "wait:1000", "type:code_view=1234", "wait:3000"))
        assertTrue(JDUserHelper.isLogin() && server.sent("japi_v1_auth").last().asJsonObject["phone"].asString == "13900002222")
        // a password login, from the login screen's password tab
        driver.input(signOut + listOf("route:/sign_in", "wait:2000", "click:loginByPasswordView", "wait:1500",
            "type:account_edit=13800000000", "type:password_edit=secret123", "check:authAgreementTip", "click:loginView", "wait:3000"))
        assertEquals("secret123", server.sent("japi_v1_auth").last().asJsonObject["password"].asString)
        // a forgotten password (the login opens on the password screen, the way last used): a code to the phone, then the
        // new password, which logs in
        driver.input(signOut + listOf("route:/sign_in", "wait:2000", "click:forgot_password", "wait:1500",
            "type:account_edit=13800000000", "click:getCodeView", "wait:1500", "type:code_view=1234", "wait:2000",
            "type:passwordView=newsecret1", "click:okView", "wait:3000"))
        assertEquals("newsecret1", server.sent("japi_v1_user_password").last().asJsonObject["new_password"].asString)
        // a WeChat sign-in: the SDK hands over the ids, the backend asks for a phone, which is bound with a code
        driver.input(signOut + listOf("route:/sign_in", "wait:2000", "installed:com.tencent.mm", "check:authAgreementTip",
            "click:wechat", "wait:2000", "type:account_edit=13900001111", "click:getCodeView", "wait:1000", "type:code_view=1234", "wait:3000"))
        assertEquals("bind-example-1", server.sent("japi_v1_user_bind").last().asJsonObject["bind_phone_code"].asString)
        // footprints: the counsellors tab lists what the backend served
        driver.input(listOf("route:/footprint", "wait:2000"))
        assertTrue(driver.texts().containsAll(listOf("Anna Lee", "Listening Skills for Beginners")))
        driver.input(listOf("text:编辑", "wait:1000", "text:Anna Lee", "wait:500", "click:delete_view", "wait:1500"))   // one deleted stays gone
        assertTrue("Anna Lee" !in driver.texts())
        // favourites and following, from the mine tab's menu: the app shows them as web pages
        driver.input(listOf("back", "tab:4", "wait:2000", "text:Favourites", "wait:1500"))
        assertEquals("/users/collections", Uri.parse(driver.top.intent.getStringExtra("url")).path)
        driver.input(listOf("back", "wait:500", "text:Following", "wait:1500"))
        assertEquals("/users/follow", Uri.parse(driver.top.intent.getStringExtra("url")).path)
        // a user's home page: the main page's mine tab
        driver.input(listOf("back", "wait:500", "tab:0", "wait:500", "route:/users/home", "wait:1500"))
        assertTrue((driver.top as JDMainActivity).supportFragmentManager.fragments.any { it is JDNewUserMineFragment && it.isResumed })
        // the member centre, from the mine tab's membership card: the app's web page
        driver.input(listOf("click:jd_mine_member_view", "wait:1500"))
        assertEquals(JDWebActivity::class.java to "/vip", driver.top.javaClass to Uri.parse(driver.top.intent.getStringExtra("url")).path)
        // a points reward: handing in homework shows the points dialog, and taking them goes to the backend
        driver.input(listOf("back", "route:/learns/101/work_catalogue", "wait:2000", "click:textItemMakeHomework", "wait:2000",
            "type:editView=I noticed it slowing down during my evening walk", "click:submitBt", "wait:2000", "click:receiveView", "wait:2000"))
        assertEquals("tu501", server.sent("jops_operation_v1_integralTask_getScore").last().asJsonObject["exchanges"].asJsonArray[0]
            .asJsonObject["taskUserId"].asString)
        // a conversation's history, as the backend keeps it
        driver.input(listOf("back", "wait:500", "route:/conversations/history?id=C2CConsultant_2002", "wait:2000"))
        assertTrue(driver.texts().contains("Of course. Tuesday at 10:00 is free."))
        // a group chat: the message sent stands in the chat
        driver.input(listOf("back", "route:/conversation_users/GROUPPublic_sleep_club", "wait:2000", "type:qs_im_input_view=Hello everyone",
            "click:qs_im_send_view", "wait:1500"))
        assertTrue(driver.texts().contains("Hello everyone"))
        // the message search (a group admin's, from the messages tab's top bar) finds the group
        driver.input(listOf("back", "wait:500", "tab:3", "wait:1500", "topbar:1", "wait:1000", "type:inputView=sleep", "wait:1500"))
        assertTrue(driver.texts().contains("Public_sleep_club"))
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
