/*
 * Holds the evaluation page setup: title, copy text, required and anonymous flags, reward info,
 * star options with their copy and score, and tags.
 */
package com.valneno.smileback.main.evaluate.commit

data class JDMainEvaluateConfig(
    val general_title: String?,
    val content_copy: String?,
    val content_display: Boolean?,
    val content_required: Boolean?,
    val content_word_num: Int,
    val anonymous: Boolean?,
    val reward_info: RewardInfo?,
    val stars: List<Stars>?,
    val top_copy: String?,
    val dimension_title: String?,
    var tag_infos: List<TagInfo>?
)
