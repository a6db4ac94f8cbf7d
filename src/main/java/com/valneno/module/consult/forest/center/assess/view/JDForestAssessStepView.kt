/*
 * A card for one assessment work item. It inflates its layout into itself when constructed, and
 * setData fills the image and three text fields from the item. Locked items show the image at half
 * opacity. Each setData call looks up its children by id again instead of caching them.
 */
package com.valneno.module.consult.forest.center.assess.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import com.valneno.module.consult.forest.center.bean.JDForestAssessWork
import com.valneno.smileback.R
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.utils.GlideUtils
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

class JDForestAssessStepView constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : QMUIConstraintLayout(context, attributeSet) {

    init {
        LayoutInflater.from(context).inflate(R.layout.consult_view_forest_assess_step, this)
    }

    fun setData(work: JDForestAssessWork){
        // unlock is compared to true, so both false and null count as locked and get alpha 0.5.
        if(work.unlock == true) {
            findViewById<QMUIRadiusImageView>(R.id.ivStepImage).alpha = 1F
        }else{
            findViewById<QMUIRadiusImageView>(R.id.ivStepImage).alpha = 0.5F
        }

        // The same placeholder drawable is passed for both the loading image and the error image.
        GlideUtils.loadImage(findViewById<QMUIRadiusImageView>(R.id.ivStepImage),JDNetwork.getImageURL(work.backImage),R.drawable.forest_assess_card_bg_placeholder,R.drawable.forest_assess_card_bg_placeholder)
        findViewById<AppCompatTextView>(R.id.tvStepName).text = work.workName
        findViewById<AppCompatTextView>(R.id.tvStepState).text = work.tips
        findViewById<AppCompatTextView>(R.id.tvWorkDesc).text = work.des
    }
}
