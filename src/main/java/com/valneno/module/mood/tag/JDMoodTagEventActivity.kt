/*
 * Shows the event-tag step of the mood flow, taking its state from the page data that JDMoodConfig
 * currently holds. onCreate stores that data, builds the adapter and buttons, then fills the list
 * with the data's newEvents; without page data the screen just closes. Each tag toggle re-runs
 * changeButton, and continue opens JDMoodEditActivity with the integral-task extra.
 */
package com.valneno.module.mood.tag

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.valneno.module.mood.common.JDMoodConfig
import com.valneno.module.mood.edit.JDMoodEditActivity
import com.valneno.module.mood.main.JDMoodMainData
import com.valneno.module.mood.tag.adapter.JDMoodTagEventAdapter
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.databinding.JdMoodTagEventActivityBinding
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick

class JDMoodTagEventActivity : JDBaseActivity(), QSScreenAutoTrackerDefault2 {

    companion object {
        /**
         * The extra's value passes through this screen unchanged and goes to the edit screen in
         * next.
         */
        private const val FROM_INTEGRAL_CENTER = "integralTask"

        fun start(context: Context, integralTask: String? = null) {
            context.show(
                Intent(context, JDMoodTagEventActivity::class.java).putExtra(
                    FROM_INTEGRAL_CENTER,
                    integralTask
                )
            )
        }
    }

    /**
     * Falls back to the default when the launching intent has no integral-task extra.
     */
    private var integralTask: String = ""
    private val binding: JdMoodTagEventActivityBinding by lazyCreateBinding()
    /**
     * initView and changeButton both read this, so onCreate must assign it before calling them.
     */
    private lateinit var pageData: JDMoodConfig.PageData
    private var adapter: JDMoodTagEventAdapter? = null
    override fun hasTopBar(): Boolean {
        return false
    }

    override fun getTrackPageId(): String? {
        return "eventlabel"
    }

    override fun getTrackPageName(): String? {
        return "事件标签页"
    }

    override fun getTrackPageUrl(): String? {
        return "/eventlabel"
    }

    override fun getTrackPageItemType(): String? {
        return "mood"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        integralTask = intent.getStringExtra(FROM_INTEGRAL_CENTER) ?: ""
        // With no current page data, the activity finishes before building any views, so pageData
        // is never read.
        JDMoodConfig.getCurrentPageData()?.let {
            pageData = it
            initView()
            changeData(pageData.moodData)
        } ?: run {
            finish()
        }
    }

    private fun initView() {
        val mood = JDMoodConfig.mood(id = pageData.moodType)

        // Selecting a tag sends click tracking with the tag's title; deselecting only refreshes
        // the button.
        adapter = JDMoodTagEventAdapter(mood, pageData.eventTags) { v, isSelected, item ->
            if (isSelected) {
                QSTrackerClick.track(v, "choose_eventlabel")
                QSTrackerSensorsClick.trackButtonClick(
                    v,
                    "choose_eventlabel"
                ) {
                    put("content", item.title)
                }
            }
            changeButton()
        }
        binding.recyclerView.adapter = adapter

        binding.bgView.setBackgroundGradient(mood.mainBgColor)
        binding.backView.onClick {
            onBackPressed()
        }
        binding.closeView.onClick {
            // The save dialog confirms first, then finishAll closes every screen of the mood flow.
            JDMoodConfig.showSaveDialog(this@JDMoodTagEventActivity) {
                JDMoodConfig.finishAll()
            }
        }
        binding.nextView.onClick {
            QSTrackerClick.track(it, "continue")
            QSTrackerSensorsClick.trackButtonClick(
                it,
                "continue"
            )
            next()
        }

        // Sets the button state before any tag is toggled.
        changeButton()
    }

    private fun changeButton() {
        // Continue is enabled only while pageData.eventTags is non-empty; the adapter holds this
        // same list, and the check runs again after each toggle.
        if (pageData.eventTags.isEmpty()) {
            binding.nextView.isEnabled = false
            binding.nextView.setTextColor(0xFFEBEBED.toInt())
            binding.nextView.setBackgroundColor(0xFFA3A5AE)
        } else {
            binding.nextView.isEnabled = true
            binding.nextView.setTextColor(0xFFFAFAFA.toInt())
            binding.nextView.setBackgroundColor(0xFF171D33)
        }
    }

    private fun changeData(data: JDMoodMainData?) {
        // Null data or null newEvents goes straight to the adapter.
        adapter?.setNewData(data?.newEvents)
    }

    private fun next() {
        JDMoodEditActivity.Companion.start(this, integralTask)
    }

}
