/*
 * Carries an optional listener error message and an optional listener list; both default to null.
 */
package com.valneno.smileback.user.listen.main.hotLine.model

class JDHotLineListenerListData(
    val listenerError: String? = null,
    val listeners: List<JDListenListenerEntity>? = null,
)
