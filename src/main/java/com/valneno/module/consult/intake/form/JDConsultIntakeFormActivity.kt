/*
 * Loads an intake form for the work id passed in the intent, builds an input view for each form
 * field grouped under titled blocks, and checks the answers before submitting them. Control runs
 * from onCreate through the detail request: a successful load fills form_content through
 * createFormView and createEnterpriseContactView. Each view created is also recorded in
 * blockViews, which is the only source commit reads answers from. Submitting validates the
 * answers, asks for confirmation, sends typed answer groups through the view model, and on success
 * hands over to the browse screen.
 */
package com.valneno.module.consult.intake.form

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.widget.NestedScrollView
import com.valneno.module.common.dialog.JDBottomConfirmDialog
import com.valneno.module.common.mvvm.PageStatusStateCallback
import com.valneno.module.consult.intake.form.bean.IntakeBlockView
import com.valneno.module.consult.intake.form.bean.IntakeFormGroup
import com.valneno.module.consult.intake.form.bean.IntakeFormUpdateInfo
import com.valneno.module.consult.intake.form.view.FormBaseView
import com.valneno.module.consult.intake.form.view.FormIntakeEnterpriseContact
import com.valneno.module.consult.intake.form.view.FormMoreInputView
import com.valneno.module.consult.intake.form.view.FormMultipleSelectView
import com.valneno.module.consult.intake.form.view.FormPickerView
import com.valneno.module.consult.intake.form.view.FormSingleInputView
import com.valneno.module.consult.intake.form.view.FormSingleSelectView
import com.valneno.module.consult.intake.form.view.IntakeFormTitleView
import com.valneno.module.consult.intake.form.viewmodel.JDIntakeFormViewModel
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.common.view.StatusView
import com.open.qskit.extension.dismiss
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.mvvm.common.UiLoadingStateCallback
import com.open.qskit.router.navigation
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.utils.QSToastUtil

class JDConsultIntakeFormActivity : JDBaseActivity(), QSScreenAutoTrackerDefault2 {

    private val viewModel: JDIntakeFormViewModel by viewModels()
    private var workId: String? = null
    private var progressId: String? = null
    /**
     * Filled only by createFormView and read by commit; entries are appended in the same order as
     * the blocks on screen, so answer groups are sent in display order.
     */
    private val blockViews: MutableList<IntakeBlockView> = mutableListOf()

    override fun onCreateSubViewId(): Int {
        return R.layout.consult_activity_intake_form_browse
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        workId = intent.getStringExtra(INTENT_EXTRA_WORK_ID)
        progressId = intent.getStringExtra(INTENT_EXTRA_PROGRESS_ID)
        // Without a work id the screen closes before any views, observers or requests are set up;
        // a missing progress id is allowed and passed on as null.
        if (workId == null) {
            finish()
            return
        }
        initView()
        registerLiveData()
        refresh()
    }

    private fun initView() {
        setTitle("填写基本信息")
        findViewById<TextView>(R.id.commit_view).onClick {
            commit()
        }
        // Tapping empty space in the form area hides the soft keyboard.
        findViewById<LinearLayout>(R.id.form_content).onClick {
            dismissKeyboard()
        }
        // Tapping the status view retries the detail request, which lets the user recover from a
        // failed load.
        findViewById<StatusView>(R.id.status_view).onClick {
            refresh()
        }
    }

    private fun registerLiveData() {
        viewModel.detailLiveData.observe(this) {
            addCallback(PageStatusStateCallback(findViewById<StatusView>(R.id.status_view)))
            onSuccess {
                // A null formData or crisisDescToUser makes the matching builder return without
                // adding anything, so a partial response still renders whatever it has.
                createFormView(it.workData?.formData)
                createEnterpriseContactView(it.channelInfo?.crisisDescToUser)
            }
        }
        viewModel.commitLiveData.observe(this) {
            addCallback(UiLoadingStateCallback())
            onSuccess {
                QSToastUtil.show("提交成功")
                // The browse screen gets the same work and progress ids, and then dismiss is
                // called on this activity.
                JDIntakeFormBrowseActivity.start(this@JDConsultIntakeFormActivity, workId, progressId)
                this@JDConsultIntakeFormActivity.dismiss()
            }
            onFail {
                QSToastUtil.show(it.message)
            }
        }
    }

    private fun refresh() {
        viewModel.detail(workId)
    }

