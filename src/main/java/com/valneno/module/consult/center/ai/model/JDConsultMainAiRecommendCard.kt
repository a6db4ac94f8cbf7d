/*
 * A recommendation card holding its consultants, each with a thumbnail and a link.
 */
package com.valneno.module.consult.center.ai.model

class JDConsultMainAiRecommendCard(
    val id: String?,
    val title: String?,
    val subTitle: String?,
    val pushUrl: String?,
    val consultants: List<Consultant>?,
    val category: String?,
) {

    class Consultant(
        val thumbUrl: String?,
        val link: String?,
    )

}
