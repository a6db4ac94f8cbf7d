/*
 * Binds each TestingProduct to a recommended-test row showing its title, a tested-people count and
 * its cover image. A row tap is debounced, then sends a click tracker event, opens the web URL
 * built from testing_link (an empty string when it is null) and reports a button click for the
 * fragment with the row's 1-based position.
 */
package com.valneno.smileback.schedule.adapter

import android.widget.ImageView
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.module.R
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.schedule.fragment.JDScheduleFragment
import com.valneno.smileback.schedule.model.TestingProduct
import com.open.qskit.extension.loadImage
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.utils.DoubleUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import java.text.DecimalFormat

class JDRecommendTestAdapter(val jdScheduleFragment: JDScheduleFragment) :
        BaseQuickAdapter<TestingProduct, BaseViewHolder>(R.layout.jd_schedule_recommend_item_test) {
    override fun convert(helper: BaseViewHolder, item: TestingProduct?) {
        // A null item leaves the recycled row showing whatever it last bound.
        if (item == null) return
        helper.setText(R.id.textTestName, item.title)
        // people is force-unwrapped, so a product with no count throws here.
        helper.setText(R.id.textTestNum, StringUtils.getString(R.string.jd_schedule_test_people_tested,formatPeople(item.people!!)))
        helper.getView<ImageView>(R.id.imgTest).loadImage(item.cover_img_s)
        helper.itemView.setOnClickListener {
            // On a fast repeat tap only the Sensors view click is recorded; tracking and
            // navigation are skipped.
            if (DoubleUtils.isFastDoubleClick()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }

            QSTrackerClick(it).putItemType("testing").putItemId(item.testing_id).track("recommend_test")
            
            QSRouters.build(mContext).navigation(JDNetwork.getWebURL(item.testing_link
                    ?:""))

            JDTrackButtonClick.track(jdScheduleFragment, "热门测评内容") {
                put("content_sort",helper.adapterPosition+1)
                put("content_id",item.testing_id)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    private fun formatPeople(people: Long): String {
        // Counts below 10000 print as they are; larger ones are divided by 10000 with at most one
        // decimal and a w suffix, e.g. 15000 gives 1.5w and 20000 gives 2w.
        return if (people < 10000) people.toString() else (DecimalFormat("#.#w").format(people / 10000.0))
    }
}
