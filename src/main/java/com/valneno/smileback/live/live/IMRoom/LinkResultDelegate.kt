/*
 * Handles a returned activity result by reading the serializable extra linkInfo. When it is a
 * LinkBean, its null fields become empty strings and the fragment sends them as a web link
 * message. Null data or any other type does nothing.
 */
package com.valneno.smileback.live.live.IMRoom

import android.content.Intent
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.live.live.compoments.im.entity.JDLiveWebLinkMessage
import com.valneno.smileback.live.live.liveRoom.model.LinkBean

class LinkResultDelegate(private val fragment: JDLiveIMGroupFragment) :
    JDBaseActivity.ResultDelegate {
    override fun onResult(context: JDBaseActivity, data: Intent?) {
        data?.getSerializableExtra("linkInfo")?.let {
            if (it is LinkBean) {
                fragment.sendWebLinkMsg(
                    JDLiveWebLinkMessage(
                        it.title ?: "",
                        it.introduce ?: "",
                        it.image ?: "",
                        it.link ?: ""
                    )
                )
            }
        }
    }
}
