/*
 * Describes a chapter intro item; implementing MultiItemEntity lets a multi-type list adapter
 * choose the layout from intro_type.
 */
package com.valneno.smileback.course.detail.model

import com.chad.old_library.adapter.base.entity.MultiItemEntity

/**
 * 章节 - 导语信息
 *
 * intro_content:
 *     - 网页时该字段用来承载网页地址
 *     - 非网页类型时该字段用来承载描述内容
 * media_title: 标题
 */
data class JDIntroInfo(
    val intro_type: Int,
    val intro_content: String?,
    val media_title: String?,
    val file_id: String?,
    val media_cover_url: String?
) : MultiItemEntity {

    companion object {
        //网页
        const val TYPE_WEB = 0

        //图片
        const val TYPE_IMAGE = 1

        //视频
        const val TYPE_VIDEO = 2

        //音频
        const val TYPE_AUDIO = 3
    }

    /**
     * intro_type is returned unchanged as the item type, so the TYPE_ constants are also item
     * types; for example, intro_type 2 (TYPE_VIDEO) gives item type 2.
     */
    override fun getItemType(): Int = intro_type
}
