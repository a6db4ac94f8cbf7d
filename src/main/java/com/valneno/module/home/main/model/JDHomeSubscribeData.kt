/*
 * Holds a single success flag as the whole payload of a result.
 */
package com.valneno.module.home.main.model

class JDHomeSubscribeData(val success: Boolean)
