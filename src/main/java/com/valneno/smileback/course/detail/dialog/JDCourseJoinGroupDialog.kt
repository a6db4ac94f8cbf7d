/*
 * Shows a dialog for joining an existing group purchase, with the initiator's name, the number of
 * places left, a countdown and a row of avatars. An Rx interval ticks once per second and formats
 * the remaining time. When the countdown completes, the dialog dismisses itself and asks the
 * detail activity to refresh. Joining dismisses the dialog and hands the view, info and
 * groupBuying to the activity's payGroupOn, and the timer is disposed when the window detaches.
 */
package com.valneno.smileback.course.detail.dialog

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.valneno.smileback.R
import com.valneno.smileback.base.BaseDialog
import com.valneno.smileback.course.detail.JDCourseDetailActivity
import com.valneno.smileback.course.detail.adapter.JDCourseJoinGroupAdapter
import com.valneno.smileback.course.detail.model.JDCourseBaseInfo
import com.valneno.smileback.course.detail.model.JDGroupBuying
import com.valneno.smileback.course.detail.model.JDGroupOnUser
import com.open.qskit.extension.io
import com.open.qskit.extension.main
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * 参与拼团的弹窗
 */
class JDCourseJoinGroupDialog(
    val context: JDCourseDetailActivity,
    val info: JDCourseBaseInfo,
    private val groupBuying: JDGroupBuying
) : BaseDialog(context), View.OnClickListener {

    init {
        // The dialog can't be cancelled by back or an outside tap, so it closes only through the
        // close button, the join button or the end of the countdown.
        setCancelable(false)
        setContentView(R.layout.jd_course_join_group_dialog)

        findViewById<QMUIRoundButton>(R.id.textJoinGroupBt).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.ivClose).setOnClickListener(this)

        setData()
    }

    private fun setData() {
        val groupBuying = groupBuying
        findViewById<AppCompatTextView>(R.id.textJoinGroupName).text =
            "参与${groupBuying.groupon_user_list?.get(0)?.nick_name}的拼团"
        // This shows the places still open, for example need_join_no 3 and current_join_no 1 give
        // "2个".
        findViewById<AppCompatTextView>(R.id.textJoinGroupNum).text = "${groupBuying.need_join_no - groupBuying.current_join_no}个"
        startTimer(groupBuying.time_diff, findViewById(R.id.textJoinGroupTime)) {
            dismiss()
            context.refreshData(true)
        }
        //添加列表中的人
        val list = ArrayList<JDGroupOnUser>()
        //默认头像
        val user = JDGroupOnUser(null, 1, "", 0)
        //超过2人团时显示3个头像，否则显示2个
        if (groupBuying.need_join_no > 2) {
            // This caps shown joiners at 2, so three slots are always filled. For example, one
            // joiner gives max 1 and two placeholders, and four joiners give max 2 and one
            // placeholder.
            val max = if ((groupBuying.groupon_user_list?.size ?: 0) > 2) {
                2
            } else {
                groupBuying.groupon_user_list?.size ?: 0
            }
            //添加已参与的用户
            for (index in 0 until max) {
                groupBuying.groupon_user_list?.get(index)?.let { list.add(it) }
            }
            //添加占位头像
            for (i in max until 3) {
                list.add(user)
            }
        } else {
            //添加用户
            groupBuying.groupon_user_list?.get(0)?.let { list.add(0, it) }
            // For a two-person group, the placeholder follows the joined user.
            list.add(user)
        }

        // 构造 JDCourseJoinGroupAdapter
        var adapter = findViewById<RecyclerView>(R.id.rvJoinGroup).adapter as JDCourseJoinGroupAdapter?
        if (adapter == null) {
            adapter = JDCourseJoinGroupAdapter()
            adapter.bindToRecyclerView(findViewById<RecyclerView>(R.id.rvJoinGroup))
        }
        adapter.setNewData(list)
    }

    /**
     * Disposing here stops further ticks, and the completion callback with dismiss and refresh,
     * once the dialog is gone.
     */
    override fun onDetachedFromWindow() {
        if (disposable != null)
            disposable!!.dispose()
        super.onDetachedFromWindow()
    }

    //倒计时
    private var disposable: Disposable? = null

    private fun startTimer(time: Long, view: AppCompatTextView, onComplete: () -> Unit) {
        // This emits time/1000 + 1 values, one per second starting at once, and map turns each
        // into remaining milliseconds. For example, 3500 gives 3500, 2500, 1500 and 500, then
        // completes. A negative time gives a single emission of that value.
        disposable = Observable.intervalRange(0, (if (time >= 0) time / 1000 else 0) + 1, 0, 1, TimeUnit.SECONDS)
            .map { time - it * 1000L }
            .io()
            .main()
            .subscribe(
                {
                    //倒计时
                    setTime(view, it)
                },
                {},
                onComplete
            )
    }

    /**
     * This converts milliseconds to whole seconds, rounding down. From one day up it shows days
     * and hours, for example 90061000 gives "1天01小时". Below a day it shows hh:mm:ss, for example
     * 3725000 gives "01:02:05".
     */
    private fun setTime(view: AppCompatTextView, time: Long) {
        val second = time / 1000
        //需要显示多个间隔
        val day = second / (24 * 3600)
        val hour = second % (24 * 3600) / 3600
        var hourText = hour.toString()
        // Zero-padding keeps each field two digits wide.
        if (hourText.length < 2) {
            hourText = "0$hourText"
        }
        val minute = second % 3600 / 60
        var minuteText = minute.toString()
        if (minuteText.length < 2) {
            minuteText = "0$minuteText"
        }
        val secondOfMinute = second % 60
        var secondText = secondOfMinute.toString()
        if (secondText.length < 2) {
            secondText = "0$secondText"
        }
        if (day > 0) {
            view.text = "${day}天${hourText}小时"
        } else {
            view.text = "${hourText}:${minuteText}:${secondText}"
        }
    }

    /**
     * Both buttons dismiss the dialog, and only the join button goes on to payment. Click tracking
     * runs after the branch for every click.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.textJoinGroupBt -> {
                dismiss()
                context.payGroupOn(v, info, groupBuying)
            }
            R.id.ivClose -> {
                dismiss()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
