/*
 * Total and current listen counts, defaulting to 30 and 0 when constructed without arguments.
 */
package com.valneno.smile.widget.listen.model

data class JDListenUserData(var totalCount: Int? = 30, var currentCount: Int? = 0)
