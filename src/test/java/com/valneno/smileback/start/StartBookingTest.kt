package com.valneno.smileback.start

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.io.File

/** The consult jobs that book an assessment or settle sessions, walked from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartBookingTest {

    @Test
    fun bookingJobsRunFromTheStart() {
        val driver = AppDriver().launch()
        // the README login: consent, then a phone code
        driver.input(AppDriver.LOGIN)
        // the first assessment: a counsellor gender and a time chosen and confirmed; then both payment pages, each left
        // unpaid by the payment stand-in (they end on the orders page); then the intake list shows the intake's tasks
        driver.input(listOf("route:/consult_appointment_intake", "wait:2000", "text:女性", "wait:500", "text:10:00-10:50", "wait:500",
            "click:btnConfirmSelected", "wait:2000",
            "route:/intake_v2/pay?timeId=it11&gender=2", "wait:2000", "click:btnPayNow", "wait:1500", "click:btn_confirm", "wait:3000",
            "route:/intake/v5/pay?goodsType=intakeApply&goodsTypeId=g71&price=30000", "wait:2000", "click:btnPayNow", "wait:3000",
            "route:/intake_v2/list", "wait:2000"))
        assertTrue(driver.texts().contains("Choose your assessment time"))
        // the month's sessions: both seeded orders are selected and paid for together (left unpaid)
        driver.input(listOf("route:/counselings_orders/new", "wait:2000", "click:btn_pay", "wait:1500", "click:layout_btn", "wait:4000"))
        assertEquals(2, server.sent("release_payment_order_create").last().asJsonObject["orderable"].asJsonArray.size())
        // the forest booking: the intake and forest centres' links, the forest list, and a centre chosen for the
        // seeded target
        driver.input(listOf("route:/intake_v2/evaluation_center?choose_time=1", "wait:2000", "route:/counselings/forest/list", "wait:2000",
            "route:/consult_appointment_forest?progressId=p701", "wait:2000",
            "route:/forest/evaluation_center?choose_time=1&orderId=o7101", "wait:2000", "text:选择前往的中心", "wait:1500",
            "text:Example City | North Centre", "wait:1000"))
        assertTrue(driver.texts().containsAll(listOf("For myself", "Example City | North Centre")))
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
