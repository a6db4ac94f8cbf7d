package com.valneno.module.consult.intake.form.event

import com.open.qskit.rxBus.QSBaseRxEvent

/**
 * 支付成功
 */
class IntakePaySuccessEvent : QSBaseRxEvent()
