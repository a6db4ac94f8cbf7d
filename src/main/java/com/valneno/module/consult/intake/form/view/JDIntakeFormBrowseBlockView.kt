/*
 * Renders one read-only block of an intake form: a title, then one entry per value item with thin
 * dividers between entries. Blocks whose module is "baseInfo" show each item on one line as
 * "label: value", with the value part in bold. Other blocks show the label on its own line, the
 * value in bold below it, and any non-blank other text as a further bold line after a divider.
 * setData appends to the content layout without clearing it, so each call adds more rows.
 */
package com.valneno.module.consult.intake.form.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.valneno.module.consult.intake.form.bean.JDIntakeFormBrowseData
import com.valneno.smileback.R
import kotlinx.android.synthetic.main.consult_intake_item_form_browse_block.view.*

class JDIntakeFormBrowseBlockView(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    init {
        // The layout is inflated into this frame itself, so the synthetic view references that
        // setData uses can resolve.
        LayoutInflater.from(context).inflate(R.layout.consult_intake_item_form_browse_block, this)
    }

    fun setData(block: JDIntakeFormBrowseData.Block){
        val isBaseInfo = "baseInfo" == block.module
        form_title_view.setTitle(block.title)
        // A divider goes before every item except the first, so n items are separated by n-1
        // dividers, not counting the dividers that addInfo2View adds inside an item.
        block.values?.forEachIndexed { index, item ->
            // 添加分割线
            if (index != 0) {
                addLineView(form_content_layout)
            }
            // 添加内容
            if (isBaseInfo) {
                addInfo1View(form_content_layout, item)
            }else{
                addInfo2View(form_content_layout, item)
            }
        }
    }

    private fun addLineView(parent: ViewGroup){
        val view = View(context)
        view.setBackgroundColor(Color.parseColor("#14000000"))
        // Each divider is a full-width view 0.5dp tall.
        view.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(0.5f))
        parent.addView(view)
    }

    private fun addInfo1View(parent: ViewGroup, item: JDIntakeFormBrowseData.Block.Item){
        val view =  TextView(context)
        view.setTextColor(Color.parseColor("#535353"))
        view.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            val dp14 = SizeUtils.dp2px(14f)
            topMargin = dp14
            bottomMargin = dp14
        }
        val showLabel = item.showLabel ?: ""
        val value = item.value
        // In this one-line layout, a non-blank other text replaces the value instead of being
        // shown next to it.
        val otherValue = if(item.other.isNullOrBlank()) value else item.other
        val ss = SpannableString("$showLabel: $otherValue")
        // Bold starts after the label and the two characters ": ". For label "Age" and value "30"
        // the text is "Age: 30", and the span runs from 5 to 7, covering "30".
        ss.setSpan(StyleSpan(Typeface.BOLD), showLabel.length + 2, ss.length , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.text = ss
        parent.addView(view)
    }

    private fun addInfo2View(parent: ViewGroup, item: JDIntakeFormBrowseData.Block.Item){
        //text_tips
        val viewTips = TextView(context)
        viewTips.setTextColor(Color.parseColor("#535353"))
        viewTips.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            val dp14 = SizeUtils.dp2px(14f)
            topMargin = dp14
        }
        // The label gets a colon with no space after it; a null label leaves just ":".
        viewTips.text = (item.showLabel ?: "") + ":"
        parent.addView(viewTips)

        //content
        val view =  TextView(context)
        view.typeface = Typeface.DEFAULT_BOLD
        view.setTextColor(Color.parseColor("#19191A"))
        view.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            val dp14 = SizeUtils.dp2px(14f)
            topMargin = dp14
            bottomMargin = dp14
        }
        view.text = item.value
        parent.addView(view)

        // 添加输入的值
        if(!item.other.isNullOrBlank()){
            addLineView(parent)
            // input_value
            val inputView =  TextView(context)
            inputView.typeface = Typeface.DEFAULT_BOLD
            inputView.setTextColor(Color.parseColor("#19191A"))
            inputView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                val dp14 = SizeUtils.dp2px(14f)
                topMargin = dp14
                bottomMargin = dp14
            }
            inputView.text = item.other
            parent.addView(inputView)
        }
    }
}
