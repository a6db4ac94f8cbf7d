/*
 * Pairs a nullable list of JDForestTimeDay entries with a nullable full flag.
 */
package com.valneno.module.consult.intake.forest.select_store.bean

data class JDForestTimeData(
	val dayList: List<JDForestTimeDay>?,
	val full: Boolean?
)
