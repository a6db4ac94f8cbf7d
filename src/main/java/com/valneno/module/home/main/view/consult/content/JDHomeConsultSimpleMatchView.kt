/*
 * Shows a rounded card with the title of a consult Card and reports its exposure and clicks under
 * one of two ops codes, chosen by the card's type, before routing to its pushUrl. setExposure must
 * run before setData, because setData reads the lateinit exposure helper straight away. A null
 * card hides the view but still records an exposure, with a null url, under the second code.
 */
package com.valneno.module.home.main.view.consult.content

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.valneno.module.home.main.model.JDHomeConsultData
import com.valneno.smileback.databinding.JdHomeConsultSimpleMatchGuideViewBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.open.qskit.router.navigation
import com.open.qskit.skin.view.QSSkinFrameLayout
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerExposure

class JDHomeConsultSimpleMatchView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : QSSkinFrameLayout(context, attributeSet) {
    val binding: JdHomeConsultSimpleMatchGuideViewBinding =
        JdHomeConsultSimpleMatchGuideViewBinding.inflate(
            LayoutInflater.from(context), this
        )

    /**
     * Set only by setExposure; reading it before that call throws, as with any unset lateinit
     * property.
     */
    private lateinit var exposureHelper: QSTrackerExposure

    init {
        setSkinBackgroundColor(
            0x66FFFFFF,
            0x0AFFFFFF
        )
        setRadius(8.dp2px())
    }

    fun setExposure(exposureHelper: QSTrackerExposure) {
        this.exposureHelper = exposureHelper
    }

    fun setData(vo: JDHomeConsultData.Card?) {
        // A null card only hides the view with GONE; the lines below still run, clearing the title
        // and taking the else branches with a null pushUrl.
        visibility = if (vo != null) View.VISIBLE else View.GONE
        binding.tvMatchTitle.text = vo?.title
        // type 1 is reported as ops_1019, everything else as ops_1020
        if (vo?.type == 1) {
            exposureHelper.display(this, "ops_1019", 0, vo.pushUrl, "consult")
        } else {
            exposureHelper.display(this, "ops_1020", 0, vo?.pushUrl, "consult")
        }
        // The handler captures this call's vo, so a tap is tracked under the same code as the
        // exposure above and then routes to that card's pushUrl.
        onClick {
            if (vo?.type == 1) {
                QSTrackerClick.trackAppOpsClick(it, "ops_1019", vo.pushUrl, "consult", 0)
            } else {
                QSTrackerClick.trackAppOpsClick(it, "ops_1020", vo?.pushUrl, "consult", 0)
            }
            navigation(this, vo?.pushUrl)
        }
    }
}
