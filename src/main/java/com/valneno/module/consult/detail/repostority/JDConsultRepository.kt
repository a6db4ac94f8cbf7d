/*
 * Loads consultant data from remote HTTP endpoints and, for the detail screen, merges several
 * calls into one JDConsultantDetailData. The Retrofit interface Api is bound to three JDNetwork
 * bases: java, op and cloud. Most wrappers call the first base, unwrap the reply with
 * response().dataOrNull() and return the payload or null. detail() runs in a fixed order: base
 * info, status, reservation times only when the status allows it, reshaping of the detail object,
 * and pay info only for logged-in users. The repository keeps no state of its own apart from the
 * three lazily built proxies.
 */
package com.valneno.module.consult.detail.repostority

import com.valneno.module.consult.appointment.platform.model.JDCounselingNewData
import com.valneno.module.consult.detail.bean.ExpertHeadMedia
import com.valneno.module.consult.detail.bean.GoodAtBean
import com.valneno.module.consult.detail.bean.JDConsultantCheckData
import com.valneno.module.consult.detail.bean.JDConsultantDetailColumnData
import com.valneno.module.consult.detail.bean.JDConsultantDetailData
import com.valneno.module.consult.detail.bean.JDConsultantDetailRmdEntity
import com.valneno.module.consult.detail.bean.JDConsultantDetailTimeData
import com.valneno.module.consult.detail.bean.JDConsultantNoticeData
import com.valneno.module.consult.detail.bean.JDConsultantStatusData
import com.valneno.module.consult.detail.bean.JDExpertsCardDara
import com.valneno.module.consult.detail.bean.QAEntity
import com.valneno.module.consult.recommend.main.model.JDConsultantRmdData
import com.valneno.smileback.common.net.Response
import com.valneno.smileback.home.main.host.model.JDHomeFavouritesData
import com.valneno.smileback.home.main.host.model.JDHomeStatusChangeResult
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.mvvm.core.response

import java.util.Calendar
import java.util.Locale

import org.json.JSONArray

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

class JDConsultRepository {

    /**
     * Each proxy is created on first access. All three implement the same Api, so any endpoint
     * could run on any base; the wrappers below choose the base per call, with expertsCard on
     * op_api, notice on cloud_api and everything else on api.
     */
    private val api: Api by lazy { JDNetwork.java().create(Api::class.java) }
    private val op_api: Api by lazy { JDNetwork.op().create(Api::class.java) }
    private val cloud_api: Api by lazy { JDNetwork.cloud().create(Api::class.java) }

    /**
     * These are suspend Retrofit declarations. Most wrap their payload in JDResponse, but
     * checkTimeAndStatus and expertsCard return the body directly and notice returns the common
     * Response type.
     */
    interface Api {
        @POST("/capi/consultation/consultants/detail")
        @Headers("Content-type:application/json;charset=UTF-8")
        suspend fun detailInfo(@Body body: Map<String, String>): JDResponse<JDConsultantDetailData>

        //情况——查看时间及咨询类型
        @GET("/mapi/consultant/experts/{id}/status")
        suspend fun statusData(@Path("id") id: String): JDResponse<JDConsultantStatusData>

        //情况——查看时间及咨询类型
        @GET("/mapi/consultant/experts/reservationTimes")
        suspend fun timeData(@Query("expert_id") id: String, @Query("type_id") type_id: String?): JDResponse<JDConsultantDetailTimeData>

        /**
         * The query string is part of the path constant, so questionModule=recommendNew is sent on
         * every call and cannot be changed by callers.
         */
        @GET("/capi/consultation/consultants/recommend/result?questionModule=recommendNew")
        suspend fun rmdInfo(): JDResponse<JDConsultantRmdData?>

        @Headers("Content-type:application/json;charset=UTF-8")
        @GET("/api/v1/experts/{id}/similars")
        suspend fun similars(@Path("id") id: String): JDResponse<MutableList<JDConsultantDetailRmdEntity>>

        @GET("/mapi/counseling/record/new")
        @Headers("Content-type:application/json;charset=UTF-8")
        suspend fun checkTimeAndStatus(@QueryMap body: Map<String, String>): JDConsultantCheckData

        //查询某个咨询师是否被关注
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("xapi/posts/api/favourites/status")
        suspend fun followStatus(@Body map: Map<String, String>): JDResponse<JDHomeFavouritesData?>

