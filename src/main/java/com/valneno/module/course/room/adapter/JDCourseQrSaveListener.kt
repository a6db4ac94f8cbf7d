/*
 * Reacts to a successful image save by opening WeChat with the context of the adapter's recycler
 * view; a failed save does nothing.
 */
package com.valneno.module.course.room.adapter

import com.valneno.smileback.utils.JDWeChatUtils
import com.open.qskit.utils.GlideUtils

class JDCourseQrSaveListener(private val adapter: JDCourseClassRoomNormalAdapter) : GlideUtils.OnSaveImageProgressListener {
    override fun saveSuccess() {
        JDWeChatUtils.openWechat(adapter.recyclerView?.context)
    }

    override fun saveFail() {
    }
}
