/*
 * Lets the user drag a circular seeker from 0 to 100 to pick one entry of a feedback list,
 * optionally type a note, and submit both through onConfirmClick. Seeker moves update the answer
 * label. When a drag ends, the view shows or hides the note area and restyles the confirm button.
 * Each text edit stores the note and restyles the commit text and character count. setInfo must
 * supply the list first, or getChoseFeedback returns null and nothing is submitted. The host calls
 * onKeyboardChange, which copies the typed note into the display label when the keyboard closes.
 */
package com.valneno.module.consult.journey.main.record

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewParent
import androidx.core.content.ContextCompat
import com.valneno.module.consult.journey.main.bean.JDJourneyFeedBack
import com.valneno.smileback.R
import com.valneno.smileback.databinding.ConsultViewJourneyRecordBinding
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.util.QMUIKeyboardHelper

class JDJourneyRecordView constructor(
    context: Context, attributeSet: AttributeSet? = null
) : QMUIConstraintLayout(context, attributeSet) {

    private val binding = ConsultViewJourneyRecordBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Null until setInfo is called; the seeker progress is mapped onto an index of this list.
     */
    private var feedBack: List<JDJourneyFeedBack>? = null
    /**
     * The latest note text, kept outside the editor so it can be restored when the editor reopens;
     * this is the value that gets submitted.
     */
    private var inputInfo: String? = null

    /**
     * Receives the note (which may be null or empty) and the chosen feedback entry.
     */
    var onConfirmClick: ((String?, JDJourneyFeedBack) -> Unit)? = null

    init {
        binding.recordCircleSeeker.init(0, 100)
        binding.recordCircleSeeker.setOnProgressChangeListener(
            object : JDJourneyCircleSeeker.OnProgressChangeListener {
                override fun onChange(progress: Int) {
                    judgeAndSetProgressShow()
                    binding.tvBarUseHint.visibility = View.GONE
                    binding.ivBarUseHint.visibility = View.GONE
                }

                override fun onEndChange(progress: Int) {
                    // The note area and an enabled button appear only for non-zero progress;
                    // dragging back to 0 hides the area and disables the button again.
                    binding.layoutInput.visibility = if (progress > 0) View.VISIBLE else View.GONE
                    setBtnStatus(progress > 0)
                }

            })

        binding.etEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                inputInfo = binding.etEdit.text?.toString()
                judgeCommitBtnStatus()
            }

        })

        // Reopening the editor restores the stored note and places the cursor at its end.
        binding.layoutInput.onClick {
            binding.layoutEditMask.visibility = VISIBLE
            binding.etEdit.setText(inputInfo)
            binding.etEdit.setSelection(inputInfo?.length ?: 0)
            QMUIKeyboardHelper.showKeyboard(binding.etEdit, false)
        }

        binding.viewMask.onClick {
            QMUIKeyboardHelper.hideKeyboard(binding.etEdit)
        }

        binding.btnConfirm.onClick {
            postFeedback()
        }

        binding.tvCommit.onClick {
            // Commit requires both non-zero progress and a non-empty note, while the confirm
            // button only requires progress.
            if (binding.recordCircleSeeker.getProgress() == 0) {
                QSToastUtil.show("请拖拽按钮选择符合自己的描述")
                return@onClick
            }
            if (inputInfo.isNullOrEmpty()) {
                return@onClick
            }

            postFeedback()
        }

        // Sets the label before any drag; since no list has been set yet, it shows "?".
        judgeAndSetProgressShow()

        // Reads the parent's height after a 100 ms delay so layoutFixContent can match it; if the
        // parent is not a View, nothing changes.
        postDelayed({
            val parent: ViewParent? = parent
            if (parent is View) {
                binding.layoutFixContent.layoutParams.height = parent.height
            }
        }, 100)
    }

    private fun judgeAndSetProgressShow() {
        val feedBack = getChoseFeedback()
        if (feedBack != null) {
            binding.tvRecordAnswer.text = feedBack.title
        } else {
            binding.tvRecordAnswer.text = "?"
        }
    }

    /**
     * Maps the seeker progress onto the feedback list; full progress picks the last entry.
     */
    private fun getChoseFeedback(): JDJourneyFeedBack? {
        val progress = binding.recordCircleSeeker.getProgress()
        if (progress == 0) {
            return null
        }

        val max = binding.recordCircleSeeker.getMax()
        val min = 0

        val feedBack = feedBack

        if (feedBack.isNullOrEmpty()) {
            return null
        }

        // Example with max 100 and 4 entries: progress 30 gives 0.3 × 4 = 1.2, so index 1;
        // progress 99 gives 3.96, so index 3. The ratio stays below 1 in this range, so the index
        // is always within the list. Progress at or above max falls through to the last entry.
        if (progress in (min + 1) until max) {
            val current: Float = progress / max.toFloat() * feedBack.size
            return feedBack[current.toInt()]
        }

        return feedBack.last()
    }

    /**
     * Each state sets the light colours directly and also registers skin attributes, so the active
     * skin can replace them.
     */
    private fun setBtnStatus(enable: Boolean) {
        if (enable) {
            binding.btnConfirm.setBackgroundResource(R.color.jd_skin_journey_btn_bg_enable_light)
            binding.btnConfirm.setTextColor(
                ContextCompat.getColor(
                    context, R.color.jd_skin_journey_btn_text_enable_light
                )
            )
            binding.btnConfirm.skin {
                background(R.attr.jd_skin_journey_btn_bg_enable)
                textColor(R.attr.jd_skin_journey_btn_text_enable)
            }

        } else {
            binding.btnConfirm.setBackgroundResource(R.color.jd_skin_journey_btn_bg_disable_light)
            binding.btnConfirm.setTextColor(
                ContextCompat.getColor(
                    context, R.color.jd_skin_journey_btn_text_disable_light
                )
            )
            binding.btnConfirm.skin {
                background(R.attr.jd_skin_journey_btn_bg_disable)
                textColor(R.attr.jd_skin_journey_btn_text_disable)
            }
        }
    }

    private fun judgeCommitBtnStatus() {

        // The commit text looks enabled under the same two conditions that its click handler
        // checks.
        if (inputInfo.isNullOrEmpty() || binding.recordCircleSeeker.getProgress() <= 0) {
            binding.tvCommit.setTextColor(
                ContextCompat.getColor(
                    context, R.color.jd_skin_journey_commit_disable_light
                )
            )
            binding.tvCommit.skin {
                textColor(R.attr.jd_skin_journey_commit_disable)
            }
        } else {
            binding.tvCommit.setTextColor(
                ContextCompat.getColor(
                    context, R.color.jd_skin_journey_commit_enable_light
                )
            )
            binding.tvCommit.skin {
                textColor(R.attr.jd_skin_journey_commit_enable)
            }
        }
        // The note text grows from 12 to 14 once any text is present, and the counter switches
        // from hint colour to title colour.
        if (inputInfo.isNullOrEmpty()) {
            binding.tvRecordInput.textSize = 12F
            binding.etEdit.textSize = 12F
            binding.tvUserInputWordNum.setTextColor(
                ContextCompat.getColor(
                    context, R.color.jd_skin_journey_input_num_hint_light
                )
            )
            binding.tvUserInputWordNum.skin {
                textColor(R.attr.jd_skin_journey_input_num_hint)
            }
        } else {
            binding.tvRecordInput.textSize = 14F
            binding.etEdit.textSize = 14F
            binding.tvUserInputWordNum.setTextColor(
                ContextCompat.getColor(
                    context, R.color.jd_skin_journey_title_light
                )
            )
            binding.tvUserInputWordNum.skin {
                textColor(R.attr.jd_skin_journey_title)
            }
        }

        //Number of characters entered
        binding.tvUserInputWordNum.text = (inputInfo?.length ?: 0).toString()
    }

    private fun setInputShowText() {
        binding.tvRecordInput.text = inputInfo
        // A whitespace-only note is shown in hint colour, but it is still submitted unchanged.
        if (inputInfo?.trim().isNullOrEmpty()) {
            binding.tvRecordInput.setTextColor(
                ContextCompat.getColor(
                    context, R.color.jd_skin_journey_input_hint_light
                )
            )
            binding.tvRecordInput.skin {
                textColor(R.attr.jd_skin_journey_input_hint)
            }
        } else {
            binding.tvRecordInput.setTextColor(
                ContextCompat.getColor(
                    context, R.color.jd_skin_journey_text_bw_light
                )
            )
            binding.tvRecordInput.skin {
                textColor(R.attr.jd_skin_journey_text_bw)
            }
        }
    }

    private fun postFeedback() {
        if (binding.recordCircleSeeker.getProgress() > 0) {
            // Does nothing at progress 0 or when there is no list to pick from.
            val choseFeedback = getChoseFeedback() ?: return
            onConfirmClick?.invoke(inputInfo, choseFeedback)
        }
    }

    /**
     * Does not refresh the answer label; the new list is only reflected on the next seeker change.
     */
    fun setInfo(feedBackInfo: String?, feedBack: List<JDJourneyFeedBack>?, btnText: String) {
        binding.btnConfirm.text = btnText
        binding.tvRecordTitle.text = feedBackInfo
        this.feedBack = feedBack
    }

    /**
     * Editing ends when the keyboard closes, so this is the only place that hides the edit mask
     * and refreshes the shown note.
     */
    fun onKeyboardChange(isOpen: Boolean) {
        if (!isOpen) {
            binding.layoutEditMask.visibility = GONE
            setInputShowText()
        }
    }

}
