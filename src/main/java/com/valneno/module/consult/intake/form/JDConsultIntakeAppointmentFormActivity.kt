/*
 * Runs a paged intake form: the view model loads the form, one page at a time is shown in a
 * RecyclerView, each page is checked before moving on, and after the last page the collected
 * answers are sent once the user confirms. Whether a workId was passed picks the flow. Without
 * one, the user-level form loads, a "fill in later" link appears, and success opens the success
 * screen. With one, that work log's form loads, leaving asks for confirmation, and success opens
 * the browse screen with both ids. viewModel.currentPage is the page cursor that both buttons move
 * and showCurrentPageData reads, so detailLiveData must have loaded before any page can show.
 */
package com.valneno.module.consult.intake.form

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.EditText
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.valneno.module.common.dialog.JDBottomConfirmDialog
import com.valneno.module.common.dialog.center.JDCenterDialogBuilder
import com.valneno.module.consult.intake.appointment.intake.JDConsultIntakeAppointmentSuccessActivity
import com.valneno.module.consult.intake.form.adapter.JDConsultIntakeAppointmentFormAdapter
import com.valneno.module.consult.intake.form.bean.IntakeFormUpdateInfo
import com.valneno.module.consult.intake.form.viewmodel.JDIntakeFormViewModel
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.databinding.JdConsultIntakeAppointmentFormActivityBinding
import com.open.qskit.extension.dismiss
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.extension.showToast
import com.open.qskit.mvvm.common.UiLoadingStateCallback
import com.open.qskit.mvvm.common.UiStatusStateCallback
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.qmuiteam.qmui.util.QMUIKeyboardHelper

