/*
 * Holds the body returned by the sync POST, which is a single success flag.
 */
package com.valneno.module.msg.list.model

data class JDMsgSyncResult(val isSuccess: Boolean)
