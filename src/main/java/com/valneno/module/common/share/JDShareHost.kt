package com.valneno.module.common.share

/**
 * Answer of /jops/operation/v1/activity/shareUrl: the host shared links are moved to.
 */
data class JDShareHost(
    val shareUrl: String?
)
