package com.valneno.module.consult.recommend.answer.model

import com.valneno.module.consult.search.model.JDConsultFilterValue

/**
 * JDConstantAnswerPlaceInfo
 * <pre>
 * Description : 提问时候的地点
 * </pre>
 */
data class JDConstantAnswerPlaceInfo(
    var provinceInfo: JDConsultFilterValue? = null,
    var cityInfo: JDConsultFilterValue? = null,

    var hasConsultant: Boolean = true,
    var locationing: Boolean = false
)
