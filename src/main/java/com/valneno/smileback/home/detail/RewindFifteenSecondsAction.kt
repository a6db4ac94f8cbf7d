/*
 * Click handler that moves playback back through QSMedia.rewind by 15 * 1000, then shows the
 * audio_rewind_15s toast; the clicked view is ignored.
 */
package com.valneno.smileback.home.detail

import android.view.View
import com.valneno.smileback.R
import com.open.qskit.media.QSMedia
import com.open.qskit.utils.QSToastUtil

private object RewindFifteenSecondsAction : (View) -> Unit {

    override fun invoke(it: View) {
        QSMedia.rewind(15 * 1000)
        QSToastUtil.show(R.string.audio_rewind_15s)
    }
}
