/*
 * Pairs a paid flag with an optional raw JSON charge payload.
 */
package com.valneno.smileback.module.pay.pay.model

import com.google.gson.JsonElement

data class PingppObj(val paid: Boolean, val charge: JsonElement?)
