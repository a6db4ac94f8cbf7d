/*
 * Fills a vertical list with recommended-consultant cards, one inflated item per entity, showing
 * avatar, title badge, name, location, styled price, consultation type and summary. setList hides
 * the view for null or empty input. Each card's click records a tap, then opens the expert page
 * through the router with source, medium, campaign and term parameters. If an exposure helper is
 * passed, each card is also registered for display tracking. priceSpan builds the price text,
 * adding "¥" if it is missing and enlarging the amount.
 */
package com.valneno.module.consult.detail.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.detail.bean.JDConsultantDetailRmdEntity
import com.valneno.smileback.R
import com.valneno.smileback.databinding.ConsultItemDetailRmdConsultantBinding
import com.valneno.smileback.databinding.ConsultViewConsultantRmdBinding
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerExposure
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class ConsultantRmdView(context: Context, attributeSet: AttributeSet? = null) :
    QMUILinearLayout(context, attributeSet) {

    /**
     * Inflated straight into this layout, so layoutRmdList is a child of this view.
     */
    private val binding = ConsultViewConsultantRmdBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = LinearLayout.VERTICAL
    }

    fun setList(
        consultants: List<JDConsultantDetailRmdEntity>?,
        trackHelper: JDConsultTrackHelper,
        exposureHelper: QSTrackerExposure? = null,
    ) {
        // Cleared before the empty check, so a null or empty list also removes the rows of an
        // earlier call.
        binding.layoutRmdList.removeAllViews()
        if (consultants == null || consultants.isEmpty()) {
            visibility = View.GONE
            return
        }

        visibility = View.VISIBLE
        consultants.forEachIndexed { index, entity ->
            try {
                val itemBinding = ConsultItemDetailRmdConsultantBinding.inflate(LayoutInflater.from(context))
                // Draws a divider above every card except the first.
                itemBinding.consultLineView.visibility = if (index != 0) View.VISIBLE else View.GONE
                itemBinding.consultExpertImageView.loadImage(JDNetwork.getImageURL(entity.avatar), placeholder = R.drawable.default_avatar)
                // Each of four expert_title values picks its badge drawable; any other value
                // leaves the level view unchanged.
                when (entity.expert_title) {
                    "成熟咨询师" -> itemBinding.consultExpertLevelView.setImageResource(R.drawable.jd_consult_experts_title_mature)
                    "新手咨询师" -> itemBinding.consultExpertLevelView.setImageResource(R.drawable.jd_consult_experts_title_new)
                    "学员咨询师" -> itemBinding.consultExpertLevelView.setImageResource(R.drawable.jd_consult_experts_title_student)
                    "实习咨询师" -> itemBinding.consultExpertLevelView.setImageResource(R.drawable.jd_consult_experts_title_intern)
                }
                itemBinding.consultExpertNameView.text = entity.realname
                itemBinding.consultExpertAddressView.text = entity.location
                itemBinding.consultExpertPriceView.text = priceSpan(entity.price)
                itemBinding.consultExpertTypeView.text = entity.formatConsultationType()
                itemBinding.consultExpertSummaryView.text = entity.summaryString

                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // index is the entity's position in consultants, sent to both trackers and as the
                // jdxl_utm_term parameter.
                itemBinding.root.onClick {
                    trackHelper.trackButtonClick("recommend") {
                        put("index", index)
                        put("name", entity.realname)
                    }
                    QSTrackerClick.trackAppOpsClick(itemBinding.root, "ops_1005", entity.id, "Expert", index)
                    // A null id becomes an empty campaign parameter, but the route path uses
                    // entity.id as it is.
                    QSRouters.build(it.context)
                        .parameter(
                            "jdxl_utm_source",
                            "ops_1005"
                        )
                        .parameter("jdxl_utm_medium", "button")
                        .parameter(
                            "jdxl_utm_campaign",
                            entity.id ?: ""
                        )
                        .parameter("jdxl_utm_term", index)
                        .navigation("/experts/${entity.id}?jdxl_utm_content=consult_detail")
                }
                binding.layoutRmdList.addView(itemBinding.root, params)
                // Registered for exposure only when a helper was passed in.
                exposureHelper?.display(itemBinding.root, "ops_1005", index, entity.id, "Expert")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // Enlarges the amount between "¥" and "/" in the price text
    private fun priceSpan(price: String?): Spannable? {
        // Null and empty input both return null, which leaves the price view with no text.
        if (price == null) return null
        try {
            if (price.isEmpty()) {
                return null
            }
            // For "200/次" this yields "¥200/次"; start is 0 + 1 = 1, end is the "/" at 4, so only
            // "200" is set to 14sp.
            val newPrice = if (price.contains("¥")) {
                price
            } else {
                "¥$price"
            }
            // If a "/" comes before the "¥", end is less than start, setSpan throws, and the catch
            // returns null.
            val start = newPrice.indexOf("¥") + 1
            // With no "/", the enlarged amount runs to the end of the text.
            val end = newPrice.indexOf("/").let { if (it < 0) newPrice.length else it }
            val spannableStringBuilder = SpannableStringBuilder(newPrice)
            // With SPAN_EXCLUSIVE_INCLUSIVE, text inserted at the span's end is enlarged too, but
            // text inserted at its start is not.
            spannableStringBuilder.setSpan(
                AbsoluteSizeSpan(
                    QMUIDisplayHelper.sp2px(context,14)
                ), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            return spannableStringBuilder
        } catch (e: Exception) {
            return null
        }
    }
}
