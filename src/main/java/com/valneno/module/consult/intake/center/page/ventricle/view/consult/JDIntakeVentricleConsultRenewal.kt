/*
 * Shows a renewal card for a consultant relationship. The constructor inflates the layout and
 * wires two click handlers, and setConsultInfo fills in the avatar, name and description while
 * storing the relationship and the renewal link. Both handlers read those stored fields at click
 * time, so clicks before setConsultInfo pass a null link to the router or do nothing.
 */
package com.valneno.module.consult.intake.center.page.ventricle.view.consult

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valneno.module.consult.JDIntakeTrackHelper
import com.valneno.module.consult.intake.center.bean.JDIntakeVentricleData
import com.valneno.smileback.R
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2

class JDIntakeVentricleConsultRenewal(context: Context, attributeSet: AttributeSet? = null) : ConstraintLayout(context, attributeSet) {

    private val trackHelper = JDIntakeTrackHelper()

    private var renewalLink: String? = null
    private var relationshipVo: JDIntakeVentricleData.RelationshipVo? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.intake_view_ventricle_consullt_card_renewal, this)
        // Navigation runs before the tracking call, and the event records the button label with a
        // fixed status value.
        findViewById<QMUILinearLayout>(R.id.btnRenewalConsultEnter).onClick {
            QSRouters.build(it.context).navigation(renewalLink)
            trackHelper.trackButtonClick(context, "去续约") {
                put("schedule_status", "等待续约")
            }
        }
        findViewById<ConstraintLayout>(R.id.layoutRenewalConsultantInfo).onClick {
            // A null relationship makes this click a no-op; otherwise isSelfConsult picks the
            // route prefix, so expert id 7 opens /proprietary/7 or /experts/7.
            relationshipVo?.let { vo ->
                if (vo.isSelfConsult()) {
                    QSRouters.build(it.context).navigation("/proprietary/${vo.expertId}")
                } else {
                    QSRouters.build(it.context).navigation("/experts/${vo.expertId}")
                }
            }
        }
    }

    fun setConsultInfo(shipVo: JDIntakeVentricleData.RelationshipVo?, renewalLink: String?) {
        relationshipVo = shipVo
        // The qualified this is needed because the parameter shadows the property of the same
        // name.
        this@JDIntakeVentricleConsultRenewal.renewalLink = renewalLink
        // 数据
        findViewById<QMUIRadiusImageView2>(R.id.ivRenewalConsultantImage).loadImage(
            JDNetwork.getImageURL(relationshipVo?.avatar),
            placeholder = com.valneno.smileback.R.drawable.default_avatar
        )
        // With a null relationship both texts are set to null, which clears the name and
        // description.
        findViewById<AppCompatTextView>(R.id.tvRenewalConsultantName).text = relationshipVo?.realName
        findViewById<AppCompatTextView>(R.id.tvRenewalConsultantOtherText).text = relationshipVo?.describe
    }
}
