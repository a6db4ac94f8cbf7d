/*
 * Carries one favourited content item and tells a multi-type list adapter which layout to use from
 * its content type.
 */
package com.valneno.module.mine.collect.model

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 收藏列表实体类
 */
data class JDCollectEntity(
    val avatar: String?,
    val cover: String?,
    val categoryId: String?,
    val categoryName: String?,//频道名称
    val contentId: String?,
    val duration: Long?,
    val subTitle: String?,
    val title: String?,
    val type: Int?, //内容类型 1：文章 2：视频 3：音频
    val createTime: Long,
    val createTimeForShow: String?,
    val viewCount: Long,
    var consultationInfo: JDCollectConsultationInfo? = null
) : MultiItemEntity {

    companion object {
        const val TYPE_ARTICLE = 1
        const val TYPE_VIDEO = 2
        const val TYPE_AUDIO = 3
        const val TYPE_UNKNOW = 666
    }

    override fun getItemType(): Int {
            // A null or unlisted type, e.g. 4, yields TYPE_UNKNOW (666), so the assertion below
            // only runs for 1, 2 or 3.
            return if (type == TYPE_ARTICLE || type == TYPE_VIDEO || type == TYPE_AUDIO) {
                type!!
            } else TYPE_UNKNOW
    }
}
