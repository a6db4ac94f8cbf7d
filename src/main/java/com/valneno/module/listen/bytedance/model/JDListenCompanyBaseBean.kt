/*
 * Pairs mutable service-time data and form data, both null by default.
 */
package com.valneno.module.listen.bytedance.model

data class JDListenCompanyBaseBean(
    var byteDanceService: JDByteDanceServiceTimeData? = null,
    var formSelectBean: JDListenFormBean? = null
)
