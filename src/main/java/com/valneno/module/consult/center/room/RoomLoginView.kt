/*
 * Builds a login prompt panel that inflates its binding into itself, paints a top-to-bottom
 * gradient background, and sends login button taps to the hosting activity's login screen.
 */
package com.valneno.module.consult.center.room

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.databinding.ViewConsultRoomLoginPageBinding
import com.open.qskit.extension.onClick
import com.open.qskit.skin.view.QSSkinConstraintLayout

class RoomLoginView(context: Context, attributeSet: AttributeSet? = null) : QSSkinConstraintLayout(context, attributeSet) {

    private val binding =
        ViewConsultRoomLoginPageBinding.inflate(LayoutInflater.from(context), this)

    init {
        setSkinBackgroundGradient(
            "#19C8D4E4_#19A2AEC0",
            "#19C8D4E4_#19A2AEC0",
            GradientDrawable.Orientation.TOP_BOTTOM
        )
        binding.loginBtn.onClick {
            val activity = context
            // Login only opens when the view's context is a JDBaseActivity; with any other context
            // the tap does nothing.
            if (activity is JDBaseActivity) {
                activity.showLogin(false)
            }
        }
    }

}
