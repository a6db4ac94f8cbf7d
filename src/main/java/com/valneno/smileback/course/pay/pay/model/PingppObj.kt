/*
 * Holds a payment result: the paid flag and an optional raw JSON charge.
 */
package com.valneno.smileback.course.pay.pay.model

import com.google.gson.JsonElement

data class PingppObj(val paid: Boolean, val charge: JsonElement?)
