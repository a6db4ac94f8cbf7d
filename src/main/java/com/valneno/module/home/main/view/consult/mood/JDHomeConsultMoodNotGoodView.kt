/*
 * Shows a HelloCat item as a greeting, an optional action card and an optional list of recommended
 * articles, and tracks exposure and clicks for the card and the rows. setData fills each part from
 * the data and hides a part with GONE when its source is null or empty. It also registers the
 * card's exposure with the helper passed in. The private MediaAdapter binds the article rows; on a
 * click it tracks the row and routes to its address. The adapter is kept across setData calls and
 * given each new list. The close control forwards taps to onClickClose, which is read at tap time.
 */
package com.valneno.module.home.main.view.consult.mood

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.valneno.module.home.main.model.JDHomeConsultData
import com.valneno.smileback.databinding.JdHomeConsultMoodNotGoodContentBinding
import com.valneno.smileback.databinding.JdHomeConsultMoodNotGoodContentMediaBinding
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.extension.onClick
import com.open.qskit.router.navigation
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerExposure
import com.open.qskit.tracker.track.QSTrackerSensorsClick

class JDHomeConsultMoodNotGoodView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null
) : LinearLayout(context, attr) {
    private val binding: JdHomeConsultMoodNotGoodContentBinding =
        JdHomeConsultMoodNotGoodContentBinding.inflate(LayoutInflater.from(context), this, true)
    var onClickClose: ((View) -> Unit)? = null

    init {
        binding.tvClose.onClick { v ->
            onClickClose?.invoke(v)
        }
        // Turns off nested scrolling on the article list, so scrolling is left to the container
        // that holds it.
        binding.rvContents.isNestedScrollingEnabled = false
    }

    fun setData(data: JDHomeConsultData.HelloCat, exposureHelper: QSTrackerExposure) {
        binding.tvCatTitle.text = data.sayHelloCopyWriting
        binding.tvCatSubTitle.text = data.subTitle
        val card = data.card
        if (card == null) {
            binding.layoutPlanOrMatch.visibility = View.GONE
        } else {
            binding.layoutPlanOrMatch.visibility = View.VISIBLE
            binding.tvPlanOrMatchTitle.text = card.title
            binding.tvPlanOrMatchDesc.text = card.subTitle
            binding.btnPlanOrMatch.text = card.buttonText
            // Click tracking keys on card.id: id 1 is reported as ops_1021, and any other id or a
            // null id as ops_1022, before routing to card.pushUrl.
            binding.btnPlanOrMatch.onClick { v ->
                if (card.id != null && card.id == 1) {
                    QSTrackerClick.trackAppOpsClick(
                        v,
                        "ops_1021",
                        card.pushUrl,
                        "consult",
                        0
                    )
                } else {
                    QSTrackerClick.trackAppOpsClick(
                        v,
                        "ops_1022",
                        card.pushUrl,
                        "consult",
                        0
                    )
                }
                QSTrackerSensorsClick.trackButtonClick(
                    v,
                    "consultant_entrance"
                ) {
                    // The status property is sent only for a non-null id: 1 for id 1 and 2 for any
                    // other id, so id 3 sends status 2.
                    if (card.id != null) {
                        put("status", if (card.id!! == 1) 1 else 2)
                    }
                }
                navigation(v, card.pushUrl)
            }
            // Exposure keys on card.type: type 1 registers ops_1021, and any other or null type
            // ops_1022, with layoutPlanOrMatch as the exposed view.
            if (card.type != 1) {
                exposureHelper.display(
                    binding.layoutPlanOrMatch,
                    "ops_1022",
                    0,
                    card.pushUrl,
                    "consult"
                )
            } else {
                exposureHelper.display(
                    binding.layoutPlanOrMatch,
                    "ops_1021",
                    0,
                    card.pushUrl,
                    "consult"
                )
            }
        }
        val contents = data.contents
        // Null or empty contents hide the section and drop the adapter, so the next non-empty list
        // builds a fresh MediaAdapter.
        if (contents.isNullOrEmpty()) {
            binding.layoutContents.visibility = View.GONE
            binding.rvContents.adapter = null
        } else {
            binding.layoutContents.visibility = View.VISIBLE
            // reuse the existing adapter when possible
            if (binding.rvContents.adapter is MediaAdapter) {
                (binding.rvContents.adapter as MediaAdapter).submitList(data.contents)
            } else {
                // The adapter receives a new mutable copy of contents rather than the data's own
                // list.
                binding.rvContents.adapter = MediaAdapter(contents.toMutableList())
            }
        }
    }

    /**
     * Single-type adapter over Content rows: the click handler is attached once per created
     * holder, and the row text is set on every bind.
     */
    private class MediaAdapter(data: MutableList<JDHomeConsultData.Content>?) :
        BaseSingleTypeAdapter<JDHomeConsultData.Content, JdHomeConsultMoodNotGoodContentMediaBinding>(
            data
        ) {

        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: JdHomeConsultMoodNotGoodContentMediaBinding
        ) {
            // The handler receives the clicked row's data and position; order is position + 1, so
            // the row at position 2 sends order 3.
            bindClick(holder) { v, data, position ->
                QSTrackerClick.track(v, "recommend_article")
                QSTrackerSensorsClick.trackButtonClick(v, "recommend_article") {
                    put("order", position + 1)
                    put("title", data.title)
                    put("content", data.section)
                }
                navigation(v, data.address)
            }
        }

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: JdHomeConsultMoodNotGoodContentMediaBinding,
            data: JDHomeConsultData.Content,
            position: Int
        ) {
            // Only the row at position 0 has no divider, so dividers appear between rows and never
            // above the first one.
            binding.ivDivider.visibility = if (position > 0) View.VISIBLE else View.GONE
            binding.tvMediaTitle.text = data.title
            binding.tvMediaType.text = data.typeCn()
        }

    }
}
