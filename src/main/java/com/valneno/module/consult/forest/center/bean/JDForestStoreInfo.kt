/*
 * Holds a store's name, alias, id, address and phone, all nullable.
 */
package com.valneno.module.consult.forest.center.bean

data class JDForestStoreInfo(
    val storeName: String?,
    val storeNameAlias: String?,
    val storeId: String?,
    val detailAddr: String?,
    val phone: String?,
)
