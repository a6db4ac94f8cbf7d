/*
 * Carries an evaluation ad's texts and routing value; every field is nullable and defaults to
 * null.
 */
package com.valneno.module.consult.recommend.main.model

data class EvaluateAdVo(
    val buttonText: String? = null,
    val desc: String? = null,
    val routing: String? = null,
    val stringList: List<String?>? = null,
    val title: String? = null
)
