/*
 * Listener for IM login; overriding logout handling is optional.
 */
package com.valneno.smileback.live.live.compoments.im

interface IJDLiveIMLoginStatusChangeListener {
    fun onIMLogin()

    fun onIMLoginOut() {}
}
