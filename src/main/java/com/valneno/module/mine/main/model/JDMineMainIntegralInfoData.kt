package com.valneno.module.mine.main.model

/**
 * Holds one flag telling whether anything is still unreceived.
 */
data class JDMineMainIntegralInfoData(
    val isHaveUnReceive: Boolean
)
