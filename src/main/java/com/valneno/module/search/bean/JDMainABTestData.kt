/*
 * Wraps an A/B test result code, which defaults to the old version.
 */
package com.valneno.module.search.bean

data class JDMainABTestData(
    //(0-旧版本，1-新版本)
    val resultCode: String? = "0",
) {
    fun oldVersion(): Boolean {
        // Null or any code other than "0" counts as the new version.
        return resultCode == "0"
    }
}
