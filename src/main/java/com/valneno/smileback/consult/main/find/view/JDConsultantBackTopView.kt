/*
 * Image button that becomes visible once a bound RecyclerView has been scrolled down by at least
 * twice the screen height. When tapped, it jumps the list back to its first item. A scroll
 * listener keeps a running total of vertical deltas, and setStatus turns that total into
 * visibility.
 */
package com.valneno.smileback.consult.main.find.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.valneno.smileback.R
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import java.lang.ref.WeakReference

//返回顶部按钮
class JDConsultantBackTopView(
    context: Context, attributeSet: AttributeSet? = null
) : AppCompatImageView(context, attributeSet) {

    /**
     * Threshold in pixels. On a screen 2000 px tall, the button appears after 4000 px of net
     * downward scroll.
     */
    private val showDistance: Int by lazy {
        QMUIDisplayHelper.getScreenHeight(context) * 2
    }

    /**
     * Net vertical scroll since the last reset. Downward scrolls add to it and upward scrolls
     * subtract.
     */
    private var scrollDistance = 0

    /**
     * Held weakly, so the button does not keep the list alive.
     */
    private var recyclerViewWek: WeakReference<RecyclerView>? = null

    init {
        // Default image, which the skin attribute below replaces.
        setImageResource(R.drawable.jd_consultant_back_top_light)
        skin {
            src(R.attr.jd_skin_consultant_back_top)
        }

        onClick {
            recyclerViewWek?.get()?.scrollToPosition(0)
            // scrollToPosition does not report the jumped distance as a negative dy, so the total
            // is reset here and the button hidden.
            scrollDistance = 0
            setStatus()
        }

    }


    fun bindRecyclerView(recyclerView: RecyclerView) {
        recyclerViewWek = WeakReference(recyclerView)
        // Bind each list only once. Every call adds another listener, and two listeners would
        // count each dy twice.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrollDistance += dy
                setStatus()
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
    }

    /**
     * Resets the total and hides the button for callers that return the list to the top in other
     * ways.
     */
    fun onTop() {
        scrollDistance = 0
        setStatus()
    }

    private fun setStatus() {
        this.visibility = if (scrollDistance >= showDistance) VISIBLE else GONE
    }


}
