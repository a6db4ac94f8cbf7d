/*
 * Response wrapper holding an optional listen-user count record.
 */
package com.valneno.smile.widget.listen.model

data class JDListenCountBean(val user: JDListenUserData?)
