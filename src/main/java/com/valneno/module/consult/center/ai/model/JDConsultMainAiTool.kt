/*
 * A tool entry, which the edit dialog shows as its image and title.
 */
package com.valneno.module.consult.center.ai.model

class JDConsultMainAiTool(
    val title: String?,
    val desc: String?,
    val desc4: String?,
    val link: String?,
    val type: String?,
    val subTitle: String?,
    val headTitle: String?,
    val image: String?,
)
