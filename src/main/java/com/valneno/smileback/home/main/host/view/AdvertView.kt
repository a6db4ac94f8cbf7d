/*
 * Floating advert overlay that inflates an image and a close button into itself and forwards taps
 * on both to one OnClickChildListener. setHomeLink decides whether the view is shown and loads the
 * image. setImgSize resizes both children from dp values. A tap on the close button also hides the
 * view itself, whatever the listener does.
 */
package com.valneno.smileback.home.main.host.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.SizeUtils
import com.valneno.smileback.R
import com.valneno.smileback.home.main.host.model.JDHomeLinkEntity
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.setImageURL
import com.qmuiteam.qmui.kotlin.onClick

/**
 * Description:
 *  浮层广告
 */
class AdvertView : ConstraintLayout {
    private var listener: OnClickChildListener? = null
    var mLink: JDHomeLinkEntity? = null

    /**
     * The context is force-unwrapped, so a null context throws here. The click handlers are wired
     * once, and taps that come before setListener reach no listener.
     */
    constructor(
        context: Context?,
        attrs: AttributeSet? = null
    ) : super(context!!, attrs) {
        LayoutInflater.from(context).inflate(R.layout.jd_home_view_float_advert, this)
        findViewById<AppCompatImageView>(R.id.home_advert_image_view).onClick {
            listener?.onClickImage()
        }
        findViewById<AppCompatImageView>(R.id.home_advert_close_view).onClick {
            listener?.onClickClose()
            visibility = View.GONE
        }
    }

    /**
     * Only one listener is kept, and a later call replaces the earlier one.
     */
    fun setListener(listener: OnClickChildListener) {
        this.listener = listener
    }

    fun setHomeLink(link: JDHomeLinkEntity?) {
        // A null link only hides the view, and mLink keeps whatever link was set before.
        if (link == null) {
            visibility = View.GONE
        } else {
            // 显示UI
            visibility = View.VISIBLE
            mLink = link
            findViewById<AppCompatImageView>(R.id.home_advert_image_view)?.setImageURL(
                JDNetwork.getImageURL(link.img)
            )
        }
    }

    fun setImgSize(
        imageWidth: Float,
        imageHeight: Float,
        closeImgWidth: Float,
        closeImgHeight: Float
    ) {
        val layoutParamsIO = findViewById<AppCompatImageView>(R.id.home_advert_image_view).layoutParams
        // Sizes are applied only when the child's params are ConstraintLayout params, and
        // reassigning them requests a new layout. Inputs are in dp, so 60 dp becomes 180 px at a
        // density of 3.
        if (layoutParamsIO is LayoutParams) {
            layoutParamsIO.width = SizeUtils.dp2px(imageWidth)
            layoutParamsIO.height = SizeUtils.dp2px(imageHeight)
            findViewById<AppCompatImageView>(R.id.home_advert_image_view).layoutParams = layoutParamsIO
        }
        val layoutParamsClose =
            findViewById<AppCompatImageView>(R.id.home_advert_close_view).layoutParams
        if (layoutParamsClose is LayoutParams) {
            layoutParamsClose.width = SizeUtils.dp2px(closeImgWidth)
            layoutParamsClose.height = SizeUtils.dp2px(closeImgHeight)
            findViewById<AppCompatImageView>(R.id.home_advert_close_view).layoutParams =
                layoutParamsClose
        }
    }

    interface OnClickChildListener {

        fun onClickImage()

        fun onClickClose()

    }
}
