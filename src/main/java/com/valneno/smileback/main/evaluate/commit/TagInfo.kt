/*
 * Groups a nullable title with a replaceable, nullable list of tags.
 */
package com.valneno.smileback.main.evaluate.commit

data class TagInfo(
    val title: String?,
    var tags: List<TagTitleData>?
)
