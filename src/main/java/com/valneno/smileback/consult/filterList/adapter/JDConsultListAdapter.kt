/*
 * Binds a two-type consultation list. Rows of type 5 host a nested `JDConsultListSelfAdapter` fed
 * from `selfVos`. Every other row is drawn as a consultant card: photo, name, address,
 * description, badge, price, type, status, time, annual badge and divider. Consultant rows report
 * to a `QSTrackerExposure` bound to the given `LifecycleOwner`, and `setNewData` calls `track`
 * before data is replaced. `annualReviewInfo` is read at bind time, so changing it affects only
 * rows bound afterwards.
 */
package com.valneno.smileback.consult.filterList.adapter

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.chad.old_library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.common.HtmlUtil
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.consult.filterList.model.JDAnnualReviewInfo
import com.valneno.smileback.consult.filterList.model.JDConsulListEntity
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.loadImage
import com.open.qskit.tracker.track.QSTrackerExposure

/**
 * 单咨询列表
 */
class JDConsultListAdapter(owner: LifecycleOwner) : BaseMultiItemQuickAdapter<JDConsulListEntity, BaseViewHolder>(null) {
    /**
     * Collects a display record for each consultant row bound, keyed by adapter position and item
     * id.
     */
    private val exposure: QSTrackerExposure = QSTrackerExposure(owner)

    init {
        // 5: 自助咨询, 0: 咨询师
        addItemType(5, R.layout.jd_consult_list_item_self_consult)
        addItemType(0, R.layout.jd_consult_list_item_consult)
    }

    /**
     * Shared by every consultant row; when null or switched off, the annual icon is hidden.
     */
    var annualReviewInfo: JDAnnualReviewInfo? = null

    override fun setNewData(data: MutableList<JDConsulListEntity>?) {
        // 刷新或者切换条件后重新记录
        exposure.track()
        // `track` runs before this call, while the previous list is still the adapter's data.
        super.setNewData(data)
    }

