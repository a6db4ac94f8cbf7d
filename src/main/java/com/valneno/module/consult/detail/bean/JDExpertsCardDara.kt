/*
 * Holds one nullable image string with no default, so callers must pass it explicitly.
 */
package com.valneno.module.consult.detail.bean

data class JDExpertsCardDara(
    val imgData: String?
)
