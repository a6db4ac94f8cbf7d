/*
 * Collects a score and an optional text comment for one journey map and submits them as feedback.
 * Launch data arrives through intent extras written by start and read lazily on first use. A
 * circular seeker picks the score, and its progress is turned into a shown number by getShowNum.
 * Typed text sits in userInput, which is shared by the editing overlay, the preview label and the
 * submit paths. judgeBtnStatus and judgeCommitStatus restyle the controls whenever progress or
 * text changes, and feedback sends the data through the view model before choosing where to go
 * next.
 */
package com.valneno.module.consult.journey.map

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import com.valneno.module.consult.JDConsultSkinConfig
import com.valneno.module.consult.journey.JDJourneyTrackUtil
import com.valneno.module.consult.journey.main.JDJourneyMainActivity
import com.valneno.module.consult.journey.main.record.JDJourneyCircleSeeker
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.databinding.ConsultActivityJourneyMapFeedbackBinding
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.skin.QSBaseSkinConfig
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import org.json.JSONObject

class JDJourneyMapFeedbackActivity : JDBaseActivity(), QSScreenAutoTrackerDefault2 {
    private val journeyId: String? by lazy {
        intent.getStringExtra(KEY_JOURNEY_ID)
    }
    private val mapId: String? by lazy {
        intent.getStringExtra(KEY_MAP_ID)
    }
    private val pageTitle: String? by lazy {
        intent.getStringExtra(KEY_TITLE)
    }
    private val mapName: String? by lazy {
        intent.getStringExtra(KEY_MAP_NAME)
    }
    private val journeyName: String? by lazy {
        intent.getStringExtra(KEY_JOURNEY_NAME)
    }
    /**
     * Defaults to false when the extra is absent, so a missing flag leads to the map list after
     * success.
     */
    private val isLastMap: Boolean by lazy {
        intent.getBooleanExtra(KEY_IS_LAST_MAP, false)
    }

    /**
     * A non-empty value stops feedback from opening another screen on success; the activity only
     * finishes.
     */
    private val from: String? by lazy {
        intent.getStringExtra(KEY_FROM_PAGE)
    }

    private val vm: JDJourneyMapFeedbackVM by lazy {
        JDJourneyMapFeedbackVM()
    }

    private val binding: ConsultActivityJourneyMapFeedbackBinding by lazyCreateBinding(this)

    companion object {
        private const val KEY_JOURNEY_ID = "journeyId"
        private const val KEY_MAP_ID = "mapId"
        private const val KEY_STEP_ID = "stepId"
        private const val KEY_IS_LAST_MAP = "isLastMap"
        private const val KEY_TITLE = "title"
        private const val KEY_MAP_NAME = "mapName"
        private const val KEY_JOURNEY_NAME = "journeyName"
        private const val KEY_FROM_PAGE = "from"

        // Opens nothing unless journeyId, mapId and stepId are all non-empty. The other values may
        // be null and are passed through as they are.
        fun start(
            context: Context,
            journeyId: String?,
            mapId: String?,
            stepId: String?,
            isLastMap: Boolean?,
            pageTitle: String?,
            mapName: String?,
            journeyName: String?,
            from: String? = null,
        ) {
            if (journeyId.isNullOrEmpty() || mapId.isNullOrEmpty() || stepId.isNullOrEmpty()) {
                return
            }
            val intent = Intent(context, JDJourneyMapFeedbackActivity::class.java)
            intent.putExtra(KEY_JOURNEY_ID, journeyId)
            intent.putExtra(KEY_MAP_ID, mapId)
            intent.putExtra(KEY_STEP_ID, stepId)
            intent.putExtra(KEY_IS_LAST_MAP, isLastMap)
            intent.putExtra(KEY_TITLE, pageTitle)
            intent.putExtra(KEY_MAP_NAME, mapName)
            intent.putExtra(KEY_JOURNEY_NAME, journeyName)
            intent.putExtra(KEY_FROM_PAGE, from)
            show(context, intent)
        }
    }

    override fun getTrackPageId(): String {
        return "journey_map"
    }

    override fun getTrackPageUrl(): String {
        return "/journeys/map"
    }

    override fun getTrackPageName(): String {
        return "map评价"
    }

    override fun getTrackPageItemType(): String {
        return "journey"
    }

    /**
     * Adds the map and journey ids and titles on top of the properties built by the default
     * tracker implementation.
     */
    override fun getSensorsTrackProperties(): JSONObject {
        val properties = super<QSScreenAutoTrackerDefault2>.getSensorsTrackProperties()
        properties.put("content_id", mapId)
        properties.put("content_title", mapName) // 地图名
        properties.put("journey_id", journeyId)
        properties.put("journey_title", journeyName) // 旅程名
        return properties
    }

