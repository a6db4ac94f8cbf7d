/*
 * Builds one plan card from a Plan record. setData shows or hides the tag, the title with its
 * divider, the body text and the explain tip. It then chooses an extra child view by plan.type and
 * hands it to addOtherView, which rebuilds the bottom content container. Types "1" and "4" both
 * read plan.consultants, but "1" shows them as a grid and "4" shows a single counselor. A separate
 * mask view dims the card, and changeLight and isLight work only through that mask's visibility.
 */
package com.valneno.module.consult.intake.plan.view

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

// 提供统一卡片视图，内部会根据type自动【添加内容】
class JDIntakePlanDetailCardView(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {


    init {
        LayoutInflater.from(context).inflate(R.layout.intake_plan_item_detail_card, this)
    }

    /**
     * confirm is only forwarded to the type "2" view. Every visibility is set again on each call,
     * so the same card can be rebound to a different plan.
     */
    fun setData(confirm: Boolean, plan: JDIntakePlanData.Plan) {

        // title
        val showTag = !plan.tag.isNullOrBlank()
        // Text is set only when the tag is shown; a hidden tag keeps its old text, which does not
        // matter while it is GONE.
        findViewById<AppCompatTextView>(R.id.tvCardMark).apply {
            visibility = if (showTag) View.VISIBLE else View.GONE
            if (showTag) {
                text = plan.tag
            }
        }

        // The title and its divider use the same condition, so the divider never appears without a
        // title.
        val showTitle = !plan.title.isNullOrBlank()
        findViewById<AppCompatTextView>(R.id.tvCardTitle).visibility =
            if (showTitle) View.VISIBLE else View.GONE
        findViewById<View>(R.id.vTitleDivider).visibility =
            if (showTitle) View.VISIBLE else View.GONE
        if (showTitle) {
            findViewById<AppCompatTextView>(R.id.tvCardTitle).text = plan.title
        }

        // center
        findViewById<AppCompatTextView>(R.id.tvCardDesc).text = plan.text


        // bottom
        val smallDesc = plan.explain
        val showSmallDesc = !smallDesc.isNullOrBlank()
        findViewById<QMUILinearLayout>(R.id.layoutSmallDesc).visibility =
            if (showSmallDesc) View.VISIBLE else View.GONE

        if (showSmallDesc) {
            findViewById<AppCompatTextView>(R.id.tip_view).text = smallDesc
        }

        // Stays null for an unknown type, or when the type's data is missing or empty, such as
        // type "1" with an empty consultants list; addOtherView then hides the container.
        var otherView: View? = null

        when (plan.type) {
            // 推荐咨询师
            "1" -> {
                val consultants = plan.consultants
                if (!consultants.isNullOrEmpty()) {
                    otherView = JDIntakePlanDetailConsultantsView(context).apply {
                        setData(consultants)
                    }
                }
            }

            // 评估工具
            "2" -> {
                val journeyInfo = plan.journeyInfo
                if (journeyInfo != null) {
                    otherView = JDIntakePlanDetailOnlineTestView(context).apply {
                        setData(confirm, journeyInfo)
                    }
                }

            }

            // 指定课程
            "3" -> {
                val book = plan.book
                if (book != null) {
                    otherView = JDIntakePlanDetailMediaView(context).apply {
                        setData(book)
                    }
                }

            }

            // 指定咨询师
            "4" -> {
                val consultants = plan.consultants
                if (!consultants.isNullOrEmpty()) {
                    // Only the first counselor is shown, even when the list holds several. The
                    // isNullOrEmpty check above guarantees that index 0 exists.
                    otherView = JDIntakePlanDetailAdviserView(context).apply {
                        setData(consultants[0])
                    }
                }
            }
        }

        addOtherView(otherView)


    }

    private fun addOtherView(otherView: View?) {

        // The container is cleared before the null check, so a rebind never stacks extra views,
        // and a plan with no extra view also drops the previous one.
        findViewById<QMUILinearLayout>(R.id.layoutOtherContent).removeAllViews()
        findViewById<QMUILinearLayout>(R.id.layoutOtherContent).visibility = if (otherView == null) View.GONE else View.VISIBLE
        if (otherView == null) {
            return
        }
        findViewById<QMUILinearLayout>(R.id.layoutOtherContent).addView(
            otherView, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // A 20dp margin on each side insets the extra view from the card edges, and
                // MATCH_PARENT width fills the space between them.
                val margin = 20.dp2px()
                this.marginStart = margin
                this.marginEnd = margin
            })
    }

    // 根据入参修改灰色遮罩，返回是否由暗变亮（true:表示修改前暗着，修改后亮了）
    fun changeLight(light: Boolean): Boolean {
        // The mask is read before it is changed. If the mask is VISIBLE and light is true, the
        // result is true; if the mask is already GONE and light is true, the result is false;
        // light false always gives false.
        val toLightFromDark = light && findViewById<View>(R.id.vLightMask).visibility == View.VISIBLE
        findViewById<View>(R.id.vLightMask).visibility = if (light) View.GONE else View.VISIBLE
        return toLightFromDark
    }

    /**
     * Lightness is not stored separately, so it always matches the last changeLight call, or the
     * mask's visibility in the layout if changeLight has not been called.
     */
    fun isLight(): Boolean {
        return findViewById<View>(R.id.vLightMask).visibility != View.VISIBLE
    }
}
