/*
 * Builds a full-width dialog with a transparent background that lists feedback entries as stacked
 * title and content text views inside the list layout. The constructor does all the work: it wires
 * the close button, turns each entry with a non-null value into views, then switches the header
 * image and the edit action on flag (true for teacher feedback, false for self feedback). In
 * teacher mode, tapping the edit text sends tracking events, closes the dialog and opens the
 * feedback activity with the same record id and entries. The companion functions build, skin and
 * show the dialog for each mode.
 */
package com.valneno.smileback.user.listen.feedback

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.user.MineTrackHelper
import com.valneno.smileback.user.listen.feedback.model.JDFeedback
import com.open.qskit.extension.onClick
import com.open.qskit.tracker.track.QSTrackerClick
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker

class JDFeedbackDialog(
    context: Context,
    private val flag: Boolean, //true 为老师反馈，false 为自我反馈
    recordId: String?,
    feedbacks: List<JDFeedback>
) : QMUIDialog(context) {

    init {

        setContentView(R.layout.jd_listen_dialog_feedback)
        // Reading the attributes, changing the width and writing them back applies the
        // MATCH_PARENT width, while the transparent background leaves only the layout's own shape
        // visible.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val params = window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = params

        findViewById<AppCompatImageView>(R.id.close)!!.onClick {
            dismiss()
        }

        // Entries with a null value add no views, but index still counts them, so if the first
        // entry is skipped the first visible title gets the 20dp margin instead of 15dp.
        feedbacks.forEachIndexed { index, jdFeedback ->
            jdFeedback?.run {
                value?.let {
                    // Teacher-mode entries with itemType 1 show as one line such as "Score: 8" for
                    // title "Score" and value "8"; every other entry gets a title view and then a
                    // content view cut to maxLength, and a null title prints as empty text.
                    if (flag && itemType == 1) { //老师反馈项
                        findViewById<LinearLayout>(R.id.list)!!.addView(
                            createTitleView(context, "${title ?: ""}: $it", index),
                        )
                    } else {
                        findViewById<LinearLayout>(R.id.list)!!.addView(
                            createTitleView(context, "${title ?: ""}", index),
                        )
                        findViewById<LinearLayout>(R.id.list)!!.addView(
                            createContentView(context, it, maxLength),
                        )
                    }
                }
            }
        }

        if (flag) { //老师反馈
            findViewById<AppCompatImageView>(R.id.top_view)!!.setImageResource(R.drawable.jd_listen_listening_content)
            findViewById<AppCompatTextView>(R.id.modify_view)!!.apply {
                onClick {
                    QSTrackerClick(this).track("mark_edit")
                    // This is null unless setScreenAutoTracker ran before the tap, in which case
                    // only the first event is sent.
                    mScreenAutoTracker?.let {
                        MineTrackHelper.track(it).track("edit-mark")
                    }
                    dismiss()
                    // The context is cast to JDBaseActivity; showFlag always passes one, and
                    // another context type would throw ClassCastException here.
                    JDListenFeedbackActivity.startFlag(
                        context as JDBaseActivity,
                        recordId,
                        feedbacks
                    )
                }
            }
        } else { //自我反馈
            findViewById<AppCompatImageView>(R.id.top_view)!!.setImageResource(R.drawable.jd_listen_listening_feedback)
            // Self mode hides the divider and the edit text, leaving close as the only action.
            findViewById<AppCompatImageView>(R.id.line_view)!!.visibility = View.GONE
            findViewById<AppCompatTextView>(R.id.modify_view)!!.visibility = View.GONE
        }
    }

    /**
     * Filled in after construction by setScreenAutoTracker and read only when the edit text is
     * tapped.
     */
    private var mScreenAutoTracker: ScreenAutoTracker? = null

    /**
     * Returns this so it can chain between apply and show, as showFlag does.
     */
    fun setScreenAutoTracker(screenAutoTracker: ScreenAutoTracker?): JDFeedbackDialog {
        this.mScreenAutoTracker = screenAutoTracker
        return this
    }

    private fun createTitleView(context: Context, text: String, index: Int) =
        TextView(context).apply {
            this.text = text
            setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.jd_listener_feedback_dialog_title_light,
                )
            )
            // The fixed light color is set first, then skin binds the text color to the theme
            // attribute so the skin manager can swap it.
            skin { textColor(R.attr.jd_listener_feedback_dialog_title) }
            textSize = 16f
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            layoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    // The entry at index 0 gets a 15dp top margin and later entries get 20dp.
                    topMargin = QMUIDisplayHelper.dp2px(context, (if (index > 0) 20 else 15))
                }
        }

    private fun createContentView(context: Context, text: String, maxLength: Int) =
        TextView(context).apply {
            // 超出 maxLength 的内容截断
            val tipStr =
                if (text.isNotEmpty() && text.length > maxLength) text.substring(0, maxLength) else text
            this.text = tipStr
            setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.jd_listener_feedback_dialog_text_light,
                )
            )
            skin { textColor(R.attr.jd_listener_feedback_dialog_text) }
            textSize = 14f
            layoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = SizeUtils.dp2px(6f)
                }
        }

    companion object {

        /**
         * 显示老师反馈页面
         */
        fun showFlag(activity: JDBaseActivity, recordId: String?, feedbacks: List<JDFeedback>) {
            JDFeedbackDialog(activity, true, recordId, feedbacks).apply {
                // The skin manager makes the skin bindings follow the activity's skin, and the
                // activity must implement ScreenAutoTracker or this cast throws.
                setSkinManager(activity.skinManager)
            }.setScreenAutoTracker(activity as ScreenAutoTracker).show()
        }

        /**
         * 显示自我反馈页面
         */
        fun showFeedback(context: Context, feedbacks: List<JDFeedback>) {
            JDFeedbackDialog(context, false, null, feedbacks).apply {
                // Skinning applies only when the context is a JDBaseActivity, and no tracker is
                // set in this mode.
                if (context is JDBaseActivity) setSkinManager(context.skinManager)
            }.show()
        }

    }

}
