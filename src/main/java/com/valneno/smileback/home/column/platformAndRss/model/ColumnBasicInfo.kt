/*
 * Holds a column's header fields: its text fields default to empty strings, while the counts, URLs
 * and consultantIsCheck default to null.
 */
package com.valneno.smileback.home.column.platformAndRss.model

data class ColumnBasicInfo(
    var headImageUri: String? = "",
    var subtitle: String? = "",
    var title: String? = "",
    var userId: String? = "",
    var columnType: String? = "",
    var contentLabel: String? = "",
    var categorySortId: Int? = null,
    var attentionCount: Int? = null,
    var favoritesCount: Int? = null,
    var consultantUrl: String? = null,
    var consultantIsCheck: Boolean? = null,
    var contributionUrl: String? = null
)
