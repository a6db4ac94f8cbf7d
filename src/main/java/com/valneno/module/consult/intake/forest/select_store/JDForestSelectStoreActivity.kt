/*
 * A two-step booking screen: the user picks an assessment target, then a store and, when the store
 * data asks for it, a time slot, and the choice is submitted. onViewCreated checks the intent ids,
 * wires the callbacks of both list views, then calls loadTarget. Target data either sends the user
 * away, jumps straight to the store step for a preselected target, or shows the target list. Which
 * list is visible decides the step headers coloured by judgeTabStatus. Every load failure goes
 * through onLoadError, which routes by error code or shows a retry layout.
 */
package com.valneno.module.consult.intake.forest.select_store

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.valneno.module.consult.JDConsultSkinConfig
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.intake.forest.select_store.bean.JDForestObjectListData
import com.valneno.module.consult.intake.forest.select_store.bean.JDForestStoreListData
import com.valneno.module.consult.intake.forest.select_store.bean.JDForestTimeDayInterval
import com.valneno.module.consult.intake.forest.select_store.view.time.JDForestCMStoreTimeSelector
import com.valneno.module.consult.intake.list.JDIntakeListActivity
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.track.JDTrackPageBrowser
import com.valneno.smileback.databinding.ConsultActivityForestCenterBinding
import com.valneno.smileback.net.JDResponseException
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.im.QSIMEventListener
import com.open.qskit.router.QSRouters
import com.open.qskit.skin.QSBaseSkinConfig
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.kotlin.skin

