/*
 * Shows the consultation form list held in an activity-scoped view model and lets the user check
 * and submit it. Each successful load of the view model's form data rebuilds the adapter, sets the
 * submit button state and, the first time only, opens the counseling notice. Submitting validates
 * through the view model, then opens a review sheet whose callback either posts the form on the
 * bus or updates the record. A main-looper handler re-runs the countdown every second; onStop
 * clears it and onResume restarts it or reloads. reset() only clears the screen and leaves the
 * reload to the next onResume.
 */
package com.valneno.module.consult.appointment.platform.form

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valneno.module.common.dialog.center.JDCenterDialogBuilder
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.appointment.platform.form.adapter.JDPlatformCounselingNewFormAdapter
import com.valneno.module.consult.appointment.platform.form.dialog.JDPlatformConsultFormAgreementSheet
import com.valneno.module.consult.appointment.platform.form.dialog.JDPlatformConsultFormInformedConsentSheet
import com.valneno.module.consult.appointment.platform.form.dialog.JDPlatformConsultFormNoticeSheet
import com.valneno.module.consult.appointment.platform.form.dialog.JDPlatformConsultFormReviewSheet
import com.valneno.module.consult.appointment.platform.model.JDCounselingNewFormData
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.databinding.FragmentPlatformCounselingNewFormBinding
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.mvvm.common.UiStatusStateCallback
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2

/**
 * 首次下单新表单Fragment
 */
