package com.valneno.module.consult.center.health_center.view

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.open.qskit.extension.dp2px

/**
 * Stacks the pages after the current one behind it, like a pile of cards: each later card sits
 * [offset] further right and a little smaller, and only [visibleCount] cards show. Pages already
 * swiped away move off to the left as usual.
 */
class JDConsultCardOverlayTransformer(
    private val visibleCount: Int,
    private val offset: Int = 10.dp2px,
    private val scaleStep: Float = 0.05f,
) : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        if (position <= 0f) {
            // The current card and the ones swiped away keep their place in the pager.
            page.translationX = 0f
            page.translationZ = 0f
            page.scaleX = 1f
            page.scaleY = 1f
            page.alpha = 1f
            return
        }
        // Later cards are pulled back under the current one, each shifted and scaled a step more.
        val scale = 1f - scaleStep * position
        page.pivotX = page.width.toFloat()
        page.pivotY = page.height / 2f
        page.scaleX = scale
        page.scaleY = scale
        page.translationX = -page.width * position + offset * position
        page.translationZ = -position
        page.alpha = if (position >= visibleCount) 0f else 1f
    }
}
