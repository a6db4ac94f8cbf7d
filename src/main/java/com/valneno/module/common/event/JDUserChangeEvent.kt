package com.valneno.module.common.event

/**
 * Posted on QSRxBus when the logged-in user's info has been updated.
 */
class JDUserChangeEvent(val user: UserInfo)
