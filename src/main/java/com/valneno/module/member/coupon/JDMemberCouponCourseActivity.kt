/*
 * Lets a member pick one of their courses and extend it with a coupon. onCreate reads the coupon
 * id, wires the views, subscribes to the view model's two LiveData streams and then requests the
 * course list. The list stream fills the adapter and status view. Confirming the dialog sends the
 * extension request, and its success sets RESULT_OK and closes the screen. start() turns that
 * result into the caller's callback.
 */
package com.valneno.module.member.coupon

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.valneno.module.common.dialog.center.JDCenterDialogBuilder
import com.valneno.module.common.mvvm.PageListStateCallback2
import com.valneno.module.member.coupon.adapter.JDMemberCouponCourseAdapter
import com.valneno.module.member.coupon.viewmodel.JDMemberCouponCourseViewModel
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.track.JDTrackPageBrowser
import com.valneno.smileback.course.list.JDCourseListActivity
import com.open.qskit.extension.dismiss
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.extension.showResult
import com.open.qskit.mvvm.common.LoadingStateCallback
import com.open.qskit.ui.QSBaseActivity
import com.open.qskit.utils.QSToastUtil
import kotlinx.android.synthetic.main.jd_member_coupon_activity_course.*

class JDMemberCouponCourseActivity : JDBaseActivity() {

    private var couponId: String? = null

    private val viewModel by viewModels<JDMemberCouponCourseViewModel>()
    private val adapter = JDMemberCouponCourseAdapter()

    override fun onCreateSubViewId(): Int {
        return R.layout.jd_member_coupon_activity_course
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        couponId = intent.getStringExtra(EXTRA_COUPON_ID)

        // Observers are registered before refresh() so the first list result is not delivered
        // before anything is listening.
        init()
        registerLiveData()
        refresh()
    }

    private fun init() {
        setTitle("延长课程")
        recycler_view.adapter = adapter
        status_view.onClick {
            // In status 3 a tap opens the course list screen instead of reloading; onRestart
            // reloads when the user comes back in that same state.
            if (status_view.status == 3) {
                show(JDCourseListActivity::class.java)
            } else {
                refresh()
            }
        }

        use_view.onClick {
            // The selection is captured at tap time, so the confirmed request uses the course that
            // was selected when the dialog opened.
            val selected = adapter.selected
            if (selected == null) {
                QSToastUtil.show("请选择需要延长的课程")
                return@onClick
            }

            JDCenterDialogBuilder(this@JDMemberCouponCourseActivity)
                .setTitle("确认延长课程吗？")
                .setCancelBtn { it.dismiss() }
                .setConfirmBtn("确认延长") {
                    it.dismiss()
                    // A missing coupon id or course id is passed as an empty string rather than
                    // aborting the request.
                    viewModel.delayCourse(couponId ?: "", selected.course_id ?: "")
                }
                .build()
                .show()

        }
    }

    override fun onRestart() {
        super.onRestart()
        // Only a page left in status 3, the state that offers navigation to the course list, is
        // reloaded on return.
        if (status_view.status == 3) {
            refresh()
        }
    }

    private fun registerLiveData() {
        viewModel.detailLiveData.observe(this) {
            addCallback(PageListStateCallback2(adapter, status_view))
            // The confirm button is hidden when the list is null or empty, so nothing can be
            // submitted without a course.
            onSuccess { list ->
                use_view.visibility =
                    if (list == null || list.isEmpty()) View.GONE else View.VISIBLE
            }
        }
        viewModel.courseLiveData.observe(this) {
            addCallback(LoadingStateCallback())
            onSuccess {
                QSToastUtil.show("课程已延长")
                // RESULT_OK is what start() checks before running the caller's callback.
                setResult(RESULT_OK)
                dismiss()
            }
            onFail {
                QSToastUtil.show(it.message)
            }
        }
    }

    private fun refresh() {
        viewModel.detail()
    }

    companion object {
        private const val EXTRA_COUPON_ID = "couponId"

        /**
         * Launches for a result; successCallback runs only when the screen finishes with
         * RESULT_OK, so backing out or failing never triggers it.
         */
        fun start(context: QSBaseActivity, couponId: String?, successCallback: () -> Unit) {
            val intent = Intent(context, JDMemberCouponCourseActivity::class.java)
            intent.putExtra(EXTRA_COUPON_ID, couponId)
            context.showResult(intent) {
                if (it.resultCode == RESULT_OK) {
                    successCallback()
                }
            }
        }

    }

    override fun onResume() {
        super.onResume()
        JDTrackPageBrowser.track(this)
    }

    override fun getTrackAutoPageName(): String {
        return "延长课程页面"
    }

    override fun getTrackAutoScreenUrl(): String {
        return "/vip/coupon/extension/course"
    }
}
