package com.valneno.smileback

import android.app.Activity
import android.os.Looper
import android.os.Parcel
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.open.qskit.QSAppConfig
import com.open.qskit.QSApplication
import com.open.qskit.QSEnvConfig
import com.open.qskit.QSUrlConfig
import com.valneno.module.user.db.JDUser
import com.valneno.smileback.app.config.JDAppConfig
import com.valneno.smileback.common.view.ShadowView
import com.valneno.smileback.databinding.ItemRoomPlanSimpleBinding
import com.valneno.smileback.databinding.JdConsultPopupCityBinding
import com.valneno.smileback.databinding.JdConsultantPopWorryFilterBinding
import com.valneno.smileback.live.live.compoments.av.config.EnterRoomConfig
import com.valneno.smileback.live.live.compoments.av.trtc.impl.IJDTRTCRoomDelegate
import com.valneno.smileback.live.live.compoments.av.trtc.impl.JDTRTCLiveRoom
import com.valneno.smileback.live.live.liveRoom.JDLiveAudienceActivity
import com.valneno.smileback.live.live.liveRoom.JDLiveBaseActivity
import com.valneno.smileback.main.media.model.MediaItem
import com.valneno.smileback.main.testing.model.TestingCategory
import com.valneno.smileback.main.testing.view.TestingTabView
import com.valneno.smileback.main.web.model.JSMediaOptions
import com.valneno.smileback.module.auth.helper.AuthCodeHelper
import com.valneno.smileback.module.auth.model.AreaCode
import com.valneno.smileback.net.*
import com.valneno.smileback.user.token.*
import com.valneno.smileback.utils.TimeUtils
import com.tencent.trtc.TRTCCloudDef
import io.reactivex.Observable
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.time.Duration
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/** The shell's rules under every job: the reply envelope and its error paths, the session, request signing, the code countdown. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ShellApp::class)
class ShellRulesTest {

    private fun reply(json: String): JDResponse<String> = Gson().fromJson(json, object : TypeToken<JDResponse<String>>() {}.type)

    private fun jwt(uid: String, oUid: String): String {
        val claims = "{'sub':" + Gson().toJson("{'uid':'$uid','o_uid':'$oUid'}") + "}"
        return "h." + Base64.encodeToString(claims.toByteArray(), Base64.NO_WRAP) + ".s"
    }

    private fun user(access: String, refresh: String) = JDUser().apply { accessToken = access; refreshToken = refresh }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // Guards JDObserver.onResponse (data, else JDResponseException(code, message)) and JDResponse's expiry checks (own code, failed reply only).
    @Test
    fun aReplyGivesItsDataOrFailsWithTheServerCode() {
        val got = mutableListOf<Any>()
        val observer = object : JDObserver<String>() {
            override fun onSuccess(data: String) { got.add(data) }
            override fun onFail(error: Throwable) { got.add(error) }
        }
        Observable.just(reply("{success:true,data:'payload'}")).subscribe(observer)
        Observable.just(reply("{success:false,code:5001,message:'busy'}")).subscribe(observer)
        assertEquals("payload", got[0])
        val failed = got[1] as JDResponseException
        assertEquals(5001, failed.code)
        assertEquals("busy", failed.message)
        assertEquals(5001, observer.response!!.code)   // onFail can read the raw reply
        assertTrue(reply("{code:401}").isAuthExpired())   // a reply without "success" failed
        assertFalse(reply("{success:true,code:401}").isAuthExpired())
        assertTrue(reply("{code:4011}").isRefreshTokenExpired())
        assertFalse(reply("{code:4011}").isAuthExpired())
        assertTrue(reply("{code:4031}").isAppKeyExpired())
    }

    // Guards Observable<JDResponse>.response()/data(): no connection -> network message, other failures -> generic one, failed reply -> its code.
    @Test
    fun aFailedRequestGivesAUserMessageAndAFailedReplyKeepsItsCode() {
        Observable.error<JDResponse<String>>(ConnectException()).data().test().assertErrorMessage("网络异常，请检查网络设置")
        Observable.error<JDResponse<String>>(SocketTimeoutException()).response().test().assertErrorMessage("请求失败")
        Observable.just(reply("{success:false,code:4003}")).data().test().assertError { it is JDResponseException && it.code == 4003 }
        Observable.just(reply("{success:true,data:'x'}")).data().test().assertValue("x")
    }

    // Guards JDUserHelper.login/updateToken/logoutByClear/byLogin, JDTokenHelper.parseToken: only a readable token of a whole user logs in.
    @Test
    fun onlyAReadableTokenLogsInAndLogoutClearsTheSession() {
        val helper = JDUserHelper.get.apply { logoutByClear() }
        val token = jwt("n1", "o1")
        assertFalse(helper.login(user("not-a-token", "r1")))
        assertFalse(helper.login(user(token, "")))
        assertFalse(helper.login(user(jwt("n1", ""), "r1")))   // the token names no o_uid
        assertFalse(JDUserHelper.isLogin())
        assertTrue(helper.login(user(token, "r1")))
        idle()
        assertTrue(JDUserHelper.isLogin())
        assertEquals("[o1]", helper.userFilter())
        assertEquals("n1", helper.newUserId())
        helper.updateToken("a2", " ")   // half a pair is not stored
        assertEquals(token, JDTokenHelper.get.accessToken)
        helper.updateToken("a2", "r2")
        assertEquals("r2", JDTokenHelper.get.refreshToken)
        var ran = 0
        JDUserHelper.byLogin(getApplication(), jumpLogin = false) { ran++ }
        helper.logoutByClear()
        idle()
        assertEquals("0", helper.userId())
        assertNull(JDTokenHelper.get.accessToken)
        JDUserHelper.byLogin(getApplication(), jumpLogin = false) { ran++ }
        assertEquals(1, ran)
        JDUserHelper.byLogin(getApplication(), jumpLogin = false, needLogin = false) { ran++ }
        assertEquals(2, ran)
    }

    // Guards JDAppApiInterceptor/JDAppTokenInterceptor: HMAC-SHA1 sign; bearer token only while logged in, never on refresh/key requests.
    @Test
    fun requestsAreSignedAndCarryTheTokenOnlyWhileLoggedIn() {
        val sent = mutableListOf<Request>()
        var body = "{'code':401}"
        val client = OkHttpClient.Builder().addInterceptor(JDAppApiInterceptor()).addInterceptor(JDAppTokenInterceptor()).addInterceptor {
            sent.add(it.request())
            okhttp3.Response.Builder().request(it.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK").body(body.toResponseBody()).build()
        }.build()
        fun call(path: String) = client.newCall(Request.Builder().url("http://127.0.0.1$path").build()).execute().body!!.string()
        JDAppApiHelper.saveAppKey("k1")
        JDUserHelper.get.logoutByClear()
        assertEquals(body, call("/japi/v1/user/info"))   // logged out: no token, no refresh; the peeked body is still whole
        assertNull(sent[0].header("Authorization"))
        body = "{'success':true}"
        val token = jwt("n2", "o2")
        JDUserHelper.get.login(user(token, "r2"))
        idle()
        call("/japi/v1/user/info")
        call("/japi/v1/auth?grant_type=refresh_token")
        call("/japi/v1/user/service/getKey?t=1")
        assertEquals(4, sent.size)
        val signed = sent[1]
        assertEquals("Bearer $token", signed.header("Authorization"))
        val toSign = "nonce=${signed.header("X-Nonce")}&version=1.0.0@key=k1&timestamp=${signed.header("X-Timestamp")}"
        val mac = Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec("k1".toByteArray(), "HmacSHA1")) }
        assertEquals(mac.doFinal(toSign.toByteArray()).joinToString("") { "%02X".format(it) }, signed.header("X-Sign"))
        assertNull(sent[2].header("Authorization"))
        assertNull(sent[3].header("Authorization") ?: sent[3].header("X-Sign"))
        JDUserHelper.get.logoutByClear()
        idle()
    }

    // Guards AuthCodeHelper, which lets the login, bind and reset screens skip a new code request: a code counts as sent per number and area code, for 58 s.
    @Test
    fun aSentCodeHoldsForItsNumberAndAreaCodeFor58Seconds() {
        val clock = shadowOf(Looper.getMainLooper())
        clock.idleFor(Duration.ofHours(1))   // a device's uptime
        val codes = AuthCodeHelper.getInstance()
        codes.saveSendTime("13800000001", AreaCode.getDefault())
        assertTrue(codes.isAlreadySent("13800000001", AreaCode("86", "", 11)))
        assertFalse(codes.isAlreadySent("13800000001", AreaCode("852", "", 11)))
        assertFalse(codes.isAlreadySent("13800000002", AreaCode.getDefault()))
        clock.idleFor(Duration.ofSeconds(57))
        assertEquals(3000, codes.getUnfinishedTime("13800000001", AreaCode.getDefault()))
        assertTrue(codes.isAlreadySent("13800000001", AreaCode.getDefault()))
        clock.idleFor(Duration.ofSeconds(2))
        assertFalse(codes.isAlreadySent("13800000001", AreaCode.getDefault()))
    }

    // Guards JDLiveBaseActivity.start: a room id opens the audience room, not the abstract base activity.
    @Test
    fun theLiveStartHelperOpensTheAudienceRoom() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        JDLiveBaseActivity.start(from, "r1")
        val started = shadowOf(from).nextStartedActivity
        assertEquals(JDLiveAudienceActivity::class.java.name, started.component?.className)
        assertEquals("r1", started.getStringExtra("roomId"))
    }

    // Guards JDTRTCLiveRoom.exitRoom: the exit callback is reported, so the room is known to be left.
    @Test
    fun leavingATrtcRoomReportsTheExit() {
        val delegate = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IJDTRTCRoomDelegate::class.java)) { _, _, _ -> null }
        val room = JDTRTCLiveRoom(delegate as IJDTRTCRoomDelegate)
        room.enterRoom(EnterRoomConfig(1, 7, "u1", "sig", TRTCCloudDef.TRTCRoleAnchor, "r1"), null)
        idle()
        val codes = mutableListOf<Int>()
        room.exitRoom { code, _ -> codes.add(code) }
        idle()
        assertEquals(listOf(0), codes)
    }

    // Guards MediaItem's parcel, which carries items between the media screens and service: the copy keeps its media type.
    @Test
    fun aParcelledMediaItemKeepsItsType() {
        val parcel = Parcel.obtain()
        MediaItem().apply { uid = "u1"; aid = "a1"; type = MediaItem.TYPE_AUDIO; duration = 9000 }.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val copy = MediaItem.CREATOR.createFromParcel(parcel)
        parcel.recycle()
        assertTrue(copy.isAudio)
        assertEquals(9000L, copy.duration)
    }

    // Guards TestingTabView.initTab: a rebuild with fewer categories drops the old selection, so selecting a tab again does not index past the new list.
    @Test
    fun rebuiltTestingTabsForgetTheOldSelection() {
        val tabs = TestingTabView(getApplication())
        tabs.initTab(listOf(TestingCategory("a", 0, 0), TestingCategory("b", 0, 0), TestingCategory("c", 0, 0)))
        tabs.selectTab(2)
        tabs.initTab(listOf(TestingCategory("a", 0, 0)))
        tabs.selectTab(0)
        assertEquals(0, tabs.selectedIndex)
    }

    // Guards JSMediaOptions' parcel: the playback position survives being passed to the player, so playback resumes there.
    @Test
    fun mediaOptionsKeepTheirPositionThroughAParcel() {
        val parcel = Parcel.obtain()
        JSMediaOptions().apply { current = "m1"; currentTime = 42000L }.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        assertEquals(42000L, JSMediaOptions.CREATOR.createFromParcel(parcel).currentTime)
        parcel.recycle()
    }

    // Guards ShadowView.init: a layout skips its own onDraw unless told otherwise, so with no background the card and shadow would never be painted.
    @Test
    fun aShadowViewPaintsItsCardWithoutABackground() {
        assertFalse(ShadowView(getApplication()).willNotDraw())
    }

    // Guards ItemRoomPlanSimpleBinding.inflate: a consult room's plan row shows its own views, not an avatar row's.
    @Test
    fun aPlanRowShowsItsOwnLayout() {
        val activity = Robolectric.buildActivity(Activity::class.java).create().get().apply { setTheme(R.style.AppThemeLight) }
        val row = ItemRoomPlanSimpleBinding.inflate(LayoutInflater.from(activity), FrameLayout(activity), false)
        assertNull(row.root.findViewById<View>(R.id.avatar_view))
    }

    // Guards JdConsultPopupCityBinding.inflate: the consultant search's city pop shows its own views, not an advert row's.
    @Test
    fun theCityPopShowsItsOwnLayout() {
        val activity = Robolectric.buildActivity(Activity::class.java).create().get().apply { setTheme(R.style.AppThemeLight) }
        val pop = JdConsultPopupCityBinding.inflate(LayoutInflater.from(activity))
        assertNull(pop.root.findViewById<View>(R.id.ivAdvert))
    }

    // Guards JdConsultantPopWorryFilterBinding.inflate: the worry filter shows its own views, not another filter's label.
    @Test
    fun theWorryFilterShowsItsOwnLayout() {
        val activity = Robolectric.buildActivity(Activity::class.java).create().get().apply { setTheme(R.style.AppThemeLight) }
        val parent = FrameLayout(activity)
        JdConsultantPopWorryFilterBinding.inflate(LayoutInflater.from(activity), parent)
        assertNull(parent.findViewById<View>(R.id.label))
    }

    // Guards TimeUtils.setDefDate, which the booking calendar reads its first date through: a date in another form gives a calendar, not a crash.
    @Test
    fun aBookingDateInAnotherFormGivesACalendar() {
        assertNotNull(TimeUtils.setDefDate("2026/12/16"))
    }

    // Guards the worry filter's type rows and chips: each shows its own views, not the More filter pop's or the frame filter's.
    @Test
    fun aWorryTypeRowAndChipShowTheirOwnLayouts() {
        val activity = Robolectric.buildActivity(Activity::class.java).create().get().apply { setTheme(R.style.AppThemeLight) }
        assertNull(com.valneno.module.consult.center.consultants.filterPop.worry.JDConsultantWorryTypeItemView(activity).findViewById<View>(R.id.gender_view))
        assertNull(com.valneno.module.consult.center.consultants.filterPop.worry.JDConsultantWorryTypeItemChildView(activity).findViewById<View>(R.id.rv_list))
    }

    // Guards the consultant column's load-more: one still loading when the user switches tab ends its spinner when it returns.
    @Test
    fun aColumnLoadMoreReturningAfterATabSwitchEndsItsSpinner() {
        com.valneno.module.common.JDCommonModule.init(getApplication())   // the list footers, as the app sets them once started
        val host = Robolectric.buildActivity(com.valneno.smileback.base.JDBaseActivity::class.java).setup().get()
        val pages = mutableListOf<io.reactivex.subjects.PublishSubject<JDResponse<Any>>>()
        val api = Proxy.newProxyInstance(javaClass.classLoader,
            arrayOf(com.valneno.smileback.home.column.consultant.JDConsultantColumnVM.Api::class.java)) { _, m, _ ->
            if (m.name == "mediaData") io.reactivex.subjects.PublishSubject.create<JDResponse<Any>>().also { pages.add(it) } else Observable.never<Any>()
        }
        val vm = com.valneno.smileback.home.column.consultant.JDConsultantColumnVM("c1")
        vm.javaClass.getDeclaredField("api\$delegate").apply { isAccessible = true }.set(vm, lazyOf(api))
        val types = listOf(com.valneno.smileback.home.column.platformAndRss.model.ColumnTypeBean(1, "文章"),
            com.valneno.smileback.home.column.platformAndRss.model.ColumnTypeBean(2, "视频"))
        val info = com.valneno.smileback.home.column.platformAndRss.model.JDColumnInfoData("c1", null, null, null, null, null, "e1",
            null, null, null, null, categorySortId = null, typeBeanList = types)
        val column = com.valneno.smileback.home.column.consultant.JDConsultantColumnFragment.newInstance("c1", info, 1)
        column.javaClass.getDeclaredField("vm\$delegate").apply { isAccessible = true }.set(column, lazyOf(vm))
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, column).commitNow()
        fun answer(page: Int) {
            repeat(100) { if (!pages[page].hasObservers()) Thread.sleep(20) }
            pages[page].onNext(JDResponse<Any>().apply { success = true
                data = com.valneno.smileback.home.column.platformAndRss.model.ConsultantColumnMediaData(emptyList()) })
            pages[page].onComplete()
            repeat(10) { Thread.sleep(20); idle() }
        }
        answer(0)   // the first tab's first page
        val refresh = column.requireView().findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.srlConsultantColumn)
        com.scwang.smart.refresh.layout.SmartRefreshLayout::class.java.getDeclaredMethod("setStateDirectLoading", Boolean::class.java)
            .apply { isAccessible = true }.invoke(refresh, true)   // the user pulls up for more
        assertEquals(2, pages.size)
        column.javaClass.getDeclaredMethod("changeShowType", Int::class.java).apply { isAccessible = true }.invoke(column, 2)
        answer(1)   // the load-more returns after the switch
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertNotEquals(com.scwang.smart.refresh.layout.constant.RefreshState.Loading, refresh.state)
    }

    // Guards WebJsPrompt: a prompt closed with back answers the page as cancelled, so the page's prompt call returns.
    @Test
    fun aWebPromptClosedWithBackAnswersThePage() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val answers = mutableListOf<String>()
        val result = object : com.tencent.smtt.export.external.interfaces.JsPromptResult {
            override fun confirm(value: String?) { answers.add("confirm $value") }
            override fun confirm() { answers.add("confirm") }
            override fun cancel() { answers.add("cancel") }
        }
        val prompt = com.valneno.smileback.main.web.view.WebJsPrompt(activity, result).show()
        prompt.onBackPressed()
        idle()
        assertFalse(prompt.isShowing)
        assertEquals(listOf("cancel"), answers)
    }

    // Guards JDHomeActVideoView: leaving full screen when not in it still lets the view's removal release the shared player.
    @Test
    fun aVideoViewAskedToLeaveFullScreenItIsNotInStillReleasesThePlayerWhenRemoved() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get().apply { setTheme(R.style.AppThemeLight) }
        val parent = android.widget.FrameLayout(activity)
        activity.setContentView(parent)
        val video = com.valneno.smileback.home.detail.view.JDHomeActVideoView(activity)
        parent.addView(video)
        video.cancelFullScreen()   // as back on the detail page does
        parent.removeView(video)
        val player = com.open.qskit.media.player.QSAdPlayer.player
        val listeners = player.javaClass.getDeclaredField("listeners").apply { isAccessible = true }.get(player) as List<*>
        assertTrue(listeners.none { (it as java.lang.ref.WeakReference<*>).get() === video })
    }

    // Guards JDMediaReportJobIntentService: study time whose upload fails stays stored, so the next report sends it.
    @Test
    fun studyTimeWhoseUploadFailsStaysStored() {
        val bases = JDNetwork.Base.values().associate { it.name to "http://127.0.0.1:9/" }   // no backend: the upload fails
        JDNetwork.urlConfig = JDNetwork.Env.values().associate { it.name to bases }
        JDUserHelper.get.login(user(jwt("n6", "o6"), "r6"))
        idle()
        io.realm.Realm.setDefaultConfiguration(io.realm.RealmConfiguration.Builder().allowWritesOnUiThread(true).build())   // as JDApp's database
        val realm = com.valneno.smileback.data.JDDatabase.query()
        realm.executeTransaction {
            val chapter = it.createObject(com.valneno.smileback.data.JDDataChapter::class.java, "study-ch")
            it.createObject(com.valneno.smileback.data.JDDataCourse::class.java, "study-course").chapterList.add(chapter)
            it.createObject(com.valneno.smileback.data.JDUserChapter::class.java).apply {
                uid = JDUserHelper.get.userIdOrNull(); chapterId = "study-ch"; studyTime = 60_000L }
            it.createObject(com.valneno.smileback.data.JDUserChapter::class.java).apply {   // no course lists it: nothing to send
                uid = JDUserHelper.get.userIdOrNull(); chapterId = "study-lone"; studyTime = 30_000L }
        }
        com.valneno.smileback.app.job.JDMediaReportJobIntentService.enqueueWork()
        repeat(100) { Thread.sleep(30); idle() }
        fun studyTime(chapter: String) = realm.where(com.valneno.smileback.data.JDUserChapter::class.java).equalTo("chapterId", chapter).findFirst()!!.studyTime
        assertEquals(0L, studyTime("study-lone"))   // the report has run to its end
        assertEquals(60_000L, studyTime("study-ch"))
        JDUserHelper.get.logoutByClear()
        idle()
    }

    // A column's pager asks again for a page it has dropped: each call gets a page of its own, with the page's arguments.
    @Test
    fun aColumnPageAskedForAgainIsANewPageWithItsArguments() {
        val activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        val adapter = com.valneno.smileback.home.column.JDColumnInfoVPAdapter(activity,
            listOf(com.valneno.smileback.home.column.platformAndRss.JDPlatformColumnFragment.newInstance("c1", null)))
        val first = adapter.createFragment(0)
        val again = adapter.createFragment(0)
        assertNotSame(first, again)
        assertEquals(first.requireArguments().toString(), again.requireArguments().toString())
    }
}

/** JDApp's env and base URLs without its login callback (an IM login over the network). */
class ShellApp : QSApplication() {
    override fun config(): QSAppConfig = JDAppConfig()
    override fun getAppEnv() = object : QSEnvConfig() {
        override val env = JDNetwork.Env.values().associate { it.name to it.get }
        override val release = JDNetwork.Env.RELEASE.name
        override val debug = JDNetwork.Env.DEBUG.name
    }
    override fun getAppUrls() = object : QSUrlConfig() {
        override val keys = JDNetwork.Base.values().associate { it.name to it.des }
        override fun values(env: String, key: String) = QSUrlData(JDNetwork.baseURL(env, key))
    }
}
