package com.valneno.module.mine

import android.app.Application
import android.app.Dialog
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.util.Base64
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import com.google.gson.Gson
import com.open.qskit.QSApp
import com.valneno.module.common.setting.font.JDCommonFontSliderBar
import com.valneno.module.common.setting.font.JDCommonSettingFontActivity
import com.valneno.module.mine.main.center.bean.JDConsultRoomBean
import com.valneno.module.mine.main.center.bean.JDCourseRoomBean
import com.valneno.module.mine.main.center.view.JDUserMineNewHeaderView
import com.valneno.module.mine.main.model.JDMineInfo
import com.valneno.module.mine.wallet.JDBalanceDetailsActivity
import com.valneno.module.mine.wallet.JDBalanceDetailsObserver
import com.valneno.module.mine.wallet.JDRechargeActivity
import com.valneno.module.mine.wallet.JDRechargePayActivity
import com.valneno.module.mine.wallet.model.JDBalanceDetails
import com.valneno.module.mine.wallet.model.TransRecordsBean
import com.valneno.module.mood.calendar.JDMoodCalendarData
import com.valneno.module.mood.calendar.JDMoodCalendarDay
import com.valneno.module.mood.calendar.JDMoodCalendarFragment
import com.valneno.module.mood.common.JDMoodConfig
import com.valneno.module.testing.scale.JDTestQAStepActivity
import com.valneno.module.testing.scale.bean.JDTestOptionsData
import com.valneno.module.testing.scale.bean.JDTestQuestionListData
import com.valneno.module.testing.scale.view.JDTestQAStepListView
import com.valneno.smile.widget.listen.JDListenWidgetProvider
import com.valneno.smile.widget.listen.model.JDListenWidgetBean
import com.valneno.smile.widget.utils.JDWidgetEnableUtils
import com.valneno.smile.widget.utils.JDWidgetSp
import com.valneno.smileback.R
import com.valneno.smileback.start.serveProviderUpdates
import com.valneno.module.user.db.JDUser
import com.valneno.smileback.user.token.JDUserHelper
import com.valneno.smileback.user.about.JDAboutActivity
import com.valneno.smileback.user.edit.JDUserEditActivity
import com.valneno.smileback.user.login.JDAuthVM
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.net.JDNetwork
import android.net.Uri
import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import com.open.qskit.router.QSRouterRequest
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.valneno.smileback.user.follow.model.JDUserFollowExpert
import com.valneno.smileback.user.listen.ListenConfig
import com.valneno.smileback.user.listen.call.CallActivity
import com.valneno.smileback.user.listen.call.JDListenCallResultDelegate
import com.valneno.smileback.user.listen.call.model.CallInfo
import com.valneno.smileback.user.listen.im.CallHelper
import com.valneno.smileback.user.listen.main.JDListenMainActivity
import com.valneno.smileback.user.listen.main.hotLine.model.JDListenHotLineTabBean
import com.valneno.smileback.user.listen.main.hotLine.view.ListenTabsView
import com.valneno.smileback.user.listen.model.CallInfo as ListenCallInfo
import com.valneno.smileback.user.listen.model.ListenUser
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.Calendar

/** The rules of the wallet, mood calendar, testing and font-size jobs: amounts refused or passed on, the month grid, the answers sent, the font scale kept. */
@RunWith(RobolectricTestRunner::class)
class MineRulesTest {

    companion object {
        /** No backend: every base URL points at a closed local port, so the screens' own loads fail at once. */
        @JvmStatic
        @BeforeClass
        fun noBackend() {
            val bases = JDNetwork.Base.values().associate { it.name to "http://127.0.0.1:9/" }
            System.setProperty("smileback.urlConfig", Gson().toJson(JDNetwork.Env.values().associate { it.name to bases }))
        }
    }