    override fun convert(helper: BaseViewHolder, item: JDConsulListEntity?) {
        item ?: return
        // Any type other than 5 falls into the consultant-card branch.
        when (getItemViewType(helper.adapterPosition)) {
            5 -> {
                val recyclerView = helper.getView<RecyclerView>(R.id.rv_self_consult)
                // A recycled holder keeps its nested adapter and only swaps the data, instead of
                // building a new adapter on each bind.
                if (recyclerView.adapter is JDConsultListSelfAdapter) {
                    (recyclerView.adapter as JDConsultListSelfAdapter).setNewData(item.selfVos)
                } else {
                    recyclerView.adapter = JDConsultListSelfAdapter(item.selfVos)
                }

            }
            else -> {
                exposure.display(helper.adapterPosition, item.id, "consult")
                val imageURL = helper.getView<ImageView>(R.id.consult_expert_image_view)
                val title = helper.getView<ImageView>(R.id.consult_expert_level_view)
                imageURL.loadImage(item.thumbUrl)
                helper.setText(R.id.consult_expert_name_view, item.realName)
                    .setText(R.id.consult_expert_address_view, item.formatAddressInfo())
                    .setText(R.id.consult_expert_summary_view, HtmlUtil.sampleFormatHtml("""${item.getDescInfo()}"""))
                // A non-empty `consultantLabel` image takes precedence over the identity
                // drawables. Every path sets the badge's visibility, so recycled rows never keep a
                // stale badge.
                if (!item.consultantLabel.isNullOrEmpty()) {
                    title.visibility = View.VISIBLE
                    title.loadImage(JDNetwork.getImageURL(item.consultantLabel), false, 0, 0)
                } else {
                    item.identity?.let {
                        when (it) {
                            "noviceCounselor" -> {
                                helper.setVisible(R.id.consult_expert_level_view, true)
                                    .setImageResource(R.id.consult_expert_level_view, R.drawable.experts_title_novice)
                            }
                            "traineeCounselor" -> {
                                helper.setVisible(R.id.consult_expert_level_view, true)
                                    .setImageResource(R.id.consult_expert_level_view, R.drawable.experts_title_intren)
                            }
                            "studentCounselor" -> {
                                helper.setVisible(R.id.consult_expert_level_view, true)
                                    .setImageResource(R.id.consult_expert_level_view, R.drawable.experts_title_trainee)
                            }
                            "matureCounselor" -> {
                                helper.setVisible(R.id.consult_expert_level_view, true)
                                    .setImageResource(R.id.consult_expert_level_view, R.drawable.experts_title_mature)
                            }
                            else -> {
                                helper.setVisible(R.id.consult_expert_level_view, false)
                            }
                        }
                    } ?: let {
                        helper.setVisible(R.id.consult_expert_level_view, false)
                    }
                }

                // A null `enterprisePrice` is treated as -1 and falls through to
                // `consultationPrice`, while 0 counts as an enterprise price. For example,
                // enterprisePrice 0 is formatted by `FormatUtil` into the special-price string,
                // and the companion view is shown. With enterprisePrice null and consultationPrice
                // null, "0" goes unformatted into the regular string, and the companion view is
                // gone.
                if ((item.enterprisePrice ?: -1) >= 0) {
                    val price = FormatUtil.formatPrice(item.enterprisePrice ?: 0)
                    helper.setText(
                        R.id.consult_expert_price_view,
                        mContext.getString(R.string.search_experts_special_price, price)
                    )
                    helper.setGone(R.id.consult_expert_price_view_after, true)
                } else {
                    val price = "${item.consultationPrice ?: 0}"
                    helper.setText(
                        R.id.consult_expert_price_view,
                        mContext.getString(R.string.search_experts_price, price)
                    )
                    helper.setGone(R.id.consult_expert_price_view_after, false)
                }
                // An empty type hides the view and also clears its text, so a recycled row shows
                // no old value.
                if (item.consultationType.isNullOrEmpty()) {
                    helper.setGone(R.id.consult_expert_type_view, false).setText(R.id.consult_expert_type_view, "")
                } else {
                    helper.setGone(R.id.consult_expert_type_view, true).setText(
                        R.id.consult_expert_type_view,
                        item.formatConsultationType()
                    )
                }
                // A reducible item hides the status layout and clears its text; otherwise the
                // `reservationStatus` text is shown.
                if (item.isReducible()) {
                    helper.setVisible(R.id.consult_expert_status_layout, false)
                        .setText(R.id.consult_expert_status_view, null)
                } else {
                    helper.setVisible(R.id.consult_expert_status_layout, true)
                        .setText(R.id.consult_expert_status_view, item.reservationStatus)
                }

                helper.setText(R.id.consult_expert_time_view, item.consultationTime)

                // The badge needs the review switched on and the item's `annualAudit` equal to the
                // current period. Otherwise the icon is hidden.
                if (annualReviewInfo?.on == true && annualReviewInfo?.period == item.annualAudit) {
                    helper.setVisible(R.id.consult_expert_annual_icon, true)
                    helper.getView<ImageView>(R.id.consult_expert_annual_icon).loadImage(
                        JDNetwork.getImageURL(annualReviewInfo?.badgeUrl), false, 0, 0
                    )
                } else {
                    helper.setVisible(R.id.consult_expert_annual_icon, false)
                }

                // The divider is hidden on the first row and shown only when the previous row is a
                // consultant row. For types [5, 0, 0], row 1 hides it (it follows the self-consult
                // row) and row 2 shows it. A negative position, meaning the holder is not laid
                // out, falls to the last branch and shows it.
                if (helper.layoutPosition == 0) {
                    helper.setGone(R.id.consult_line_view, false)
                } else if (helper.layoutPosition > 0) {
                    if (getItemViewType(helper.layoutPosition - 1) == 0) {
                        helper.setGone(R.id.consult_line_view, true)
                    } else {
                        helper.setGone(R.id.consult_line_view, false)
                    }
                } else {
                    helper.setGone(R.id.consult_line_view, true)
                }
            }
        }
    }
}
