/*
 * Payload carrying an id, optional message and creation-time timestamp.
 */
package com.valneno.module.listen.listener.rtc

data class TxCustomMsgPayloadData(
    var id: String? = null,
    var message: String?=null,
    var timestamp:Long=System.currentTimeMillis()
)