    private fun idle(ms: Long = 600) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun latestToast(): String? = (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString()

    private fun find(root: View, text: String): TextView? {
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    // Guards the recharge amount rules: digits only, no "00", button only for an amount above 0,
    // and the 50000 limit (inclusive) deciding between the pay screen (with the amount) and the over-limit toast.
    @Test
    fun rechargeAmountIsFilteredAndOnlyAmountsUpTo50000ReachThePayScreen() {
        val activity = Robolectric.buildActivity(JDRechargeActivity::class.java).setup().get()
        val amount = activity.findViewById<EditText>(R.id.etRechargeAmount)
        val button = activity.findViewById<View>(R.id.btnRecharge)
        assertFalse(button.isEnabled)                       // empty field
        amount.text.append("a")
        assertEquals("", amount.text.toString())            // not a digit
        amount.text.append("0")
        amount.text.append("0")
        assertEquals("0", amount.text.toString())           // a second 0 on a zero field is refused
        assertFalse(button.isEnabled)                       // 0 is no amount
        amount.setText("")
        amount.text.append("5")
        amount.text.append("0")
        assertEquals("50", amount.text.toString())          // a 0 after another digit is kept
        assertTrue(button.isEnabled)

        amount.setText("")
        amount.setText("50001")
        idle()
        button.performClick()
        assertEquals(activity.getString(R.string.recharge_amount_over_time), latestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
        amount.setText("")
        amount.setText("50000")
        idle()
        button.performClick()
        val pay = shadowOf(activity).nextStartedActivity
        assertEquals(JDRechargePayActivity::class.java.name, pay.component?.className)
        assertEquals("50000", pay.getStringExtra(JDRechargePayActivity.EXTRA_AMOUNT))
    }

    // Guards the mood calendar month grid: week header, blanks up to the 1st's weekday, the month's length (leap
    // February), today as "今" between past and future days, and the day's entries giving its colours in mood order.
    @Test
    fun theMonthGridStartsOnTheFirstsWeekdayMarksTodayAndShowsEachDaysEntries() {
        val host = Robolectric.buildActivity(JDBaseActivity::class.java).setup().get()
        fun grid(date: Int, now: Long): JDMoodCalendarFragment {
            val fragment = JDMoodCalendarFragment.newInstance(now, date)
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            return fragment
        }
        val today = Calendar.getInstance().apply { clear(); set(2024, Calendar.MARCH, 15, 12, 0) }.timeInMillis
        val march = grid(202403, today).dayAdapter.data
        assertEquals(7 + 5 + 31, march.size)                // 1 March 2024 is a Friday: five blanks
        assertTrue(march.subList(7, 12).all { it.type == JDMoodCalendarDay.TYPE_TIP && it.text == "" })
        assertEquals("1", march[12].text)
        assertEquals(JDMoodCalendarDay.TYPE_PAST, march[12 + 13].type)
        assertEquals("今", march[12 + 14].text)
        assertEquals(JDMoodCalendarDay.TYPE_CURRENT, march[12 + 14].type)
        assertEquals(JDMoodCalendarDay.TYPE_FUTURE, march[12 + 15].type)
        val february = grid(202402, today).dayAdapter
        assertEquals(7 + 4 + 29, february.data.size)        // 1 February 2024 is a Thursday; a leap year
        assertTrue(february.data.drop(11).all { it.type == JDMoodCalendarDay.TYPE_PAST })

        fun record(id: String, mood: Int) = JDMoodCalendarData.MoodRecord(false, id, "02月10日", mood, null, null, null, null, 0L)
        val calm = record("r1", 7)
        val low = record("r2", 1)
        february.setMoodRecords(listOf(JDMoodCalendarData.MoodDayRecord("02月10日", listOf(calm, low))))
        val tenth = february.data[11 + 9]
        assertArrayEquals(intArrayOf(JDMoodConfig.mood(1).color, JDMoodConfig.mood(7).color), tenth.recordColors)
        assertNull(february.data[11 + 8].recordColors)      // the day before has no entry
        february.removeRecord(low)
        assertArrayEquals(intArrayOf(JDMoodConfig.mood(7).color), tenth.recordColors)
        february.removeRecord(calm)
        assertNull(tenth.recordColors)
    }

    // Guards the answers a test sends: one choice per question (a new tap replaces the old), each question's
    // choice_id and score kept under its id, and the last question's choice opening the sheet that sends them all.
    @Test
    fun eachQuestionKeepsItsLatestChoiceAndTheLastOneSendsAllAnswers() {
        val intent = Intent().putExtra("testId", "101").putExtra("orderId", "o9")
        val activity = Robolectric.buildActivity(JDTestQAStepActivity::class.java, intent).setup().get()
        fun question(id: Int, prefix: String) = JDTestQuestionListData(id, listOf(
            JDTestOptionsData("${prefix}a", "1", "1", "Rarely"), JDTestOptionsData("${prefix}b", "2", "3", "Most days")), "Q$id")
        fun step(data: JDTestQuestionListData, position: Int): JDTestQAStepListView {
            val view = JDTestQAStepListView(activity)
            view.setData(data, position, 2, "101", "o9")
            view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
            view.layout(0, 0, 720, 1280)
            return view
        }
        fun tap(view: JDTestQAStepListView, option: Int) {
            idle()
            val list = view.findViewById<RecyclerView>(R.id.rvAnswerList)
            list.findViewHolderForAdapterPosition(option)!!.itemView.findViewById<View>(R.id.itemContent).performClick()
            view.layout(0, 0, 720, 1280)
        }
        val first = question(11, "c1")
        val one = step(first, 0)
        tap(one, 0)
        tap(one, 1)
        assertEquals(listOf(false, true), first.options!!.map { it.isChecked })
        assertEquals(mapOf("choice_id" to "c1b", "score" to "3"), one.questionMap["11"])
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing != true)   // not the last question: no sheet yet

        val two = step(question(12, "c2"), 1)
        tap(two, 0)
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        idle()
        sheet.findViewById<View>(R.id.tvSure).performClick()
        assertEquals(mapOf("11" to mapOf("choice_id" to "c1b", "score" to "3"), "12" to mapOf("choice_id" to "c2a", "score" to "1")),
            two.commitMap["answers"])
    }

    // Guards the font size job: the stored scale is shown on open, a new pick resizes the preview, saving an
    // unchanged scale just closes, cancelling the restart keeps the old scale, and confirming stores the new one.
    @Test
    fun aFontSizeIsAppliedToThePreviewAndStoredOnlyWhenTheRestartIsConfirmed() {
        QSApp.fontScale = 1.2f
        fun open(): JDCommonSettingFontActivity = Robolectric.buildActivity(JDCommonSettingFontActivity::class.java).setup().visible().get()
        fun sp(value: Float, activity: JDCommonSettingFontActivity) =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, activity.resources.displayMetrics)
        fun touch(slider: View, x: Float, action: Int) =
            slider.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, 10f, 0))

