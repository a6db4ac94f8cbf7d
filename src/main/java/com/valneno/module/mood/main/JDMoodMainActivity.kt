/*
 * Runs the mood-record home screen: onCreate turns the intent extras into pageData, then either
 * forwards straight to the tag screen or wires up the face selector, the calendar and next
 * buttons, and the LiveData observer, and finally asks the view model to load its data. The extras
 * must be read before initView, because initView uses pageData.moodType and isFromCalendar.
 * pageData, record and changed are shared by every handler: face picks and next set changed, and
 * while it is true, leaving through back or the calendar button first goes through
 * JDMoodConfig.showSaveDialog.
 */
package com.valneno.module.mood.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import androidx.activity.viewModels
import com.valneno.module.mood.calendar.JDMoodCalendarActivity
import com.valneno.module.mood.calendar.JDMoodCalendarData.MoodRecord
import com.valneno.module.mood.common.JDMoodConfig
import com.valneno.module.mood.common.JDMoodConfig.PageData
import com.valneno.module.mood.tag.JDMoodTagMoodActivity
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.databinding.JdMoodMainActivityBinding
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import java.util.Calendar

/**
 * 心情记录首页
 *
 */
class JDMoodMainActivity : JDBaseActivity(), QSScreenAutoTrackerDefault2 {

    private val binding by lazyCreateBinding(JdMoodMainActivityBinding::class.java)
    private val viewModel: JDMoodMainViewModel by viewModels()
    /**
     * Filled from the intent extras, changed by user face picks, and cleared by resetUI.
     */
    var pageData = PageData() //用来保持页面状态的变量
    var record: MoodRecord? = null
    /**
     * Set by a user face pick or by next; the back and calendar handlers read it to decide whether
     * to show the save dialog.
     */
    private var changed = false
    /**
     * Never null after onCreate, and passed unchanged to JDMoodTagMoodActivity.start.
     */
    private var integralTask: String = ""

    companion object {
        /**
         * 默认首页
         *
         * @param context
         * @param defaultType 默认状态的myMoodType,可省略
         * @param fromType 区分从哪个入口进入，可省略
         */
        fun start(
            context: Context?,
            defaultType: Int? = null,
            fromType: Int? = null,
            integralTask: String? = null
        ) {
            // A null context means nothing is launched.
            if (context == null) {
                return
            }
            context.show(Intent(context, JDMoodMainActivity::class.java).apply {
                // A null type or source is stored as a null extra, which getIntExtra reads back as
                // -1, so pageData keeps its defaults.
                putExtra("defaultType", defaultType)
                putExtra("fromType", fromType)
                putExtra(FROM_INTEGRAL_CENTER, integralTask)
            })
        }

        /**
         * 编辑模式首页
         *
         * @param context
         * @param record 要编辑的心情记录，可省略
         */
        fun startEdit(context: Context?, record: MoodRecord? = null) {
            if (context == null) {
                return
            }
            context.show(Intent(context, JDMoodMainActivity::class.java).apply {
                putExtra("fromType", FROM_TYPE_CALENDAR)
                putExtra("record", record)
            })
        }

        const val FROM_TYPE_CALENDAR: Int = 1     //从日历页面跳过来的

        const val FROM_TYPE_SKIP_MAIN: Int = 2    //跳过首页，直接进入心情标签页面

        private const val FROM_INTEGRAL_CENTER = "integralTask" //从积分中心心情记录点击进入
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        // -1 marks an extra that was not given, and such extras leave the matching pageData field
        // alone.
        val defaultType = intent.getIntExtra("defaultType", -1)
        val fromType = intent.getIntExtra("fromType", -1)
        integralTask = intent.getStringExtra(FROM_INTEGRAL_CENTER).orEmpty()
        if (defaultType != -1) pageData.moodType = defaultType
        if (fromType != -1) pageData.fromType = fromType
        // In edit mode the record's type, tags, events and text are copied into pageData before
        // the views read it.
        if (pageData.isFromCalendar()) {
            //日历上的编辑跳转过来，含有record
            record = intent.getSerializableExtra("record") as? MoodRecord
            if (record != null) {
                pageData.editRecord = record
                // A record without a mood type selects type 0.
                pageData.moodType = record?.moodType ?: 0
                record?.newTags?.let { pageData.moodTags.addAll(it) }
                record?.newEvents?.let { pageData.eventTags.addAll(it) }
                pageData.text = record?.moodRecord
            }
        }
        // The tag screen is started and onCreate returns early, so no views are wired and
        // viewModel.init is never called.
        if (pageData.isFromSkipMain()) {
            JDMoodTagMoodActivity.start(this, integralTask)
            return
        }
        initView()
        registerLiveData()
        initMood()
    }

