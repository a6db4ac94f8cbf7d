/*
 * Builds an intake form on the fly from blocks returned by the view model, collects the answers,
 * checks them and submits them after a confirm dialog. onViewCreated sets up clicks and observers
 * and then asks for the detail data. A successful detail result fills scrollContentLayout with one
 * title and set of field views per block, and records those views in blockViews. commit walks
 * blockViews in the same order to gather answers and check the phone fields. The confirm dialog
 * then sends everything, tagged with the workLogId of the latest detail result, and a successful
 * commit moves on to the success screen.
 */
package com.valneno.module.consult.intake.appointment.intake

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.viewModels
import com.blankj.utilcode.util.KeyboardUtils
import com.valneno.module.common.dialog.JDBottomConfirmDialog
import com.valneno.module.common.dialog.center.JDCenterDialogBuilder
import com.valneno.module.consult.intake.form.bean.IntakeBlockView
import com.valneno.module.consult.intake.form.bean.IntakeFormBlock
import com.valneno.module.consult.intake.form.view.FormBaseView
import com.valneno.module.consult.intake.form.view.FormIntakeEnterpriseContact
import com.valneno.module.consult.intake.form.view.FormMoreInputView
import com.valneno.module.consult.intake.form.view.FormMultipleSelectView
import com.valneno.module.consult.intake.form.view.FormPickerView
import com.valneno.module.consult.intake.form.view.FormSingleInputView
import com.valneno.module.consult.intake.form.view.FormSingleSelectView
import com.valneno.module.consult.intake.form.view.IntakeFormTitleView
import com.valneno.module.consult.intake.form.viewmodel.JDIntakeFormViewModel
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.databinding.JdConsultIntakeAppointmentFormActivityBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.extension.showToast
import com.open.qskit.mvvm.common.UiLoadingStateCallback
import com.open.qskit.mvvm.common.UiStatusStateCallback
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2

class JDConsultIntakeAppointmentFormActivity : JDBaseActivity(), QSScreenAutoTrackerDefault2 {

    private val binding: JdConsultIntakeAppointmentFormActivityBinding by lazyCreateBinding()
    private val viewModel: JDIntakeFormViewModel by viewModels()
    /**
     * One entry per form block, appended in load order by createFormView and read by commit; each
     * entry keeps only the field views whose type was recognised.
     */
    private val blockViews:MutableList<IntakeBlockView> = mutableListOf()

    override var backHidden: Boolean = true
    override fun onBack() {

    }

    override fun getTrackPageId(): String = "intake_form_v2"
    override fun getTrackPageItemType(): String = "intake"
    override fun getTrackPageName(): String = "填写基本信息v2"
    override fun getTrackPageUrl(): String = "/intake_v2/edit_base_info/v2"

    /**
     * Logs a "返回" button click before the normal back handling runs.
     */
    override fun doOnBackPressed() {
        JDTrackButtonClick.track(this, "返回")
        super.doOnBackPressed()
    }