        //关注某个咨询师
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("xapi/posts/api/favourites/submit/status")
        suspend fun followConsultant(@Body map: Map<String, String>): JDResponse<JDHomeStatusChangeResult?>

        @POST("/capi/common/channel/payInfo")
        suspend fun payInfo(@Body map: Map<String, String>): JDResponse<JDCounselingNewData.PayInfo>

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/xapi/posts/api/detail/consultantResources")
        suspend fun consultantResources(@Body body: Map<String, String>): JDResponse<JDConsultantDetailColumnData>


        @POST("/expert/special")
        @Headers("Content-type:application/json;charset=UTF-8")
        suspend fun notice(): Response<JDConsultantNoticeData>

        @GET("/expertsCard/{id}")
        @Headers("Content-type:application/json;charset=UTF-8")
        suspend fun expertsCard(@Path("id") id: String, @Query("dev") dev: String): JDExpertsCardDara


    }

    /**
     * When self is true, the request adds distinguishSelf=1; otherwise only consultantId is sent.
     * The later steps mutate the fetched object in place and tolerate a null detail or status.
     */
    suspend fun detail(self: Boolean, consultantId: String): JDConsultantDetailData? {
        //基础信息
        val map = mutableMapOf<String, String>()
        map["consultantId"] = consultantId
        if (self) {
            map["distinguishSelf"] = "1"
        }
        val detailInfo: JDConsultantDetailData? =
            api.detailInfo(map).response().dataOrNull()

        //咨询情况：是否开通了时间
        val infoData: JDConsultantStatusData? =
            api.statusData(consultantId).response().dataOrNull()

        if (infoData != null) {

            //开通时间模块
            if (infoData.open_time == true) {
                // counseling_type?.user may be null; Retrofit leaves out a @Query parameter whose
                // value is null, so type_id is then simply not sent.
                var channel = infoData.counseling_type?.user
                val covertData = api.timeData(consultantId, channel).response().dataOrNull()

                // If the base detail call yielded null, the reservation times fetched here are
                // discarded, because there is no object to hold them.
                detailInfo?.timeData = covertData
            }
        }
        // statusData is copied onto the detail object even when it is null, so a null here means
        // the status call produced nothing.
        if (detailInfo != null) {
            detailInfo.statusData = infoData

            //加工QA
            if (detailInfo.interview != null) {

                // interview holds a JSON array text such as
                // [{"q":"becomeConsultant","a":"..."},{"q":"other","a":"x"}], which yields exactly
                // one QAEntity, since unknown q keys and empty answers are skipped.
                if (detailInfo.interview?.isNotEmpty() == true) {
                    try {
                        val jSonArray = JSONArray(detailInfo.interview)
                        if (jSonArray.length() > 0) {
                            val list = mutableListOf<QAEntity>()
                            // qaSplitList is assigned before the loop. A non-empty array with no
                            // matching entries therefore leaves an empty list, and a parse error
                            // partway through keeps the entries already added, because the catch
                            // ignores the exception.
                            detailInfo.qaSplitList = list

                            for (i in 0 until jSonArray.length()) {
                                val json = jSonArray.getJSONObject(i)
                                val answer = json.optString("a")
                                if (answer.isNotEmpty()) {
                                    when (json.optString("q")) {
                                        "becomeSupervisor" -> {
                                            list.add(QAEntity("哪一刻决定成为一个督导？", answer))
                                        }

                                        "oneMostImpressive" -> {
                                            list.add(QAEntity("从学习到从事咨询印象深刻的一件事？", answer))
                                        }

                                        "concernOrIdea" -> {
                                            list.add(QAEntity("在咨询过程中的关注或思路是什么？", answer))
                                        }

                                        "becomeConsultant" -> {
                                            list.add(QAEntity("哪一刻决定成为一个心理咨询师？", answer))
                                        }
                                    }
                                }
                            }


                        }
                    } catch (e: Exception) {

                    }
                }
            }
        }





        //执业年限处理
        if (detailInfo != null) {
            if (detailInfo.workingYears != null) {
                try {
                    // Whitespace is trimmed before parsing. With " 5 " and current year Y,
                    // workingYearsStr becomes "(Y-5)年". A value that is non-numeric, zero or
                    // negative leaves workingYearsStr unset.
                    val years = detailInfo.workingYears!!.trim().toInt()
                    if (years > 0) {
                        //开始执业年份，进行加工
                        val calendar = Calendar.getInstance(Locale.CHINA)
                        val localYear = calendar.get(Calendar.YEAR)
                        val startYear = localYear - years
                        detailInfo.workingYearsStr = "${startYear}年"
                    }
                } catch (ec: Exception) {
                }
            }


            //按咨询方式转换时间数据
            if (detailInfo.timeData != null) {

                // Only the exact strings "video" and "offline" set a flag; any other
                // consultationType passes false for both.
                val video = detailInfo.consultationType == "video"
                val offline = detailInfo.consultationType == "offline"

                detailInfo.timeData?.let { timeData ->

                    timeData.covertTime(isOnlyVideo = video, isOnlyOffline = offline)

                }
            }

            //赋值头像、形象照、视频
            val headMedias = mutableListOf<ExpertHeadMedia>()
            // The media list is built in insertion order: the video entry first, and only when
            // videoUrl is non-empty, then the thumbnail if present, then every figure image in its
            // own order.
            if (!detailInfo.videoUrl.isNullOrEmpty()) {
                headMedias.add(
                    ExpertHeadMedia(
                        2,
                        detailInfo.videoImageUrl,
                        detailInfo.videoUrl,
                        detailInfo.id,
                        detailInfo.realName

                    )
                )
            }

            detailInfo.thumbUrl?.let { thumbUrl ->
                headMedias.add(
                    ExpertHeadMedia(0, thumbUrl, expertId = detailInfo.id, expertName = detailInfo.realName)
                )
            }
            detailInfo.figureImage?.forEach { url ->
                headMedias.add(ExpertHeadMedia(1, url, expertId = detailInfo.id, expertName = detailInfo.realName))
            }

            detailInfo.headMedias = headMedias

            //擅长 加工
            val tempList = mutableListOf<GoodAtBean>()
            // A tagged item gets its names joined with "、", for example ["A","B"] becomes "A、B".
            // Untagged items are collected and removed after the loop, because removing from the
            // list while forEach iterates over it would fail.
            detailInfo.receiveScope?.forEach {
                if (it.tagNames.isNullOrEmpty()) {
                    tempList.add(it)
                } else {
                    //需要加工
                    val builder = StringBuilder()
                    it.tagNames?.forEach { eachName ->
                        if (builder.isNotEmpty()) {
                            builder.append("、")
                        }
                        builder.append(eachName)
                    }
                    it.extendsTags = builder.toString()
                }
            }

            //删除没有子tag的数据
            if (tempList.isNotEmpty()) {
                // removeAll matches by equals, so any other element equal to a collected untagged
                // item is removed as well.
                detailInfo.receiveScope?.removeAll(tempList)
            }

            //擅长处理 加工
            val untaggedMoreScope = mutableListOf<GoodAtBean>()
            // moreScope is only filtered. Unlike receiveScope and framework, no extendsTags string
            // is built for its items.
            detailInfo.moreScope?.forEach {
                if (it.tagNames.isNullOrEmpty()) {
                    untaggedMoreScope.add(it)
                }
            }

            //删除没有子tag的数据
            if (untaggedMoreScope.isNotEmpty()) {
                detailInfo.moreScope?.removeAll(untaggedMoreScope)
            }


            //辅助理论 加工
            val untaggedFramework = mutableListOf<GoodAtBean>()
            // This follows the same rule as receiveScope: join the tag names into extendsTags,
            // then drop the untagged entries after iteration.
            detailInfo.framework?.forEach {
                if (it.tagNames.isNullOrEmpty()) {
                    untaggedFramework.add(it)
                } else {
                    //需要加工
                    val builder = StringBuilder()
                    it.tagNames?.forEach { eachName ->
                        if (builder.isNotEmpty()) {
                            builder.append("、")
                        }
                        builder.append(eachName)
                    }
                    it.extendsTags = builder.toString()
                }
            }

            //删除没有子tag的数据
            if (untaggedFramework.isNotEmpty()) {
                detailInfo.framework?.removeAll(untaggedFramework)
            }


            //小组服务对象拼接成字符串，用、分开
            if (detailInfo.groupsNewLabel != null) {
                val builder = StringBuilder()
                // Null or empty names are skipped, so the separator never doubles. The field stays
                // unset when no name survives.
                detailInfo.groupsNewLabel?.forEachIndexed { index, consultTypeNewBean ->
                    if (!consultTypeNewBean.name.isNullOrEmpty()) {
                        if (builder.isNotEmpty()) {
                            builder.append("、")
                        }
                        builder.append(consultTypeNewBean.name)
                    }
                }

                if (builder.isNotEmpty()) {
                    detailInfo.groupsNewLabelNames = builder.toString()
                }
            }

            //处理咨询语言，拼接
            if (detailInfo.language != null) {
                // Empty language strings are skipped, for example ["", "A", "B"] becomes "A、B".
                // languageStr stays unset when nothing remains.
                val builder = StringBuilder()
                detailInfo.language?.forEach { str ->
                    if (str.isNotEmpty()) {
                        if (builder.isNotEmpty()) {
                            builder.append("、")
                        }
                        builder.append(str)
                    }
                }
                if (builder.isNotEmpty()) {
                    detailInfo.languageStr = builder.toString()
                }
            }

        }

        // Pay info is requested only for logged-in users; otherwise payInfo keeps whatever the
        // detail payload set. The request fixes bizType to "2".
        if (JDUserHelper.isLogin()) {
            //支付状态请求
            val map = mapOf("csltId" to consultantId, "bizType" to "2")

            val payData = api.payInfo(map).response().dataOrNull()

            detailInfo?.payInfo = payData

        }
        return detailInfo
    }

