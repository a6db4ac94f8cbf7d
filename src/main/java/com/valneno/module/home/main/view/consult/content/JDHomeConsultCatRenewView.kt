/*
 * A renew prompt card showing a title and subtitle taken from the greeting data. The close button
 * logs a "prompt_click" event and then calls onClickClose. A tap anywhere else on the card logs
 * "enter_consultroom" with the link as its item id and routes to pushUrl.
 */
package com.valneno.module.home.main.view.consult.content

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.valneno.module.home.main.model.JDHomeConsultData
import com.valneno.smileback.databinding.JdHomeConsultCatRenewViewBinding
import com.open.qskit.extension.onClick
import com.open.qskit.router.navigation
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick

class JDHomeConsultCatRenewView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    FrameLayout(context, attributeSet) {

    private val binding = JdHomeConsultCatRenewViewBinding.inflate(LayoutInflater.from(context), this)

    var onClickClose: (() -> Unit)? = null

    init {

        binding.ivCloseCat.onClick {
            QSTrackerClick.track(it, "prompt_click")
            QSTrackerSensorsClick.trackButtonClick(it, "prompt_click")
            onClickClose?.invoke()
        }
    }

    fun setData(vo: JDHomeConsultData.HelloCat) {

        binding.tvCatTitle.text = vo.sayHelloCopyWriting
        binding.tvCatDesc.text = vo.subTitle

        // Each setData call replaces the whole-card click handler, so tracking and navigation
        // always use the latest data's link rather than an earlier one.
        onClick {
            QSTrackerClick.track(it, "enter_consultroom") {
                putItemId(vo.pushUrl)
            }

            QSTrackerSensorsClick.trackButtonClick(it, "enter_consultroom")

            navigation(this, vo.pushUrl)
        }
    }
}
