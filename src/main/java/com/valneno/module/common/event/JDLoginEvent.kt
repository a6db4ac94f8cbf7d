package com.valneno.module.common.event

/**
 * Posted on QSRxBus when a user has logged in (user set) or out (user null), so open pages reload for the user.
 */
class JDLoginEvent(val user: UserInfo? = null)