    /**
     * The mapping follows java.util.Calendar day-of-week numbering, where Sunday is 1 and Saturday
     * is 7. Any value outside 1..7 yields an empty string.
     */
    private fun formatDayOfWeek(int: Int): String {

        return when (int) {
            1 -> {
                "周日"
            }

            2 -> {
                "周一"
            }

            3 -> {
                "周二"
            }

            4 -> {
                "周三"
            }

            5 -> {
                "周四"
            }

            6 -> {
                "周五"
            }

            7 -> {
                "周六"
            }

            else -> {
                ""
            }
        }

    }

    suspend fun column(consultantId: String): JDConsultantDetailColumnData? {
        // The consultant id is sent as userId, and type is fixed to "1".
        var map = mapOf("type" to "1", "userId" to consultantId)

        return api.consultantResources(map).response().dataOrNull()
    }

    suspend fun nameCard(consultantId: String): JDExpertsCardDara? {
        // The body is returned without unwrapping, so a failed call surfaces as an exception
        // rather than null. An empty string is still sent as the dev query value, since Retrofit
        // omits only null values.
        return op_api.expertsCard(consultantId, "")
    }

    suspend fun notice(): JDConsultantNoticeData? {
        // The common Response is read through its data field directly, without the
        // response().dataOrNull() step the other wrappers use.
        var response = cloud_api.notice()
        return response.data

    }

