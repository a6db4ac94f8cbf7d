/*
 * Listen info; null for byteDanceListener means the value was not provided.
 */
package com.valneno.module.listen.main.model

data class JDListenInfoData(
    /**
     * 是否是抖音用户
     */
    val byteDanceListener: Boolean?
)
