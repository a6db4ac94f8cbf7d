/*
 * Presents the assessment-mode section as two tabs fed by the first two entries of the mode list,
 * each with its own detail view inside a shared content area. A tab click flips showOnline and
 * calls setShowType, which restyles both tabs, swaps the content background and shows only the
 * matching detail view. setData fills the titles and detail views and hides the tabs when fewer
 * than two modes arrive. It then evens out the two detail views' text heights after layout.
 */
package com.valneno.module.consult.center.first_assess.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.center.first_assess.bean.JDConsultFirstAssessData
import com.valneno.smileback.R
import com.valneno.smileback.databinding.ViewConsultFirstAssessHowBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.layout.QMUIConstraintLayout

class JDConsultFirstAssessHowView(
    context: Context,
    attributeSet: AttributeSet? = null
) : QMUIConstraintLayout(context, attributeSet) {

    private val binding =
        ViewConsultFirstAssessHowBinding.inflate(LayoutInflater.from(context), this)

    /**
     * True selects the first tab and false selects the second. It starts on the first tab, and
     * setData never resets it.
     */
    private var showOnline = true

    init {
        // The guard turns a click on the already selected tab into a no-op, so the restyling and
        // both tracking calls run only on a real switch.
        binding.tabIntake.onClick { view ->
            if (!showOnline) {
                showOnline = true
                setShowType()
                trackHelper?.trackButtonClick("视频评估")
                trackHelper?.trackSelfActionClick(
                    view,
                    binding.tabIntakeText.text?.toString(), null,
                    "video_assessment"
                )
            }
        }
        binding.tabForest.onClick { view ->
            if (showOnline) {
                showOnline = false
                setShowType()
                trackHelper?.trackButtonClick("面对面评估")
                trackHelper?.trackSelfActionClick(
                    view,
                    binding.tabForestText.text?.toString(), null,
                    "face_assessment"
                )
            }
        }
        // Applies first-tab styling before any data has been set.
        setShowType()
    }

    private fun setShowType() = binding.run {
        if (showOnline) {
            tabTopIntake.visibility = View.VISIBLE
            tabTopForest.visibility = View.INVISIBLE

            detailContent.setBackgroundResource(R.drawable.bg_first_assess_intake_introduce_light)
            // The plain drawable takes effect at once, and the QMUI skin attribute lets the active
            // skin replace it.
            detailContent.skin {
                background(R.attr.jd_skin_first_assess_intake_introduce_bg)
            }

            // Only the selected tab gets the 2 dp bottom padding, and the other tab's padding is
            // reset to zero, so each switch overwrites the previous state.
            tabIntake.setPadding(0, 0, 0, 2.dp2px())
            tabForest.setPadding(0, 0, 0, 0)

            tabIntakeText.setBackgroundResource(0)
            tabForestText.setBackgroundResource(R.drawable.bg_first_assess_forest_tab_normal_light)

            tabIntakeText.setTextColor(
                ContextCompat.getColor(
                    context, R.color.jd_skin_consult_first_assess_intake_tab_select
                )
            )
            tabForestText.setTextColor(
                ContextCompat.getColor(
                    context, com.rich.oauth.R.color.white
                )
            )

            intakeInfo.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the hidden detail view taking up layout space.
            forestInfo.visibility = View.INVISIBLE
        } else {
            tabTopIntake.visibility = View.INVISIBLE
            tabTopForest.visibility = View.VISIBLE

            detailContent.setBackgroundResource(R.drawable.bg_first_assess_forest_introduce_light)
            detailContent.skin {
                background(R.attr.jd_skin_first_assess_forest_introduce_bg)
            }

            tabIntake.setPadding(0, 0, 0, 0)
            tabForest.setPadding(0, 0, 0, 2.dp2px())

            tabIntakeText.setBackgroundResource(R.drawable.bg_first_assess_intake_tab_normal_light)
            tabForestText.setBackgroundResource(0)

            tabIntakeText.setTextColor(ContextCompat.getColor(context, com.rich.oauth.R.color.white))
            tabForestText.setTextColor(
                ContextCompat.getColor(
                    context, R.color.jd_skin_consult_first_assess_forest_tab_select
                )
            )

            intakeInfo.visibility = View.INVISIBLE
            forestInfo.visibility = View.VISIBLE
        }
    }

    /**
     * Optional helper. While it is null, every tracking call in the tab handlers is skipped.
     */
    var trackHelper: JDConsultTrackHelper? = null

    fun setData(data: JDConsultFirstAssessData.AssessmentMode) {
        binding.run {
            title.text = data.title
            desc.text = data.text
            data.modeList?.let { list ->
                if (list.size >= 2) {//视频和面对面
                    layoutTabTop.visibility = View.VISIBLE
                    detailContent.visibility = View.VISIBLE

                    val intakeMode = list[0]
                    val forestMode = list[1]

                    tabIntakeText.text = intakeMode.title
                    tabForestText.text = forestMode.title

                    intakeInfo.setData(intakeMode)
                    forestInfo.setData(forestMode)
                } else {
                    layoutTabTop.visibility = View.GONE
                    detailContent.visibility = View.GONE
                }
            } ?: run {
                layoutTabTop.visibility = View.GONE
                detailContent.visibility = View.GONE
            }

            setShowType()//显示区域

            //处理介绍区域高度
            val intakeHeight = intakeInfo.getTextInfoHeight()
            val compareHeight = forestInfo.getTextInfoHeight()
            post {
                val i = intakeInfo.getTextInfoHeight()
                val f = forestInfo.getTextInfoHeight()

                // If neither height changed since setData, nothing is adjusted. A non-positive or
                // equal pair also stops the adjustment.
                if (i != intakeHeight || f != compareHeight) {
                    if (i <= 0 || f <= 0 || i == f)
                        return@post

                    // For example, i = 120 and f = 200 give a difference of 80, which goes to
                    // intakeInfo while forestInfo gets 0. With i = 200 and f = 120, the difference
                    // of -80 goes to forestInfo and intakeInfo is reset to 0.
                    val difference = f - i
                    if (difference > 0) {
                        intakeInfo.setDifferenceHeight(difference)
                        forestInfo.setDifferenceHeight(0)
                    } else {
                        forestInfo.setDifferenceHeight(difference)
                        intakeInfo.setDifferenceHeight(0)
                    }
                }
            }
        }
    }

}
