/*
 * Holds the parameters for a listen call: listener id, tab, caller SDK type and two sets of UTM
 * tracking fields.
 */
package com.valneno.smileback.user.listen.call.model

/**
 * Every property is nullable and has a default, so callers can set only the fields they have.
 */
data class JDListenCallParams(
    var listenerId: String? = "",
    var tab: Int? = 0,
    var callerSdkType: Int? = 0,
    var utm_campaign: String? = "",
    var utm_source: String? = "",
    var utm_medium: String? = "",
    var utm_term: String? = "",
    var utm_content: String? = "",
    var jdxl_utm_campaign: String? = "",
    var jdxl_utm_source: String? = "",
    var jdxl_utm_medium: String? = "",
    var jdxl_utm_term: String? = "",
    var jdxl_utm_content: String? = "",
)