class JDConsultIntakeAppointmentFormActivity : JDBaseActivity(),
    QSScreenAutoTrackerDefault2 {
    /**
     * True only when a workId was passed; an empty string counts the same as a missing one.
     */
    override fun isNeedBack(): Boolean {
        return !workId.isNullOrEmpty()
    }

    /**
     * Both ids are read lazily from the launch intent, so either may be null when start was given
     * null.
     */
    private val workId: String? by lazy { intent.getStringExtra(INTENT_EXTRA_WORK_ID) }
    private val progressId: String? by lazy {
        intent.getStringExtra(
            INTENT_EXTRA_PROGRESS_ID
        )
    }

    private val binding by lazyCreateBinding<JdConsultIntakeAppointmentFormActivityBinding>(this)

    private val viewModel by viewModels<JDIntakeFormViewModel>()

    var scaledTouchSlop = 5

    companion object {
        private const val INTENT_EXTRA_WORK_ID = "workLogId"
        private const val INTENT_EXTRA_PROGRESS_ID = "progressId"

        /**
         * Both extras are put even when null, so reading them back yields null and the activity
         * runs the flow without a work log.
         */
        fun start(
            context: Context, workLogId: String?, progressId: String?
        ) {
            val intent = Intent(context, JDConsultIntakeAppointmentFormActivity::class.java)
            intent.putExtra(INTENT_EXTRA_WORK_ID, workLogId)
            intent.putExtra(INTENT_EXTRA_PROGRESS_ID, progressId)
            context.show(intent)
        }
    }

    /**
     * The order matters: views and listeners are set up before observers are registered, and
     * refresh then starts the load that fills the first page.
     */
    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        scaledTouchSlop = ViewConfiguration.get(this).scaledTouchSlop
        initView()
        registerLiveData()
        refresh()
    }

    private val adapter = JDConsultIntakeAppointmentFormAdapter(this)
    private fun initView() {
        title = "填写基本信息"
        binding.rvContent.adapter = adapter

        // Going back skips the page check and only moves the cursor when not already on the first
        // page.
        binding.btnPre.onClick { _ ->
            if (viewModel.currentPage > 0) {
                viewModel.currentPage -= 1
                showCurrentPageData()
            }
        }

        // Does nothing until the form has loaded with at least one page.
        binding.btnNext.onClick { _ ->
            val formData = viewModel.detailLiveData.value?.workData?.formData
            if (!formData.isNullOrEmpty()) {
                // The check reports whether the current page has an error, which item to jump to,
                // and an optional message.
                viewModel.checkCurrentPageData { hasError: Boolean, focusPosition: Int, message: String? ->
                    if (hasError) {
                        adapter.notifyDataSetChanged()
                        // Stops any running fling so it cannot carry the list away from the item
                        // the jump below lands on.
                        if (binding.rvContent.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                            binding.rvContent.stopScroll()
                        }
                        val layoutManager = binding.rvContent.layoutManager
                        if (layoutManager != null && layoutManager is LinearLayoutManager) {
                            // A focusPosition at or beyond the item count is ignored, and the list
                            // stays where it is.
                            if (focusPosition < layoutManager.itemCount) {
                                layoutManager.scrollToPositionWithOffset(focusPosition, 0)
                            }
                        }
                        if (!message.isNullOrEmpty()) {
                            showToast(message)
                        }
                    } else if (viewModel.currentPage < formData.size - 1) {
                        // This step advances only while not on the last page. With 3 pages,
                        // indices 0 and 1 move forward and index 2 goes to submit.
                        viewModel.currentPage += 1
                        showCurrentPageData()
                    } else {
                        // On the last page the answers are gathered here but only committed if the
                        // user confirms.
                        val info = viewModel.zipParams()
                        showConfirmDialog(info)
                    }
                }
            }
        }

        binding.statusView.onClick { _ ->
            refresh()
        }

        // Only the flow without a workId offers to fill the form in later.
        if (workId.isNullOrEmpty()) {
            binding.laterNext.visibility = View.VISIBLE
            //下划线
            binding.laterNext.paint.flags = Paint.UNDERLINE_TEXT_FLAG
            binding.laterNext.paint.isAntiAlias = true
            binding.laterNext.onClick { _ ->
                showLaterDialog()
            }
        } else {
            binding.laterNext.visibility = View.GONE
        }

        // The bottom bar is hidden while the keyboard is up.
        QMUIKeyboardHelper.setVisibilityEventListener(
            this
        ) { visible, _ ->
            if (visible) {
                binding.layoutBottom.visibility = View.GONE
            } else {
                // When the keyboard hides, the bar waits 100 ms and rechecks, so a keyboard that
                // quickly reappears does not make the bar flash. The isDestroyed check skips the
                // update once the activity is gone.
                binding.layoutBottom.postDelayed({
                    if (!isDestroyed) {
                        binding.layoutBottom.visibility =
                            if (!QMUIKeyboardHelper.isKeyboardVisible(
                                    this
                                )
                            ) View.VISIBLE else View.GONE
                    }
                }, 100)
            }
            false
        }
    }

    /**
     * Choosing "later" closes this screen and opens the success screen; choosing to continue only
     * closes the dialog.
     */
    private fun showLaterDialog() {
        JDCenterDialogBuilder(this).setShowClose(false).setCancelAble(false)
            .setTitle("温馨提示")
            .setText("请记得在评估开始前完善个人信息。稍后可以在「心理咨询-我的咨询室-我的评估任务」找到并填写。")
            .setCancelBtn("稍后再说") {
                it.dismiss()
                finish()
                show(JDConsultIntakeAppointmentSuccessActivity::class.java)
            }.setConfirmBtn("继续填写") {
                it.dismiss()
            }.build().show()
    }

    /**
     * This dialog warns that entries are not kept if the user leaves.
     */
    private fun showBackDialog() {
        JDCenterDialogBuilder(this).setShowClose(false).setCancelAble(false)
            .setTitle("确定离开吗？")
            .setText("为保护你的隐私，已填内容将不会保存。")
            .setCancelBtn("确定离开") {
                it.dismiss()
                dismiss()
            }.setConfirmBtn("继续填写") {
                it.dismiss()
            }.build().show()
    }

    private fun registerLiveData() {
        // The status view follows the load state, and every successful load redraws the current
        // page.
        viewModel.detailLiveData.observe(this) {
            addCallback(UiStatusStateCallback(binding.statusView))
            onSuccess {
                showCurrentPageData()
            }
        }
        // On success, the next screen depends on workId and this one finishes in both cases; on
        // failure, the error message is shown.
        viewModel.commitLiveData.observe(this) {
            addCallback(UiLoadingStateCallback())
            onSuccess {
                showToast("提交成功")
                if (workId.isNullOrEmpty()) {
                    show(JDConsultIntakeAppointmentSuccessActivity::class.java)
                } else {
                    JDIntakeFormBrowseActivity.start(this@JDConsultIntakeAppointmentFormActivity, workId, progressId)
                }

                finish()
            }
            onFail {
                showToast(it.message)
            }
        }
    }

    /**
     * Everything here is redrawn from currentPage. For example, with index 1 of 3 pages the title
     * reads "2/3 " plus the page title, the previous button shows, and next reads "下一页"; at index
     * 2 it reads "提交".
     */
    private fun showCurrentPageData() {
        val formData = viewModel.detailLiveData.value?.workData?.formData ?: return
        val data = formData.getOrNull(
            viewModel.currentPage
        )
        adapter.submitList(data?.format)
        // Each newly shown page starts scrolled to its top.
        binding.rvContent.scrollToPosition(0)

        title =
            (viewModel.currentPage + 1).toString() + "/" + formData.size + " " + data?.title
        binding.btnPre.visibility = if (viewModel.currentPage > 0) View.VISIBLE else View.GONE
        if (viewModel.currentPage < formData.size - 1) {
            binding.btnNext.text = "下一页"
        } else {
            binding.btnNext.text = "提交"
        }
    }

    private fun refresh() {
        if (workId.isNullOrEmpty()) {
            viewModel.detailForUser()
        } else {
            viewModel.detail(workId)
        }
    }

    /**
     * The commit runs only on confirm, and its result arrives through commitLiveData.
     */
    private fun showConfirmDialog(info: IntakeFormUpdateInfo) {
        JDBottomConfirmDialog.Builder(this).setTitle("提交后无法修改，确定提交吗？").setConfirm(
            "提交"
        ) {
            viewModel.commit(info)
        }.show()
    }

    /**
     * Records the back click for tracking before the base handling runs.
     */
    override fun doOnBackPressed() {
        JDTrackButtonClick.track(this, "返回")
        super.doOnBackPressed()
    }

    /**
     * The confirmation dialog appears only in the work-log flow; with no workId, nothing happens
     * here.
     */
    override fun onBack() {
        if (!workId.isNullOrEmpty()) showBackDialog()
    }

    /**
     * On each finger-down while a text field has focus, this asks the field's parent not to
     * intercept the gesture. It hides the keyboard if the touch lands outside the field, and
     * always passes the event on.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                val parent = v.parent
                parent?.requestDisallowInterceptTouchEvent(true)

                if (isShouldHideInput(v, ev)) {
                    KeyboardUtils.hideSoftInput(v)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }


    /**
     * Returns true only for an EditText touched outside its box in the window, and edges count as
     * outside. For example, a field at (100,200) sized 300×50 spans x 100–400 and y 200–250, so a
     * touch at (150,300) returns true.
     */
    private fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val leftTop = intArrayOf(0, 0)
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.height
            val right = left + v.width
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }else{
            return false
        }
    }

    /**
     * These fixed values identify this screen to the page tracker.
     */
    override fun getTrackPageId(): String {
        return "intake_form_v2"
    }

    override fun getTrackPageUrl(): String {
        return "/intake_v2/edit_base_info/v2"
    }

    override fun getTrackPageItemType(): String {
        return "intake"
    }

    override fun getTrackPageName(): String {
        return "填写基本信息v2"
    }
}
