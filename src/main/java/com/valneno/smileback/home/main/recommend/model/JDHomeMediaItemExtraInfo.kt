/*
 * Holds nullable category and label details for a media item.
 */
package com.valneno.smileback.home.main.recommend.model

data class JDHomeMediaItemExtraInfo(
        val categoryId: String?,
        val categoryName: String?,
        val columnType: String?,
        val contentLabel: String?
)
