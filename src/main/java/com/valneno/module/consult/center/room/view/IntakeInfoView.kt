/*
 * Shows one intake assessment record at a time, out of a list. setData stores the list and keeps
 * the selected progress id if a record still has it, or else falls back to the first record.
 * refreshShowList then fills the title, the assessment list and the heart-room cards from the
 * selected record. showSelectPop builds a popup with one row per record; tapping a row changes the
 * shared selected id, posts it on QSRxBus and refreshes the view. The callback and trackHelper
 * setters pass their values straight to child cards through the lazily created binding.
 */
package com.valneno.module.consult.center.room.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.center.JDConsultRoomProgressIdEvent
import com.valneno.module.consult.center.room.bean.JDConsultRoomData
import com.valneno.module.consult.center.room.view.journey.JourneyCard
import com.valneno.module.consult.center.room.view.media.MediaCard
import com.valneno.module.consult.center.room.view.recomend_consultant.OnClickRecommendConsultantListener
import com.valneno.module.consult.center.room.view.recomend_consultant.RecommendConsultantCard
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.databinding.ViewConsultIntakeInfoBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.rxBus.QSRxBus
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.qmuiteam.qmui.widget.popup.QMUIPopups

import kotlin.Lazy

class IntakeInfoView constructor(
    context: Context, attributeSet: AttributeSet
) : ConstraintLayout(context, attributeSet) {

    /**
     * The Lazy is kept as well as the delegated property so that init can force creation by
     * reading value.
     */
    private val bindingDelegate: Lazy<ViewConsultIntakeInfoBinding> = run {
        val inflater = LayoutInflater.from(context)
        lazyCreateBinding(ViewConsultIntakeInfoBinding::class.java, inflater, this, true)
    }

    private val binding by bindingDelegate

    /**
     * Holds the records from the last setData call; while it is null, showSelectPop returns
     * without building a popup.
     */
    private var data: List<JDConsultRoomData.IntakeAssessVo>? = null
    /**
     * Progress id of the selected record; refreshShowList and the popup's status line read it, and
     * setData and popup row taps write it.
     */
    private var currentShowServiceProgressId: String? = null

    val currentProgressId: String? get() = currentShowServiceProgressId

    init {
        // In the layout editor preview the binding is created here, before any child view is read.
        if (isInEditMode) {
            bindingDelegate.value
        }
        binding.allAssess.onClick {
            showSelectPop()
        }
        binding.arrowAll.onClick {
            showSelectPop()
        }
        // The lambda reads onAssessItemClick on each tap, so the callback may be assigned after
        // construction.
        binding.assessList.onItemClick = { it, view ->
            onAssessItemClick?.invoke(it, view)
        }
        binding.recommendConsultants.onTipsPopShow = {

        }
    }

    var onAssessItemClick: ((JDConsultRoomData.IntakeAssessVo.WorkVo, View) -> Unit)? = null

    /**
     * Assigning this also hands the same callback to the adviser card, replacing whatever it had
     * before.
     */
    var onClickAdviserHideShow: ((Boolean, JDConsultRoomData.HeartRoomVo.Psychiatry?) -> Unit)? = null
        set(value) {
            field = value
            binding.recommendAdviser.onClickHideShow = value
        }

    var onPlanItemClick: ((JDConsultRoomData.PlanWorkVo, View) -> Unit)? = null

    var onClickRecommendConsultantListener: OnClickRecommendConsultantListener? = null
        set(value) {
            field = value
            binding.recommendConsultants.listener = value
        }

    /**
     * One helper is shared by the journey, media, consultant and adviser cards; assigning null
     * clears it on all four.
     */
    var trackHelper: JDConsultTrackHelper? = null
        set(value) {
            field = value
            binding.journey.trackHelper = value
            binding.medias.trackHelper = value
            binding.recommendConsultants.trackHelper = value
            binding.recommendAdviser.trackHelper = value
        }

    fun setData(data: List<JDConsultRoomData.IntakeAssessVo>) {
        this.data = data
        // The selector row appears only for two or more records: a list of 2 shows it, a list of 1
        // or 0 hides it.
        binding.intakeSelect.visibility = if (data.size > 1) VISIBLE else GONE
        // If the selected id is "b", a new list [a, b] keeps "b", while [a, c] switches to "a". An
        // empty list sets it to null, and refreshShowList then hides every section.
        if (data.find { it.progressId == currentShowServiceProgressId } == null) {
            currentShowServiceProgressId = data.firstOrNull()?.progressId
        }
        refreshShowList()
    }

    private fun refreshShowList() {
        val data = this.data
        // When no record matches, currentData is null, so the title falls back and every section
        // below is hidden.
        val currentData = data?.find { it.progressId == currentShowServiceProgressId }
        val serviceName = currentData?.serviceName
        // A fixed fallback title is used when the record has no service name or an empty one.
        if (serviceName.isNullOrEmpty()) {
            binding.allAssess.text = "心理评估"
        } else {
            binding.allAssess.text = currentData?.serviceName
        }
        val workList = currentData?.workList
        if (workList.isNullOrEmpty()) {
            binding.assessList.visibility = GONE
        } else {
            binding.assessList.visibility = VISIBLE
            binding.assessList.setData(currentData)
        }

        // With no heart-room data all four cards are hidden together; otherwise each card is shown
        // or hidden on its own field.
        val heartRoomData = currentData?.heartRoomData
        if (heartRoomData == null) {
            binding.recommendConsultants.visibility = GONE
            binding.recommendAdviser.visibility = GONE
            binding.journey.visibility = GONE
            binding.medias.visibility = GONE
        } else {
            if (heartRoomData.consultants.isNullOrEmpty()) {
                binding.recommendConsultants.visibility = GONE
            } else {
                binding.recommendConsultants.visibility = VISIBLE
                binding.recommendConsultants.setData(heartRoomData.consultants, heartRoomData.selfListUri)
            }

            val psychiatry = heartRoomData.psychiatry
            if (psychiatry == null) {
                binding.recommendAdviser.visibility = GONE
            } else {
                binding.recommendAdviser.visibility = VISIBLE
                binding.recommendAdviser.psychiatry = psychiatry
            }

            // Only the first journey entry is displayed, and an empty or null list hides the card.
            val journey = heartRoomData.journeyInfos?.firstOrNull()
            if (journey == null) {
                binding.journey.visibility = GONE
            } else {
                binding.journey.visibility = VISIBLE
                binding.journey.setJourney(journey)
            }

            val books = heartRoomData.books
            if (books.isNullOrEmpty()) {
                binding.medias.visibility = GONE
            } else {
                binding.medias.visibility = VISIBLE
                binding.medias.setBooks(books)
            }
        }

        // The divider shows only when the assessment list is visible and at least one
        // recommendation card is visible. For example, with the list and consultants visible and
        // the adviser gone, it shows; the journey and media cards are not considered.
        binding.assessBottomDivider.visibility =
            if (binding.assessList.visibility == VISIBLE &&
                (binding.recommendAdviser.visibility == VISIBLE || binding.recommendConsultants.visibility == VISIBLE)
            ) VISIBLE else GONE
    }


    /**
     * Keeps the most recently shown popup so that a row tap can dismiss it.
     */
    private var pop: QMUIPopup? = null

    private fun showSelectPop() {
        data ?: return

        val popupDrawable = QMUILinearLayout(context).apply {
            orientation = QMUILinearLayout.VERTICAL
            setBackgroundResource(R.color.jd_skin_background_white_light)
            skin {
                background(R.attr.qs_skin_color_background_white)
            }
            setPadding(0, 14.dp2px(), 0, 14.dp2px())
        }

        // The size is used to drop the divider after the last row: with 3 records, rows 0 and 1
        // get a divider and row 2 does not.
        val size = data!!.size

        val params = LinearLayout.LayoutParams(177.dp2px(), LinearLayout.LayoutParams.WRAP_CONTENT)
        data?.forEachIndexed { index, item ->
            val itemView = LayoutInflater.from(context)
                .inflate(R.layout.view_consult_assess_select_pop, null)
            val txtServiceName = itemView.findViewById<TextView>(R.id.name)
            val txtServiceTime = itemView.findViewById<TextView>(R.id.time)
            val txtServiceType = itemView.findViewById<TextView>(R.id.type)
            val viewStatusLine = itemView.findViewById<View>(R.id.status_line)
            val divider = itemView.findViewById<View>(R.id.divider)

            txtServiceName.text = item.serviceName
            txtServiceTime.text = item.buyTime
            txtServiceType.text = item.assessmentTypeCn
            txtServiceType.visibility =
                if (item.assessmentTypeCn.isNullOrEmpty()) GONE else VISIBLE

            // INVISIBLE keeps the marker's space, so selected and unselected rows stay aligned.
            viewStatusLine.visibility =
                if (item.progressId == currentShowServiceProgressId) VISIBLE else INVISIBLE
            divider.visibility = if (index < size - 1) VISIBLE else View.GONE

            // A tap updates the selection first, so the posted event and the refresh both use the
            // new id.
            itemView.onClick {
                currentShowServiceProgressId = item.progressId
                pop?.dismiss()
                QSRxBus.post(JDConsultRoomProgressIdEvent(currentShowServiceProgressId))
                refreshShowList()
            }
            popupDrawable.addView(itemView, params)
        }

        // The popup needs the activity's skinManager, so it is shown only inside a JDBaseActivity;
        // otherwise the rows are built but nothing appears and the arrow stays put.
        val activity = context
        if (activity is JDBaseActivity) {
            // The arrow turns 180 degrees while the popup is open and back to 0 in onDismiss.
            binding.arrowAll.animate().rotation(180F)
            pop = QMUIPopups.popup(context, 177.dp2px())
                .animStyle(2)
                .preferredDirection(QMUIPopup.DIRECTION_BOTTOM)
                .arrowSize(10.dp2px(), 6.dp2px())
                .edgeProtection(0, 0, 20.dp2px(), 0)
                .arrow(true)
                .view(popupDrawable)
                .skinManager(activity.skinManager)
                .radius(4.dp2px())
                .offsetYIfTop(6.dp2px())
                .offsetYIfBottom(10.dp2px())
                .shadow(true)
                .shadowElevation(3.dp2px(), 0.3F)
                .onDismiss {
                    binding.arrowAll.animate().rotation(0F)
                }
                .show(binding.allAssess)
        }
    }

    /**
     * These accessors return child cards from the binding, so reading them creates the binding if
     * it does not exist yet.
     */
    fun getConsultantRmdView(): RecommendConsultantCard = binding.recommendConsultants

    fun getAdviserCard(): AdviserCard = binding.recommendAdviser

    fun getMediasView(): View = binding.medias

    fun getJourneyView(): View = binding.journey
}
