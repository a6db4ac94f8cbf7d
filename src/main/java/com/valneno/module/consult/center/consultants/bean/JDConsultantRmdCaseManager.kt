/*
 * Holds a recommended case manager's profile and button fields, each nullable and defaulting to
 * null.
 */
package com.valneno.module.consult.center.consultants.bean

data class JDConsultantRmdCaseManager(
    val cmEducation: String? = null,
    val cmId: Int? = null,
    val cmImage: String? = null,
    val cmName: String? = null,
    val greetings: String? = null,
    val skipUrl: String? = null,
    val buttonText: String? = null


)
