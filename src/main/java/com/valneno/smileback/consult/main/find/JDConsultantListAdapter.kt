/*
 * Binds a mixed list of consultant, no-result and advert rows, picking each row's layout from the
 * entity's type field. For consultant rows, convert fills the avatar, text fields, identity badge,
 * price, consultation type, reservation status, time and an optional annual-review badge, and
 * records an exposure with the tracker built from the lifecycle owner. The annualReviewInfo field
 * is shared by every row and read only at bind time, so it should be set before rows are bound or
 * the list refreshed. Each call to setNewData runs the tracker's track before the rows are
 * replaced.
 */
package com.valneno.smileback.consult.main.find

import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.common.HtmlUtil
import com.valneno.smileback.consult.filterList.model.JDAnnualReviewInfo
import com.valneno.smileback.consult.filterList.model.JDConsulListEntity
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.loadImg
import com.open.qskit.extension.loadImage
import com.open.qskit.tracker.track.QSTrackerExposure

/**
 * Passing null to the base constructor starts the adapter empty; rows arrive through setNewData.
 */
class JDConsultantListAdapter constructor(owner: LifecycleOwner) :
    BaseMultiItemQuickAdapter<JDConsulListEntity, BaseViewHolder>(null) {

    /**
     * 咨询师年审信息
     */
    var annualReviewInfo: JDAnnualReviewInfo? = null
    private val exposure: QSTrackerExposure = QSTrackerExposure(owner)

    init {
        // 0: 咨询师, 1: 无结果, 2: 广告
        addItemType(0, R.layout.jd_consultant_list_item_consult)
        addItemType(1, R.layout.jd_consultant_list_item_no_result)
        addItemType(2, R.layout.jd_consultant_list_item_advert)
    }

    /**
     * track runs against the exposures recorded for the list being replaced, before the new rows
     * are bound and start calling display.
     */
    override fun setNewData(data: MutableList<JDConsulListEntity>?) {
        exposure.track()
        super.setNewData(data)
    }

    override fun convert(helper: BaseViewHolder, item: JDConsulListEntity?) {
        if (item != null) {
            if (item.type == 0) {
                val adapterPosition = helper.adapterPosition
                // When the first row is not a consultant, such as a no-result row at position 0,
                // each index is shifted down by one. For example, a consultant at adapterPosition
                // 3 is then reported as index 2. Only that single leading row is compensated.
                val index = if (getItem(0)?.type == 0) {
                    adapterPosition
                } else {
                    adapterPosition - 1
                }
                exposure.display(index, item.id, "consult")

                // A null or empty thumbUrl sets the default avatar directly. Otherwise the default
                // avatar serves as the placeholder while the image loads.
                if (item.thumbUrl.isNullOrEmpty()) {
                    helper.setImageResource(R.id.consultant_list_thumb, R.drawable.default_avatar)
                } else {
                    helper.loadImg(
                        viewId = R.id.consultant_list_thumb,
                        urlOrId = JDNetwork.getImageURL(item.thumbUrl),
                        placeholder = R.drawable.default_avatar
                    )
                }
                helper.setText(R.id.consultant_list_consul_name, item.realName)
                    .setText(R.id.consultant_list_address, item.formatAddressInfo())
                    .setText(
                        R.id.consultant_list_slogan,
                        HtmlUtil.sampleFormatHtml(item.descInfo.toString())
                    )

                // Each known identity string shows its own badge. Any other value, including null,
                // hides the icon with INVISIBLE, so its space is kept.
                when (item.identity) {
                    "traineeCounselor" -> {
                        helper.setVisible(R.id.consultant_list_title_icon, true).setImageResource(
                            R.id.consultant_list_title_icon, R.drawable.experts_title_intren
                        )
                    }
                    "matureCounselor" -> {
                        helper.setVisible(R.id.consultant_list_title_icon, true).setImageResource(
                            R.id.consultant_list_title_icon, R.drawable.experts_title_mature
                        )
                    }
                    "studentCounselor" -> {
                        helper.setVisible(R.id.consultant_list_title_icon, true)
                            .setImageResource(
                                R.id.consultant_list_title_icon, R.drawable.experts_title_trainee
                            )
                    }
                    "noviceCounselor" -> {
                        helper.setVisible(R.id.consultant_list_title_icon, true).setImageResource(
                            R.id.consultant_list_title_icon, R.drawable.experts_title_novice
                        )
                    }
                    else -> helper.setVisible(R.id.consultant_list_title_icon, false)
                }

                // In this holder, setGone(id, true) makes the view VISIBLE and false makes it
                // GONE. The price prefix is therefore always shown.
                helper.setGone(R.id.consultant_list_1v1_price_prefix, true)
                // A missing price is shown as 0. For example, null becomes "0", which is then
                // formatted into the price string resource.
                val price = item.consultationPrice ?: 0
                val priceString = mContext.getString(R.string.search_experts_price_d, "$price")
                helper.setText(R.id.consultant_list_1v1_price_prefix, priceString)

                // The text is cleared as well as hidden, so a recycled holder cannot keep the
                // previous row's consultation type.
                if (item.consultationType.isNullOrEmpty()) {
                    helper.setGone(R.id.consultant_list_consul_type_zh, false)
                        .setText(R.id.consultant_list_consul_type_zh, "")
                } else {
                    helper.setGone(R.id.consultant_list_consul_type_zh, true)
                        .setText(R.id.consultant_list_consul_type_zh, item.formatConsultationType())
                }

                // setVisible(false) makes the status layout INVISIBLE rather than GONE, so the row
                // keeps its height. The status text is cleared for the same recycling reason as
                // above.
                if (item.reservationStatus.isNullOrEmpty()) {
                    helper.setVisible(R.id.consult_expert_status_layout, false)
                        .setText(R.id.consult_expert_status_view, null as CharSequence?)
                } else {
                    helper.setVisible(R.id.consult_expert_status_layout, true)
                        .setText(R.id.consult_expert_status_view, item.reservationStatus)
                }

                // 设置预约时间
                helper.setText(R.id.consult_expert_time_view, item.consultationTime)

                // The badge shows only when the review is switched on and its period equals the
                // consultant's annualAudit. A null annualReviewInfo hides it.
                if (annualReviewInfo?.on == true && annualReviewInfo?.period == item.annualAudit) {
                    helper.setVisible(R.id.consult_expert_annual_icon, true)
                    helper.getView<ImageView>(R.id.consult_expert_annual_icon)
                        .loadImage(url = JDNetwork.getImageURL(annualReviewInfo?.badgeUrl))
                } else {
                    helper.setVisible(R.id.consult_expert_annual_icon, false)
                }

                // The divider is hidden on the top row, and shown only when the row above is also
                // a consultant. For example, a consultant directly under a no-result or advert row
                // gets no divider.
                if (helper.layoutPosition == 0) {
                    helper.setGone(R.id.consultant_list_cley_line, false)
                } else {
                    if (helper.layoutPosition > 0) {
                        if (getItemViewType(helper.layoutPosition - 1) != 0) {
                            // 与上一条类型不同时，隐藏分割线
                            helper.setGone(R.id.consultant_list_cley_line, false)
                        } else {
                            helper.setGone(R.id.consultant_list_cley_line, true)
                        }
                    } else {
                        helper.setGone(R.id.consultant_list_cley_line, true)
                    }
                }

            } else if (item.type == 2) {
                // Advert rows bind only their image. No-result rows bind nothing beyond their
                // layout.
                helper.loadImg(
                    viewId = R.id.ivAdvert,
                    urlOrId = JDNetwork.getImageURL(item.advertImage)
                )
            }
        }
    }

}
