/*
 * Binds TestingProduct items to rows of the testing product list layout. Each bound row reports an
 * exposure event and shows the cover image, title, formatted price, struck-through original price,
 * a tested-people count and a purchased marker. A click reports a tracking event and opens the
 * product's web link. Both events use the ops id "ops_3002". Prices and people counts go through
 * two private formatting helpers.
 */
package com.valneno.smileback.main.testing.adapter

import android.annotation.SuppressLint
import android.graphics.Paint
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.main.testing.model.TestingProduct
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.loadImage
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerExposure
import java.text.DecimalFormat

/**
 * The exposure tracker is supplied by the owner and shared by all rows.
 */
class JDTestingProductAdapter(private val exposure: QSTrackerExposure) : BaseQuickAdapter<TestingProduct, BaseViewHolder>(R.layout.testing_item_product) {

    override fun setNewData(data: List<TestingProduct>?) {
        super.setNewData(data)
    }

    override fun convert(helper: BaseViewHolder, item: TestingProduct?) {
        // Nothing is bound or tracked for a null item.
        item ?: return
        // Exposure is reported on every bind, together with the row's adapter position at bind
        // time.
        exposure.display(helper.itemView, "ops_3002", helper.adapterPosition, item.testing_id, "testing")
        // Test Image View
        helper.getView<ImageView>(R.id.testing_image_view).loadImage(item.cover_img_s)
        // Test Title View
        helper.setText(R.id.testing_title_view, item.title)
        // Test Price View
        helper.setText(R.id.testing_price_view, formatPrice(item.price))
        // Test Person Count View
        helper.setText(R.id.testing_person_count_view, StringUtils.getString(R.string.testing_people_tested, formatPeople(item.people)))
        // Test Purchased View
        helper.setVisible(R.id.testing_purchased_view, item.purchased)
        // Test Origin Price View
        helper.getView<TextView>(R.id.testing_origin_price_view).apply {
            text = formatPrice(item.origin_price)
            // The OR keeps the view's existing paint flags and only adds strike-through, so
            // setting it again on a rebind changes nothing.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        // click
        helper.itemView.setOnClickListener {
            // adapterPosition is read when the click happens, so it reflects the row's current
            // position rather than the position it had when bound.
            QSTrackerClick.trackAppOpsClick(view = it, opsId = "ops_3002", itemId = item.testing_id, itemTye = "testing", order = helper.adapterPosition)
            // A null link is turned into an empty string before it is passed to getWebURL.
            QSRouters.build(mContext)
                .navigation(JDNetwork.getWebURL(item.testing_link ?: ""))
        }
    }

    @SuppressLint("ConstantLocale")
    private fun formatPrice(price: Int): String {
        // Price is in cents, and zero shows the free label. Otherwise it is divided by 100 and
        // trailing zeros are dropped: 1990 gives "¥19.9" and 2000 gives "¥20".
        return if (price == 0) {
            StringUtils.getString(R.string.testing_cost_free)
        } else {
            val decimalFormat = DecimalFormat("¥#.##")
            decimalFormat.format(price / 100.0)
        }
    }

    @SuppressLint("ConstantLocale")
    private fun formatPeople(people: Long): String {
        // Counts below 10000 are shown as plain digits. Larger counts are shown in units of 10000
        // with one decimal: 12345 gives "1.2w" and 100000 gives "10w".
        return if (people < 10000) {
            people.toString()
        } else {
            val decimalFormat = DecimalFormat("#.#w")
            decimalFormat.format(people / 10000.0)
        }
    }

}
