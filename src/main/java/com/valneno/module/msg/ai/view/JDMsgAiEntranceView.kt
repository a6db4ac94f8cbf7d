/*
 * Floating, draggable entrance button that opens a router URL on tap and cross-fades its left or
 * right icons while being dragged. The drag listener from QSMediaFloatLayout reports each drag
 * state. The first callback that reports dragging records the current edge in dragOrientation and
 * swaps the default icon for the drag icon on that side. Release fades that drag icon out and
 * fades in the default icon on the side where the view settles. A true edge value selects the
 * right-side views and false the left.
 */
package com.valneno.module.msg.ai.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.valneno.module.msg.databinding.JdMsgAiViewEntranceBinding
import com.open.qskit.extension.onClick
import com.open.qskit.media.view.QSMediaFloatLayout
import com.open.qskit.router.QSRouters

class JDMsgAiEntranceView(context: Context, attrs: AttributeSet? = null) :
    QSMediaFloatLayout(context, attrs) {
    private val binding: JdMsgAiViewEntranceBinding
    /**
     * Null when no drag is in progress; otherwise it holds the side whose drag icon is shown.
     */
    private var dragOrientation: Boolean? = null

    init {
        binding = JdMsgAiViewEntranceBinding.inflate(LayoutInflater.from(context), this, true)
        setClipChildren(false)
        // Swap the default icon for the drag icon while dragging, and back on release
        setDragListener { orientation, alignEdge, dragging ->
            if (dragging) {
                // Only the first dragging callback starts the animation, so repeated move events
                // don't restart it.
                if (dragOrientation == null) {
                    dragOrientation = alignEdge
                    startDragAnim(alignEdge)
                }
            } else {
                // A release with no recorded drag does nothing.
                dragOrientation?.let {
                    startReleaseAnim(it, alignEdge)
                    dragOrientation = null
                }
            }
        }
    }

    /**
     * Each call replaces the click handler; a null url is passed straight to the router.
     */
    fun setLinkUrl(url: String?) {
        binding.root.onClick {
            QSRouters.build(it.context).navigation(url)
        }
    }

    private fun startDragAnim(orientation: Boolean) {
        if (orientation) {
            runAnim(binding.rightDefaultView, false)
            runAnim(binding.rightDragView, true)
        } else {
            runAnim(binding.leftDefaultView, false)
            runAnim(binding.leftDragView, true)
        }
    }

    private fun startReleaseAnim(orientation: Boolean, alignEdge: Boolean) {
        if (orientation) {
            runAnim(binding.rightDragView, false)
        } else {
            runAnim(binding.leftDragView, false)
        }

        // The default icon follows the edge at release, not at drag start. For example, a drag
        // starting on the left that settles on the right fades out leftDragView and fades in
        // rightDefaultView.
        if (alignEdge) {
            runAnim(binding.rightDefaultView, true)
        } else {
            runAnim(binding.leftDefaultView, true)
        }
    }

    private fun runAnim(view: View, show: Boolean) {
        if (show) {
            // Alpha is reset only for hidden views, so a view that is still fading out fades back
            // in from its current alpha without a flash.
            if (view.visibility != VISIBLE) {
                view.alpha = 0f
            }
            view.visibility = VISIBLE
            view.animate().setDuration(100).alpha(1f).start()
        } else {
            view.animate().setDuration(100).alpha(0f).withEndAction {
                // INVISIBLE keeps the view's layout space after the fade.
                view.visibility = INVISIBLE
            }.start()
        }
    }
}
