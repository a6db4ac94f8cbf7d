/*
 * Holds the province and city picked for a region option, plus a status.
 */
package com.valneno.smileback.consult.main.recommend.answer.model

data class JDConstantAnswerPlaceInfo(
    var cityInfo: JDConstantAQPlaceValue? = null,
    var provinceInfo: JDConstantAQPlaceValue? = null,
    var status: Int = 0
)
