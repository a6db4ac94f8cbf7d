package com.valneno.module.consult.center.room.bean

class JDConsultRoomData {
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
    }
}
