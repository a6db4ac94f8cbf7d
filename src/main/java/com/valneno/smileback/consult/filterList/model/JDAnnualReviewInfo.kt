/*
 * Holds three nullable fields, each defaulting to null, so any can be omitted.
 */
package com.valneno.smileback.consult.filterList.model

data class JDAnnualReviewInfo (
        val period: String? = null,
        val on: Boolean? = null,
        val badgeUrl: String? = null,
)
