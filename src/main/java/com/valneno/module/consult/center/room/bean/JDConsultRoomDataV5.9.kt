package com.valneno.module.consult.center.room.bean

import com.valneno.module.consult.recommend.main.model.RecommendVos

// Consult room data together with its nested holders for store, attendant, head,
// plan and consultant-match data.
data class JDConsultRoomDataV5(val typeList: List<CounselingTaskCardRespBean>?,
                               val login: Boolean?,
                               val matching: Boolean?,
                               val status: Int?,
                               val cardId: String?,
                               val roomId: String?,
                               val conversationId: String?,
                               val message: String?,
                               val inQueue: Boolean?,
                               val consultCountDown: Float?,
                               val matchConsultantEntity: RoomMatchConsultantEntity?,
                               val bannerList: List<BannerVo>?,
                               val totalCommentString: String?,
                               val singleColumnEntryText: String?,
                               val singleColumnVo: SingleColumnMatchVo?,
                               val amberColumns: JDConsultRoomDataV4.RoomAmberColumnsVo?,
                               val videoList: List<RoomStoreItem>?) {

    data class RoomStoreVo(val title: String? = null,
                           val moreStories: String? = null,
                           val submitWriting: String? = null,
                           val contentList: List<RoomStoreItem>? = null)

    /**
     * Every field defaults to null, so an instance can be built with no arguments.
     */
    data class RoomStoreItem(val contentId: String? = null,
                             val title: String? = null,
                             val contentTitle: String? = null,
                             val viewCount: String? = null,
                             val subTitle: String? = null,
                             val fileId: String? = null,
                             val createTimeForShow: String? = null,
                             val type: Int? = null,
                             val detailUrl: String? = null) {

        // Falls back to the column content path when no detail URL is given.
        fun url(): String? {
            // An empty detailUrl counts as missing, like null. For example, contentId "12" and
            // type 3 give "/columns/contents/12?type=3".
            return if (detailUrl.isNullOrEmpty()) "/columns/contents/$contentId?type=$type" else detailUrl
        }

    }

    data class AmberInfoBean(val amberVo: List<HeadVo>? = null)

    data class HeaderAttendant(val attendantVos: List<HeadVo>? = null)

    /**
     * Only link, listType, count and lastTime are var, so they can change after construction.
     * count and lastTime start at zero.
     */
    data class HeadVo(val avatar: String? = null,
                      var link: String? = null,
                      val name: String? = null,
                      val tagName: String? = null,
                      val conversationId: String? = null,
                      val type: Int? = null,
                      val id: String? = null,
                      var listType: Int = 0,
                      var count: Int = 0,
                      var lastTime: Long = 0L)

    /**
     * Both fields are nullable but have no defaults, so callers must pass them explicitly, even as
     * null.
     */
    data class RoomPlanComplete(val title: String?,
                                val subTitle: String?)

    /**
     * Only match has no default and must always be passed. type falls back to TYPE_NORMAL, and vo
     * falls back to null.
     */
    data class RoomMatchConsultantEntity(
        val type: String = TYPE_NORMAL,
        val match: Boolean,
        val vo: RecommendVos? = null
    ) {
        /**
         * These are the two type values named here. type is a plain String, so nothing limits it
         * to these values.
         */
        companion object {
            const val TYPE_NORMAL = "normal"
            const val TYPE_MORE = "more"
        }
    }
}

data class SingleColumnMatchVo(val coverUrl: String?,
                               val title: String?,
                               val content: String?,
                               val button: String?,
                               val columnId: String?)
