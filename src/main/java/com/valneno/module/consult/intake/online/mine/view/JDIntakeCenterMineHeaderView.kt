/*
 * Header for the intake-center "mine" screen. It inflates its layout and binds a team-member list
 * adapter once at construction. setData fills in the current user's avatar and wires the two entry
 * rows to open the form browser and the plan overview for the given progressId. Every click
 * handler reads trackHelper at click time, so tracking is skipped while it is null and starts once
 * it is assigned.
 */
package com.valneno.module.consult.intake.online.mine.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.intake.form.JDIntakeFormBrowseActivity
import com.valneno.module.consult.intake.online.mine.adapter.JDIntakeCenterMineUserAdapter
import com.valneno.module.consult.intake.online.mine.bean.JDIntakeCenterMineData
import com.valneno.module.consult.intake.online.plan.JDIntakePlanOverviewActivity
import com.valneno.smileback.R
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.skin.view.QSSkinImageView
import com.open.qskit.skin.view.QSSkinLinearLayout
import com.qmuiteam.qmui.layout.QMUILinearLayout

class JDIntakeCenterMineHeaderView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val adapter = JDIntakeCenterMineUserAdapter()
    var trackHelper: JDConsultTrackHelper? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.consult_intake_view_center_mine_header, this)
        findViewById<RecyclerView>(R.id.user_recycler_view).adapter = adapter
        // The sender_type label depends only on list position: index 0 and index 1 each get their
        // own label, and every later index shares a third one. Reordering customTeamInfo therefore
        // changes the tracked sender type.
        adapter.setOnItemClick { view, position, user ->
            trackHelper?.trackButtonClick("查看消息") {
                put("sender_type", when (position) {
                    0 -> {
                        "心理评估顾问"
                    }
                    1 -> {
                        "咨询师"
                    }
                    else -> {
                        "咨询助理"
                    }
                })
            }
            trackHelper?.trackSelfActionClick(view, user?.name, user?.id, "my_team")
        }
    }

    /**
     * The avatar comes from the logged-in user, not from data, and the default drawable is the
     * fallback image. Each call attaches new click handlers that capture this data's progressId.
     */
    fun setData(data: JDIntakeCenterMineData) {
        val user = JDUserHelper.get.user()
        findViewById<QSSkinImageView>(R.id.user_avatar).loadImage(JDNetwork.getImageURL(user?.avatar), defaultResourceId = R.drawable.jd_mine_defaul_avatar)
        findViewById<QMUILinearLayout>(R.id.layoutMyselfInfo).onClick {
            JDIntakeFormBrowseActivity.startByProgressId(it.context, data.progressId)
            trackHelper?.trackButtonClick("信息详情")
            trackHelper?.trackSelfActionClick(it, "我的个人信息", null, "information_details")
        }
        findViewById<QSSkinLinearLayout>(R.id.layoutMyProgram).onClick {
            JDIntakePlanOverviewActivity.start(it.context, data.progressId)
            trackHelper?.trackButtonClick("方案详情")
            trackHelper?.trackSelfActionClick(it, "我的心理评估方案", null, "my_plan")
        }
        // Replaces the team list shown in the recycler view with this data's customTeamInfo.
        adapter.setNewData(data.customTeamInfo)
    }

}