class JDPlatformCounselingNewFormFragment: JDBaseFragment(),QSScreenAutoTrackerDefault2,
    JDPlatformCounselingNewFormAdapter.OnChildClickLister {

    private val binding by lazyCreateBinding(FragmentPlatformCounselingNewFormBinding::class.java)

    /**
     * Scoped to the activity, so the form state is shared with other screens in the same activity
     * and outlives this fragment's view.
     */
    private val vm: JDPlatformCounselingNewFormVM by activityViewModels<JDPlatformCounselingNewFormVM>()

    /**
     * The countdown ticks run on the main thread, so they can update views directly.
     */
    private val mHandler: Handler = Handler(Looper.getMainLooper())

    var adapter: JDPlatformCounselingNewFormAdapter? = null
    /**
     * Stays true until the notice has been opened automatically once. It also tells an automatic
     * opening apart from a user tap for tracking.
     */
    var needShowNotice = true
    /**
     * Set by reset() so that the next onResume reloads, even if the live data already holds a
     * successful result.
     */
    private var needRefreshOnResume = false
    private val trackHelper: JDConsultTrackHelper = JDConsultTrackHelper(this)

    override fun hasTopBar(): Boolean {
        return false
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        binding.statusView.onClick {
            vm.loadFormData()
        }

        binding.layoutBtn.onClick {
            trackHelper.trackButtonClick("first_submit")
            trackHelper.trackSelfActionClick(it, null, null, "first_submit")
            onClickCommit()
        }

        // Every emission installs a status-view callback, so loading, error and success states are
        // reflected in binding.statusView.
        vm.formLiveData.observe(this) {
            addCallback(UiStatusStateCallback(binding.statusView))
            onSuccess { data ->
                binding.statusView.setEmptyToOther(false)
                // An adapter is created only for a non-empty covertData. A null or empty list
                // shows the no-data state, and any adapter from an earlier load stays in place.
                data?.covertData?.takeIf { it.isNotEmpty() }?.also {
                    adapter = JDPlatformCounselingNewFormAdapter(data.covertData)
                    adapter?.listener = this@JDPlatformCounselingNewFormFragment
                    binding.rvForm.adapter = adapter
                } ?: binding.statusView.showNoData()

                // Runs after each load so the button matches the newly loaded record.
                judgeCountDown()

                //首次进入，需要主动弹出须知
                if (needShowNotice) {
                    // Only the first entity that has a notice is used. If there is none,
                    // needShowNotice stays true and the next successful load tries again.
                    data?.covertData?.find { it.counselingNotice != null }
                        ?.also {
                        // Called while needShowNotice is still true, so the click tracking inside
                        // onClickShowCounselingNotice is skipped for this automatic opening.
                        onClickShowCounselingNotice(binding.root,it,0)
                        needShowNotice = false
                    }
                }
            }
            onFail {
            }
        }

    }

    private fun onClickCommit() {
        context?.also { context ->
            val printPosition = vm.checkSelectError()

            // checkSelectError gives null when the form passes. Otherwise it gives the adapter
            // position of the item to scroll to.
            if (printPosition == null) {
                // If no update payload can be built, the submit ends here with no feedback.
                val updateEntity = vm.getUpdateInfo(vm.recordId) ?: return

                val orderDtail = vm.formLiveData.value?.recordInfo?.record

                // The trailing lambda does the submission. Without a recordId the form is only
                // posted on the bus for a subscriber. With one, the view model updates the record.
                // The form cache is saved in both cases.
                JDPlatformConsultFormReviewSheet(context,updateEntity.counseling.form
                    ,orderDtail,trackHelper){

                    if (vm.recordId.isNullOrEmpty()) {
                        //只是填写用户表单
                        QSRxBus.post(JDPlatformCounselingFormCommitEvent(updateEntity))
                    } else {
                        vm.update(updateEntity)
                    }

                    //保存刚提交的表单
                    vm.saveFormCache(updateEntity)
                }.show()

            } else {
                //展示错误提醒
                adapter?.notifyDataSetChanged()

                // A fling in progress would carry on after the jump and move the list away from
                // the error item, so it is stopped first.
                if (binding.rvForm.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                    binding.rvForm.stopScroll()
                }
                binding.rvForm.layoutManager?.takeIf { it is LinearLayoutManager }?.also {
                    val manager = it as LinearLayoutManager
                    // Skips the jump when the error index lies outside the current list.
                    if(printPosition<manager.itemCount) {
                        manager.scrollToPositionWithOffset(printPosition, 0)
                    }
                }
            }
        }
    }

    /**
     * Detaches the adapter and its listener back-reference and shows loading. No request is made
     * here; onResume reloads because of needRefreshOnResume.
     */
    fun reset() {
        needRefreshOnResume = true
        binding.rvForm.adapter = null
        adapter?.listener = null
        adapter = null
        binding.rvForm.scrollToPosition(0)
        binding.statusView.setEmptyToOther(true)
        binding.statusView.showLoading()
    }

    /**
     * timeOut picks the label, the colours (alpha 0x66 is translucent, 0xFF opaque) and whether
     * the button can be clicked. showCountDown picks the smaller 14f text and shows the
     * remaining-time line.
     */
    private fun setBtnStatus(timeOut: Boolean, showCountDown: Boolean) {
        if(showCountDown) {
            binding.tvBtnText1.setTextSize(14f)
        } else {
            binding.tvBtnText1.setTextSize(16f)
        }

        if (timeOut) {
            binding.layoutTimeOut.visibility = View.VISIBLE

            binding.tvBtnText1.text = "超时无法提交"
            binding.layoutBtn.setSkinBackgroundColor(0x66171D33, 0x66F5B9BE)
            binding.tvBtnText1.setSkinTextColor(0x66FAFAFA, 0x66191919)
            binding.tvBtnText2.visibility = if(showCountDown) View.VISIBLE else View.GONE

            binding.layoutBtn.isClickable = false
        } else {
            binding.layoutTimeOut.visibility = View.GONE

            binding.tvBtnText1.text = "提交"
            binding.layoutBtn.setSkinBackgroundColor(0xFF171D33, 0xFFF5B9BE)
            binding.tvBtnText1.setSkinTextColor(0xFFFAFAFA, 0xFF191919)
            binding.tvBtnText2.visibility = if(showCountDown) View.VISIBLE else View.GONE

            binding.layoutBtn.isClickable = true
        }
    }

    /**
     * 需要判断是否在填写倒计时期间，判断是否提交按钮置灰
     */
    private fun judgeCountDown() {
        // With no recordId, the form has no deadline and the button stays active. With a recordId,
        // the button is active with a countdown only while the record waits for the form;
        // otherwise it is greyed out.
        if (vm.recordId.isNullOrEmpty()) {
            setBtnStatus(false,false)
        } else {
            if(vm.formLiveData.value?.recordInfo?.record?.isWaitForForm==true) {
                setBtnStatus(false,true)
            } else {
                setBtnStatus(true,false)
            }

            // The countdown text can still switch the button to timed out if the deadline has
            // passed.
            judgeCountDownText()
        }
    }

    private fun judgeCountDownText() {
        // Runs only when the first list item has type "notice". Otherwise there is no countdown
        // text and no ticking.
        vm.formLiveData.value?.covertData?.firstOrNull()?.takeIf { it.type == "notice" }
            ?.also {
                var timeDownFormat = "00:00"
                val isTimeOut = if (it.recordInfo?.record?.isWaitForForm == true) {
                    // expired_at is multiplied by 1000 to get milliseconds. A missing value
                    // becomes 0 and counts as timed out.
                    val endTime = (it.recordInfo?.record?.expired_at ?: 0)*1000
                    if(endTime>0) {
                        val timeDown = endTime - System.currentTimeMillis()
                        if (timeDown > 0) {
                            //展示具体时间
                            val currentSeconds = timeDown / 1000
                            val minutes = currentSeconds / 60
                            val seconds = currentSeconds % 60
                            // Example: 125,400 ms left gives 125 s, which is 2 min 5 s, shown as
                            // "02:05". Minutes above 99 keep all their digits, for example
                            // "120:00".
                            timeDownFormat = "${if (minutes > 9) "" else "0"}$minutes:${if (seconds > 9) "" else "0"}$seconds"

                            // Clearing the queue first keeps a single pending tick, even when
                            // onResume or a reload calls this again.
                            mHandler.removeCallbacksAndMessages(null)
                            mHandler.postDelayed({judgeCountDownText()},1000)
                            false
                        } else {
                            //已超时
                            true
                        }
                    } else {
                        true
                    }
                } else {
                    //已超时
                    true
                }
                // Writes the text onto the record object held in the form data, next to the button
                // label.
                it.recordInfo?.record?.timeDownFormat = timeDownFormat
                binding.tvBtnText2.text = "剩余 $timeDownFormat"
                // Only forces the timed-out state. When time is left, the state set by
                // judgeCountDown stays.
                if(isTimeOut) {
                    setBtnStatus(true,false)
                }
                //假如列表没了，就不发送到表单中心更新了
                if(adapter?.itemCount?:0>0) {
                    // Subscribers receive the same text and timeout flag that the button shows.
                    QSRxBus.post(
                        JDPlatformCounselingFormCountDownEvent(
                            timeDownFormat,
                            isTimeOut
                        )
                    )
                }
            }
    }

    override fun onResume() {
        super.onResume()
        //reset()之后需要重新请求表单
        if (vm.formLiveData.isSuccess&&!needRefreshOnResume) {
            judgeCountDown()
        } else {
            vm.loadFormData()
            needRefreshOnResume = false
        }
    }

    override fun onStop() {
        super.onStop()
        // Stops the per-second ticks while the fragment is not visible.
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onSelectTypeChanged(newType: JDCounselingNewFormData.ConsultTypeItem) {
        vm.changeSelectType(newType)
    }

    override fun onClickAddGroupInfo(view: View, entity: JDCounselingNewFormData.ListEntity, position: Int) {
        vm.addGroupInfo(entity)
    }

    override fun onClickDeleteGroupInfo(view: View, entity: JDCounselingNewFormData.ListEntity, position: Int) {
        // The member is removed only after the user confirms. Cancel just closes the dialog.
        JDCenterDialogBuilder(view.context)
            .setTitle("确定删除此成员？")
            .setText(null)
            .setShowClose(false)
            .setCancelBtn("取消") {
                it.dismiss()
            }
            .setConfirmBtn("删除") {
                vm.deleteGroupInfo(entity)
                it.dismiss()
            }
            .build().show()
    }

    override fun onClickShowCounselingNotice(view: View, entity: JDCounselingNewFormData.ListEntity, position: Int) {
        // Tracks only user taps. The automatic first opening happens while needShowNotice is still
        // true.
        if(!needShowNotice) {
            trackHelper.trackButtonClick("more_xuzhi")
            trackHelper.trackSelfActionClick(view, null, null, "more_xuzhi")
        }

        entity.counselingNotice?.also {
            JDPlatformConsultFormNoticeSheet(view.context,it,trackHelper).show()
        }
    }

    override fun onClickAgreement(view: View) {
        context?.also { context ->
            vm.formLiveData.value?.also { data ->
                data.agreementVo?.content?.takeIf { it.isNotEmpty() }?.also {
                    // The sheet opens only when agreementVo has non-empty content.
                    JDPlatformConsultFormAgreementSheet(context,data.responseData?.agreement,it).show()
                }
            }
        }
    }

    override fun onClickInformedConsent(view: View) {
        context?.also { context ->
            vm.formLiveData.value?.also { data ->
                data.responseData?.informedConsent?.also { consent ->
                    JDPlatformConsultFormInformedConsentSheet(
                        context,
                        consent.title,
                        consent.content
                    ).show()
                }
            }
        }
    }

    /**
     * Focus changes in the form's edit fields are ignored here.
     */
    override fun onEditFocusChanged(
        holder: RecyclerView.ViewHolder,
        edit: EditText,
        hasFocus: Boolean,
        position: Int
    ) {
    }

    /* SENSORS DATA TRACK */
    //**********************************************************************************************
    override fun getTrackPageId(): String {
        // No recordId means the form is filled in before any record exists. The page URL then uses
        // expertId instead of recordId.
        return if(vm.recordId.isNullOrEmpty()) {
            "coordination_fill_form"
        } else {
            "first_fill_form"
        }
    }

    override fun getTrackPageName(): String {
        return if(vm.recordId.isNullOrEmpty()) {
            "协调时间填写表单"
        } else {
            "首次下单填写表单"
        }
    }

    override fun getTrackPageUrl(): String {
        return  if(vm.recordId.isNullOrEmpty()) {
            "/counselings/new/${vm.expertId}?orderable_id=0"
        } else {
            "/counselings/form?record_id_new=${vm.recordId}"
        }
    }

    override fun getTrackPageItemType(): String {
        return "consult"
    }
}