class JDForestSelectStoreActivity : JDBaseActivity(), QSIMEventListener,
    QSScreenAutoTrackerDefault {

    override fun getSkinConfigCls(): Class<out QSBaseSkinConfig> = JDConsultSkinConfig::class.java

    override fun getTrackAutoTitle(): CharSequence = "简单森林心理评估中心"

    override fun hasTopBar(): Boolean = false

    /**
     * Later steps read vm.targetData and vm.storeData instead of keeping their own copies of the
     * loaded lists.
     */
    private val vm by lazy {
        JDForestCenterVM()
    }

    private val binding by lazyCreateBinding(ConsultActivityForestCenterBinding::class.java, this)

    /**
     * Both extras come from start and may be null; onViewCreated needs at least one of them.
     */
    private val orderId by lazy { intent.getStringExtra("orderId") }
    private val progressId by lazy { intent.getStringExtra("progressId") }

    /**
     * The same helper goes to both list views and the time selector, so all their clicks are
     * reported for this page.
     */
    private val trackHelper = JDConsultTrackHelper(this)

    companion object {
        // routerUrl is stored under QSRouters.KEY_RAW_URL and defaults to null.
        fun start(
            context: Context,
            progressId: String?,
            orderId: String?,
            routerUrl: String? = null
        ) {
            val intent = Intent(context, JDForestSelectStoreActivity::class.java)
            intent.putExtra("orderId", orderId)
            intent.putExtra("progressId", progressId)
            intent.putExtra(QSRouters.KEY_RAW_URL, routerUrl)
            context.show(intent)
        }
    }

    override fun getTrackAutoPageName(): String {
        return "森林中心页"
    }

    override fun getTrackAutoScreenUrl(): String {
        return "/forest/evaluation_center"
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        // Finishes any open JDIntakeListActivity before this screen does its own loading.
        ActivityUtils.finishActivity(JDIntakeListActivity::class.java)
        // With neither id there is nothing to load, so the screen leaves before any view is wired.
        if (orderId.isNullOrEmpty() && progressId.isNullOrEmpty()) {
            //没有订单id和progressId -> 跳转到咨询页
            QSRouters.build(this).navigation("/consultation?tabIndex=1")
            finish()
            return
        }
        binding.objectList.trackHelper = trackHelper
        binding.storeList.trackHelper = trackHelper
        binding.ivBackPage.onClick {
            doOnBackPressed()
        }
        // Choosing a target loads its stores; the tracked label puts the target title inside
        // braces, for example "选择评估对象_{X}".
        binding.objectList.onNextClick = { view, data ->
            loadStoreList(data)
            trackHelper.trackButtonClick("选择评估对象_{${data.title}}")
            trackHelper.trackSelfActionClick(view, null, null, "select_target_next")
        }
        binding.storeList.onNextClick = { view, data ->
            if (vm.storeData?.needSelectTime() == true) {
                showTimeSelector(data)
            } else {
                commitSelect(view, data, null)
            }
        }
        // Going back only swaps visibility; the loaded store list is kept until another target's
        // stores replace it.
        binding.storeList.onPreClick = {
            binding.objectList.visibility = View.VISIBLE
            binding.storeList.visibility = View.GONE
            judgeTabStatus()
        }

        loadTarget()
    }

    private fun loadTarget() {
        // The spinner stays up until a branch stops it; on the preselected path it is stopped by
        // loadStoreList on success or by onLoadError on failure.
        binding.intakeLoadingView.showLoading()
        vm.targetList(orderId, progressId) { isSuccess, data, error ->
            if (isSuccess) {
                // The server reports the selection as already made, so the user is sent to the
                // consultation tab.
                if (data?.alreadySelect == true) {
                    binding.intakeLoadingView.stopLoading()
                    QSRouters.build(this).navigation("/consultation?tabIndex=1")
                    finish()
                } else {
                    binding.objectList.setData(data)
                    val selectItem = data?.getSelectItem()
                    // A preselected target skips the target list and goes straight to the store
                    // step.
                    if (data?.hasSelect() == true && selectItem != null) {
                        loadStoreList(selectItem)
                    } else {
                        binding.intakeLoadingView.stopLoading()
                        binding.objectList.visibility = View.VISIBLE
                        binding.storeList.visibility = View.GONE

                        judgeTabStatus()
                    }
                }
            } else {
                QSToastUtil.show(error?.message)
                onLoadError(error)
            }
        }
    }

    private fun loadStoreList(target: JDForestObjectListData.Target) {
        // The next button is disabled while stores load and turned back on in the callback,
        // whether the load worked or failed.
        binding.objectList.setNextBtnEnable(false)
        vm.storeList(target.type) { isSuccess, data, error ->
            binding.objectList.setNextBtnEnable(true)
            if (isSuccess) {
                binding.intakeLoadingView.stopLoading()
                binding.storeList.setData(data)
                binding.objectList.visibility = View.GONE
                binding.storeList.visibility = View.VISIBLE
                judgeTabStatus()
            } else {
                QSToastUtil.show(error?.message)
                onLoadError(error)
            }
        }
    }

    /**
     * The selector gets the enabled stores with the clicked store preselected; its callback passes
     * back the store and day finally picked, which may differ from defaultStore.
     */
    private fun showTimeSelector(defaultStore: JDForestStoreListData.Store) {
        val dialog = JDForestCMStoreTimeSelector(
            this,
            vm.targetData?.progressId,
            vm.storeData?.enableStores,
            defaultStore,
            null,
            trackHelper
        ) { view, store, day ->
            commitSelect(view, store, day)
        }
        dialog.show()
    }

    private fun commitSelect(
        view: View,
        store: JDForestStoreListData.Store,
        day: JDForestTimeDayInterval?
    ) {
        // The dialog is hidden in the callback whatever the result.
        showLoadingDialog()
        // The target type comes from the current selection in objectList, the day id is null when
        // no time step ran, and progressId is taken from vm.targetData, not from the intent.
        vm.commitSelect(
            binding.objectList.getSelectObject()?.type,
            store.storeId,
            day?.id,
            vm.targetData?.progressId
        ) { isSuccess, data, error ->
            hideLoadingDialog()
            if (isSuccess) {
                QSRouters.build(this).navigation("/consultation?tabIndex=1")
            } else {
                QSToastUtil.show(error?.message)
            }
        }

        // Tracking runs right after the request is sent, before the server answers, so it is
        // counted even when the submission fails.
        trackHelper.trackButtonClick("确认预约评估")
        trackHelper.trackSelfActionClick(
            view,
            null,
            null,
            "confirm_appointment_assessment"
        )
    }

    private fun onLoadError(throwable: Throwable?) {
        // The error codes pick where to go; any other error, including a null throwable, shows the
        // retry layout.
        if (throwable is JDResponseException && throwable.code == 1015) {
            // 错误码 1015 -> 咨询页
            QSRouters.build(this).navigation("/consultation?tabIndex=1")
        } else if (throwable is JDResponseException && throwable.code == 600044) {
            // 错误码 600044 -> 森林页
            QSRouters.build(this).navigation("/forest")
            finish()
        } else {
            binding.intakeLoadingView.stopLoading()
            binding.layoutFail.visibility = View.VISIBLE
            // The click listener is set again on each failure; a retry always restarts from
            // loadTarget, even when the store load was the step that failed.
            binding.layoutFail.onClick {
                binding.layoutFail.visibility = View.GONE
                binding.intakeLoadingView.showLoading()
                loadTarget()
            }
        }
    }

    /**
     * The visible step gets the text11 colours and the other step gets text10. setTextColor
     * applies the light colour at once, and skin binds the matching attribute so the colour
     * follows skin changes.
     */
    private fun judgeTabStatus() {
        if (binding.objectList.visibility == View.VISIBLE) {
            binding.tvObjectHint.setTextColor(
                ContextCompat.getColor(
                    this, R.color.jd_skin_consult_center_text11_light
                )
            )
            binding.tvObjectHint.skin { textColor(R.attr.jd_skin_consult_center_text11) }

            binding.tvStoreHint.setTextColor(
                ContextCompat.getColor(
                    this, R.color.jd_skin_consult_center_text10_light
                )
            )
            binding.tvStoreHint.skin { textColor(R.attr.jd_skin_consult_center_text10) }
        } else {
            binding.tvObjectHint.setTextColor(
                ContextCompat.getColor(
                    this, R.color.jd_skin_consult_center_text10_light
                )
            )
            binding.tvObjectHint.skin { textColor(R.attr.jd_skin_consult_center_text10) }

            binding.tvStoreHint.setTextColor(
                ContextCompat.getColor(
                    this, R.color.jd_skin_consult_center_text11_light
                )
            )
            binding.tvStoreHint.skin { textColor(R.attr.jd_skin_consult_center_text11) }
        }
    }

    override fun onResume() {
        super.onResume()
        // Each time the screen resumes, a page view is recorded with service_type set.
        JDTrackPageBrowser.track(this) {
            put("service_type", "森林intake")
        }
    }

    override fun onDestroy() {
        // Stops the loading view before teardown, as a request may still be running.
        binding.intakeLoadingView.stopLoading()
        super.onDestroy()
    }

    /**
     * These page values repeat the id, name and URL used by the auto-tracker methods above.
     */
    override fun getTrackPageId(): String {
        return "forest_center"
    }

    override fun getTrackPageItemType(): String? {
        return "forest"
    }

    override fun getTrackPageName(): String {
        return "森林中心页"
    }

    override fun getTrackPageUrl(): String {
        return "/forest/evaluation_center"
    }
}
