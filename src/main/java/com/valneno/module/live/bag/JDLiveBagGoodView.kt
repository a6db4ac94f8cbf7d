/*
 * Shows one bag good as a card. setData fills the title, description and image from the good and
 * sets a tap to route to the good's link through QSRouters.
 */
package com.valneno.module.live.bag

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.valneno.smileback.databinding.JdLiveBagViewGoodBinding
import com.open.qskit.extension.inflateBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters

class JDLiveBagGoodView constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Inflated once at construction with this view as parent, so setData only rebinds fields and
     * never inflates again.
     */
    private val binding = inflateBinding<JdLiveBagViewGoodBinding>(LayoutInflater.from(context), this)

    fun setData(data: JDLiveBagData.Good) {
        with(binding) {
            titleView.text = data.title
            desView.text = data.introduce
            imageView.loadImage(data.image)
            root.onClick { QSRouters.build(context).navigation(data.link) }
        }
    }
}
