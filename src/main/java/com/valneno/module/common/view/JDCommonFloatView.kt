/*
 * A vertical floating widget with a rounded image above a close button, where the sizes, radius,
 * drawables and spacing all come from XML attributes. It starts hidden and becomes visible only
 * when setImage gets a non-blank URL. The close button hides the widget and then calls the close
 * listener, while image taps go to the image listener. In the layout editor it is shown with a
 * black image instead.
 */
package com.valneno.module.common.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.valneno.module.common.R
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import kotlin.math.min

class JDCommonFloatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * -1 means no placeholder was set, and setImage then loads without one.
     */
    private var imagePlaceholder = -1

    private var imageError = 0

    private val imageView = QMUIRadiusImageView2(context)

    private val closeView = AppCompatImageView(context)

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.JDCommonFloatView)
        val imageWidth = ta.getDimensionPixelOffset(R.styleable.JDCommonFloatView_float_imageWidth, 50.dp2px())
        // The width defaults to 50dp and the height defaults to the width, so the image is square
        // unless told otherwise.
        val imageHeight = ta.getDimensionPixelSize(R.styleable.JDCommonFloatView_float_imageHeight, imageWidth)
        val imageRadius = ta.getDimensionPixelSize(R.styleable.JDCommonFloatView_float_imageRadius, 4.dp2px())
        imagePlaceholder = ta.getResourceId(R.styleable.JDCommonFloatView_float_imagePlaceholder, -1)
        imageError = ta.getResourceId(R.styleable.JDCommonFloatView_float_imageError, 0)
        val closeDrawable = ta.getResourceId(
            R.styleable.JDCommonFloatView_float_close,
            R.drawable.jd_common_float_close
        )
        // A size that is not above zero, including this default, leaves the close button wrapping
        // its content.
        val closeSize = ta.getDimensionPixelSize(
            R.styleable.JDCommonFloatView_float_closeSize,
            -2
        )
        val closeTopSpace = ta.getDimensionPixelSize(R.styleable.JDCommonFloatView_float_closeTopSpace, 6.dp2px())
        ta.recycle()
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        imageView.setRadius(imageRadius)
        imageView.onClick {
            onImageClickListener?.invoke(it)
        }
        addView(imageView, imageWidth, imageHeight)
        // The close button's touch padding also provides part of the space above it
        val closePadding = 10.dp2px()
        // Top padding is capped at 10dp and any rest becomes margin: a top space of 6dp gives 6dp
        // padding and no margin, while 16dp gives 10dp padding plus a 6dp margin.
        val imageSpace = min(closePadding, closeTopSpace)
        closeView.setImageResource(closeDrawable)
        closeView.setPadding(closePadding, imageSpace, closePadding, closePadding)
        closeView.onClick {
            // The widget is hidden before the listener runs, so the listener already sees it gone.
            visibility = GONE
            onCloseClickListener?.invoke(it)
        }
        val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        // An explicit size gets the padding added around it; a 20dp icon with the default 6dp top
        // space becomes 40dp wide and 36dp tall.
        if (closeSize > 0) {
            layoutParams.width = closeSize + closePadding + closePadding
            layoutParams.height = closeSize + imageSpace + closePadding
        }
        if (closeTopSpace - imageSpace > 0) {
            layoutParams.topMargin = closeTopSpace - imageSpace
        }
        addView(closeView, layoutParams)
        visibility = GONE
        if (isInEditMode) {
            imageView.setImageDrawable(ColorDrawable(Color.BLACK))
            visibility = VISIBLE
        }
    }

    var onImageClickListener: ((view: View) -> Unit)? = null

    var onCloseClickListener: ((view: View) -> Unit)? = null

    /**
     * A null or blank URL hides the whole widget and does not load anything.
     */
    fun setImage(url: String?) {
        if (url.isNullOrBlank()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        if (imagePlaceholder != -1) {
            imageView.loadImage(url, placeholder = imagePlaceholder, error = imageError)
        } else {
            imageView.loadImage(url, error = imageError)
        }
    }
}
