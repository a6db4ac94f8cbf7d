/*
 * Provides the previous/next button bar of a question flow. Callers toggle the previous button,
 * switch the next label between "next step" and "submit", enable or dim the next button, and
 * attach click callbacks for both buttons. The binding is inflated when the view is constructed,
 * so every method works once the view exists, even though the property is declared last.
 */
package com.valneno.module.consult.recommend.answer.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.valneno.smileback.databinding.ConsultViewRmdQaBottomBinding
import com.open.qskit.extension.onClick

class JDConsultantRmdQABottomView constructor(
    context: Context, attributeSet: AttributeSet? = null
): FrameLayout(context, attributeSet) {

    fun setPreviousStepVisible(visible: Boolean) {
        binding.btnPre.visibility = if(visible) VISIBLE else GONE
        // The spacer is hidden together with the previous button, so no empty gap remains beside
        // the next button.
        binding.middleSpace.visibility = if(visible) VISIBLE else GONE
    }

    fun setNextText(commit: Boolean){
        // `commit` true shows "提交" (submit), used on the last question; otherwise "下一步" (next
        // step).
        binding.btnNext.text = if(commit) "提交" else "下一步"
    }

    fun getNetBtn(): View{
        return binding.btnNext
    }

    fun setNextStepEnable(enable: Boolean){
        // Disabling only turns off clickability and switches to the same colours at 0x66 alpha.
        // The button stays visible, and its click callback stays attached.
        binding.btnNext.isClickable = enable
        if (enable){
            binding.btnNext.setSkinBackgroundColor(0xFF171D33,0xFFF5B9BE)
            binding.btnNext.setSkinTextColor(0xFFFFFFFF,0xFF171D33)
        }else{
            binding.btnNext.setSkinBackgroundColor(0x66171D33,0x66F5B9BE)
            binding.btnNext.setSkinTextColor(0x66FAFAFA,0x66191919)
        }
    }

    /**
     * Each lambda is wrapped through the qskit `onClick` extension and receives the clicked view.
     */
    fun setBtnClick(preClick: (view: View) -> Unit,  nextClick: (view: View) -> Unit){
        binding.btnPre.onClick { preClick(it) }
        binding.btnNext.onClick { nextClick(it) }
    }

    private val binding: ConsultViewRmdQaBottomBinding = ConsultViewRmdQaBottomBinding.inflate(
        LayoutInflater.from(context), this
    )
}
