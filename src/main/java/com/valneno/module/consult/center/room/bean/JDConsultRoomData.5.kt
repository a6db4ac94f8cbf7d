package com.valneno.module.consult.center.room.bean

import com.valneno.module.consult.evaluation.qa.bean.JDConsultEvaluationQuestions
import java.util.ArrayList

/**
 * Holds no state; it only groups the nested room types.
 */
class JDConsultRoomData {

    // 入学评估Vo
    data class IntakeAssessVo(
        // 购买时间
        val buyTime: String?,
        // 完成数量
        private var completeCount: Int?,
        // 进度id
        private var progressId: String?,
        // 服务名称
        private val serviceName: String?,
        // 类测试名称
        private val assessmentTypeCn: String?,
        // 任务list
        val workList: List<WorkVo>?,
        // 心房数据
        private val heartRoomData: HeartRoomVo?
    ) {

        /**
         * Every field has a default, so a missing key leaves it null, except isStudying, which
         * starts false and can be changed later.
         */
        data class WorkVo(
            // 背景图
            val backImage: String? = null,
            // 描述
            val des: String? = null,
            // icon
            val icon: String? = null,
            // 状态
            val status: Int? = null,
            // 提示文案
            val tips: String? = null,
            // 是否解锁
            val unlock: Boolean? = null,
            // 任务具体数据
            val workData: WorkDataVo? = null,
            // 任务日志id
            val workLogId: String? = null,
            // 任务名称
            val workName: String? = null,
            // 任务节点ID
            val workNodeId: String? = null,
            // 进度id
            val progressId: String? = null,
            // 推荐门店
            val storeId: String? = null,
            // 任务类型
            val workType: Int? = null,
            // 是否正在学习
            var isStudying: Boolean? = false
        ) {

            /**
             * A null unlock counts as locked, so isLock and isUnlock are never both true or both
             * false.
             */
            val isLock: Boolean get() = unlock != true
            val isUnlock: Boolean get() = unlock == true
            /**
             * Status codes are 0 not started, 1 in progress and 2 complete; a null or any other
             * value makes all three checks false.
             */
            val isComplete: Boolean get() = status == 2
            val isIng: Boolean get() = status == 1
            val isNotStart: Boolean get() = status == 0

            /**
             * The id fields are typed Any?, so callers must not assume a string or a number.
             */
            data class WorkDataVo(
                // 问卷题目Id
                val formId: Any? = null,
                // 问卷答案ID
                val formResultId: Any? = null,
                // interview
                val interviewData: Any? = null,
                // 方案ID
                val planId: Any? = null,
                // 预测试具体数据
                val testingData: TestingData? = null,
                // 服置题套Id
                val testingId: String? = null
            )

            /**
             * trackingIds is a var so the list can be replaced after parsing.
             */
            data class TestingData(
                val productId: String? = null,
                val testingId: String? = null,
                val testingOrderId: String? = null,
                val fromTracking: Boolean? = null,
                val trackingDate: String? = null,
                var trackingIds: ArrayList<JDConsultEvaluationQuestions.QuestionIds>? = null
            )

            companion object {
                // 选择门店
                const val TYPE_SELECT_STORE = 7
                // 选择时间
                const val TYPE_SELECT_TIME = 6
                // 自我信息
                const val TYPE_MYSELF_INFO = 1
                // 测试类
                const val TYPE_TEST = 2
                // 视频类
                const val TYPE_VIDEO = 3
                // 节目类
                const val TYPE_PROGRAM = 4
            }

        }
    }

    // 心房Vo
    data class HeartRoomVo(
        // 课程信息
        private val books: List<Book>?,
        // 咨询师
        private val consultants: List<Consultant>?,
        // 部分模块
        private val consultantsModuleStatus: Int?,
        // 往期记录
        private val journeyInfos: List<JourneyInfoVo>?,
        // 医生
        private val psychiatry: Psychiatry?,
        // 预约状态
        private val psychiatryStatus: Int?,
        val renewalLink: String?,
        // 房间进度id
        private val progressId: String?,
        // 自助板块跳转路由
        private val selfListUri: String?
    )
}
