/*
 * Shows dialogs one at a time. Pushed dialogs wait in a queue in the companion object, which every
 * instance shares. When a dialog is dismissed, the manager clears the current dialog, runs the
 * caller's callback, then shows the next queued dialog.
 */
package com.valneno.smileback.common

import android.app.Dialog
import java.util.concurrent.ConcurrentLinkedQueue

class DialogManager {

    private var currentDialog : Dialog? = null

    private fun canShow() : Boolean {
        val canShow: Boolean = if (currentDialog == null) {
            true
        } else {
            if (currentDialog!!.isShowing) {
                false
            } else {
                true
            }
        }

        // This is false when the queue is empty, even if no dialog is showing.
        return canShow && queue.isNotEmpty()
    }

    fun pushToQueue(dialog: Dialog? , onDisMissListener: (() -> Unit) = {} ){

        dialog?.let {
            // This replaces any dismiss listener already set on the dialog.
            it.setOnDismissListener {
                currentDialog = null
                onDisMissListener()
                startNextIf()
            }
            queue.add(it)
            if (canShow()) {
                startNextIf()
            }
        }
    }

    private fun startNextIf() {

        if (queue.isEmpty()) {
            return
        }
        // The dialog is removed from the queue before it is shown, so clear() cannot cancel it.
        val poll = queue.poll()
        currentDialog = poll
        currentDialog?.show()
    }

    fun clear() {
        queue.clear()
    }

    private fun oderDialog() {
    }
    companion object {

        private const val TAG = "DialogManager"

        private val queue : ConcurrentLinkedQueue<Dialog> = ConcurrentLinkedQueue()

        val instance : DialogManager by lazy {
            DialogManager()
        }
    }
}
