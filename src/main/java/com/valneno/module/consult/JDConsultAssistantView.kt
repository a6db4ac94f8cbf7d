/*
 * A floating assistant badge that attaches itself to a fragment's or activity's container, plays a
 * GIF and opens the consult chat route when tapped. Both bind overloads go through bindToView and
 * then store utmSource. The click lambda reads utmSource only when tapped, so it gets the value
 * stored after attaching. Nothing is attached unless the container is a FrameLayout.
 */
package com.valneno.module.consult

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdConsultAssistantViewBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.open.qskit.router.navigation
import com.open.qskit.ui.QSBaseActivity
import com.open.qskit.ui.QSBaseFragment

class JDConsultAssistantView constructor(
    context: Context, attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {

    private var utmSource: String? = null

    private val binding = JdConsultAssistantViewBinding.inflate(LayoutInflater.from(context), this)

    fun bind(fragment: QSBaseFragment, utmSource: String, safeTabBar: Boolean = true) {
        bindToView(fragment.container, safeTabBar)
        this.utmSource = utmSource
    }

    /**
     * The default for safeTabBar is false here, while the fragment overload defaults to true.
     */
    fun bind(activity: QSBaseActivity, utmSource: String, safeTabBar: Boolean = false) {
        bindToView(activity.container, safeTabBar)
        this.utmSource = utmSource
    }

    private fun bindToView(viewGroup: ViewGroup?, safeTabBar: Boolean) {
        if (viewGroup is FrameLayout) {
            // A view can have only one parent, so detaching first lets a second bind move the view
            // instead of making addView throw.
            if (parent != null) {
                (parent as? ViewGroup)?.removeView(this)
            }
            val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            params.gravity = Gravity.END or Gravity.BOTTOM
            // A safeTabBar of true gives a bottom margin of 76 dp and false gives 126 dp, each
            // converted to px, with the view pinned to the bottom end corner.
            params.bottomMargin = (if (safeTabBar) 76 else 126).dp2px()
            viewGroup.addView(this, params)


            Glide.with(this)
                .asGif()
                .load(R.drawable.jd_consult_assistant_gif)
                .into(binding.ivImage)
            binding.ivImage.onClick {
                navigation(it, "/artificial/chat?channel=consult&jdxl_utm_source=${utmSource}")
            }
        }
    }
}
