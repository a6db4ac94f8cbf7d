/*
 * Wraps a nullable list of answer entries; an absent list stays null.
 */
package com.valneno.smileback.home.column.consultant.model

data class JDConsultantColumnQADate(val myAnswerVoList: List<JDConsultantColumnQAAnswer>? = null)
