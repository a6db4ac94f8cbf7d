/*
 * Plain nullable string fields for one psychiatry item; every field defaults to null, so partial
 * data still constructs.
 */
package com.valneno.module.consult.intake.center.bean

data class JDIntakePsychiatryVo(
    val name: String? = null,
    val price: String? = null,
    val duration: String? = null,
    val mode: String? = null,
    val priceId:String?=null,
    val link:String?=null,
    val image:String?=null,
)
