/*
 * Shows up to three counselors in a three-column grid through a quick adapter, and setData trims
 * the list to the first three before handing it over. Setting trackHelper forwards it to the
 * adapter, whose item click handler routes to the counselor's detail URL, records analytics with
 * that helper and bumps a recommend counter.
 */
package com.valneno.module.consult.intake.forest.plan.view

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

class JDForestPlanDetailConsultantsView(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    private val mAdapter = Adapter()

    var trackHelper: JDConsultTrackHelper? = null
        set(value) {
            // The setter passes the helper on to the adapter, so clicks are tracked with whichever
            // helper was set last, including null.
            field = value

            mAdapter.trackHelper = value
        }

    init {
        layoutManager = GridLayoutManager(context, 3)

        adapter = mAdapter
    }

    fun setData(data: List<JDIntakePlanData.Plan.Counselor>) {
        // subList is a view over the caller's list; five counselors become indices 0 to 2, and
        // three or fewer pass through unchanged.
        val counselors = if (data.size > 3) {
            data.subList(0, 3)
        } else {
            data
        }

        mAdapter.setNewData(counselors)

    }

    class Adapter :
        BaseQuickAdapter<JDIntakePlanData.Plan.Counselor, BaseViewHolder>(R.layout.forest_item_plan_detail_consultant) {

        var trackHelper: JDConsultTrackHelper? = null

        /**
         * Created on the first click and then shared by every item of this adapter.
         */
        private val recommendCountVM: JDConsultRecommendCountVM by lazy {
            JDConsultRecommendCountVM()
        }

        override fun convert(helper: BaseViewHolder, item: JDIntakePlanData.Plan.Counselor?) {
            // Position 0 gets start alignment, the pink background and the recommend badge, while
            // positions 1 and 2 align centre and end, matching the three grid columns.
            val position = helper.adapterPosition

            helper.getView<LinearLayout>(R.id.info_layout).apply {
                gravity = when (position) {
                    0 -> Gravity.START
                    1 -> Gravity.CENTER_HORIZONTAL
                    else -> Gravity.END
                }
            }

            // Gravity is set before this check, so even an item without data lines up with its
            // column.
            if (item == null) {
                return
            }

            helper.getView<View>(R.id.background_layout).apply {
                setBackgroundResource(
                    if (position == 0) R.drawable.intake_plan_consultant_pink else R.drawable.intake_plan_consultant_gray
                )
            }

            helper.getView<ImageView>(R.id.image_view).apply {
                setImageURL(
                    imageURL = JDNetwork.getImageURL(item.thumbUrl),
                    placeholder = R.drawable.default_avatar
                )
            }

            helper.getView<TextView>(R.id.name_view).apply {
                text = item.realName
            }

            helper.getView<View>(R.id.recommend_view).apply {
                visibility = if (position == 0) View.VISIBLE else View.GONE
            }

            helper.itemView.onClick {
                QSRouters.build(it.context).navigation(item.detailUrl)

                // expert_type comes from settledType: 1 maps to the platform-counselor label and
                // any other value to the self-run label, and expert_rank reads the adapter
                // position at click time.
                trackHelper?.trackButtonClick("查看咨询师") {
                    this.put("expert_name", item.realName)
                    this.put(
                        "expert_type",
                        if (item.settledType == 1) {
                            "平台咨询师"
                        } else {
                            "自营咨询师"
                        }
                    )
                    this.put("expert_id", item.id)
                    this.put("expert_rank", helper.adapterPosition)
                }

                trackHelper?.trackSelfActionClick(it, item.realName, item.id, "click_forest_consultant")

                // The counter is bumped on every click, after navigation and both tracking calls.
                recommendCountVM.enterCount()
            }

        }

    }

}
