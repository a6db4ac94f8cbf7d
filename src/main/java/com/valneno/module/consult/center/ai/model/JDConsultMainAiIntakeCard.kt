/*
 * A card with a title, a subtitle, a push URL and button text.
 */
package com.valneno.module.consult.center.ai.model

class JDConsultMainAiIntakeCard(
    val title: String?,
    val subTitle: String?,
    val pushUrl: String?,
    val buttonText: String?
)
