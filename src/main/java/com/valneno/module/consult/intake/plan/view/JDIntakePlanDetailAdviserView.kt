/*
 * Shows one counselor as a rounded card. The layout is inflated into this view once, at
 * construction, and setData then fills the avatar, name and work fields from a Counselor record.
 * The plan card view creates this view for type "4" plans and passes it only the first counselor.
 */
package com.valneno.module.consult.intake.plan.view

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

// 咨询师空间（新）- 我的方案 - 详情卡片 - 指定咨询师卡片 - 咨询师卡片
class JDIntakePlanDetailAdviserView(
    context: Context,
    attrs: AttributeSet? = null
) : QMUIConstraintLayout(context, attrs) {

    /**
     * Inflating with this view as root attaches the layout's children directly, so the
     * findViewById calls in setData find them. The background and the 8dp corner radius are set
     * here, so every instance has the same frame before any data is bound.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.intake_plan_item_detail_advider, this)
        setBackgroundColor(Color.parseColor("#F5F5F5"))
        setRadius(8.dp2px())
    }

    fun setData(counselor: JDIntakePlanData.Plan.Counselor) {

        // thumbUrl is passed through JDNetwork.getImageURL before it is loaded, and the default
        // avatar is given as the placeholder.
        findViewById<QMUIRadiusImageView2>(R.id.ivAdviserAvatar)
            .setImageURL(JDNetwork.getImageURL(counselor.thumbUrl), placeholder = R.drawable.default_avatar)

        findViewById<AppCompatTextView>(R.id.tvAdviserName).text = counselor.realName
        findViewById<AppCompatTextView>(R.id.tvAdviserDesc).text = counselor.work

    }
}
