package com.valneno.module.consult.center.room.bean

import androidx.annotation.Keep
import com.valneno.module.consult.evaluation.qa.bean.JDConsultEvaluationQuestions
import java.util.ArrayList

// Holds the consult room's data.
data class JDConsultRoomData(
    val counselingCardRespBean: CounselingCardRespBean? = null,
    val intakeData: List<IntakeAssessVo>? = null,
    val planWorks: List<PlanWorkVo>? = null,
    val stationVos: List<StationVo>? = null,
    val testingReportRespBean: TestingReportRespBean? = null,
    val centerTalkGuide: CenterTalkGuideVo? = null,
    val testingGuide: TestingGuide? = null,
    val messages: List<Message>? = null,
    val planCollectAlert: Boolean? = null,
    val trackingCollectAlert: Boolean? = null,
    val unCheckFirstAccessRoom: Boolean? = null,
    val archivesStatus: Int? = null
) {

        /**
         * Every field defaults to null, so callers must handle absent values.
         */
        data class CounselingCardRespBean(
                val noRelationships: Boolean? = null,
                val recordsCardVo: List<RecordCardVoItem>? = null

        ) {
                data class RecordCardVoItem(
                        val counselingType: String? = null,
                        val describe: String? = null,
                        val endedAt: Any? = null,
                        val expertId: String? = null,
                        val expertShowVo: ExpertShowVo? = null,
                        val id: String? = null,
                        val onlineAddress:String? = null,
                        val orderNo: Any? = null,
                        val renewalLink: String? = null,
                        val reservationTimeId: Any? = null,
                        val roomAddress: String? = null,
                        val settledType: Int? = null,
                        val startDay: String? = null,
                        val startTime: String? = null,
                        val startedAt: Long? = null,
                        val enterTime: Long? = null,
                        val status: Any? = null,
                        val storeInfo: Any? = null,
                        val type: Int? = null,
                        val videoType:String? = null,
                        val videoRoomId: String? = null,
                        val videoStatus: Int? = null

                        )
                {
                        /**
                         * These comparisons are exact and case-sensitive. A null counselingType or
                         * videoType makes them false.
                         */
                        val isVideo : Boolean
                                get() {
                                return counselingType == "video"
                         }
                        val isDirect : Boolean
                                get() {
                                return counselingType == "direct"
                        }
                        val isOnlineVideo :Boolean
                                get(){
                                return videoType == "online"
                        }
                        /**
                         * Type codes are 0 for waiting, 1 for assess and 2 for renewal. A null or
                         * any other value makes all three checks false.
                         */
                        val isAssess : Boolean
                                get() {
                                return type != null && type == 1
                        }
                        val isWaitConsult : Boolean
                                get() {
                                return type != null && type == 0
                        }

                        val isRenewal : Boolean
                                get() {
                                return type != null && type == 2
                        }

                         /**
                          * Only settledType values above 1 count, so 0, 1 and null all give false.
                          */
                         val isSelfConsultant : Boolean
                                get() {
                                return settledType != null && settledType>1
                        }

                        // The room can be entered once its enter time has been reached and the video status is 1 or 2.
                        fun canEnter(): Boolean {
                                // enterTime is compared with System.currentTimeMillis(), so it
                                // must be in epoch milliseconds. A null enterTime or videoStatus
                                // means the room can never be entered.
                                return enterTime != null && System.currentTimeMillis() >= enterTime &&
                                        ((videoStatus!=null && videoStatus == 1) || (videoStatus!=null && videoStatus == 2))
                        }
                        /**
                         * videoStatus 3 means finished and 4 means cancelled. Neither overlaps the
                         * enterable values 1 and 2.
                         */
                        fun videoIsFinish(): Boolean {
                                return videoStatus != null && videoStatus == 3
                        }
                        fun videoIsCancel(): Boolean {
                                return videoStatus != null && videoStatus == 4
                        }
                        data class ExpertShowVo(
                                val address: Any? = null,
                                val avatar: String? = null,
                                val crowds: Any? = null,
                                val realname: String? = null
                        )
                }

        }


    /**
     * 服务子单元数据
     *
     * @property cmImage 子单元图片地址路径
     * @property cmId 子单元id
     * @property cmName 子单元名称
     * @property type 子单元类型 0列表 1徽章
     */
    data class StationVo(
        val cmImage: String? = null,
        val cmId: String? = null,
        val cmName: String? = null,
        val type: Int? = null
    )

    /**
     * 同步计划任务
     *
     * @property backImage 任务详情弹窗展示的背景图片
     * @property des 任务的核心描述（主标题）
     * @property des2 任务完成后（核心描述主标题隐藏），核心描述副标题
     * @property icon 节点icon标识，由后台返回
     * @property status 任务状态，表示节点激活或完成状态
     *
     * 2: 无效状态 1：激活状态 4：完成状态 7:可填写 8:提交中 9：预约(咨询师)
     * @property tips 任务底部的提示说明文案
     * @property unlock 当前任务是否是解锁状态
     * @property workData 当前对应的采集信息
     * @property workLogId 咨询记录可以提示进展时使用
     * @property workName 任务类型名称
     * @property workName2 任务类型名称
     * @property workNodeId 记录当前已激活的任务类型（节点标识）
     * @property progressId 进程id
     * @property progressStatus 0 查看结果 1 更改日期
     * @property workType 特定任务标识，由前端自己维护属性行为
     * 表单 101，测评 102，咨询 117，档案详情 103，联系客服 104，看NPS 105，搜索更多咨询师 106，查看推荐 107，
     * 督导 108, 跳转个案整理 109,协调师寄语 110,协调师寄语+ 111,视频通话 112,无界面逻辑 200，

     * @property nodeType 0未完成 1完成 2隐藏
     */
    data class PlanWorkVo(

        val backImage: String? = null,
        val des: String? = null,
        val des2: String? = null,
        val icon: String? = null,
        val status: Int? = null,
        val tips: String? = null,
        val unlock: Boolean? = null,
        val workData: WorkData? = null,
        val workLogId: Int? = null,
        val workName: String? = null,
        val workName2: String? = null,
        val workNodeId: Int? = null,
        val progressId: String? = null,
        val workType: Int? = null,
        val nodeType: Int? = null,
        val progressStatus: Int?
    ) {
        /**
         * @property formId 表单id
         * @property formResultId 表单结果id
         * @property interviewData 访谈的数据
         * @property planId 计划任务id
         * @property testingData 测评的数据
         * @property testingId 测评id
         */
        @Keep
        data class WorkData(
            val formId: Any? = null,
            val formResultId: Any? = null,
            val interviewData: Any? = null,
            val planId: Int? = null,
            val testingData: Any? = null,
            val testingId: Any? = null
        )
    }

    /**
     * 等待页-测评指导 数据
     *
     * @property tdesc 底部提示文案
     * @property tid 测评id列表
     * @property tname 卡片说明文本
     */
    data class TestingGuide(
        val tdesc: String? = null,
        val tid: ArrayList<String>? = null,
        val tname: String? = null
    )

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

    /**
     * progressId and selfListUri have no defaults and must be passed; every other field defaults
     * to null.
     */
    data class HeartRoomVo(
        val books: List<Book>? = null,// 读书详情
        val consultants: List<Consultant>? = null,// 咨询师列表
        val consultantsModuleStatus: Int? = null,
        val journeyInfos: List<JourneyInfoVo>? = null,// 旅程信息
        val psychiatry: Psychiatry? = null,//持证心理医生
        val psychiatryStatus: Int? = null,
        val renewalLink: String? = null, // 更换旅程 链接
        val progressId: String?,
        val selfListUri: String?,
    ) {
        /**
         * rank is the only mutable field, and it defaults to 0, not null.
         */
        data class Book(
            val image: String? = null,// 图片
            val introduce: String? = null,// 介绍
            val link: String? = null,// 链接
            val tagName: String? = null,// 标签
            val title: String? = null,// 标题
            var rank: Int? = 0
        )

        /**
         * Every field is optional; rank alone defaults to 0 instead of null.
         */
        data class Consultant(

            /**
             * 是否开通「协商咨询时间」，1开通
             */
            val allowCoordinationTime: Int? = null,

            val cities: String? = null,

            /**
             * 显示的城市
             */
            var city_show: String? = null,
            var storeInfo: String? = null,
            val consultationPrice: String? = null,
            val consultationTime: String? = null,

            /**
             * offline:面对面  video:视频 offlineOrVideo:面/视频
             */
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

            /**
             * 咨询师等级
             */
            var rank: Int? = 0,

            val educationHistories: List<String>? = null,
            val certificates: List<String>? = null,
            val recommendReason: List<String>? = null
        ) {

            fun formatConsultationType(): String? {
                // Returns null for a null or unrecognised consultationType, so callers must handle
                // a missing label.
                return when (consultationType) {
                    "offline" -> "面对面"
                    "offlineOrVideo" -> "面/视频"
                    "video" -> "视频"
                    else -> null
                }
            }

            fun isSelfConsult(): Boolean {
                // True only when settledType is above 1, so 2 counts but 0 and 1 do not; a null
                // settledType gives false.
                return settledType?.let { return@let it > 1 } ?: false
            }

            fun isAllowCoordinationTime(): Boolean {
                // Only the value 1 enables coordination time; null, 0 or any other number gives
                // false.
                return allowCoordinationTime != null && allowCoordinationTime == 1
            }
        }

        /**
         * A psychiatrist's details for a consult room.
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
            var expandStatus: Int?,
            var supportChangeExpand: Boolean = true, // 是否支持展开
            var status: JDIntakePsychiatristRelationStatus? = null // 转诊医生状态（可以为空）
        )

        data class JourneyInfoVo(
            val journeyMaps: List<JourneyMap>? = null,
            val journeyStatus: Int? = null,
            val journeyName: String?,
            val journeyIcon: String?,
            val journeySubtitle: String?,
            val progressId: String?,
            var journeyOneMapMaxStepNum: Int? = 4,
        ) {

            // status: 1 = completed, 2 = unlocked
            data class JourneyMap(
                val journeyId: String? = null,
                val status: Int? = null,
                val steps: List<Step?>? = null,
                val title: String? = null,
                var journeyName: String? = null,
                var mapId: String? = null,
                var rank: Int = 0,
            ) {

                /**
                 * rank defaults to 1 here, but a map's rank defaults to 0.
                 */
                data class Step(
                    val id: String? = null,
                    val journeyId: String? = null,
                    val mapId: String? = null,
                    val status: Int? = null,
                    val stepType: Int? = null,
                    val title: String? = null,
                    var rank: Int? = 1,
                ) {
                    /**
                     * A null status makes all three flags false, even though statusStr still
                     * labels it not unlocked.
                     */
                    val isLock: Boolean
                        get() = status != null && status == 3

                    val isUnlock: Boolean
                        get() = status != null && status == 2

                    val isCompleted: Boolean
                        get() = status != null && status == 1

                    /**
                     * Only 1 and 2 get their own labels; null, 3 and any other code all fall
                     * through to the "not unlocked" text, so a locked step and an unknown status
                     * read the same.
                     */
                    val statusStr: String
                        get() = if (status == null || status != 1) {
                            if (status == null || status != 2) {
                                "未解锁"
                            } else {
                                "已解锁"
                            }
                        } else {
                            "已完成"
                        }
                }

                val isUnlock: Boolean
                    get() = status != null && status == 2

                val isCompleted: Boolean
                    get() = status != null && status == 1

                /**
                 * Same mapping as Step.statusStr; a map has no isLock, so any status other than 1
                 * or 2 shows as not unlocked.
                 */
                val statusStr: String
                    get() = if (status == null || status != 1) {
                        if (status == null || status != 2) {
                            "未解锁"
                        } else {
                            "已解锁"
                        }
                    } else {
                        "已完成"
                    }
            }
        }
    }

    /**
     * Every field defaults to null, so partial guides are valid; readers must null-check each
     * field before use.
     */
    data class CenterTalkGuideVo(
        val talkGuideBanner: String?= null,// 谈话指南Banner
        val talkGuideFolder: String? = null,
        val talkGuideDesc: List<CenterTalkGuideDescVo>? = null,
        val goLookUrl: String? = null,//去看看链接
        ) {
        /**
         * Fields also default to null, so a section may lack a title or lines.
         */
        data class CenterTalkGuideDescVo(
            val talkGuideDescTitle: String? = null,
            val talkDesc: List<String>? = null,
            )
    }

    /**
     * 提示消息体
     */
    data class Message(
        val title: String? = null, // 主标题
        val text: String? = null // 副标题
    )
}
