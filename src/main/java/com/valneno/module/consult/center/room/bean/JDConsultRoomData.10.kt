package com.valneno.module.consult.center.room.bean

class JDConsultRoomData {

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
