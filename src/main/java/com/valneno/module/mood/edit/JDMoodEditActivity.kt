/*
 * Lets the user edit the free text of a mood entry and then save it. The entry is held in the
 * current page data from JDMoodConfig, and the save goes through JDMoodMainViewModel. onCreate
 * must obtain that page data before initView and registerLiveData run, because both read pageData.
 * Each text change is written straight back into pageData, and the hint and character counter are
 * refreshed after it. Two LiveData observers handle the save result: a create opens a notify or
 * result screen, while an update patches the edit record, posts a calendar event and closes the
 * whole flow.
 */
package com.valneno.module.mood.edit

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.KeyboardUtils
import com.valneno.module.mood.calendar.JDMoodCalendarEvent
import com.valneno.module.mood.common.JDMoodConfig
import com.valneno.module.mood.main.JDMoodMainViewModel
import com.valneno.module.mood.notify.JDMoodNotifyActivity
import com.valneno.module.mood.result.JDMoodResultActivity
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.databinding.JdMoodEditActivityBinding
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.mvvm.common.UiLoadingStateCallback
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import com.open.qskit.utils.QSToastUtil

class JDMoodEditActivity : JDBaseActivity(), QSScreenAutoTrackerDefault2 {
    /**
     * Assigned in onCreate before any view setup, so reading it earlier throws an
     * uninitialized-property exception.
     */
    lateinit var pageData: JDMoodConfig.PageData
    private val binding by lazyCreateBinding(JdMoodEditActivityBinding::class.java)
    private val viewModel by viewModels<JDMoodMainViewModel>()
    /**
     * Stays empty unless the activity was started with an integralTask extra; only next() reads
     * it, and only when creating a record.
     */
    private var integralTask: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fromIntegral = intent.getStringExtra(FROM_INTEGRAL_CENTER)
        // getStringExtra returns null when the key is absent or start received null, so the empty
        // default is kept.
        if (fromIntegral != null) integralTask = fromIntegral
        val pageData = JDMoodConfig.getCurrentPageData()
        // Without page data there is nothing to edit, so the screen closes; the return stops
        // initView from touching the uninitialized pageData.
        if (pageData == null) {
            finish()
            return
        }
        this.pageData = pageData
        initView()
        registerLiveData()
    }

    private fun initView() {
        val mood = JDMoodConfig.mood(pageData.moodType)

        binding.bgView.setBackgroundGradient(mood.mainBgColor)

        binding.editView.setText(pageData.text)

        // A reported keyboard height of 0 means the keyboard is hidden, so focus is cleared and
        // the focus listener refreshes the hint.
        KeyboardUtils.registerSoftInputChangedListener(this) {
            if (it == 0) binding.editView.clearFocus()
        }
        binding.bgView.onClick {
            KeyboardUtils.hideSoftInput(binding.editView)
        }
        // Both gaining and losing focus refresh the hint with init set to true, so no limit toast
        // is shown.
        binding.editView.setOnFocusChangeListener { _, _ ->
            changeEditText(true)
        }
        binding.editView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Keeping pageData in sync on every edit lets next() read the latest text without
                // querying the view.
                pageData.text = s?.toString()
                changeEditText(false)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.backView.onClick { onBackPressed() }
        binding.closeView.onClick {
            JDMoodConfig.showSaveDialog(this@JDMoodEditActivity) {
                JDMoodConfig.finishAll()
            }
        }
        binding.nextView.onClick {
            QSTrackerClick.track(it, "eventcomplete")
            QSTrackerSensorsClick.trackButtonClick(it, "eventcomplete")
            next()
        }
        // Sets the first hint and counter state after setText; init is true, so reopening an
        // 800-character entry shows no toast.
        changeEditText(true)
    }

    private fun changeEditText(init: Boolean) {
        // A null Editable counts as length 0.
        val len = binding.editView.text.let { it?.length } ?: 0
        // The hint shows only when the field is unfocused and empty.
        binding.editTipView.visibility = if (binding.editView.hasFocus() || len > 0) View.GONE else View.VISIBLE
        // Only a length of exactly 800 switches to the maximum display. Any other length builds a
        // two-colour counter, for example 120 gives "120" in black followed by "/800" in grey.
        if (len == 800) {
            binding.editCountMaxView.visibility = View.VISIBLE
            binding.editCountLineView.visibility = View.VISIBLE
            binding.editCountView.setText("800")
            if (!init) QSToastUtil.show("字数已达上限")
        } else {
            binding.editCountMaxView.visibility = View.GONE
            binding.editCountLineView.visibility = View.GONE
            val sb = SpannableStringBuilder()
            val countText = SpannableString("$len")
            countText.setSpan(ForegroundColorSpan(Color.BLACK), 0, countText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            sb.append(countText)
            val maxText = SpannableString("/800")
            maxText.setSpan(ForegroundColorSpan(0xFFB2B2B5.toInt()), 0, maxText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            sb.append(maxText)
            binding.editCountView.text = sb
        }
    }

    private fun registerLiveData() {
        viewModel.createLiveData.observe(this) {
            addCallback(UiLoadingStateCallback())
            onSuccess {
                QSRxBus.post(JDMoodCalendarEvent(true, null))
                // The comparison with true treats a null result as false, so in that case the
                // result screen opens.
                if (it.isFirstCreate() == true) {
                    JDMoodNotifyActivity.start(this@JDMoodEditActivity, it)
                } else {
                    JDMoodResultActivity.start(this@JDMoodEditActivity, it)
                }
            }
            onFail { QSToastUtil.show(it.message) }
        }
        viewModel.updateLiveData.observe(this) {
            addCallback(UiLoadingStateCallback())
            onSuccess {
                QSToastUtil.show("改好啦～")
                val editRecord = pageData.editRecord
                // Copies the saved values into the edit record, so that the posted calendar event
                // carries the new state; the event is still posted if the record is null.
                editRecord?.let {
                    it.moodType = pageData.moodType
                    it.newTags = pageData.moodTags
                    it.newEvents = pageData.eventTags
                    it.moodRecord = pageData.text
                }
                QSRxBus.post(JDMoodCalendarEvent(false, editRecord))

                // Closes every screen of the mood flow, not just this one.
                JDMoodConfig.finishAll()
            }
            onFail {
                QSToastUtil.show(it.message)
            }
        }
    }

    private fun next() {
        val editRecord = pageData.editRecord
        // A null edit record means a new entry, which is created; otherwise the record is updated
        // by its id, and an empty string is sent when the id is null.
        if (editRecord == null) {
            viewModel.create(moodType = pageData.moodType
                , moodRecord = pageData.text
                , moodTags = pageData.moodTags
                , eventTags = pageData.eventTags
                , integralTask = integralTask)
        } else {
            viewModel.update(id = editRecord.id ?: ""
                , moodType = pageData.moodType
                , moodRecord = pageData.text
                , moodTags = pageData.moodTags
                , eventTags = pageData.eventTags)
        }
    }

    companion object {
        private const val FROM_INTEGRAL_CENTER = "integralTask"

        fun start(context: Context, integralTask: String? = null) {
            val intent = Intent(context, JDMoodEditActivity::class.java)
            // A null integralTask is stored as a null extra and read back as null in onCreate.
            intent.putExtra(FROM_INTEGRAL_CENTER, integralTask)
            context.show(intent)
        }
    }

    override fun hasTopBar(): Boolean {
        return false
    }

    override fun getTrackPageUrl(): String = "/eventrecord"
    override fun getTrackPageId(): String = "eventrecord"
    override fun getTrackPageName(): String = "事件记录页"
    override fun getTrackPageItemType(): String = "mood"
}
