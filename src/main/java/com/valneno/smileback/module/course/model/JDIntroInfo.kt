/*
 * Describes one intro block whose intro_type matches one of the web, image, video or audio
 * constants, for use with a multi-type list adapter.
 */
package com.valneno.smileback.module.course.model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class JDIntroInfo(
    val intro_type: Int,
    val intro_content: String?,
    val media_title: String?,
    val file_id: String?,
    val media_cover_url: String?
) : MultiItemEntity {

    /**
     * Returns intro_type unchanged as the adapter's view type, so values outside the four
     * constants pass through as they are.
     */
    override fun getItemType(): Int = intro_type

    companion object {

        const val TYPE_WEB: Int = 0
        const val TYPE_IMAGE: Int = 1
        const val TYPE_VIDEO: Int = 2
        const val TYPE_AUDIO: Int = 3

    }

}
