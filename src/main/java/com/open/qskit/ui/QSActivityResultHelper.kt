/*
 * Pairs each startActivityForResult call with a callback stored under a fresh request code. The
 * activity must pass its onActivityResult to this instance, which runs the matching callback and
 * removes it, so each callback runs once. The codes come from a counter shared by all instances,
 * cycling within 0x7100..0xFFFF. The global listener list is also shared and is called separately
 * through onGlobalActivityResult.
 */
package com.open.qskit.ui

import android.app.Activity
import android.content.Intent
import android.util.SparseArray

/**
 * startActivityForResult with a callback: each start gets its own request code, and the hosting
 * activity forwards onActivityResult here. Global listeners (e.g. share SDKs) see every result.
 */
class QSActivityResultHelper {

    /**
     * Keyed by request code; an entry stays from the start until its result arrives, so a result
     * that never comes leaves it here.
     */
    private val callbacks = SparseArray<(resultCode: Int, data: Intent?) -> Unit>()

    fun startActivityForResult(
        activity: Activity,
        intent: Intent,
        callback: (resultCode: Int, data: Intent?) -> Unit
    ) {
        val requestCode = nextRequestCode()
        callbacks.put(requestCode, callback)
        activity.startActivityForResult(intent, requestCode)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Unknown codes, such as those of other starts, return without effect; removing before
        // invoking means a repeated result cannot run the callback twice.
        val callback = callbacks.get(requestCode) ?: return
        callbacks.remove(requestCode)
        callback.invoke(resultCode, data)
    }

    companion object {

        private const val FIRST_REQUEST_CODE = 0x7100
        private const val LAST_REQUEST_CODE = 0xFFFF

        private var requestCode = FIRST_REQUEST_CODE

        private fun nextRequestCode(): Int {
            // The counter advances before returning, so the first code is 0x7101, and after 0xFFFF
            // the next is 0x7100; codes stay within 16 bits.
            requestCode = if (requestCode >= LAST_REQUEST_CODE) FIRST_REQUEST_CODE else requestCode + 1
            return requestCode
        }

        private val globalListeners =
            mutableListOf<(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) -> Unit>()

        fun registerGlobalActivityResult(listener: (activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) -> Unit) {
            globalListeners.add(listener)
        }

        fun onGlobalActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
            // Iterating a copy lets a listener register another listener during dispatch without a
            // ConcurrentModificationException.
            globalListeners.toList().forEach { it.invoke(activity, requestCode, resultCode, data) }
        }
    }
}
