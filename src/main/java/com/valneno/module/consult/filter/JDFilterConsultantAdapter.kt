/*
 * Renders a filtered list of consultant entities, choosing each row's layout from the entity's
 * type string. Type "0" rows become full consultant cards. Types "1" and "6" show fixed header and
 * footer layouts with no bound data. The card delegate reads the adapter's pageType to choose the
 * status badge and tag, checks the previous item in the adapter's list to decide its divider,
 * sends row clicks to the adapter's consultantListener, and reports each bound row to the exposure
 * tracker.
 */
package com.valneno.module.consult.filter

import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.View
import androidx.core.content.ContextCompat
import com.valneno.module.consult.search.model.JDConsulListEntity
import com.valneno.smileback.R
import com.valneno.smileback.common.HtmlUtil
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.databinding.JdConsultantFilterNodataHeaderBinding
import com.valneno.smileback.databinding.JdConsultantFilterNomoreFooterBinding
import com.valneno.smileback.databinding.JdConsultantListItemConsult2Binding
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.adapter.BaseMultiTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate
import com.open.qskit.extension.loadImage
import com.open.qskit.tracker.track.QSTrackerExposure

class JDFilterConsultantAdapter(val pageType: String?, private val exposure: QSTrackerExposure) : BaseMultiTypeAdapter<JDConsulListEntity>() {
    /**
     * Set by the owning screen. A card click calls it with the clicked view, the entity and the
     * position; while it is null, clicks do nothing.
     */
    var consultantListener: ((view: View, data: JDConsulListEntity, position: Int) -> Unit)? = null

    init {
        addDelegate(ConsultantDelegate(this))
        addDelegate(HeaderDelegate(this))
        addDelegate(FooterDelegate(this))
    }

    /**
     * The returned string must match one delegate's getItemType ("0", "1" or "6") for that
     * delegate to draw the row.
     */
    override fun getItemType(data: JDConsulListEntity, position: Int): String {
        return data.type
    }

    private class ConsultantDelegate(val adapter: JDFilterConsultantAdapter) : BaseTypeDelegate<JDConsulListEntity, JdConsultantListItemConsult2Binding>() {

        override fun getItemType(): String {
            return "0"
        }

