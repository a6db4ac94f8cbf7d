/*
 * A header view that inflates its layout, binds a user list to a RecyclerView, and wires two rows
 * to open screens keyed by a progress id. The second init block attaches the adapter and its click
 * tracking once construction finishes. Callers then use setData to bind the row clicks and supply
 * the users.
 */
package com.valneno.module.consult.intake.mine.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.valneno.module.consult.JDIntakeTrackHelper
import com.valneno.module.consult.intake.form.JDIntakeFormBrowseActivity
import com.valneno.module.consult.intake.mine.adapter.JDIntakeCenterMineUserAdapter
import com.valneno.module.consult.intake.mine.bean.JDIntakeCenterMineData
import com.valneno.module.consult.intake.plan.JDIntakePlanOverviewActivity
import com.valneno.smileback.R
import com.open.qskit.extension.onClick
import com.qmuiteam.qmui.layout.QMUILinearLayout

class JDIntakeCenterMineHeaderView(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Runs before the properties declared below, so the inflated views already exist when the
     * second init block looks them up.
     */
    init {
        LayoutInflater.from(context)
            .inflate(R.layout.consult_intake_view_center_mine_header, this)
    }

    private val adapter = JDIntakeCenterMineUserAdapter()

    private var trackHelper = JDIntakeTrackHelper()

    /**
     * Each call replaces both click listeners, so the latest progressId is used. A null progressId
     * is passed on to both screens unchanged.
     */
    fun setData(progressId: String?, users: List<JDIntakeCenterMineData.User>) {
        findViewById<QMUILinearLayout>(R.id.layoutMyselfInfo).onClick {
            JDIntakeFormBrowseActivity.startByProgressId(it.context, progressId)
            trackHelper.trackButtonClick(context, "信息详情")
        }
        findViewById<QMUILinearLayout>(R.id.layoutMyProgram).onClick {
            JDIntakePlanOverviewActivity.start(it.context, progressId)
            trackHelper.trackButtonClick(context, "方案详情")
        }
        adapter.setNewData(users)
    }

    /**
     * This block must come after the adapter and trackHelper declarations. Kotlin runs
     * initializers in the order they are written, so placing it earlier would see both still null.
     */
    init {
        findViewById<RecyclerView>(R.id.user_recycler_view).apply { adapter = this@JDIntakeCenterMineHeaderView.adapter }
        // The position picks the sender_type value: 0 and 1 get their own labels, and every other
        // position, such as 2 or 7, gets the third label.
        adapter.onItemClick = { position ->
            trackHelper.trackButtonClick(context, "查看消息") {
                // sender_type: [心理评估顾问, 咨询师, 咨询助理]
                put(
                    "sender_type", when (position) {
                        0 -> "心理评估顾问"
                        1 -> "咨询师"
                        else -> "咨询助理"
                    }
                )
            }
        }
    }
}
