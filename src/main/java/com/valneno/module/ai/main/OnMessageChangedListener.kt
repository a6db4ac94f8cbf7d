package com.valneno.module.ai.main

/**
 * Progress of the answer JDAiMainSseHelper is streaming; id is the local message id.
 */
interface OnMessageChangedListener {

    fun onMessageUpdate(id: String, answer: String)

    fun onFormContentChanged(id: String, queryJson: String?)

    fun onMessageComplete(id: String?)

    /**
     * stopType is one of JDAiMainSseHelper.STOP_USER, STOP_FAIL and STOP_TIMEOUT.
     */
    fun onMessageStop(id: String?, stopType: Int)

    fun onMessageError(id: String, throwable: Throwable)
}
