package com.valneno.smileback.start

import com.valneno.smileback.app.JDApp
import com.valneno.smileback.launch.JDLaunchActivity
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

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            AppStarter.pointAt(StubServer.start(File("../stubs/server/seed-example")))
        }
    }
}
