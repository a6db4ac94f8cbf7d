/*
 * Fills the QSRouters registry with this module's routes, using one map call per path string. Each
 * call pairs a path with a target and three more arguments: an optional QSExtraTypes, a boolean
 * and an int. The target is either an activity class or an anonymous QSMethodInvoker, whose invoke
 * passes the whole QSRouterRequest to a static or Companion method. Each QSExtraTypes object is
 * built just before the call that uses it. setTransfer takes a key-to-key map, while setIntExtra,
 * setLongExtra and setBooleanExtra take arrays of names made by splitting a comma-separated
 * string. QSRouterInit runs this map method before those of the other mapping classes.
 */
package com.open.qskit.router;

import com.valneno.module.consult.appointment.platform.JDPlatformCounselingActivity;
import com.valneno.module.consult.appointment.platform.form.JDPlatformCounselingNewFormActivity;
import com.valneno.module.consult.appointment.platform.page.monthly.JDPlatformCounselingMonthlyPayActivity;
import com.valneno.module.ai.main.JDAiMainActivity;
import com.valneno.module.consult.archives.JDConsultArchivesActivity;
import com.valneno.module.consult.center.JDConsultCenterFragment;
import com.valneno.module.consult.detail.JDConsultantDetailActivity;
import com.valneno.module.consult.evaluation.qa.JDConsultEvaluationQAActivity;
import com.valneno.module.consult.evaluation.result.JDConsultEvaluationResultActivity;
import com.valneno.module.consult.filter.JDFilterConsultantActivity;
import com.valneno.module.consult.intake.agreement.JDMyAgreementListActivity;
import com.valneno.module.consult.record.detail.JDMyConsultRecordDetailActivity;
import com.valneno.module.consult.intake.appointment.JDConsultAppointmentActivity;
import com.valneno.module.consult.intake.appointment.change_time.JDAssessChangeTimeSuccessActivity;
import com.valneno.module.consult.intake.form.JDConsultIntakeAppointmentFormActivity;
import com.valneno.module.consult.intake.form.JDIntakeFormBrowseActivity;
import com.valneno.module.consult.intake.pay.JDIntakePayActivity;
import com.valneno.module.consult.intake.pay.JDOnlineIntakePayActivity;
import com.valneno.module.consult.intake.realname.JDIntakeRealNameEditActivity;
import com.valneno.module.consult.journey.list.JDJourneyListActivity;
import com.valneno.module.consult.journey.main.JDJourneyMainActivity;
import com.valneno.module.consult.journey.map.JDJourneyMapListActivity;
import com.valneno.module.consult.journey.step.JDJourneyStepListActivity;
import com.valneno.module.consult.recommend.answer.JDConsultantRecommendAQStartActivity;
import com.valneno.module.consult.recommend.main.JDConsultantRecommendResultActivity;
import com.valneno.module.consult.search.JDConsultSearchListActivity;
import com.valneno.module.course.detail.activity.JDCourseBuyAfterDetailIntroActivity;
import com.valneno.module.course.detail.activity.JDCourseBuyAfterHomeworkListActivity;
import com.valneno.module.course.evaluate.JDCourseEvaluateListActivity;
import com.valneno.module.course.flash.JDCourseFlashSaleActivity;
import com.valneno.module.course.homework.JDCourseDoHomeworkActivity;
import com.valneno.module.course.pay.JDCoursePayResultActivity;
import com.valneno.module.course.recommend.JDCourseRecommendActivity;
import com.valneno.module.course.recommend.JDCourseRecommendEmptyActivity;
import com.valneno.module.course.room.JDCourseClassRoomMsgListActivity;
import com.valneno.module.course.shopcart.JDCourseShopCartActivity;
import com.valneno.module.course.shopcart.JDCourseShopCartPayActivity;
import com.valneno.module.course.test.JDCourseQATestActivity;
import com.valneno.module.listen.bytedance.JDListenForByteDanceActivity;
import com.valneno.module.listen.listener.exam.JDListenExamStudentActivity;
import com.valneno.module.live.channel.JDLiveChannelActivity;
import com.valneno.module.mine.consult.JDMyConsultActivity;
import com.valneno.module.mine.edit.JDMineEditActivity;
import com.valneno.module.mine.footprint.JDMineFootprintActivity;
import com.valneno.module.mine.wallet.JDRechargeActivity;
import com.valneno.module.mine.wallet.JDWalletActivity;
import com.valneno.module.mine.wallet.JDWithdrawActivity;
import com.valneno.module.mood.calendar.JDMoodCalendarActivity;
import com.valneno.module.mood.main.JDMoodMainActivity;
import com.valneno.module.search.page.course.JDCourseSearchActivity;
import com.valneno.module.search.page.main.JDMainSearchActivity;
import com.valneno.module.setting.about.JDSettingAboutActivity;
import com.valneno.module.setting.menu.JDSettingMenuActivity;
import com.valneno.module.setting.video.JDSettingVideoActivity;
import com.valneno.module.setting.video.JDSettingVideoGuideActivity;
import com.valneno.module.testing.hall.JDTestingHallActivity;
import com.valneno.module.testing.scale.JDTestScaleResultActivity;
import com.valneno.module.testing.scale.JDTestStartActivity;
import com.valneno.smileback.app.JDRouterService;
import com.valneno.smileback.course.detail.JDChapterDetailActivity;
import com.valneno.smileback.course.detail.JDCourseDetailActivity;
import com.valneno.smileback.home.column.JDColumnInfoActivity;
import com.valneno.smileback.live.live.liveRoom.JDLiveAnchorActivity;
import com.valneno.smileback.live.live.liveRoom.JDLiveAudienceActivity;
import com.valneno.smileback.live.myLive.JDMyLiveListActivity;
import com.valneno.smileback.main.evaluate.commit.JDMainEvaluateCommitActivity;
import com.valneno.smileback.main.media.JDMediaDownloadActivity;
import com.valneno.smileback.main.pay.PayActivity;
import com.valneno.smileback.user.listen.examiner.JDExaminerActivity;
import com.valneno.smileback.user.listen.listener.JDListenerActivity;
import com.valneno.smileback.user.listen.main.JDListenMainActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no state; the static map method is its only member, and every registration happens as a
 * side effect on QSRouters.INSTANCE.
 */
