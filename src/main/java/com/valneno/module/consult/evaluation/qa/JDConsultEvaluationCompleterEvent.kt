/*
 * Event reporting whether an evaluation finished, with success defaulting to true.
 */
package com.valneno.module.consult.evaluation.qa

data class JDConsultEvaluationCompleterEvent(val success : Boolean = true)
