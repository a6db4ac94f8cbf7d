/*
 * Holds the intake archive data for a consult user, built from a service response and then partly
 * changed in place. The outer class carries the tracking guide, the list of archives and the
 * selected currentArchive. It also caches tracking chart pages in trackingChartData, keyed by an
 * Int, and keeps trackingTotalPageCount at -1 until a total is known. Each archive entity gathers
 * consultants, a psychiatry expert, tests, a cmVo Info and a customTeamInfo list that is filled
 * locally. TrackingHistory models one page of score history, and ScoreVo turns its score infos
 * into question id pairs for the evaluation detail.
 */
package com.valneno.module.consult.archives.bean

import com.valneno.module.consult.center.room.bean.JDIntakePsychiatristRelationStatus
import com.valneno.module.consult.evaluation.qa.bean.JDConsultEvaluationQuestions

/**
 * @description 意向档案信息
 */
data class JDIntakeArchivesData(
    val trackingGuide: TrackingGuide?,
    val archives: List<JDIntakeArchiveEntity>? = null,
    var currentArchive: JDIntakeArchiveEntity? = null,
    var trackingTotalPageCount: Int = -1,// 跟踪测评历史图表总页数
    var trackingChartData: MutableMap<Int, List<TrackingHistory.History>?>? = mutableMapOf(), // 缓存跟踪历史

) {

    // 意向档案
    data class JDIntakeArchiveEntity(
        /** 咨询季付款信息 */
        val buyTime: String? = null,
        var completeCount: Int? = null,
        // 服务名
        val serviceName: String? = null,
        val assessmentTypeCn: String? = null,

        /**
        - progressId:
        该service对应的progressId（开展咨询后才出现）；
        - psychiatry：
        只针对精神心理服务，否则不返回该字段；
         */
        val progressId: String? = null,
        /**
        - channelId:
        progressId对应服务的channelId
         */
        val channelId: String? = null,
        // 咨询师展示信息
        val consultants: List<Consultant>? = null,
        // 精神专家
        val psychiatry: Psychiatry? = null,
        val hasPlan: Boolean? = null,
        val planLink: String? = null,
        val intakeType: Int? = null,
        val trackingGuide: TrackingGuide? = null,
        val cmVo: Info?,
        // 本地添加字段，非网络返回
        // 团队成员信息
        var customTeamInfo: List<User>? = null,
        // 测评
        val testingData: List<Testing>? = null,
        // 用户补充信息完成的标记 0未完成 1完成 3完成但不显示入口
        val userInfoDone: Int? = null
    )

    /**
     * Reached through cmVo on each archive entity; every field is nullable, so callers must handle
     * a partly filled value.
     */
    class Info(
        val cmId: String?,
        val cmName: String?,
        val cmImage: String?,
        val greetings: String?,
        val serviceName: String?,
        val skipUrl: String?
    )

    /**
     * testingId:
     *测评id；
     *
     * - testingOrderId:
     *测评流水，与tordId对应
     *
     */
    class Testing(
        val fromTracking: Boolean? = null,
        val name: Any? = null,
        val productId: String? = null,
        val testingId: String? = null,
        val testingOrderId: String? = null,
        val testingReport: TestingReport? = null
    )

    /**
     * Held by Testing.testingReport; result nests the score summary, and time is a Long here while
     * ScoreVo.time is a String.
     */
    data class TestingReport(
        val cover_img: String? = null,
        val result: Result? = null,
        val template: String? = null,
        val testing_id: Int? = null,
        val time: Long? = null,
        val title: String? = null,
        val type: Int? = null
    )

    /**
     * Scores are kept as strings, so any numeric comparison needs parsing first.
     */
    data class Result(
        val score: String? = null,
        val symptom_index: String? = null,
        val title: String? = null,
        val total_score: String? = null
    )

    /**
     * open_tracking: true | false ,是否需要跟踪测评
     * tracking_key: string,跟踪测评，跳转测评唯一标识
     * next_time: string,跟踪测评，提示下次跟踪时间
     * close: true | false ,手动关闭跟踪测评
     * 其他字段用于重复咨询，服务到期提示
     *
     */
    data class TrackingGuide(
        val close: Boolean? = null,
        val desc: String? = null,
        val dimensions: Any? = null,
        val nextTime: String? = null,
        val oldUserId: Any? = null,
        val openTracking: Boolean? = null,
        val repeatBadge: Boolean? = null,
        val repeatGuide: String? = null,
        val repeatOpen: Boolean? = null,
        val show: Boolean? = null,
        val testingTitle: String? = null,
        val tid: ArrayList<String>? = null,
        val trackingKey: String? = null
    ) {
        // True only when openTracking is exactly true and trackingKey is neither null nor empty,
        // so a null openTracking counts as closed; openTracking=true with trackingKey="" gives
        // false.
        fun isOpenTracking() = openTracking == true && !trackingKey.isNullOrEmpty()
    }

    /**
     * city_show, storeInfo and rank are var so they can be set after construction, and rank
     * defaults to 0 rather than null.
     */
    data class Consultant(
        val allowCoordinationTime: Int? = null,
        val cities: String? = null,
        var city_show: String?=null,
        var storeInfo: String?=null,
        val consultationPrice: String? = null,
        val consultationTime: String? = null,
        val consultationType: String? = null,
        val expertDirection: String? = null,
        val id: String? = null,
        val introduction: String? = null,
        val linkUrl: String? = null,
        val location: String? = null,
        val realName: String? = null,
        val settledType: Int? = null,
        val thumbUrl: String? = null,
        val times: Int? = null,
        val work: Any? = null,
        var rank: Int? = 0,
        val educationHistories: List<String>? = null,
        val certificates: List<String>? = null,
        val recommendReason: List<String>? = null
    )

    /**
     * expandStatus has no default, so every construction must pass it, null included;
     * supportChangeExpand defaults to true and status starts null.
     */
    data class Psychiatry(
        val duration: String? = null,
        val image: String? = null,
        val link: String? = null,
        val mode: String? = null,
        val name: String? = null,
        val price: String? = null,
        val priceId: String? = null,
        val progressId: String? = null,
        val priceNumber: Int? = null,
        val work: String? = null,

        // 0 -> 展开 1 -》收起
        var expandStatus:Int?,
        // 是否支持展开状态切换
        var supportChangeExpand:Boolean = true,

        // 精神药专家跟用户是否已经建立健康关系状态
        var status: JDIntakePsychiatristRelationStatus? = null
    )

    /**
     * One page of chart history; hasNext and totalPage describe paging, and history is a mutable
     * list so entries can be changed after parsing.
     */
    data class TrackingHistory(
        val hasNext: Boolean? = null,
        var history: MutableList<History>? = null,
        val openTracking: Boolean? = null,
        val totalPage: Int? = null
    ){

        // Pairs the score range bands with the scored entries for one chart; scoreVos is var and
        // can be replaced.
        data class History(
            val scoreRanges: List<ScoreRange>? = null,
            var scoreVos: List<ScoreVo>? = null
        )

        // The Int fields default to 0, so missing values read as 0 instead of null.
        data class ScoreRange(
            val max_score: Int = 0,
            val min_score: Int = 0,
            val name: String? = null,
            val score: Int = 0,
            val title: String? = null
        )

        // section, showName and showTime are var and can be filled in after parsing.
        data class ScoreVo(
            val score: Int = 0,
            val testingId: String? = null,
            val testingOrderId: String? = null,
            val time: String? = null,
            val totalScore: Int? = null,
            var section: String? = null,
            var showName: String? = null,
            var showTime: String? = null,
            val scoreInfos: List<ScoreTestingInfo>? = null
        ) {

            // 将scoreInfo转化成测评详情需要的参数
            fun covertDetailsInfo(): ArrayList<JDConsultEvaluationQuestions.QuestionIds>? {
                // Returns null both when scoreInfos is null and when it is empty, so callers never
                // receive an empty list from this method.
                if (scoreInfos.isNullOrEmpty()) {
                    return null
                }
                val list = ArrayList<JDConsultEvaluationQuestions.QuestionIds>()
                for (scoreInfo in scoreInfos!!) {
                    // Keeps the input order, mapping tordId first and tid second; scoreInfos of
                    // [(tordId="a", tid="b")] gives one QuestionIds("a", "b").
                    list.add(JDConsultEvaluationQuestions.QuestionIds(scoreInfo.tordId, scoreInfo.tid))
                }
                return list
            }
        }

        // Both ids are non-null Strings, so a value can only be built when both are given.
        data class ScoreTestingInfo(
            val tordId: String,
            val tid: String
        )
    }

    /**
     * Element type of customTeamInfo; every field is var, and enable defaults to false.
     */
    class User(
        var enable: Boolean = false,
        var id: String? = null,
        var image: String? = null,
        var name: String? = null,
        var link: String? = null
    )
}
