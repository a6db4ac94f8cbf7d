/*
 * Fills the center dialog with a view supplied by the caller, or with a binding's root. Each call
 * replaces the earlier content, because addInnerContent clears the container first.
 */
package com.valneno.module.common.dialog.center

import android.content.Context
import android.view.View
import androidx.viewbinding.ViewBinding

class JDSkinViewCenterDialogBuilder(
    context: Context, width: Int?
) : JDSkinBaseCenterDialogBuilder<JDSkinViewCenterDialogBuilder>(context, width) {

    fun addContentView(contentView: View) = apply {
        dialog.addInnerContent(contentView)
    }

    fun addContentView(binding: ViewBinding) = apply {
        dialog.addInnerContent(binding.root)
    }
}
