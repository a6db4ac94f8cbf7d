/*
 * Carries one nullable success flag as the whole response.
 */
package com.valneno.module.consult.intake.forest.select_store.bean

data class JDForestTimeConfirmResponse(
	val success: Boolean?
)
