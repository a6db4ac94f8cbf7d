/*
 * Feeds a ViewPager with numbered indicator points, one per card, and keeps each attached point in
 * mViews so that selection and scroll progress reach all of them at once. The host calls
 * setNewData with the card count, onCurrentSelectChange when a page settles and onScroll while
 * dragging. selectPosition is remembered so that points built later start in the current state.
 * instantiateItem registers a point and destroyItem unregisters it, so mViews matches the attached
 * points.
 */
package com.valneno.module.consult.forest.center.assess.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.valneno.module.consult.forest.center.assess.view.JDForestCenterIndicatorView
import com.open.qskit.extension.onClick

class JDForestCardIndicatorAdapter(var mCount: Int) : PagerAdapter() {

    /**
     * Last selected index; it starts at 0 until the host reports a selection.
     */
    private var selectPosition = 0

    var onItemClick:((position:Int,itemView:JDForestCenterIndicatorView)->Unit)?= null

    fun setNewData(count: Int) {
        this.mCount = count
        notifyDataSetChanged()
    }

    private val mViews: MutableList<JDForestCenterIndicatorView> by lazy { mutableListOf<JDForestCenterIndicatorView>() }

    fun onCurrentSelectChange(selectPosition: Int){
        this.selectPosition = selectPosition
        for (view in mViews) {
            view.onCurrentSelectChange(selectPosition)
        }
    }

    /**
     * Only forwards the values; each point decides from its own index whether it grows, shrinks or
     * rests.
     */
    fun onScroll(position: Int, positionOffset: Float,selectPosition: Int) {
        for (view in mViews) {
            view.onScroll(position, positionOffset,selectPosition)
        }
    }

    override fun getCount(): Int {
        return mCount
    }


    override fun isViewFromObject(view: View, any: Any): Boolean {
        return view == any
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemView = JDForestCenterIndicatorView(container.context)
        // A view built on the line above has no parent yet, so the add and the registration in
        // mViews happen on every call.
        if (itemView.parent == null) {
            container.addView(itemView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            mViews.add(itemView)
        }

        itemView.onClick {
            onItemClick?.invoke(position,itemView)
        }

        itemView.onCurrentSelectChange(selectPosition)
        itemView.setData(position,count)
        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        if (obj is JDForestCenterIndicatorView) {
            container.removeView(obj)
            mViews.remove(obj)
        } else {
            super.destroyItem(container, position, obj)
        }
    }

    /**
     * POSITION_NONE makes every setNewData rebuild all points, which refreshes the count each one
     * uses for its dividers.
     */
    override fun getItemPosition(any: Any): Int {
        return POSITION_NONE
    }
}
