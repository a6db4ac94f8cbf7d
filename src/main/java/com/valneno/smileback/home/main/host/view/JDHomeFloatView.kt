/*
 * Inflates a float layout of an image and a close button into this ConstraintLayout and sizes both
 * from XML attributes when the view is created. Taps on either child are passed to an optional
 * listener, and the close tap also hides this view. setHomeLink shows the view with the link's
 * image, or hides it when the link is null. The listener is read only when a tap happens, so it
 * can be assigned after construction.
 */
package com.valneno.smileback.home.main.host.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdHomeViewFloatBinding
import com.valneno.smileback.home.main.host.model.JDHomeLinkEntity
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.loadImage
import com.qmuiteam.qmui.kotlin.onClick

class JDHomeFloatView(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    private var imagePlaceHolder: Int = 0
    private var imageLoadFail: Int = 0
    /**
     * Receives the two child taps; whoever sets the listener decides what each tap does.
     */
    interface OnClickChildListener {
        fun onClickImage(view: View)
        fun onClickClose()
    }

    /**
     * Passing this as the parent attaches the inflated children directly to this layout, and
     * declaring the binding above init makes it ready before init uses it.
     */
    private val binding = JdHomeViewFloatBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Indices into R.styleable.JDHomeFloatView
        val attributes =
            context.obtainStyledAttributes(attrs, R.styleable.JDHomeFloatView)
        imagePlaceHolder = attributes.getResourceId(7, 0)
        imageLoadFail = attributes.getResourceId(6, 0)
        // With no attributes the image is 50dp wide, and its height falls back to that width,
        // giving a 50dp by 50dp square.
        val showWidth = attributes.getDimensionPixelOffset(8, 50.dp2px())
        val showHeight =
            attributes.getDimensionPixelSize(5, showWidth)
        val closeDrawables = attributes.getResourceId(
            0,
            R.drawable.home_advert_close_small
        )
        // The default of -2 equals ViewGroup.LayoutParams.WRAP_CONTENT, so the close icon fits its
        // drawable unless a size is given, and its height falls back to this width.
        val closeWidth = attributes.getDimensionPixelSize(4, -2)
        val closeHeight = attributes.getDimensionPixelSize(1, closeWidth)
        val closeMargin = attributes.getDimensionPixelSize(3, 0)
        val closePadding = attributes.getDimensionPixelSize(2, 0)
        // Recycling comes after every attribute is read, because the typed array must not be read
        // once it is recycled.
        attributes.recycle()
        binding.ivFloatViewShow.layoutParams.apply {
            width = showWidth
            height = showHeight
        }
        binding.ivCloseFloat.setImageResource(closeDrawables)
        binding.ivCloseFloat.layoutParams.apply {
            width = closeWidth
            height = closeHeight
            (this as? ViewGroup.MarginLayoutParams)?.topMargin = closeMargin
        }
        binding.ivCloseFloat.setPadding(closePadding, closePadding, closePadding, closePadding)

        binding.ivFloatViewShow.onClick {
            listener?.onClickImage(it)
        }
        binding.ivCloseFloat.onClick {
            listener?.onClickClose()
            // The view hides itself even when no listener is set; only a later setHomeLink with a
            // non-null link makes it visible again.
            this@JDHomeFloatView.visibility = View.GONE
        }
    }

    var listener: OnClickChildListener? = null

    var mLink: JDHomeLinkEntity? = null

    fun setHomeLink(link: JDHomeLinkEntity?) {
        if (link == null) {
            // A null link hides the view but leaves mLink holding the previous link.
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            mLink = link
            // The image path goes through JDNetwork.getImageURL before loading.
            binding.ivFloatViewShow.loadImage(JDNetwork.getImageURL(link.img))
        }
    }
}
