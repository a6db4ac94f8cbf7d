/*
 * Supplies a ViewPager with one newly built step card per work item, binds the item's data and
 * passes taps to the optional onItemClick callback. Because getItemPosition always returns
 * POSITION_NONE, each setNewData makes the pager discard and rebuild every live page, so a
 * replaced list is fully redrawn.
 */
package com.valneno.module.consult.forest.center.assess.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.valneno.module.consult.forest.center.assess.view.JDForestAssessStepView
import com.valneno.module.consult.forest.center.bean.JDForestAssessWork
import com.open.qskit.extension.onClick

class JDForestAssessCardPageAdapter(var workList: List<JDForestAssessWork>) :
    PagerAdapter() {

    var onItemClick:((position:Int,view:View,work:JDForestAssessWork)->Unit) ?= null

    fun setNewData(workList: List<JDForestAssessWork>){
        this.workList = workList
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return workList.size
    }

    override fun isViewFromObject(view: View, any: Any): Boolean {
        return view == any
    }

    /**
     * A new card is built on every call; the position captured by the click lambda stays valid
     * because any data change rebuilds all pages.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val work = workList[position]
        val itemView = JDForestAssessStepView(container.context)
        itemView.setData(work)
        itemView.onClick {
            onItemClick?.invoke(position,itemView,work)
        }

        if (itemView.parent == null) {
            container.addView(itemView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        return itemView
    }

    /**
     * Pages from instantiateItem are always Views, so the removal branch is the one taken.
     */
    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        if (any is View) {
            container.removeView(any)
        } else {
            super.destroyItem(container, position, any)
        }
    }

    override fun getItemPosition(any: Any): Int {
        return POSITION_NONE
    }
}
