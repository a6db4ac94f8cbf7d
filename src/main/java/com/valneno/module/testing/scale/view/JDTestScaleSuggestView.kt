/*
 * Shows the suggestion block of a test result, with a fixed title in an asset font and the
 * result's diagnosis rendered as HTML.
 */
package com.valneno.module.testing.scale.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater

import com.valneno.module.testing.scale.bean.JDTestResultData
import com.valneno.smileback.R
import com.open.qskit.extension.setHtmlText
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import kotlinx.android.synthetic.main.jd_test_scale_suggest_view.view.*

class JDTestScaleSuggestView(
    context: Context , attributeSet: AttributeSet? = null) :
    QMUIConstraintLayout(context, attributeSet) {

    init {
        LayoutInflater.from(context).inflate(R.layout.jd_test_scale_suggest_view, this)
    }

    fun setData(data: JDTestResultData) {
        // The typeface is loaded from the app's assets on every setData call, so this asset path
        // must exist.
        val font = Typeface.createFromAsset(context.assets, "font/siyuan-semibold.ttf")
        textSuggestTitle.typeface = font
        textSuggestTitle.text = "建议"
        data.result?.run {
            // Every double-quote character is removed before rendering, so a diagnosis written as
            // "<b>Rest</b>" becomes <b>Rest</b>.
            val replace = diagnosis?.replace("\"" , "")
            textSuggestResult.setHtmlText(replace)
        }
    }
}
