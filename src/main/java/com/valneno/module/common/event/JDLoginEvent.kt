package com.valneno.module.common.event

/**
 * Posted on QSRxBus when a user has logged in, so open pages reload for the user.
 */
class JDLoginEvent
