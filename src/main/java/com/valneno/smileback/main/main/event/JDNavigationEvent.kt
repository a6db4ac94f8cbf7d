/*
 * Event that carries a tab index and an isTop flag.
 */
package com.valneno.smileback.main.main.event

class JDNavigationEvent(val tabIndex: Int, val isTop: Boolean)
