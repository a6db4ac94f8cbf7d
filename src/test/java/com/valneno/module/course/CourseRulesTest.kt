package com.valneno.module.course

import android.app.Activity
import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.StateListDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.CalendarContract
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.open.qskit.media.QSMedia
import com.open.qskit.media.player.QSMediaItem
import com.open.qskit.media.player.QSMediaList
import com.open.qskit.media.player.QSPlayerListener
import com.open.qskit.mvvm.core.UiStateLiveData
import com.tencent.rtmp.TXVodPlayer
import com.valneno.module.common.coupon.adapter.JDCommonCouponListAdapter
import com.valneno.module.common.coupon.model.JDCommonCouponData
import com.valneno.module.common.coupon.model.JDCommonCouponItemData
import com.valneno.module.common.coupon.repository.JDCommonCouponRepository
import com.valneno.module.course.detail.activity.JDCourseBuyAfterHomeworkListActivity
import com.valneno.module.course.detail.adapter.JDCourseDetailGetCouponAdapter
import com.valneno.module.course.detail.dialog.JDCourseCounselorForPartyDialog
import com.valneno.module.course.detail.vm.JDCourseDetailBuyAfterViewModel
import com.valneno.module.course.flash.JDCourseFlashSaleActivity
import com.valneno.module.course.flash.adapter.JDCourseFlashListAdapter
import com.valneno.module.course.flash.model.JDCourseFlashSalePageData
import com.valneno.module.course.main.JDCourseNewMainFragment
import com.valneno.module.course.main.adapter.JDCourseUniItemPracticeAdapter
import com.valneno.module.course.main.manager.FlashSaleCountdownManager
import com.valneno.module.course.main.model.JDCourseMainCourseData
import com.valneno.module.course.main.model.JDCoursePracticalCourseData
import com.valneno.module.course.main.model.JDCourseUniLiveData
import com.valneno.module.course.main.view.JDIndentedImageTextView
import com.valneno.module.course.pay.JDCoursePayActivity
import com.valneno.module.course.pay.viewmodel.JDCoursePayViewModel
import com.valneno.module.course.plan.model.CourseActivityInfo
import com.valneno.module.course.plan.model.PlanPopBean
import com.valneno.module.course.shopcart.adapter.JDCourseShopCartAdapter
import com.valneno.module.course.shopcart.model.JDCourseShopCartItemData
import com.valneno.module.course.shopcart.model.JDDepositInfo
import com.valneno.module.course.timetable.JDCourseTimeTableCalendarUtils
import com.valneno.module.course.timetable.JDCourseTimeTableHelper
import com.valneno.module.search.historyDB.JDSearchHistoryDBHelper
import com.valneno.module.search.historyDB.JDSearchHistoryTableType
import com.valneno.module.testing.scale.bean.JDTestDimensionsData
import com.valneno.module.testing.scale.bean.JDTestOptionsData
import com.valneno.module.testing.scale.bean.JDTestQuestionListData
import com.valneno.module.testing.scale.bean.JDTestRangesData
import com.valneno.module.testing.scale.bean.JDTestReportDetailData
import com.valneno.module.testing.scale.bean.JDTestResultData
import com.valneno.module.testing.scale.bean.JDTestSecondDimensionsData
import com.valneno.module.testing.scale.view.AutofitViewPager
import com.valneno.module.testing.scale.view.JDTestQAStepListView
import com.valneno.module.testing.scale.view.JDTestScaleHorizontalView
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.course.detail.JDCourseDetailActivity
import com.valneno.smileback.course.detail.adapter.JDCourseJoinGroupAdapter
import com.valneno.smileback.course.detail.dialog.JDCourseJoinGroupDialog
import com.valneno.smileback.course.detail.model.JDCourseBaseInfo
import com.valneno.smileback.course.detail.model.JDGroupBuying
import com.valneno.smileback.course.detail.model.JDGroupOnUser
import com.valneno.smileback.course.detail.model.JDCourseCouponsData
import com.valneno.smileback.course.detail.view.JDCourseDetailGroupView
import com.valneno.smileback.course.detail.view.JDCourseTitleWrapTextView
import com.valneno.smileback.course.pay.pay.model.JDPayProduct
import com.valneno.smileback.data.JDDataChapter
import com.valneno.smileback.data.JDDatabase
import com.valneno.smileback.home.detail.HomeMediaKeyUtils
import com.valneno.smileback.home.detail.dialog.JDHomeAudioListDialog
import com.valneno.smileback.main.media.video.view.JDVideoCatalogue
import com.valneno.smileback.main.media.video.view.JDVideoCatalogueAdapter
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.valneno.smileback.schedule.fragment.JDScheduleFragment
import com.valneno.smileback.user.course.JDUserLiveCourseListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.lang.reflect.Proxy
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The rules the course cart, the player's playlist and the search history rest on. */
@RunWith(RobolectricTestRunner::class)
class CourseRulesTest {