    /**
     * For each group the layout gets a title and a spacer, then one view per supported field, and
     * groups after the first are preceded by another spacer. For example, two groups give: title
     * A, space, fields A, space, title B, space, fields B. Fields with an unknown type get no view
     * and are left out of the submitted answers.
     */
    fun createFormView(blocks: List<IntakeFormGroup>?) {
        if (blocks.isNullOrEmpty()) {
            return
        }
        val parentView = findViewById<LinearLayout>(R.id.form_content)
        for (block in blocks) {
            if (parentView.childCount != 0) {
                addSpaceView(parentView)
            }
            addTitleView(parentView, block)
            addSpaceView(parentView)
            val views: MutableList<FormBaseView> = mutableListOf()
            block.fields?.forEach {
                // The four radio variants differ only in the two boolean flags they pass, and
                // group_check_text is the only type mapped to the multiple-select view.
                val formSubView: FormBaseView? = when (it.type) {
                    "input" -> FormSingleInputView(this)
                    "reason_text" -> FormMoreInputView(this)
                    "radio" -> FormSingleSelectView(this, true, false)
                    "radio_text" -> FormSingleSelectView(this, true, true)
                    "special_radio" -> FormSingleSelectView(this, false, false)
                    "special_radio_text" -> FormSingleSelectView(this, false, true)
                    "group_check_text" -> FormMultipleSelectView(this, true, true)
                    "select" -> FormPickerView(this)
                    else -> null
                }
                if (formSubView != null) {
                    views.add(formSubView)
                    parentView.addView(formSubView)
                    formSubView.setFormItemData(it)
                }
            }
            // A group whose fields are all unsupported is still recorded with an empty view list,
            // so it is still submitted as a group with no values.
            blockViews.add(
                IntakeBlockView(
                    module = block.module,
                    title = block.title,
                    views = views
                )
            )
        }
    }

    /**
     * Only null skips this view; an empty list still adds a contact view. It comes after the form
     * blocks because the success callback calls it after createFormView.
     */
    fun createEnterpriseContactView(enterpriseContactVo: List<String>?) {
        if (enterpriseContactVo == null) return
        val view = FormIntakeEnterpriseContact(this)
        view.setData(enterpriseContactVo)
        findViewById<LinearLayout>(R.id.form_content).addView(
            view, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        )
    }

