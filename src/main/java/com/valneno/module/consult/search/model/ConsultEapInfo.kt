package com.valneno.module.consult.search.model

/**
 * EAP 咨询权益信息
 * @property channelId 渠道ID
 */
data class ConsultEapInfo(val channelId: String, val consulting: Boolean, val inEapService: Boolean, val supportEapPrice: Boolean)
