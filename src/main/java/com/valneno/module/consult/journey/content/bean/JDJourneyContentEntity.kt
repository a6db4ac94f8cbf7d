/*
 * Describes one journey content item: its text, image and media links, answers, buttons and
 * options, tied to journey, map and step ids.
 */
package com.valneno.module.consult.journey.content.bean

/**
 * Every field defaults to null, and only progress, duration and mediaDuration are var, so they can
 * change later.
 */
data class JDJourneyContentEntity(
    val anwser: List<JDJourneyContentAnswerEntity>? = null,
    val buttonName: List<JDJourneyContentButton>? = null,
    val content: String? = null,
    val contentId: String? = null,
    val contentType: Int? = null,
    val imgLocation: Int? = null,
    val imgUrl: String? = null,
    val journeyId: String? = null,
    val mapId: String? = null,
    val mediaUrl: String? = null,
    val select: List<JDJourneySelectEntity>? = null,
    val shareUrl: String? = null,
    val status: Int? = null,
    val stepId: String? = null,
    var progress: Long? = null,
    var duration: Long? = null,
    var mediaDuration: Long? = null

)
