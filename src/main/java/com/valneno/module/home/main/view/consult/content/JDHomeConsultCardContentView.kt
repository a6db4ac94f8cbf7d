/*
 * Shows one consult guide card body, chosen by the data's rule value, and reports exposure and a
 * server-side status for it. setData picks a content view type for each rule. It updates the first
 * child of layoutCardContent in place when that child already has the right type, and otherwise
 * swaps in a new view through addNewContentView. The exposure helper comes from outside and must
 * be set with setExposure before setData handles any rule that registers exposure. Unrecognised
 * rules hide the whole view.
 */
package com.valneno.module.home.main.view.consult.content

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import com.valneno.module.home.main.model.JDHomeConsultData
import com.valneno.smileback.databinding.JdHomeConsultCardContentViewBinding
import com.open.qskit.tracker.track.QSTrackerExposure
import com.open.qskit.tracker.track.QSTrackerSensorsClick

class JDHomeConsultCardContentView(context: Context, attributeSet: AttributeSet? = null) :
    LinearLayout(context, attributeSet) {
    /**
     * Inflated with this view as the parent, so the layout's views sit inside this LinearLayout.
     * layoutCardContent holds the swappable content view.
     */
    private val binding = JdHomeConsultCardContentViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * lateinit, so reading it before setExposure throws UninitializedPropertyAccessException. Only
     * rules 1, 2 and 3, and rule 6 with consultants, read it, so the other rules work without it.
     */
    private lateinit var exposureHelper: QSTrackerExposure

    init {
        orientation = VERTICAL
    }

    fun setExposure(exposureHelper: QSTrackerExposure) {
        this.exposureHelper = exposureHelper
    }

    /**
     * Builds or refreshes the content for data.rule and derives the status for the server report.
     * The mapping is: rules 1 to 3 and 6 report their own number, rule 4 reports 4 or 5, rule 8
     * reports 7 and rule 9 reports 8. Rule 5 and unknown rules leave status null, so no guide_card
     * action is sent for them.
     */
    fun setData(data: JDHomeConsultData) {
        //上报数据端
        var status: Int? = null
        val layoutCardContent = binding.layoutCardContent
        // Only the first child is checked. A child of the matching type is updated in place
        // instead of being recreated.
        val view = layoutCardContent.children.firstOrNull()
        var visible = true
        val card = data.card
        when (data.rule) {
            1 -> {
                if (view is JDHomeConsultCardNoMatchView) {
                    view.setData(data)
                } else {
                    val newView = JDHomeConsultCardNoMatchView(context)
                    newView.setData(data)
                    addNewContentView(newView)
                }
                status = 1
                // Registers exposure for layoutCardContent under ops_1015. Rules 2, 3 and 6 make
                // the same call, differing only in the ops id and in whether card?.pushUrl or null
                // is passed.
                exposureHelper.display(
                    layoutCardContent,
                    "ops_1015",
                    0,
                    card?.pushUrl,
                    "consult"
                )
            }

            2 -> {
                if (view is JDHomeConsultCardMatchView) {
                    view.setData(card)
                } else {
                    val newView = JDHomeConsultCardMatchView(context)
                    newView.setData(card)
                    addNewContentView(newView)
                }
                status = 2
                exposureHelper.display(
                    layoutCardContent,
                    "ops_1017",
                    0,
                    null,
                    "consult"
                )
            }

            3 -> {
                if (view is JDHomeConsultCardIntakeOpenView) {
                    view.setData(card)
                } else {
                    val newView = JDHomeConsultCardIntakeOpenView(context)
                    newView.setData(card)
                    addNewContentView(newView)
                }
                status = 3
                exposureHelper.display(
                    layoutCardContent,
                    "ops_1016",
                    0,
                    card?.pushUrl,
                    "consult"
                )
            }

            4 -> {
                // A null card counts as having no schedules. With no schedules the intake schedule
                // view is used and status 4 is reported; otherwise the swiper view gets the card
                // plus the rule and status 5 is reported.
                if (card?.schedules.isNullOrEmpty()) {
                    if (view is JDHomeConsultCardIntakeScheduleView) {
                        view.setData(card)
                    } else {
                        val newView = JDHomeConsultCardIntakeScheduleView(context)
                        newView.setData(card)
                        addNewContentView(newView)
                    }
                    status = 4
                } else {
                    if (view is JDHomeConsultCardSwiperScheduleView) {
                        // The swiper view is shared with rule 9. Switching between rule 4 with
                        // schedules and rule 9 therefore updates the same instance, which then
                        // receives the new rule.
                        view.setData(card, data.rule)
                    } else {
                        val newView = JDHomeConsultCardSwiperScheduleView(context)
                        newView.setData(card, data.rule)
                        addNewContentView(newView)
                    }

                    status = 5
                }
            }

            5 -> {
                // Rule 5 sets no status and registers no exposure, so only the content view
                // changes.
                if (view is JDHomeConsultCardIntakeWaitPlanView) {
                    view.setData(card)
                } else {
                    val newView = JDHomeConsultCardIntakeWaitPlanView(context)
                    newView.setData(card)
                    addNewContentView(newView)
                }
            }

            6 -> {
                // Without consultants the empty view is shown and no exposure is registered, but
                // both branches still report status 6.
                if (card?.consultants.isNullOrEmpty()) {
                    if (view is JDHomeConsultCardIntakePlanEmptyView) {
                        view.setData(card)
                    } else {
                        val newView = JDHomeConsultCardIntakePlanEmptyView(context)
                        newView.setData(card)
                        addNewContentView(newView)
                    }
                } else {
                    if (view is JDHomeConsultCardIntakePlanExpertsView) {
                        view.setData(card)
                    } else {
                        val newView = JDHomeConsultCardIntakePlanExpertsView(context)
                        newView.setData(card)
                        addNewContentView(newView)
                    }
                    exposureHelper.display(
                        layoutCardContent,
                        "ops_1018",
                        0,
                        null,
                        "consult"
                    )
                }
                status = 6
            }

            8 -> {
                if (view is JDHomeConsultCardSimpleScheduleView) {
                    view.setData(card)
                } else {
                    val newView = JDHomeConsultCardSimpleScheduleView(context)
                    newView.setData(card)
                    addNewContentView(newView)
                }
                status = 7
            }

            9 -> {
                if (view is JDHomeConsultCardSwiperScheduleView) {
                    view.setData(card, data.rule)
                } else {
                    val newView = JDHomeConsultCardSwiperScheduleView(context)
                    newView.setData(card, data.rule)
                    addNewContentView(newView)
                }
                status = 8
            }

            else -> {
                // Unknown rules only hide this view. The previous content child stays in
                // layoutCardContent and is reused if a later call matches its type.
                visible = false
            }
        }
        visibility = if (visible) {
            VISIBLE
        } else {
            GONE
        }
        if (status != null) {
            // Runs only when a recognised rule has set status; the lambda adds that status to the
            // guide_card action.
            QSTrackerSensorsClick.trackServerAction(this, listOf("guide_card")) {
                put("status", status)
            }
        }
    }

    /**
     * Clears the container and adds contentView at full width and wrapped height. This leaves a
     * single child for the type check in setData.
     */
    private fun addNewContentView(contentView: View) {
        binding.layoutCardContent.removeAllViews()
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        binding.layoutCardContent.addView(contentView, params)
    }
}
