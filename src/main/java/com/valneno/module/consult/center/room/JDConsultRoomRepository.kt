/*
 * Builds the data behind a consultation home page and wraps the related consultation, intake and
 * pop-up endpoints as suspend calls. `roomV5` fetches the page payload and turns it into an
 * ordered list of typed cards in `coverList`, mutating some nested items on the way. The other
 * methods send a small string map or query and unwrap the result with `dataOrNull()!!`, so a
 * response without data ends in a `NullPointerException`. `closeCoupon` and `forestOrderNoRemind`
 * instead return the raw `JDResponse`. `consultantStatus` fills `cacheMatchStatus`, which `roomV5`
 * reads to show first-reservation text on matched consultants, so the reservation text only
 * appears if `consultantStatus` ran earlier on the same instance.
 */
package com.valneno.module.consult.center.room

import com.valneno.module.consult.center.room.bean.JDAssessTimeUpdateResponse
import com.valneno.module.consult.center.room.bean.JDConsultFeedbackTips
import com.valneno.module.consult.center.room.bean.JDConsultRoomDataV5
import com.valneno.module.consult.center.room.bean.JDCounselingPopData
import com.valneno.module.consult.center.room.bean.JDIntakeCancelConfirmData
import com.valneno.module.consult.center.room.bean.JDRoomNotifyInfo
import com.valneno.module.consult.intake.appointment.intake.JDConsultAppointmentTimeData
import com.valneno.module.consult.recommend.main.model.RecommendVos
import com.valneno.module.consult.search.model.JDConsultListItemStatus
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.open.qskit.mvvm.core.response
import com.open.qskit.utils.DateUtils
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

class JDConsultRoomRepository {

    /**
     * Retrofit proxy for `Api`, created once per repository instance and used by every method
     * below.
     */
    private val api = JDNetwork.java().create(Api::class.java)

    /**
     * Suspend Retrofit endpoints. Each POST method takes a `Map<String, String?>` as its body, and
     * the repository methods build these maps.
     */
    interface Api {

        /**
         *  该接口服务于“我的咨询”
         */
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/capi/consultation/consultants/healthCenter/v6")
        suspend fun roomV5(@Body body: Map<String, String?>): JDResponse<JDConsultRoomDataV5>

        /**
         * 服务于大家访测评清单：闪电详情
         */
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/capi/consultation/consultants/healthCenter/flashTask")
        suspend fun flashTask(@Body body: Map<String, String?>): JDResponse<JDConsultRoomDataV5>


        //领取方案 优惠券
        @GET("/jops/operation/v1/activity/getCoupon/{id}")
        suspend fun getCoupon(@Path("id") id: String?): JDResponse<Any>

        // With the default argument, `closeCoupon()` always sends `closeFlg=1`.
        @GET("/capi/consultation/consultants/detail/closeCoupon")
        suspend fun closeCoupon(@Query("closeFlg") closeFlg: String? = "1"): JDResponse<Any>

        // The payload is a plain String rather than a bean.
        @GET("/capi/consultation/consultants/creat/testBeforeIntak")
        suspend fun testBeforeIntak(): JDResponse<String>

        @POST("/capi/intake/timeTable/listWithModifyIntake")
        suspend fun queryAssessTimeForChange(@Body map: Map<String, String?>): JDResponse<JDConsultAppointmentTimeData>

        @POST("/capi/intake/updateTimeTable")
        suspend fun updateChangeAssessTime(@Body map: Map<String, String?>): JDResponse<JDAssessTimeUpdateResponse>

        @POST("/capi/consultation/consultants/healthCenter/closeCard")
        suspend fun closeRenewReminder(@Body map: Map<String, String?>): JDResponse<Any>

        @POST("/capi/consultation/consultants/healthCenter/status/operator")
        suspend fun healthCenterOperator(@Body map: Map<String, String?>): JDResponse<Any>

