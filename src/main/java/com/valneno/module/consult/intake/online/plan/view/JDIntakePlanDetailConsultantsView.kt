/*
 * A three-column grid that lists up to three counselors. The first cell gets a pink background and
 * a recommend badge; the others get grey backgrounds, and cells align to start, centre or end by
 * position. A tap opens the counselor's `detailUrl` through the router, sends two tracking events
 * and bumps a recommend counter. The track helper set on the view is forwarded to the adapter,
 * which reads it at click time.
 */
package com.valneno.module.consult.intake.online.plan.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.center.room.JDConsultRecommendCountVM
import com.valneno.module.consult.intake.online.plan.bean.JDIntakePlanData
import com.valneno.smileback.R
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.onClick
import com.open.qskit.extension.setImageURL
import com.open.qskit.router.QSRouters

class JDIntakePlanDetailConsultantsView(context: Context, attributeSet: AttributeSet? = null) :
    RecyclerView(context, attributeSet) {
    /**
     * Created with the view so the `trackHelper` setter always has an adapter to forward to.
     */
    private val mAdapter: Adapter = Adapter()

    var trackHelper: JDConsultTrackHelper? = null
        set(value) {
            mAdapter.trackHelper = value
            field = value
        }

    init {
        // Three columns match the three-item cap in `setData`, so the list fits in one row.
        layoutManager = GridLayoutManager(context, 3)
        adapter = mAdapter
    }

    fun setData(consultants: List<JDIntakePlanData.Plan.Counselor>) {
        // For example, five counselors become the first three; three or fewer are passed through
        // as is.
        val trueList = if (consultants.size > 3) consultants.subList(0, 3) else consultants
        mAdapter.setNewData(trueList)
    }

    class Adapter : BaseQuickAdapter<JDIntakePlanData.Plan.Counselor, BaseViewHolder>(R.layout.intake_plan_item_detail_consultant) {
        var trackHelper: JDConsultTrackHelper? = null
        /**
         * Lazy, so the counter object is only created on the first tap.
         */
        private val recommendCountVM: JDConsultRecommendCountVM by lazy { JDConsultRecommendCountVM() }
        override fun convert(helper: BaseViewHolder, item: JDIntakePlanData.Plan.Counselor?) {
            // The position drives the layout: 0 aligns start, 1 centres and anything higher aligns
            // end, so three cells spread across the row.
            val index = helper.adapterPosition
            helper.getView<LinearLayout>(R.id.linear_layout).gravity = when (index) {
                0 -> Gravity.START
                1 -> Gravity.CENTER_HORIZONTAL
                else -> Gravity.END
            }
            // A null item still gets its alignment but none of the content below.
            item ?: return
            helper.getView<View>(R.id.background_layout).setBackgroundResource(
                when (index) {
                    0 -> R.drawable.intake_plan_consultant_pink
                    else -> R.drawable.intake_plan_consultant_gray
                }
            )
            val mivAvatar = helper.getView<ImageView>(R.id.image_view)
            mivAvatar.setImageURL(
                JDNetwork.getImageURL(item.thumbUrl),
                placeholder = R.drawable.default_avatar
            )
            helper.getView<TextView>(R.id.tv_name).text = item.realName

            // Only the first cell shows the recommend badge, matching its pink background.
            helper.getView<View>(R.id.recommend_view).visibility = if (index == 0) View.VISIBLE else View.GONE

            helper.itemView.onClick {
                QSRouters.build(it.context)
                    .navigation(item.detailUrl)
                trackHelper?.trackButtonClick("查看咨询师") {
                    put("expert_name", item.realName)
                    // A `settledType` of 1 maps to one label; every other value, including null,
                    // maps to the other.
                    put("expert_type", when (item.settledType) {
                        1 -> "平台咨询师"
                        else -> "自营咨询师"
                    })
                    put("expert_id", item.id)
                    // The rank is read when the click happens, so it reflects the item's current
                    // position.
                    put("expert_rank", helper.adapterPosition)
                }
                trackHelper?.trackSelfActionClick(
                    it,
                    content = item.realName,
                    itemId = item.id,
                    actionId = "click_intake_consultant"
                )
                // Counted after navigation and tracking, on every tap of any cell.
                recommendCountVM.enterCount()
            }
        }
    }

}
