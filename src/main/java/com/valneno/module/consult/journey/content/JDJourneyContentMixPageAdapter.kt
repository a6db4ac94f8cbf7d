/*
 * Backs a pager with a nullable list of journey content entities, one page per entity. hydrate
 * picks a view class from each entity's contentType, and populate attaches that view full-size
 * and, if it implements IJourneyContent, hands it the entity, the adapter's single shared answerVM
 * and a callback routed to onNeedNextCallback. destroy detaches the view again, so hydrate,
 * populate and destroy work as one lifecycle per page.
 */
package com.valneno.module.consult.journey.content

import android.view.View
import android.view.ViewGroup
import com.valneno.module.consult.journey.content.bean.JDJourneyContentEntity
import com.valneno.module.consult.journey.content.view.IJourneyContent
import com.valneno.module.consult.journey.content.view.JDJourneyChatTextView
import com.valneno.module.consult.journey.content.view.JDJourneySubjectiveView
import com.valneno.module.consult.journey.content.view.JDJourneySummaryView
import com.valneno.module.consult.journey.content.view.multiple.JDJourneyMultipleView
import com.valneno.module.consult.journey.content.view.single.JDJourneySingleView
import com.qmuiteam.qmui.widget.QMUIPagerAdapter

class JDJourneyContentMixPageAdapter(
    private val mContents: List<JDJourneyContentEntity>?
) : QMUIPagerAdapter() {

    /**
     * One instance serves every page's view; it is created the first time populate reaches a view
     * that implements IJourneyContent.
     */
    private val answerVM: JDJourneyPostAnswerVM by lazy {
        JDJourneyPostAnswerVM()
    }

    override fun getCount(): Int {
        // A null list means zero pages, so the position lookups below never run with a null list.
        return mContents?.size ?: 0
    }

    override fun isViewFromObject(view: View, any: Any): Boolean {
        return view == any
    }

    override fun hydrate(container: ViewGroup, position: Int): Any {
        val content = mContents?.get(position)
        // Types 1 and 7 share the chat text view, while type 2, unknown types and null content
        // fall to an empty plain View, which populate attaches but never fills.
        return when (content?.contentType) {
            1, 7 -> {
                JDJourneyChatTextView(container.context)
            }

            3 -> {
                JDJourneySubjectiveView(container.context)
            }

            4 -> {
                JDJourneySingleView(container.context)
            }

            5 -> {
                JDJourneyMultipleView(container.context)
            }

            6 -> {
                JDJourneySummaryView(container.context)
            }

            else -> {
                View(container.context)
            }
        }
    }

    override fun populate(container: ViewGroup, item: Any, position: Int) {
        // Only position is used to find the entity; item is whatever hydrate returned for that
        // position.
        val contents = mContents?.get(position) ?: return
        if (item !is View) return
        // A view can have only one parent and addView throws if it already has one, so a view that
        // is already attached is not added a second time.
        if (item.parent == null) {
            container.addView(item, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        if (item is IJourneyContent) {
            item.setData(contents)
            item.vm = answerVM
            // The lambda reads onNeedNextCallback when it fires, so a callback set after pages
            // were populated is still used.
            item.onNeedToNextCallback = {
                onNeedNextCallback?.invoke(it)
            }
        }
    }

    /**
     * Only views are removed; hydrate always returns a View, so this branch handles every page.
     */
    override fun destroy(container: ViewGroup, position: Int, any: Any) {
        if (any is View) {
            container.removeView(any)
        }
    }

    /**
     * 需要显示下一项
     */
    var onNeedNextCallback: ((contentType: String?) -> Unit)? = null
}
