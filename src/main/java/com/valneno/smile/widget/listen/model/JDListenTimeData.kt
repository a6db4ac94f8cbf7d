/*
 * Holds a nullable flag reporting whether it is currently service time.
 */
package com.valneno.smile.widget.listen.model

data class JDListenTimeData(val isServiceTime: Boolean?)
