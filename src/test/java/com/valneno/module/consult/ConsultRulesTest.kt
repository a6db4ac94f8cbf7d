package com.valneno.module.consult

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.rxBus.QSRxBus
import com.pingplusplus.android.Pingpp
import com.qmuiteam.qmui.span.QMUIBlockSpaceSpan
import com.valneno.module.common.coupon.model.JDCommonCouponItemData
import com.valneno.module.consult.appointment.platform.JDPlatformCounselingVM
import com.valneno.module.consult.appointment.platform.form.JDPlatformCounselingNewFormVM
import com.valneno.module.consult.appointment.platform.model.JDCounselingNewFormData
import com.valneno.module.consult.appointment.platform.model.JDCounselingNewFormData.*
import com.valneno.module.consult.appointment.platform.model.JDCounselingTimeData.IntervalTime
import com.valneno.module.consult.appointment.platform.page.monthly.JDPlatformCounselingMonthlyPayVM
import com.valneno.module.consult.center.ai.view.card.JDConsultAiScheduleAdapter
import com.valneno.module.consult.center.consultants.bean.*
import com.valneno.module.consult.center.consultants.filter.city.JDIPLocalInfo
import com.valneno.module.consult.center.consultants.filter.price.JDConsultantPriceFilterEntity
import com.valneno.module.consult.center.health_center.bean.JDCmVoListData
import com.valneno.module.consult.center.health_center.bean.JDConsultHealthCenterData
import com.valneno.module.consult.center.health_center.bean.JDHealthExpertData
import com.valneno.module.consult.center.health_center.bean.JDPsychologicalDescData
import com.valneno.module.consult.center.health_center.view.JDConsultHealthCenterGroupView
import com.valneno.module.consult.center.room.JDConsultRoomRepository
import com.valneno.module.consult.center.room.bean.JDConsultRoomDataV5
import com.valneno.module.consult.center.room.bean.JDConsultRoomDataV5.*
import com.valneno.module.consult.forest.center.bean.JDForestTimeDay
import com.valneno.module.consult.forest.center.bean.JDForestTimeDayInterval
import com.valneno.module.consult.intake.appointment.family.JDIntakeRelationshipEditActivity
import com.valneno.module.consult.intake.appointment.family.model.IntakeFamilyEditEvent
import com.valneno.module.consult.intake.appointment.forest.JDConsultAppointmentCommitForestFragment
import com.valneno.module.consult.intake.appointment.forest.JDConsultAppointmentForestStepData
import com.valneno.module.consult.intake.appointment.forest.JDConsultAppointmentForestStoreData
import com.valneno.module.consult.intake.appointment.forest.JDConsultAppointmentForestTimeDialog
import com.valneno.module.consult.intake.forest.select_store.bean.JDForestStoreListData
import com.valneno.module.consult.intake.forest.select_store.bean.JDForestTimeDayInterval as JDForestSelectInterval
import com.valneno.module.consult.intake.forest.select_store.view.time.*
import com.valneno.module.consult.pay.entity.*
import com.valneno.module.consult.pay.third_pay.*
import com.valneno.module.consult.pay.view.JDConsultPayChannelView
import com.valneno.module.consult.recommend.main.model.EvaluateAdVo
import com.valneno.module.consult.recommend.main.view.JDConsultantRecommendIResultHeaderViewB
import com.valneno.module.consult.search.model.*
import com.valneno.module.consult.search.view.JDConsultPopupPriceProgress
import com.valneno.module.home.main.model.JDHomeConsultData
import com.valneno.module.home.main.view.consult.content.JDHomeConsultCardIntakeScheduleView
import com.valneno.module.home.main.view.consult.content.JDHomeConsultCardSimpleScheduleView
import com.valneno.smileback.R
import com.valneno.smileback.net.JDResponse
import java.lang.reflect.Proxy
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The consult rules a booking rests on: slot text, room cards, filter params, form checks, pay split. */
@RunWith(RobolectricTestRunner::class)
class ConsultRulesTest {

    /** Hands a page-data holder its loaded value, as a finished request does. */
    private fun <T> UiStateLiveData<T>.give(data: T) {
        UiStateLiveData::class.java.declaredMethods.first { it.name.startsWith("setStateSuccess") }
            .apply { isAccessible = true }.invoke(this, data)
    }

