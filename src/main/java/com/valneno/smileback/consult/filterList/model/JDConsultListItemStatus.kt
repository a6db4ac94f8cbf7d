/*
 * Carries an item's price, reservation status and first reservation time, each nullable.
 */
package com.valneno.smileback.consult.filterList.model

data class JDConsultListItemStatus(
    val price: Int? = null,
    val reservation_status: String? = null,
    val first_reservation_time: Long? = null,
)
