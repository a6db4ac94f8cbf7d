package com.open.qskit.image.camera.listener

/**
 * Failures of the camera view.
 */
interface ErrorListener {

    fun onError()

    /**
     * Recording needs the microphone permission, which was refused.
     */
    fun AudioPermissionError()
}