    private fun cartItem(id: String, selected: Boolean = false, coursePrice: String? = null, deposit: JDDepositInfo? = null) =
        JDCourseShopCartItemData(id, null, id, null, false, "9900", coursePrice?.let { "9900" }, "19900", coursePrice,
            selected, 1, coursePrice, false, null, true, true, deposit)

    private fun deposit(status: Int, end: Long = 0, start: Long = 0, balance: String? = null, deduct: String? = null) =
        JDDepositInfo(balance, null, null, deduct, end, start, status)

    /** Binds one cart section (2 normal, 3 overdue) as the cart screen does; returns its rows. */
    private fun cartRows(type: Int, edit: Boolean, items: List<JDCourseShopCartItemData>): List<View> {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val adapter = JDCourseShopCartAdapter.ItemAdapter(type)
        list.adapter = adapter
        adapter.setNewData(items)
        adapter.edit = edit
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 4000)
        return items.indices.map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun View.check() = findViewById<View>(R.id.imgItemCheck)
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    // Guards which cart rows can be ticked for checkout: overdue rows and deposits whose balance has not opened cannot,
    // an open balance can; in edit mode overdue rows become tickable for deletion and deposits do not.
    @Test
    fun onlyRowsThatCanBeBoughtOfferTheirCheckbox() {
        val notOpen = cartItem("d0", deposit = deposit(0, start = 90_061_000L))
        val open = cartItem("d1", deposit = deposit(1, end = 59_000L))
        val normal = cartRows(2, false, listOf(cartItem("a"), notOpen, open))
        assertEquals(listOf(true, false, true), normal.map { it.check().isEnabled })
        assertEquals("1天01:01:01 后开始", normal[1].text(R.id.textDepositTime))
        assertEquals("00:00:59 后结束", normal[2].text(R.id.textDepositTime))

        val overdue = cartRows(3, false, listOf(cartItem("o", deposit = deposit(2))))
        assertFalse(overdue[0].check().isEnabled)
        assertFalse(overdue[0].isEnabled)
        assertEquals("逾期未支付", overdue[0].text(R.id.textDepositTime))

        assertTrue(cartRows(3, true, listOf(cartItem("o2")))[0].check().isEnabled)
        assertEquals(listOf(true, false), cartRows(2, true, listOf(cartItem("e"), open)).map { it.check().isEnabled })
    }

    // Guards the cart row's prices (cents shown as yuan): an unticked row lists its price and member price; a ticked row
    // priced by the server shows the calculated real price instead of the member tag; a balance due replaces the list price.
    @Test
    fun aTickedRowShowsTheCalculatedPriceAndAnUntickedOneItsListAndMemberPrice() {
        val rows = cartRows(2, false, listOf(
            cartItem("u"),
            cartItem("s", selected = true, coursePrice = "14950"),
            cartItem("b", deposit = deposit(1, balance = "5000", deduct = "1000"))))
        assertEquals(2, rows[0].findViewById<ViewGroup>(R.id.layoutItemTag).childCount)
        assertEquals("¥199", rows[0].text(R.id.textTagPrice))
        assertEquals("¥99", rows[0].text(R.id.textMemberTagPrice))
        assertEquals(View.GONE, rows[0].findViewById<View>(R.id.layoutRealPrice).visibility)
        assertTrue(rows[1].check().isSelected)
        assertEquals(View.VISIBLE, rows[1].findViewById<View>(R.id.layoutRealPrice).visibility)
        assertEquals("¥149.5", rows[1].text(R.id.textItemRealPrice))
        assertEquals(1, rows[1].findViewById<ViewGroup>(R.id.layoutItemTag).childCount)   // the member tag gave way

        assertEquals("¥50", rows[2].text(R.id.textTagPrice))
        assertEquals(View.VISIBLE, rows[2].findViewById<View>(R.id.textTagPriceUni).visibility)
        assertEquals("已抵扣¥10", rows[2].text(R.id.textDeposit))
    }

