package com.valneno.module.ai.main.model

/**
 * One consultant's live state from the experts info list, keyed there by consultant id: whether
 * they can be booked, whether the user follows them, the price and the first free time (epoch
 * milliseconds).
 */
data class JDAiMainCounselorInfo(
    val available: Boolean = false,
    val showStatus: Boolean = false,
    val hasShips: Boolean = false,
    val reservation_status: String? = null,
    val price: Double = 0.0,
    val first_reservation_time: Long? = null,
)
