/*
 * A skinnable frame layout that inflates its item layout into itself when constructed. It provides
 * setters for the main image, an optional corner marker and the corner radius. The binding is
 * created eagerly as a property, so the child views exist before the holder calls any setter.
 */
package com.valneno.smileback.main.main.banner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.valneno.smileback.databinding.JdCommonViewBannerItemBinding
import com.open.qskit.extension.inflateBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.skin.view.QSSkinFrameLayout

/**
 *# Banner Item View
 */
class JDBannerItemView constructor(context: Context, attributeSet: AttributeSet? = null) :
    QSSkinFrameLayout(context, attributeSet) {

    private val binding = inflateBinding(
        JdCommonViewBannerItemBinding::class.java,
        LayoutInflater.from(this.context),
        this,
        true
    )

    fun setImage(url: String?, placeHolder: Int?) {
        binding.bannerImage.loadImage(url)
    }

    fun setCornerMarker(url: String?) {
        with(binding.bannerCornerMarker) {
            // A null or empty marker address hides the marker entirely instead of leaving a blank
            // view. A later non-empty address makes it visible again and loads the image.
            if (url.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                loadImage(url = url)
            }
        }
    }

    fun setBannerRadius(radius: Int) {
        setRadius(radius)
    }

}
