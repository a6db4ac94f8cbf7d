package com.valneno.module.consult.center.room.bean

class JDConsultRoomData {

    class HeartRoomVo {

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
    }
}
