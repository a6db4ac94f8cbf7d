/*
 * Lazily creates a network client for the empty Api interface.
 */
package com.valneno.module.testing.scale

import com.valneno.smileback.net.JDNetwork

class JDTestScaleVM {

    private val api by lazy {
        JDNetwork.java().create(Api::class.java)
    }

    interface Api


}
