package com.valneno.module.consult.center.room.bean

import com.valneno.module.consult.evaluation.qa.bean.JDConsultEvaluationQuestions

public class JDConsultRoomData {
    /**
     * Every field defaults to null, so callers must handle each one being absent.
     */
    public data class TestingReportRespBean(
        /** 更新测评时需要 */
        val tid: ArrayList<String>? = null,
        val dimensions: List<Dimension>? = null,
        val orderId: String? = null,
        val testingId: String? = null,
        val testingTitle: String? = null,
        /** 本次测评时间 */
        val testingTime: String? = null,
        /** 是否打开跟踪测评 */
        val openTracking: Boolean? = null,
        /** 下次跟踪测评时间 */
        val nextTime: String? = null,
        /** 弹窗是否可以关闭 */
        val close: Boolean? = null,
        /** 重做更新评估跳转H5网址 */
        val repeatGuide: String? = null,
        /** 是否展示重做更新红点 */
        val repeatOpen: Boolean? = null,
        /** 评估结果提示 */
        val desc: String? = null,
        /** 是否展示解读报告红点 */
        val repeatBadge: Boolean? = null,
        /** 是否展示显示弹窗 */
        val show: Boolean? = null,
        /** 更新测评时需使用 */
        val trackingKey: String? = null,
        /** true 就是第一次打开收集档案页面 */
        val firstOpenArchives: Boolean? = null,
    ) {
        public data class Dimension(
            /** 测评结果，如 正常 */
            val scoreTitle: String? = null,
            /** 测评名称，如 焦虑自评量表 */
            val testingTitle: String? = null,
            /** 测评结果解读 */
            val testingDescription: String? = null,
            /** 是否更严重 */
            val mostSerious: Boolean? = null,
            val testingTime: Long? = null,
            val orderId: String? = null,
            val testingId: String? = null,
        )
    }

    /**
     * completeCount and progressId are var, so they can be changed after construction. The other
     * fields are fixed.
     */
    public data class IntakeAssessVo(
        /** 购买时间 */
        val buyTime: String? = null,
        /** 进展bean-已完成任务数量 */
        var completeCount: Int? = null,
        /** 进展bean-进展中心id */
        var progressId: String? = null,
        /** 进展bean-该产品的服务包名称 */
        val serviceName: String? = null,
        val assessmentTypeCn: String? = null,
        val workList: List<WorkVo>? = null,
        val heartRoomData: HeartRoomVo? = null,
    ) {
        /** 收集来自跟踪测评的测评作业（workType 为 2）的订单 id 与测评 id */
        fun getTrackingTestId(): ArrayList<JDConsultEvaluationQuestions.QuestionIds> {
            val list = ArrayList<JDConsultEvaluationQuestions.QuestionIds>()
            // A null workList returns an empty list, never null. Order follows workList and
            // duplicates are kept.
            workList?.forEach { vo ->
                if (vo.workType == 2) {
                    // A null workData or testingData skips the entry instead of failing.
                    val data = vo.workData?.testingData
                    // Comparing with true skips both null and false, so only entries explicitly
                    // marked as coming from tracking are collected.
                    if (data != null && data.fromTracking == true) {
                        list.add(JDConsultEvaluationQuestions.QuestionIds(data.testingOrderId, data.testingId))
                    }
                }
            }
            return list
        }
    }

}
