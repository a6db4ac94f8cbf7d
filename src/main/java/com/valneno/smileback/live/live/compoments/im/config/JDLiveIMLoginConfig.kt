/*
 * Bundles the integer appId with the userId and userSig strings for IM login.
 */
package com.valneno.smileback.live.live.compoments.im.config

data class JDLiveIMLoginConfig(
    var appId: Int,
    var userId: String,
    var userSig: String
)
