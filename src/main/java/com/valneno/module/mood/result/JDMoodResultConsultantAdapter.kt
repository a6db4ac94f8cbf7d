/*
 * Binds consultant cards from a list passed at construction. Each card gets a name, a store line,
 * a photo, an optional tag line, a credentials line and an availability line, and each line is
 * hidden when its data is empty. Tapping a card records two click events with the consultant id
 * and routes to a path built from that id.
 */
package com.valneno.module.mood.result

import android.view.View
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdMoodResultItemConsultantBinding
import com.open.qskit.extension.findBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick

class JDMoodResultConsultantAdapter(consultants: List<JDMoodResultConsultantData.Consultant>) : BaseQuickAdapter<JDMoodResultConsultantData.Consultant, BaseViewHolder>(R.layout.jd_mood_result_item_consultant, consultants) {

    override fun convert(helper: BaseViewHolder, item: JDMoodResultConsultantData.Consultant?) {
        if (item == null) {
            return
        }
        val view = helper.itemView
        val binding = view.findBinding<JdMoodResultItemConsultantBinding>()
        binding.titleView.text = item.realName
        binding.locationView.text = item.storeInfo
        binding.imageView.loadImage(item.thumbUrl)
        val tags = item.personalLabel
        // Visibility is set first and then read back, so tag text is written only when the array
        // has at least one entry; a null or empty array hides the whole tag layout.
        binding.tagLayout.visibility = if (tags.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (binding.tagLayout.visibility == View.VISIBLE) {
            binding.tagView.text = tags?.joinToString(separator = " | ")
        }
        // Certificates take precedence; education history is the fallback
        val text = when {
            !item.certificate.isNullOrEmpty() -> item.certificate?.joinToString(separator = " | ")
            !item.educationHistory.isNullOrEmpty() -> item.educationHistory?.joinToString(separator = " | ")
            else -> null
        }
        // For example, certificate ["A","B"] yields "A | B", while two null or empty arrays give
        // null text and the line is hidden.
        binding.textView.visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
        if (binding.textView.visibility == View.VISIBLE) {
            binding.textView.text = text
        }
        // A null or blank time shows fullView instead of timeView, so exactly one of the two views
        // is visible.
        if (item.latestAvailableTime.isNullOrBlank()) {
            binding.timeView.visibility = View.GONE
            binding.fullView.visibility = View.VISIBLE
        } else {
            binding.timeView.visibility = View.VISIBLE
            binding.fullView.visibility = View.GONE
            binding.timeView.text = "最近可约：${item.latestAvailableTime}"
        }
        binding.root.onClick {
            QSTrackerClick.track(it, "consultantcard")
            QSTrackerSensorsClick.trackButtonClick(it, "consultantcard") {
                put("item_id", item.id)
            }
            QSRouters.build(it.context).navigation("/proprietary/${item.id}")
        }
    }

}
