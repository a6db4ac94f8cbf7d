/*
 * Loads and prepares the data for one consultation record's detail screen, and offers separate
 * requests for the coupon, recommended experts, push info, a new-consult check, bindings and form
 * results. detail() fetches the record and then asks for channel safety info and video room info
 * at the same time. It then builds one ordered list of agreements, which it stores on the record
 * data. The coupon flow chains up to three requests and returns a marked-up coupon info or an
 * empty one. Every chain goes through taskUi to the caller's callback and is registered in one
 * shared CompositeDisposable, which is disposed when the ViewModel is cleared.
 */
package com.valneno.module.consult.record.detail

import androidx.lifecycle.ViewModel

import com.valneno.module.common.coupon.model.JDCommonCouponData
import com.valneno.module.consult.detail.bean.JDConsultantCheckResult
import com.valneno.module.consult.record.detail.bean.JDConsultEapFormResult
import com.valneno.module.consult.record.detail.bean.JDConsultRecordBindInfo
import com.valneno.module.consult.record.detail.bean.JDConsultRecordCMInfo
import com.valneno.module.consult.record.detail.bean.JDConsultRecordCheckCouponInfo
import com.valneno.module.consult.record.detail.bean.JDConsultRecordCouponActInfo
import com.valneno.module.consult.record.detail.bean.JDConsultRecordDetailData
import com.valneno.module.consult.record.detail.bean.JDConsultRecordEapSafetyInfo
import com.valneno.module.consult.record.detail.bean.JDConsultRecordRmdExpert
import com.valneno.smileback.net.ApiX
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.register
import com.open.qskit.extension.taskUi
import com.open.qskit.mvvm.core.UiStateCallbackFun
import com.open.qskit.mvvm.core.data

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import kotlin.math.max

/**
 * Holds no screen data itself; each result is handed to the UiStateCallbackFun block that the
 * caller passes in.
 */
class JDMyConsultRecordDetailVM : ViewModel() {
    /**
     * Sent as "id" to the record endpoint and as "orderId" to the video room endpoint, so it must
     * be set before detail() is called.
     */
    var recordId: String? = null
    /**
     * Shared by every request method here so that onCleared() can stop all chains still registered
     * in one call.
     */
    val compositeDisposable = CompositeDisposable()

