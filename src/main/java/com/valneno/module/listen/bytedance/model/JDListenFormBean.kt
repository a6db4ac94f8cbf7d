/*
 * Holds an optional option list and a nullable submitStatus that defaults to false.
 */
package com.valneno.module.listen.bytedance.model

data class JDListenFormBean(
    val optionItemList: List<JDListenFormListBean>? = null,
    val submitStatus: Boolean? = false
)
