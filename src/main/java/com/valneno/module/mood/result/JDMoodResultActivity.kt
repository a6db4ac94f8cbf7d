/*
 * Shows the screen that follows a submitted mood record, built entirely from the
 * JDMoodMainCreateResult passed in the launching intent under "result". onCreate reads that
 * result, initView fills the mood-themed header, tag lists and article list, and it may ask
 * JDMoodResultViewModel for consultants. The LiveData observers then show the consultant section
 * when the list arrives, or hide it again after the user confirms closing it. The bottom buttons
 * leave through back handling or through JDMoodConfig and the calendar screen.
 */
package com.valneno.module.mood.result

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.ActivityUtils
import com.valneno.module.common.dialog.center.JDCenterDialogBuilder
import com.valneno.module.mood.calendar.JDMoodCalendarActivity
import com.valneno.module.mood.calendar.adapter.JDMoodCalendarTagEventAdapter
import com.valneno.module.mood.calendar.adapter.JDMoodCalendarTagMoodAdapter
import com.valneno.module.mood.common.JDMoodConfig
import com.valneno.module.mood.main.JDMoodMainCreateResult
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.databinding.JdMoodResultActivityBinding
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.mvvm.common.UiLoadingStateCallback
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import com.open.qskit.utils.QSToastUtil
import java.text.SimpleDateFormat

class JDMoodResultActivity : JDBaseActivity(), QSScreenAutoTrackerDefault2 {

    private val binding: JdMoodResultActivityBinding by lazyCreateBinding()

    /**
     * These four overrides give the auto tracker the page name, id, item type and url for this
     * screen.
     */
    override fun getTrackPageName(): String {
        return "提交成功页"
    }

    override fun getTrackPageId(): String {
        return "moodcomplete"
    }

    override fun getTrackPageItemType(): String {
        return "mood"
    }

    override fun getTrackPageUrl(): String {
        return "/moodcomplete"
    }

    override fun hasTopBar(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or null extra finishes the activity and returns, so initView and
        // registerLiveData never run without a result.
        result = intent.getSerializableExtra("result") as JDMoodMainCreateResult? ?: run {
            finish()
            return
        }
        initView()
        // initView may already have sent the consultant request. Observers registered here still
        // get its outcome, because LiveData delivers the latest value once the activity is active.
        registerLiveData()
    }

    private val viewModel: JDMoodResultViewModel by viewModels()

    /**
     * Stays null only when onCreate returned early, which is why later reads use safe calls.
     */
    private var result: JDMoodMainCreateResult? = null

    private fun initView() {
        val result = result ?: return
        val mood = JDMoodConfig.mood(result.moodType)

        // The consultant section starts hidden behind the placeholder. Only showRecommend, with a
        // non-empty list, reveals it.
        changeConsultantLayout(false)
        binding.bgView.setBackgroundGradient(mood.mainBgColor)
        binding.imageView.setImageResource(mood.smallImage)
        binding.titleView.text = "你完成了第${result.count}次记录"
        binding.dateView.text = SimpleDateFormat("yyyy年M月d日 HH:mm").format(result.dateStamp)
        binding.tagMoodRecyclerView.adapter = JDMoodCalendarTagMoodAdapter().also {
            it.mood = mood
            it.setNewData(result.newTags)
        }
        binding.tagEventRecyclerView.adapter = JDMoodCalendarTagEventAdapter().also {
            it.mood = mood
            it.setNewData(result.newEvents)
        }
        // With events titled A, B, C and D, this yields "为你推荐一些关于【A/B/C】的内容".
        binding.articleTitleView.text = appendToString(
            "为你推荐一些关于【",
            "】的内容",
            result.newEvents
        ) { it.title }
        binding.articleRecyclerView.adapter = JDMoodResultArticleAdapter().also {
            it.setNewData(result.contentList)
        }
        binding.backView.onClick {
            onBackPressed()
        }
        binding.nextView.onClick {
            QSTrackerClick.track(it, "complete")
            QSTrackerSensorsClick.trackButtonClick(it, "complete")
            onBackPressed()
        }
        binding.calendarView.onClick {
            QSTrackerClick.track(it, "calendar")
            QSTrackerSensorsClick.trackButtonClick(it, "calendar")
            val pageData = JDMoodConfig.getCurrentPageData()
            // The main screen is finished as well only when page data exists and the flow came
            // neither from the calendar nor from a skipped main screen.
            val isFinishMain = pageData != null && !pageData.isFromCalendar() && !pageData.isFromSkipMain()
            JDMoodConfig.finishAll(isFinishMain)
            // Calendar activities already open are finished first, so the stack ends with the
            // fresh one started next.
            ActivityUtils.finishActivity(JDMoodCalendarActivity::class.java, true)
            JDMoodCalendarActivity.start(this@JDMoodResultActivity)
            finish()
        }
        // The consultant request is sent only when recommendations have not been closed for this
        // result.
        if (!result.isCloseRecommended()) {
            refreshRecommend(result)
        }
    }

