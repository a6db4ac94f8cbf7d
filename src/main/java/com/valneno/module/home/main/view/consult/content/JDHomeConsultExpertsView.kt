/*
 * Shows a horizontal strip of expert cards, built from a list of JDHomeConsultMatchExpertVo.
 * setData creates the adapter on its first call and reuses it afterwards, pushing the new list and
 * flags through submitList. While showLoadingAnim is set, every row shows only a loading
 * placeholder; otherwise it shows the expert's details. A click sends two tracking events whose
 * codes depend on match, then navigates to the expert's link if there is one.
 */
package com.valneno.module.home.main.view.consult.content

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valneno.module.home.main.model.JDHomeConsultMatchExpertVo
import com.valneno.smileback.databinding.JdHomeMainConsultMatchViewItemBinding
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.loadImage
import com.open.qskit.router.navigation
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick

/**
 * The AttributeSet parameter is non-null, so this view is meant to be inflated from XML or built
 * with explicit attributes.
 */
class JDHomeConsultExpertsView(context: Context, attr: AttributeSet) : RecyclerView(context, attr) {

    /**
     * match is read only when the adapter is first created; changing it after the first setData
     * has no effect on the existing adapter.
     */
    var match = false

    init {
        val padding = 10.dp2px()
        setPadding(padding, 0, padding, 0)
        // With clipping off and 10dp side padding, cards can scroll into the padding area and are
        // still drawn there.
        clipChildren = false
        clipToPadding = false
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
    }

    /**
     * The first call creates the adapter; later calls keep it and only replace its list and flags.
     */
    fun setData(data: List<JDHomeConsultMatchExpertVo>?, showLoadingAnim: Boolean, isRecommend: Boolean) {
        val adapter = adapter
        if (adapter is ExpertAdapter) {
            adapter.run {
                submitList(data, showLoadingAnim, isRecommend)
            }
        } else {
            this.adapter = ExpertAdapter(data, showLoadingAnim, isRecommend, match)
        }
    }

    class ExpertAdapter(data: List<JDHomeConsultMatchExpertVo>?, var showLoadingAnim: Boolean, var isRecommend: Boolean, val match: Boolean) : BaseSingleTypeAdapter<JDHomeConsultMatchExpertVo, JdHomeMainConsultMatchViewItemBinding>(data) {

        /**
         * showLoadingAnim applies to the whole list, so each bound row shows either the
         * placeholder or the expert info, never both.
         */
        override fun onBindViewHolder(holder: BindingViewHolder, binding: JdHomeMainConsultMatchViewItemBinding, data: JDHomeConsultMatchExpertVo, position: Int) {
            if (showLoadingAnim) {
                binding.loadingView.isVisible = true
                binding.layoutExpertInfo.isVisible = false
            } else {
                binding.loadingView.isVisible = false
                binding.layoutExpertInfo.isVisible = true

                binding.tvExpertName.text = data.name
                binding.ivAvatar.loadImage(data.thumbUrl)
                binding.tvExpertType.text = data.formatConsultationType()
                binding.tvExpertLocation.text = data.formatAddressInfo()
                // Experts for which isReducible is true show their first reservation time, one
                // colour pair and one button label; all others show their status text with another
                // colour pair and a different label.
                if (data.isReducible()) {
                    binding.tvExpertStatus.text = data.firstReservationTimeFormat
                    binding.tvExpertStatus.setSkinTextColor(0xFFA2864E, 0xFFD1AF6B)
                    binding.btnAppoint.text = "去预约"
                } else {
                    binding.tvExpertStatus.text = data.status
                    binding.tvExpertStatus.setSkinTextColor(0xFF7D7E82, 0xFF999999)
                    binding.btnAppoint.text = "去查看"
                }
            }
        }

        override fun onCreateViewHolder(holder: BindingViewHolder, binding: JdHomeMainConsultMatchViewItemBinding) {
            // The click handler is set up once for each view holder and receives the bound item
            // and its position at click time.
            bindClick(holder) { view, data, position ->
                if (match) {
                    QSTrackerClick.trackAppOpsClick(view, "ops_1017", data.id, "consult", position)
                    QSTrackerSensorsClick.trackButtonClick(view, "match_consultant") {
                        put("item_id", data.id)
                    }
                } else {
                    QSTrackerClick.trackAppOpsClick(view, "ops_1018", data.id, "consult", position)
                    QSTrackerSensorsClick.trackButtonClick(view, "intake_consultant") {
                        put("item_id", data.id)
                    }
                }
                // When the link is null, the tracking events are still sent but no navigation
                // happens.
                data.link?.let {
                    view.navigation(it)
                }
            }
        }

        fun submitList(list: List<JDHomeConsultMatchExpertVo>?, showLoadingAnim: Boolean, isRecommend: Boolean) {
            // The flags are set before the list is handed to the base adapter, so rows bound from
            // this update see the new values.
            this.showLoadingAnim = showLoadingAnim
            this.isRecommend = isRecommend
            super.submitList(list)
        }
    }
}
