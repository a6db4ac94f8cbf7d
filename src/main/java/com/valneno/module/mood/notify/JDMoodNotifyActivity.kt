/*
 * Lets the user choose a daily reminder time from an hour picker and a half-hour minute picker,
 * load any saved time, save it, or turn the reminder off. onCreate reads the optional share
 * result, builds the top bar and pickers, registers observers on the view model's three LiveData
 * streams, then requests the saved time. A successful save leads to a notification-permission
 * check, and a dialog can send the user to system settings. When a share result is present,
 * leaving the screen opens the mood result screen instead of plainly going back.
 */
package com.valneno.module.mood.notify

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.valneno.module.common.dialog.center.JDCenterDialogBuilder
import com.valneno.module.common.mvvm.PageStatusStateCallback
import com.valneno.module.consult.intake.form.view.picker.ScrollPickerView
import com.valneno.module.mood.main.JDMoodMainCreateResult
import com.valneno.module.mood.result.JDMoodResultActivity
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.databinding.JdMoodNotifyActivityBinding
import com.open.qskit.extension.dismiss
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.mvvm.common.UiLoadingStateCallback
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import com.open.qskit.utils.NotificationUtil
import com.open.qskit.utils.QSToastUtil

class JDMoodNotifyActivity : JDBaseActivity(), QSScreenAutoTrackerDefault2 {
    companion object {
        /**
         * Passing a share result puts the screen in the mode with a skip button and a forward exit
         * to the result screen.
         */
        fun start(context: Context, share: JDMoodMainCreateResult? = null) {
            val intent = Intent(context, JDMoodNotifyActivity::class.java)
            intent.putExtra("share", share)
            context.show(intent)
        }
    }

    private val binding by lazyCreateBinding(JdMoodNotifyActivityBinding::class.java, this)

    private val viewModel by viewModels<JDMoodNotifyViewModel>()

    private var share: JDMoodMainCreateResult? = null

    /**
     * Each index equals its hour, so a picker position maps straight to an hour value. The
     * saved-time parse relies on this when it uses the parsed hour as a position.
     */
    private val hours = mutableListOf<Int>().apply {
        for (i in 0..23) {
            add(i)
        }
    }

    private var skipView: View? = null
    private var closeView: View? = null

