/*
 * Supplies a ViewPager with one new card view per assess work. A work with workType 2 and status 2
 * gets a test card, and every other work gets a step card. Each card reports clicks through
 * onItemClick. getItemPosition always returns POSITION_NONE, so calling setNewData and then
 * notifyDataSetChanged makes the pager destroy and rebuild every live page.
 */
package com.valneno.module.consult.intake.center.page.assess.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.valneno.module.consult.intake.center.bean.JDIntakeAssessWork
import com.valneno.module.consult.intake.center.page.assess.view.JDIntakeAssessStepView
import com.valneno.module.consult.intake.center.page.assess.view.JDIntakeAssessTestCardView
import com.open.qskit.extension.onClick

// 计划测验卡片 Adapter
class JDIntakeAssessCardPageAdapter(var workList: List<JDIntakeAssessWork>) : PagerAdapter() {

    /**
     * Receives the page position, the card view and its work. While it is null, clicks on cards do
     * nothing.
     */
    var onItemClick: ((position: Int, view: View, work: JDIntakeAssessWork) -> Unit)? = null

    fun setNewData(workList: MutableList<JDIntakeAssessWork>) {
        this.workList = workList
        notifyDataSetChanged()
    }

    override fun getCount() = workList.size
    override fun isViewFromObject(view: View, any: Any) = (view == any)

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val work = workList[position]

        // 已完成的测验显示测验卡片，其余显示步骤卡片
        val view: View = if (work.workType == 2 && work.status == 2) {
            JDIntakeAssessTestCardView(container.context).apply {
                setData(work)
            }
        } else {
            JDIntakeAssessStepView(container.context).apply {
                setData(work)
            }
        }

        // Position and work are captured when the page is built. Pages are rebuilt after each data
        // change, so the captured values match the current list.
        view.onClick {
            onItemClick?.invoke(position, view, work)
        }

        // The view was built just above and has no parent yet, so this check passes here.
        if (view.parent == null) {
            container.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        if (any is View) {
            container.removeView(any)
        } else {
            super.destroyItem(container, position, any)
        }
    }

    /**
     * No page keeps its slot, so each notifyDataSetChanged removes and re-instantiates all live
     * pages.
     */
    override fun getItemPosition(any: Any) = PagerAdapter.POSITION_NONE

}
