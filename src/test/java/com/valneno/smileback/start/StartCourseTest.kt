package com.valneno.smileback.start

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.TextView
import com.open.qskit.media.QSMedia
import com.qiyukf.unicorn.ui.activity.ServiceMessageActivity
import com.valneno.module.common.web.JDWebActivity
import com.valneno.module.course.recommend.JDCourseRecommendActivity
import com.valneno.smileback.course.detail.JDCourseDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.io.File

/** The course and learning jobs, each walked from the README start (login first) to its result. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartCourseTest {

    @Test
    fun courseJobsFromTheStart() {
        val driver = AppDriver().launch()
        driver.input(AppDriver.LOGIN)
        // a chapter of a bought course: its page, which plays the lesson
        driver.input(listOf("route:/learn/contents/9201", "wait:2000"))
        assertTrue(driver.texts().contains("Winding down"))
        // offline: the playing lesson downloaded from the player page (fetched from the backend stand-in) is listed
        // with its size, plays from the download list out of the app's files, and, once another lesson plays, is deleted
        driver.input(listOf("back", "wait:500", "click:qs_media_tool_cover", "wait:1500", "click:downloadView", "wait:2000",
            "route:/media/download", "wait:1500"))
        assertTrue(driver.texts().containsAll(listOf("Better Sleep in Seven Days", "2.00MB")))
        driver.input(listOf("text:Better Sleep in Seven Days", "wait:1500", "text:Winding down", "wait:1500"))
        val file = File(QSMedia.getCurrentItem()!!.path!!)
        assertTrue(file.path.startsWith(driver.top.filesDir.path) && file.isFile)
        driver.input(listOf("route:/learn/contents/9202", "wait:2000", "route:/media/download", "wait:1500", "text:编辑",
            "text:Better Sleep in Seven Days", "click:jd_media_downloaded_trash", "wait:500", "text:确定", "wait:1500"))
        assertFalse(file.exists())
        // the player plays the next lesson; its list's batch download takes the picked lessons into the downloads
        driver.input(listOf("route:/learn/contents/9201", "wait:2000", "route:/uni", "wait:1500", "click:qs_media_tool_cover",
            "wait:1500", "click:optionNextView", "wait:1500"))
        assertTrue(driver.texts().contains("A room for sleep"))
        driver.input(listOf("click:listView", "wait:1000", "click:jd_audio_list_download", "wait:1000", "text:Winding down",
            "text:A room for sleep", "click:jd_audio_list_download_enter", "wait:3000", "route:/media/download", "wait:1500"))
        assertTrue(driver.texts().containsAll(listOf("共 2 个", "4.40MB")))
        // the bought course's intro, and its page, which shows its catalogue
        driver.input(listOf("route:/learns/102/intro", "wait:2000"))
        assertTrue(driver.texts().containsAll(listOf("Better Sleep in Seven Days", "640人在学")))
        driver.input(listOf("route:/learns/102", "wait:3000"))
        assertTrue(driver.texts().containsAll(listOf("Winding down", "A room for sleep")))
        // its top bar: service opens the customer-service stand-in; share with WeChat ends on the rating prompt
        driver.input(listOf("click:imgService", "wait:1000"))
        assertEquals(ServiceMessageActivity::class.java, driver.top.javaClass)
        driver.input(listOf("back", "wait:500", "installed:com.tencent.mm", "click:imgShare", "wait:1500", "text:微信", "wait:2000"))
        assertTrue(driver.texts().contains("喜欢我们就给个鼓励吧"))
        // the prompt stands on a white ground of its own: its title reads dark, its filled button is dark under white text
        assertEquals(Color.WHITE, (driver.topDialog()!!.window!!.decorView.background as ColorDrawable).color)
        assertTrue(AppDriver.dark((AppDriver.find(driver.topRoot()) { (it as? TextView)?.text?.toString() == "喜欢我们就给个鼓励吧" } as TextView).currentTextColor))
        assertTrue(AppDriver.dark(((AppDriver.find(driver.topRoot()) { (it as? TextView)?.text?.toString() == "给个好评" }!!.background) as ColorDrawable).color))
        // rating a course: the preset five stars, a tag and a text are handed in, and the course's ratings list shows it
        driver.input(listOf("route:/evaluate?type=course&object_id=101", "wait:2000", "text:Practical",
            "type:main_evaluate_content_view=Clear and practical lessons", "click:submitBt", "wait:2000"))
        val rating = server.sent("jcourse_v2_course_evaluate_submit").last().asJsonObject
        assertEquals("5 Clear and practical lessons", "${rating["score"].asInt} ${rating["content"].asString}")
        driver.input(listOf("route:/evaluate/list?object_id=101", "wait:2000"))
        assertTrue(driver.texts().containsAll(listOf("Clear and practical lessons", "Clear examples of listening without judging.")))
        // the recommendation quiz: a choice a question, handed in, ends on the recommended courses
        driver.input(listOf("route:/learns/recommend/form", "wait:2000", "text:Sleeping better", "wait:1500", "text:30 minutes",
            "wait:500", "text:Consultant commit", "wait:4000"))
        assertEquals(JDCourseRecommendActivity::class.java, driver.top.javaClass)
        // only the seed's course that fits both answers (sleep, 30 minutes a day) is recommended
        assertTrue(driver.texts().contains("Better Sleep in Seven Days") && !driver.texts().contains("Listening Skills for Beginners"))
        // subscribed to new recommendations: opened again, the page offers to cancel it
        driver.input(listOf("click:floatCourseBt", "wait:1500", "back", "wait:500", "route:/learns/recommend", "wait:2000"))
        assertTrue(driver.texts().contains("Footer cancel"))
        // classroom messages list the messages the backend served
        driver.input(listOf("route:/uni/classroom/message", "wait:2000"))
        assertTrue(driver.texts().contains("Hearing what is not said is ready to learn."))
        // course search: a word typed and entered lists the matching courses
        driver.input(listOf("route:/search_v2/course?course=1", "wait:2000", "type:etSearchInput=Listening", "wait:500",
            "enter:etSearchInput", "wait:2000"))
        assertTrue(driver.texts().containsAll(listOf("Listening Skills for Beginners", "320 learners")))
        assertFalse(driver.texts().contains("Better Sleep in Seven Days"))   // the seed's course without the word is not listed
        // flash sale: an item leads to its course, and buying it ends, unpaid, on the orders page
        driver.input(listOf("route:/uni/flash_sale", "wait:2000", "text:Listening Skills for Beginners", "wait:2000"))
        assertEquals(JDCourseDetailActivity::class.java, driver.top.javaClass)
        driver.input(listOf("back", "wait:500", "click:btFlashItemStart", "wait:2000", "click:pay_view", "wait:2500"))
        assertTrue(server.sent("jcourse_v1_order_place").last().asJsonObject["flash_sale"].asBoolean)
        assertEquals(JDWebActivity::class.java, driver.top.javaClass)
        // a column's page shows the author's contents, and following it is sent
        driver.input(listOf("route:/columns/authors/1", "wait:2000", "click:btnFollow", "wait:1500"))
        assertTrue(driver.texts().contains("Three breaths before you answer"))
        assertEquals("1", server.sent("xapi_posts_api_favourites_follow").last().asJsonObject["categoryId"].asString)
        driver.input(listOf("back", "wait:500", "route:/columns/authors/1", "wait:2000"))   // opened again: followed, one follower more
        assertTrue(driver.texts().containsAll(listOf("Home followed", "861")))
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
