/*
 * Hosts at most one consult card: a mood card for rule 7 and a content card for every other rule.
 * setFragment must run before any setData that builds a new card, because new cards read
 * exposureHelper. setData reuses the current child when it is already the right kind, and
 * otherwise replaces it. It then hides the whole view when no child is left. Any exception along
 * the way is printed and swallowed, so the view keeps whatever state it had reached.
 */
package com.valneno.module.home.main.view.consult

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.children
import com.valneno.module.home.main.model.JDHomeConsultData
import com.valneno.module.home.main.view.consult.content.JDHomeConsultContentView
import com.valneno.module.home.main.view.consult.mood.JDHomeConsultMoodView
import com.valneno.smileback.home.main.host.JDHomeFragment
import com.open.qskit.tracker.track.QSTrackerExposure

class JDHomeConsultView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {
    private lateinit var fragment: JDHomeFragment
    private lateinit var exposureHelper:QSTrackerExposure
    fun setFragment(fragment: JDHomeFragment,exposureHelper:QSTrackerExposure) {
        this.fragment = fragment
        this.exposureHelper = exposureHelper
    }
    /**
     * Null data removes the card and hides the view.
     */
    fun setData(data: JDHomeConsultData?){
        try {
            if (null == data){
                removeAllViews()
                visibility = GONE
                return
            }

            // Only the first child is checked, since each branch below keeps at most one.
            val child = children.firstOrNull()

            when(data.rule){
                // Rule 7 needs sayHelloData; without it the card is removed, and the view later
                // ends up hidden.
                7 -> {
                    if (null != data.sayHelloData){
                        if (child is JDHomeConsultMoodView){
                            child.setData(data.sayHelloData)
                        }else{
                            JDHomeConsultMoodView(context).apply {
                                setExposure(exposureHelper)
                                setData(data.sayHelloData)
                                // Removing before adding replaces a content card rather than
                                // stacking the new card beside it.
                                this@JDHomeConsultView.removeAllViews()
                                this@JDHomeConsultView.addView(this,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                            }
                        }
                    }else{
                        removeAllViews()
                    }
                }
                else -> {
                    if (child is JDHomeConsultContentView){
                        child.setData(data)
                        // A content card may hide itself for this data; it is then removed rather
                        // than kept as an invisible child.
                        if (child.visibility != View.VISIBLE){
                            removeAllViews()
                        }
                    }else{
                        removeAllViews()
                        JDHomeConsultContentView(context).apply {
                            setExposure(exposureHelper)
                            setData(data)
                            // Added only when the new card stays visible after setData, so an
                            // empty result leaves no child at all.
                            if (this.visibility == View.VISIBLE){
                                this@JDHomeConsultView.addView(this,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                            }
                        }
                    }
                }
            }

            // Visibility follows whether a card survived, which covers every removal branch above,
            // for example rule 7 with null sayHelloData giving GONE.
            visibility = if (children.firstOrNull() == null) GONE else VISIBLE
        }catch (e:Exception){
            e.printStackTrace()
        }

    }

}
