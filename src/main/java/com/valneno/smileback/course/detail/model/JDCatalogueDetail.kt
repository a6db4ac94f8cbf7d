/*
 * Carries a course's catalogue summary: chapter counts, level, last-learned and trial chapter ids,
 * and optional catalogue entries.
 */
package com.valneno.smileback.course.detail.model

data class JDCatalogueDetail(
        val all_updated: Boolean,
        val catalogue_level: Int,
        val chapter_count: Int,
        val last_learn_chapter_id: String?,
        val catalogue_list: List<JDCatalogue>?,
        val updated_chapter_count: String?,
        val trail_chapter_id: String?
)
