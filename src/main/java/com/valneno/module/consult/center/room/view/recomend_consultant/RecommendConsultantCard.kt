/*
 * Wraps an expandable consultant list in a skinned card with an optional button leading to more
 * consultants. The callback, listener and helper properties each store their value and pass it
 * straight to the inner list, so they can be set before or after setData. The card background is
 * driven by the inner list's selection callback. The more button uses whatever URL the latest
 * setData stored.
 */
package com.valneno.module.consult.center.room.view.recomend_consultant

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.center.room.bean.JDConsultRoomData
import com.valneno.smileback.R
import com.valneno.smileback.databinding.ViewConsultVentricleConsultantCardBinding
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.skin.view.QSSkinConstraintLayout

class RecommendConsultantCard(context: Context, attributeSet: AttributeSet? = null) : QSSkinConstraintLayout(context, attributeSet) {

    private val binding = ViewConsultVentricleConsultantCardBinding.inflate(LayoutInflater.from(context), this)

    var onTipsPopShow: ((text: String?) -> Unit)? = null
        set(value) {
            field = value
            binding.expandCard.onTipsPopShow = value
        }

    var listener: OnClickRecommendConsultantListener? = null
        set(value) {
            field = value
            binding.expandCard.listener = field
        }

    var trackHelper: JDConsultTrackHelper? = null
        set(value) {
            field = value
            binding.expandCard.trackHelper = value
        }

    private var moreUrl: String? = null

    /**
     * The button shows only for a non-empty URL. A null or empty URL hides it.
     */
    fun setData(data: List<JDConsultRoomData.HeartRoomVo.Consultant>, moreUrl: String?) {
        binding.expandCard.setData(data)
        this.moreUrl = moreUrl
        binding.rmdListBtn.isVisible = !moreUrl.isNullOrEmpty()
    }

    init {
        // Card background follows the settled type of the selected consultant
        binding.expandCard.onSelectConsultantChanged = {
            when (it?.settledType) {
                // Type 1 uses separate light and dark images, while types 2 and 3 use one image
                // for both skins. A null or any other type leaves the current background as it
                // was.
                1 ->
                    binding.layoutConsultBox.setSkinBackgroundRes(
                        R.drawable.consult_intake_image1_light,
                        R.drawable.consult_intake_image1_dark
                    )
                2 ->
                    binding.layoutConsultBox.setSkinBackgroundRes(
                        R.drawable.jd_skin_consult_intake_card_page_bg3,
                        R.drawable.jd_skin_consult_intake_card_page_bg3
                    )
                3 ->
                    binding.layoutConsultBox.setSkinBackgroundRes(
                        R.drawable.jd_skin_consult_intake_card_page_bg2,
                        R.drawable.jd_skin_consult_intake_card_page_bg2
                    )
            }
        }

        binding.rmdListBtn.onClick {
            // Copying the field into a local gives a non-null value for the calls below. With no
            // URL stored, the tap does nothing.
            val moreUrl = moreUrl ?: return@onClick
            QSRouters.build(it.context).navigation(moreUrl)
            trackHelper?.trackButtonClick("更多健康中心咨询师")
            trackHelper?.trackSelfActionClick(it, "更多健康中心咨询师", moreUrl, "more_self_consultant")
        }
    }

    /**
     * True while the inner list view is visible.
     */
    val isExpand get() = binding.expandCard.isVisible
}
