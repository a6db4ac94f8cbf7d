package com.valneno.smileback.consult.main.recommend.answer.model

/**
 * 省份信息接口、地区选项类型、取地区值
 */
class JDConstantAQPlaceVData(
        val mobileCities: JDConstantAQPlaceValue? = null
)
