/*
 * Sizes items in a horizontal RecyclerView so they either fill the usable width exactly or
 * overflow with part of the next item showing. getConfig keeps its parameters on a Listener stored
 * in the view's tag and computes once from the measured width. The same Listener recomputes
 * whenever a layout pass changes the width. Each result reaches the caller's block as a
 * SpaceConfig, which is then queried per item position.
 */
package com.valneno.module.common.utils

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.valneno.module.common.R

import kotlin.math.floor

object SpaceUtil {

    fun getConfig(
        view: RecyclerView,
        count: Int,
        itemWidth: Int, // 指定的最小宽度
        padding: Int = 0,  // 包括左右两边的padding的值
        leaking: Double = 0.5, // 露出的比例
        block: (config: SpaceConfig) -> Unit
    ) {
        // Reusing the tagged Listener keeps one layout listener per view, so repeated calls
        // replace the parameters and block instead of stacking callbacks.
        var listener = view.getTag(R.id.jd_common_tag_1) as Listener?
        if (listener == null) {
            listener = Listener().also {
                view.setTag(R.id.jd_common_tag_1, it)
                view.addOnLayoutChangeListener(it)
            }
        }
        listener.count = count
        listener.itemWidth = itemWidth
        listener.padding = padding
        listener.leaking = leaking
        listener.block = block
        listener.getConfig(view.measuredWidth)
    }

    private class Listener : View.OnLayoutChangeListener {
        var count: Int = 0
        var padding = 0
        var itemWidth: Int = 0
        var leaking: Double = 0.0
        var block: ((config: SpaceConfig) -> Unit)? = null

        override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            val newWidth = right - left
            // Layout changes that keep the width are ignored; the recompute is posted so the block
            // runs after the current layout pass.
            if (newWidth == oldRight - oldLeft) return
            v.post {
                getConfig(newWidth)
            }
        }

        fun getConfig(width: Int) {
            // Before the first measure the width is 0, so nothing is reported until onLayoutChange
            // sees a real width.
            if (width <= 0 || count <= 0 || itemWidth <= 0) return
            val config = SpaceConfig()
            config.count = count
            config.padding = padding
            // 先算出可布局的宽度
            var size: Double = floor((width - padding.toDouble() * 2) / itemWidth)
            if (count <= size) {    // 如果总数小于等于可放置最大的数量
                config.itemWidth = (width - padding.toDouble() * 2).div(count).toInt()
            } else { // 大于
                var reducedSize = size + leaking    // 露出的宽度
                // 判断露出的宽度超过了左右间距
                if (itemWidth * reducedSize > width - padding) {
                    size -= 1    // 少算1个
                    reducedSize = size + leaking
                }
                // Example: width 1000, padding 20, itemWidth 200, leaking 0.5 and count 10 give
                // size 4 and reducedSize 4.5; since 900 is not above 980, itemSpace = 80 / 4 = 20.
                // With count 3 the first branch instead gives itemWidth 960 / 3 = 320 and
                // itemSpace 0.
                val itemSpace = (width - padding - itemWidth * reducedSize).div(size).toInt()
                config.itemWidth = itemWidth
                config.itemSpace = itemSpace
            }
            block?.invoke(config)
        }
    }

    class SpaceConfig internal constructor() {

        /**
         * max count
         */
        internal var count = 0

        /**
         * enable start padding and end padding
         */
        internal var padding = 0

        /**
         * space between item
         */
        internal var itemSpace = 0

        /**
         * item width
         */
        internal var itemWidth = 0

        /**
         * get space for current position
         */
        fun getMarginStart(index: Int): Int {
            // Only index 0 gets the padding as its start margin and every later item gets
            // itemSpace; getMarginEnd likewise pads only the last index.
            if (index == 0) {
                return padding
            }
            return itemSpace
        }

        fun getMarginEnd(index: Int): Int {
            if (index == count - 1) {
                return padding
            }
            return 0
        }

        fun getItemWidth(): Int {
            return itemWidth
        }

    }

}