    /**
     * A full-width gap 10 dp tall that separates titles and groups.
     */
    private fun addSpaceView(parentView: LinearLayout) {
        val spaceView = View(this)
        spaceView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            10.dp2px()
        )
        parentView.addView(spaceView)
    }

    private fun addTitleView(parentView: ViewGroup, block: IntakeFormGroup) {
        val titleView = IntakeFormTitleView(this)
        titleView.setTitle(block.title)
        parentView.addView(titleView)
    }

    /**
     * Walks every view in every block and collects the answer map of each view that is ready. Only
     * the first view that is not ready gets focus and a scroll, but the loop still runs to the
     * end. Any ready view that returns null is left out. When two fields share a tracked key, the
     * later one overwrites the earlier value.
     */
    private fun commit() {
        var noError = true
        val formAnswerList = mutableListOf<Map<String, Any?>>()
        // 本人电话
        var basePhone: String? = null
        var basePhoneFormItemView: FormBaseView? = null
        // 紧急联系人电话
        var argentPhoneFormItemView: FormBaseView? = null
        var argentPhone: String? = null
        // 本人姓名
        var baseName: String? = null


        for (block in blockViews) {
            val formValues: MutableList<Map<String, Any>> = mutableListOf()
            block.views.forEach {
                if (it.ready()) {
                    val formItem = it.zipParamsAndBack()
                    if (formItem != null) {
                        formValues.add(formItem)
                        if (formItem["key"] == "base_name") {
                            baseName = formItem["value"]?.toString()
                        } else if (formItem["key"] == "argent_phone") {
                            argentPhone = formItem["value"]?.toString()
                            argentPhoneFormItemView = it
                        } else if (formItem["key"] == "base_phone") {
                            basePhone = formItem["value"]?.toString()
                            basePhoneFormItemView = it
                        }
                    }
                } else {
                    if (noError) {
                        it.requestFormItemFocus()
                        // The view's top is relative to form_content, and that offset is used as
                        // the scroll position that brings the field into view.
                        findViewById<NestedScrollView>(R.id.form_scroll_view).scrollTo(0, it.top)
                        noError = false
                    }
                }
            }
            // Every block adds an entry even when none of its views produced a value.
            formAnswerList.add(
                mapOf(
                    "module" to block.module,
                    "title" to block.title,
                    "values" to formValues
                )
            )
        }
        // The phone checks run only if every field was ready, and they report just the first
        // problem found. For example, a base phone of "12345" (5 characters) is flagged before the
        // emergency phone is looked at. If both phones are "13800000000", the last branch flags
        // the emergency field.
        if (noError) {
            // 电话错误判断
            if (basePhone != null && basePhone!!.length < 6) {
                QSToastUtil.show("请填写正确电话号码")
                basePhoneFormItemView?.let {
                    it.changeErrorTip(true)
                    findViewById<NestedScrollView>(R.id.form_scroll_view).scrollTo(0, it.top)
                }
                noError = false
            } else if (argentPhone != null && argentPhone!!.length < 6) {
                QSToastUtil.show("请填写正确电话号码")
                argentPhoneFormItemView?.let {
                    it.changeErrorTip(true)
                    findViewById<NestedScrollView>(R.id.form_scroll_view).scrollTo(0, it.top)
                }
                noError = false
            } else if (!argentPhone.isNullOrEmpty() && argentPhone == basePhone) {
                QSToastUtil.show("紧急联系人电话不可与您的电话相同")
                argentPhoneFormItemView?.let {
                    it.changeErrorTip(true)
                    findViewById<NestedScrollView>(R.id.form_scroll_view).scrollTo(0, it.top)
                }
                noError = false
            }
        }
        if (noError) {
            showConfirmDialog(baseName, formAnswerList)
        }
    }

    /**
     * Turns the untyped answer maps into the request object; the form id is read from the latest
     * detail value when the user confirms, not when the form was built.
     */
    private fun showConfirmDialog(baseName: String?, formAnswerList: List<Map<String, Any?>>) {
        JDBottomConfirmDialog.Builder(this).setTitle("提交后无法修改，确定提交吗？")
            .setConfirm("提交") {
                // Each answer map holds the answer item's fields (showLabel, key, value, other).
                viewModel.commit(
                    IntakeFormUpdateInfo(
                        baseName,
                        workId,
                        viewModel.detailLiveData.value?.workData?.formId,
                        formAnswerList.mapTo(mutableListOf()) { group ->
                            IntakeFormUpdateInfo.AnswerGroup(
                                group["module"]?.toString(),
                                group["title"]?.toString(),
                                (group["values"] as List<*>).mapTo(mutableListOf()) {
                                    // Every element in values was added by commit as a map, so
                                    // this cast matches the data built there.
                                    val item = it as Map<*, *>
                                    IntakeFormUpdateInfo.AnswerItem(
                                        showLabel = item["showLabel"]?.toString(),
                                        key = item["key"]?.toString(),
                                        value = item["value"]?.toString(),
                                        other = item["other"]?.toString()
                                    )
                                }
                            )
                        }
                    )
                )
            }.show()
    }

    override fun getTrackPageName(): String {
        return "填写基本信息"
    }

    override fun getTrackPageItemType(): String {
        return "intake"
    }

    override fun getTrackPageUrl(): String {
        // The tracked URL carries the work id, or "null" when it is absent.
        return "/intake_v2/edit_base_info?workLogId=${workId}"
    }

    override fun getTrackPageId(): String {
        return "intake_form"
    }

    /**
     * Records the back tap and closes this screen, then navigates to the consultation route with
     * tabIndex 1.
     */
    override fun doOnBackPressed() {
        JDTrackButtonClick.track(this, "返回")
        super.doOnBackPressed()
        finish()
        navigation("/consultation?tabIndex=1")
    }

    companion object {

        private const val INTENT_EXTRA_WORK_ID = "workLogId"
        private const val INTENT_EXTRA_PROGRESS_ID = "progressId"

        /**
         * The extras are stored under the keys that onCreate reads, so passing a null workId makes
         * the new screen close right away.
         */
        fun start(context: Context, workId: String?, progressId: String?) {
            val intent = Intent(context, JDConsultIntakeFormActivity::class.java)
            intent.putExtra(INTENT_EXTRA_WORK_ID, workId)
            intent.putExtra(INTENT_EXTRA_PROGRESS_ID, progressId)
            context.show(intent)
        }
    }

}
