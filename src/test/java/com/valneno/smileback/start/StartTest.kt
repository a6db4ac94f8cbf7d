package com.valneno.smileback.start

import com.valneno.smileback.app.JDApp
import com.valneno.smileback.launch.JDLaunchActivity
import com.valneno.smileback.user.login.activity.JDLoginActivity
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

    /** Accepting the consent runs the held-back set-up and leads on to the app's own phone login. */
    @Test
    fun consentLeadsToLogin() {
        val driver = AppDriver().launch()
        driver.input(listOf("wait:1500", "click:jd_common_launch_agree_view"))
        assertEquals(JDLoginActivity::class.java, driver.top.javaClass)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            AppStarter.pointAt(StubServer.start(File("../stubs/server/seed-example")))
        }
    }
}
