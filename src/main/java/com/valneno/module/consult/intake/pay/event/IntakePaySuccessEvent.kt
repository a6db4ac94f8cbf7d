package com.valneno.module.consult.intake.pay.event

import com.open.qskit.rxBus.QSBaseRxEvent

/**
 * description ：创建订单支付成功
 */
class IntakePaySuccessEvent(val orderId: String? = null) : QSBaseRxEvent()
