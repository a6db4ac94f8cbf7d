/*
 * Shows one live broadcast with its cover, title and a playing badge; a tap logs a click event and
 * routes to the item's skipUrl. The adapter calls setData before the fragment is attached, so the
 * item is stored first and bound later from onViewCreated.
 */
package com.valneno.module.home.main.fragment

import android.view.View

import com.valneno.module.home.main.model.JDHomeScheduleData
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.databinding.JdHomeFragmentLiveBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker

class JDHomeScheduleLiveFragment : JDBaseFragment() {

    private val binding by lazyCreateBinding(JdHomeFragmentLiveBinding::class.java)

    private var item: JDHomeScheduleData.ScheduleItem? = null

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)

        setData(item)
    }

    fun setData(item: JDHomeScheduleData.ScheduleItem?) {
        if (item == null) return
        this.item = item

        // Before the fragment is added, only the item is kept; onViewCreated calls setData again
        // to bind it.
        if (!isAdded) return

        binding.playingView.loadImage(R.drawable.jd_home_schedule_live_playing)
        binding.imageView.loadImage(item.cover)
        binding.titleView.text = item.name
        binding.root.onClick {
            (parentFragment as? ScreenAutoTracker)?.let {
                JDTrackButtonClick.track(it, "点击进行中的直播") {
                    put("status", if (item.isSubscribed) "0" else "1")
                }
            }
            QSRouters.build(it.context).navigation(item.skipUrl)
        }
    }

}
