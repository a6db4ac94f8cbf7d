/*
 * Shows the result of a CMDResult request as a toast for the group fragment, then closes its
 * loading dialog on both paths. A null result shows the same failure text as success == false. A
 * network or parse error shows the throwable's message instead.
 */
package com.valneno.smileback.live.live.IMRoom

import com.valneno.smileback.R
import com.valneno.smileback.live.live.liveRoom.model.CMDResult
import com.valneno.smileback.net.JDObserver
import com.open.qskit.utils.QSToastUtil

class EstoppelResultObserver(private val fragment: JDLiveIMGroupFragment) :
    JDObserver<CMDResult>() {

    override fun onSuccess(t: CMDResult?) {
        t?.let {
            if (it.success) {
                QSToastUtil.show(fragment.getString(R.string.live_cmd_success))
            } else {
                QSToastUtil.show(fragment.getString(R.string.live_cmd_fail))
            }
        } ?: let {
            QSToastUtil.show(fragment.getString(R.string.live_cmd_fail))
        }

        fragment.hideLoadingDialog()
    }

    override fun onFail(t: Throwable) {
        QSToastUtil.show(t.message)
        fragment.hideLoadingDialog()
    }

}