    /**
     * After the base handling, this calls JDMoodConfig.finishAll with its default argument, unlike
     * the calendar button, which passes an explicit flag.
     */
    override fun doOnBackPressed() {
        super.doOnBackPressed()
        JDMoodConfig.finishAll()
    }

    private fun refreshRecommend(result: JDMoodMainCreateResult) {
        // Each list is joined with commas. A null bean or list sends null to the view model.
        val troubled = result.consultationBean?.troubled?.joinToString(",")
        val consultation = result.consultationBean?.consultation?.joinToString(",")
        viewModel.list(troubled, consultation)
    }

    fun showRecommend(consultants: List<JDMoodResultConsultantData.Consultant?>?) {
        // A null or empty list leaves the section hidden and attaches no click handlers.
        if (consultants.isNullOrEmpty()) {
            return
        }
        changeConsultantLayout(true)
        binding.consultantTitleView.text = appendToString(
            "擅长【",
            "】的咨询师",
            result?.consultationBean?.consultationBold
        ) { it }
        // Null entries are dropped before they reach the adapter.
        binding.consultantRecyclerView.adapter = JDMoodResultConsultantAdapter(consultants.filterNotNull())
        binding.moreConsultantView.onClick {
            QSTrackerClick.track(it, "allconsultant")
            QSTrackerSensorsClick.trackButtonClick(it, "allconsultant")
            QSRouters.build(it.context).navigation("/consultation/recommend/self_employed")
        }
        binding.closeRecommendView.also {
            // OR-ing the underline flag keeps the view's existing paint flags.
            it.paintFlags = it.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }.onClick {
            QSTrackerClick.track(it, "closerecommend")
            QSTrackerSensorsClick.trackButtonClick(it, "closerecommend")
            showCloseDialog()
        }
    }

    private fun showCloseDialog() {
        JDCenterDialogBuilder(this)
            .setShowClose(false)
            .setTitle("关闭后将不再为你推荐咨询师")
            .setConfirmBtn("确认") {
                it.dismiss()
                // Only confirming sends the close request. Its outcome is handled by the
                // closeLiveData observer.
                viewModel.close()
            }
            .setCancelBtn("取消") {
                it.dismiss()
            }
            .build()
            .show()
    }

    // Joins at most the first three labels with "/" between the given prefix and suffix
    private fun <T> appendToString(
        startText: String,
        endText: String,
        data: List<T>?,
        block: (T) -> String?
    ): String {
        return StringBuilder().also {
            it.append(startText)
            // The "/" separator depends on the list index, not on whether a label was already
            // appended. For ["A", null, "C", "D"] the result is "A/C": the null is skipped and "D"
            // lies past index 2.
            data?.forEachIndexed { index, data ->
                if (index >= 3) {
                    // This leaves only the current lambda call, so iteration goes on over the rest
                    // of the list without appending.
                    return@forEachIndexed
                }
                val string = block(data)
                if (string != null) {
                    if (index > 0) {
                        it.append("/")
                    }
                    it.append(string)
                }
            }
            it.append(endText)
        }.toString()
    }

    private fun registerLiveData() {
        viewModel.listLiveData.observe(this) {
            // Only success is handled, and the consultant list is passed to showRecommend.
            onSuccess { showRecommend(it) }
        }
        viewModel.closeLiveData.observe(this) {
            // The close call shows loading state through UiLoadingStateCallback. Success hides the
            // consultant section, and failure toasts the error message.
            addCallback(UiLoadingStateCallback())
            onSuccess { changeConsultantLayout(false) }
            onFail { QSToastUtil.show(it.message) }
        }
        // Safe calls pass null for every argument if result is absent.
        binding.integralView.showMoodIntegralWindow(result?.taskId, result?.extraIdInfo, result?.scoreTaskCompleteDesc)
    }

    fun changeConsultantLayout(show: Boolean) {
        // The two views always get opposite visibility, so exactly one of them shows.
        binding.consultantLayout.visibility = if (show) View.VISIBLE else View.GONE
        binding.placeholderView.visibility = if (show) View.GONE else View.VISIBLE
    }

    companion object {

        fun start(context: Context, result: JDMoodMainCreateResult) {
            val intent = Intent(context, JDMoodResultActivity::class.java).also {
                // The key must match the one onCreate reads, or the activity finishes at once.
                it.putExtra("result", result)
            }
            context.show(intent)
        }
    }

}
