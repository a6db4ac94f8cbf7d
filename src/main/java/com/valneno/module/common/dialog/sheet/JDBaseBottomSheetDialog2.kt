/*
 * Adds a JDSheetRoot view to the base sheet dialog that supplies a drag handle, title, commit and
 * close actions, and a content frame, and most methods here forward to it. The JDSheetRoot is
 * built with the parent's behavior when the dialog is constructed, but it is only added as content
 * in onCreate. Collapsed is turned back on there, so the sheet can rest in that state instead of
 * going straight to hidden.
 */
package com.valneno.module.common.dialog.sheet

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.open.qskit.extension.inflateBinding

open class JDBaseBottomSheetDialog2(context: Context) : JDBaseBottomSheetDialog(context) {
    private val sheetRoot = JDSheetRoot(context, behavior)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subclasses can return false from isEnableSkin() to keep the default skin manager.
        if(isEnableSkin()) {
            useContextSkinManager()
        }
        addContentView(sheetRoot)
        behavior.skipCollapsed = false
    }

    fun changeHeightWrap() {
        sheetRoot.changeHeightWrap()
    }

    fun changeHeightMatch() {
        sheetRoot.changeHeightMatch()
    }

    fun changeHeight(value: Int) {
        sheetRoot.changeHeight(value)
    }

    fun changeHeightPercent(value: Float, landscapeValue: Float? = null) {
        sheetRoot.changeHeightPercent(value, landscapeValue)
    }

    /**
     * Runs the action through the sheet root's message queue; the default delay of 0 still defers
     * it to a later pass.
     */
    fun post(delayMillis: Long = 0, action: () -> Unit) {
        sheetRoot.postDelayed({
            action.invoke()
        }, delayMillis)
    }

    internal fun sheetRoot() = sheetRoot

    fun showDragView() {
        sheetRoot.showDragView()
    }

    fun hideDragView() {
        sheetRoot.hideDragView()
    }

    fun showTitle(title: String?, paddingBottom: Int? = null) {
        sheetRoot.showTitle(title, paddingBottom)
    }

    fun showTitleLine() {
        sheetRoot.showTitleLine()
    }

    fun showCommitView(text: String? = null, block: (View) -> Unit) {
        sheetRoot.showCommitView(text, block)
    }

    fun hideCommitView() {
        sheetRoot.hideCommitView()
    }

    fun showCloseView(text: String? = null, block: (View) -> Unit) {
        sheetRoot.showCloseView(text, block)
    }

    fun hideCloseView() {
        sheetRoot.hideCloseView()
    }

    fun contentLayout(): FrameLayout = sheetRoot.contentLayout()

    /**
     * Inflates VB into the content frame, attaches it, and returns the binding.
     */
    inline fun <reified VB : ViewBinding> binding(): VB {
        val group = contentLayout()
        return VB::class.java.inflateBinding(LayoutInflater.from(group.context), group, true)
    }

    open fun isEnableSkin() = true
}
