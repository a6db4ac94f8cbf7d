/*
 * Immutable holder of a tab index and an event name that defaults to "default".
 */
package com.valneno.smileback.main.main.event

class JDNavigationReselectEvent(
    val tabIndex: Int,
    val eventName: String = "default"
)
