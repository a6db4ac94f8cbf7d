/*
 * Pairs an optional title with a required list of service guarantee descriptions.
 */
package com.valneno.module.consult.center.health_center.bean

data class JDHealthServiceData(val title: String? = null, val serviceEnsureDesc: List<JDServiceEnsureDescData>)
