/*
 * Envelope for custom command messages: type, sender, receivers and payload.
 */
package com.valneno.module.listen.listener.rtc

data class TxCustomMsgData(
    var type: Int? = 0,
    var sender: String? = null,
    var receiver: List<String>?=null,
    var payload: TxCustomMsgPayloadData?= null,


    )
