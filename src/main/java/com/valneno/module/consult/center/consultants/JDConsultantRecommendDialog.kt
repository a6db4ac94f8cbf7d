/*
 * Dialog whose layout is inflated through view binding; clicks on the main button are passed, with
 * the dialog itself, to the caller's onClickTest, so the caller decides what happens next.
 */
package com.valneno.module.consult.center.consultants

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.valneno.smileback.base.BaseDialog
import com.valneno.smileback.databinding.DialogConsultantRecommendBinding
import com.open.qskit.extension.onClick

class JDConsultantRecommendDialog(context: Context, private val onClickTest: (View, Dialog) -> Unit) : BaseDialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogConsultantRecommendBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        binding.popBtn.onClick {
            onClickTest(it, this@JDConsultantRecommendDialog)
        }
        // The close view dismisses directly and does not call onClickTest.
        binding.popCloseView.onClick {
            dismiss()
        }
    }


}
