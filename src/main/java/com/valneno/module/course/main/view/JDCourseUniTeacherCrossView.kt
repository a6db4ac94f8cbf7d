/*
 * Shows lecturer cards in two horizontal rows that are linked to scroll as one and can drift on
 * their own. setData splits the list between the rows and gives each row its own adapter. It
 * starts each row at a large position, and ties the rows so a horizontal scroll on one is replayed
 * on the other. While a finger is down, the touch handlers turn off swiping in an enclosing
 * ViewPager2 and stop ancestors intercepting. startAutoScroll and stopAutoScroll post and cancel a
 * repeating 1-pixel step on the top row; the bottom row follows through the link that setData
 * installs.
 */
package com.valneno.module.course.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valneno.module.course.main.JDCourseNewMainFragment
import com.valneno.module.course.main.adapter.JDCourseUniTeacherCrossLoopAdapter
import com.valneno.module.course.main.model.JDCourseLecturesData
import com.valneno.smileback.databinding.JdCourseUniTeacherBrickViewBinding
import com.open.qskit.extension.dp2px

class JDCourseUniTeacherCrossView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding: JdCourseUniTeacherBrickViewBinding = JdCourseUniTeacherBrickViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var autoScrollRunnable: Runnable? = null
    private var isAutoScrolling = false

    fun setData(lecturers: List<JDCourseLecturesData>?, fragment: JDCourseNewMainFragment) {
        // A null or empty list returns early, so no adapters, touch handlers or scroll links are
        // installed and whatever was shown before stays.
        if (lecturers.isNullOrEmpty()) return
        
        val topLecturers = ArrayList<JDCourseLecturesData>()
        val bottomLecturers = ArrayList<JDCourseLecturesData>()
        
        // Even indices go to the top row and odd ones to the bottom; with 5 lecturers the top gets
        // 0, 2, 4 and the bottom 1, 3. A single lecturer leaves the bottom list empty.
        lecturers.forEachIndexed { index, data ->
            if (index % 2 == 0) topLecturers.add(data) else bottomLecturers.add(data)
        }

        val topAdapter = JDCourseUniTeacherCrossLoopAdapter(topLecturers, fragment)
        val bottomAdapter = JDCourseUniTeacherCrossLoopAdapter(bottomLecturers, fragment)

        // Top RV
        binding.recyclerViewTop.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = topAdapter
            clipToPadding = false
            // DOWN locks the ViewPager2 and UP or CANCEL unlocks it. Returning false leaves the
            // event to the RecyclerView's own scrolling.
            setOnTouchListener { v, event ->
                val viewPager = findViewPager2Parent(v)
                when(event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        viewPager?.isUserInputEnabled = false
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        viewPager?.isUserInputEnabled = true
                    }
                }
                if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
                    disallowParentIntercept(v)
                }
                false
            }
        }

        // Bottom RV
        binding.recyclerViewBottom.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = bottomAdapter
            clipToPadding = false
            // Same handling as the top row, so a drag on either row keeps the ViewPager2 still.
            setOnTouchListener { v, event ->
                val viewPager = findViewPager2Parent(v)
                when(event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        viewPager?.isUserInputEnabled = false
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        viewPager?.isUserInputEnabled = true
                    }
                }
                if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
                    disallowParentIntercept(v)
                }
                false
            }
        }

        // Start in the middle for infinite scroll
        scrollToMiddle(binding.recyclerViewTop, topLecturers.size)
        scrollToMiddle(binding.recyclerViewBottom, bottomLecturers.size)

        // Sync scrolling logic
        var isTopScrolling = false
        var isBottomScrolling = false

        binding.recyclerViewTop.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dx != 0 && !isBottomScrolling) {
                    isTopScrolling = true
                    // The bottom row gets the same pixel delta, not the same item position.
                    binding.recyclerViewBottom.scrollBy(dx, 0)
                    isTopScrolling = false
                }
            }
        })

        binding.recyclerViewBottom.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dx != 0 && !isTopScrolling) {
                    isBottomScrolling = true
                    binding.recyclerViewTop.scrollBy(dx, 0)
                    isBottomScrolling = false
                }
            }
        })
    }

    private fun scrollToMiddle(rv: RecyclerView, dataSize: Int) {
        if (dataSize > 0) {
            // The first term is a multiple of dataSize, so startPos mod dataSize is dataSize / 2.
            // With dataSize 3 this gives 999999 + 1 = 1000000, and 1000000 mod 3 = 1.
            val startPos = (1000000 / dataSize) * dataSize + (dataSize / 2)
            rv.scrollToPosition(startPos)
        }
    }

    fun startAutoScroll() {
        // Without this guard a second start would post another runnable, and the rows would move
        // twice as fast.
        if (isAutoScrolling) return
        isAutoScrolling = true
        // Before drifting, the top row jumps back 150dp, and the bottom row mirrors that jump.
        binding.recyclerViewTop.scrollBy(dp2px(-150), 0)
        autoScrollRunnable = object : Runnable {
            override fun run() {
                binding.recyclerViewTop.scrollBy(1, 0)
                // The runnable posts itself again, so the row keeps moving 1px per run until
                // stopAutoScroll removes it.
                binding.recyclerViewTop.post(this)
            }
        }
        binding.recyclerViewTop.post(autoScrollRunnable!!)
    }

    fun stopAutoScroll() {
        // Only the pending post is cancelled; the runnable is kept, and a later start builds a new
        // one.
        isAutoScrolling = false
        autoScrollRunnable?.let {
            binding.recyclerViewTop.removeCallbacks(it)
        }
    }

    private fun disallowParentIntercept(view: android.view.View) {
        var parent = view.parent
        while (parent != null) {
            // Every ancestor up to the root is told not to intercept. Android clears this flag
            // when a gesture ends, so the handlers send it again on each DOWN and MOVE.
            parent.requestDisallowInterceptTouchEvent(true)
            parent = parent.parent
        }
    }

    /**
     * Returns the nearest ViewPager2 ancestor, or null when there is none, in which case the
     * handlers' ?. calls do nothing.
     */
    private fun findViewPager2Parent(view: android.view.View): androidx.viewpager2.widget.ViewPager2? {
        var parent = view.parent
        while (parent != null) {
            if (parent is androidx.viewpager2.widget.ViewPager2) return parent
            parent = parent.parent
        }
        return null
    }
}
