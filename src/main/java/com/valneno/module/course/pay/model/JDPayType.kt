/*
 * Lists each mix of balance, card and third-party funding; several mixes share one courseType,
 * e.g. THIRD and CARD_THIRD both give third_party.
 */
package com.valneno.module.course.pay.model

enum class JDPayType(val label: String, val courseType: String) {
    BALANCE("balance", "balance"),
    CARD("card", "energy_card"),
    THIRD("third", "third_party"),
    BALANCE_CARD("balance_card", "balance"),
    BALANCE_THIRD("balance_third","part_balance"),
    CARD_THIRD("card_third","third_party"),
    BALANCE_CARD_THIRD("balance_card_third", "part_balance")
}