    /**
     * Observers are registered before the first load is requested, so the detail result that
     * refresh triggers is handled by registerLiveData's callbacks.
     */
    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)

        initView()
        registerLiveData()
        refresh()
    }

    private fun initView() {
        setTitle("填写基本信息")

        binding.btnNext.onClick {
            commit()
        }
        // Tapping empty space in the content area hides the soft keyboard.
        binding.scrollContentLayout.onClick { KeyboardUtils.hideSoftInput(this) }
        // Tapping the status view (such as an error state) retries the detail load.
        binding.statusView.onClick { refresh() }

        binding.laterNext.paint.setFlags(Paint.UNDERLINE_TEXT_FLAG)
        binding.laterNext.paint.setAntiAlias(true);//抗锯齿
        binding.laterNext.onClick { showLaterDialog() }
    }

    /**
     * The dialog has no close button and cannot be cancelled, so the user must pick one of the two
     * buttons.
     */
    private fun showLaterDialog() {
        JDCenterDialogBuilder(this)
            .setShowClose(false)
            .setCancelAble(false)

            .setTitle("温馨提示")
            .setText("请记得在评估开始前完善个人信息。稍后可以在「心理咨询-我的咨询室-我的评估任务」找到并填写。")

            .setCancelBtn("稍后再说") {
                // "稍后再说" leaves without submitting: it closes this screen and opens the success
                // screen anyway.
                it.dismiss()
                finish()
                show(JDConsultIntakeAppointmentSuccessActivity::class.java)
            }
            .setConfirmBtn("继续填写") {
                it.dismiss()
            }
            .build()
            .show()
    }

    private fun registerLiveData() {
        // The status view reflects the detail request's state; on success the form blocks are
        // built first, so the enterprise contact view ends up below them.
        viewModel.detailLiveData.observe(this) {
            addCallback(UiStatusStateCallback(binding.statusView))
            onSuccess { resp ->
                createFormView(resp.workData?.formData)
                createEnterpriseContactView(resp.channelInfo?.crisisDescToUser)
            }
        }
        // A loading indicator covers the submit request; on failure the server message is shown
        // and the user stays on the form.
        viewModel.commitLiveData.observe(this) {
            addCallback(UiLoadingStateCallback())
            onSuccess {
                showToast("提交成功")
                show(JDConsultIntakeAppointmentSuccessActivity::class.java)
                finish()
            }
            onFail {
                showToast(it.message)
            }
        }
    }

    private fun refresh() {
        viewModel.detailForUser()
    }

    /**
     * Spacing example: two blocks added to an empty layout give title1, space, fields of block 1,
     * space, title2, space, fields of block 2. The check on childCount is what stops a spacer
     * appearing above the first title.
     */
    private fun createFormView(list: List<IntakeFormBlock>?) {
        if (list.isNullOrEmpty()) return
        val parentView = binding.scrollContentLayout
        for (block in list) {
            if (parentView.childCount != 0) {
                addSpaceView(parentView)
            }
            addTitleView(parentView, block)
            addSpaceView(parentView)

            val formViews = mutableListOf<FormBaseView>()
            if (!block.fields.isNullOrEmpty()) {
                for (f in block.fields) {
                    // Field types missing from the when below create no view, so they are neither
                    // shown nor submitted.
                    var containerView: FormBaseView? = null
                    when (f.type) {
                        "select" -> containerView = FormPickerView(this)
                        "special_radio" -> containerView = FormSingleSelectView(this, isIndexShow = false, hasZipBack = false)
                        "radio" -> containerView = FormSingleSelectView(this, isIndexShow = true, hasZipBack = false)
                        "special_radio_text" -> containerView = FormSingleSelectView(this, isIndexShow = false, hasZipBack = true)
                        "radio_text" -> containerView = FormSingleSelectView(this, isIndexShow = true, hasZipBack = true)
                        "group_check_text" -> containerView = FormMultipleSelectView(this, isIndexShow = true, hasZipBack = true)
                        "input" -> containerView = FormSingleInputView(this)
                        "reason_text" -> containerView = FormMoreInputView(this)
                    }
                    if (containerView != null) {
                        // The view goes into both the block's list (used by commit) and the layout
                        // (shown on screen).
                        formViews.add(containerView)
                        parentView.addView(containerView)
                        containerView.setFormItemData(f)
                    }
                }
            }
            // A block is recorded even when it has no fields, so commit still sends it with an
            // empty values list.
            blockViews.add(IntakeBlockView(block.module, block.title, formViews))
        }
    }

    /**
     * A null list adds nothing, while an empty list still adds the contact view.
     */
    private fun createEnterpriseContactView(enterpriseContactVo: List<String>?) {
        if (enterpriseContactVo == null) return
        val formBase = FormIntakeEnterpriseContact(this)
        formBase.setData(enterpriseContactVo)
        binding.scrollContentLayout.addView(
            formBase,
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
    }

    /**
     * Adds a full-width spacer 10dp tall.
     */
    private fun addSpaceView(parent: LinearLayout) {
        val paddingView = View(this)
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            dp2px(10)
        )
        paddingView.layoutParams = params
        parent.addView(paddingView)
    }

    private fun addTitleView(parent: ViewGroup, block: IntakeFormBlock) {
        val title = IntakeFormTitleView(this)
        title.setTitle(block.title)
        parent.addView(title)
    }


    /**
     * Collects answers block by block as maps with keys module, title and values, and picks out
     * base_name, base_phone and argent_phone by their "key" entry. It then checks the phone rules
     * and only shows the confirm dialog if every check passed.
     */
    private fun commit() {
        var valid = true
        val formAnswerList = mutableListOf<Map<String, Any?>>()
        var basePhone: String? = null
        var basePhoneView: FormBaseView? = null
        var argentPhone: String? = null
        var argentPhoneView: FormBaseView? = null
        var baseName: String? = null

        for (formBlockView in blockViews) {
            val formValueList = mutableListOf<HashMap<String, Any?>>()
            for (formItem in formBlockView.views) {
                // Only items that report ready are packed; an item whose packed value is null is
                // skipped without failing validation.
                if (formItem.ready()) {
                    val formValue = formItem.zipParamsAndBack()
                    if (formValue != null) {
                        formValueList.add(formValue)
                        if (formValue["key"] == "base_name") {
                            baseName = formValue["value"]?.toString()
                        } else if (formValue["key"] == "argent_phone") {
                            argentPhone = formValue["value"]?.toString()
                            argentPhoneView = formItem
                        } else if (formValue["key"] == "base_phone") {
                            basePhone = formValue["value"]?.toString()
                            basePhoneView = formItem
                        }
                    }
                } else {
                    // only the first unfinished item gets focus and is scrolled to
                    if (valid) {
                        valid = false
                        formItem.requestFormItemFocus()
                        // top is the item's offset inside scrollContentLayout, which is the layout
                        // the item was added to.
                        binding.scrollLayout.scrollTo(0, formItem.top)
                    }
                }
            }

            val blockData = mapOf(
                "module" to formBlockView.module,
                "title" to formBlockView.title,
                "values" to formValueList
            )
            formAnswerList.add(blockData)
        }

        // Phone rules run only after every item is ready, and at most one error is shown, in this
        // order: base phone too short, emergency phone too short, then the two numbers being
        // equal. For example, "12345" (5 characters) fails the length rule and "123456" passes it.
        // A phone that was never answered stays null and skips its length check.
        if (valid) {
            if (basePhone != null && basePhone.length < 6) {
                valid = false
                showToast("请填写正确电话号码")
                basePhoneView?.changeErrorTip(true)
                basePhoneView?.top?.let { binding.scrollLayout.scrollTo(0, it) }
            } else if (argentPhone != null && argentPhone.length < 6) {
                valid = false
                showToast("请填写正确电话号码")
                argentPhoneView?.changeErrorTip(true)
                argentPhoneView?.top?.let { binding.scrollLayout.scrollTo(0, it) }
            } else {
                // The equality check is skipped when the emergency number is null or empty, so two
                // missing numbers never count as the same number.
                if (!argentPhone.isNullOrEmpty() && argentPhone == basePhone) {
                    valid = false
                    showToast("紧急联系人电话不可与您的电话相同")
                    argentPhoneView?.changeErrorTip(true)
                    argentPhoneView?.top?.let { binding.scrollLayout.scrollTo(0, it) }
                }
            }
        }

        if (!valid) return
        showConfirmDialog(baseName, formAnswerList)
    }

    /**
     * Submission happens only on "提交". If no detail result has arrived yet, workLogId is passed as
     * null.
     */
    private fun showConfirmDialog(
        baseName: String?,
        formValueList: List<Map<String, Any?>>
    ) {
        JDBottomConfirmDialog.Builder(this)
            .setTitle("提交后无法修改，确定提交吗？")
            .setConfirm("提交") {
                viewModel.commit(viewModel.detailLiveData.value?.workLogId, baseName, formValueList)
            }
            .show()
    }
}