        val first = open()
        idle()
        val preview = first.findViewById<TextView>(R.id.rightTextView)
        assertEquals(sp(14 * 1.2f, first), preview.textSize, 0.01f)
        val save = find(first.window.decorView, "保存")!!
        assertFalse(save.isEnabled)
        val slider = first.findViewById<JDCommonFontSliderBar>(R.id.sliderBar)
        touch(slider, slider.width / 2f, MotionEvent.ACTION_DOWN)   // the middle mark is the stored 1.2
        assertTrue(save.isEnabled)
        save.performClick()
        assertTrue(first.isFinishing)                        // unchanged: closes without asking
        assertEquals(1.2f, QSApp.fontScale)

        val second = open()
        idle()
        val bar = second.findViewById<JDCommonFontSliderBar>(R.id.sliderBar)
        touch(bar, bar.width.toFloat(), MotionEvent.ACTION_DOWN)
        touch(bar, bar.width.toFloat(), MotionEvent.ACTION_UP)
        assertEquals(sp(14 * 1.4f, second), second.findViewById<TextView>(R.id.rightTextView).textSize, 0.01f)
        val saveAgain = find(second.window.decorView, "保存")!!
        idle()
        saveAgain.performClick()
        var dialog: Dialog = ShadowDialog.getLatestDialog()
        find(dialog.window!!.decorView, "取消")!!.performClick()
        assertEquals(1.2f, QSApp.fontScale)                  // cancelled: the old scale stays
        idle()
        saveAgain.performClick()
        dialog = ShadowDialog.getLatestDialog()
        find(dialog.window!!.decorView, "重启")!!.performClick()
        assertEquals(1.4f, QSApp.fontScale)
    }

    // Guards the hotline widget's states: logged out it shows the login panel whatever the cache holds and a tap
    // leads to login; logged in, calls left show the count, none left the used-up panel, no data the empty image;
    // removing the last widget drops the cache and the enable flag.
    @Test
    fun theHotlineWidgetShowsLoginCountUsedUpOrEmptyAsTheStateSays() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val manager = AppWidgetManager.getInstance(app)
        val component = ComponentName(app, JDListenWidgetProvider::class.java)
        serveProviderUpdates(manager)   // as the system does, an update for the provider goes to its widgets
        shadowOf(manager).bindAppWidgetId(1, component)
        fun shown(): List<Int> = listOf(R.id.layoutListenLogin, R.id.layoutListenData, R.id.layoutListenEnd, R.id.imgListenEmpty)
            .filter { shadowOf(manager).getViewFor(1).findViewById<View>(it).visibility == View.VISIBLE }
        val provider = JDListenWidgetProvider()

        assertFalse(JDUserHelper.isLogin())
        JDWidgetSp.listenData = Gson().toJson(JDListenWidgetBean(true, 3))
        provider.onReceive(app, Intent(JDListenWidgetProvider.ACTION_LISTEN).setComponent(component))
        assertEquals(listOf(R.id.layoutListenLogin), shown())          // redrawn from the cache, but logged out
        assertTrue(shadowOf(app).nextStartedActivity.dataString!!.startsWith("valneno:///sign_in"))

        val payload = Base64.encodeToString("""{"sub":"{\"uid\":\"u1\",\"o_uid\":\"u1\"}"}""".toByteArray(), Base64.NO_WRAP)
        com.valneno.smileback.app.config.JDIMConfig.init(app)   // as the app does once started: the login tells IM
        assertTrue(JDUserHelper.get.login(JDUser().apply { accessToken = "h.$payload.s"; refreshToken = "r" }))
        idle()
        provider.updateWidgets(app, JDListenWidgetBean(true, 3))
        assertEquals(listOf(R.id.layoutListenData), shown())
        assertEquals("剩余3次", shadowOf(manager).getViewFor(1).findViewById<TextView>(R.id.textListenNum).text.toString())
        provider.updateWidgets(app, JDListenWidgetBean(true, 0))
        assertEquals(listOf(R.id.layoutListenEnd), shown())
        provider.updateWidgets(app, null)
        assertEquals(listOf(R.id.imgListenEmpty), shown())

        WorkManager.initialize(app, Configuration.Builder().build())   // as its start-up provider would
        JDWidgetEnableUtils.listenWidgetEnable = true
        provider.onDisabled(app)
        assertNull(JDWidgetSp.listenData)
        assertFalse(JDWidgetEnableUtils.listenWidgetEnable)
    }

    // Guards a balance details row: the status appended after the description is the styled part, also when the
    // description holds the same words.
    @Test
    fun aBalanceRowStylesItsAppendedStatusEvenWhenTheDescriptionHoldsTheSameWords() {
        val activity = Robolectric.buildActivity(JDBalanceDetailsActivity::class.java).setup().visible().get()
        idle()
        JDBalanceDetailsObserver(1, activity).onSuccess(JDBalanceDetails(transRecords = listOf(TransRecordsBean(
            temStatusStr = "已提现", transAmountStr = "-20.00", transDescribe = "已提现退回", transTime = "1700000000000")), rebateTotal = null))
        val list = activity.findViewById<RecyclerView>(R.id.rvBalanceDetails)
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 1280)
        val name = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvItemName).text as Spanned
        assertEquals("已提现退回 已提现", name.toString())
        val span = name.getSpans(0, name.length, ForegroundColorSpan::class.java).single()
        assertEquals(6, name.getSpanStart(span))            // the appended status, not the description's first words
        assertEquals(9, name.getSpanEnd(span))
    }

    // Guards the recharge field against a paste that would make the amount longer than ten digits: the paste is
    // refused whole, so the typed amount stays and still enables the button.
    @Test
    fun aPasteThatWouldMakeTheAmountLongerThanTenDigitsIsRefused() {
        val activity = Robolectric.buildActivity(JDRechargeActivity::class.java).setup().get()
        val amount = activity.findViewById<EditText>(R.id.etRechargeAmount)
        amount.setText("987654321")
        amount.text.append("9999999999")
        assertEquals("987654321", amount.text.toString())
        assertTrue(activity.findViewById<View>(R.id.btnRecharge).isEnabled)
    }

    // Guards the mine header's rooms when a refreshed profile has no second-layer menus (the user's permissions
    // filter them out): both rooms fall back to their placeholder instead of crashing, and the classroom's red
    // dot from the earlier profile goes.
    @Test
    fun theMineHeaderRoomsFallBackWhenTheSecondLayerIsEmpty() {
        val host = Robolectric.buildActivity(JDBaseActivity::class.java).setup().get()
        val header = JDUserMineNewHeaderView(host)
        val rooms = JDMineInfo.default().apply {
            secondLayer = mutableListOf(JDMineInfo.Menu(9, 1, "咨询心室", permissions = "all", infUrl = "/rooms/consult"),
                JDMineInfo.Menu(10, 1, "我的教室", permissions = "all", infUrl = "/rooms/course"))
        }
        val consult = JDConsultRoomBean("已预约", "周三 10:00", "线上咨询", "/counselings")
        val course = JDCourseRoomBean("今日课程", "第3课", "继续学习", "c1", "/users/courses", true)
        header.setConsultRoomData(rooms, consult)
        header.setCourseRoomData(rooms, course)
        assertEquals(View.VISIBLE, header.findViewById<View>(R.id.classRoomRedTag).visibility)

        val none = JDMineInfo.default().apply { secondLayer = mutableListOf() }
        header.setConsultRoomData(none, consult)
        header.setCourseRoomData(none, course)
        assertFalse(header.findViewById<TextView>(R.id.textConsultRoomTitle).text.toString() == "已预约")
        assertFalse(header.findViewById<TextView>(R.id.textCourseRoomTitle).text.toString() == "今日课程")
        assertEquals(View.GONE, header.findViewById<View>(R.id.classRoomRedTag).visibility)
    }

    // Guards the profile editor opening on a stored nickname that typing would refuse (a space): the field shows it whole.
    @Test
    fun theProfileEditorShowsAStoredNicknameTheTypingFilterWouldRefuse() {
        val payload = Base64.encodeToString("""{"sub":"{\"uid\":\"u7\",\"o_uid\":\"u7\"}"}""".toByteArray(), Base64.NO_WRAP)
        com.valneno.smileback.app.config.JDIMConfig.init(ApplicationProvider.getApplicationContext())   // as the app does once started
        assertTrue(JDUserHelper.get.login(JDUser().apply { accessToken = "h.$payload.s"; refreshToken = "r"; name = "Anna Lee" }))
        idle()
        val activity = Robolectric.buildActivity(JDUserEditActivity::class.java).setup().get()
        assertEquals("Anna Lee", activity.findViewById<EditText>(R.id.user_edit_username_view).text.toString())
        JDUserHelper.get.logoutByClear()
        idle()
    }

    // Guards the about screen's current version: it is the installed package's version name.
    @Test
    fun theAboutScreenShowsTheInstalledVersion() {
        val activity = Robolectric.buildActivity(JDAboutActivity::class.java).setup().get()
        val installed = activity.packageManager.getPackageInfo(activity.packageName, 0).versionName
        assertEquals(installed, activity.findViewById<TextView>(R.id.about_current_version).text.toString())
    }

    // Guards the end of a company (ToB) user's call when the screen on top is not one of the app's own: tapping
    // "立即填写" in the call-complete dialog closes it instead of crashing on the screen's type.
    @Test
    fun theCompanyCallEndDialogOverAnotherKindOfScreenClosesWithoutCrashing() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val payload = Base64.encodeToString("""{"sub":"{\"uid\":\"u7\",\"o_uid\":\"u7\"}"}""".toByteArray(), Base64.NO_WRAP)
        com.valneno.smileback.app.config.JDIMConfig.init(app)
        assertTrue(JDUserHelper.get.login(JDUser().apply { accessToken = "h.$payload.s"; refreshToken = "r"; third_name = "acme" }))
        idle()
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        JDListenCallResultDelegate.handle(CallInfo().apply {
            action = "online"; recordId = "r1"
            oneself = CallInfo.CallUser(); another = CallInfo.CallUser().apply { nickname = "Ann" }
        })
        val dialog = ShadowDialog.getLatestDialog()
        find(dialog.window!!.decorView, "立即填写")!!.performClick()
        JDUserHelper.get.logoutByClear()
        assertFalse(dialog.isShowing)
    }

    // Guards the hotline router: a link asking for page_index 1 opens the main listen screen on its second tab.
    @Test
    fun aHotlineLinkWithPageIndexOneOpensTheSecondTab() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val payload = Base64.encodeToString("""{"sub":"{\"uid\":\"u1\",\"o_uid\":\"u1\"}"}""".toByteArray(), Base64.NO_WRAP)
        com.valneno.smileback.app.config.JDIMConfig.init(app)
        assertTrue(JDUserHelper.get.login(JDUser().apply { accessToken = "h.$payload.s"; refreshToken = "r" }))
        try {
            val link = Bundle().apply { putString(JDListenMainActivity.KEY_PAGE_INDEX, "1") }
            val host = Robolectric.buildActivity(JDBaseActivity::class.java).setup().get()
            JDListenMainActivity.startRouter(QSRouterRequest(host, Uri.parse("valneno:///listen"), link, -1, null, null, null, null))
            val activity = Robolectric.buildActivity(JDListenMainActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
            assertEquals(1, activity.findViewById<ViewPager2>(R.id.listenPager).currentItem)
        } finally {
            JDUserHelper.get.logoutByClear()
        }
    }

    // Guards the hotline tabs when a shorter list replaces them after the second tab was chosen: the new first tab
    // is marked and its tip shown, instead of a crash on the old position.
    @Test
    fun fewerHotlineTabsReplacingTheOldOnesMarkTheNewFirstTab() {
        val tabs = ListenTabsView(Robolectric.buildActivity(JDBaseActivity::class.java).setup().get())
        tabs.setTabs(listOf(JDListenHotLineTabBean(title = "守护专线", value = 1), JDListenHotLineTabBean(title = "简单倾诉", value = 2)))
        tabs.selectTabByValue(2, false)
        tabs.setTabs(listOf(JDListenHotLineTabBean(title = "新专线", des = "新提示", value = 3)))
        assertTrue(tabs.findViewById<ViewGroup>(R.id.tabsContentLayout).getChildAt(0).isSelected)
        assertEquals("新提示", tabs.findViewById<TextView>(R.id.tipView).text.toString())
    }

    // Guards the hotline list's pull to refresh while the server cannot be reached: the failed reload ends the
    // refresh instead of leaving it spinning.
    @Test
    fun aFailedHotlineRefreshStopsSpinning() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val payload = Base64.encodeToString("""{"sub":"{\"uid\":\"u1\",\"o_uid\":\"u1\"}"}""".toByteArray(), Base64.NO_WRAP)
        com.valneno.smileback.app.config.JDIMConfig.init(app)
        assertTrue(JDUserHelper.get.login(JDUser().apply { accessToken = "h.$payload.s"; refreshToken = "r" }))
        try {
            val activity = Robolectric.buildActivity(JDListenMainActivity::class.java).setup().visible().get()
            idle()
            val refresh = activity.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            refresh.autoRefresh()
            repeat(30) { Thread.sleep(100); idle(200) }
            assertEquals(com.scwang.smart.refresh.layout.constant.RefreshState.None, refresh.state)
        } finally {
            JDUserHelper.get.logoutByClear()
        }
    }

    // Guards the rebate list: a pull-to-refresh that fails while the list is empty still ends the refresh
    // indicator.
    @Test
    fun aFailedRefreshOfAnEmptyRebateListEndsTheIndicator() {
        val activity = Robolectric.buildActivity(com.valneno.smileback.user.wallet.JDRebateDetailsActivity::class.java).setup().visible().get()
        repeat(5) { Thread.sleep(100); idle() }
        val refresh = activity.findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.refreshBalanceDetails)
        refresh.autoRefresh(0)
        repeat(10) { Thread.sleep(100); idle() }
        assertEquals(com.scwang.smart.refresh.layout.constant.RefreshState.None, refresh.state)
    }

    // Guards the login token check: its request is built (POST to the verify path, token in the body) instead of
    // Retrofit refusing the method for a wildcard in its return type.
    @Test
    fun theTokenCheckBuildsItsRequestInsteadOfThrowing() {
        val request = JDAuthVM().verifyToken("t1").request()
        assertEquals("POST", request.method)
        assertTrue(request.url.toString().endsWith("japi/v1/auth/token/verify"))
        val body = okio.Buffer().also { request.body!!.writeTo(it) }.readUtf8()
        assertTrue(body.contains("\"token\":\"t1\""))
    }

    // Guards a followed expert's address when a location has no city: the address is shown without a "null" in
    // front of it.
    @Test
    fun aFollowedExpertsLocationWithoutCityShowsOnlyItsAddress() {
        val location = JDUserFollowExpert.Location().apply { address = "望京SOHO" }
        val expert = JDUserFollowExpert("e1", "林医生", null, "300", listOf(location), null, null, 1, null, null)
        assertEquals("望京SOHO", expert.getAddress()!!.trim())
    }

    // Guards a running hotline call against an incoming-call screen for an older record (as from an earlier
    // notification): that screen closes as a cancel and leaves the helper's current call in place.
    @Test
    fun aStaleIncomingCallScreenLeavesTheCurrentCallRunning() {
        val host = Robolectric.buildActivity(JDBaseActivity::class.java).setup().get()
        val listenUser = ListenUser()
        listenUser.user = listenUser.UserToken().apply { userId = "u1"; token = "t1" }
        ListenConfig.getInstance().setUser(listenUser)
        fun info(record: String) = ListenCallInfo().apply {
            recordId = record; callId = "c$record"; action = "none"
            oneself = ListenCallInfo.CallUser(); another = ListenCallInfo.CallUser().apply { displayname = "Lin" }
        }
        CallHelper.getInstance().call(host, info("r2"))     // the call in progress
        val stale = Intent(host, CallActivity::class.java).putExtra("call", false).putExtra("callInfo", info("r1"))
        val screen = Robolectric.buildActivity(CallActivity::class.java, stale).setup()
        assertTrue(screen.get().isFinishing)
        screen.destroy()
        assertEquals("r2", CallHelper.getInstance().recordId)
        CallHelper.getInstance().endCall()
    }

    // Guards the mood record entry that skips the main page (as from the points centre): the mood tag page it opens
    // gets the points task, so recording the mood still counts for it.
    @Test
    fun theSkipMainMoodEntryPassesItsPointsTaskOn() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), com.valneno.module.mood.main.JDMoodMainActivity::class.java)
            .putExtra("fromType", com.valneno.module.mood.main.JDMoodMainActivity.FROM_TYPE_SKIP_MAIN).putExtra("integralTask", "mood_daily")
        val page = Robolectric.buildActivity(com.valneno.module.mood.main.JDMoodMainActivity::class.java, intent).setup().get()
        val next = shadowOf(page).nextStartedActivity
        assertEquals(com.valneno.module.mood.tag.JDMoodTagMoodActivity::class.java.name, next.component!!.className)
        assertEquals("mood_daily", next.getStringExtra("integralTask"))
    }

    // Guards the second mine menu's favourites entry: it opens the signed-in user's own favourites, not one fixed user's.
    @Test
    fun theFavouritesMenuOpensTheSignedInUsersOwnFavourites() {
        val payload = Base64.encodeToString("""{"sub":"{\"uid\":\"n8\",\"o_uid\":\"u8\"}"}""".toByteArray(), Base64.NO_WRAP)
        com.valneno.smileback.app.config.JDIMConfig.init(ApplicationProvider.getApplicationContext())   // as the app does once started
        assertTrue(JDUserHelper.get.login(JDUser().apply { accessToken = "h.$payload.s"; refreshToken = "r" }))
        idle()
        val favourites = com.valneno.smileback.user.MineMenuAdapter(false).data.single { it.type == "favourite" }
        assertEquals("/users/u8/favourites?utm_source=position&utm_medium=block-2-3", favourites.link)
        JDUserHelper.get.logoutByClear()
        idle()
    }
}
