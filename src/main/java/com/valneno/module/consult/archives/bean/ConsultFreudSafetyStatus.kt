package com.valneno.module.consult.archives.bean

/**
 * Whether reading Freud letters asks for the safety code. A null open counts as off.
 */
data class ConsultFreudSafetyStatus(
    val open: Boolean? = null
)
