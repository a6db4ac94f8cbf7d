/*
 * Shows a bottom sheet where a course can be bought alone or by group buying, and hands the choice
 * back to the JDCourseDetailActivity that opened it. The init block fills both prices, the group
 * size tip and the list of open groups from the JDCourseBaseInfo, then starts a countdown whose
 * subscription is kept in disposable. Each purchase path dismisses the sheet before calling the
 * activity's pay or payGroupOn. The timer also dismisses the sheet when the group offer runs out.
 */
package com.valneno.smileback.module.course.dialog

import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.valneno.smileback.R
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.module.course.JDCourseDetailActivity
import com.valneno.smileback.module.course.adapter.JDEGroupBuyingAdapter
import com.valneno.smileback.module.course.model.JDCourseBaseInfo
import com.valneno.smileback.module.course.model.JDGroupBuying
import com.valneno.smileback.module.course.view.JDTimeView
import com.open.qskit.extension.io
import com.open.qskit.extension.main
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class JDGroupBuyingDialog(val context: JDCourseDetailActivity, info: JDCourseBaseInfo, groupBuyingList: List<JDGroupBuying>?) :
    QMUIBottomSheet(context
) {

    /**
     * Holds the countdown subscription from startTimer. It is disposed when the window detaches,
     * so ticks stop touching views after the sheet is gone.
     */
    private var disposable: Disposable? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposable?.dispose()
    }

    init {
        rootView.background = null
        addContentView(R.layout.jd_course_dialog_group_buying)
        findViewById<ImageView>(R.id.close_view)!!.setOnClickListener {
            dismiss()
        }
        val selfBuyPrice = FormatUtil.formatPrice(info.product_info?.price ?: 0)
        findViewById<TextView>(R.id.self_buy_price_view)!!.text = StringUtils.getString(R.string.jd_course_price_unit_yuan, selfBuyPrice)
        findViewById<QMUILinearLayout>(R.id.self_buy_view)!!.setOnClickListener {
            dismiss()
            context.pay(info)
        }
        val groupBuyingPrice = FormatUtil.formatPrice(info.product_info?.groupon?.price ?: 0)
        findViewById<TextView>(R.id.group_buy_price_view)!!.text = StringUtils.getString(R.string.jd_course_price_unit_yuan, groupBuyingPrice)
        val groupBuyingNum = info.product_info?.groupon?.people_no
        findViewById<TextView>(R.id.group_buy_tip_view)!!.text =
            StringUtils.getString(R.string.jd_course_group_create_tip, groupBuyingNum)
        // Falls back to the course_buy_now color when course_status_info is null.
        val buttonColor = info.course_status_info?.buttonColor() ?: ColorUtils.getColor(R.color.course_buy_now)
        findViewById<QMUILinearLayout>(R.id.group_buy_view)!!.setBackgroundColor(buttonColor)
        findViewById<QMUILinearLayout>(R.id.group_buy_view)!!.setOnClickListener {
            dismiss()
            // This call passes no group, so it starts a new group; the list listener below passes
            // the group the user tapped.
            context.payGroupOn(info)
        }
        if (groupBuyingList.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tip_view)!!.visibility = View.GONE
            findViewById<RecyclerView>(R.id.recycler_view)!!.visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tip_view)!!.visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.recycler_view)!!.visibility = View.VISIBLE
            // Reuses an adapter already set on the recycler view. A new one, seeded with the group
            // price, is created and bound only when none is there.
            val adapter = findViewById<RecyclerView>(R.id.recycler_view)!!.adapter as JDEGroupBuyingAdapter? ?: JDEGroupBuyingAdapter(groupBuyingPrice).apply {
                    bindToRecyclerView(findViewById(R.id.recycler_view))
                }
            adapter.setNewData(groupBuyingList)
            adapter.listener = {
                dismiss()
                context.payGroupOn(info, it)
            }
        }
        val endTime = info.product_info?.groupon?.endSystemTime ?: 0L
        // endSystemTime is compared with uptimeMillis, so it must use the device uptime base. A
        // missing end time gives 0 and a negative remainder.
        val remander = endTime - SystemClock.uptimeMillis()
        startTimer(remander)
    }

    // Counts down the remaining time once per second and dismisses the dialog when it runs out
    private fun startTimer(time: Long) {
        // Emits 1 + the whole seconds left, one value per second, with the first value right away.
        // For time 3500 that is ticks 0 to 3, mapped to 3500, 2500, 1500 and 500 ms, then
        // completion. A negative time gives a single tick and an immediate dismiss.
        disposable = Observable
            .intervalRange(
                0L,
                1L + if (time >= 0) time / 1000 else 0,
                0L,
                1L,
                TimeUnit.SECONDS
            )
            .map {
                time - it * 1000
            }
            .io()
            .main()
            .subscribe({
                findViewById<JDTimeView>(R.id.time_view)!!.setTime(it)
            }, {

            }, {
                // Runs after the last tick and closes the sheet once the countdown ends.
                dismiss()
            })
    }

}
