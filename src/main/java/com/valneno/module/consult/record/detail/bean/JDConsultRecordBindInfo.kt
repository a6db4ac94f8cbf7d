/*
 * Carries WeChat binding status as an integer plus an optional link.
 */
package com.valneno.module.consult.record.detail.bean

data class JDConsultRecordBindInfo(
    val wechat: ChannelStatus? = null
) {

    data class ChannelStatus(
        val binding: Int? = null,
        val link: String? = null
    )

}