    /**
     * The chain runs in three stages: fetch the record, merge in the two extra results, then build
     * the agreement list. The callback gets the same mutated data object.
     */
    fun detail(callbackInit: UiStateCallbackFun<JDConsultRecordDetailData>.() -> Unit) {
        val observable = ApiX.get(
            "/mapi/counseling/record/show",
            JDConsultRecordDetailData::class.java,
            mapOf("id" to recordId),
            null,
            null
        ).data()
            //企业版协议
            .flatMap { data ->
                Observable.zip(
                    eapSafeAgreement(data),
                    videoRoomInfo(data)
                ) { safeInfo, videoInfo ->
                    if (safeInfo.crisisDescToUser?.isNotEmpty() == true) {
                        // Safety info is attached only when its crisis text list is non-empty. The
                        // crisis agreement check further down depends on this, so an empty result
                        // never adds that entry.
                        data.eapSafetyInfo = safeInfo
                    }
                    // Always assigned, even when no room was requested, because videoRoomInfo()
                    // then emits an empty VideoRoomInfo rather than nothing.
                    data.videoRoomInfo = videoInfo
                    // zip needs an emission from both sources. The helpers substitute an empty
                    // object when a response has no data, so the record still flows on.
                    data
                }
            }
            //协议数据
            .map { data ->
                val agreements = mutableListOf<JDConsultRecordDetailData.AgreementVo>()
                // A fresh list is assigned on every load, so whatever the server sent in
                // agreements is replaced. The screen shows entries in the order they are added
                // below.
                data.agreements = agreements
                // The application form entry is left out while the record status is expired_write
                // or waiting_for_form.
                if (data.record?.status != "expired_write"
                    && data.record?.status != "waiting_for_form"
                ) {
                    // The inline form list takes priority. form_path is used as a link only when
                    // there is no non-empty form list.
                    if (data.record?.form?.isNotEmpty() == true) {
                        agreements.add(
                            JDConsultRecordDetailData.AgreementVo(
                                "form",
                                "我的申请单",
                                "我的申请单",
                                form = data.record?.form
                            )
                        )
                    } else if (data.record?.form_path?.isNotEmpty() == true) {
                        agreements.add(
                            JDConsultRecordDetailData.AgreementVo(
                                "link",
                                "我的申请单",
                                null,
                                link = data.record?.form_path
                            )
                        )
                    }
                }
                //企业版协议
                if (data.eapSafetyInfo?.crisisDescToUser?.isNotEmpty() == true) {
                    // The eap safety info is set only when this list is non-empty (see the zip
                    // step above), so this check and that one agree.
                    agreements.add(
                        JDConsultRecordDetailData.AgreementVo(
                            "content",
                            "企业用户危机协助方法",
                            "企业用户危机协助方法",
                            contentArray = data.eapSafetyInfo?.crisisDescToUser
                        )
                    )
                }
                //核心协议
                if (data.document != null) {
                    // A document whose name equals this sentinel string is treated as absent, and
                    // no entry is added.
                    if (data.document?.name != "协议未找到") {
                        agreements.add(
                            JDConsultRecordDetailData.AgreementVo(
                                "content",
                                "我的咨询协议",
                                data.document?.name,
                                data.document?.content
                            )
                        )
                    }
                }
                //价格协议
                if (data.agreementPrice?.content?.isNotEmpty() == true) {
                    // A missing timestamp counts as 0, and the record must be strictly newer. For
                    // example, created_at 2000 and updated_at 1000 add the entry, but equal values
                    // do not, and a record without created_at never gets it.
                    if ((data.record?.created_at ?: 0L) > (data.agreementPrice?.updated_at ?: 0L)) {
                        agreements.add(
                            JDConsultRecordDetailData.AgreementVo(
                                "price",
                                "价格调整协议",
                                data.agreementPrice?.name,
                                data.agreementPrice?.content
                            )
                        )
                    }
                }
                //企业版核心协议
                if (data.eapDocument != null) {
                    // The same sentinel-name rule as the core document applies to the enterprise
                    // document.
                    if (data.eapDocument?.name != "协议未找到") {
                        agreements.add(
                            JDConsultRecordDetailData.AgreementVo(
                                "content",
                                "我的企业咨询协议",
                                data.eapDocument?.name,
                                data.eapDocument?.content
                            )
                        )
                    }
                }
                //626
                if (data.record != null && data.record?.agreement_626 != null) {
                    // Each numbered agreement object on the record becomes a link entry carrying
                    // its own path and status. Null fields are skipped, and the five checks run in
                    // a fixed order.
                    agreements.add(
                        JDConsultRecordDetailData.AgreementVo(
                            "link",
                            "来访者精神科相关治疗协议",
                            null,
                            link = data.record?.agreement_626?.path,
                            status = data.record?.agreement_626?.status
                        )
                    )
                }
                //629
                if (data.record != null && data.record?.agreement_629 != null) {
                    agreements.add(
                        JDConsultRecordDetailData.AgreementVo(
                            "link",
                            "来访者安全承诺协议",
                            null,
                            link = data.record?.agreement_629?.path,
                            status = data.record?.agreement_629?.status
                        )
                    )
                }
                //703
                if (data.record != null && data.record?.agreement_703 != null) {
                    agreements.add(
                        JDConsultRecordDetailData.AgreementVo(
                            "link",
                            "转介知情同意协议",
                            null,
                            link = data.record?.agreement_703?.path,
                            status = data.record?.agreement_703?.status
                        )
                    )
                }
                //1161
                if (data.record != null && data.record?.agreement_1161 != null) {
                    agreements.add(
                        JDConsultRecordDetailData.AgreementVo(
                            "link",
                            "低价心理服务知情同意书",
                            null,
                            link = data.record?.agreement_1161?.path,
                            status = data.record?.agreement_1161?.status
                        )
                    )
                }
                //1162
                if (data.record != null && data.record?.agreement_1162 != null) {
                    agreements.add(
                        JDConsultRecordDetailData.AgreementVo(
                            "link",
                            "低价心理服务录音通知书",
                            null,
                            link = data.record?.agreement_1162?.path,
                            status = data.record?.agreement_1162?.status
                        )
                    )
                }
                //申请单特殊列表类型
                if (data.record != null && data.record?.form != null) {
                    // This loop only marks forms; it does not change the agreement list. Forms
                    // with no fields have a null first field and are left unmarked.
                    for (form in data.record?.form!!) {
                        val firstOrNull = form.fields?.firstOrNull()
                        if (firstOrNull?.type == "consult_form_type"
                            || firstOrNull?.type == "order_type"
                        ) {
                            // Only the two listed first-field types are copied into
                            // specialListType. Any other type leaves it unset.
                            form.specialListType = firstOrNull.type
                        }
                    }
                }
                // The same instance that came from the first request is emitted, now carrying
                // agreements, safety info and video info.
                data
            }
        observable.taskUi(callbackInit).register(compositeDisposable)
    }

