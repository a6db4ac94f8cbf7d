/*
 * Shows a "slide for more" tip over a RecyclerView only when some items are still below the
 * visible area. It hides itself on the user's first downward scroll. `bindRecyclerView` posts its
 * check so it runs after the list has laid out. It then installs a one-shot scroll listener, kept
 * in `listener` so it can remove itself.
 */
package com.valneno.module.consult.recommend.answer.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valneno.smileback.databinding.ViewConsultRmdSlideTipsBinding

class JDConsultantQASlideTipView(context: Context, attributeSet: AttributeSet?): FrameLayout(context, attributeSet) {

    private val binding: ViewConsultRmdSlideTipsBinding = ViewConsultRmdSlideTipsBinding.inflate(
        LayoutInflater.from(context), this, true)

    private var listener: RecyclerView.OnScrollListener? = null

    fun bindRecyclerView(recyclerView: RecyclerView, onHide: () -> Unit) {
        val view = this
        // Posting defers the check until positions are known. Run at once,
        // `findLastVisibleItemPosition` could see no laid-out children.
        recyclerView.post {
            // With no layout manager yet, the post returns and the tip keeps its current
            // visibility.
            val mLayoutManager = recyclerView.layoutManager ?: return@post
            if(mLayoutManager !is LinearLayoutManager){
                view.visibility = GONE
                return@post
            }
            val lastItemIndex = mLayoutManager.findLastVisibleItemPosition()
            // A last visible position of 0 or below (including -1 when nothing is visible) hides
            // the tip.
            if(lastItemIndex <= 0){
                view.visibility = GONE
                return@post
            }
            val total = recyclerView.adapter?.itemCount ?: 0
            // Everything is already visible when the last index reaches the final item. For
            // example, 10 items with last visible 9 hide the tip, while last visible 5 shows it.
            if ((total - 1) <= lastItemIndex){
                view.visibility = GONE
                return@post
            }else view.visibility = VISIBLE
            listener = object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Only a positive dy (content moving up, user scrolling down) dismisses the
                    // tip. Horizontal or upward scrolls leave it showing.
                    if(dy > 0){
                        view.visibility = GONE
                        // The listener unregisters itself and clears the field, so `onHide` fires
                        // at most once per binding.
                        listener?.let { recyclerView.removeOnScrollListener(it) }
                        listener = null
                        onHide.invoke()
                    }
                }
            }
            recyclerView.addOnScrollListener(listener!!)
        }
    }

}