public final class QSRouterMapping_jdxl {

    /**
     * Each run passes every path below to QSRouters again, so how repeated calls behave depends on
     * QSRouters.map itself.
     */
    public static final void map(){
        // Rather than naming an activity, this route supplies an invoker, so PayActivity.start
        // receives the request and decides what to do with it; every anonymous QSMethodInvoker
        // below follows the same pattern with its own target method.
        QSRouters.INSTANCE.map("/recharges/:rechargesId", new QSMethodInvoker() {
            @Override
            public void invoke(QSRouterRequest request) {
                PayActivity.start(request);
            }
        }, null,true,0);
        QSRouters.INSTANCE.map("/uni/classroom/message", JDCourseClassRoomMsgListActivity.class, null,false,0);
        QSRouters.INSTANCE.map("/learns/recommend/form", JDCourseQATestActivity.class, null,true,0);
        QSRouters.INSTANCE.map("/learns/recommend", JDCourseRecommendActivity.class, null,true,0);
        QSRouters.INSTANCE.map("/learns/recommend/filter", JDCourseRecommendEmptyActivity.class, null,true,0);
        // Two paths lead to JDCoursePayResultActivity: this one has a :courseId segment, and the
        // next uses the fixed segment shopping_cart in the same position.
        QSRouters.INSTANCE.map("/learns/:courseId/payment_success", JDCoursePayResultActivity.class, null,false,0);
        QSRouters.INSTANCE.map("/learns/shopping_cart/payment_success", JDCoursePayResultActivity.class, null,false,0);
        QSRouters.INSTANCE.map("/learns/shopping_cart/pay", JDCourseShopCartPayActivity.class, null,false,0);
        QSRouters.INSTANCE.map("/learns/shopping_cart", JDCourseShopCartActivity.class, null,false,0);
        QSRouters.INSTANCE.map("/uni/flash_sale", JDCourseFlashSaleActivity.class, null,false,0);
        // workCatalogueTransfer pairs the key chapter_id with chapterId; the map is filled and
        // attached before the map call below, so the route is registered with the pairing already
        // in place.
        QSExtraTypes workCatalogueTypes = new QSExtraTypes();
        Map<String,String> workCatalogueTransfer = new HashMap<>();
        workCatalogueTransfer.put("chapter_id","chapterId");
        workCatalogueTypes.setTransfer(workCatalogueTransfer);
        QSRouters.INSTANCE.map("/learns/:courseId/work_catalogue", JDCourseBuyAfterHomeworkListActivity.class, workCatalogueTypes,false,0);
        QSRouters.INSTANCE.map("/learns/:courseId/intro", JDCourseBuyAfterDetailIntroActivity.class, null,false,0);
        QSRouters.INSTANCE.map("/evaluate/list", JDCourseEvaluateListActivity.class, null,false,0);
        QSExtraTypes homeworkTypes = new QSExtraTypes();
        // "for_edit".split(",") gives the one-element array {"for_edit"}; the split form keeps
        // every typed-extra call the same shape even for a single name.
        homeworkTypes.setBooleanExtra("for_edit".split(","));
        QSRouters.INSTANCE.map("/learns/homework/:chapter_id", JDCourseDoHomeworkActivity.class, homeworkTypes,false,0);
        QSExtraTypes hotlineTypes = new QSExtraTypes();
        // Splitting "activeTab,tabIndex" yields two names, activeTab and tabIndex, and both are
        // declared int extras on the same QSExtraTypes.
        hotlineTypes.setIntExtra("activeTab,tabIndex".split(","));
        // The hotlineTypes built just above are handed over with this invoker, so the typed extras
        // and the Companion startRouter call belong to the same registration.
        QSRouters.INSTANCE.map("/listen/hotlineTesting", new QSMethodInvoker() {
            @Override
            public void invoke(QSRouterRequest request) {
                JDListenExamStudentActivity.Companion.startRouter(request);
            }
        }, hotlineTypes,true,0);
        QSRouters.INSTANCE.map("/third/bytedance/hotline", JDListenForByteDanceActivity.class, null,true,0);
        QSRouters.INSTANCE.map("/search_v2/course", JDCourseSearchActivity.class, null,false,0);
        // Several paths here are aliases for one target: /search and /search_v2 both map to
        // JDMainSearchActivity, /new_testing and /testings to JDTestingHallActivity, and
        // /live/live-list and /native_live_list to JDLiveChannelActivity.
        QSRouters.INSTANCE.map("/search", JDMainSearchActivity.class, null,false,0);
        QSRouters.INSTANCE.map("/search_v2", JDMainSearchActivity.class, null,false,0);
        QSRouters.INSTANCE.map("/new_testing", JDTestingHallActivity.class, null,false,0);
        QSRouters.INSTANCE.map("/testings", JDTestingHallActivity.class, null,false,0);
        QSRouters.INSTANCE.map("/live/live-list", JDLiveChannelActivity.class, null,false,0);
        QSRouters.INSTANCE.map("/native_live_list", JDLiveChannelActivity.class, null,false,0);
        QSRouters.INSTANCE.map("/footprint", JDMineFootprintActivity.class, null,true,0);
        QSRouters.INSTANCE.map("/users/edit", JDMineEditActivity.class, null,false,0);
        QSRouters.INSTANCE.map("/users/wallet", JDWalletActivity.class, null,true,0);
        QSRouters.INSTANCE.map("/users/withdraw", JDWithdrawActivity.class, null,true,0);
        QSRouters.INSTANCE.map("/users/deposit", JDRechargeActivity.class, null,true,0);
        // /counselings and /counselings/forest/list both go to JDMyConsultActivity.Companion, but
        // to two different methods: counselings and forestCounselings.
        QSRouters.INSTANCE.map("/counselings", new QSMethodInvoker() {
            @Override
            public void invoke(QSRouterRequest request) {
                JDMyConsultActivity.Companion.counselings(request);
            }
        }, null,true,0);
        QSRouters.INSTANCE.map("/counselings/forest/list", new QSMethodInvoker() {
            @Override
            public void invoke(QSRouterRequest request) {
                JDMyConsultActivity.Companion.forestCounselings(request);
            }
        }, null,true,0);
        QSRouters.INSTANCE.map("/artificial/chat", JDAiMainActivity.class, null,true,0);
        // This path shares the /counselings prefix with the routes above and with
        // /counselings/form and /counselings/new/:expert_id below, but forwards to the record
        // detail starter.
        QSRouters.INSTANCE.map("/counselings/:record_id", new QSMethodInvoker() {
            @Override
            public void invoke(QSRouterRequest request) {
                JDMyConsultRecordDetailActivity.Companion.startRecordDetail(request);
            }
        }, null,true,0);
        // The :type segment is part of the registered path string; no QSExtraTypes is supplied for
        // it.
        QSRouters.INSTANCE.map("/setting/video_guide/:type", JDSettingVideoGuideActivity.class, null,false,0);
        QSRouters.INSTANCE.map("/local_video_setting", JDSettingVideoActivity.class, null,false,0);
        QSRouters.INSTANCE.map("/landings/users_about", JDSettingAboutActivity.class, null,false,0);
        QSRouters.INSTANCE.map("/users/settings", JDSettingMenuActivity.class, null,false,0);
        QSExtraTypes moodCalendarTypes = new QSExtraTypes();
        // anchor_time is the only name in the split array and is declared a long extra for the
        // mood calendar route.
        moodCalendarTypes.setLongExtra("anchor_time".split(","));
        QSRouters.INSTANCE.map("/mood_calendar", JDMoodCalendarActivity.class, moodCalendarTypes,false,0);
        QSExtraTypes moodTypes = new QSExtraTypes();
        Map<String,String> moodTransfer = new HashMap<>();
        // moodTransfer pairs integral_task with integralTask; the put and setTransfer calls share
        // one line but run in that order, so the map is filled before it is attached.
        moodTransfer.put("integral_task","integralTask");moodTypes.setTransfer(moodTransfer);
        QSRouters.INSTANCE.map("/mood", JDMoodMainActivity.class, moodTypes,true,0);
        QSRouters.INSTANCE.map("/counselings_orders/new", JDPlatformCounselingMonthlyPayActivity.class, null,false,0);
        // The same path string is passed to map again in the next call, whose invoker calls
        // formPath on the class directly instead of through Companion.
        QSRouters.INSTANCE.map("/counselings/form", new QSMethodInvoker() {
            @Override
            public void invoke(QSRouterRequest request) {
                JDPlatformCounselingNewFormActivity.Companion.formPath(request);
            }
        }, null,true,0);
        QSRouters.INSTANCE.map("/counselings/form", new QSMethodInvoker() {
            @Override
            public void invoke(QSRouterRequest request) {
                JDPlatformCounselingNewFormActivity.formPath(request);
            }
        }, null,true,0);
        QSRouters.INSTANCE.map("/counselings/new/:expert_id", new QSMethodInvoker() {
            @Override
            public void invoke(QSRouterRequest request) {
                JDPlatformCounselingActivity.Companion.routerStart(request);
            }
        }, null,true,0);
        QSExtraTypes recommendTypes = new QSExtraTypes();
        // needAnswer is declared a boolean extra; this invoker route passes false as its boolean
        // argument, unlike most other invoker routes here.
        recommendTypes.setBooleanExtra("needAnswer".split(","));
        QSRouters.INSTANCE.map("/consultation/recommend", new QSMethodInvoker() {
            @Override
            public void invoke(QSRouterRequest request) {
                JDConsultantRecommendAQStartActivity.Companion.startRouter(request);
            }
        }, recommendTypes,false,0);
        QSRouters.INSTANCE.map("/consultation/recommend/result", JDConsultantRecommendResultActivity.class, null,true,0);
        QSExtraTypes consultationTypes = new QSExtraTypes();
        consultationTypes.setIntExtra("tabIndex".split(","));
        // This route and the next three all hand the request to JDConsultCenterFragment.Companion,
        // each through a different method; only this one carries typed extras, with tabIndex as an
        // int.
        QSRouters.INSTANCE.map("/consultation", new QSMethodInvoker() {
            @Override
            public void invoke(QSRouterRequest request) {
                JDConsultCenterFragment.Companion.consultationRouterRedirect(request);
            }
        }, consultationTypes,false,0);
        QSRouters.INSTANCE.map("/intake_v2/evaluation_center", new QSMethodInvoker() {
            @Override
            public void invoke(QSRouterRequest request) {
                JDConsultCenterFragment.Companion.intakeCenterRouterRedirect(request);
            }
        }, null,true,0);
        QSRouters.INSTANCE.map("/forest/evaluation_center", new QSMethodInvoker() {
            @Override
            public void invoke(QSRouterRequest request) {
                JDConsultCenterFragment.Companion.forestCenterRouterRedirect(request);
            }
        }, null,true,0);
        QSRouters.INSTANCE.map("/intake_v2/list", new QSMethodInvoker() {
            @Override
            public void invoke(QSRouterRequest request) {
                JDConsultCenterFragment.Companion.openConsultRoomForRouterRedirect(request);
            }
        }, null,true,0);
        QSRouters.INSTANCE.map("/intake_v2/my_information", new QSMethodInvoker() {
            @Override
            public void invoke(QSRouterRequest request) {
                JDConsultArchivesActivity.Companion.router(request);
            }
        }, null,true,0);
        // Four journey paths are registered: /journeys, /journeys/:journeyId, and /maps and
        // /maps/:mapId nested under it. Each maps to its own activity class, and only /journeys
        // passes true.
        QSRouters.INSTANCE.map("/journeys/:journeyId/maps/:mapId", JDJourneyStepListActivity.class, null,false,0);
        QSRouters.INSTANCE.map("/journeys/:journeyId/maps", JDJourneyMapListActivity.class, null,false,0);
        QSRouters.INSTANCE.map("/journeys", JDJourneyListActivity.class, null,true,0);
        QSRouters.INSTANCE.map("/journeys/:journeyId", JDJourneyMainActivity.class, null,false,0);
        QSRouters.INSTANCE.map("/experts", JDConsultSearchListActivity.class, null,false,0);
        // The intake and forest appointment paths both forward to
        // JDConsultAppointmentActivity.Companion, through appointmentIntake and appointmentForest
        // respectively.
        QSRouters.INSTANCE.map("/consult_appointment_intake", new QSMethodInvoker() {
            @Override
            public void invoke(QSRouterRequest request) {
                JDConsultAppointmentActivity.Companion.appointmentIntake(request);
            }
        }, null,false,0);
        QSRouters.INSTANCE.map("/consult_appointment_forest", new QSMethodInvoker() {
            @Override
            public void invoke(QSRouterRequest request) {
                JDConsultAppointmentActivity.Companion.appointmentForest(request);
            }
        }, null,false,0);
        QSRouters.INSTANCE.map("/intake_v2/change_intake_success", JDAssessChangeTimeSuccessActivity.class, null,false,0);
        // The /v2 path and the plain edit_base_info path below both map to
        // JDConsultIntakeAppointmentFormActivity with identical arguments.
        QSRouters.INSTANCE.map("/intake_v2/edit_base_info/v2", JDConsultIntakeAppointmentFormActivity.class, null,false,0);
        QSRouters.INSTANCE.map("/intake_v2/edit_base_info", JDConsultIntakeAppointmentFormActivity.class, null,false,0);
        QSRouters.INSTANCE.map("/intake_v2/preview_base_info", JDIntakeFormBrowseActivity.class, null,false,0);
        QSRouters.INSTANCE.map("/intake_v2/my_information/protocol_list", JDMyAgreementListActivity.class, null,false,0);
        // One QSExtraTypes carries two typed lists for the pay route: gender as an int extra and
        // fixedCm as a boolean extra.
        QSExtraTypes payV2Types = new QSExtraTypes();
        payV2Types.setIntExtra("gender".split(","));
        payV2Types.setBooleanExtra("fixedCm".split(","));
        QSRouters.INSTANCE.map("/intake_v2/pay", JDOnlineIntakePayActivity.class, payV2Types,false,0);
        QSExtraTypes intakePayTypes = new QSExtraTypes();
        // price is declared a long extra, unlike the int and boolean extras of the intake_v2 pay
        // route above.
        intakePayTypes.setLongExtra("price".split(","));
        QSRouters.INSTANCE.map("/intake/v5/pay", JDIntakePayActivity.class, intakePayTypes,false,0);
        QSRouters.INSTANCE.map("/intake_v2/my_information/info", JDIntakeRealNameEditActivity.class, null,false,0);
        // /experts/:rec_expert_id adds a segment after /experts, registered earlier, and maps to
        // the consultant detail activity rather than the search list.
        QSRouters.INSTANCE.map("/experts/:rec_expert_id", JDConsultantDetailActivity.class, null,false,0);
        QSRouters.INSTANCE.map("/quantify_table_general/result", JDConsultEvaluationResultActivity.class, null,false,0);
        QSRouters.INSTANCE.map("/quantify_table_general/paper", JDConsultEvaluationQAActivity.class, null,false,0);
        // The quantify_table paths carry a :testId segment and map to the scale activities; the
        // quantify_table_general paths above have no such segment and map to the consult
        // evaluation activities.
        QSRouters.INSTANCE.map("/quantify_table/:testId/result", JDTestScaleResultActivity.class, null,false,0);
        QSRouters.INSTANCE.map("/quantify_table/:testId/paper", JDTestStartActivity.class, null,false,0);
        QSRouters.INSTANCE.map("/consultation/list", JDFilterConsultantActivity.class, null,false,0);
        QSRouters.INSTANCE.map("/columns/authors/:categoryId", JDColumnInfoActivity.class, null,false,0);
        QSRouters.INSTANCE.map("/learn/contents/:chapterId", JDChapterDetailActivity.class, null,false,0);
        // learnTransfer holds three pairs: prepay to toPay, tab to tabIndex, and integral_task to
        // itself, which keeps that key unchanged while still listing it in the transfer map.
        QSExtraTypes courseDetailTypes = new QSExtraTypes();
        Map<String,String> learnTransfer = new HashMap<>();
        learnTransfer.put("prepay","toPay");learnTransfer.put("tab","tabIndex");
        learnTransfer.put("integral_task","integral_task");
        courseDetailTypes.setTransfer(learnTransfer);
        // Registered after the more specific /learns paths above; the invoker hands the request,
        // with courseDetailTypes, to JDCourseDetailActivity.Companion.start.
        QSRouters.INSTANCE.map("/learns/:courseId", new QSMethodInvoker() {
            @Override
            public void invoke(QSRouterRequest request) {
                JDCourseDetailActivity.Companion.start(request);
            }
        }, courseDetailTypes,false,0);
        // One QSExtraTypes instance, declaring tabIndex as an int, is passed to each of the six
        // main-tab paths below.
        QSExtraTypes mainTabTypes = new QSExtraTypes();
        mainTabTypes.setIntExtra("tabIndex".split(","));
        // These six registrations all forward to JDRouterService.mainTab, and they are the only
        // ones here that pass 2 as the last argument instead of 0.
        QSRouters.INSTANCE.map("/", new QSMethodInvoker() {
            @Override
            public void invoke(QSRouterRequest request) {
                JDRouterService.mainTab(request);
            }
        }, mainTabTypes,false,2);
        QSRouters.INSTANCE.map("/main_consult", new QSMethodInvoker() {
            @Override
            public void invoke(QSRouterRequest request) {
                JDRouterService.mainTab(request);
            }
        }, mainTabTypes,false,2);
        QSRouters.INSTANCE.map("/uni", new QSMethodInvoker() {
            @Override
            public void invoke(QSRouterRequest request) {
                JDRouterService.mainTab(request);
            }
        }, mainTabTypes,false,2);
        QSRouters.INSTANCE.map("/conversation_users", new QSMethodInvoker() {
            @Override
            public void invoke(QSRouterRequest request) {
                JDRouterService.mainTab(request);
            }
        }, mainTabTypes,false,2);
        QSRouters.INSTANCE.map("/users/me", new QSMethodInvoker() {
            @Override
            public void invoke(QSRouterRequest request) {
                JDRouterService.mainTab(request);
            }
        }, mainTabTypes,false,2);
        QSRouters.INSTANCE.map("/users/home", new QSMethodInvoker() {
            @Override
            public void invoke(QSRouterRequest request) {
                JDRouterService.mainTab(request);
            }
        }, mainTabTypes,false,2);
        QSExtraTypes columnsTypes = new QSExtraTypes();
        columnsTypes.setIntExtra("type".split(","));
        // type is declared an int extra; the request, including the :objectId segment of the path,
        // goes to JDRouterService.columnsContents.
        QSRouters.INSTANCE.map("/columns/contents/:objectId", new QSMethodInvoker() {
            @Override
            public void invoke(QSRouterRequest request) {
                JDRouterService.columnsContents(request);
            }
        }, columnsTypes,false,0);
        // Forwards to JDRouterService.bind with no typed extras.
        QSRouters.INSTANCE.map("/user_accounts/weibo_binding", new QSMethodInvoker() {
            @Override
            public void invoke(QSRouterRequest request) {
                JDRouterService.bind(request);
            }
        }, null,false,0);
        // /feedbacks and /customer are aliases that both call JDRouterService.showCustomer.
        QSRouters.INSTANCE.map("/feedbacks", new QSMethodInvoker() {
            @Override
            public void invoke(QSRouterRequest request) {
                JDRouterService.showCustomer(request);
            }
        }, null,false,0);
        QSRouters.INSTANCE.map("/customer", new QSMethodInvoker() {
            @Override
            public void invoke(QSRouterRequest request) {
                JDRouterService.showCustomer(request);
            }
        }, null,false,0);
        // The request is passed unchanged to JDRouterService.openSmallApp.
        QSRouters.INSTANCE.map("/wxminiprogram", new QSMethodInvoker() {
            @Override
            public void invoke(QSRouterRequest request) {
                JDRouterService.openSmallApp(request);
            }
        }, null,false,0);
        // The examiner route carries no typed extras, while the listener route below declares
        // tabIndex as an int; both go through a Companion startRouter method.
        QSRouters.INSTANCE.map("/listen/examiner", new QSMethodInvoker() {
            @Override
            public void invoke(QSRouterRequest request) {
                JDExaminerActivity.Companion.startRouter(request);
            }
        }, null,true,0);
        QSExtraTypes listenerTypes = new QSExtraTypes();
        listenerTypes.setIntExtra("tabIndex".split(","));
        QSRouters.INSTANCE.map("/listen/listener", new QSMethodInvoker() {
            @Override
            public void invoke(QSRouterRequest request) {
                JDListenerActivity.Companion.startRouter(request);
            }
        }, listenerTypes,true,0);
        // /hotline and /listening are aliases that both call
        // JDListenMainActivity.Companion.startRouter.
        QSRouters.INSTANCE.map("/hotline", new QSMethodInvoker() {
            @Override
            public void invoke(QSRouterRequest request) {
                JDListenMainActivity.Companion.startRouter(request);
            }
        }, null,true,0);
        QSRouters.INSTANCE.map("/listening", new QSMethodInvoker() {
            @Override
            public void invoke(QSRouterRequest request) {
                JDListenMainActivity.Companion.startRouter(request);
            }
        }, null,true,0);
        QSRouters.INSTANCE.map("/live_list", JDMyLiveListActivity.class, null,false,0);
        // The anchor and audience routes each get their own QSExtraTypes and HashMap, both pairing
        // liveRoomId with roomId, but target different live room activities.
        QSExtraTypes liveAnchorTypes = new QSExtraTypes();
        Map<String,String> liveAnchorTransfer = new HashMap<>();
        liveAnchorTransfer.put("liveRoomId","roomId");
        liveAnchorTypes.setTransfer(liveAnchorTransfer);
        QSRouters.INSTANCE.map("/native_live_anchor", JDLiveAnchorActivity.class, liveAnchorTypes,false,0);
        QSExtraTypes liveDetailsTypes = new QSExtraTypes();
        Map<String,String> liveDetailsTransfer = new HashMap<>();
        liveDetailsTransfer.put("liveRoomId","roomId");
        liveDetailsTypes.setTransfer(liveDetailsTransfer);
        QSRouters.INSTANCE.map("/native_live_details", JDLiveAudienceActivity.class, liveDetailsTypes,false,0);
        // The last two routes map directly to activity classes and pass true with no typed extras.
        QSRouters.INSTANCE.map("/evaluate", JDMainEvaluateCommitActivity.class, null,true,0);
        QSRouters.INSTANCE.map("/media/download", JDMediaDownloadActivity.class, null,true,0);
    }

}
