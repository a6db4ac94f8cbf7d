package com.valneno.module.common.update

/**
 * Answer of /japi/v2/app/start; version is null when the server has no release for this client.
 */
data class JDCommonUpdate(
    val version: JDCommonUpdateVersion?
)
