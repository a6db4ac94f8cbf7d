/*
 * Pager adapter that makes one JDIntakeCenterExerciseView per journey stage. instantiateItem
 * creates a new view, adds it to the container, binds the stage and wires the tap callback.
 * destroyItem removes that view again. Because getItemPosition reports every page as stale,
 * calling setNewData makes the pager rebuild every page from the new list.
 */
package com.valneno.module.consult.intake.center.page.program.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.valneno.module.consult.intake.center.bean.JDIntakeJourneyStage
import com.valneno.module.consult.intake.center.page.program.view.JDIntakeCenterExerciseView
import com.open.qskit.extension.onClick

class JDIntakeExerciseCardPageAdapter(
    var journeyStageList: List<JDIntakeJourneyStage>
) : PagerAdapter() {
    /**
     * Receives the tapped page's index and its view.
     */
    var onItemClick: ((pos: Int, view: View)->Unit)? = null

    fun setNewData(journeyStageList: List<JDIntakeJourneyStage>) {
        this.journeyStageList = journeyStageList
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return journeyStageList.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // The key returned by instantiateItem is the page view itself, so identity comparison
        // matches a page to its view.
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context
        var exercisePageView = JDIntakeCenterExerciseView(context)
        // The view built on the line above has no parent yet, so it is added to the container here
        // with full width and wrapped height.
        if (exercisePageView.parent == null) {
            container.addView(
                exercisePageView,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
        }
        exercisePageView.setData(journeyStageList[position])
        exercisePageView.onClick {
            onItemClick?.invoke(position, exercisePageView)
        }
        return exercisePageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Views are removed from the container. Any other object is passed to the base
        // implementation.
        if (`object` is View) {
            container.removeView(`object`)
        } else {
            super.destroyItem(container, position, `object`)
        }
    }

    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE marks every existing page as stale on notifyDataSetChanged, so the pager
        // destroys it and instantiates it again from the current journeyStageList.
        return POSITION_NONE
    }
}
