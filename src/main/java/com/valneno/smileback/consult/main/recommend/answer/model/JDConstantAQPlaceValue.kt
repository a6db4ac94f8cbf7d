package com.valneno.smileback.consult.main.recommend.answer.model

/**
 * 通过地区选项的值取地区需要的类型
 */

class JDConstantAQPlaceValue(
        val children: MutableList<JDConstantAQPlaceValue>? = null,
        val key: String? = null,
        val name: String? = null,
        val value: String? = null,
        val values: MutableList<JDConstantAQPlaceValue>? = null
)
