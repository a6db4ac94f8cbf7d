/*
 * Models a collected item for a multi-type list adapter, with optional consultation details
 * attached.
 */
package com.valneno.smileback.user.collection.model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class JDCollectEntity (
    val avatar: String?,
    val cover: String?,
    val categoryId: String?,
    val categoryName: String?,
    val contentId: String?,
    val duration: Long?,
    val subTitle: String?,
    val title: String?,
    val type: Int?,
    var consultationInfo: JDCollectConsultationInfo? = null
) : MultiItemEntity {
    companion object {
        const val TYPE_UNKNOW = 666
        const val TYPE_ARTICLE = 1
        const val TYPE_VIDEO = 2
        const val TYPE_AUDIO = 3
    }

    override fun getItemType(): Int {
        // Codes 1, 2 and 3 pass through; null or any other code, such as 5, gives 666, so the !!
        // only runs on a non-null value.
        return if (type == TYPE_ARTICLE || type == TYPE_VIDEO || type == TYPE_AUDIO) type!!
        else TYPE_UNKNOW
    }
}
