/*
 * Wraps an optional check result in a single data field.
 */
package com.valneno.module.consult.detail.bean

data class JDConsultantCheckData(val data: JDConsultantCheckResult? = null)
