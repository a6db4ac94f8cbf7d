/*
 * Bundles client details and UTM campaign tags into an immutable value that is nested inside an
 * order-creation request.
 */
package com.valneno.module.consult.intake.form.bean

/**
 * Every field defaults to null, so callers name only the values they have.
 */
data class IntakeCreateOrderBaseReqBean(
    val clientIp: String? = null,
    val clientType: String? = null,
    val version: String? = null,
    val utm_source: String? = null,
    val utm_medium: String? = null,
    val utm_campaign: String? = null,
    val utm_content: String? = null,
    val utm_term: String? = null,
    val jdxl_utm_source: String? = null,
    val jdxl_utm_medium: String? = null,
    val jdxl_utm_term: String? = null,
    val jdxl_utm_campaign: String? = null
)