    /** The room built from [data] as the server would send it (the service is faked, no network). */
    private fun room(data: JDConsultRoomDataV5): List<JDConsultRoomMultiItemEmpty> {
        val repo = JDConsultRoomRepository()
        val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(JDConsultRoomRepository.Api::class.java)) { _, m, _ ->
            check(m.name == "roomV5") { m.name }
            JDResponse<JDConsultRoomDataV5>().apply { success = true; this.data = data }
        }
        JDConsultRoomRepository::class.java.getDeclaredField("api").apply { isAccessible = true }.set(repo, api)
        return runBlocking { repo.roomV5("w1", null) }!!.coverList!!
    }

    // Guards: a booking without expert_id is refused; a slot shows in Beijing time, zero-padded, "凌晨" up to 06:00 only.
    @Test
    fun aSlotIsShownInBeijingTimeAndABookingNeedsAnExpert() {
        val vm = JDPlatformCounselingVM()
        assertFalse(vm.parseIntentParams(Intent().putExtra("orderable_id", "9")))
        assertTrue(vm.parseIntentParams(Intent().putExtra("expert_id", "e1")))
        assertEquals("2023.03.14 周二 14:00-15:00", vm.formatIntervalShow(IntervalTime("t", 1678773600, 1678777200)))
        assertEquals("2023.03.05 周日 凌晨 06:00-06:50", vm.formatIntervalShow(IntervalTime("t", 1677967200, 1677970200)))
        assertEquals("2023.03.05 周日 06:01-06:50", vm.formatIntervalShow(IntervalTime("t", 1677967260, 1677970200)))
    }

    // Guards: a forest centre day splits its slots at Beijing noon, whatever the clock's seconds.
    @Test
    fun aForestDayPutsTheNoonSlotInTheAfternoon() {
        val morning = JDForestTimeDayInterval(1678764600000, 1678767600000, "am", null, null, null)
        val noon = JDForestTimeDayInterval(1678766400000, 1678769400000, "pm", null, null, null)
        val day = JDForestTimeDay("2023-03-14", listOf(morning, noon), null, null, null, null, null, null)
        day.formatTimes()
        assertEquals(listOf("am"), day.amList?.map { it.id })
        assertEquals(listOf("pm"), day.pmList?.map { it.id })
        assertEquals("12:00", noon.startFormat)
    }

    // Guards: a waiting schedule card shows its own message under its button, never the last bound card's.
    @Test
    fun aWaitingScheduleCardShowsItsOwnMessage() {
        val activity = Robolectric.buildActivity(Activity::class.java).create().get().apply { setTheme(R.style.AppThemeLight) }
        val adapter = JDConsultAiScheduleAdapter()
        adapter.setNewData(true, listOf(CounselingTaskCardRespBean(type = 7, platformWaitingStatus = 1, waitingMessage = "填表"),
            CounselingTaskCardRespBean(type = 7, platformWaitingStatus = 3, waitingMessage = "等待确认")))
        val holder = adapter.onCreateViewHolder(android.widget.FrameLayout(activity), 0)
        adapter.onBindViewHolder(holder, 0)
        adapter.onBindViewHolder(holder, 1)
        assertEquals("等待确认", holder.binding.roomScheduleBtnSmallText.text.toString())
    }

    // Guards: which room cards appear in which order for the user's state, the schedule card's calendar flag, the end card,
    // the psychiatry card's price.
    @Test
    fun theRoomListsItsCardsInOrderForTheUsersState() {
        val now = System.currentTimeMillis()
        val soon = CounselingTaskCardRespBean(calendarTitle = "S", calendarAlarmTime = 15, scheduleStartTime = now + 3_600_000, endTime = now + 7_200_000)
        val works = mutableListOf(IntakeWorkData(workType = 6, status = 2, moduleName = "done"), IntakeWorkData(workType = 7, moduleName = "pick"))
        val guide = MentalTools(content = List(4) { MentalToolVO("g$it") })
        val busy = room(JDConsultRoomDataV5(counselingCardRespBean = mutableListOf(soon), intakeCounselingStatus = 1, intakeWorkData = works,
            consultationGuide = guide, mentalTools = MentalTools(tools = listOf(MentalToolVO("t"))), consultationStory = RoomStoreVo("s")))
        assertEquals(listOf(3, 7, 5, 13, 6, 12, 10), busy.map { it.type })
        assertEquals(true, busy[0].counselingHaveAlarmItem)
        assertEquals(works[1], busy[1].selectTimeIntakeWork)   // the first unfinished time-choice task
        assertEquals(listOf(3, 1), busy[2].formatContent!!.map { it.size })   // guide items in rows of three
        val past = soon.copy(scheduleStartTime = now - 60_000)
        assertEquals(false, room(JDConsultRoomDataV5(counselingCardRespBean = mutableListOf(past)))[0].counselingHaveAlarmItem)
        // Nothing booked yet: the waiting card leads, and the guide moves below the match questionnaire.
        assertEquals(listOf(2, 13, 16, 5, 10), room(JDConsultRoomDataV5(intakeCounselingStatus = 0,
            consultationGuide = guide, mentalTools = MentalTools(matchConsultants = emptyList()))).map { it.type })
        assertTrue(room(JDConsultRoomDataV5()).isEmpty())
        // The psychiatry card's price in yuan is shown to the cent.
        val plan = HealthPlanData(psychiatryInfoVo = PsychiatryInfoVo(price = "0.29"))
        room(JDConsultRoomDataV5(healthPlanData = plan))
        assertEquals("预约 ¥0.29", plan.psychiatryInfoVo!!.price)
    }

    // Guards: IP location to city params; filter choices to list request params (joins, day x slot pairs, "all day" dropped).
    @Test
    fun chosenFiltersBecomeTheListRequestParams() {
        val cities = JDConsultFilterItem("city_name", values = mutableListOf(
            JDConsultFilterValue(mutableListOf(JDConsultFilterValue(value = "深圳市")), value = "广东省")))
        val here = cities.covertIpLocal(JDIPLocalInfo("中国", "深圳", "广东"))!!
        assertNull(cities.covertIpLocal(JDIPLocalInfo("中国", "拉萨", "西藏")))
        val info = JDConsultantSelectFilterInfo().apply {
            city = JDConsultantSelectFilterCity(cityValue = JDConsultFilterValue(key = "location", locationInfo = here))
            price = JDConsultantPriceFilterEntity(1, "100-300", 100, 300)
            plague = mutableMapOf("reasonArr" to mutableListOf(JDConsultFilterValue(value = "1"), JDConsultFilterValue(value = "4")), "no" to mutableListOf())
            gender = JDConsultFilterValue(value = "2")
            timeDays = mutableListOf(JDConsultFilterValue(value = "周一"), JDConsultFilterValue(value = "周二"))
            timeSlots = mutableListOf(JDConsultFilterValue(value = "1"), JDConsultFilterValue(value = "3"))
            other = mutableListOf(JDConsultFilterValue(key = "tag", value = "x"), JDConsultFilterValue(key = "tag", value = "y"))
            other2 = mutableMapOf("tag" to "z", "src" to "home")
        }
        assertEquals(mapOf("provinceName" to "广东省", "cityName" to "深圳市", "gtPrice" to "100", "ltPrice" to "300", "reasonArr" to "1,4",
            "gender" to "2", "times" to "周一:1,周一:3,周二:1,周二:3", "tag" to "x,y", "src" to "home"), info.zipParams())
        assertTrue(JDConsultantSelectFilterInfo().apply { timeSlots = mutableListOf(JDConsultFilterValue(value = "0")) }.zipParams().isEmpty())
    }

    // Guards: the form check marks every unanswered required question and returns the first one's index.
    @Test
    fun theFormPointsAtTheFirstUnansweredRequiredQuestion() {
        val vm = JDPlatformCounselingNewFormVM()
        fun q(type: String, f: FormField) = ListEntity(type, filed = f)
        val rows = mutableListOf(ListEntity("agreement", agreement = true),
            q("singleInput", FormField(required = true, inputText = "")),
            q("multipleSelectText", FormField(required = true, selectValues = mutableListOf(OptionValue(value = "Other", tagId = "other")))),
            q("multipleSelectText", FormField(required = true, selectValues = mutableListOf(OptionValue(value = "Sleep")))),
            q("picker", FormField(required = true, selectValue = OptionValue(value = "Else", requiredText = true), inputText = "why")),
            q("singleInputPhone", FormField(required = true, inputText = "12345")),
            q("vertical_radio", FormField(required = false)),
            ListEntity("agreement", agreement = false))
        vm.formLiveData.give(LiveData(null, rows, null, null, null, null))
        assertEquals(1, vm.checkSelectError())
        assertEquals(listOf(false, true, true, false, false, true, false, true), rows.map { it.showError })
        rows[1].filed!!.inputText = "Ann"
        assertEquals(2, vm.checkSelectError())
    }

    // Guards: every option with children becomes its children's parent, also after an option without children.
    @Test
    fun everyChildOptionKnowsItsParent() {
        val repo = JDPlatformCounselingNewFormVM.Repository()
        val child = OptionValue(value = "Son")
        val parent = OptionValue(children = listOf(child), value = "Family")
        val form = JDCounselingNewFormData(optionsMap = mapOf("rel" to OptionVo("Who", listOf(OptionValue(value = "Self"), parent))))
        val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(JDPlatformCounselingNewFormVM.Api::class.java)) { _, m, _ ->
            check(m.name == "coordinateTimeForm") { m.name }
            JDResponse<JDCounselingNewFormData>().apply { success = true; data = form }
        }
        JDPlatformCounselingNewFormVM.Repository::class.java.getDeclaredField("javaApi").apply { isAccessible = true }.set(repo, api)
        runBlocking { repo.formData("e1", null) }
        assertSame(parent, child.parentValue)
    }

    // Guards: the month's coupon: a reduce-to coupon takes the price down to its face value and takes nothing off a lower price.
    @Test
    fun aReduceToCouponNeverMakesACheaperOrderFree() {
        val vm = JDPlatformCounselingMonthlyPayVM()
        fun coupon(type: String, face: Int) = JDCommonCouponItemData("c", type, null, null, null, null, face, 0, null, null, null, null, null, null, null, null)
        assertEquals(20000L, vm.getDiscountAmount(30000, coupon(JDCommonCouponItemData.TYPE_LOWER, 10000)))
        assertEquals(0L, vm.getDiscountAmount(5000, coupon(JDCommonCouponItemData.TYPE_LOWER, 10000)))
        assertEquals(5000L, vm.getDiscountAmount(5000, coupon(JDCommonCouponItemData.TYPE_REDUCE, 8000)))
    }

    // Guards: the default pay split (balance first, third party for the rest) and how adding cards re-splits it.
    @Test
    fun thePayChannelSplitsTheAmountOverBalanceCardsAndThirdParty() {
        val activity = Robolectric.buildActivity(Activity::class.java).create().get().apply { setTheme(R.style.AppThemeLight) }
        val wx = JDPayChannelData.JDPaymentChannel(payForChannel = "wx")
        val cards = listOf(JDPayChannelData.JDPayCardEntity(2000, "a", "c1"), JDPayChannelData.JDPayCardEntity(5000, "b", "c2"))
        val view = JDConsultPayChannelView(activity, null).apply { setData(JDPayChannelData(5000, listOf(wx), 7000, cards), 10000) }
        val pay = view.selectPayChannelInfo
        assertEquals(JDPayType.BALANCE_THIRD, pay.payType)
        assertEquals(listOf(5000L, 5000L), listOf(pay.balanceAmount, pay.thirdAmount))
        assertEquals(wx, pay.thirdChannel)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))   // past the click throttle
        view.binding.layoutCard.performClick()
        assertEquals(JDPayType.BALANCE_CARD, pay.payType)   // cards 7000 first, balance covers the 3000 left
        assertEquals(listOf(7000L, 3000L, 0L), listOf(pay.cardAmount, pay.balanceAmount, pay.thirdAmount))
        assertNull(pay.thirdChannel)
        assertEquals("，剩余 ¥20", view.binding.tvBalance3.text.toString())
        val poor = JDConsultPayChannelView(activity, null).apply { setData(JDPayChannelData(0, listOf(wx)), 8000) }
        assertEquals(listOf(JDPayType.THIRD, 8000L), listOf(poor.selectPayChannelInfo.payType, poor.selectPayChannelInfo.thirdAmount))
        assertEquals(View.GONE, poor.binding.layoutCard.visibility)
    }

    // Guards: a new channel list replaces the channel chosen from the old one, so the order is paid through a listed channel.
    @Test
    fun aNewChannelListReplacesTheChosenChannel() {
        val activity = Robolectric.buildActivity(Activity::class.java).create().get().apply { setTheme(R.style.AppThemeLight) }
        val ali = JDPayChannelData.JDPaymentChannel(payForChannel = "alipay")
        val view = JDConsultPayChannelView(activity, null).apply { setData(JDPayChannelData(0, listOf(JDPayChannelData.JDPaymentChannel(payForChannel = "wx"))), 8000) }
        view.setData(JDPayChannelData(0, listOf(ali)), 8000)
        assertEquals(ali, view.selectPayChannelInfo.thirdChannel)
    }

    // Guards: a payment the user backs out of ends as cancelled, and the next payment starts.
    @Test
    fun aBackedOutPaymentLetsTheNextOneStart() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val told = mutableListOf<String>()
        val callback = object : JDThirdPayCallback {
            override fun onSuccess(payInfo: JDThirdPayInfo) { told += "success" }
            override fun onException(message: String?, payInfo: JDThirdPayInfo) { told += "exception" }
            override fun onFail(payInfo: JDThirdPayInfo) { told += "fail" }
            override fun onCancel(payInfo: JDThirdPayInfo) { told += "cancel" }
        }
        JDThirdPayUtil().startPay(activity, JDThirdPayInfo("o1", "{}"), callback)
        activity.supportFragmentManager.fragments.filterIsInstance<JDThirdPayFragment>().single()
            .onActivityResult(Pingpp.REQUEST_CODE_PAYMENT, Activity.RESULT_CANCELED, null)
        JDThirdPayUtil().startPay(activity, JDThirdPayInfo("o2", "{}"), callback)
        assertEquals(listOf("cancel"), told)
    }

    // Guards: the health centre's expert block takes a single description entry, and lists its expert cards with none.
    @Test
    fun theExpertBlockListsItsCardsWithFewDescriptions() {
        val activity = Robolectric.buildActivity(Activity::class.java).create().get().apply { setTheme(R.style.AppThemeLight) }
        val cards = listOf(JDCmVoListData(name = "e1"))
        fun group(desc: List<JDPsychologicalDescData>?) = JDConsultHealthCenterGroupView(activity).apply {
            setData(JDConsultHealthCenterData(psychologicalExpertGuide = JDHealthExpertData(psychologicalDesc = desc, cmVoList = cards)))
        }
        val one = group(listOf(JDPsychologicalDescData("擅长", listOf("焦虑"))))
        assertEquals(View.GONE, one.findViewById<View>(R.id.textExpertContentTitle).visibility)
        assertEquals(1, one.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvExpert).adapter?.itemCount)
        assertEquals(1, group(null).findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvExpert).adapter?.itemCount)
    }

    // Guards the home tab's consult cards: a card sent without a link ignores a tap instead of crashing the app.
    @Test
    fun aHomeConsultCardWithoutALinkIgnoresATap() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val card = JDHomeConsultData.Card(1, 1, title = "My schedule", consultants = null)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))   // past the tap throttle
        assertTrue(JDHomeConsultCardSimpleScheduleView(activity).apply { setData(card) }.performClick())
        assertTrue(JDHomeConsultCardIntakeScheduleView(activity).apply { setData(card) }
            .findViewById<View>(R.id.btn_do_intake).performClick())
    }

    // Guards: the recommend header greets a user without a name, and each tip after the first stays text, only its space widened.
    @Test
    fun theRecommendHeaderShowsEveryTipWithoutAUserName() {
        val activity = Robolectric.buildActivity(Activity::class.java).create().get().apply { setTheme(R.style.AppThemeLight) }
        val header = JDConsultantRecommendIResultHeaderViewB(activity).apply { setData(EvaluateAdVo(), listOf("焦虑", "抑郁")) {} }
        val tips = header.findViewById<android.widget.TextView>(R.id.planBContent).text as android.text.Spanned
        assertEquals("焦虑 抑郁", tips.toString())
        assertEquals(listOf(2 to 3), tips.getSpans(0, tips.length, QMUIBlockSpaceSpan::class.java).map { tips.getSpanStart(it) to tips.getSpanEnd(it) })
    }

    // Guards: a price bar whose range starts above 0 reports the dragged price from that start: halfway over 100-1100 is 600.
    @Test
    fun aDraggedPriceCountsFromTheRangesStart() {
        val activity = Robolectric.buildActivity(Activity::class.java).create().get().apply { setTheme(R.style.AppThemeLight) }
        val bar = JDConsultPopupPriceProgress(activity).apply { setRange(100, 1100); setValue(100, 1100); layout(0, 0, 400, 40) }
        bar.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(400, 40, android.graphics.Bitmap.Config.ARGB_8888)))
        val r = com.blankj.utilcode.util.SizeUtils.dp2px(14f).toFloat()
        fun touch(action: Int, x: Float) = bar.onTouchEvent(android.view.MotionEvent.obtain(0, 0, action, x, r, 0))
        touch(android.view.MotionEvent.ACTION_DOWN, 400 - r)
        touch(android.view.MotionEvent.ACTION_MOVE, 200f)
        touch(android.view.MotionEvent.ACTION_UP, 200f)
        assertEquals(listOf(100, 600), listOf(bar.start, bar.end))
    }

    // Guards: a relationship longer than the field takes opens the editor cut to fit, with no crash.
    @Test
    fun aLongRelationshipOpensTheEditorCutToFit() {
        val intent = Intent().putExtra("relationship", "Grandmother")
        val activity = Robolectric.buildActivity(JDIntakeRelationshipEditActivity::class.java, intent).setup().get()
        assertEquals("Grandmothe", activity.findViewById<EditText>(R.id.edit_view).text.toString())
    }

    // Guards: a family member added after a delete gets a rank of its own, so deleting it by that rank removes it, not another.
    @Test
    fun aMemberAddedAfterADeleteIsTheOneItsRankDeletes() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().apply { setTheme(R.style.AppThemeLight) }
        val fragment = JDConsultAppointmentCommitForestFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val family = JDConsultAppointmentForestStepData(5, 1, "family")
        @Suppress("UNCHECKED_CAST")
        (JDConsultAppointmentCommitForestFragment::class.java.getDeclaredField("steps").apply { isAccessible = true }
            .get(fragment) as MutableList<JDConsultAppointmentForestStepData>).add(family)
        fun post(event: IntakeFamilyEditEvent) = QSRxBus.post(event).also { shadowOf(Looper.getMainLooper()).idle() }
        post(IntakeFamilyEditEvent(0, relationship = "Mother"))
        post(IntakeFamilyEditEvent(0, relationship = "Father"))
        post(IntakeFamilyEditEvent(2, family.families!![0].rank))   // Mother deleted
        post(IntakeFamilyEditEvent(0, relationship = "Sister"))
        post(IntakeFamilyEditEvent(2, family.families!!.last().rank))   // Sister deleted
        assertEquals(listOf("Father"), family.families!!.map { it.relationship })
    }

    // Guards: the room's login prompt opens on its own layout, showing its text and login button.
    @Test
    fun theRoomLoginPromptOpensWithItsTextAndButton() {
        val activity = Robolectric.buildActivity(Activity::class.java).create().get().apply { setTheme(R.style.AppThemeLight) }
        val dialog = com.valneno.module.consult.center.room.JDConsultRoomLoginDialog(activity, 1, {})
        dialog.show()
        assertEquals(activity.getString(R.string.consult_center_login_1),
            dialog.findViewById<android.widget.TextView>(R.id.text)!!.text.toString())
        assertNotNull(dialog.findViewById<View>(R.id.login_start))
    }

    // Guards: a consult tool tab shows the choices handed to it after it is up, with no comma after the last one shown.
    @Test
    fun aToolTabShowsItsGivenChoicesWithoutATrailingComma() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get().apply { setTheme(R.style.AppThemeLight) }
        fun value(v: String, n: String) = com.valneno.smileback.consult.model.filter.ConsultFilterValue().apply { key = "topic"; value = v; name = n }
        val item = com.valneno.smileback.consult.model.filter.ConsultFilterItem().apply {
            key = "topic"; name = "Topic"; type = "checkbox"; values = listOf(value("1", "Anxiety"), value("2", "Sleep"))
        }
        val tool = com.valneno.smileback.consult.view.ConsultTool(activity)
        activity.setContentView(tool)
        tool.setData(com.valneno.smileback.consult.model.filter.ConsultFilterData().apply { filters = listOf(item) })
        shadowOf(Looper.getMainLooper()).idle()
        tool.setSelected(mapOf("topic" to listOf(value("1", "Anxiety"), value("", "All"))))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Anxiety", tool.findViewById<android.widget.TextView>(R.id.consult_tool_item_title).text.toString())
    }

    // Guards a scale's answers handed in again after a refused hand-in: once they are taken, the result page opens once.
    @Test
    fun aScaleHandedInAgainAfterARefusalOpensItsResultOnce() {
        val activity = Robolectric.buildActivity(com.valneno.module.testing.scale.JDTestQAStepActivity::class.java,
            Intent().putExtra("testId", "t1")).setup().get()
        val vm = androidx.lifecycle.ViewModelProvider(activity)[com.valneno.module.testing.scale.viewmodel.JDTestQACommitViewModel::class.java]
        val repo = vm.javaClass.getDeclaredField("repository").apply { isAccessible = true }.get(vm)
        var handIns = 0
        val api = Proxy.newProxyInstance(javaClass.classLoader,
            arrayOf(com.valneno.module.testing.scale.repostority.JDTestQACommitRepository.Api::class.java)) { _, m, _ ->
            JDResponse<Any?>().apply { success = m.name == "commitQA" && ++handIns > 1 }   // the first hand-in is refused
        }
        repo.javaClass.getDeclaredField("api\$delegate").apply { isAccessible = true }.set(repo, lazyOf(api))
        fun handIn(outcome: Boolean) {
            activity.commitQA(hashMapOf())
            repeat(20) { if (vm.commitData.value != outcome) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() } }
            assertEquals(outcome, vm.commitData.value)
        }
        handIn(false)
        handIn(true)
        shadowOf(Looper.getMainLooper()).idle()
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component?.className }.toList()
        assertEquals(listOf(com.valneno.module.testing.scale.JDTestScaleResultActivity::class.java.name), started)
    }

    // Guards: a store page reached by a drag sets confirm from its own time choice, not the page before's.
    @Test
    fun aStorePageReachedByADragSetsConfirmFromItsOwnChoice() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get().apply { setTheme(R.style.AppThemeLight) }
        val tracker = object : com.sensorsdata.analytics.android.sdk.ScreenAutoTracker {
            override fun getScreenUrl() = "forest"
            override fun getTrackProperties() = org.json.JSONObject()
        }
        val stores = listOf(JDForestStoreListData.Store(storeId = "s1"), JDForestStoreListData.Store(storeId = "s2"))
        val sheet = JDForestCMStoreTimeSelector(activity, "p1", stores, null, null, JDConsultTrackHelper(tracker)) { _, _, _ -> }
        sheet.show()
        shadowOf(Looper.getMainLooper()).idle()
        val pager = sheet.findViewById<androidx.viewpager.widget.ViewPager>(R.id.vpStoreTimes)!!
        val pages = pager.adapter as JDForestCMTimeSelectPageAdapter
        (JDForestCMTimeSelectPage::class.java.getDeclaredField("amIntervalAdapter").apply { isAccessible = true }
            .get(pages.getItem(0)) as JDForestCMTimeIntervalAdapter).selectInterval = JDForestSelectInterval(1L, 2L, "t1", null, null, null)
        pages.onSelectChange?.invoke(null)   // a time picked on the first store's page
        val confirm = sheet.findViewById<View>(R.id.btnConfirm)!!
        assertTrue(confirm.isEnabled)
        pager.beginFakeDrag()
        pager.fakeDragBy(-pager.width * 0.6f)
        pager.endFakeDrag()
        assertEquals(1, pager.currentItem)
        assertFalse(confirm.isEnabled)
    }

    // Guards: a consultant search's keyword shows in the filter's keyword label, with no crash.
    @Test
    fun aSearchKeywordShowsInTheFilterLabel() {
        val activity = Robolectric.buildActivity(Activity::class.java).create().get().apply { setTheme(R.style.AppThemeLight) }
        val filter = com.valneno.module.consult.search.view.JDConsultFilter(activity, null)
        filter.setDefaultParams(mapOf("q" to "sleep"))
        filter.setData(JDConsultFilterData())
        assertEquals(activity.getString(R.string.consult_search_value, "sleep"),
            filter.findViewById<android.widget.TextView>(R.id.tvKeyword).text.toString())
    }

    // Guards: the consultant filter's lists (worry types, tally chips, days, slots) each bind an item, with no crash.
    @Test
    fun theFilterListsBindTheirItems() {
        val activity = Robolectric.buildActivity(Activity::class.java).create().get().apply { setTheme(R.style.AppThemeLight) }
        val day = JDConsultFilterValue(name = "Wed", value = "2026-12-16")
        fun bind(adapter: com.chad.old_library.adapter.base.BaseQuickAdapter<JDConsultFilterValue, com.chad.old_library.adapter.base.BaseViewHolder>) =
            adapter.onBindViewHolder(adapter.onCreateViewHolder(android.widget.FrameLayout(activity), 0), 0)
        bind(com.valneno.module.consult.search.adapter.JDConsultWorryTypeAdapter(mutableListOf(JDConsultFilterValue(mutableListOf(day), name = "Mood"))))
        bind(com.valneno.module.consult.search.adapter.JDConsultTallyAdapter(mutableListOf(day), mutableListOf()))
        bind(com.valneno.module.consult.search.adapter.JDConsultTimeDayAdapter(mutableListOf(day)))
        bind(com.valneno.module.consult.search.adapter.JDConsultTimeSlotAdapter(mutableListOf(day)))
    }

    // Guards: a forest time sheet showing when its screen is re-created (rotation, process restore) closes, with no crash.
    @Test
    fun aForestTimeSheetClosesWhenItsScreenIsRecreated() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        controller.get().supportFragmentManager.beginTransaction().add(androidx.fragment.app.Fragment(), "host").commitNow()
        val host = controller.get().supportFragmentManager.findFragmentByTag("host")!!
        val store = JDConsultAppointmentForestStoreData.Store(storeId = "s1", storeName = "North Centre", support = true)
        JDConsultAppointmentForestTimeDialog.show(host, "p1", null, listOf(store), store, null) { _, _ -> }
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(controller.get().supportFragmentManager.findFragmentByTag("host")!!.childFragmentManager.findFragmentByTag("TimeDialog"))
    }

    // Guards: the AI tools pop showing when its screen is re-created (rotation, process restore) closes, with no crash.
    @Test
    fun theAiToolsPopClosesWhenItsScreenIsRecreated() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val anchor = View(controller.get()).also { controller.get().setContentView(it) }
        com.valneno.module.consult.center.ai.view.JDConsultAiToolsPop(anchor, emptyList(), null).showNow(controller.get().supportFragmentManager, "tools")
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(controller.get().supportFragmentManager.findFragmentByTag("tools"))
    }

    // Guards: a worry filter's confirmed choice stays when the filter is reopened and reset without confirming.
    @Test
    fun aConfirmedWorryChoiceStaysAfterAResetThatIsNotConfirmed() {
        val sleep = JDConsultFilterValue(name = "Sleep")
        val group = JDConsultFilterValue(mutableListOf(sleep), name = "Mood", tempSelectedValue = mutableListOf(sleep))
        val adapter = com.valneno.module.consult.search.adapter.JDConsultWorryTypeAdapter(mutableListOf(group))
        adapter.confirmSelectedInfo()
        adapter.resetSelectedInfo()
        assertEquals(listOf(sleep), group.selectedValue)
    }

    // Guards JdConsultPopupCityBinding.bind: the city pop's lists, panel and buttons are each its layout's view of that id.
    @Test
    fun theCityPopBindsEachViewByItsOwnId() {
        val activity = Robolectric.buildActivity(Activity::class.java).create().get().apply { setTheme(R.style.AppThemeLight) }
        val pop = com.valneno.smileback.databinding.JdConsultPopupCityBinding.inflate(android.view.LayoutInflater.from(activity))
        assertSame(pop.root.findViewById<View>(R.id.consult_city_province), pop.consultCityProvince)
        assertSame(pop.root.findViewById<View>(R.id.consult_city_info_content), pop.consultCityInfoContent)
    }

    // Guards ConsultActivityIntakeFormBinding.bind: the intake form binds its own commit button and status view.
    @Test
    fun theIntakeFormBindsItsCommitAndStatusViews() {
        val activity = Robolectric.buildActivity(Activity::class.java).create().get().apply { setTheme(R.style.AppThemeLight) }
        val form = com.valneno.smileback.databinding.ConsultActivityIntakeFormBinding.inflate(android.view.LayoutInflater.from(activity))
        assertSame(form.root.findViewById<View>(R.id.status_view), form.statusView)
        assertSame(form.root.findViewById<View>(R.id.commit_view), form.commitView)
    }

    // Guards ConsultViewAppointmentFormBaseBinding.bind: a form item's option content is its layout's option frame.
    @Test
    fun aFormItemBindsItsOptionFrame() {
        val activity = Robolectric.buildActivity(Activity::class.java).create().get().apply { setTheme(R.style.AppThemeLight) }
        val item = com.valneno.smileback.databinding.ConsultViewAppointmentFormBaseBinding.inflate(android.view.LayoutInflater.from(activity))
        assertSame(item.root.findViewById<View>(R.id.optionContent), item.optionContent)
    }

    // Guards: a booked-intake page re-created (rotation) leaves the old page's views alone when its data arrives.
    @Test
    fun aRecreatedPaySuccessPageLeavesTheOldPagesViewsAlone() {
        val controller = Robolectric.buildActivity(com.valneno.module.consult.intake.pay.JDIntakePaySuccessActivity::class.java,
            Intent().putExtra("orderId", "o1")).setup()
        val old = controller.get()
        val oldNotice = old.findViewById<android.widget.TextView>(R.id.tvNotice)
        controller.recreate()
        val vm = androidx.lifecycle.ViewModelProvider(controller.get())[com.valneno.module.consult.intake.pay.JDIntakePaySuccessVM::class.java]
        vm.cmInfoLiveData.give(com.valneno.module.consult.intake.pay.bean.IntakeCaseManagerInfo(greetings = "Hello"))
        assertEquals("Hello", controller.get().findViewById<android.widget.TextView>(R.id.tvNotice).text.toString())
        assertEquals("", oldNotice.text.toString())
    }
}
