/*
 * Shows a scrolling list of JDConsulListEntity items in which each item's string type code picks
 * the row layout and binding code. In init the adapter registers six delegates, one per code ("0",
 * "1", "2", "3", "4", "6"). Each delegate inflates its own binding and fills it from the entity.
 * Consultant, advert and recommend rows report exposure through the shared QSTrackerExposure and
 * pass clicks to the adapter's listener. Consultant and recommend rows also read adapter.items at
 * position - 1, so how they look depends on the type of the row before them.
 */
package com.valneno.module.consult.center.consultants

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import com.valneno.module.consult.search.model.JDConsulListEntity
import com.valneno.smileback.R
import com.valneno.smileback.common.HtmlUtil
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.databinding.JdConsultantFilterNodataHeaderBinding
import com.valneno.smileback.databinding.JdConsultantFilterNomoreFooterBinding
import com.valneno.smileback.databinding.JdConsultantListItemAdvertBinding
import com.valneno.smileback.databinding.JdConsultantListItemCmBinding
import com.valneno.smileback.databinding.JdConsultantListItemConsultBinding
import com.valneno.smileback.databinding.JdConsultantListItemNoResultBinding
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.adapter.BaseMultiTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.loadImage
import com.open.qskit.tracker.track.QSTrackerExposure

/**
 * The exposure tracker comes in through the constructor and is shared by every delegate that
 * records impressions. Delegates reach it through their adapter reference, which is why those
 * delegates are built with this.
 */