    //初始化视图元素
    private fun initView() {
        // changeMood runs on every selection, but only selections with byUser set mark the page
        // changed, update pageData and send click tracking.
        binding.faceView.onSelectedChangeListener = { view, mood, byUser ->
            changeMood(mood)
            if (byUser) {
                changed = true
                pageData.changeMoodType(mood.type)
                QSTrackerClick.track(view, "moodlevel")
                QSTrackerSensorsClick.trackButtonClick(view, "moodlevel")
            }
        }
        binding.backView.onClick {
            onBackPressed()
        }
        binding.calendarView.onClick {
            QSTrackerClick.track(it, "calendar")
            QSTrackerSensorsClick.trackButtonClick(it, "calendar")
            // With unsaved changes the calendar opens only from the dialog callback, after resetUI
            // has cleared the page.
            if (changed) {
                //有改动的时候
                JDMoodConfig.showSaveDialog(this@JDMoodMainActivity) {
                    resetUI()
                    JDMoodCalendarActivity.start(this@JDMoodMainActivity)
                }
            } else {
                JDMoodCalendarActivity.start(this@JDMoodMainActivity)
            }
        }
        binding.nextView.onClick {
            QSTrackerClick.track(it, "continue")
            QSTrackerSensorsClick.trackButtonClick(it, "continue")
            next()
        }
        //从日历页面进入时不显示日历按钮
        binding.calendarView.visibility = if (pageData.isFromCalendar()) GONE else VISIBLE
        setNameText(System.currentTimeMillis())
        binding.faceView.setSelectedType(pageData.moodType, false)
    }

    /**
     * Clears the change flag and pageData, then reselects the face with byUser false, so the page
     * is not marked as changed again.
     */
    fun resetUI() {
        changed = false
        pageData.reset()
        binding.faceView.setSelectedType(pageData.moodType, false)
    }

    // 控制积分气泡显示：编辑模式或不需要显示积分时隐藏
    internal fun checkIntegralTipsView(data: JDMoodMainData) {
        // Shown only when no record is being edited and the server data asks for it, e.g.
        // taskScore 10 displays "+10" with the fallback text when scoreTaskDesc is null.
        if (record == null && data.isShowScore) {
            binding.integralTipsView.visibility = VISIBLE
            binding.textIntegralDesc.text = data.scoreTaskDesc ?: "记录每日心情，得积分"
            binding.textIntegralNum.text = "+${data.taskScore}"
        } else {
            binding.integralTipsView.visibility = GONE
        }
    }

    //获取用户名称
    private fun getUserName(): String? {
        val user = JDUserHelper.get.user()
        // A missing user or a blank name falls back to the default label.
        return user?.name?.takeIf { it.isNotBlank() } ?: "简单心理用户"
    }

    //设置显示，或使用默认的
    private fun setNameText(time: Long) {
        val calendar = Calendar.getInstance().apply {
            timeInMillis = time
        }
        //1.早上：5:00~8:59
        //2.上午：9:00~11:59
        //3.下午：12:00~18:59
        //4.晚上：19:00~第二天 4:59
        val text = when (calendar[Calendar.HOUR_OF_DAY]) {
            in 5..8 -> "早上好"
            in 9..11 -> "上午好"
            in 12..18 -> "下午好"
            else -> "晚上好"
        }
        binding.nameView.text = text + "，" + getUserName()
    }

    //根据选择的心情状态，改变背景
    private fun changeMood(mood: JDMoodConfig.Mood) {
        // The new image goes into the switcher's hidden next view, and showNext then animates it
        // in.
        binding.bgView.setBackgroundGradient(mood.mainBgColor)
        (binding.moodSwitcherView.nextView as ImageView).setImageResource(mood.image)

        //保存切换任务，重复切换时先移除尚未执行的任务
        val runnable = binding.moodSwitcherView.tag as? Runnable ?: Runnable {
            binding.moodSwitcherView.showNext()
        }.also {
            binding.moodSwitcherView.tag = it
        }
        binding.moodSwitcherView.removeCallbacks(runnable)
        binding.moodSwitcherView.post(runnable)
    }

    override fun onBack() {
        // The screen closes at once only when nothing changed and no record is being edited;
        // otherwise it closes only from the save dialog's callback.
        if (!changed && !pageData.isEdit()) {
            super.onBack()
            return
        }
        //有改动的时候
        JDMoodConfig.showSaveDialog(this) {
            super.onBack()
        }
    }

    //监听初始化数据
    private fun registerLiveData() {
        // Only a successful load fills pageData.moodData and updates the reward bubble.
        viewModel.initLiveData.observe(this) {
            onSuccess {
                pageData.moodData = it //初始化本地保存和读取的数据
                checkIntegralTipsView(it) //积分提示气泡
            }
        }
    }

    //点击下一步，进入心情标签页面
    private fun next() {
        // Marks the page as changed, so a later back or calendar tap asks to save first.
        changed = true
        JDMoodTagMoodActivity.start(this, integralTask)
    }

    //初始化心情数据
    private fun initMood() {
        // Starts the load whose result the observer from registerLiveData receives.
        viewModel.init()
    }

    //page tracking
    override fun getTrackPageId(): String = "mood_record"

    override fun getTrackPageItemType(): String = "mood"

    override fun getTrackPageName(): String = "心情记录首页"

    override fun getTrackPageUrl(): String = "/mood"

    /**
     * Tells the base activity this screen has no top bar.
     */
    override fun hasTopBar(): Boolean = false

}
