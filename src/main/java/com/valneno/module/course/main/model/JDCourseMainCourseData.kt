/*
 * Holds a page of course records, each Course carrying parsed fields and a list of price entries,
 * plus mutable fields that the caller fills in later: an icon, the chosen default, member and
 * deposit prices, a local end time and a refresh flag. The countdown helpers turn the server's
 * seconds into milliseconds, and isNeedTimer reports true only when time remains.
 */
package com.valneno.module.course.main.model

class JDCourseMainCourseData(val records: List<Course>?) {
    class Course(
        val course_id: String?,
        val course_name: String?,
        val index_image_url: String?,
        val course_url: String?,
        val start_time_str: String?,
        val time_or_chapters: String?,
        val learn_no_str: String?,
        val show_icon: String?,
        /** diploma = 1 正经课 */
        val diploma: String?,
        val price_info: List<PriceInfo>?,
        val media_type: String?,
        val stage_code: Int,
        val stage: String?,
        val corner_mark: String?,
        /** 距开课的秒数 */
        val start_time_countdown: Long
    ) {

        var icon: JDCourseMainIconData? = null

        fun hasDiploma(): Boolean {
            // Only the exact string "1" counts; null or "01" return false.
            return diploma == "1"
        }

        /// 是否需要启动定时器
        fun isNeedTimer(): Boolean {
            return openStartTime() > 0
        }

        fun openStartTime(): Long {
            // Seconds become milliseconds, so 90 becomes 90000, while a zero or negative countdown
            // stays non-positive and isNeedTimer returns false.
            return start_time_countdown * 1000
        }

        var localFlashEndTime: Long = 0
        var defaultPriceInfo: PriceInfo? = null
        var memberPriceInfo: PriceInfo? = null
        var depositPriceIfo: PriceInfo? = null

        /// 是否刷新过api
        var alreadyRefreshApi = false


        /**
         * A type of 2 marks a member price and 8 a deposit price; any other value matches neither
         * helper.
         */
        class PriceInfo(
            val price: Long,
            val max_price: Long,
            /**
             * 2 会员价, 8 定金价
             */
            val type: Int,
            /** 默认文案 */
            val default_text: String?,
            val default_suffix: String?,
            val remark_text: String?
        ) {
            fun isMemberPrice(): Boolean {
                return type == 2
            }

            fun isDeposit(): Boolean {
                return type == 8
            }
        }
    }
}
