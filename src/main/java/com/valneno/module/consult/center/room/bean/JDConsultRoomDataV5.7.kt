package com.valneno.module.consult.center.room.bean

import com.valneno.module.consult.recommend.main.model.RecommendVos

/**
 * Holds no state of its own and only groups the nested types. Every field in them is nullable with
 * a null default, so callers must handle absent values.
 */
class JDConsultRoomDataV5 {

    data class PracticeBook(
        val image: String? = null,
        val introduce: String? = null,
        val link: String? = null,
        val tagName: String? = null,
        val title: String? = null,
        val isRead: Boolean? = null

    )
    data class JourneyInfo(
        val count: Int? = null,
        val icon: String? = null,
        val id: Int? = null,
        val journeyName: String? = null,
        val pushUrl: String? = null,
        val stageCount: Int? = null,
        val subtitle: String? = null,
        val tagStatus: Int? = null

    )
    data class TodayRecommend(
        val tools: List<JDConsultRoomDataV5.MentalToolVO>? = null,
        val content: List<JDConsultRoomDataV5.RoomStoreItem>? = null

    )


    /**
     * Both tools and content hold MentalToolVO lists, and either may be null.
     */
    data class MentalTools(

        val tools: List<JDConsultRoomDataV5.MentalToolVO>? = null,
        val matchConsultants: List<RecommendVos>? = null,
        val match: Boolean? = null,
        val submitTime: String? = null,
        val content: List<JDConsultRoomDataV5.MentalToolVO>? = null,
        val more: String? = null,
        val memo: String? = null,
        val status: Int? = null,
        val testingVo: GuideTestVo? = null

    )

}
