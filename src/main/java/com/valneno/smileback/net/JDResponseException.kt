/*
 * An exception that carries the server's numeric error code beside its optional message.
 */
package com.valneno.smileback.net

class JDResponseException(val code: Int, msg: String?) : Exception(msg)
