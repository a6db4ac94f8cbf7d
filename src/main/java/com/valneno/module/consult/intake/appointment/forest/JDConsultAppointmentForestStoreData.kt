/*
 * Carries the stores returned by selectStore, together with a numeric flag that says whether a
 * time must also be picked.
 */
package com.valneno.module.consult.intake.appointment.forest

class JDConsultAppointmentForestStoreData(
    val needTime: Int? = null,
    val stores: List<Store>? = null,
) {

    /**
     * Support is the only field without a default, so every construction must supply it.
     */
    data class Store(
        val detailAddr: String? = null,
        val notSupportText: String? = null,
        val phone: String? = null,
        val storeId: String? = null,
        val storeName: String? = null,
        val storeNameAlias: String? = null,
        val support: Boolean,
        val supportType: String? = null,
        val city: String? = null,
    )

    /**
     * Only the exact value 1 counts; null, 0 or any other number returns false.
     */
    fun needSelectTime(): Boolean {
        return needTime == 1
    }
}
