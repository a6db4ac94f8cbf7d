package com.valneno.module.common.dialog.center

import android.content.Context
import androidx.viewbinding.ViewBinding

/**
 * Builds the centered dialog around the caller's own binding. addContentView fixes the binding
 * type; the returned builder's actionBinding runs at once with that binding and the dialog.
 */
class JDSkinBindingCenterDialogBuilder(private val context: Context, private val width: Int?) {

    fun <VB : ViewBinding> addContentView(binding: VB): Content<VB> = Content(context, width, binding)

    class Content<VB : ViewBinding>(context: Context, width: Int?, private val binding: VB) :
        JDSkinBaseCenterDialogBuilder<Content<VB>>(context, width) {

        init {
            dialog.addInnerContent(binding.root)
        }

        fun actionBinding(action: (VB, JDSkinCenterDialog) -> Unit): Content<VB> {
            action.invoke(binding, dialog)
            return this
        }
    }
}
