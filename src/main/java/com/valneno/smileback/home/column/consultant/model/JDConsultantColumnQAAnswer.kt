/*
 * Describes one answered question as a list entry whose fields are all optional, and it reports
 * view type 905 to the adapter.
 */
package com.valneno.smileback.home.column.consultant.model

import com.chad.old_library.adapter.base.entity.MultiItemEntity

data class JDConsultantColumnQAAnswer(
    val questionId: Int? = null,
    val content: String? = null,
    val questionTitle: String? = null,
    val createTime: Long? = null,
    val url: String? = null,
    val votesCount: String? = null
) : MultiItemEntity {
    override fun getItemType(): Int = 905
}