        @POST("/capi/consultation/consultants/healthCenter/closePsychiatry")
        suspend fun closePsychiatryTask(@Body map: Map<String, String?>): JDResponse<Boolean>

        // Retrofit leaves out a `@Query` parameter whose value is null, so either id may be absent
        // from the request.
        @GET("/capi/consultation/consultants/healthCenter/v2/notifyInfo")
        suspend fun notifyInfo(
            @Query("progressId") progressId: String?,
            @Query("havePlanProgressId") havePlanProgressId: String?
        ): JDResponse<JDRoomNotifyInfo>

        // The Kotlin parameter `psychiatristId` is sent under the query name `recordId`.
        @GET("/capi/consulting/noPay/noRemind")
        suspend fun forestOrderNoRemind(@Query("recordId") psychiatristId: String?): JDResponse<Any>

        // 关闭浮层
        @GET("/capi/consultation/consultants/close/popUp")
        suspend fun healthIntakePopOperator(): JDResponse<Any>

        @GET("/capi/intake/intakePreCancel")
        suspend fun intakePreCancel(@Query("progressId") progressId: String?): JDResponse<JDIntakeCancelConfirmData>

        // Returns the same bean type as `intakePreCancel`.
        @POST("/capi/intake/user/cancelIntake")
        suspend fun intakeCancel(@Body map: Map<String, String?>): JDResponse<JDIntakeCancelConfirmData>

        // 根据咨询师 id 查询预约状态
        @GET("/mapi/consultant/experts/list/infos")
        suspend fun matchConsultantStatus(
            @Query("ids") ids: String?
        ): JDResponse<Map<String, JDConsultListItemStatus>>

        // 反馈提示
        @GET("/mapi/common/center/tips")
        suspend fun feedbackTips(): JDResponse<JDConsultFeedbackTips>

        @GET("/mapi/common/center/tips/close")
        suspend fun closeFeedbackTips(@Query("tipsKey") tipsKey: String?): JDResponse<Any>

        @GET("/mapi/common/user/pop")
        suspend fun counselingPop(): JDResponse<JDCounselingPopData>

        @POST("/mapi/common/user/pop/remove")
        suspend fun counselingPopRemove(@Body map: Map<String, String?>): JDResponse<Any>

    }