    // Guards the long-press delete: a row reused for a course that cannot be removed offers no delete, so the course
    // the row showed before cannot be removed in its place.
    @Test
    fun aReusedRowOffersNoDeleteForACourseThatCannotBeRemoved() {
        val row = cartRows(2, false, listOf(cartItem("a")))[0]
        assertNotNull(shadowOf(row).onLongClickListener)
        val list = row.parent as RecyclerView
        (list.adapter as JDCourseShopCartAdapter.ItemAdapter).setNewData(listOf(cartItem("b").copy(can_remove = false)))
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 4000)
        assertSame(row, list.findViewHolderForAdapterPosition(0)!!.itemView)
        assertNull(shadowOf(row).onLongClickListener)
    }

    // Guards the coupon sheet's pick: a row of the unusable tab never becomes the chosen coupon, a usable one does.
    @Test
    fun onlyAUsableCouponCanBeChosen() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val chosen = mutableListOf<JDCommonCouponItemData?>()
        val adapter = JDCommonCouponListAdapter { chosen.add(it) }
        list.adapter = adapter
        val coupon = JDCommonCouponItemData("c1", "0", null, "满100减10", null, null, 1000, 1000, null, null, null, null, null, null, null, null)
        adapter.submitList(listOf(coupon))
        fun tapRow() {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 720, 4000)
            list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        }
        adapter.use = false   // the unusable tab
        tapRow()
        assertNull(adapter.select)
        assertTrue(chosen.isEmpty())
        adapter.use = true
        tapRow()
        assertEquals(coupon, adapter.select)
        assertEquals(listOf(coupon), chosen)
    }

    // Guards the course coupon sheet: a row rebound for a claimed coupon claims nothing, not the coupon it showed before.
    @Test
    fun aClaimedCouponRowClaimsNothing() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val claimed = mutableListOf<String?>()
        val adapter = JDCourseDetailGetCouponAdapter().apply { setOnClickGetCouponListener { item, _ -> claimed.add(item.template_id) } }
        list.adapter = adapter
        fun row(coupon: JDCourseCouponsData): View {
            adapter.setNewData(listOf(coupon))
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 720, 4000)
            return list.findViewHolderForAdapterPosition(0)!!.itemView
        }
        fun tap(row: View) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))   // past the button's double-tap guard
            row.findViewById<View>(R.id.btCoupon).performClick()
        }
        tap(row(JDCourseCouponsData("满100减10", 1000, null, 0, 0, null, null, "t1")))
        tap(row(JDCourseCouponsData("满200减20", 2000, null, 0, 1, null, null, "t2")))
        assertEquals(listOf("t1"), claimed)
    }

    // Guards the course plan's party dialog: three images with fewer than three button colours still open it.
    @Test
    fun thePartyDialogOpensWithFewerThanThreeButtonColours() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val pop = PlanPopBean(title = "加入社群", activity_info = CourseActivityInfo(listOf("top.png", "bottom.png", "logo.png"), listOf("#E64C4C", "#FFFFFF"), "保存"))
        assertEquals("保存", JDCourseCounselorForPartyDialog(activity, pop).contentView.btSave.text.toString())
    }

    private fun media(id: String, current: Long = 0, duration: Long = 0, reset: Boolean = true) = QSMediaItem().apply {
        this.id = id; src = "https://m.example/$id.mp3"; this.current = current; this.duration = duration; this.reset = reset
    }

    private val sdk by lazy { TXVodPlayer(RuntimeEnvironment.getApplication()) }

    private class Recorder : QSPlayerListener {
        var ends = 0
        val seeks = mutableListOf<Long>()
        override fun onPlayerEnd() { ends++ }
        override fun onPlayerSeek(progress: Long, buffered: Long, duration: Long) { seeks.add(progress) }
    }

    // Guards the playlist: next/previous wrap round, a one-item list does not move, and at the end of an item repeat 1
    // stops, 2 replays, 3 advances but stops after the last, 4 wraps to the first.
    @Test
    fun thePlaylistStepsAndEndsByItsRepeatMode() {
        val player = QSMedia.player
        val recorder = Recorder().also { player.addListener(it) }
        fun step(move: () -> Unit): Int { move(); return player.currentIndex }
        // the SDK reports the item's end; gives the index then playing and how often the player reported the end
        fun endIn(repeat: Int): Pair<Int, Int> {
            player.repeat = repeat
            player.onPlayEvent(sdk, 2006, Bundle())
            return player.currentIndex to recorder.ends
        }
        player.prepare("rules-list", items = listOf(media("p0"), media("p1"), media("p2")), index = 0)
        assertEquals(QSMediaList.REPEAT_LIST_CYCLE, player.repeat)
        assertEquals(listOf(2, 0, 1), listOf(step { player.previous() }, step { player.next() }, step { player.next() }))
        assertEquals(listOf(1 to 1, 1 to 1, 2 to 1, 2 to 2, 0 to 2), listOf(endIn(QSMediaList.REPEAT_SINGLE_NONE),
            endIn(QSMediaList.REPEAT_SINGLE_CYCLE), endIn(QSMediaList.REPEAT_LIST_NONE), endIn(QSMediaList.REPEAT_LIST_NONE),
            endIn(QSMediaList.REPEAT_LIST_CYCLE)))

        player.prepare("rules-single", items = listOf(media("s0")), index = 0)
        assertFalse(player.hasNext())
        assertEquals(listOf(0, 0), listOf(step { player.next() }, step { player.previous() }))
        player.stop()
        player.removeListener(recorder)
    }

    // Guards resuming and progress reports: an item resumes where it stopped unless reset or within 3 s of its end;
    // progress is reported every second and stored on the item, a report without a duration is not stored.
    @Test
    fun playbackResumesWhereItStoppedAndReportsProgressEverySecond() {
        // as the system does, playing binds the app's own media service (Robolectric otherwise hands back a null binder)
        System.setProperty("robolectric.bindRealServices", "true")
        val player = QSMedia.player
        val recorder = Recorder().also { player.addListener(it) }
        player.prepare("rules-resume", items = listOf(media("r0", 30_000, 60_000, reset = false),
            media("r1", 58_000, 60_000, reset = false), media("r2", 30_000, 60_000)), index = 1)
        val starts = listOf(recorder.seeks.last(), recorder.seeks.also { player.play(2) }.last(),
            recorder.seeks.also { player.play(0) }.last())
        assertEquals(listOf(0L, 0L, 30_000L), starts)   // near the end, reset, stopped at 30 s

        shadowOf(Looper.getMainLooper()).idle()
        recorder.seeks.clear()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3_000))
        assertEquals(listOf(31_000L, 32_000L, 33_000L), recorder.seeks)
        assertEquals(33_000L to 60_000L, player.currentItem!!.let { it.current to it.duration })

        player.onPlayEvent(sdk, 2005,
            Bundle().apply { putInt("EVT_PLAY_PROGRESS_MS", 5_000); putInt("EVT_PLAY_DURATION_MS", 0) })
        assertEquals(33_000L, player.currentItem!!.current)
        player.stop()
        player.removeListener(recorder)
    }

    private fun awaitHistoryWrites() {
        val done = CountDownLatch(1)
        JDDatabase.query().executeTransactionAsync { done.countDown() }   // async writes run in order
        assertTrue(done.await(10, TimeUnit.SECONDS))
    }

    // Guards the search history: newest first, a repeated keyword moves to the top without a duplicate, blanks are not
    // kept, at most 10 are kept (the oldest dropped), each search page keeps its own history and clearing empties it.
    @Test
    fun searchHistoryKeepsTheTenNewestDistinctKeywordsPerPage() {
        val main = JDSearchHistoryDBHelper(JDSearchHistoryTableType.MAIN)
        val course = JDSearchHistoryDBHelper(JDSearchHistoryTableType.COURSE)
        (1..11).forEach { main.insertOrUpdateHistory("k$it") }
        main.insertOrUpdateHistory("k5")
        main.insertOrUpdateHistory("")
        main.insertOrUpdateHistory(null)
        course.insertOrUpdateHistory("sleep")
        awaitHistoryWrites()
        assertEquals(listOf("k5", "k11", "k10", "k9", "k8", "k7", "k6", "k4", "k3", "k2"),
            main.getSearchHistory()!!.map { it.keywords })
        assertEquals(listOf("sleep"), course.getSearchHistory()!!.map { it.keywords })

        main.clearHistory()
        awaitHistoryWrites()
        assertNull(main.getSearchHistory())
        assertEquals(listOf("sleep"), course.getSearchHistory()!!.map { it.keywords })
    }

    // Guards the flash sale list: a course whose sale has ended (status 4) leaves the list once its row is bound,
    // without the data changing while the list lays out (RecyclerView refuses that and throws); the others stay.
    @Test
    fun anEndedFlashCourseLeavesTheListAndTheOthersStay() {
        val bases = JDNetwork.Base.values().associate { it.name to "http://127.0.0.1:9/" }   // no backend: the screen's own load fails
        System.setProperty("smileback.urlConfig", Gson().toJson(JDNetwork.Env.values().associate { it.name to bases }))
        val activity = Robolectric.buildActivity(JDCourseFlashSaleActivity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.findViewById<ViewGroup>(android.R.id.content).addView(list, ViewGroup.LayoutParams(720, 4000))
        val adapter = JDCourseFlashListAdapter(0)
        list.adapter = adapter
        adapter.setNewData(listOf("a" to 3, "ended" to 4, "c" to 3).map { JDCourseFlashSalePageData(course_name = it.first, status = it.second) }.toMutableList())
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 4000)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("a", "c"), adapter.data.map { it.course_name })
    }

    /** The phone's calendar as the timetable sees it: the events whose titles are in [titles], in that order. */
    class CalendarTitles : ContentProvider() {
        companion object { var titles = listOf<String>() }
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor =
            MatrixCursor(arrayOf(CalendarContract.Events._ID, CalendarContract.Events.TITLE)).apply {
                titles.forEachIndexed { id, title -> addRow(arrayOf<Any>(id, title)) }
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    // Guards the timetable import's check for its own events: an event of the class's key is found even when a row
    // that does not count (the "课表：" timetable) comes after it, so the import replaces its events, not duplicates them.
    @Test
    fun theTimetableFindsItsEventWhateverRowComesAfterIt() {
        Robolectric.buildContentProvider(CalendarTitles::class.java).create(CalendarContract.AUTHORITY)
        val context = RuntimeEnvironment.getApplication()
        CalendarTitles.titles = listOf("第1节直播课k7", "课表：k7")
        assertTrue(JDCourseTimeTableCalendarUtils.checkCalendarEvent(context, "k7"))
        CalendarTitles.titles = listOf("课表：k7")
        assertFalse(JDCourseTimeTableCalendarUtils.checkCalendarEvent(context, "k7"))
    }

    // Guards the practice card's price: a card rebound to a course without prices shows none, not the last course's.
    @Test
    fun aPracticeCardWithoutPricesDoesNotShowThePreviousCoursesPrice() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = JDCourseUniItemPracticeAdapter(JDCourseNewMainFragment())
        val price = JDCourseMainCourseData.Course.PriceInfo(9900, 9900, 5, null, null, null)
        adapter.setNewData(listOf(JDCoursePracticalCourseData("p1", "a", null, null, null, listOf(price))))
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), 0)
        adapter.onBindViewHolder(holder, 0)
        assertEquals("¥99", holder.binding.textItemPracticePrice.text.toString())
        adapter.setNewData(listOf(JDCoursePracticalCourseData("p2", "b", null, null, null, emptyList())))
        adapter.onBindViewHolder(holder, 0)
        assertEquals("", holder.binding.textItemPracticePrice.text.toString())
    }

    // Guards the flash sale's countdown: once every sale has run out and the timer stopped, the data read afterwards
    // still shows them run out.
    @Test
    fun flashSalesThatRanOutStayRunOutAfterTheTimerStops() {
        FlashSaleCountdownManager.setData(listOf(JDCourseFlashSalePageData(id = "s1", time_diff_by_status = 500L)))
        Thread.sleep(1_500)   // the timer ticks on the wall clock
        shadowOf(Looper.getMainLooper()).idle()
        val left = FlashSaleCountdownManager.getCurrentData().single().time_diff_by_status!!
        FlashSaleCountdownManager.release()
        assertTrue("left $left", left <= 0)
    }

    // Guards a live card whose start time the server left out: its title still renders, without a time.
    @Test
    fun aLiveWithoutAStartTimeStillGetsItsTitle() {
        val live = JDCourseUniLiveData(null, null, null, "live", "r1", null, null, 3, null, null, null, courseAggImg = null)
        assertEquals("直播中 / 今天", live.liveTitleDate())
    }

    // Guards the test's first question: only the previous button gives way there, the next button stays to be tapped.
    @Test
    fun theFirstQuestionKeepsItsNextButton() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val step = JDTestQAStepListView(activity)
        activity.setContentView(step)
        val options = listOf(JDTestOptionsData("c1", "o1", "1", "Rarely"), JDTestOptionsData("c2", "o2", "2", "Often"))
        step.setData(JDTestQuestionListData(1, options, "I sleep badly"), 0, 3, "t1", "o1")
        assertTrue(step.findViewById<View>(R.id.btnNextQuestion).isShown)
        assertFalse(step.findViewById<View>(R.id.btnPreQuestion).isShown)
    }

    // Guards the scale report's dimension rows: a dimension the server sent without a score still gets its row.
    @Test
    fun aReportDimensionWithoutAScoreStillGetsItsRow() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = JDTestScaleHorizontalView(activity)
        activity.setContentView(view)
        val sleep = JDTestSecondDimensionsData(name = "Sleep", max_score = 20, score = null,
            ranges = listOf(JDTestRangesData(9, 0, "Low"), JDTestRangesData(20, 10, "High")))
        view.setData(JDTestResultData(result = JDTestReportDetailData(dimensions = listOf(JDTestDimensionsData(second_dimensions = listOf(sleep))))))
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 720, 4000)
        assertEquals("Sleep", view.findViewById<TextView>(R.id.textScaleItemType).text.toString())
    }

    // Guards the join dialog of a two-person group the server sent without its joined users: it opens with the empty seat.
    @Test
    fun aTwoPersonGroupWithoutItsUsersStillOpensTheJoinDialog() {
        val activity = Robolectric.buildActivity(JDCourseDetailActivity::class.java).get()
        val group = JDGroupBuying(0, 0, 1, null, "g1", 2, 0, 0, 0, 60_000)
        val dialog = JDCourseJoinGroupDialog(activity, Gson().fromJson("{}", JDCourseBaseInfo::class.java), group)
        val seats = (dialog.findViewById<RecyclerView>(R.id.rvJoinGroup).adapter as JDCourseJoinGroupAdapter).data
        assertTrue(JDGroupOnUser(null, 1, "", 0) in seats)
    }

    // Guards a chapter that no course lists: its media item falls back to the chapter's own image as cover.
    @Test
    fun aChapterNoCourseListsTakesItsOwnImageAsCover() {
        JDDatabase.query().executeTransaction { it.createObject(JDDataChapter::class.java, "lone-chapter").image = "http://img/c.png" }
        assertEquals("http://img/c.png", JDDataChapter.get("lone-chapter")!!.getMediaItem().cover)
    }

    // Guards deleting a row of the home audio list while the player is on another list: the stored list loses that row only.
    @Test
    fun deletingAHomeAudioRowOffTheListPlayingRemovesThatRowOnly() {
        System.setProperty("robolectric.bindRealServices", "true")
        val player = QSMedia.player
        player.prepare(HomeMediaKeyUtils.HOME_FM_COLLECTION_ID, items = listOf(media("h0"), media("h1"), media("h2")), index = 0)
        player.prepare("rules-other", items = listOf(media("x0")), index = 0)
        val activity = Robolectric.buildActivity(JDBaseActivity::class.java).setup().get()
        val dialog = JDHomeAudioListDialog(activity)
        val rows = dialog.mRootView.findViewById<RecyclerView>(R.id.recyclerView).adapter as BaseQuickAdapter<*, *>
        dialog.onItemChildClick(rows, View(activity).apply { id = R.id.jd_audio_list_item_delete }, 1)
        assertEquals(listOf("h0", "h2"), HomeMediaKeyUtils.homeAudioList()!!.items.map { it.id })
        player.stop()
    }

    // Guards the schedule tab while its view is gone (fragment kept, view destroyed): a user change does not crash it.
    @Test
    fun aUserChangeWhileTheScheduleHasNoViewDoesNotCrash() {
        val activity = Robolectric.buildActivity(JDBaseActivity::class.java).setup().get()
        val fragment = JDScheduleFragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "schedule").setMaxLifecycle(fragment, Lifecycle.State.CREATED).commitNow()
        fragment.onUserChanged(null)
        activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        assertNull(fragment.view)
    }

    // Guards the live course page opened without live data (the live-course reply had none): it opens instead of crashing.
    @Test
    fun theLiveCoursePageOpensWithoutLiveData() {
        val host = Robolectric.buildActivity(JDBaseActivity::class.java).setup().get()
        val page = JDUserLiveCourseListFragment.newInstance(null)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        assertNotNull(page.view)
    }

    // Guards the course title's leading image: a load cancelled by hiding the title delivers nothing to it afterwards.
    @Test
    fun aHiddenTitleGetsNothingFromTheImageLoadItCancelled() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val title = JDIndentedImageTextView(activity).apply { text = "Sleep well" }
        activity.setContentView(title)
        title.setLeadingImageUrl("http://127.0.0.1:9/cover.png")   // no server: the load fails once it runs
        title.visibility = View.GONE
        repeat(30) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
        assertTrue(title.showPlaceholder)   // still waiting: the cancelled load's failure never came
    }

    // Guards the course payment's coupons: the full-reduction ones are asked for at the full-reduction price, the others
    // at the order amount.
    @Test
    fun fullReductionCouponsAreAskedForAtTheFullReductionPrice() {
        val amounts = mutableSetOf<Any?>()
        val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(JDCommonCouponRepository.Api::class.java)) { _, _, args ->
            synchronized(amounts) { amounts.add((args[0] as Map<*, *>)["orderAmount"]) }
            JDResponse<JDCommonCouponData>().apply { success = true; data = JDCommonCouponData() }
        }
        val vm = JDCoursePayViewModel()
        val coupons = JDCoursePayViewModel::class.java.getDeclaredField("couponRepository").apply { isAccessible = true }.get(vm)
        JDCommonCouponRepository::class.java.getDeclaredField("api").apply { isAccessible = true }.set(coupons, api)
        vm.detail(false, "course", 19900, "p1", null, null, false, "9900")
        repeat(30) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(setOf<Any?>(19900L, 9900L), synchronized(amounts) { amounts.toSet() })
    }

    // Guards the timetable import while logged out: no request runs, so no loading dialog is left over the page.
    @Test
    fun aLoggedOutTimetableImportLeavesNoLoadingDialog() {
        val activity = Robolectric.buildActivity(JDBaseActivity::class.java).setup().get()
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        JDCourseTimeTableHelper.refresh(activity, "c1", null, "-Math")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)
    }

    // Guards the course page's group buys: a course with an open group lists it.
    @Test
    fun aCourseWithAnOpenGroupListsIt() {
        val activity = Robolectric.buildActivity(JDCourseDetailActivity::class.java).get()
        val view = JDCourseDetailGroupView(activity)
        view.setData(Gson().fromJson("{}", JDCourseBaseInfo::class.java), listOf(JDGroupBuying(0, 0, 1, null, "g1", 2, 0, 0, 0, 60_000)))
        val list = view.findViewById<RecyclerView>(R.id.course_list_group_view)
        assertEquals(View.VISIBLE, list.visibility)
        assertEquals(1, list.adapter!!.itemCount)
    }

    // Guards a course title set to wrap round a view its page lacks: it shows its text instead of crashing.
    @Test
    fun aTitleWhoseWrapViewIsNotOnThePageStillShows() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.jDCourseTitleWrapTextView_attr13, "@id/imgGroup").build()
        val title = JDCourseTitleWrapTextView(activity, attrs).apply { text = "Sleep well" }
        activity.setContentView(title)
        title.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        assertTrue(title.measuredHeight > 0)
    }

    // Guards the homework list's data: a closed list leaves nothing listening to it, so a re-created list is not
    // called twice and the closed one is not kept.
    @Test
    fun aClosedHomeworkListLeavesNothingListeningToItsData() {
        val bases = JDNetwork.Base.values().associate { it.name to "http://127.0.0.1:9/" }   // no backend: the list's own load fails
        System.setProperty("smileback.urlConfig", Gson().toJson(JDNetwork.Env.values().associate { it.name to bases }))
        val page = Robolectric.buildActivity(JDCourseBuyAfterHomeworkListActivity::class.java).setup()
        val data = ViewModelProvider(page.get())[JDCourseDetailBuyAfterViewModel::class.java].homeworkData
        page.pause().stop().destroy()
        val live = UiStateLiveData::class.java.getDeclaredField("liveData").apply { isAccessible = true }.get(data) as LiveData<*>
        assertFalse(live.hasObservers())
    }

    // Guards the course title's leading image: switched from a URL to a picture of its own, it keeps that picture when
    // the URL's load ends afterwards.
    @Test
    fun aTitleSwitchedToItsOwnPictureKeepsItWhenTheOldLoadEnds() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val title = JDIndentedImageTextView(activity).apply { text = "Sleep well" }
        activity.setContentView(title)
        title.setLeadingImageUrl("http://127.0.0.1:9/cover.png")   // no server: the load fails once it runs
        val own = ColorDrawable(Color.BLUE)
        title.setLeadingDrawable(own)
        repeat(30) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
        assertSame(own, title.leadingDrawable)
    }

    // Guards the course payment page of a deposit product sent without highlighted words: it opens with its deposit text.
    @Test
    fun aDepositPaymentWithoutHighlightedWordsOpens() {
        val bases = JDNetwork.Base.values().associate { it.name to "http://127.0.0.1:9/" }   // no backend: the page's own load fails
        System.setProperty("smileback.urlConfig", Gson().toJson(JDNetwork.Env.values().associate { it.name to bases }))
        val pay = JDPayProduct("p1", null, "Sleep course", null, "p1", null, 9900, depositType = "Deposit", deposit_text = "I agree to the deposit terms")
        val intent = Intent(RuntimeEnvironment.getApplication(), JDCoursePayActivity::class.java).putExtra("pay", pay)
        val page = Robolectric.buildActivity(JDCoursePayActivity::class.java, intent).setup().get()
        assertEquals("I agree to the deposit terms", page.findViewById<TextView>(R.id.textCheckProtocol).text.toString())
    }

    // Guards the cart's check icon: a row reused from a deposit whose balance has not opened shows the check again, not
    // the disabled icon, once it holds a course that can be ticked.
    @Test
    fun aReusedRowThatCanBeTickedShowsTheCheckNotTheDisabledIcon() {
        val row = cartRows(2, false, listOf(cartItem("d0", deposit = deposit(0, start = 60_000L))))[0]
        val list = row.parent as RecyclerView
        (list.adapter as JDCourseShopCartAdapter.ItemAdapter).setNewData(listOf(cartItem("a")))
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 4000)
        assertSame(row, list.findViewHolderForAdapterPosition(0)!!.itemView)
        assertTrue(row.check().isEnabled)
        assertTrue(row.findViewById<ImageView>(R.id.imgItemCheck).drawable is StateListDrawable)
    }

    // Guards the video catalogue's row of a stored chapter: its download state is looked up in the media database, not
    // the chapter's own, so the row binds instead of crashing.
    @Test
    fun aStoredChapterGetsItsVideoCatalogueRow() {
        JDDatabase.query().executeTransaction { it.createObject(JDDataChapter::class.java, "stored-chapter").title = "Stored" }
        val activity = Robolectric.buildActivity(JDBaseActivity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val adapter = JDVideoCatalogueAdapter {}
        list.adapter = adapter
        adapter.setNewData(listOf(JDVideoCatalogue(JDVideoCatalogue.TYPE_CHAPTER, null, JDDataChapter.get("stored-chapter"))))
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 4000)
        assertEquals("Stored", list.findViewHolderForAdapterPosition(0)!!.itemView.text(R.id.title))
    }

    // Guards the video catalogue: a tapped chapter plays that chapter, even when the play list holds a chapter the
    // catalogue hides (a rich one) ahead of it.
    @Test
    fun aTappedCatalogueChapterPlaysThatChapterPastOneTheCatalogueHides() {
        System.setProperty("robolectric.bindRealServices", "true")
        val player = QSMedia.player
        player.prepare("rules-catalogue", items = listOf("r0", "v1", "v2").map { media(JDDataChapter.getMediaId(it)).apply { tag = it } }, index = 0)
        val activity = Robolectric.buildActivity(JDBaseActivity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val adapter = JDVideoCatalogueAdapter {}
        list.adapter = adapter
        adapter.setNewData(listOf("v1", "v2").map { JDVideoCatalogue(JDVideoCatalogue.TYPE_CHAPTER, null, JDDataChapter().apply { id = it; title = it }) })
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 4000)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("v2", player.currentItem?.tag)
        player.stop()
    }

    // Guards the testing pager's height: at item three, where only the neighbouring pages are its children, it takes the
    // current page's height.
    @Test
    fun theAutofitPagerTakesTheCurrentPagesHeightAtItemThree() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val pager = AutofitViewPager(activity)
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = 5
            override fun isViewFromObject(view: View, obj: Any) = view === obj
            override fun instantiateItem(container: ViewGroup, position: Int): Any =
                View(activity).apply { minimumHeight = 100 + 10 * position }.also { container.addView(it) }
            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
        }
        activity.setContentView(pager)
        shadowOf(Looper.getMainLooper()).idle()
        pager.setCurrentItem(3, false)
        pager.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        assertEquals(130, pager.measuredHeight)
    }

    // Guards the course title beside its wrap view: text longer than the lines beside it goes on below at full width, so
    // the title is at least as tall as the same text without the wrap.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aTitleLongerThanTheLinesBesideItsWrapViewGoesOnBelowIt() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        fun title(wrap: Boolean) = JDCourseTitleWrapTextView(activity).apply {
            text = "Sleep well tonight with a calm and quiet mind. ".repeat(6)
            if (wrap) { wrapWidth = 200; wrapHeight = 30 }   // beside the first line only
            measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        }
        val plain = title(false).measuredHeight
        val wrapped = title(true).measuredHeight
        assertTrue("plain $plain", plain > 100)   // several lines
        assertTrue("wrapped $wrapped, plain $plain", wrapped >= plain)
    }

    // Guards the course title measured without a width bound (as a horizontal scroller does): it is as wide as its text.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aTitleMeasuredWithoutAWidthBoundIsAsWideAsItsText() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val title = JDCourseTitleWrapTextView(activity).apply { text = "Sleep well" }
        title.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        assertTrue("width ${title.measuredWidth}", title.measuredWidth in 1 until 720)
    }
}
