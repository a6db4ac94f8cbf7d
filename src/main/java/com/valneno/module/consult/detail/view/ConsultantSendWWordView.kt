/*
 * Shows a consultant's short message next to their avatar, and hides the whole row when there is
 * no message. The layout is inflated into this linear layout once at construction, and setWord
 * fills it with each new message and avatar.
 */
package com.valneno.module.consult.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.valneno.module.common.image.JDNetImageViewActivity
import com.valneno.smileback.R
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.onClick
import com.open.qskit.utils.GlideUtils
import com.qmuiteam.qmui.layout.QMUILinearLayout
import kotlinx.android.synthetic.main.consult_view_consultant_send_word.view.*

class ConsultantSendWWordView constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : QMUILinearLayout(context, attributeSet) {

    init {
        LayoutInflater.from(context).inflate(R.layout.consult_view_consultant_send_word, this)
    }

    fun setWord(word: String?, avatar: String?) {
        // A null or empty message hides the row, and nothing else is loaded.
        if (word.isNullOrEmpty()) {
            visibility = GONE
        } else {
            visibility = VISIBLE
            GlideUtils.loadImage(
                this.ivConsultantAvatarSendWord,
                JDNetwork.getImageURL(avatar),
                R.drawable.default_avatar
            )
            // word is known to be non-null here because isNullOrEmpty returned false; leading and
            // trailing whitespace is dropped before display.
            this.tvSendWord.text = word.trim()
            // The click handler captures the avatar from this call, so tapping opens that image
            // full screen.
            ivConsultantAvatarSendWord.onClick {
                JDNetImageViewActivity.startForUrl(context, avatar)
            }
        }
    }

}
