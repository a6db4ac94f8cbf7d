/*
 * Wraps the mobile city tree as the root of place data.
 */
package com.valneno.module.consult.recommend.answer.model

class JDConstantAQPlaceVData(
    val mobileCities: JDConstantAQPlaceValue? = null
)