    /**
     * 我的咨询页面
     */
    suspend fun roomV5(
        workProgressId: String?,
        planProgressId: String?
    ): JDConsultRoomDataV5? {
        // A missing payload makes `roomV5` return null. Every unwrapping method below throws in
        // that case instead.
        val data = api.roomV5(
            mapOf(
                "progressId" to workProgressId,
                "havePlanProgressId" to planProgressId
            )
        ).response().dataOrNull() ?: return null

        // Cards are appended in display order, and each branch picks a fixed `type` number. Type 2
        // comes first, but only when `intakeCounselingStatus` is 0 and there are no counseling
        // cards.
        val coverList = mutableListOf<JDConsultRoomDataV5.JDConsultRoomMultiItemEmpty>()

        // 不同状态下的首位卡片
        if (data.intakeCounselingStatus == 0 && data.counselingCardRespBean.isNullOrEmpty()) {
            // 无待咨询的卡片
            coverList.add(
                JDConsultRoomDataV5.JDConsultRoomMultiItemEmpty(
                    type = 2,
                    startVideoRoom = data.startVideoRoom,
                    openRooms = data.openRooms,
                    serverActionName = listOf("open_my_room")
                )
            )
        }

        // 待咨询卡片区
        if (data.counselingCardRespBean?.isNotEmpty() == true) {
            // True when at least one card has a calendar title, has an alarm time, starts in the
            // future, and starts before it ends. For example, start = now+1h and end = now+2h
            // qualifies. A null start counts as 0, which is never in the future.
            val hasCalendar = (data.counselingCardRespBean)?.firstOrNull { e ->
                !e.calendarTitle.isNullOrEmpty() && e.calendarAlarmTime != null && ((e.scheduleStartTime
                    ?: 0) > System.currentTimeMillis()) && ((e.scheduleStartTime ?: 0) < (e.endTime
                    ?: 0))
            } != null

            // The card count goes to `serverOtherContent`. With 2 cards this is `{"my_schedule":
            // {"content": 2}}`.
            coverList.add(
                JDConsultRoomDataV5.JDConsultRoomMultiItemEmpty(
                    type = 3,
                    counselingCardRespBean = data.counselingCardRespBean,
                    counselingHaveAlarmItem = hasCalendar,
                    serverActionName = listOf("my_schedule"),
                    serverOtherContent = mapOf(
                        "my_schedule" to mapOf(
                            "content" to data.counselingCardRespBean.size
                        )
                    )
                )
            )
        }

        // 最新评测&方案卡片区
        if (data.intakeWorkData?.isNotEmpty() == true) {
            // Mutates the payload's own items, so that only the entry whose `progressId` equals
            // `intakeInfoProgressId` is selected.
            data.intakeInfoList?.forEach { card ->
                card.isSelect = card.progressId == data.intakeInfoProgressId
            }
            // The non-empty module names become this card's `serverActionName` list, in payload
            // order.
            val intakeWorkDataList = arrayListOf<String>()
            data.intakeWorkData?.forEach { option ->
                if (!option.moduleName.isNullOrEmpty()) {
                    intakeWorkDataList.add(option.moduleName)
                }
            }

            // `selectTimeIntakeWork` is the first work item of type 6 or 7 that is not complete,
            // or null if there is none.
            coverList.add(
                JDConsultRoomDataV5.JDConsultRoomMultiItemEmpty(
                    type = 7,
                    intakeInfoList = data.intakeInfoList,
                    intakeWorkData = data.intakeWorkData,
                    selectTimeIntakeWork = data.intakeWorkData?.find { e ->
                        (e.workType == 6 || e.workType == 7) && !e.isComplete
                    },
                    serverActionName = intakeWorkDataList
                )
            )
        }

        //个性化方案区
        val eduList = arrayListOf<List<JDConsultRoomDataV5.MentalToolVO>>()
        // `eduList` stays empty when there is no guide content, so the type 5 cards then carry an
        // empty `formatContent`.
        if (data.consultationGuide?.content?.isNotEmpty() == true) {
            // 每 3 个方案分为一组
            var currentEduColItems: MutableList<JDConsultRoomDataV5.MentalToolVO>? = null
            // A new group starts at every index divisible by 3. For example, 7 items give the
            // groups [0,1,2], [3,4,5] and [6].
            data.consultationGuide?.content?.forEachIndexed { index, e ->
                if (index % 3 == 0) {
                    currentEduColItems = arrayListOf()
                    // The group is added to `eduList` before it is filled, so the adds in the
                    // following iterations land in the group already in the list.
                    eduList.add(currentEduColItems!!)
                }
                currentEduColItems?.add(e)
            }
        }

        // `forceGuide` is the same condition that produced the type 2 card. When both flags are
        // true, the guide card moves into the mental-tools section below instead of being added
        // here.
        var hasGuide = data.consultationGuide?.content?.isNotEmpty() == true
        val currentCard = data.counselingCardRespBean
        var forceGuide = data.intakeCounselingStatus == 0 && (currentCard == null || currentCard.isEmpty())

        //个性化方案和更多方案
        if (hasGuide && !forceGuide) {
            // Type 5 is placed here only when there are pending counseling cards or
            // `intakeCounselingStatus` is not 0.
            coverList.add(
                JDConsultRoomDataV5.JDConsultRoomMultiItemEmpty(
                    type = 5,
                    intakeCounselingStatus = data.intakeCounselingStatus,
                    counselingCardRespBean = data.counselingCardRespBean,
                    formatContent = eduList,
                    moreUrl = data.consultationGuide?.more,
                    memo = data.consultationGuide?.memo
                )
            )
        }

        // 陪伴计划卡片区
        if (data.healthPlanData != null && (data.healthPlanData?.counselingInfoVo != null || data.healthPlanData?.psychiatryInfoVo != null || data.healthPlanData?.scienceExplainVo != null)) {
            // Marks the finished plan matching `planDoneProgressId` as selected, in place.
            data.planDoneList?.forEach {
                it.isSelect = it.progressId == data.planDoneProgressId
            }
            // 0：未关闭，1：已关闭，2：数据为空
            var status = 0
            // The status is 2 when `counselingInfoVo` is null, 1 when it reports closed, and 0
            // otherwise.
            val canDoPlan = data.healthPlanData?.counselingInfoVo == null
            if (canDoPlan) {
                status = 2
            } else if (data.healthPlanData?.counselingInfoVo?.isClose() == true) {
                status = 1
            }
            // Rewrites `price` in place. It parses the price as yuan and rounds to cents, so
            // "12.5" becomes 1250 and is passed to `FormatUtil.price`. If parsing fails, the
            // original text is kept behind the same prefix.
            data.healthPlanData?.psychiatryInfoVo?.let {
                try {
                    val price = it.price
                    if (!price.isNullOrEmpty()) {
                        val priceLong = Math.round(price.toDouble() * 100)
                        it.price = "预约 ¥${FormatUtil.price(priceLong, true)}"
                    }
                } catch (e: Exception) {
                    it.price = "预约 ¥${it.price}"
                }
            }

            // Type 8 is added only when at least one of the counseling, psychiatry or
            // science-explanation views exists.
            coverList.add(
                JDConsultRoomDataV5.JDConsultRoomMultiItemEmpty(
                    type = 8,
                    healthPlanData = data.healthPlanData,
                    planDoneList = data.planDoneList,
                    serverActionName = listOf("intake_my_plan"),
                    serverOtherContent = mapOf(
                        "intake_my_plan" to mapOf(
                            "status" to status
                        )
                    )
                )
            )
        }

        //每日推荐：心理贴士卡片区
        if (data.todoList?.isNotEmpty() == true ||
            data.recommendInfo?.tools?.isNotEmpty() == true ||
            data.recommendInfo?.content?.isNotEmpty() == true
        ) {
            coverList.add(
                JDConsultRoomDataV5.JDConsultRoomMultiItemEmpty(
                    15,
                    serverActionName = listOf("daily_recommendation"),
                    recommendInfo = data.recommendInfo
                )
            )
        }

        // 心理工具与匹配测评区
        if (data.mentalTools?.tools.isNullOrEmpty() && data.mentalTools?.matchConsultants == null && (!hasGuide || !forceGuide)) {
        } else {
            // The empty branch above skips the section. It is entered when tools are non-empty,
            // when `matchConsultants` is non-null, or when both `hasGuide` and `forceGuide` hold.
            // Type 13 always opens the section.
            coverList.add(
                JDConsultRoomDataV5.JDConsultRoomMultiItemEmpty(
                    13,
                )
            )
            // A null list adds no match card. A non-null but empty list adds the questionnaire
            // card (type 16). A non-empty list adds the result card (type 17).
            if (data.mentalTools?.matchConsultants != null) {
                if (data.mentalTools?.matchConsultants?.isNotEmpty() != true) {
                    // 匹配测评题目
                    coverList.add(
                        JDConsultRoomDataV5.JDConsultRoomMultiItemEmpty(
                            type = 16,
                            serverActionName = listOf("matching_questionnaire")
                        )
                    )
                    // 重置缓存
                    cacheMatchStatus = null
                } else {
                    // 匹配最终结果
                    val sb = StringBuilder()
                    // Holds one "normal" entry per consultant, followed by a single trailing
                    // "more" entry. Both kinds carry the `match` flag, which defaults to false.
                    val list = ArrayList<JDConsultRoomDataV5.RoomMatchConsultantEntity>()
                    data.mentalTools?.matchConsultants?.forEach {
                        // Looked up in the cache filled by `consultantStatus`. With no cache or no
                        // entry for the id, the consultant's text is overwritten with null.
                        val firstReservationTime =
                            cacheMatchStatus?.get(it.id)?.firstReservationTimeFormat
                        it.firstReservationTimeFormat = firstReservationTime
                        list.add(
                            JDConsultRoomDataV5.RoomMatchConsultantEntity(
                                "normal",
                                data.mentalTools?.match ?: false,
                                it
                            )
                        )
                        // Joins the ids with commas, using an empty string for a null id. For
                        // example, ids a, null and b give "a,,b".
                        if (sb.isNotEmpty()) {
                            sb.append(",")
                        }
                        sb.append(it.id ?: "")
                    }
                    list.add(
                        JDConsultRoomDataV5.RoomMatchConsultantEntity(
                            "more",
                            data.mentalTools?.match ?: false
                        )
                    )
                    // The card's `memo` holds `submitTime`, and `matchIds` is the joined id
                    // string.
                    coverList.add(
                        JDConsultRoomDataV5.JDConsultRoomMultiItemEmpty(
                            17,
                            memo = data.mentalTools?.submitTime,
                            matchConsultants = list,
                            match = data.mentalTools?.match,
                            matchIds = sb.toString(),
                            serverActionName = listOf("matching_result")
                        )
                    )
                }
            }
            // 无待咨询卡片时，个性化方案卡片放在匹配结果之后
            if (data.mentalTools?.matchConsultants?.isNullOrEmpty() == false && hasGuide && forceGuide) {
                // The guide card follows the match result here when matches exist and the page has
                // no pending counseling. Together with the branch below, the guide card is then
                // added exactly once.
                coverList.add(
                    JDConsultRoomDataV5.JDConsultRoomMultiItemEmpty(
                        type = 5,
                        intakeCounselingStatus = data.intakeCounselingStatus,
                        counselingCardRespBean = data.counselingCardRespBean,
                        formatContent = eduList,
                        moreUrl = data.consultationGuide?.more,
                        memo = data.consultationGuide?.memo
                    )
                )
            }

            if (data.mentalTools?.tools.isNullOrEmpty().not()) {
                // Type 6 is added only when tools exist, even though the section may have been
                // entered for matches or the guide.
                coverList.add(
                    JDConsultRoomDataV5.JDConsultRoomMultiItemEmpty(
                        type = 6,
                        tools = data.mentalTools?.tools
                    )
                )
            }
            // 无匹配结果时，个性化方案卡片放在心理工具之后
            if (data.mentalTools?.matchConsultants.isNullOrEmpty() && hasGuide && forceGuide) {
                // When the match list is null or empty, the guide card goes after the tools
                // instead.
                coverList.add(
                    JDConsultRoomDataV5.JDConsultRoomMultiItemEmpty(
                        type = 5,
                        intakeCounselingStatus = data.intakeCounselingStatus,
                        counselingCardRespBean = data.counselingCardRespBean,
                        formatContent = eduList,
                        moreUrl = data.consultationGuide?.more,
                        memo = data.consultationGuide?.memo
                    )
                )
            }
        }

        // 咨询故事卡片
        data.consultationStory?.let {
            // Type 12 is added whenever a story object is present, regardless of the other cards.
            coverList += JDConsultRoomDataV5.JDConsultRoomMultiItemEmpty(
                12,
                consultationStory = it
            )
        }

        // 列表不为空时在末尾追加 type 10 卡片
        if (coverList.isNotEmpty()) {
            // Type 10 is appended last, and only if some card was added. An empty page therefore
            // gets an empty list.
            coverList += JDConsultRoomDataV5.JDConsultRoomMultiItemEmpty(type = 10)
        }
        // The built list is stored on the same object that is returned, replacing whatever
        // `coverList` it had.
        data.coverList = coverList
        return data
    }

