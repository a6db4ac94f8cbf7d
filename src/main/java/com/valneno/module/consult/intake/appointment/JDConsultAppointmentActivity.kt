/*
 * Hosts a three-step appointment flow in one activity: step 1 picks the type, step 2 picks the
 * date and time, and step 3 shows the result. The companion builders either open it plainly, so it
 * starts at step 1, or jump straight to step 2 with ids taken from a router request. onCreate
 * copies the extras into fields and then calls changeStep, which sets the title, colours the step
 * indicator and swaps in that step's fragment. A payment-success bus event moves the flow to step
 * 2, and commitSuccess moves it to step 3.
 */
package com.valneno.module.consult.intake.appointment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.valneno.module.consult.intake.appointment.forest.JDConsultAppointmentCommitForestFragment
import com.valneno.module.consult.intake.appointment.intake.JDConsultAppointmentCommitIntakeFragment
import com.valneno.module.consult.intake.appointment.success.JDConsultAppointmentSuccessData
import com.valneno.module.consult.intake.appointment.success.JDConsultAppointmentSuccessFragment
import com.valneno.module.consult.intake.appointment.type.JDConsultAppointmentTypeFragment
import com.valneno.module.consult.intake.pay.event.IntakePaySuccessEvent
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.databinding.JdConsultAppointmentActivityBinding
import com.open.qskit.extension.io
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.main
import com.open.qskit.extension.show
import com.open.qskit.router.QSRouterRequest
import com.open.qskit.router.QSRouters
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.skin.QSCommonSkinConfig
import com.open.qskit.skin.view.QSSkinButtonView
import com.open.qskit.skin.view.QSSkinTextView
import com.open.qskit.skin.view.QSSkinView
import com.open.qskit.tracker.base.QSScreenAutoTrackerByChildFragment
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick

class JDConsultAppointmentActivity : JDBaseActivity(), QSScreenAutoTrackerByChildFragment {

    companion object {

        /**
         * The companion builders write these keys into the intent and onCreate reads them back;
         * the router handlers also read progressId, storeId and orderId from the request bundle
         * under the same names.
         */
        private val EXTRA_INIT_STEP = "initStep"
        private val EXTRA_INTAKE = "intake"
        private val EXTRA_PROGRESS_ID = "progressId"
        private val EXTRA_STORE_ID = "storeId"
        private val EXTRA_ORDER_ID = "orderId"

        /**
         * No extras are passed, so onCreate falls back to step 1 with intake false.
         */
        fun start(context: Context?) {
            context ?: return
            context.show(JDConsultAppointmentActivity::class.java)
        }

        /**
         * Keys missing from the bundle come through as null and are passed on unchanged.
         */
        fun appointmentIntake(request: QSRouterRequest) {
            val rawURLStr = request.bundle.getString(QSRouters.KEY_RAW_URL)
            val progressId = request.bundle.getString(EXTRA_PROGRESS_ID)
            val storeId = request.bundle.getString(EXTRA_STORE_ID)
            JDConsultAppointmentActivity.startIntakeTime(request.context, progressId, storeId, rawURLStr)
        }

        /**
         * Starts at step 2 with intake true; orderId is never set on this path, so it stays null.
         */
        fun startIntakeTime(context: Context?, progressId: String?, storeId: String?, rawURLStr: String? = null) {
            context ?: return
            val intent = Intent(context, JDConsultAppointmentActivity::class.java)
            intent.putExtra(EXTRA_INIT_STEP, 2)
            intent.putExtra(EXTRA_INTAKE, true)
            intent.putExtra(EXTRA_PROGRESS_ID, progressId)
            intent.putExtra(EXTRA_STORE_ID, storeId)
            intent.putExtra(QSRouters.KEY_RAW_URL, rawURLStr)
            context.show(intent)
        }

        fun appointmentForest(request: QSRouterRequest) {
            val rawURLStr = request.bundle.getString(QSRouters.KEY_RAW_URL)
            val progressId = request.bundle.getString(EXTRA_PROGRESS_ID)
            val orderId = request.bundle.getString(EXTRA_ORDER_ID)
            JDConsultAppointmentActivity.startForestTime(request.context, progressId, orderId, rawURLStr)
        }

        /**
         * Same as startIntakeTime, but with intake false and orderId in place of storeId.
         */
        fun startForestTime(context: Context?, progressId: String?, orderId: String?, rawURLStr: String? = null) {
            context ?: return
            val intent = Intent(context, JDConsultAppointmentActivity::class.java)
            intent.putExtra(EXTRA_INIT_STEP, 2)
            intent.putExtra(EXTRA_INTAKE, false)
            intent.putExtra(EXTRA_PROGRESS_ID, progressId)
            intent.putExtra(EXTRA_ORDER_ID, orderId)
            intent.putExtra(QSRouters.KEY_RAW_URL, rawURLStr)
            context.show(intent)
        }
    }

