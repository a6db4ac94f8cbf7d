/*
 * Receives the outcome of a payment, each call carrying that request's pay info.
 */
package com.valneno.module.consult.pay.third_pay

interface JDThirdPayCallback {

    fun onSuccess(payInfo: JDThirdPayInfo)

    fun onException(message: String?, payInfo: JDThirdPayInfo)

    fun onFail(payInfo: JDThirdPayInfo)

    fun onCancel(payInfo: JDThirdPayInfo)
}