    suspend fun similars(consultantId: String): MutableList<JDConsultantDetailRmdEntity>? {

        return api.similars(consultantId).response().dataOrNull()
    }

    suspend fun checkTimeAndStatus(consultantId: String, timeId: String): JDConsultantCheckData {
        // The two ids become the expert_id and time_id query parameters. The typed body is
        // returned as is, so there is no null fallback, and errors propagate to the caller.
        return api.checkTimeAndStatus(mapOf("expert_id" to consultantId, "time_id" to timeId))
    }

    suspend fun rmdResult(): JDConsultantRmdData? {

        return api.rmdInfo().response().dataOrNull()
    }

    suspend fun queryFollowStatus(userId: String): JDHomeFavouritesData? {
        // type is fixed to "0" both here and in changeFollowStatus.
        var map = mapOf("userId" to userId, "type" to "0")
        return api.followStatus(map).response().dataOrNull()
    }

    suspend fun changeFollowStatus(userId: String, isFollowed: Boolean): JDHomeStatusChangeResult? {

        // When isFollowed is true, eventType is "0"; when it is false, eventType is "1". The type
        // and event fields are always "0".
        var map = mapOf("userId" to userId, "eventType" to (if (isFollowed) "0" else "1"), "type" to "0", "event" to "0")
        return api.followConsultant(map).response().dataOrNull()
    }
}
