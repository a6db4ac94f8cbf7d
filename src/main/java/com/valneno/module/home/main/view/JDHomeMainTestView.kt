/*
 * A vertical list of test entries with nested scrolling turned off. setData either submits the
 * list to the existing adapter or creates one that holds the current exposure helper, and it
 * returns a height of 90dp per entry. The adapter binds the title, the people count and the cover
 * image. It reports an exposure on each bind, and on tap it reports clicks and then navigates to
 * the entry's link. setExposureHelper must come before the first setData, because only a newly
 * created adapter receives the helper.
 */
package com.valneno.module.home.main.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valneno.module.home.main.model.JDHomeMainData
import com.valneno.smileback.databinding.JdHomeMainItemTestBinding
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.loadImage
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerExposure
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import com.open.qskit.utils.FormatUtil

class JDHomeMainTestView : RecyclerView {

    private var exposureHelper: QSTrackerExposure? = null

    constructor(context: Context, attributeSet: AttributeSet? = null) : super(context, attributeSet) {
        // No overscroll effect or scrollbar is drawn, and nested scrolling is disabled.
        overScrollMode = OVER_SCROLL_NEVER
        scrollBarSize = 0
        isNestedScrollingEnabled = false
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    /**
     * Returns 0 for a null or empty list, otherwise dp2px(90) times the count. For example, 3
     * entries at density 2 give 180 × 3 = 540px.
     */
    fun setData(evaluations: List<JDHomeMainData.Test>?): Int {
        val mAdapter = adapter as? JDHomeMainTestView.Adapter
        if (mAdapter != null) {
            // A reused adapter keeps the exposure helper it was created with.
            mAdapter.submitList(evaluations)
        } else {
            setAdapter(JDHomeMainTestView.Adapter(evaluations, exposureHelper))
        }
        if (evaluations.isNullOrEmpty()) {
            return 0
        }
        return dp2px(90) * evaluations.size
    }

    fun setExposureHelper(exposureHelper: QSTrackerExposure) {
        // A helper set here does not reach an adapter that already exists.
        this.exposureHelper = exposureHelper
    }

    class Adapter(evaluations: List<JDHomeMainData.Test>?, private val exposureHelper: QSTrackerExposure?) : BaseSingleTypeAdapter<JDHomeMainData.Test, JdHomeMainItemTestBinding>(evaluations) {

        override fun onCreateViewHolder(holder: BindingViewHolder, binding: JdHomeMainItemTestBinding) {
            // The click handler is registered once per holder at creation. The data and position
            // passed to it come from the clicked row.
            bindClick(holder) { itemView, data, position ->
                QSTrackerClick.trackAppOpsClick(itemView, "ops_0040", data.testingId, "testing", position)
                QSTrackerSensorsClick.trackButtonClick(itemView, "evaluation") {
                    put("item_id", data.testingId)
                    put("content", data.title)
                }
                QSRouters.build(itemView.context).navigation(data.testingLink)
            }
        }

        override fun onBindViewHolder(holder: BindingViewHolder, binding: JdHomeMainItemTestBinding, data: JDHomeMainData.Test, position: Int) {
            // The exposure is reported on every bind, using the same "ops_0040" code and "testing"
            // type as the click tracking.
            exposureHelper?.display(holder.itemView, "ops_0040", position, data.testingId, "testing")
            binding.titleView.text = data.title
            binding.desView.text = FormatUtil.peopleW(data.people) + "人测过"
            binding.imageView.loadImage(data.coverImgS)
        }

    }

}
