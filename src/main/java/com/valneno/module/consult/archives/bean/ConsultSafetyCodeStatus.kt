/*
 * Holds the two boolean flags of a consult safety code status.
 */
package com.valneno.module.consult.archives.bean

data class ConsultSafetyCodeStatus(
        val easySafePassword: Boolean,
        val safe: Boolean
)
