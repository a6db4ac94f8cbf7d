/*
 * Shows a read-only intake form, loaded either by progress id or by work id, as a list of
 * formatted entries. onCreate reads both ids from the intent, closes the page when both are null,
 * then sets up the views, observes two view models and starts loading. Tapping the status view
 * loads again. When both a progress id and a work id are present, a second request fetches a
 * pending task whose link and label drive the next button. A back press with a work id closes the
 * page and opens the consultation tab.
 */
package com.valneno.module.consult.intake.form

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.valneno.module.consult.intake.JDIntakeWorkProgressVM
import com.valneno.module.consult.intake.form.adapter.JDConsultIntakeAppointmentFormResultAdapter
import com.valneno.module.consult.intake.form.viewmodel.JDIntakeMineViewModel
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.databinding.ConsultActivityIntakeFormBrowseBinding
import com.open.qskit.extension.dismiss
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.mvvm.common.UiStatusStateCallback
import com.open.qskit.router.navigation
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2

/**
 * 基本信息表单浏览页面
 */
class JDIntakeFormBrowseActivity : JDBaseActivity(), QSScreenAutoTrackerDefault2 {
    private val viewModel by viewModels<JDIntakeMineViewModel>()
    private val undoWorkVM by viewModels<JDIntakeWorkProgressVM>()
    private val binding by lazyCreateBinding<ConsultActivityIntakeFormBrowseBinding>()

    private var workId: String? = null
    private var progressId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        workId = intent?.getStringExtra(INTENT_EXTRA_WORK_ID)
        progressId = intent?.getStringExtra(INTENT_EXTRA_PROGRESS_ID)

        // Only the case where both ids are null exits; empty strings get past this check.
        if (workId == null && progressId == null) {
            finish()
            return
        }

        initView()
        registerLiveData()
        refresh()
    }

    private fun initView() {
        setTitle("我的基本信息")

        // With a work id, the button stays hidden until the pending-task observer receives a
        // non-empty link.
        if (!workId.isNullOrEmpty()) {
            binding.btnFormNext.isVisible = false
        }
        // The button follows the pending task's link and closes this page; if no task value or
        // link is loaded, it falls back to dismiss().
        binding.btnFormNext.onClick {
            val link = undoWorkVM.liveData.value?.link
            if (link.isNullOrEmpty()) {
                dismiss()
            } else {
                navigation(link)
                finish()
            }
        }
        binding.statusView.onClick { refresh() }
    }

    private fun registerLiveData() {
        viewModel.detailLiveData.observe(this) {
            // A new UiStatusStateCallback bound to the status view is added on every emission.
            addCallback(UiStatusStateCallback(binding.statusView))
            onSuccess {
                binding.rvFormContent.adapter =
                    JDConsultIntakeAppointmentFormResultAdapter(this@JDIntakeFormBrowseActivity, it.formatList)
            }
        }

        undoWorkVM.liveData.observe(this) {
            onSuccess {
                // A null task or a task with no link hides the button; the label is set only when
                // the task is non-null.
                binding.btnFormNext.isVisible = !it?.link.isNullOrEmpty()
                if (it != null) {
                    binding.btnFormNext.text = it.text
                }
            }
        }
    }

    override fun doOnBackPressed() {
        super.doOnBackPressed()
        // Without a work id, only the base back handling runs.
        if (workId.isNullOrEmpty().not()) {
            finish()
            // 跳到咨询页
            navigation("/consultation?tabIndex=1")
        }
    }

    private fun refresh() {
        // With progressId "p1" and workId "w1", this calls detailByProgressId("p1") and
        // undoTask("p1"). With progressId null and workId "w1", it calls detail("w1") and sends no
        // task request, so the button stays hidden.
        if (progressId.isNullOrEmpty().not()) {
            viewModel.detailByProgressId(progressId)
            if (workId.isNullOrEmpty().not()) {
                undoWorkVM.undoTask(progressId)
            }
        } else {
            viewModel.detail(workId)
        }
    }

    companion object {
        private const val INTENT_EXTRA_WORK_ID = "workId"
        private const val INTENT_EXTRA_PROGRESS_ID = "progressId"

        fun start(context: Context, workId: String?, progressId: String?) {
            val intent = Intent(context, JDIntakeFormBrowseActivity::class.java)
            intent.putExtra(INTENT_EXTRA_WORK_ID, workId)
            intent.putExtra(INTENT_EXTRA_PROGRESS_ID, progressId)
            context.show(intent)
        }

        /**
         * No work id is set, so the button starts visible, and a tap finds no task value and calls
         * dismiss().
         */
        fun startByProgressId(context: Context, progressId: String?) {
            val intent = Intent(context, JDIntakeFormBrowseActivity::class.java)
            intent.putExtra(INTENT_EXTRA_PROGRESS_ID, progressId)
            context.show(intent)
        }
    }

    override fun getTrackPageItemType(): String {
        return "intake"
    }

    override fun getTrackPageName(): String? {
        return "我的基本信息"
    }

    override fun getTrackPageId(): String? {
        return "intake_form_browse"
    }

    override fun getTrackPageUrl(): String? {
        // Kotlin string templates write a null id as the text "null".
        return "/preview_base_info?progressId=${progressId}&workId=${workId}"
    }
}
