/*
 * Routes each test link from a fresh Robolectric activity through QSRouters and checks the Intent
 * it starts: the target activity class and the extras it carries. The tests cover path arguments
 * and query values turned into extras that the route renames and types, a percent-encoded value
 * kept whole when the caller adds parameters, an outside link sent to the web page, and a nested
 * journey path that opens a different screen than its parent.
 */
package com.open.qskit.router

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.valneno.module.common.web.JDWebActivity
import com.valneno.module.consult.journey.main.JDJourneyMainActivity
import com.valneno.module.consult.journey.map.JDJourneyMapListActivity
import com.valneno.module.course.detail.activity.JDCourseBuyAfterHomeworkListActivity
import com.valneno.module.course.homework.JDCourseDoHomeworkActivity
import com.valneno.module.mood.calendar.JDMoodCalendarActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** How a link finds its screen in the app's route tables and what the screen is handed. */
@RunWith(RobolectricTestRunner::class)
class RouterTest {

    private fun open(url: String): Intent {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        QSRouters.build(activity).navigation(url)
        // The started Intent is looked up on the activity first and then on the application, so
        // the helper works whichever context the router starts from.
        return shadowOf(activity).nextStartedActivity
            ?: shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
    }

    @Test
    fun pathArgumentsAndQueryBecomeExtrasTypedAndRenamedAsTheRouteSays() {
        val catalogue = open("/learns/101/work_catalogue?chapter_id=7")
        assertEquals(JDCourseBuyAfterHomeworkListActivity::class.java.name, catalogue.component?.className)
        assertEquals("101", catalogue.getStringExtra("courseId"))
        assertEquals("7", catalogue.getStringExtra("chapterId"))
        val homework = open("/learns/homework/55?for_edit=1")
        assertEquals(JDCourseDoHomeworkActivity::class.java.name, homework.component?.className)
        // The query value "1" of for_edit is read back as the boolean true.
        assertTrue(homework.getBooleanExtra("for_edit", false))
        val calendar = open("/mood_calendar?anchor_time=3000000000")
        assertEquals(JDMoodCalendarActivity::class.java.name, calendar.component?.className)
        // 3000000000 is above Int.MAX_VALUE (2147483647), so the extra must come back as a Long to
        // keep its value.
        assertEquals(3000000000L, calendar.getLongExtra("anchor_time", 0))
    }

    @Test
    fun anEncodedAmpersandStaysInItsValueWhenTheCallerAddsParameters() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val intent = QSRouters.build(activity).parameter("from", "test")
            .navigationIntent("/learns/101/work_catalogue?chapter_id=7%268")
        // %26 decodes to "&" inside chapter_id's value, giving "7&8" rather than splitting off a
        // separate parameter once the caller's "from" is appended.
        assertEquals("7&8", intent?.getStringExtra("chapterId"))
    }

    @Test
    fun aLinkOutsideTheAppOpensInTheWebPage() {
        assertEquals(JDWebActivity::class.java.name, open("https://example.org/nowhere/at/all").component?.className)
    }

    @Test
    fun aJourneyLinkOpensTheJourneyAndItsMapsLinkTheMapList() {
        val journey = open("/journeys/j1")
        assertEquals(JDJourneyMainActivity::class.java.name, journey.component?.className)
        assertEquals("j1", journey.getStringExtra("journeyId"))
        assertEquals(JDJourneyMapListActivity::class.java.name, open("/journeys/j1/maps").component?.className)
    }
}
