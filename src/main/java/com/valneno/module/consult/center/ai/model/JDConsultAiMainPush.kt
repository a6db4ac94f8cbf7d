/*
 * A push card whose type is checked against three known values.
 */
package com.valneno.module.consult.center.ai.model

import com.valneno.module.consult.recommend.main.model.JDConsultantRmdData

/**
 * ai Push
 */

class JDConsultAiMainPush(
    var cardType: String?,
    val text: String?,
    val title: String?,
    val letterId: String?,
    val recommendInfo: JDConsultantRmdData?,
) {

    companion object {
        const val TYPE_EXPERT = "recommend"
        const val TYPE_LETTER = "letter"
        const val TYPE_WIDGET = "widget"
    }

    /**
     * Returns cardType only when it matches one of the three constants, and null otherwise; for
     * example, "letter" stays "letter" and "video" gives null.
     */
    val supportCardType: String?
        get() = if (cardType == TYPE_LETTER || cardType == TYPE_EXPERT || cardType == TYPE_WIDGET) {
            cardType
        } else {
            null
        }

}
