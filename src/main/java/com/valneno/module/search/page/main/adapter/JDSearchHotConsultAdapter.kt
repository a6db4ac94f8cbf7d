/*
 * Binds each hot counselor entry to a ranked list row with a photo, name, one credential line,
 * address, rank number and a consultation-mode label. The base adapter calls convert for each
 * bound row, and the item's fields fill the view binding. Each bind also sets a click listener
 * that navigates to the item's link and then sends a "counselor_click" event to two trackers in
 * turn.
 */
package com.valneno.module.search.page.main.adapter

import android.graphics.Typeface
import android.view.View
import com.blankj.utilcode.util.Utils
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.search.bean.JDMainSearchHotData
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdMainSearchConsultItemBinding
import com.open.qskit.extension.findBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick

class JDSearchHotConsultAdapter : BaseQuickAdapter<JDMainSearchHotData, BaseViewHolder>(R.layout.jd_main_search_consult_item) {

    /**
     * Loaded once per adapter instance from app assets and reused for every row's rank number.
     */
    private val numberFont = Typeface.createFromAsset(Utils.getApp().assets, "font/D-DIN-Bold.ttf")

    override fun convert(helper: BaseViewHolder, item: JDMainSearchHotData?) {
        // A null item returns before any view is touched, so a recycled row keeps whatever the
        // previous bind put in it.
        val data = item ?: return
        val binding = findBinding(JdMainSearchConsultItemBinding::class.java, helper.itemView)
        binding.imgConsultItem.loadImage(data.imgUrl)
        binding.textConsultName.text = data.name
        // Uses the first certificate, then the first education entry, then empty text. An empty or
        // null list yields null here, so it falls through to the next choice.
        binding.textConsultItemCer.text = data.certificate?.firstOrNull() ?: data.educationHistory?.firstOrNull() ?: ""
        binding.textConsultItemAddress.text = data.formatAddressInfo()
        // Rank is one-based, so adapter position 0 shows 1.
        binding.numberView.text = (helper.adapterPosition + 1).toString()
        binding.numberView.typeface = numberFont
        // Positions 0 to 2 (ranks 1 to 3) get the accent color, and rank 4 onward is grayed.
        if (helper.adapterPosition > 2) {
            binding.numberView.setTextColor(0xB2999999.toInt())
        } else {
            binding.numberView.setTextColor(0xFF6186BD.toInt())
        }

        // Unknown or null consultation types hide the label and clear its text, so a reused row
        // shows no stale label.
        when (data.consultationType) {
            "video" -> {
                binding.textConsultItemType.visibility = View.VISIBLE
                binding.textConsultItemType.text = "视频咨询"
            }
            "offlineOrVideo" -> {
                binding.textConsultItemType.visibility = View.VISIBLE
                binding.textConsultItemType.text = "面/视咨询"
            }
            "offline" -> {
                binding.textConsultItemType.visibility = View.VISIBLE
                binding.textConsultItemType.text = "面对面咨询"
            }
            else -> {
                binding.textConsultItemType.visibility = View.GONE
                binding.textConsultItemType.text = ""
            }
        }

        binding.root.onClick {

            QSRouters.build(mContext).navigation(data.linkUrl)

            // The order value is read from adapterPosition when the row is tapped, not when it was
            // bound.
            QSTrackerSensorsClick.trackButtonClick(it, "counselor_click") {
                put("content", data.name ?: "")
                put("item_id",data.id ?: "")
                put("status", 0)
                put("order", helper.adapterPosition + 1)
            }

            QSTrackerClick(it)
                    .putItemType("consult")
                    .putItemId(data.id ?: "")
                    .track("counselor_click")
        }

    }
}
