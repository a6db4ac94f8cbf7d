/*
 * Wallet settings: whether the balance is shown, and the text to use when disabled.
 */
package com.valneno.module.mine.wallet.model

class JDWalletDisplayConfig(
    val showBalance: Boolean,//余额是否展示
    val disableCopywriting: String//禁用时文案
)
