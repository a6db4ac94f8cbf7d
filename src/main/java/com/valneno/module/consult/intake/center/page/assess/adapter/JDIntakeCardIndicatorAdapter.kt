/*
 * Builds the indicator strip that follows the assess card pager, with one indicator view per work.
 * Each indicator is tracked in mViews while it is attached. The host forwards page selection
 * through onCurrentSelectChange and scroll progress through onScroll, and the adapter passes both
 * on to every live indicator. setNewData replaces the list and the highlighted currentIndex, and
 * POSITION_NONE makes the pager rebuild all indicators.
 */
package com.valneno.module.consult.intake.center.page.assess.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.valneno.module.consult.intake.center.bean.JDIntakeAssessWork
import com.valneno.module.consult.intake.center.page.assess.view.JDIntakeCenterIndicatorView
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick

// 计划页面当前计划指示器 Adapter
class JDIntakeCardIndicatorAdapter(
    private var workList: List<JDIntakeAssessWork>,
    private var currentIndex: Int
) : PagerAdapter() {

    var onItemClick: ((position: Int, view: JDIntakeCenterIndicatorView) -> Unit)? = null
    /**
     * Holds only indicators currently in the container. Views are added in instantiateItem and
     * removed in destroyItem, so broadcasts never reach destroyed views.
     */
    private val mViews by lazy { mutableListOf<JDIntakeCenterIndicatorView>() }
    /**
     * Stored so that indicators created later start from the latest selection instead of 0.
     */
    private var selectPosition = 0

    fun setNewData(workList: MutableList<JDIntakeAssessWork>, currentIndex: Int) {
        this.workList = workList
        this.currentIndex = currentIndex
        notifyDataSetChanged()
    }

    fun onCurrentSelectChange(selectPosition: Int) {
        this.selectPosition = selectPosition
        mViews.forEach {
            it.onCurrentSelectChange(selectPosition)
        }
    }

    /**
     * Leaves selectPosition untouched. Only onCurrentSelectChange stores the selection for views
     * built later.
     */
    fun onScroll(position: Int, positionOffset: Float, selectPosition: Int) {
        mViews.forEach {
            it.onScroll(position, positionOffset, selectPosition)
        }
    }

    override fun getCount() = workList.size
    override fun isViewFromObject(view: View, any: Any) = (view == any)

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = JDIntakeCenterIndicatorView(container.context)

        if (view.parent == null) {
            container.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 35.dp2px()))
            mViews.add(view)
        }

        view.onClick {
            onItemClick?.invoke(position, view)
        }
        // New views receive the stored selection. For example, after onCurrentSelectChange(2), a
        // rebuilt indicator at position 0 is still told that 2 is selected.
        view.onCurrentSelectChange(selectPosition)
        // count is the list size, and only the position equal to currentIndex is passed true. For
        // example, with 4 works and currentIndex 1, only position 1 is flagged.
        view.setData(position, count, workList[position], position == currentIndex)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        if (obj is JDIntakeCenterIndicatorView) {
            container.removeView(obj)
            // Dropping the view here keeps later onScroll and selection broadcasts off detached
            // indicators.
            mViews.remove(obj)
        } else {
            super.destroyItem(container, position, obj)
        }
    }

    override fun getItemPosition(any: Any) = PagerAdapter.POSITION_NONE
}
