/*
 * Holds store data; enableStores defaults to an empty mutable list, not null, unless null is
 * passed explicitly.
 */
package com.valneno.module.consult.intake.forest.select_store.bean

data class JDForestStoreListData(
	val needTime: Int? = null,
	val stores: List<Store>? = null,
	var enableStores: MutableList<Store>? = mutableListOf()
){


  data class Store(
		val detailAddr: String? = null,
		val notSupportText : String? = null,
		val phone: String? = null,
		val storeId: String? = null,
		val storeName: String? = null,
		val storeNameAlias: String? = null,
		val support : Boolean? = null,
		val supportType : String? = null
	)

	fun needSelectTime (): Boolean {

		/**
		 * Only exactly 1 returns true; null, 0 or 2 give false.
		 */
		return needTime == 1

	}

}