    /**
     * Uses the same bean as `roomV5`, but builds no cards, so `coverList` is left as the server
     * sent it.
     */
    suspend fun queryIntakeWorkByProgressId(workProgressId: String?): JDConsultRoomDataV5 {
        return api.flashTask(
            mapOf("progressId" to workProgressId)
        ).response().dataOrNull()!!
    }

    suspend fun getCoupon(id: String?): Any {
        return api.getCoupon(id).response().dataOrNull()!!
    }

    /**
     * Returns the raw `JDResponse` without unwrapping, so missing data does not throw here.
     */
    suspend fun closeCoupon(): Any {
        return api.closeCoupon()
    }

    suspend fun testBeforeIntak(): String {
        return api.testBeforeIntak().response().dataOrNull()!!
    }

    suspend fun queryAssessTimeForChange(
        progressId: String?,
        storeId: String?
    ): JDConsultAppointmentTimeData {
        // Despite its name, `response` is the request body. `needStatisticsGender` is always
        // "true".
        val response = mapOf(
            "progressId" to progressId,
            "storeId" to storeId,
            "needStatisticsGender" to "true"
        )
        // Each day's times are formatted with `gender` from the same response before the result is
        // returned.
        return api.queryAssessTimeForChange(response).response().dataOrNull()?.apply {
            dayList?.forEach { day ->
                day.formatTimes(true, this.gender)
            }
        }!!
    }

