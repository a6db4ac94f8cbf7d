/*
 * A rounded grey card that shows one counselor's avatar, name and work text. A tap shows a fixed
 * toast and reports two click events through the optional track helper. The parent card assigns
 * `trackHelper` before calling `setData`, but the helper is only read when a click happens.
 */
package com.valneno.module.consult.intake.online.plan.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.intake.online.plan.bean.JDIntakePlanData
import com.valneno.smileback.R
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.open.qskit.extension.setImageURL
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2

class JDIntakePlanDetailAdviserView(context: Context, attributeSet: AttributeSet? = null) :
    QMUIConstraintLayout(context, attributeSet) {
    /**
     * When null, a tap still shows the toast but sends no tracking events.
     */
    var trackHelper: JDConsultTrackHelper? = null

    init {
        LayoutInflater.from(context)
            .inflate(
                R.layout.intake_plan_item_detail_advider,
                this,
            )
        // Applied in init after inflation, so every instance gets the grey fill with 8dp rounded
        // corners regardless of data.
        setBackgroundColor(Color.parseColor("#F5F5F5"))
        setRadius(8.dp2px())
    }

    /**
     * Child views are looked up by id on each call rather than cached, so calling again simply
     * overwrites the image, texts and click handler with the new counselor's values.
     */
    fun setData(counselor: JDIntakePlanData.Plan.Counselor) {
        val mivAdviserAvatar = findViewById<QMUIRadiusImageView2>(R.id.ivAdviserAvatar)
        // The relative `thumbUrl` is turned into a full address by `JDNetwork.getImageURL`, and
        // the default avatar shows until the image loads.
        mivAdviserAvatar.setImageURL(
            JDNetwork.getImageURL(counselor.thumbUrl),
            placeholder = R.drawable.default_avatar
        )
        findViewById<AppCompatTextView>(R.id.tvAdviserName).text = counselor.realName
        findViewById<AppCompatTextView>(R.id.tvAdviserDesc).text = counselor.work
        // The handler captures this counselor, so the tracked name and id always match what was
        // last bound.
        onClick {
            QSToastUtil.show("如需预约，请回到「我的房间」内完成")
            trackHelper?.trackButtonClick("点击精神科")
            trackHelper?.trackSelfActionClick(
                it,
                content = counselor.realName,
                counselor.id,
                "click_intake_psychiatry"
            )
        }
    }

}
