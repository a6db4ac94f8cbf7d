/*
 * Screen with a top bar that shows the listen call record list, reports the listen_record page to
 * the tracker and uses the listen skin config. The layout provides an R.id.listenRecord container.
 * onCreate sets the title and then puts the record fragment into that container.
 */
package com.valneno.module.listen.main

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.valneno.module.listen.JDListenSkinConfig
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.user.listen.main.record.JDListenRecordFragment
import com.open.qskit.skin.QSBaseSkinConfig
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2

class JDListenCallRecordActivity : JDBaseActivity(), QSScreenAutoTrackerDefault2 {

    override fun hasTopBar() = true

    override fun getTrackPageId(): String = "listen_record"

    override fun getTrackPageName(): String? = "倾诉通话记录"

    override fun getTrackPageUrl(): String? = "/listen/record"

    override fun getTrackPageItemType(): String? = "listen"

    override fun getSkinConfigCls() = JDListenSkinConfig::class.java

    override fun onCreateSubViewId(): Int? = R.layout.jd_listen_call_record_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "通话记录"
        // The fragment already in the container, for example one restored after the activity is
        // recreated, is reused; a new one is created only when it is absent.
        // commitAllowingStateLoss does not throw if the transaction runs after state has been
        // saved.
        val listenRecord = (supportFragmentManager.findFragmentById(R.id.listenRecord))
                as? JDListenRecordFragment?
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.listenRecord,
                listenRecord ?: JDListenRecordFragment()
            )
            .commitAllowingStateLoss()
    }
}
