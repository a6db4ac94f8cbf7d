/*
 * Shows one consultant preview row, inflating its own layout into itself at construction. setData
 * fills the avatar, name and description from the entity, and the adapter calls it for each
 * visible slot. A null entity leaves the placeholder avatar, a null name and an empty description.
 */
package com.valneno.smileback.consult.main.said.view.special

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import com.valneno.smileback.R
import com.valneno.smileback.common.HtmlUtil
import com.valneno.smileback.consult.filterList.model.JDConsulListEntity
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.utils.GlideUtils
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2

class JDConsultantSpecialPersonView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null)
    : QMUIConstraintLayout(context, attributeSet) {

    init {
        LayoutInflater.from(context).inflate(R.layout.jd_consultant_siad_view_special_item_person, this)
    }

    fun setData(data: JDConsulListEntity?) {
        GlideUtils.loadImage(findViewById<QMUIRadiusImageView2>(R.id.ivPersonIcon), JDNetwork.getImageURL(data?.avatarUrl), R.drawable.default_avatar, R.drawable.default_avatar)
        findViewById<AppCompatTextView>(R.id.tvPersonName).text = data?.realName
        // The description is stringified, and a null becomes an empty string, before it is passed
        // through HtmlUtil.
        findViewById<AppCompatTextView>(R.id.tvPersonDesc).text = HtmlUtil.sampleFormatHtml(data?.getSimpleDescInfo()?.toString().orEmpty())
    }
}
