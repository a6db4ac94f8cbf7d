package com.valneno.module.consult.center.health_center.bean

/**
 * 服务保障Item数据
 */
data class JDServiceEnsureDescData(
    val serviceEnsureTitle: String? = null, //服务保障Item的Title
    val serviceEnsureContent: String? = null//服务保障Item的描述
)
