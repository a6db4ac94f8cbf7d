/*
 * Shows a list of adverts in a rounded, white vertical panel whose recycler is driven by a
 * JDMediaRecommendRvAdapter. The adapter is bound once in init to a list this view owns, and
 * setData refills that same list, so new data reaches the adapter without rebinding. Tapping an
 * item routes to its advertUri and records a click event with the item's position. The close text
 * calls onCancelClick if one is set.
 */
package com.valneno.smileback.home.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdHomeViewMediaRecommendInfoBinding
import com.valneno.smileback.home.detail.adapter.JDMediaRecommendRvAdapter
import com.valneno.smileback.home.detail.model.JDMediaAdvert
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerExposure
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.layout.IQMUILayout
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class JDMediaRecommendView constructor(context: Context, attributeSet: AttributeSet? = null) :
    QMUILinearLayout(context, attributeSet) {

    private val binding =
        JdHomeViewMediaRecommendInfoBinding.inflate(LayoutInflater.from(context), this)
    private val rvAdapter = JDMediaRecommendRvAdapter()

    /**
     * This list is handed to the adapter by setNewData, so it must be changed in place rather than
     * replaced.
     */
    private val mData = mutableListOf<JDMediaAdvert>()

    init {
        this.setRadius(QMUIDisplayHelper.dp2px(context, 8), IQMUILayout.HIDE_RADIUS_SIDE_BOTTOM)
        this.setBackgroundResource(R.color.white)
        this.orientation = VERTICAL
        rvAdapter.bindToRecyclerView(binding.rvRecommends)
        rvAdapter.setNewData(mData)
        rvAdapter.addFooterView(LayoutInflater.from(context).inflate(R.layout.jd_home_view_can_footer, null))

        rvAdapter.setOnItemClickListener { _, view, position ->
            rvAdapter.getItem(position)?.let {
                // Rows with no item at the tapped position are ignored by the let.
                QSRouters.build(context).navigation(it.advertUri)
                QSTrackerClick.trackAppOpsClick(
                    view,
                    "ops_0009",
                    it.advertId,
                    "column",
                    position
                )
            }
        }

        binding.tvClose.onClick {
            onCancelClick?.invoke()
        }
    }

    var onCancelClick: (() -> Unit)? = null

    /**
     * The exposure helper is set before the refresh so it is in place when rows rebind. An empty
     * list clears all advert rows.
     */
    fun setData(data: List<JDMediaAdvert>, exposureHelper: QSTrackerExposure) {
        rvAdapter.exposureHelper = exposureHelper
        mData.clear()
        mData.addAll(data)
        rvAdapter.notifyDataSetChanged()
    }
}
