/*
 * Hosts a three-step appointment flow on one screen, swapping one fragment per step into a single
 * container and recoloring the step indicator. The launch intent sets the first step: the plain
 * start begins at step 1, while both time entry points jump to step 2 in intake or non-intake mode
 * with their ids. A payment success event on the RxBus moves to step 2 with the new order id.
 * commitSuccess stores the success data and moves to step 3. changeStep is the single path for
 * every transition, so title, indicator and fragment stay in step.
 */
package com.valneno.module.consult.appointment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.valneno.module.consult.appointment.forest.JDConsultAppointmentCommitForestFragment
import com.valneno.module.consult.appointment.intake.JDConsultAppointmentCommitIntakeFragment
import com.valneno.module.consult.appointment.success.JDConsultAppointmentSuccessData
import com.valneno.module.consult.appointment.success.JDConsultAppointmentSuccessFragment
import com.valneno.module.consult.appointment.type.JDConsultAppointmentTypeFragment
import com.valneno.module.consult.intake.pay.event.IntakePaySuccessEvent
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.databinding.JdConsultAppointmentActivityBinding
import com.open.qskit.extension.io
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.main
import com.open.qskit.extension.show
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
         * These keys are shared by the start helpers and onCreate. If a key is renamed on only one
         * side, onCreate silently falls back to its defaults.
         */
        private var EXTRA_INIT_STEP = "initStep"
        private var EXTRA_INTAKE = "intake"
        private var EXTRA_PROGRESS_ID = "progressId"
        private var EXTRA_STORE_ID = "storeId"
        private var EXTRA_ORDER_ID = "orderId"

        /**
         * Launches without extras, so onCreate reads initStep 1 and intake false.
         */
        fun start(context: Context?) {
            context ?: return
            context.show(JDConsultAppointmentActivity::class.java)
        }

        /**
         * Opens directly at step 2 in intake mode. orderId is not passed, so it stays null unless
         * a payment event supplies one.
         */
        fun startIntakeTime(context: Context?, progressId: String?, storeId: String?) {
            context ?: return
            Intent(context, JDConsultAppointmentActivity::class.java).apply {
                putExtra(EXTRA_INIT_STEP, 2)
                putExtra(EXTRA_INTAKE, true)
                putExtra(EXTRA_PROGRESS_ID, progressId)
                putExtra(EXTRA_STORE_ID, storeId)
            }.also {
                context.show(it)
            }
        }

        /**
         * Opens at step 2 in non-intake mode with the given order id, and storeId stays null.
         */
        fun startForestTime(context: Context?, progressId: String?, orderId: String?) {
            context ?: return
            Intent(context, JDConsultAppointmentActivity::class.java).apply {
                putExtra(EXTRA_INIT_STEP, 2)
                putExtra(EXTRA_INTAKE, false)
                putExtra(EXTRA_PROGRESS_ID, progressId)
                putExtra(EXTRA_ORDER_ID, orderId)
            }.also {
                context.show(it)
            }
        }
    }

    private val binding by lazyCreateBinding(JdConsultAppointmentActivityBinding::class.java, this)

    private var progressId: String? = null
    private var storeId: String? = null
    private var orderId: String? = null
    /**
     * Records the step the screen was launched at. isStartStep1 reads it to decide how the step-2
     * fragment is filled.
     */
    private var initStep = 1
    /**
     * Decides which step-2 fragment is built and is handed to the success fragment.
     */
    var intake = false
    private var successData: JDConsultAppointmentSuccessData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initStep = intent.getIntExtra(EXTRA_INIT_STEP, 1)
        intake = intent.getBooleanExtra(EXTRA_INTAKE, false)
        progressId = intent.getStringExtra(EXTRA_PROGRESS_ID)
        storeId = intent.getStringExtra(EXTRA_STORE_ID)
        orderId = intent.getStringExtra(EXTRA_ORDER_ID)
        // The extras must be read before initView, because changeStep uses them to build the first
        // fragment.
        initView()
        registerLiveData()
    }

    private fun initView() {
        changeStep(initStep)
    }

    /**
     * An unknown step sets no title and builds no fragment but still recolors the indicator; step
     * 0, for example, greys out all three.
     */
    private fun changeStep(step: Int) {
        when (step) {
            1 -> setTitle("付款")
            2 -> setTitle("选择评估日期和时间")
            3 -> {
                setTitle("预约成功")
            }
        }
        binding.run {
            // Every step up to the current one is highlighted, so step 2 colors indicators 1 and 2
            // and greys out 3.
            changeStepUI(stepIndexView1, stepTextView1, stepLineView1, step >= 1)
            changeStepUI(stepIndexView2, stepTextView2, stepLineView2, step >= 2)
            changeStepUI(stepIndexView3, stepTextView3, stepLineView3, step >= 3)
        }
        var fragment: Fragment? = null
        val fragmentTag = "step-$step"
        // A fragment already attached under this tag is kept, so no second copy replaces it. The
        // title and indicator above still update.
        if (supportFragmentManager.findFragmentByTag(fragmentTag) != null) {
            return
        }
        when (step) {
            1 -> {
                fragment = JDConsultAppointmentTypeFragment()
            }
            2 -> {
                // Reached from step 1 after payment. The intake fragment gets no ids, and the
                // other fragment gets the order id that the payment event may have set.
                if (isStartStep1()) {
                    fragment = if (intake)
                        JDConsultAppointmentCommitIntakeFragment()
                    else
                        JDConsultAppointmentCommitForestFragment().apply {
                            this.orderId = this@JDConsultAppointmentActivity.orderId
                        }
                } else {
                    // Launched straight at step 2, so the ids come from the intent extras.
                    if (intake) {
                        fragment = JDConsultAppointmentCommitIntakeFragment().apply {
                            this.progressId = this@JDConsultAppointmentActivity.progressId
                            this.storeId = this@JDConsultAppointmentActivity.storeId
                        }
                    } else {
                        fragment = JDConsultAppointmentCommitForestFragment().apply {
                            this.progressId = this@JDConsultAppointmentActivity.progressId
                            this.orderId = this@JDConsultAppointmentActivity.orderId
                        }
                    }
                }
            }
            3 -> {
                // commitSuccess sets successData before this step; reaching it any other way
                // passes null.
                fragment =
                    JDConsultAppointmentSuccessFragment().also {
                        it.intake = intake
                        it.successData = successData
                    }
            }
        }
        if (fragment != null) {
            // Commits synchronously and allows state loss, so a step change after the state is
            // saved still applies at once.
            supportFragmentManager.beginTransaction()
                .replace(binding.fragmentLayout.id, fragment, fragmentTag).commitNowAllowingStateLoss()
        }
    }

    private fun changeStepUI(
        indexView: QSSkinButtonView,
        textView: QSSkinTextView,
        lineView: QSSkinView,
        select: Boolean
    ) {
        // Each view gets two colors, a highlighted pair when selected and a greyed pair otherwise.
        if (select) {
            indexView.setSkinBackgroundColor(0xff171d33.toInt(), 0xffffffff.toInt())
            textView.setSkinTextColor(0xff191919.toInt(), 0xffffffff.toInt())
            lineView.setSkinBackgroundColor(0xff171d33.toInt(), 0xffffffff.toInt())
        } else {
            indexView.setSkinBackgroundColor(0xffd1d2d6.toInt(), 0xff76797f.toInt())
            textView.setSkinTextColor(0xb3999999.toInt(), 0xb3999999.toInt())
            lineView.setSkinBackgroundColor(0xffd1d2d6.toInt(), 0x3dd1d2d6)
        }
    }

    private fun isStartStep1() = initStep == 1

    /**
     * Step fragments call this to report a finished booking. The data is stored first because
     * changeStep(3) hands it to the success fragment.
     */
    fun commitSuccess(data: JDConsultAppointmentSuccessData) {
        successData = data
        changeStep(3)
    }

    private fun registerLiveData() {
        // Move to the time step once the intake payment has succeeded
        val bus = QSRxBus(this)
        // The subscription's disposable is held by this bus object. Each event stores its order id
        // before changeStep(2), so a step-2 fragment built from step 1 receives it. A repeated
        // event finds the step-2 tag already present and only updates title and indicator.
        bus.disposables.add(
            QSRxBus.mBus.ofType(IntakePaySuccessEvent::class.java).io().main().subscribe {
                orderId = it.orderId
                changeStep(2)
            }
        )
    }

    override fun onLeftBackPressed(view: View) {
        // The exit tap is recorded in both trackers before the default back handling runs.
        QSTrackerSensorsClick.trackButtonClick(view, "退出")
        QSTrackerClick.track(view, "exit")
        super.onLeftBackPressed(view)
    }

    /**
     * Supplies the skin config class for this screen's themed views.
     */
    override fun getSkinConfigCls(): Class<QSCommonSkinConfig> {
        return QSCommonSkinConfig::class.java
    }
}
