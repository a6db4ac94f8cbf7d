/*
 * A bubble's text and the optional button that goes with it.
 */
package com.valneno.module.consult.center.ai.model

class JDConsultMainAiPushBubble(
    val content: String?,
    val pushButton: PushButton?,
) {

    class PushButton(
        val pushButtonText: String?,
        val pushButtonUrl: String?,
        val actionId: String?,
    )

}