        override fun onCreateViewHolder(holder: BindingViewHolder, binding: JdConsultantListItemConsult2Binding) {
            // The listener is read when the click happens, not when the holder is created, so
            // assigning consultantListener later still reaches holders that already exist.
            bindClick(holder) { view, data, position ->
                adapter.consultantListener?.invoke(view, data, position)
            }
        }

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: BindingViewHolder, binding: JdConsultantListItemConsult2Binding, item: JDConsulListEntity, position: Int) {
            // This runs on every bind, including rebinds of recycled holders, and passes the row's
            // position and entity id.
            adapter.exposure.display(holder.itemView, "consult", position, item.id, "consult")
            // Holders are recycled, so every branch below sets visibility and content explicitly;
            // a branch that skipped a view would leave a previous row's data on screen.
            if (item.thumbUrl.isNullOrEmpty()) {
                binding.consultExpertImageView.setImageResource(R.drawable.default_avatar)
            } else {
                binding.consultExpertImageView.loadImage(JDNetwork.getImageURL(item.thumbUrl))
            }
            binding.consultExpertNameView.text = item.realName
            binding.consultExpertAddressView.text = item.formatAddressInfo()
            binding.consultExpertSummaryView.text = HtmlUtil.sampleFormatHtml(item.getDescInfo().toString())
            if (item.consultantLabel.isNullOrEmpty()) {
                binding.consultExpertLevelView.visibility = View.GONE
            } else {
                binding.consultExpertLevelView.visibility = View.VISIBLE
                binding.consultExpertLevelView.loadImage(JDNetwork.getImageURL(item.consultantLabel), false, placeholder = 0)
            }
            // A null enterprisePrice becomes -1 and counts as absent, while 0 still counts as a
            // price. For example, enterprisePrice 0 shows the formatted price in the special-price
            // string and hides both the eap view and the struck-through price. A null value falls
            // through to the agreement-price or plain consultation-price branch.
            if ((item.enterprisePrice ?: -1) >= 0) {
                binding.eapPriceView.visibility = View.GONE
                binding.consultExpertPriceViewDelete.visibility = View.GONE
                val formatPrice = FormatUtil.formatPrice((item.enterprisePrice ?: 0))
                val maxString = binding.root.context.getString(R.string.search_experts_special_price, formatPrice)
                binding.consultExpertPriceView.text = maxString
                binding.consultExpertPriceViewXiang.visibility = View.VISIBLE
            } else {
                binding.consultExpertPriceViewXiang.visibility = View.GONE
                if (item.isShowEapPrice()) { //eap专属优惠
                    binding.eapPriceView.visibility = View.VISIBLE
                    binding.consultExpertPriceViewDelete.visibility = View.VISIBLE
                    // A missing agreement price is shown as 0 instead of hiding the price.
                    val maxString = binding.root.context.getString(R.string.search_experts_price, "${item.eapAgreementPrice ?: 0}")
                    binding.consultExpertPriceView.text = maxString
                    binding.consultExpertPriceViewDelete.text = "${item.consultationPrice ?: 0}"
                    // The strike flag is OR-ed in, so other paint flags are kept. The branches
                    // that do not strike this view hide it instead.
                    binding.consultExpertPriceViewDelete.paintFlags = binding.consultExpertPriceViewDelete.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG //中间划线
                } else {
                    binding.eapPriceView.visibility = View.GONE
                    binding.consultExpertPriceViewDelete.visibility = View.GONE
                    val maxString = binding.root.context.getString(R.string.search_experts_price, "${item.consultationPrice ?: 0}")
                    binding.consultExpertPriceView.text = maxString
                }
            }
            if (item.consultationType.isNullOrEmpty()) {
                binding.consultExpertTypeView.visibility = View.GONE
                // The text is cleared as well as hidden, so a recycled holder carries no old type
                // text.
                binding.consultExpertTypeView.run { text = null }
            } else {
                binding.consultExpertTypeView.visibility = View.VISIBLE
                binding.consultExpertTypeView.run { text = item.formatConsultationType() }
            }
            // The badge has three cases, in order. On the "times" page with a first-reservation
            // time, it shows that time in first-time colours. Otherwise, for a non-reducible item,
            // it shows reservationStatus in normal colours. Otherwise the layout is hidden.
            if (adapter.pageType == "times" && !item.first_reservation_time_format.isNullOrEmpty()) {//首次可约，并且有数据的时候才显示
                binding.consultExpertStatusLayout.run {
                    setSkinBackgroundColor(ContextCompat.getColor(context, R.color.jd_skin_consultant_first_time_bg_light), ContextCompat.getColor(context, R.color.jd_skin_consultant_first_time_bg_dark))
                    visibility = View.VISIBLE
                }
                binding.consultExpertStatusView.run {
                    setTextColor(ContextCompat.getColor(context, R.color.jd_skin_consultant_first_time_text))
                    text = item.first_reservation_time_format
                }
            } else if (!item.isReducible()) {
                binding.consultExpertStatusLayout.run {
                    setSkinBackgroundColor(ContextCompat.getColor(context, R.color.jd_skin_consultant_filter_pop_item_bg_normal_light), ContextCompat.getColor(context, R.color.jd_skin_consultant_filter_pop_item_bg_normal_dark))
                    visibility = View.VISIBLE
                }
                binding.consultExpertStatusView.run {
                    setTextColor(ContextCompat.getColor(context, R.color.jd_skin_consultant_status_text))
                    text = item.reservationStatus
                }
            } else {
                // INVISIBLE keeps the badge's space in the layout, unlike the GONE used elsewhere,
                // so card content does not shift between rows.
                binding.consultExpertStatusLayout.visibility = View.INVISIBLE
                binding.consultExpertStatusView.run { text = null }
            }
            //年审信息
            val annualReview = item.annualReview
            // The badge appears only when the review is on and its period equals the item's
            // annualAudit. The URL comes from the badge mapped to settleType, and a null mapping
            // or a missing key sends null to getImageURL.
            if (annualReview?.on == true && annualReview.period == item.annualAudit) {
                binding.consultExpertAnnualIcon.visibility = View.VISIBLE
                binding.consultExpertAnnualIcon.loadImage(
                    JDNetwork.getImageURL(annualReview.badgeMapping?.get(item.settleType)?.badgeUrl),
                    placeholder = 0
                )
            } else {
                binding.consultExpertAnnualIcon.visibility = View.GONE
            }
            //tag标签
            binding.layoutTag.apply {
                // The match tag is shown only on the "fieldId" page and only when matchTypeStr has
                // text.
                if (adapter.pageType == "fieldId" && !item.matchTypeStr.isNullOrEmpty()) {
                    visibility = View.VISIBLE
                    binding.tagText.text = item.matchTypeStr
                } else {
                    visibility = View.GONE
                }
            }

            //第一个Item及类型为4的Item之后不显示分割线
            if (position == 0) {
                binding.consultLineView.visibility = View.GONE
            } else {
                // The divider is hidden for the first row and for any row right after an item of
                // type "4". For example, position 3 with item 2 typed "4" hides it. getOrNull
                // returns null for an index outside the list, which leaves the divider visible.
                val itemType = adapter.items.getOrNull(position - 1)?.type
                binding.consultLineView.visibility = if (itemType == "4") View.GONE else View.VISIBLE
            }
        }

    }

    /**
     * The header binds no data; its layout is shown as inflated for entries of type "1".
     */
    private class HeaderDelegate(val adapter: JDFilterConsultantAdapter) : BaseTypeDelegate<JDConsulListEntity, JdConsultantFilterNodataHeaderBinding>() {
        override fun getItemType(): String {
            return "1"
        }

        override fun onCreateViewHolder(holder: BindingViewHolder, binding: JdConsultantFilterNodataHeaderBinding) {

        }

        override fun onBindViewHolder(holder: BindingViewHolder, binding: JdConsultantFilterNodataHeaderBinding, data: JDConsulListEntity, position: Int) {

        }
    }

    /**
     * The footer works like the header, but for entries of type "6".
     */
    private class FooterDelegate(val adapter: JDFilterConsultantAdapter) : BaseTypeDelegate<JDConsulListEntity, JdConsultantFilterNomoreFooterBinding>() {
        override fun getItemType(): String {
            return "6"
        }

        override fun onCreateViewHolder(holder: BindingViewHolder, binding: JdConsultantFilterNomoreFooterBinding) {

        }

        override fun onBindViewHolder(holder: BindingViewHolder, binding: JdConsultantFilterNomoreFooterBinding, data: JDConsulListEntity, position: Int) {

        }
    }
}