    /**
     * Channel info is fetched only for a non-empty channel_no other than "jdxl". Every other
     * record gets an empty info object without a network call.
     */
    private fun eapSafeAgreement(source: JDConsultRecordDetailData): Observable<JDConsultRecordEapSafetyInfo> {
        return if (source.record?.channel_no?.isNotEmpty() == true && source.record?.channel_no != "jdxl") {
            ApiX.get(
                "/capi/common/channel/info",
                JDConsultRecordEapSafetyInfo::class.java,
                mapOf(
                    "channelId" to source.record?.channel_no
                ),
                null,
                null
            )
                .map {
                    // A response with no data becomes an empty object, so the zip in detail()
                    // still emits.
                    it.dataOrNull() ?: JDConsultRecordEapSafetyInfo()
                }
        } else {
            Observable.just(JDConsultRecordEapSafetyInfo())
        }
    }

    /**
     * A room is requested only for online video records in one of the four listed statuses.
     * Otherwise an empty VideoRoomInfo is emitted at once.
     */
    fun videoRoomInfo(source: JDConsultRecordDetailData): Observable<JDConsultRecordDetailData.VideoRoomInfo> {
        return if (source.record?.counseling_type == "video"
            && source.record?.video_type == "online"
            && (source.record?.status == "paid"
                    || source.record?.status == "prepaid"
                    || source.record?.status == "completed"
                    || source.record?.status == "precompleted")
        ) {
            // The order id comes from the recordId property, not from source, so both must refer
            // to the same record.
            ApiX.post(
                "/capi/consultation/vedioCallOperation/enter",
                JDConsultRecordDetailData.VideoRoomInfo::class.java,
                mapOf(
                    "oldUserId" to JDUserHelper.get.userId(),
                    "orderId" to recordId
                ),
                null,
                null
            )
                .map {
                    it.dataOrNull()
                        ?: JDConsultRecordDetailData.VideoRoomInfo()
                }
        } else {
            Observable.just(JDConsultRecordDetailData.VideoRoomInfo())
        }
    }

    /**
     * Flow: active coupon info, then its checkId, then the activity check, then the best-choice
     * coupon list, then a match on templateId. An empty JDConsultRecordCheckCouponInfo means no
     * counseling checkId was found or no usable coupon matched the template.
     */
    fun coupon(
        data: JDConsultRecordDetailData,
        callbackInit: UiStateCallbackFun<JDConsultRecordCheckCouponInfo>.() -> Unit
    ) {
        val observable = ApiX.get(
            "/capi/intake/active/coupon",
            JDConsultRecordCheckCouponInfo::class.java,
            null,
            null,
            null
        ).data()
            .flatMap { couponInfo ->
                if (couponInfo.counseling?.checkId?.isNotEmpty() == true) {
                    // The non-null assertion holds because the branch is entered only when checkId
                    // is non-empty, which needs counseling to be non-null.
                    ApiX.get(
                        "/jops/operation/v1/activity/checkGetCoupon/${couponInfo.counseling!!.checkId}",
                        JDConsultRecordCouponActInfo::class.java,
                        null,
                        null,
                        null
                    ).data()
                        .flatMap { couponAct ->
                            if (couponAct.checkResult == true) {
                                // The price and expert id come from the record passed in. The
                                // expert id is embedded in a hand-built JSON array string for
                                // groupsProducts.
                                ApiX.postForm(
                                    "/zapi/account/api/coupon/bestChoose",
                                    JDCommonCouponData::class.java,
                                    mapOf(
                                        "orderAmount" to data.record?.original_price,
                                        "category" to "counseling",
                                        "groupsProducts" to "[{\"productId\":\"${data.record?.expert?.id}\"}]"
                                    ),
                                    null,
                                    null
                                )
                                    .map {
                                        // With no data, the empty coupon data has no usable list,
                                        // so the search below finds nothing and an empty result is
                                        // emitted.
                                        it.dataOrNull() ?: JDCommonCouponData()
                                    }
                                    .flatMap { coupons ->
                                        val usable = coupons.usableList?.firstOrNull { item ->
                                            item.templateId == couponInfo.counseling?.templateId
                                        }
                                        // The first usable coupon with the same templateId as the
                                        // active counseling coupon is taken; any later matches are
                                        // ignored.
                                        if (usable != null) {
                                            val expired = usable.expired ?: 0L
                                            // A missing or non-positive expiry, or one already
                                            // past, leaves day and expired text unset, but the
                                            // coupon is still marked as got.
                                            if (expired > 0) {
                                                val diff = expired - System.currentTimeMillis()
                                                if (diff > 0) {
                                                    // Splits the time left into whole days, leftover
                                                    // hours and leftover minutes, and rounds a partial
                                                    // minute up. For example, diff = 90,061,500 ms is
                                                    // 90,061 s, rounded up to 1,502 min, or 25 h. That
                                                    // gives day 1, hour 25 % 24 = 1, and minute
                                                    // 1,502 % 60 = 2, so the text reads 1天1时2分.
                                                    val totalMinutes = diff / 1000 / 60 +
                                                            if (diff / 1000 % 60 > 0) 1 else 0
                                                    val day = totalMinutes / 60 / 24
                                                    val hour = totalMinutes / 60 % 24
                                                    val minute = totalMinutes % 60
                                                    couponInfo.counseling!!.day = day
                                                    couponInfo.counseling!!.expired =
                                                        "还剩${day}天${hour}时${minute}分过期"
                                                }
                                            }
                                            couponInfo.counseling!!.got = true
                                            Observable.just(couponInfo)
                                        } else {
                                            Observable.just(JDConsultRecordCheckCouponInfo())
                                        }
                                    }
                            } else {
                                // A false or null checkResult returns the original info with got =
                                // false, unlike the empty object returned when nothing matches.
                                couponInfo.counseling!!.got = false
                                Observable.just(couponInfo)
                            }
                        }
                } else {
                    Observable.just(JDConsultRecordCheckCouponInfo())
                }
            }
        observable.taskUi(callbackInit).register(compositeDisposable)
    }

