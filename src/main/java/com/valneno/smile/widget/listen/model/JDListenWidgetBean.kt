/*
 * Widget state, a service-time flag and a remaining count, defaulting to false and 0.
 */
package com.valneno.smile.widget.listen.model

data class JDListenWidgetBean(var isServiceTime: Boolean? = false, var remainingCount: Int? = 0)