    /**
     * Only two minute choices, at positions 0 and 1.
     */
    private val minutes = arrayListOf(0, 30)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must be read before initView, because share decides which top-bar button is built.
        share = intent.getSerializableExtra("share") as JDMoodMainCreateResult?
        initView()
        registerLiveData()
        refresh()
    }

    private fun initView() {
        if (share != null) {
            // Left views are removed here, so skip and the back handling in onBack are the exits
            // in share mode.
            topBar?.removeAllLeftViews()
            skipView = topBar?.addRightTextButton("跳过", View.generateViewId())?.apply {
                setTextColor(0xFFB0B0B3.toInt())
                textSize = 14.0f
                onClick {
                    onBack()
                }
            }
        } else {
            closeView =
                topBar?.addRightTextButton("关闭提醒", View.generateViewId())?.apply {
                    // The close button stays hidden until a saved time parses or a save finds
                    // notifications disabled.
                    isVisible = false
                    textSize = 14.0f
                    onClick {
                        QSTrackerClick.track(it, "mood_closere_mind")
                        QSTrackerSensorsClick.trackButtonClick(it, "关闭提醒")
                        viewModel.close()
                    }
                }
        }
        val provider = JDMoodNotifyPickerProvider()
        initPickerView(binding.hourPickerView, provider, true)
        initPickerView(binding.minutePickerView, provider, false)
        binding.setView.onClick {
            QSTrackerClick.track(it, "mood_remind_set")
            QSTrackerSensorsClick.trackButtonClick(it, "设置好了")
            // The selected positions index into the lists. For example, positions 20 and 1 give
            // 20:30.
            viewModel.set(
                hours[binding.hourPickerView.getCurrentSelectPosition()],
                minutes[binding.minutePickerView.getCurrentSelectPosition()]
            )
        }
        binding.statusView.onClick {
            refresh()
        }
    }

    /**
     * In share mode, the result screen opens with the same share and this screen finishes.
     */
    override fun onBack() {
        val share = share
        if (share == null) {
            super.onBack()
        } else {
            JDMoodResultActivity.start(this, share)
            finish()
        }
    }

    private fun initPickerView(
        pickerView: ScrollPickerView,
        provider: JDMoodNotifyPickerProvider,
        hour: Boolean
    ) {
        pickerView.mItemHeight = 56.dp2px()
        // Three visible rows with offset 1 put the selected item in the middle row.
        pickerView.visibleItemNumber = 3
        pickerView.itemSelectedOffset = 1
        pickerView.bindViewProvider(provider)
        if (hour) {
            pickerView.setNewData(hours, true)
            // Position 20 is hour 20, because index equals hour.
            pickerView.defaultSelectPosition(20)
        } else {
            pickerView.setNewData(minutes, true)
            pickerView.defaultSelectPosition(0)
        }
    }

    private fun checkShowNotificationSetting(context: Context) {
        if (NotificationUtil.areNotificationsEnabled()) {
            // A successful save with notifications on either continues to the result screen (share
            // mode) or confirms and closes.
            if (share != null) {
                onBack()
            } else {
                QSToastUtil.show("设置成功")
                dismiss()
            }
        } else {
            // The close button is revealed even for a time that was just set.
            closeView?.isVisible = true
            // The dialog cannot be cancelled, so only its confirm button dismisses it and opens
            // the notification settings.
            JDCenterDialogBuilder(context)
                .setCancelAble(false)
                .setTitle("提示")
                .setText("为保证您及时收到提醒， 请去\"设置->通知->简单心理\"开启一下吧！")
                .setConfirmBtn("设置") {
                    it.dismiss()
                    NotificationUtil.openNotificationSetting(context)
                }
                .build()
                .show()
        }
    }

    private fun registerLiveData() {
        viewModel.detailLiveData.observe(this) {
            // The status view reflects this request's state, and tapping it calls refresh again.
            addCallback(PageStatusStateCallback(binding.statusView))
            onSuccess {
                val strings = it?.split(":")
                if (strings != null && strings.size == 2) {
                    // The saved time is "HH:mm"; unparsable values leave the pickers unchanged
                    try {
                        binding.hourPickerView.defaultSelectPosition(strings[0].toInt())
                        // A minute value that is not in the list falls back to position 0. For
                        // example, "08:30" selects positions 8 and 1, while "08:15" selects 8 and
                        // 0.
                        binding.minutePickerView.defaultSelectPosition(
                            minutes.indexOf(strings[1].toInt()).let { index ->
                                if (index == -1) {
                                    0
                                } else {
                                    index
                                }
                            })
                        // This is reached only when both parts parse. A thrown parse error skips
                        // it and leaves the close button hidden.
                        closeView?.isVisible = true
                    } catch (t: Throwable) {

                    }
                }
            }
        }
        viewModel.setLiveData.observe(this) {
            addCallback(UiLoadingStateCallback())
            onSuccess {
                checkShowNotificationSetting(this@JDMoodNotifyActivity)
            }
            onFail {
                QSToastUtil.show(it.message)
            }
        }
        viewModel.closeLiveData.observe(this) {
            addCallback(UiLoadingStateCallback())
            onSuccess {
                // Hiding the button again stops a second close request for a reminder that is
                // already off.
                closeView?.isVisible = false
                QSToastUtil.show("已关闭提醒")
            }
            onFail {
                QSToastUtil.show(it.message)
            }
        }
    }

    private fun refresh() {
        viewModel.detail()
    }

    /**
     * Tracking identifiers for this page follow.
     */
    override fun getTrackPageId(): String? {
        return "mood_notify"
    }

    override fun getTrackPageName(): String? {
        return "提醒设置页"
    }

    override fun getTrackPageUrl(): String? {
        return "/mood/notify"
    }

    override fun getTrackPageItemType(): String? {
        return "mood"
    }
}