    suspend fun updateChangeAssessTime(
        progressId: String?,
        timeId: String?,
        gender: Int?
    ): JDAssessTimeUpdateResponse {
        // `type` is fixed at "1". `gender` is sent as its decimal string, or as null when it is
        // absent.
        val response = mapOf(
            "progressId" to progressId,
            "id" to timeId,
            "type" to "1",
            "needStatisticsGender" to "true",
            "gender" to gender?.toString()
        )
        return api.updateChangeAssessTime(response).response().dataOrNull()!!
    }

    /**
     * The body sends `times` and `expertId` as given.
     */
    suspend fun closeRenewReminder(times: String?, expertId: String?): Any {
        val response = mapOf("times" to times, "expertId" to expertId)
        return api.closeRenewReminder(response).response().dataOrNull()!!
    }

    /**
     * Forwards a key and status pair for the given progress id.
     */
    suspend fun healthCenterOperator(key: String?, status: String?, progressId: String?): Any {
        val response = mapOf("key" to key, "status" to status, "progressId" to progressId)
        return api.healthCenterOperator(response).response().dataOrNull()!!
    }

    suspend fun closePsychiatryTask(progressId: String?): Boolean {
        return api.closePsychiatryTask(mapOf("progressId" to progressId)).response().dataOrNull()!!
    }

