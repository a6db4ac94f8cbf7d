/*
 * Describes one subject by its image, link, image list, consultant ids and consultant entries.
 */
package com.valneno.smileback.consult.main.said.model

import com.valneno.smileback.consult.filterList.model.JDConsulListEntity

/**
 * Only consultants is a var, so it can be replaced after construction.
 */
data class SubjectSingleBean(
    val consultantIds: ArrayList<String>? = null,
    var consultants: List<JDConsulListEntity>? = null,
    val id: Int? = null,
    val imageUrlList: ArrayList<String>? = null,
    val subjectImageUrl: String? = null,
    val subjectLinkUrl: String? = null
)
