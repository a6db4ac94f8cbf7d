/*
 * A confirmation dialog that back and outside taps cannot dismiss and that hides the shared close
 * control. Cancel only dismisses; OK dismisses and then invokes the listener.
 */
package com.valneno.smileback.home.detail.dialog

import android.content.Context
import android.os.Bundle
import com.valneno.smileback.R
import com.valneno.smileback.base.CommonDialog
import com.open.qskit.extension.onClick
import com.qmuiteam.qmui.layout.QMUIFrameLayout

class JDHomeAudioClearDialog(context: Context, private val listener: () -> Unit) : CommonDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.jd_home_dialog_clear)
        setCancelable(false)
        findViewById<QMUIFrameLayout>(R.id.jd_home_cancel_view).onClick { dismiss() }
        findViewById<QMUIFrameLayout>(R.id.jd_home_ok_view).onClick { dismiss().also { listener() } }
    }

    override fun isShowClose(): Boolean {
        return false
    }

}
