/*
 * Pages through a list of journey maps, with one JDIntakeVentricleJourneyStepList per map. hydrate
 * creates a list and routes its step taps to onClickListItemCallback. populate binds the map at
 * that position and attaches the view, and destroy detaches it again.
 */
package com.valneno.module.consult.intake.center.page.ventricle.view.journey

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.valneno.module.consult.intake.center.bean.JDIntakeVentricleData
import com.qmuiteam.qmui.widget.QMUIPagerAdapter

class JDIntakeVentricleJourneyPageAdapter(
    val mContext: Context,
    var data: List<JDIntakeVentricleData.JourneyMap>
) : QMUIPagerAdapter() {

    /**
     * Read when a tap happens rather than when a page is created, so assigning it after pages
     * exist still takes effect.
     */
    var onClickListItemCallback: ((JDIntakeVentricleData.JourneyMap.Step) -> Unit)? = null

    override fun getCount(): Int {
        return data.size
    }

    override fun isViewFromObject(view: View, any: Any): Boolean {
        // hydrate returns the view itself as the page object, so an identity check is enough.
        return view == any
    }

    override fun hydrate(container: ViewGroup, position: Int): Any {
        return JDIntakeVentricleJourneyStepList(mContext).apply {
            onClickItemCallback = {
                onClickListItemCallback?.invoke(it)
            }
        }
    }

    override fun populate(container: ViewGroup, item: Any, position: Int) {
        if (item is JDIntakeVentricleJourneyStepList) {
            item.setMapInfo(data[position])
            // A view being populated again may already be attached, and adding it twice would
            // throw.
            if (item.parent == null) {
                container.addView(item, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            }
        }
    }

    override fun destroy(container: ViewGroup, position: Int, any: Any) {
        if (any is View) {
            container.removeView(any)
        }
    }
}
