/*
 * A simple greeting card that shows the hello copy text. Its close button only forwards the tap to
 * onClickClose, and the owner decides what closing does.
 */
package com.valneno.module.home.main.view.consult.content

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.valneno.module.home.main.model.JDHomeConsultData
import com.valneno.smileback.databinding.JdHomeConsultCatIntakeViewBinding
import com.open.qskit.extension.onClick

class JDHomeConsultCatIntakeView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    FrameLayout(context, attributeSet) {

    private val binding = JdHomeConsultCatIntakeViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * If it is left null, a close tap does nothing.
     */
    var onClickClose: (() -> Unit)? = null

    init {

        binding.ivCloseHello.onClick {
            onClickClose?.invoke()
        }
    }

    fun setData(vo: JDHomeConsultData.HelloCat) {

        binding.tvDescContent.text = vo.sayHelloCopyWriting
    }
}
