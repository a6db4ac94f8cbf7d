package com.valneno.module.consult.intake.center.page.ventricle.view.consult

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.valneno.module.consult.intake.center.bean.JDIntakeVentricleData

/**
 * The consultation card of the intake room. Its top part is the current consultation: the
 * waiting record when there is one, else the relationship to renew. Below it are the recommended
 * consultants, in full style when there is no current consultation and in compact (add) style
 * beside one. A consultant module status of 0 hides the recommendations; with nothing to show the
 * card is hidden.
 */
class JDIntakeVentricleConsultCard @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    LinearLayout(context, attributeSet) {

    private val waitView = JDIntakeVentricleConsultWait(context)
    private val renewalView = JDIntakeVentricleConsultRenewal(context)
    private val rmdCardView = JDIntakeVentricleConsultRmdCard(context)
    private val rmdAddView = JDIntakeVentricleConsultRmdAdd(context)

    init {
        orientation = VERTICAL
        listOf(waitView, renewalView, rmdCardView, rmdAddView).forEach {
            it.isVisible = false
            addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }

    fun setOnClickRmdConsultantAppointment(onClick: (JDIntakeVentricleData.Consultant?) -> Unit) {
        rmdCardView.onClickItemAppointment = onClick
        rmdAddView.onClickItemAdd = onClick
    }

    fun setOnClickEnterVideoRoom(onClick: (recordId: String?, roomId: String?) -> Unit) {
        waitView.onClickEnterVideoRoom = onClick
    }

    fun setOnTimeTipsPopShow(onShow: (String) -> Unit) {
        rmdCardView.onTipsPopShow = onShow
        rmdAddView.onTipsPopShow = onShow
    }

    fun setConsultInfo(
        consultCard: JDIntakeVentricleData.RecordCard?,
        aloneRenewLink: String?,
        showRmdConsultants: List<JDIntakeVentricleData.Consultant>?,
        consultModule: Int?
    ) {
        val record = consultCard?.recordsCardVo
        val relationship = consultCard?.relationshipVo
        waitView.isVisible = record != null
        record?.let { waitView.setConsultInfo(it) }
        renewalView.isVisible = record == null && relationship != null
        if (renewalView.isVisible) {
            renewalView.setConsultInfo(relationship, aloneRenewLink)
        }

        val hasCurrent = waitView.isVisible || renewalView.isVisible
        val showRmd = consultModule != 0 && !showRmdConsultants.isNullOrEmpty()
        rmdCardView.isVisible = showRmd && !hasCurrent
        rmdAddView.isVisible = showRmd && hasCurrent
        if (rmdCardView.isVisible) {
            rmdCardView.setConsults(showRmdConsultants)
        }
        if (rmdAddView.isVisible) {
            rmdAddView.setConsults(showRmdConsultants)
        }
        isVisible = hasCurrent || showRmd
    }

    /**
     * Whether the recommendations show in full style.
     */
    fun styleRmdCard(): Boolean = isVisible && rmdCardView.isVisible

    /**
     * Whether the recommendations show in compact (add) style.
     */
    fun styleRmdAdd(): Boolean = isVisible && rmdAddView.isVisible
}