class JDConsultantListAdapter(private val exposure: QSTrackerExposure) :
    BaseMultiTypeAdapter<JDConsulListEntity>() {

    /**
     * Mutable and nullable, so it can be set after the adapter is built. Delegates read it with ?.
     * when a click happens, so while it is null, clicks do nothing.
     */
    var listener: OnClickEventListener? = null

    /**
     * Passes the entity's own type string through unchanged. It must equal one of the delegate
     * codes for the item to get a matching layout.
     */
    override fun getItemType(data: JDConsulListEntity, pos: Int): String {
        return data.type
    }

    /**
     * Registration order follows delegate construction. Delegates that need the exposure tracker,
     * the listener or the item list get this; the static header and footer delegates need nothing.
     */
    init {
        addDelegate(ConsultantDelegate(this))
        addDelegate(HeaderDelegate())
        addDelegate(RecommendHeaderDelegate())
        addDelegate(AdvertDelegate(this))
        addDelegate(RecommendDelegate(this))
        addDelegate(FooterDelegate())
    }

    /*
     * 0
     */
    private class ConsultantDelegate(val adapter: JDConsultantListAdapter) :
        BaseTypeDelegate<JDConsulListEntity, JdConsultantListItemConsultBinding>() {
        override fun getItemType(): String
            = "0"

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: JdConsultantListItemConsultBinding,
            data: JDConsulListEntity,
            position: Int
        ) {
            // The entity id and position are reported with the row's root view, so each consultant
            // impression is tied to that consultant.
            adapter.exposure.display(
                holder.itemView,
                "consult", position, data.id, "consult"
            )
            binding.consultExpertImageView.loadImage(JDNetwork.getImageURL(data.thumbUrl))
            binding.consultExpertNameView.text = data.realName
            binding.consultExpertAddressView.text = data.formatAddressInfo()
            binding.consultExpertSummaryView.text =
                HtmlUtil.sampleFormatHtml(data.getDescInfo().toString())
            // 级别
            if (data.consultantLabel.isNullOrEmpty()) {
                // Both branches set visibility because view holders are recycled. Without the
                // explicit GONE, a row with no label could show the previous occupant's label
                // image.
                binding.consultExpertLevelView.visibility = View.GONE
            } else {
                binding.consultExpertLevelView.visibility = View.VISIBLE
                val imgUrl = JDNetwork.getImageURL(data.consultantLabel)
                binding.consultExpertLevelView.loadImage(imgUrl, false, 0, 0)
            }
            // 费用
            if (data.settleType == 4 || (data.enterprisePrice ?: -1) >= 0) {
                // This branch runs when settleType is 4 or enterprisePrice is non-null and at
                // least 0. A null price becomes -1 and fails the check. For example, settleType 2
                // with enterprisePrice 0 lands here, but settleType 2 with a null price goes to
                // the else branch.
                binding.eapPriceView.visibility = View.GONE
                binding.consultExpertPriceViewDelete.visibility = View.GONE
                // The ?: 0 only matters when settleType is 4 and enterprisePrice is null; that row
                // then formats a price of 0.
                val price = FormatUtil.price(
                    data.enterprisePrice ?: 0,
                    true
                )
                val text = binding.root.context?.getString(R.string.search_experts_special_price, price)
                binding.consultExpertPriceView.text = text
                binding.consultExpertPriceViewXiang.visibility = View.VISIBLE

            } else {
                // From here on, the price is either the EAP agreement price with the
                // struck-through normal price, or the plain consultation price. Both paths hide
                // the enterprise marker view.
                binding.consultExpertPriceViewXiang.visibility = View.GONE
                if (data.isShowEapPrice()) {
                    binding.eapPriceView.visibility = View.VISIBLE
                    binding.consultExpertPriceViewDelete.visibility = View.VISIBLE
                    val imototeString = (data.eapAgreementPrice ?: 0).toString()
                    val dexxDesText = binding.root.context?.getString(R.string.search_experts_price, imototeString)
                    binding.consultExpertPriceView.text = dexxDesText
                    binding.consultExpertPriceViewDelete.text = "¥" + data.consultationPrice
                    // The strike-through bit is added to the existing paint flags with a bitwise
                    // or, so the other flags on the view stay as they were.
                    binding.consultExpertPriceViewDelete.paintFlags = binding.consultExpertPriceViewDelete.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

                } else {
                    binding.eapPriceView.visibility = View.GONE
                    binding.consultExpertPriceViewDelete.visibility = View.GONE
                    val imototeString = (data.consultationPrice ?: 0).toString()
                    val dexxDesText = binding.root.context?.getString(R.string.search_experts_price, imototeString)
                    binding.consultExpertPriceView.text = dexxDesText
                }
            }
            // 咨询类型
            if (data.consultationType.isNullOrEmpty()) {
                binding.consultExpertTypeView.visibility = View.GONE
                // The text is cleared as well as hidden, so a recycled holder carries no stale
                // type string.
                binding.consultExpertTypeView.text = null
            } else {
                binding.consultExpertTypeView.visibility = View.VISIBLE
                binding.consultExpertTypeView.text = data.formatConsultationType()
            }
            // 预约时间、状态
            if (data.isReducible()) {
                // The first-reservation time shows only when it is non-empty and hasShips is not
                // true. A null hasShips counts as not true. In every other case the status layout
                // is hidden and its text cleared.
                if (!data.firstReservationTime.isNullOrEmpty()
                    && data.hasShips != true
                ) {
                    // 首次预约
                    binding.consultExpertStatusLayout.visibility = View.VISIBLE
                    binding.consultExpertStatusView.text = data.firstReservationTime
                    // 设置背景色
                    binding.consultExpertStatusLayout.setSkinBackgroundColor(
                        0x29D9C8A4,
                        0x1FD9C8A4
                    )
                    // Background and text colour are set together in each branch, so a recycled
                    // row never keeps the other branch's colours.
                    binding.consultExpertStatusView.setSkinTextColor(
                        0xFFA2864E,
                        0xFFA2864E
                    )
                } else {
                    binding.consultExpertStatusLayout.visibility = View.GONE
                    binding.consultExpertStatusView.text = null
                }
            } else {
                // 预约状态
                binding.consultExpertStatusLayout.setSkinBackgroundColor(
                    0x05000000,
                    0x0AFFFFFF
                )
                binding.consultExpertStatusView.setSkinTextColor(
                    0xB3999999,
                    0xB3999999
                )
                // When the entity is not reducible, the status layout is always visible and shows
                // reservationStatus as given.
                binding.consultExpertStatusLayout.visibility = View.VISIBLE
                binding.consultExpertStatusView.text = data.reservationStatus
            }
            // 年审图标
            val annualReview = data.annualReview
            // The badge appears only when the review is switched on and its period equals the
            // entity's annualAudit. The badge URL is looked up in badgeMapping by settleType; a
            // missing mapping or entry passes null on to getImageURL.
            if (annualReview?.on == true && annualReview.period == data.annualAudit) {
                binding.consultExpertAnnualIcon.visibility = View.VISIBLE
                val imgUrl = JDNetwork.getImageURL(
                    annualReview.badgeMapping?.get(data.settleType)?.badgeUrl
                )
                binding.consultExpertAnnualIcon.loadImage(imgUrl, false, 0, 0)
            } else {
                binding.consultExpertAnnualIcon.visibility = View.GONE
            }
            // 分割线
            if (position == 0) {
                binding.consultLineView.visibility = View.GONE
            } else {
                // The divider shows only between two consultant rows in a row. For example,
                // position 3 shows it when item 2 has type "0", and hides it when item 2 is an
                // advert of type "2".
                val previousItem =
                    adapter.items.getOrNull(position - 1)
                binding.consultLineView.visibility =
                    if (previousItem?.type == "0") View.VISIBLE else View.GONE
            }
        }

        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: JdConsultantListItemConsultBinding
        ) {
            // The click is wired once, when the holder is created, not on every bind. The listener
            // is looked up at click time, so replacing it later takes effect on rows already
            // created.
            bindClick(holder) { view, data, pos ->
                adapter.listener?.onClickConsultant(view, data, pos)
            }
        }

    }


    /*
     * 1
     */
    private class HeaderDelegate : BaseTypeDelegate<JDConsulListEntity, JdConsultantListItemNoResultBinding>() {
        /**
         * A static row for type "1". It has no binding or click logic because its layout needs no
         * data.
         */
        override fun getItemType(): String
            = "1"

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: JdConsultantListItemNoResultBinding,
            data: JDConsulListEntity,
            position: Int
        ) {
        }

        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: JdConsultantListItemNoResultBinding
        ) {

        }
    }

    /*
     * 4
     */
    private class RecommendHeaderDelegate :
        BaseTypeDelegate<JDConsulListEntity, JdConsultantFilterNodataHeaderBinding>() {
        /**
         * A static header row for type "4", with empty bind and create hooks.
         */
        override fun getItemType(): String
            = "4"

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: JdConsultantFilterNodataHeaderBinding,
            data: JDConsulListEntity,
            position: Int
        ) {
        }

        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: JdConsultantFilterNodataHeaderBinding
        ) {
        }
    }

    /*
    * 2
    */
    private class AdvertDelegate(val adapter: JDConsultantListAdapter) :
        BaseTypeDelegate<JDConsulListEntity, JdConsultantListItemAdvertBinding>() {
        override fun getItemType(): String
            = "2"

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: JdConsultantListItemAdvertBinding,
            data: JDConsulListEntity,
            position: Int
        ) {
            // The advert image URL comes from the entity's advertImage through the same
            // getImageURL path the consultant rows use.
            val imgUrl = JDNetwork.getImageURL(
                data.advertImage,
            )
            binding.ivAdvert.loadImage(imgUrl)
            // The advert link is reported as the exposure id, with a different event key and
            // source tag from consultant rows. Impressions are therefore split per advert link,
            // not per entity id.
            adapter.exposure.display(
                binding.root,
                "ops_1004", position, data.advertLink, "forest"
            )
        }

        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: JdConsultantListItemAdvertBinding
        ) {

            // Advert clicks go to onClickAdvert. Listener implementations may leave it as its
            // default, which does nothing.
            bindClick(holder) { view, data, pos ->
                adapter.listener?.onClickAdvert(view, data, pos)
            }
        }
    }

    /*
    * 3
    */
    private class RecommendDelegate(val adapter: JDConsultantListAdapter) :
        BaseTypeDelegate<JDConsulListEntity, JdConsultantListItemCmBinding>() {
        override fun getItemType(): String
            = "3"

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: JdConsultantListItemCmBinding,
            data: JDConsulListEntity,
            position: Int
        ) {
            // 上一项是广告时加个上边距20
            val params = binding.root.layoutParams
            // The margin is set only when the layout params support margins. At position 0,
            // getOrNull(-1) returns null and falls to the else case. A previous row of type "2"
            // gets 20dp; any other case resets the margin to 0, so recycled rows do not keep it.
            if (params is ViewGroup.MarginLayoutParams) {
                when (adapter.items.getOrNull(position - 1)?.type) {
                    "2" -> params.topMargin = dp2px(20)
                    else -> params.topMargin = 0
                }
            }
            // Every recommend row reports the same fixed path as its id. Impressions from
            // different recommend rows share one identifier and differ only by position.
            adapter.exposure.display(
                binding.root,
                "ops_1004",
                position,
                "/consultation/recommend",
                "consult"
            )
        }

        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: JdConsultantListItemCmBinding
        ) {
            // The row has two click targets: the whole row goes to onClickMatch, and ivClose goes
            // to onClickMatchClose.
            bindClick(holder) { view, data, pos ->
                adapter.listener?.onClickMatch(view, data, pos)
            }
            bindClick(holder, binding.ivClose) { view, data, pos ->
                adapter.listener?.onClickMatchClose(view, data, pos)
            }
        }

    }

    /*
    * 6
    */
    private class FooterDelegate : BaseTypeDelegate<JDConsulListEntity, JdConsultantFilterNomoreFooterBinding>() {
        /**
         * A static "no more" footer row for type "6", with nothing to bind.
         */
        override fun getItemType(): String
            = "6"

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: JdConsultantFilterNomoreFooterBinding,
            data: JDConsulListEntity,
            position: Int
        ) {
        }

        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: JdConsultantFilterNomoreFooterBinding
        ) {
        }
    }

    /**
     * Only onClickConsultant is abstract. The advert and match callbacks have empty default
     * bodies, so an implementer must handle consultant taps and can ignore the rest.
     */
    interface OnClickEventListener {
        // 广告
        fun onClickAdvert(view: View, entity: JDConsulListEntity, position: Int) {
        }

        fun onClickConsultant(view: View, entity: JDConsulListEntity, position: Int)

        fun onClickMatch(view: View, entity: JDConsulListEntity, position: Int) {
        }

        fun onClickMatchClose(view: View, entity: JDConsulListEntity, position: Int) {
        }
    }

}
