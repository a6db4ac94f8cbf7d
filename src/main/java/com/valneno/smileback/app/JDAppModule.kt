/*
 * Holds only the module name constant, in a companion object.
 */
package com.valneno.smileback.app

class JDAppModule {
    companion object {
        const val NAME = "jdxl"
    }
}
