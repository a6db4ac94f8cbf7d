/*
 * Renders one plan step as a card with an optional tag, a title with its divider, a description,
 * an optional explain box and a content view that depends on plan.type. The content view goes into
 * an inner container. A mask view marks the card as unlit while it is visible. changeLight and
 * isLight read and write only that mask's visibility, so the lit state is kept across setData
 * calls.
 */
package com.valneno.module.consult.forest.plan.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.valneno.module.consult.intake.plan.bean.JDIntakePlanData
import com.valneno.smileback.R
import com.open.qskit.extension.dp2px
import com.qmuiteam.qmui.layout.QMUILinearLayout

class JDForestPlanDetailCardView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {

    init {
        LayoutInflater.from(context).inflate(R.layout.forest_item_plan_detail_card, this)
    }

    /**
     * Each optional part is hidden with GONE when its text is null or blank, and its text is set
     * only when it is shown. When the card is rebound, a hidden view therefore keeps its old text.
     */
    fun setData(confirm: Boolean, plan: JDIntakePlanData.Plan) {
        val hasTag = plan.tag.isNullOrBlank().not()
        findViewById<AppCompatTextView>(R.id.tvCardMark).apply {
            visibility = if (hasTag) View.VISIBLE else View.GONE
            if (hasTag) text = plan.tag
        }

        val hasTitle = plan.title.isNullOrBlank().not()
        findViewById<AppCompatTextView>(R.id.tvCardTitle).apply {
            visibility = if (hasTitle) View.VISIBLE else View.GONE
        }
        findViewById<View>(R.id.vTitleDivider).apply {
            visibility = if (hasTitle) View.VISIBLE else View.GONE
        }
        if (hasTitle) findViewById<AppCompatTextView>(R.id.tvCardTitle).text = plan.title

        findViewById<AppCompatTextView>(R.id.tvCardDesc).apply {
            text = plan.text
        }

        val hasExplain = plan.explain.isNullOrBlank().not()
        findViewById<QMUILinearLayout>(R.id.layoutSmallDesc).apply {
            visibility = if (hasExplain) View.VISIBLE else View.GONE
        }
        if (hasExplain) findViewById<AppCompatTextView>(R.id.tip_view).text = plan.explain

        // Type "1" shows up to three consultants in a grid, and "2" shows an online test, which
        // also gets the confirm flag. "3" shows a course, and "4" shows only the first consultant
        // as an adviser. Any other type, or missing data for the chosen type, gives null, which
        // hides the container.
        val contentView: View? = when (plan.type) {
            "1" -> plan.consultants.takeIf { it.isNullOrEmpty().not() }?.let {
                JDForestPlanDetailConsultantsView(context).apply {
                    setData(it)
                }
            }

            "2" -> plan.journeyInfo?.let {
                JDForestPlanDetailOnlineTestView(context).apply {
                    setData(confirm, it)
                }
            }

            "3" -> plan.book?.let {
                JDForestPlanDetailMediaView(context).apply {
                    setData(it)
                }
            }

            "4" -> plan.consultants.takeIf { it.isNullOrEmpty().not() }?.let {
                JDForestPlanDetailAdviserView(context).apply {
                    setData(it[0])
                }
            }

            else -> null
        }
        addOtherView(contentView)
    }

    /**
     * The container is cleared first, so repeated setData calls never stack content views. The new
     * view fills the width, less 20 dp on each side.
     */
    private fun addOtherView(view: View?) {
        findViewById<QMUILinearLayout>(R.id.layoutOtherContent).apply {
            removeAllViews()
        }
        findViewById<QMUILinearLayout>(R.id.layoutOtherContent).apply {
            visibility = if (view == null) View.GONE else View.VISIBLE
        }
        if (view != null) {
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                marginStart = 20.dp2px()
                marginEnd = 20.dp2px()
            }
            findViewById<QMUILinearLayout>(R.id.layoutOtherContent).addView(view, params)
        }
    }

    // 改变灭灯状态，返回是否由灭灯变为亮灯
    fun changeLight(light: Boolean): Boolean {
        val result = findViewById<View>(R.id.vLightMask).visibility == View.VISIBLE && light
        findViewById<View>(R.id.vLightMask).visibility = if (light) View.GONE else View.VISIBLE
        return result
    }

    // 是否亮灯
    fun isLight(): Boolean {
        return findViewById<View>(R.id.vLightMask).visibility != View.VISIBLE
    }

}
