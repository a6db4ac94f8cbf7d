package com.valneno.module.consult.detail.bean

// 咨询类型：名称与说明
data class ConsultTypeNewBean(val name: String? = null, val description: String? = null)
