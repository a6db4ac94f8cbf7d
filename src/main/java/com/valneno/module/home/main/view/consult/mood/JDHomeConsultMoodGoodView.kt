/*
 * Shows the greeting title and subtitle of a HelloCat item and forwards taps on its close control
 * to the onClickClose callback. The callback is read at tap time, so it may be set after init;
 * while it is null a tap does nothing.
 */
package com.valneno.module.home.main.view.consult.mood

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.valneno.module.home.main.model.JDHomeConsultData
import com.valneno.smileback.databinding.JdHomeConsultMoodGoodContentBinding
import com.open.qskit.extension.onClick

class JDHomeConsultMoodGoodView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null
) : FrameLayout(context, attr) {
    private val binding: JdHomeConsultMoodGoodContentBinding =
        JdHomeConsultMoodGoodContentBinding.inflate(LayoutInflater.from(context), this, true)
    var onClickClose: ((View) -> Unit)? = null

    init {
        binding.tvClose.onClick { v ->
            onClickClose?.invoke(v)
        }
    }

    fun setData(data: JDHomeConsultData.HelloCat) {
        binding.tvCatTitle.text = data.sayHelloCopyWriting
        binding.tvCatDesc.text = data.subTitle
    }

}
