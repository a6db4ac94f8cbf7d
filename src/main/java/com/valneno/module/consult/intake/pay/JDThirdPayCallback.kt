/*
 * Callback for a third-party payment ending in success, cancel, or failure with a result.
 */
package com.valneno.module.consult.intake.pay

interface JDThirdPayCallback {

    fun onSuccess()

    fun onCancel()

    fun onFail(result: String)

}
