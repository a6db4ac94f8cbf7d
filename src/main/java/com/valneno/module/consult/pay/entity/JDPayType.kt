/*
 * Lists each combination of balance, card and third-party payment, pairing a display label with
 * the value that is uploaded.
 */
package com.valneno.module.consult.pay.entity

enum class JDPayType(
    val label: String, // 支付方式显示内容
    val type: String // 支付方式上传内容
) {

    BALANCE("balance", "balance"), // 余额
    CARD("card", "card"), // 卡
    /**
     * Only constant whose upload value differs from its label.
     */
    THIRD("third", "third_party"), // 第三方支付
    BALANCE_CARD("balance_card", "balance_card"), // 余额和卡
    BALANCE_THIRD("balance_third", "balance_third"), // 余额和第三方
    CARD_THIRD("card_third", "card_third"), // 卡和第三方
    BALANCE_CARD_THIRD("balance_card_third", "balance_card_third") // 余额，卡和第三方
}