    suspend fun notifyInfo(workProgressId: String?, planProgressId: String?): JDRoomNotifyInfo {
        return api.notifyInfo(workProgressId, planProgressId).response().dataOrNull()!!
    }

    suspend fun forestOrderNoRemind(recordId: String?): Any {
        // Like `closeCoupon`, this returns the unwrapped-less `JDResponse` itself.
        return api.forestOrderNoRemind(recordId)
    }

    suspend fun closeMessagePop(): Any {
        return api.healthIntakePopOperator().response().dataOrNull()!!
    }

    suspend fun intakePreCancel(progressId: String?): JDIntakeCancelConfirmData {
        // The cancel options are post-processed before they are returned.
        val data = api.intakePreCancel(progressId).response().dataOrNull()!!
        val options = data.cancelContent?.items
        if (!options.isNullOrEmpty()) {
            // Only the first item of type "2" matters, and at most one extra item is appended.
            val other = options.find { item ->
                item.type == "2"
            }
            val index = options.indexOf(other)
            // For example, item types ["1","2"] become ["1","2","999"]. The list is changed in
            // place on the returned data.
            if (index >= 0) {
                // 存在类型为 2 的选项时，追加类型为 999 的选项
                options.add(JDIntakeCancelConfirmData.ContentItem("999"))
            }
        }
        return data
    }

