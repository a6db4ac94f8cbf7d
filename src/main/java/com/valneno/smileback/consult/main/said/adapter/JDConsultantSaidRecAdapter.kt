/*
 * Binds consultant entries into list rows: avatar, name, address, description, price, consultation
 * type, booking status, next time, annual-review badge and identity icon. Each bind reports the
 * row to an exposure tracker, and every new data set calls track() first. annualReviewInfo must be
 * set before rows are bound, because the badge check reads it during convert. The recommend_header
 * divider depends on the row's position and on the view type at position 0.
 */
package com.valneno.smileback.consult.main.said.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.common.HtmlUtil
import com.valneno.smileback.consult.filterList.model.JDAnnualReviewInfo
import com.valneno.smileback.consult.filterList.model.JDConsulListEntity
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.loadImg
import com.open.qskit.extension.loadImage
import com.open.qskit.tracker.track.QSTrackerExposure
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class JDConsultantSaidRecAdapter(owner: LifecycleOwner) :
    BaseQuickAdapter<JDConsulListEntity, BaseViewHolder>(R.layout.jd_consultant_list_item_consult) {

    /**
     * Changing this does not rebind rows that are already shown, so it takes effect only on later
     * binds.
     */
    var annualReviewInfo: JDAnnualReviewInfo? = null
    private val exposure = QSTrackerExposure(owner)

    override fun setNewData(data: MutableList<JDConsulListEntity>?) {
        // track() runs before super.setNewData replaces the old list.
        exposure.track()
        super.setNewData(data)
    }

    override fun convert(helper: BaseViewHolder, item: JDConsulListEntity?) {
        if (null != item) {
            // The row is reported on every bind, so a row that scrolls back into view is reported
            // again.
            exposure.display(helper.adapterPosition, item.id, "consult")

            //头像
            val thumbUrl = item.thumbUrl
            // A null or empty thumbUrl shows the default avatar and starts no image load.
            if (thumbUrl.isNullOrEmpty()) {
                helper.setImageResource(R.id.avatar_view, R.drawable.default_avatar)
            } else {
                helper.loadImg(
                    R.id.avatar_view,
                    url = JDNetwork.getImageURL(item.thumbUrl),
                    placeHolder = R.drawable.default_avatar,
                )
            }

            //名称
            helper.setText(R.id.name_view, item.realName)
            //地址
            helper.setText(R.id.company_view, item.formatAddressInfo())
            //描述
            helper.setText(
                R.id.content_view,
                HtmlUtil.sampleFormatHtml(item.getDescInfo().toString())
            )
            //价格
            helper.setGone(R.id.price_view, true)
            // The price view is always shown, and a null consultationPrice shows as 0.
            val price = mContext.getString(R.string.search_experts_price_d, (item.consultationPrice ?: 0).toString())
            helper.setText(R.id.price_view, price)

            //个案咨询的类型
            if (item.consultationType.isNullOrEmpty()) {
                // The label is hidden and its text cleared so a recycled row shows no text left
                // from an earlier item.
                helper.setGone(R.id.consult_expert_lable_view, false)
                helper.setText(R.id.consult_expert_lable_view, "")
            } else {
                helper.setGone(R.id.consult_expert_lable_view, true)
                helper.setText(R.id.consult_expert_lable_view, item.formatConsultationType())
            }

            //状态
            if (item.reservationStatus.isNullOrEmpty()) {
                // setVisible(false) makes the layout invisible but keeps its space, unlike the
                // setGone calls used elsewhere.
                helper.setVisible(R.id.consult_expert_status_layout, false)
                helper.setText(R.id.consult_expert_status_view, null)
            } else {
                helper.setVisible(R.id.consult_expert_status_layout, true)
                helper.setText(R.id.consult_expert_status_view, item.reservationStatus)
            }

            //最近可预约时间
            helper.setText(R.id.consult_expert_time_view, item.consultationTime)

            //年审
            if (annualReviewInfo?.on == true && annualReviewInfo?.period == item.annualAudit) {
                // The badge shows only when review is on and its period equals item.annualAudit; a
                // null annualReviewInfo fails the check and hides it.
                helper.setVisible(R.id.consult_expert_annual_icon, true)

                val annualView = helper.getView<ImageView>(R.id.consult_expert_annual_icon)
                annualView.loadImage(
                    JDNetwork.getImageURL(annualReviewInfo?.badgeUrl)
                )

            } else {
                helper.setVisible(R.id.consult_expert_annual_icon, false)
            }

            //咨询师图标
            when (item.identity) {
                "traineeCounselor" -> {
                    //实习生
                    helper.setVisible(R.id.identity_image, true)
                    // The four identity strings below each pick their own drawable, and any other
                    // value, null included, hides the icon.
                    helper.setImageResource(R.id.identity_image, R.drawable.experts_title_intren)
                }

                "matureCounselor" -> {
                    //咨询师
                    helper.setVisible(R.id.identity_image, true)
                    helper.setImageResource(R.id.identity_image, R.drawable.experts_title_mature)
                }

                "studentCounselor" -> {
                    //学员
                    helper.setVisible(R.id.identity_image, true)
                    helper.setImageResource(R.id.identity_image, R.drawable.experts_title_trainee)
                }

                "noviceCounselor" -> {
                    //见习生
                    helper.setVisible(R.id.identity_image, true)
                    helper.setImageResource(R.id.identity_image, R.drawable.experts_title_novice)
                }

                else -> helper.setVisible(R.id.identity_image, false)
            }

            //分隔线
            if (helper.layoutPosition == 0) {
                // Row 0 never shows the divider. Row 1 hides it only when position 0 has view type
                // 1, so a header at 0 makes row 1 the first real item. Rows 2 and later always
                // show it.
                helper.setGone(R.id.recommend_header, false)
            } else if (helper.layoutPosition == 1) {
                if (getItemViewType(0) == 1) {
                    helper.setGone(R.id.recommend_header, false)
                } else {
                    helper.setGone(R.id.recommend_header, true)
                }
            } else {
                helper.setGone(R.id.recommend_header, true)
            }
        }
    }

    /**
     * Builds the price text and enlarges just the digits after "¥" to 14sp, so it needs the format
     * to contain "¥" right before the number. For example, price 300 gives end = start + 3 + 1,
     * and the span covers "300". A null price is shown as 0.
     */
    private fun priceSpan(price: Int?): Spannable {
        val priceValue = price ?: 0

        val search = mContext.getString(R.string.search_experts_price_d, priceValue.toString())
        val start = search.indexOf("¥")
        val end = start + priceValue.toString().length + 1
        val span = SpannableStringBuilder(search)
        span.setSpan(
            AbsoluteSizeSpan(QMUIDisplayHelper.sp2px(mContext, 14)),
            start + 1,
            end,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )

        return span
    }
}
