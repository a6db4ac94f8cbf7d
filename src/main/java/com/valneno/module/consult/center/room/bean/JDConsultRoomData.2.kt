package com.valneno.module.consult.center.room.bean

class JDConsultRoomData {

        /**
         * Every field defaults to null, so callers must handle absent values. recordsCardVo may
         * also hold null items.
         */
        data class CounselingCardRespBean(
                val noRelationships: Boolean? = null,
                val recordsCardVo: List<RecordCardVoItem?>? = null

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

}
