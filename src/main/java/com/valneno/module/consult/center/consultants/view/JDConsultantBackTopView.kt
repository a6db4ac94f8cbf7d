/*
 * Shows a back-to-top button once a bound RecyclerView has been scrolled far enough down. The view
 * keeps its own running sum of vertical scroll deltas and shows itself when that sum reaches twice
 * the screen height. Tapping scrolls the list to its first item and resets the sum.
 */
package com.valneno.module.consult.center.consultants.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.valneno.smileback.R
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import java.lang.ref.WeakReference

class JDConsultantBackTopView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) :
    AppCompatImageView(context, attributeSet) {

    /**
     * For example, on a 2000 px screen the button appears after 4000 px of net downward scrolling.
     */
    private val showDistance by lazy {
        QMUIDisplayHelper.getScreenHeight(context) * 2
    }
    private var scrollDistance = 0

    /**
     * Held weakly so this view does not keep the list alive.
     */
    private var recyclerViewWek: WeakReference<RecyclerView>? = null

    init {
        setImageResource(R.drawable.jd_consultant_back_top_light)
        skin {
            src(R.attr.jd_skin_consultant_back_top)
        }
        onClick {
            recyclerViewWek?.get()?.scrollToPosition(0)
            scrollDistance = 0
            setStatus()
        }
    }

    fun bindRecyclerView(recyclerView: RecyclerView) {
        recyclerViewWek = WeakReference(recyclerView)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Sum of dy since the last reset. It is not read from the list's real scroll
                // offset.
                scrollDistance = scrollDistance + dy
                setStatus()
            }
        })
    }

    /**
     * Resets the sum and hides the button without scrolling the list.
     */
    fun onTop() {
        scrollDistance = 0
        setStatus()
    }

    private fun setStatus() {
        this.visibility = if (scrollDistance >= showDistance) {
            VISIBLE
        } else {
            GONE
        }
    }
}
