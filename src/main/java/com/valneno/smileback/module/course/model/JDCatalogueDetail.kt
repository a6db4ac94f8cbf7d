/*
 * Catalogue summary with update flag, level, chapter count, last learned chapter and nullable
 * entries.
 */
package com.valneno.smileback.module.course.model

data class JDCatalogueDetail(
        val all_updated: Boolean,
        val catalogue_level: Int,
        val chapter_count: Int,
        val last_learn_chapter_id: String?,
        val catalogue_list: MutableList<JDCatalogue>?
)
