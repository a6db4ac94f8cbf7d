/*
 * Holds the nullable data for an intake home screen: recommended books, consultants, journey maps,
 * a psychiatry card and a record card, each with a status flag where one is present. The nested
 * classes do no work when they are built. Their helper methods and getters turn raw int or string
 * codes into booleans or display labels, and they read the fields again on every call. Because
 * fields such as videoRoomInfo, rank and expandStatus are vars, the results of these helpers can
 * change after the object is built.
 */
package com.valneno.module.consult.intake.center.bean

data class JDIntakeVentricleData(
    // 推荐书单
    val books: List<Book>? = null,
    // 搭档
    val consultants: List<Consultant>? = null,
    val journeyMaps: List<JourneyMap>? = null,
    // 是否展示ta的能量旅程,0:不展示, 1:展示
    val journeyStatus: Int? = null,
    // 精神科驾到
    val psychiatry: Psychiatry? = null,
    // 是否展示精神科卡片
    val psychiatryStatus: Int? = null,
    // 心理记录卡片
    val recordCard: RecordCard? = null
) {

    data class Consultant(
        val consultationPrice: String? = null, // 咨询定价
        val consultationTime: String? = null, // 咨询时间
        val expertDirection: String? = null, // 专家方向
        val id: String? = null, // 搭档ID
        val introduction: String? = null, // 介绍
        val linkUrl: String? = null,  // 搭档链接
        val realName: String? = null, // 搭档真实姓名
        val location: String? = null, // 搭档所在地区
        val cities: String? = null, // 城市
        var city_show: String? = null, // 展示城市
        val consultationType: String? = null, // 咨询类型
        val settledType: Int? = null, // 入驻类型，大于1为自带搭档
        val storeInfo: String? = null, // 门店信息
        val thumbUrl: String? = null, // 搭档头像链接
        val work: String? = null, // 搭档工作经历
        val times: Int? = null, // 咨询次数
        val allowCoordinationTime: Int? = null, // 是否支持调整上课时间
        var rank: Int = 0
    ) {
        /**
         * Maps the three known consultationType codes to fixed display labels. Any other value,
         * including null, returns null, so a caller can tell that there is no label to show.
         */
        fun formatConsultationType(): String? {
            return when (consultationType) {
                "offline" -> "\u9762\u5bf9\u9762"
                "video" -> "\u89c6\u9891"
                "offlineOrVideo" -> "\u9762/\u89c6\u9891"
                else -> null
            }
        }

        /**
         * Returns true only for a settledType above 1, for example 2. A null value, 0 or 1 gives
         * false.
         */
        fun isSelfConsult(): Boolean {
            return settledType != null && settledType > 1
        }

        /**
         * Only an exact value of 1 counts as allowed. A null value or any other number gives
         * false.
         */
        fun isAllowCoordinationTime() = allowCoordinationTime == 1
    }

    data class RecordCard(
        val noPaidRecords: Boolean? = null, // 是否没有付费记录
        val noRelationships: Boolean? = null, // 是否没有咨询关系
        val recordsCardVo: RecordsCardVo? = null,
        val relationshipVo: RelationshipVo? = null
    )

    data class Book(
        val image: String? = null, // 书本图片
        val introduce: String? = null, // 书本介绍
        val link: String? = null, // 链接
        val tagName: String? = null, // 标签名
        val title: String? = null, // 标题
        var rank: Int = 0
    )

    data class Psychiatry(
        val duration: String? = null, // 时间
        val image: String? = null, // 封面图片
        val link: String? = null, // 链接
        val mode: String? = null, // 服务模式
        val name: String? = null, // 专家名称
        val price: String? = null, // 定价
        val priceId: String? = null, // 定价ID
        val priceNumber: Int? = null,
        val work: String? = null, // 工作简述
        var expandStatus: Int?, // 首页展开状态
        var supportChangeExpand: Boolean = true, // 是否支持调整首页展开状态
        var status: JDIntakePsychiatristRelationStatus? = null // 当前精神科驾到状态
    )

    data class RecordsCardVo(
        val counseling_type: String? = null, // offline-面对面、video-视频
        val describe: String? = null, // 描述
        val expert: Expert? = null, // 专家信息
        val expert_id: String? = null, // 专家ID
        val id: String? = null,
        val online_address: String? = null, // 线上登录地址
        val order_no: String? = null, // 订单号
        val reservation_time_id: String? = null,
        val room_address: String? = null, // 面对面地址
        val settled_type: Int? = null, // 咨询类型
        val start_day: String? = null, // 签到提示开始日期
        val start_time: String? = null, // 签到提示开始时间
        val status: String? = null, // 状态
        val store_info: String? = null, // 线下地址
        val video_type: String? = null, // 视频方式
        val started_at: Long? = null, // 开始时间（秒）
        val ended_at: Long? = null, // 结束时间
        var videoRoomInfo: VideoRoomInfo? = null
    ) {
        fun isVideoConsult(): Boolean {
            return counseling_type == "video"
        }

        fun isOnline(): Boolean {
            return video_type == "online"
        }

        // 开始前5分钟起可进入视频
        fun videoCanEnter(): Boolean {
            // started_at is in seconds, so it is multiplied by 1000 to compare it with the current
            // time in milliseconds, and the current time is moved 5 minutes ahead. For example,
            // with started_at = 1000 the start is 1,000,000 ms, so entry opens once the clock
            // reaches 700,000 ms. The method returns false if the room is finished or cancelled,
            // or if started_at is null.
            return !videoConsultIsFinish() && !videoConsultIsCancel() && started_at != null && (System.currentTimeMillis() + 5 * 60 * 1000 >= started_at * 1000)
        }

        fun videoConsultIsFinish(): Boolean {
            // videoRoomInfo is a var that is set separately from the rest of this object. While it
            // is null, both this check and the cancel check return false.
            return videoRoomInfo?.status == 3
        }

        fun videoConsultIsCancel(): Boolean {
            return videoRoomInfo?.status == 4
        }

        fun isSelfConsult(): Boolean {
            // This uses the same threshold as Consultant.isSelfConsult, so settled_type 2 or more
            // gives true and null gives false.
            return settled_type != null && settled_type > 1
        }
    }

    data class RelationshipVo(
        val avatar: String? = null, // 头像
        val describe: String? = null, // 描述
        val expertId: String? = null, // 专家ID
        val realName: String? = null, // 专家真实姓名
        val settled_type: Int? = null // 专家入驻类型
    ) {
        fun isSelfConsult(): Boolean {
            // The rule matches the other isSelfConsult methods: settled_type must be non-null and
            // greater than 1.
            return settled_type != null && settled_type > 1
        }
    }

    data class Expert(
        val address: String? = null, // 专家地址
        val avatar: String? = null, // 专家头像
        val realname: String? = null // 专家名称
    )

    data class VideoRoomInfo(
        val roomId: String? = null,
        val status: Int? = null // 直播间状态 3：已经结束 4：已经取消
    )

    data class JourneyMap(
        val journeyId: String? = null,
        val status: Int? = null,
        val steps: List<Step>? = null,
        val title: String? = null,
        var journeyName: String? = null,
        var mapId: String? = null,
        var rank: Int = 0
    ) {
        /**
         * isUnlock and isCompleted check separate codes, 2 and 1. A completed map (status 1)
         * therefore reports isUnlock as false.
         */
        val isUnlock: Boolean
            get() = status == 2

        val isCompleted: Boolean
            get() = status == 1

        val statusStr: String
            get() {
                // Codes 1 and 2 each have their own label. Every other value, including null,
                // falls through to the third label.
                return when (status) {
                    1 -> "\u5df2\u5b8c\u6210"
                    2 -> "\u5df2\u89e3\u9501"
                    else -> "\u672a\u89e3\u9501"
                }
            }

        data class Step(
            val id: String? = null,
            val journeyId: String? = null,
            val mapId: String? = null,
            val status: Int? = null,
            val stepType: Int? = null,
            val title: String? = null
        ) {

            /**
             * Each check is an exact match on one code: 3 is locked, 2 is unlocked and 1 is
             * completed. A null or unknown status makes all three false.
             */
            val isLock: Boolean
                get() = status == 3

            val isUnlock: Boolean
                get() = status == 2

            val isCompleted: Boolean
                get() = status == 1

            val statusStr: String
                get() {
                    // This uses the same mapping as JourneyMap.statusStr. A locked step (status 3)
                    // gets the same fallback label as a null or unknown status.
                    return when (status) {
                        1 -> "\u5df2\u5b8c\u6210"
                        2 -> "\u5df2\u89e3\u9501"
                        else -> "\u672a\u89e3\u9501"
                    }
                }
        }
    }
}