    suspend fun intakeCancel(progressId: String?, reason: String?): JDIntakeCancelConfirmData {
        // The reason text is sent with the progress id in the body.
        return api.intakeCancel(
            mapOf(
                "progressId" to progressId,
                "reason" to reason
            )
        ).response().dataOrNull()!!
    }

    suspend fun feedbackTips(): JDConsultFeedbackTips {
        return api.feedbackTips().response().dataOrNull()!!
    }

    suspend fun closeFeedbackTips(tipsKey: String?): Any {
        return api.closeFeedbackTips(tipsKey).response().dataOrNull()!!
    }


    // 获取弹窗信息
    suspend fun counselingPop(): JDCounselingPopData {
        return api.counselingPop().response().dataOrNull()!!
    }

    /**
     * `popType` is sent as its string form, or as null.
     */
    suspend fun counselingPopRemove(item: JDCounselingPopData.PopItem): Any {
        val map: Map<String, String?> = mapOf(
            "recordId" to item.recordId,
            "expertId" to item.expertId,
            "popType" to item.popType?.toString(),
            "resident" to item.resident
        )
        return api.counselingPopRemove(map).response().dataOrNull()!!
    }

    /**
     * Shared between `consultantStatus`, which replaces it, and `roomV5`, which reads it and
     * clears it when the match list is empty.
     */
    private var cacheMatchStatus: Map<String, JDConsultListItemStatus>? = null

    /**
     * Fills `firstReservationTimeFormat` on every entry that has a first reservation time. It then
     * stores the whole map, or null, as the new cache.
     */
    suspend fun consultantStatus(ids: String?): Map<String, JDConsultListItemStatus>? {
        val data = api.matchConsultantStatus(ids).response().dataOrNull()
        data?.forEach { (_, value) ->
            if (value.first_reservation_time != null) {
                value.firstReservationTimeFormat =
                    formatFirstTime(value.first_reservation_time)
            }
        }
        this.cacheMatchStatus = data
        return data
    }

    /**
     * Returns null for a null or zero time, and for any time at or before midnight today in GMT+8.
     */
    private fun formatFirstTime(mill: Long?): String? {
        if (mill != null && mill != 0L) {
            val calendar = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("GMT+08"), java.util.Locale.CHINA)
            calendar.timeZone = java.util.TimeZone.getTimeZone("GMT+08")
            calendar[java.util.Calendar.MILLISECOND] = 0
            calendar[java.util.Calendar.SECOND] = 0
            calendar[java.util.Calendar.MINUTE] = 0
            calendar[java.util.Calendar.HOUR_OF_DAY] = 0
            // `todayMill` is the start of the current day in GMT+8.
            val todayMill = calendar.timeInMillis
            if (mill > todayMill) {
                val diff = mill - todayMill
                // 86400000 ms is one day. With midnight T, a time of T+10h gives the "今天" text and
                // T+30h gives "明天". Times 3 or more days ahead use the month-day pattern.
                return if (diff < 86400000) {
                    "今天 " + DateUtils.mill2DateBJ(mill, "HH:mm") + " 可约"
                } else if (diff < 86400000 * 2) {
                    "明天 " + DateUtils.mill2DateBJ(mill, "HH:mm") + " 可约"
                } else if (diff < 86400000 * 3) {
                    "后天 " + DateUtils.mill2DateBJ(mill, "HH:mm") + " 可约"
                } else {
                    DateUtils.mill2DateBJ(mill, "MM月dd日 HH:mm") + " 可约"
                }
            }
        }
        return null
    }
}
