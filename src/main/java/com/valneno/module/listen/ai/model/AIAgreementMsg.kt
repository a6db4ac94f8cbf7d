/*
 * Serializable holder for agreement text: a nullable title and info.
 */
package com.valneno.module.listen.ai.model

import java.io.Serializable

data class AIAgreementMsg(
    val info: String?,
    val title: String?
): Serializable
