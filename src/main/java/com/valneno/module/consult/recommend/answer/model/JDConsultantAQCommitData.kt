/*
 * Wraps one success flag in a data class, so equality compares that flag.
 */
package com.valneno.module.consult.recommend.answer.model

data class JDConsultantAQCommitData(val success: Boolean)
