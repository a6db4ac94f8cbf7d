/*
 * Reports through one non-null flag whether a status change succeeded.
 */
package com.valneno.smileback.home.main.host.model

data class JDHomeStatusChangeResult(val success: Boolean)
