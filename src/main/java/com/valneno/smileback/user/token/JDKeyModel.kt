/*
 * Carries the app key from the key endpoint, which may be null.
 */
package com.valneno.smileback.user.token

class JDKeyModel(val key: String?)
