/*
 * Holds the health-center page sections and display flags. Every field is nullable with a default,
 * so any can be omitted, and the Boolean flags default to false rather than null.
 */
package com.valneno.module.consult.center.health_center.bean

data class JDConsultHealthCenterData(
    val talkGuide: List<String>? = null,
    val selfSupportConsultantGuide: JDHealthCardData? = null,
    val psychologicalExpertGuide: JDHealthExpertData? = null,
    val serviceEnsure: JDHealthServiceData? = null,
    val psychiatristGuide: JDHealthPhotoData? = null,
    val supervisor: JDHealthPhotoData? = null,
    val showHealthyStatic: Boolean? = false,
    val endWord: String? = null,
    val teamDesc: String? = null,
    val showFirstOrderButton: Boolean? = false
)
