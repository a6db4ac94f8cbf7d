/*
 * Shows one counselor as a rounded card. At construction the layout is inflated into the view
 * itself and given a fixed background color and an 8 dp corner radius. setData then fills the
 * avatar, name and work text from a Counselor.
 */
package com.valneno.module.consult.forest.plan.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import com.valneno.module.consult.intake.plan.bean.JDIntakePlanData
import com.valneno.smileback.R
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.setImageURL
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2

class JDForestPlanDetailAdviserView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : QMUIConstraintLayout(context, attributeSet) {

    init {
        LayoutInflater.from(context).inflate(R.layout.forest_item_plan_detail_advider, this)
        setBackgroundColor(Color.parseColor("#F5F5F5"))
        setRadius(8.dp2px())
    }

    /**
     * Views are looked up by id on each call, so setData can be called again to rebind another
     * counselor. The avatar URL goes through JDNetwork.getImageURL, and the default avatar shows
     * as the placeholder until the image loads.
     */
    fun setData(counselor: JDIntakePlanData.Plan.Counselor) {
        findViewById<QMUIRadiusImageView2>(R.id.ivAdviserAvatar).apply {
            setImageURL(
                imageURL = JDNetwork.getImageURL(counselor.thumbUrl),
                placeholder = R.drawable.default_avatar
            )
        }
        findViewById<AppCompatTextView>(R.id.tvAdviserName).apply {
            text = counselor.realName
        }
        findViewById<AppCompatTextView>(R.id.tvAdviserDesc).apply {
            text = counselor.work
        }
    }

}
