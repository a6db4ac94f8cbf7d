/*
 * Shows a non-scrolling vertical list of test entries, each with a title, a tested-count line and
 * a cover image, and reports exposure and clicks to trackers. setData either resubmits the list to
 * the existing adapter or builds a new one with the current exposure helper. It then returns a
 * height that the caller can use to size the list. setExposureHelper must be called before the
 * first setData, because the adapter captures the helper only when it is built.
 */
package com.valneno.module.consult.center.room.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valneno.module.home.main.model.JDHomeMainData
import com.valneno.smileback.databinding.JdConsultItemRoomTestBinding
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.loadImage
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerExposure
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import com.open.qskit.utils.FormatUtil

@SuppressLint("ViewConstructor")
class JDConsultRoomTestView(context: Context, attributeSet: AttributeSet? = null) : RecyclerView(context, attributeSet) {

    /**
     * Stays null until setExposureHelper is called; an adapter built while it is null keeps
     * reporting nothing, even if a helper is set later.
     */
    private var exposureHelper: QSTrackerExposure? = null

    init {
        overScrollMode = OVER_SCROLL_NEVER
        scrollBarSize = 0
        isNestedScrollingEnabled = false
        layoutManager = LinearLayoutManager(context)
    }

    fun setData(evaluations: List<JDHomeMainData.Test>?) :Int{
        val currentAdapter = adapter
        // Later calls go through submitList on the same adapter, so its exposure helper is never
        // swapped.
        if (currentAdapter is Adapter) currentAdapter.submitList(evaluations) else adapter = Adapter(evaluations, exposureHelper)
        // Assumes 90dp per row: three entries give 90.dp2px() * 3 pixels, while a null or empty
        // list gives 0.
        return if (!evaluations.isNullOrEmpty()) 90.dp2px() * evaluations.size else 0
    }

    fun setExposureHelper(exposureHelper: QSTrackerExposure) {
        this.exposureHelper = exposureHelper
    }

    private class Adapter(evaluations: List<JDHomeMainData.Test>?, private val exposureHelper: QSTrackerExposure?) :
        BaseSingleTypeAdapter<JDHomeMainData.Test, JdConsultItemRoomTestBinding>(evaluations) {
        override fun onBindViewHolder(holder: BindingViewHolder, binding: JdConsultItemRoomTestBinding, data: JDHomeMainData.Test, position: Int) {
            // Reports every bound row with its position and testingId, and does nothing when no
            // helper was given.
            exposureHelper?.display(holder.itemView, "ops_0040", position, data.testingId, "testing")

            binding.titleView.text = data.title
            binding.desView.text = FormatUtil.peopleW(data.people) + "人测过"
            binding.imageView.loadImage(data.coverImgS)
        }

        override fun onCreateViewHolder(holder: BindingViewHolder, binding: JdConsultItemRoomTestBinding) {
            // Each click sends the ops event and the sensors event first, then routes to
            // testingLink.
            bindClick(holder) { view, data, position ->
                QSTrackerClick.trackAppOpsClick(view, "ops_0040", data.testingId, "testing", position)
                QSTrackerSensorsClick.trackButtonClick(view, "evaluation") {
                    put("item_id", data.testingId)
                    put("content", data.title)
                }
                QSRouters.build(view.context).navigation(data.testingLink)
            }
        }
    }
}