    override fun getSkinConfigCls(): Class<out QSBaseSkinConfig>? {
        return JDConsultSkinConfig::class.java
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        // Keeps the layout's default hint text when no title was passed.
        if (pageTitle.isNullOrEmpty().not()) {
            binding.tvHintTips.text = pageTitle
        }

        binding.recordCircleSeeker.init(0, 100)

        // "?" stands for no score yet, matching progress 0, for which getShowNum returns 0.
        binding.tvRecordAnswer.text = "?"
        binding.recordCircleSeeker.setOnProgressChangeListener(object :
            JDJourneyCircleSeeker.OnProgressChangeListener {
            override fun onChange(progress: Int) {
                val num = getShowNum(progress)
                // Only getShowNum results above zero are shown as a score; progress 0 shows "?".
                binding.tvRecordAnswer.text = if (num > 0) {
                    "${num.toString()}分"
                } else {
                    "?"
                }
            }

            // Button state is refreshed only when dragging ends, not on every progress step.
            override fun onEndChange(progress: Int) {
                judgeBtnStatus()
            }
        })

        // Returning false leaves the keyboard event to other handlers. Closing the keyboard in any
        // way hides the editing overlay.
        QMUIKeyboardHelper.setVisibilityEventListener(this) { isOpen, _ ->
            if (!isOpen) {
                onKeyboardHide()
            }
            false
        }
        binding.layoutInputHint.onClick {
            binding.layoutEditMask.visibility = View.VISIBLE
            // Putting the saved text back fires afterTextChanged, which writes the same value to
            // userInput again. The cursor goes to the end, or to 0 when there is no text.
            binding.etEdit.setText(userInput)
            binding.etEdit.setSelection(userInput?.length ?: 0)
            QMUIKeyboardHelper.showKeyboard(binding.etEdit, 10)
            judgeCommitStatus()
        }
        binding.etEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Every edit updates the shared userInput at once, so both the preview and the
                // submit check see the latest text.
                userInput = binding.etEdit.text?.toString()
                judgeCommitStatus()
            }
        })
        // Tapping outside the editor closes the keyboard and the overlay together.
        binding.viewMask.onClick {
            QMUIKeyboardHelper.hideKeyboard(binding.etEdit)
            onKeyboardHide()
        }

        // Sets the initial disabled look before any drag, since progress starts at 0.
        judgeBtnStatus()
        binding.btnConfirm.onClick {
            feedback()
        }
        binding.tvCommit.onClick {
            // Submitting from the editor needs a score and text that is not blank after trimming.
            // The untrimmed userInput is still what gets sent.
            if (binding.recordCircleSeeker.getProgress() == 0) {
                QSToastUtil.show("请拖拽按钮选择符合自己的描述")
                return@onClick
            }
            val commitStr = userInput?.trim()
            if (commitStr.isNullOrEmpty()) {
                return@onClick
            }
            feedback()
        }
        // Waits 100 ms so the parent has been measured, then makes the first section as tall as
        // its parent.
        binding.layoutFirstContent.postDelayed({
            val parent = binding.layoutFirstContent.parent
            if (parent is View) {
                binding.layoutFirstContent.layoutParams.height = parent.height
            }
        }, 100L)
    }

    /**
     * Copies the typed text into the preview label, so the preview only changes when the overlay
     * closes.
     */
    private fun onKeyboardHide() {
        binding.layoutEditMask.visibility = View.GONE
        binding.tvRecordInput.text = this.userInput
    }

    /**
     * Eleven ascending scores from 1 to 30; getShowNum picks one by where the progress falls
     * between 0 and max.
     */
    private val contents: Array<Int> by lazy {
        arrayOf(
            1, 4, 7, 10, 13, 16, 19, 22, 25, 28, 30
        )
    }

    /**
     * Progress 0 gives 0, meaning no score. Progress from 1 to max-1 is scaled to an index below
     * contents.size. With max 100, progress 50 gives 50/100*11 = 5.5, which becomes index 5 and
     * score 16. Other values give the last score, 30.
     */
    private fun getShowNum(progress: Int): Int {
        var result = 0
        if (progress == 0) {
            return result
        }
        val max = binding.recordCircleSeeker.getMax()
        if (progress in 1 until max) {
            // Since progress is below max, the ratio stays under 1 and the index stays within
            // 0..10. Progress 99 of 100 gives 10.89, so index 10.
            val index = (progress / max.toFloat() * contents.size).toInt()
            result = contents[index]
        } else {
            result = contents.last()
        }
        return result
    }

    /**
     * Null until the user first edits; it is kept apart from the EditText so it survives the
     * overlay being hidden.
     */
    private var userInput: String? = null

    /**
     * Each state sets a fixed light color and also registers a skin attribute, so the button
     * follows the active skin. Enabled only while progress is above zero.
     */
    private fun judgeBtnStatus() {
        if (binding.recordCircleSeeker.getProgress() > 0) {
            binding.btnConfirm.isEnabled = true
            binding.btnConfirm.setBackgroundColor(ContextCompat.getColor(this, R.color.jd_skin_journey_btn_bg_enable_light))
            binding.btnConfirm.setTextColor(ContextCompat.getColor(this, R.color.jd_skin_journey_btn_text_enable_light))
            binding.btnConfirm.skin {
                background(R.attr.jd_skin_journey_btn_bg_enable)
                textColor(R.attr.jd_skin_journey_btn_text_enable)
            }
        } else {
            binding.btnConfirm.isEnabled = false
            binding.btnConfirm.setBackgroundColor(ContextCompat.getColor(this, R.color.jd_skin_journey_btn_bg_disable_light))
            binding.btnConfirm.setTextColor(ContextCompat.getColor(this, R.color.jd_skin_journey_btn_text_disable_light))
            binding.btnConfirm.skin {
                background(R.attr.jd_skin_journey_btn_bg_disable)
                textColor(R.attr.jd_skin_journey_btn_text_disable)
            }
        }
    }

    /**
     * Changes only the look of tvCommit; the real checks happen in its click handler. Its first
     * branch uses an empty, not a blank, check, so text made only of spaces still looks enabled.
     */
    private fun judgeCommitStatus() {
        if (userInput.isNullOrEmpty() || binding.recordCircleSeeker.getProgress() <= 0) {
            binding.tvCommit.setTextColor(ContextCompat.getColor(this, R.color.jd_skin_journey_commit_disable_light))
            binding.tvCommit.skin {
                textColor(R.attr.jd_skin_journey_commit_disable)
            }
        } else {
            binding.tvCommit.setTextColor(ContextCompat.getColor(this, R.color.jd_skin_journey_commit_enable_light))
            binding.tvCommit.skin {
                textColor(R.attr.jd_skin_journey_commit_enable)
            }
        }
        // Empty text uses a smaller 12 size for the editor and the preview, and a hint color for
        // the counter.
        if (userInput.isNullOrEmpty()) {
            binding.etEdit.textSize = 12f
            binding.tvRecordInput.textSize = 12f
            binding.tvUserInputWordNum.setTextColor(ContextCompat.getColor(this, R.color.jd_skin_journey_input_num_hint_light))
            binding.tvUserInputWordNum.skin {
                textColor(R.attr.jd_skin_journey_input_num_hint)
            }
        } else {
            binding.etEdit.textSize = 14f
            binding.tvRecordInput.textSize = 14f
            binding.tvUserInputWordNum.setTextColor(ContextCompat.getColor(this, R.color.jd_skin_journey_title_light))
            binding.tvUserInputWordNum.skin {
                textColor(R.attr.jd_skin_journey_title)
            }
        }
        // The counter shows the raw length, spaces included, and 0 for null.
        binding.tvUserInputWordNum.text = "${userInput?.length ?: 0}"
    }

    /**
     * Does nothing at progress 0. The score is sent as the shown number from getShowNum, not the
     * raw progress.
     */
    private fun feedback() {
        val progress = binding.recordCircleSeeker.getProgress()
        if (progress > 0) {
            showLoadingDialog()
            vm.feedback(
                content = userInput,
                comment = getShowNum(progress).toString(),
                journeyId = journeyId,
                mapId = mapId,
                onSuccess = {
                    hideLoadingDialog()
                    if (from.isNullOrEmpty()) {
                        // The last map returns to the journey main screen; any other map returns
                        // to the map list.
                        if (isLastMap) {
                            JDJourneyMainActivity.start(this, journeyId, true)
                        } else {
                            JDJourneyMapListActivity.start(this, journeyId)
                        }
                    }
                    finish()
                }, onFail = {
                    hideLoadingDialog()
                    QSToastUtil.show(it?.message)
                }
            )
            // Logged as soon as the request is issued, before its result is known, whether it then
            // succeeds or fails.
            JDJourneyTrackUtil.trackButtonClick(this, "提交")
        }
    }

    /**
     * While the keyboard is open, back only closes it; a second back then follows the normal path.
     */
    override fun doOnBackPressed() {
        if (QMUIKeyboardHelper.isKeyboardVisible(this)) {
            QMUIKeyboardHelper.hideKeyboard(binding.etEdit)
        } else {
            super.doOnBackPressed()
        }
    }
}
