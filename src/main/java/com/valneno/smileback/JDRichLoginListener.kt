package com.valneno.smileback

/**
 * Callbacks marking when a rich login starts, is cancelled or finishes.
 */
interface JDRichLoginListener {

    fun onStartRichLogin()

    fun onCancelRichLogin()

    fun onFinishRichLogin()

}
