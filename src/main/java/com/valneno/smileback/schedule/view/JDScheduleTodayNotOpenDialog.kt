/*
 * A dialog that cannot be cancelled: its image area runs the caller's onImageClick callback and
 * then closes it, while the close icon only closes it. Its layout and listeners are set in the
 * constructor, and Glide loads the finger drawable into its image view.
 */
package com.valneno.smileback.schedule.view

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.valneno.module.R
import com.valneno.smileback.base.BaseDialog
import com.qmuiteam.qmui.layout.QMUIFrameLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class JDScheduleTodayNotOpenDialog(context: Context,private val onImageClick:()->Unit) :
    BaseDialog(context), View.OnClickListener {

    init {
        setCancelable(false)
        setContentView(R.layout.jd_schedule_dialog_today_not_open)
        findViewById<AppCompatImageView>(R.id.imgClose).setOnClickListener(this)
        findViewById<QMUIFrameLayout>(R.id.layoutImg).setOnClickListener(this)
        Glide.with(context).load(R.drawable.jd_schedule_gif_finger)
            .into(findViewById<AppCompatImageView>(R.id.giftDialogFinger))
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.layoutImg -> {
                // The callback runs while the dialog is still showing, before dismiss.
                onImageClick()
                dismiss()
            }

            R.id.imgClose -> {
                dismiss()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
