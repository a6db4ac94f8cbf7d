package com.valneno.smileback.start

import com.google.gson.Gson
import com.valneno.smileback.net.JDNetwork
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer
import java.io.File

/**
 * The start command (README): runs the app from its manifest, launcher first, against the stand-in
 * backend, applies the input given, and writes what the screen shows. Not a test: its name keeps it
 * out of `mvn test`. System properties: start.seed (seed folder of the backend stand-in),
 * start.input (comma-separated commands, see AppDriver), start.out (folder for screen.png/.txt).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStarter {

    @Test
    fun start() {
        val out = File(System.getProperty("start.out", "target/screens"))
        val driver = AppDriver().launch()
        driver.capture(out, "launch")
        // the screen is written also when an input step fails, and that failure is the one reported
        val failure = runCatching { driver.input(System.getProperty("start.input", "").split(',')) }.exceptionOrNull()
        driver.capture(out)
        failure?.let { throw it }
        println("start: ${driver.top.javaClass.name}; screens in ${out.absolutePath}")
    }

    companion object {
        /** Starts the backend stand-in and points every base URL of every env at it (JDNetwork.urlConfig). */
        @JvmStatic
        @BeforeClass
        fun backend() {
            val seed = File(System.getProperty("start.seed", "../stubs/server/seed-example"))
            pointAt(StubServer.open(seed).log(System.out).url())
        }

        fun pointAt(url: String) {
            val bases = JDNetwork.Base.values().associate { it.name to url }
            System.setProperty("smileback.urlConfig", Gson().toJson(JDNetwork.Env.values().associate { it.name to bases }))
        }
    }
}
