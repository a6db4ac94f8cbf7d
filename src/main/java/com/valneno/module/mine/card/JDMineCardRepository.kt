/*
 * Fetches one page of cards of a given type from the card list endpoint through ApiS.get. By
 * default it asks for page 1, ten items, and valid cards.
 */
package com.valneno.module.mine.card

import com.valneno.smileback.net.ApiS

object JDMineCardRepository {
    const val TYPE_VALID = "valid"
    const val TYPE_INVALID = "invalid"

    suspend fun cards(page: Int = 1, pageSize: Int = 10, type: String = TYPE_VALID): JDMineCardData {

        val params = mapOf(
            "pageNo" to page,
            "pageSize" to pageSize,
            "type" to type
        )

        return ApiS.get(
            "/zapi/account/api/card/list",
            JDMineCardData::class.java,
            params,
            null,
            null
        ).data()
    }
}