    fun getCoupon(couponId: String, callbackInit: UiStateCallbackFun<Any>.() -> Unit) {
        // The coupon id is put into the path as given. The callback receives the untyped data from
        // the response.
        ApiX.get("/jops/operation/v1/activity/getCoupon/${couponId}", Any::class.java, null, null, null).data()
            .taskUi(callbackInit)
            .register(compositeDisposable)
    }

    fun rmdExperts(
        data: JDConsultRecordDetailData,
        callback: UiStateCallbackFun<List<JDConsultRecordRmdExpert>>.() -> Unit
    ) {
        // The price window is the record's original_price plus and minus 20000, divided by 100,
        // with the lower bound clamped at 0. For example, 50000 gives gtPrice 300 and ltPrice 700,
        // while 10000 gives gtPrice 0 instead of -100. A missing price gives 0 and 200.
        ApiX.get<List<JDConsultRecordRmdExpert>>(
            "/capi/consultation/consultants/recommend/list",
            mapOf(
                "expertsId" to data.record?.expert_id,
                "gtPrice" to max(((data.record?.original_price ?: 0L) - 20000) / 100, 0L),
                "ltPrice" to ((data.record?.original_price ?: 0L) + 20000) / 100
            )
        ).data()
            .taskUi(callback)
            .register(compositeDisposable)
    }

    fun cmInfo(callback: UiStateCallbackFun<JDConsultRecordCMInfo>.() -> Unit) {
        ApiX.get(
            "/capi/intake/push/info",
            JDConsultRecordCMInfo::class.java,
            null,
            null,
            null
        ).data()
            .taskUi(callback)
            .register(compositeDisposable)
    }

    fun checkCounselings(
        expertId: String,
        callback: UiStateCallbackFun<JDConsultantCheckResult>.() -> Unit
    ) {
        // Takes the expert id from the caller rather than from the loaded record, so it can be run
        // for any expert.
        ApiX.get(
            "/mapi/counseling/record/new",
            JDConsultantCheckResult::class.java,
            mapOf(
                "expert_id" to expertId
            ),
            null,
            null
        ).data()
            .taskUi(callback)
            .register(compositeDisposable)
    }

    fun bindings(callback: UiStateCallbackFun<JDConsultRecordBindInfo>.() -> Unit) {
        ApiX.get("/api/v1/bindings", JDConsultRecordBindInfo::class.java, null, null, null).data()
            .taskUi(callback)
            .register(compositeDisposable)
    }

    fun getEvaForm(id: String, callback: UiStateCallbackFun<JDConsultEapFormResult>.() -> Unit) {
        // The id is inserted directly into the query string as parameter r, with no separate
        // parameter map.
        ApiX.get(
            "/mapi/common/p/formResult?r=${id}",
            JDConsultEapFormResult::class.java,
            null,
            null,
            null
        ).data()
            .taskUi(callback)
            .register(compositeDisposable)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing the shared container ends every request chain registered through it, including
        // any detail or coupon chain still in flight.
        compositeDisposable.dispose()
    }
}
