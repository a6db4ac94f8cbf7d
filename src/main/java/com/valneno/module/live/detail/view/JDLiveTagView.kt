/*
 * Builds a row of two fixed tag icons, member and alumni, and toggles each one from either a tag
 * string or the user's own member flag and identities string.
 */
package com.valneno.module.live.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.children
import com.valneno.smileback.R
import com.open.qskit.extension.dp2px

class JDLiveTagView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val memberView: View
    private val alumniView: View

    init {
        memberView = addImageView(R.drawable.jd_member_tag)
        alumniView = addImageView(R.drawable.jd_live_tag_alumni)
        // Icons stay hidden at runtime until setTag or setSelf runs, but show in the layout editor
        // for preview.
        if (!isInEditMode) {
            children.forEach {
                it.visibility = View.GONE
            }
        }
    }

    private fun addImageView(resId: Int): ImageView {
        // Each icon is a 14dp square with a 4dp end margin.
        val w = 14.dp2px()
        return ImageView(context).apply {
            setImageResource(resId)
            layoutParams = LayoutParams(w, w).also {
                it.marginEnd = 4.dp2px()
            }
        }.also {
            addView(it)
        }
    }

    fun setTag(tag: String?) {
        // These are substring checks, so "vip,xy" shows both icons and a null tag hides both.
        memberView.visibility = if (tag?.contains("vip") == true) View.VISIBLE else View.GONE
        alumniView.visibility = if (tag?.contains("xy") == true) View.VISIBLE else View.GONE
    }

    fun setSelf(member: Boolean?, identities: String?) {
        memberView.visibility = if (member == true) View.VISIBLE else View.GONE
        // Only matches alumni wrapped in double quotes, as in ["alumni"].
        alumniView.visibility = if (identities?.contains("\"alumni\"") == true) View.VISIBLE else View.GONE
    }

}
