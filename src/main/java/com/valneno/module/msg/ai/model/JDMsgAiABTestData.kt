/*
 * Holds the experiment result and maps resultCode onto the old or new version.
 */
package com.valneno.module.msg.ai.model

/**
 * A missing resultCode defaults to "0", which reads as the old version. Any value other than "0"
 * or "1" makes both checks false.
 */
class JDMsgAiABTestData(
    val resultCode: String? = "0",
) {

    fun oldVersion(): Boolean {
        return resultCode == "0"
    }

    fun newVersion(): Boolean {
        return resultCode == "1"
    }

}
