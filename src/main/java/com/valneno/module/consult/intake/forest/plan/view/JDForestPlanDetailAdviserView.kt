/*
 * Shows one counselor as a rounded grey card: init inflates the layout and sets the background and
 * corner radius, and setData then fills the avatar, name and work text from the counselor.
 */
package com.valneno.module.consult.intake.forest.plan.view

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
import com.open.qskit.extension.setImageURL
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2

class JDForestPlanDetailAdviserView(context: Context, attrs: AttributeSet? = null) :
    QMUIConstraintLayout(context, attrs) {

    var trackHelper: JDConsultTrackHelper? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.forest_item_plan_detail_advider, this)

        setBackgroundColor(Color.parseColor("#F5F5F5"))
        // The radius is the QMUI layout's corner radius, so the grey background is drawn with 8 dp
        // rounded corners.
        radius = dp2px(8)
    }

    fun setData(data: JDIntakePlanData.Plan.Counselor) {
        findViewById<QMUIRadiusImageView2>(R.id.ivAdviserAvatar).apply {
            // JDNetwork.getImageURL resolves the thumbnail path to a full URL, and default_avatar
            // is shown until the image loads.
            setImageURL(
                imageURL = JDNetwork.getImageURL(data.thumbUrl),
                placeholder = R.drawable.default_avatar
            )
        }

        findViewById<AppCompatTextView>(R.id.tvAdviserName).apply {
            text = data.realName
        }

        findViewById<AppCompatTextView>(R.id.tvAdviserDesc).apply {
            text = data.work
        }
    }

}
