/*
 * Fills each product row of a list from a TestingProduct and makes the row open that product's web
 * page when tapped. On bind, the row is reported to the shared exposure tracker. It then receives
 * the cover image, title, formatted price, tested-people count, purchased badge and struck-through
 * original price. The click listener records a click and routes to a web URL built from
 * testing_link. Two private helpers turn the integer price and the people count into display
 * strings.
 */
package com.valneno.module.testing.hall.adapter

import android.graphics.Paint
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.StringUtils
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.smileback.main.testing.model.TestingProduct
import com.valneno.smileback.R
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.loadImage
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerExposure

import java.text.DecimalFormat

class JDTestingProductAdapter(private val exposure: QSTrackerExposure) :
    BaseQuickAdapter<TestingProduct, BaseViewHolder>(R.layout.jd_testing_hall_item_product) {
    override fun convert(helper: BaseViewHolder, item: TestingProduct?) {
        item ?: return
        val adapterPosition = helper.adapterPosition
        // Exposure uses the position read at bind time, while the click handler reads
        // helper.adapterPosition again when tapped, so the two can differ after the list changes.
        exposure.display(helper.itemView, "ops_3002", adapterPosition, item.testing_id, "testing")
        // UI 部分
        // 1.1.图片
        val imageView = helper.getView<ImageView>(R.id.testing_image_view)
        imageView.loadImage(item.cover_img_s)
        // 1.2.标题
        helper.setText(R.id.testing_title_view, item.title)
        //1.3.价格
        helper.setText(R.id.testing_price_view, formatPrice(item.price))
        //1.4.测试人数
        helper.setText(
            R.id.testing_person_count_view,
            StringUtils.getString(R.string.testing_people_tested, formatPeople(item.people))
        )
        //1.5.已购买
        helper.setVisible(R.id.testing_purchased_view, item.purchased)
        //1.6.原价
        val originPriceText = helper.getView<TextView>(R.id.testing_origin_price_view)
        originPriceText.text = formatPrice(item.origin_price)
        // OR-ing keeps any flags the view already has and only adds strike-through, so repeated
        // binds of a recycled view leave the flags unchanged.
        originPriceText.paintFlags = originPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        // 事件部分
        helper.itemView.setOnClickListener { view ->
            QSTrackerClick.trackAppOpsClick(view, "ops_3002", item.testing_id, "testing", helper.adapterPosition)
            QSRouters.build(mContext).navigation(JDNetwork.getWebURL(item?.testing_link ?: ""))
        }

    }

    private fun formatPrice(price: Int): String {
        // The price is divided by 100 and trailing zeros are dropped by "#.##": 1990 gives ¥19.9,
        // 2000 gives ¥20, 1999 gives ¥19.99. A price of exactly 0 shows the free-of-charge string
        // instead.
        return if (price == 0) StringUtils.getString(R.string.testing_cost_free) else DecimalFormat("\u00A5#.##").format(price / 100.0)
    }

    private fun formatPeople(people: Long): String {
        // Below 10000 the raw number is shown; above that, it is scaled by 10000 with one decimal
        // and a "w" suffix: 10000 gives 1w, 12345 gives 1.2w, 15000 gives 1.5w.
        return if (people < 10000) people.toString() else DecimalFormat("#.#w").format(people / 10000.0)
    }
}
