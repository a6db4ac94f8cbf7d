package com.valneno.smileback.start

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valneno.smileback.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.io.File

/** Consult and test jobs walked from the start: consultant matching, a general scale, journeys, the health archives. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartConsultTest {

    /** One test: the login page's guard against repeated calls is static. */
    @Test
    fun consultJobsReachTheirResults() {
        val driver = AppDriver().launch()
        // the README login: consent, phone code, main page
        driver.input(AppDriver.LOGIN)
        // the consult room's intake cancelled: a reason chosen and confirmed, the backend's answer says it is done, and
        // once that sheet closes the room reloads without it: the intake left (the centre assessment) shows
        driver.input(listOf("tab:1", "wait:3000", "click:v_cancel", "wait:500", "click:more_action", "wait:1000", "text:取消订单",
            "wait:2000", "text:I no longer need it", "wait:500", "click:btn_confirm", "wait:3000"))
        assertEquals("p601", server.sent("capi_intake_user_cancelIntake").last().asJsonObject["progressId"].asString)
        assertTrue(driver.texts().contains("Your assessment is cancelled. Its fee goes back to where you paid within 3 working days."))
        driver.input(listOf("click:btn_o_k", "wait:3000"))
        assertTrue(driver.texts().contains("Choose your centre visit") && !driver.texts().contains("Choose your assessment time"))
        // consultant matching: the welcome page, the questions answered, and the consultants the backend recommends
        driver.input(listOf("route:/consultation/recommend", "wait:2000", "click:btn_next", "wait:2000"))
        // the first question is required: with nothing chosen its Next takes no tap (the code makes it not clickable),
        // so the tap does not move on
        driver.input(listOf("click:btn_next", "wait:1000"))
        assertEquals("01", driver.top.findViewById<TextView>(R.id.tvQuestionNum).text.toString())
        assertTrue(driver.texts().contains("Anxiety and stress"))
        driver.input(listOf("text:Relationships", "wait:500", "click:btn_next", "wait:1500", "text:A male counsellor", "wait:1000",
            "click:btn_next", "wait:2500"))
        // headed by the options chosen; the one who fits them (male, relationships) comes first, the others after as similar
        assertEquals("Relationships A male counsellor", driver.top.findViewById<TextView>(R.id.tvRecommendDesc).text.toString())
        assertEquals("Ben Carter", driver.top.findViewById<TextView>(R.id.textItemName).text.toString())
        assertTrue(driver.texts().contains("Anna Lee"))
        driver.top.findViewById<RecyclerView>(R.id.rv_items).scrollBy(0, 1500)   // a person scrolls on to the rest
        assertTrue(driver.texts().contains("Clara Wu"))
        // a general scale: both questions answered and handed in, then its report scored from them
        driver.input(listOf("route:/quantify_table_general/paper?testingIds=t501", "wait:2000", "text:Some days", "wait:1500",
            "text:Hardly ever", "wait:1000", "click:tvSure", "wait:2500"))
        assertTrue(driver.texts().containsAll(listOf("3", "/4", "Strong worry")))   // 1 + 2 falls in the seed's range 2-4
        // journeys: the list, a journey (which leads on to its maps), a map's steps
        driver.input(listOf("route:/journeys", "wait:2000", "text:Calmer days", "wait:2500", "text:Noticing worry", "wait:2000"))
        assertTrue(driver.texts().contains("A five-minute breathing break"))
        // the health archives: the safety code entered, the visitor's phone changed and saved, then the agreements
        driver.input(listOf("route:/intake_v2/my_information", "wait:2000"))
        // its safety-code sheet: the keypad's digits read dark on the sheet's white
        assertTrue(AppDriver.dark((AppDriver.find(driver.topRoot()) { (it as? TextView)?.text?.toString() == "1" } as TextView).currentTextColor))
        driver.input(listOf("text:1", "text:2", "text:3", "text:4", "text:5", "text:6",
            "wait:2500", "click:layout_my_real_info", "wait:2000", "type:et_phone_num=13900003333", "click:commit_btn", "wait:2000",
            "click:layout_my_agreement", "wait:2000"))
        assertEquals("13900003333", server.sent("capi_service_agreement_visitor_createOrUpdate").last().asJsonObject["visitorPhone"].asString)
        driver.input(listOf("back", "wait:500", "click:layout_my_real_info", "wait:2000"))   // opened again, it shows the phone saved
        assertEquals("13900003333", driver.top.findViewById<TextView>(R.id.et_phone_num).text.toString())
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