    private val binding: JdConsultAppointmentActivityBinding by lazyCreateBinding(JdConsultAppointmentActivityBinding::class.java, this)

    /**
     * When this is 1, step 2 later builds its fragment without the ids from the intent; see
     * isStartStep1.
     */
    private var initStep = 1
    var intake = false
    private var progressId: String? = null
    private var storeId: String? = null
    private var orderId: String? = null

    /**
     * Stays null until commitSuccess runs, and step 3 reads it.
     */
    private var successData: JDConsultAppointmentSuccessData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // All the extras must be read before initView, because changeStep copies these fields into
        // the fragment it creates.
        initStep = intent.getIntExtra(EXTRA_INIT_STEP, 1)
        this.intake = intent.getBooleanExtra(EXTRA_INTAKE, false)
        progressId = intent.getStringExtra(EXTRA_PROGRESS_ID)
        storeId = intent.getStringExtra(EXTRA_STORE_ID)
        orderId = intent.getStringExtra(EXTRA_ORDER_ID)
        this.initView()
        this.registerLiveData()
    }

    private fun initView() {
        this.changeStep(this.initStep)
    }

    private fun registerLiveData() {

        // The subscription is added to this bus's disposables.
        val bus = QSRxBus(this)
        // After payment succeeds, move on to picking the appointment time
        val disposable = QSRxBus.mBus
                .ofType(IntakePaySuccessEvent::class.java)
                .io()
                .main()
                .subscribe {
                    // Replaces any orderId from the intent, so the forest fragment built by
                    // changeStep(2) gets the order that was just paid.
                    this@JDConsultAppointmentActivity.orderId = it.orderId
                    this.changeStep(2)
                }
        bus.disposables.add(disposable)
    }

    /**
     * For example, index 2 sets the step-2 title, colours indicators 1 and 2 as selected and 3 as
     * unselected, and shows a commit fragment. Any index outside 1..3 leaves the title as it was,
     * colours all three indicators as unselected and replaces no fragment.
     */
    private fun changeStep(index: Int) {
        when (index) {
            1 -> {
                title = "付款"
            }
            2 -> {
                title = "选择评估日期和时间"
            }
            3 -> {
                title = "预约成功"
            }
        }
        val stepIndexView1 = binding.stepIndexView1
        val stepTextView1 = binding.stepTextView1
        val stepLineView1 = binding.stepLineView1
        this.changeStepUI(stepIndexView1, stepTextView1, stepLineView1, index >= 1)

        val stepIndexView2 = binding.stepIndexView2
        val stepTextView2 = binding.stepTextView2
        val stepLineView2 = binding.stepLineView2
        this.changeStepUI(stepIndexView2, stepTextView2, stepLineView2, index >= 2)

        val stepIndexView3 = binding.stepIndexView3
        val stepTextView3 = binding.stepTextView3
        val stepLineView3 = binding.stepLineView3
        this.changeStepUI(stepIndexView3, stepTextView3, stepLineView3, index >= 3)

        val tag = "step-$index"

        // If a fragment with this step's tag is already attached, only the title and the
        // indicators are refreshed. A repeated payment event or a second changeStep(2) therefore
        // keeps the existing fragment.
        if (supportFragmentManager.findFragmentByTag(tag) != null) {
            return
        }
        val fragment: Fragment? = when (index) {
            1 -> {
                JDConsultAppointmentTypeFragment()
            }
            2 -> {
                // When the flow began at step 1, progressId and storeId are not handed over, and
                // the forest fragment gets only the orderId set by the payment event. When it
                // began at step 2, the ids come from the intent.
                if (this.isStartStep1()) {
                    if (this.intake) {
                        JDConsultAppointmentCommitIntakeFragment()
                    } else {
                        JDConsultAppointmentCommitForestFragment().apply {
                            this.orderId = this@JDConsultAppointmentActivity.orderId
                        }
                    }
                } else {

                    if (this.intake) {
                        JDConsultAppointmentCommitIntakeFragment().apply {
                            this.progressId = this@JDConsultAppointmentActivity.progressId
                            this.storeId = this@JDConsultAppointmentActivity.storeId
                        }
                    } else {
                        JDConsultAppointmentCommitForestFragment().apply {
                            this.progressId = this@JDConsultAppointmentActivity.progressId
                            this.orderId = this@JDConsultAppointmentActivity.orderId
                        }
                    }
                }
            }
            3 -> {
                // successData must be set before this runs; commitSuccess does that before calling
                // changeStep(3).
                JDConsultAppointmentSuccessFragment().apply {
                    this.intake = this@JDConsultAppointmentActivity.intake
                    this.successData = this@JDConsultAppointmentActivity.successData
                }
            }
            else -> {
                null
            }
        }

        fragment?.let {
            // The tag lets the check above find this fragment later. commitNowAllowingStateLoss
            // applies the swap at once and does not throw if the activity's state has already been
            // saved.
            supportFragmentManager.beginTransaction().replace(binding.fragmentLayout.id, it, tag).commitNowAllowingStateLoss()
        }
    }

    /**
     * Each skin setter takes two colour values. select chooses between one fixed set for steps
     * reached so far and another for later steps.
     */
    private fun changeStepUI(indexView: QSSkinButtonView, textView: QSSkinTextView, lineView: QSSkinView, select: Boolean) {
        when (select) {
            true -> {
                indexView.setSkinBackgroundColor(0xFF171D33.toInt(), 0xFFFFFFFF.toInt())
                textView.setSkinTextColor(0xFF191919.toInt(), 0xFFFFFFFF.toInt())
                lineView.setSkinBackgroundColor(0xFF171D33.toInt(), 0xFFFFFFFF.toInt())
            }
            false -> {
                indexView.setSkinBackgroundColor(0xFFD1D2D6.toInt(), 0xFF76797F.toInt())
                textView.setSkinTextColor(0xB3999999.toInt(), 0xB3999999.toInt())
                lineView.setSkinBackgroundColor(0xFFD1D2D6.toInt(), 0x3DD1D2D6)
            }
        }
    }

    /**
     * True only when onCreate fell back to, or was given, step 1.
     */
    private fun isStartStep1(): Boolean {
        return this.initStep == 1
    }

    /**
     * The data is stored before the step changes, because changeStep(3) copies it into the new
     * success fragment.
     */
    fun commitSuccess(data: JDConsultAppointmentSuccessData) {
        this.successData = data
        this.changeStep(3)
    }

    /**
     * Records the exit click with both trackers before the base class handles the back action.
     */
    override fun onLeftBackPressed(view: View) {
        QSTrackerSensorsClick.trackButtonClick(view, "退出")
        QSTrackerClick.track(view, "exit")
        super.onLeftBackPressed(view)
    }

    override fun getSkinConfigCls(): Class<QSCommonSkinConfig> {
        return QSCommonSkinConfig::class.java
    }
}
