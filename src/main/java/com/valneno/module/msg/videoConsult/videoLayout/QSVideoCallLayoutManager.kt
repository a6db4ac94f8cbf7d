/*
 * Keeps one video layout per user inside a FrameLayout and derives every position from two values,
 * fullScreenUserId and isLandscape. Each change to the list, the full-screen user or the
 * orientation ends in moveVideoViewToInit, which rebuilds every view's layout params. The first
 * user added takes the full screen, and when that user leaves, the oldest remaining one takes it.
 * bindTouch lets only small windows be dragged and turns a touch that never passed the slop into a
 * click for the listener.
 */
package com.valneno.module.msg.videoConsult.videoLayout

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.valneno.module.msg.videoConsult.view.QSCloudVideoLayout
import com.open.qskit.extension.dp2px
import com.open.qskit.im.QSIM
import kotlin.math.abs

/**
 * Holds one QSCloudVideoLayout per user in the call: the full-screen user fills this view, every
 * other user sits in a small window at the top end that can be dragged around.
 */
class QSVideoCallLayoutManager(context: Context) : FrameLayout(context) {

    /**
     * Insertion order decides who inherits the full screen and the top-to-bottom order of the
     * small windows.
     */
    private val entities = mutableListOf<QSVideoCallViewEntity>()
    private var fullScreenUserId: String? = null
    private var isLandscape = false
    private var onVideoViewClickListener: ((QSVideoCallViewEntity) -> Unit)? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    /**
     * Returns the user's existing view if there is one. The first view created is full screen.
     */
    fun createCloudView(userId: String): QSVideoCallViewEntity {
        // A second call for the same user adds no view and changes no layout.
        findCloudView(userId)?.let { return it }
        val entity = QSVideoCallViewEntity(userId, QSCloudVideoLayout(context))
        bindTouch(entity)
        entities.add(entity)
        addView(entity.layout)
        if (fullScreenUserId == null) {
            fullScreenUserId = userId
        }
        // A later user goes straight into the next free small-window slot.
        moveVideoViewToInit()
        return entity
    }

    fun findCloudView(userId: String?): QSVideoCallViewEntity? {
        return entities.firstOrNull { it.userId == userId }
    }

    fun findCloudViewIfSelf(): QSVideoCallViewEntity? {
        return findCloudView(QSIM.user?.userId ?: "")
    }

    fun setUserFullScreen(userId: String) {
        // An unknown id leaves fullScreenUserId and the layout unchanged.
        findCloudView(userId) ?: return
        fullScreenUserId = userId
        moveVideoViewToInit()
    }

    /**
     * Removes the user's view; when it was full screen, the oldest remaining view takes its place.
     */
    fun recyclerCloudView(userId: String?) {
        val entity = findCloudView(userId) ?: return
        entities.remove(entity)
        removeView(entity.layout)
        if (fullScreenUserId == userId) {
            // This is null once no view remains, so the next view created becomes full screen
            // again.
            fullScreenUserId = entities.firstOrNull()?.userId
        }
        moveVideoViewToInit()
    }

    /**
     * No layout pass is needed here, because no view is left to place.
     */
    fun clear() {
        entities.clear()
        removeAllViews()
        fullScreenUserId = null
    }

    fun setOnVideoViewClickListener(listener: (QSVideoCallViewEntity) -> Unit) {
        onVideoViewClickListener = listener
    }

    fun onScreenOrientationChanged(isLandscape: Boolean) {
        this.isLandscape = isLandscape
        moveVideoViewToInit()
    }

    /**
     * Lays every view out again and puts dragged small windows back in their corner.
     */
    fun moveVideoViewToInit() {
        var index = 0
        entities.forEach {
            val isFull = it.userId == fullScreenUserId
            // The float flag and the move flag always follow the full-screen choice, so a view
            // that becomes full screen stops being draggable.
            it.isFloatWindow = !isFull
            it.layout.isMoveAble = !isFull
            // Clearing the translation undoes any drag, which only moved the view by translation
            // and never touched its layout params.
            it.layout.translationX = 0f
            it.layout.translationY = 0f
            it.layout.layoutParams = if (isFull) {
                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            } else {
                // Small windows swap width and height with orientation: 90 by 160 dp in portrait
                // and 160 by 90 dp in landscape.
                val w = if (isLandscape) 160.dp2px() else 90.dp2px()
                val h = if (isLandscape) 90.dp2px() else 160.dp2px()
                LayoutParams(w, h, Gravity.TOP or Gravity.END).apply {
                    // index counts only small windows, so in portrait the first one sits at 90 dp
                    // and the second at 90 + 160 + 10 = 260 dp.
                    topMargin = 90.dp2px() + index * (h + 10.dp2px())
                    marginEnd = 12.dp2px()
                }.also { index++ }
            }
        }
        // Small windows are drawn above the full-screen one.
        entities.filter { it.isFloatWindow }.forEach { bringChildToFront(it.layout) }
        requestLayout()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindTouch(entity: QSVideoCallViewEntity) {
        var downX = 0f
        var downY = 0f
        var moved = false
        entity.layout.setOnTouchListener { view, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    // The offset is taken from the current translation, so a second drag continues
                    // from where the window was left instead of jumping back.
                    downX = event.rawX - view.translationX
                    downY = event.rawY - view.translationY
                    moved = false
                }
                MotionEvent.ACTION_MOVE -> if (entity.layout.isMoveAble) {
                    val x = event.rawX - downX
                    val y = event.rawY - downY
                    // Once the touch has passed the slop, every later move is followed, however
                    // small.
                    if (moved || abs(x - view.translationX) > touchSlop || abs(y - view.translationY) > touchSlop) {
                        moved = true
                        view.translationX = x
                        view.translationY = y
                    }
                }
                // A full-screen view never sets moved, so any touch on it ends as a click.
                MotionEvent.ACTION_UP -> if (!moved) {
                    onVideoViewClickListener?.invoke(entity)
                }
            }
            // Consuming every event keeps the MOVE and UP events coming to this listener.
            true
        }
    }
}
