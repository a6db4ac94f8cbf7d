/*
 * Shows a feed entry's title and an optional author row with a name and an avatar. setData stores
 * the entry and its list position and fills the views. A tap on the author row, handled in init,
 * reports two tracking events with the stored entry id and position and then navigates to the
 * entry's authorUrl. A tap before setData does nothing, because data is still null.
 */
package com.valneno.module.home.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.valneno.module.home.main.model.JDHomeMainFeedData
import com.valneno.smileback.databinding.JdHomeMainViewFeedHeadBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick

class JDHomeMainFeedHeadView(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    /**
     * attachToRoot true makes the inflated views children of this vertical LinearLayout.
     */
    private val binding = JdHomeMainViewFeedHeadBinding.inflate(LayoutInflater.from(context), this, true)
    private var data: JDHomeMainFeedData? = null
    /**
     * Reported as the order in the ops click event.
     */
    private var position = 0

    init {
        orientation = VERTICAL
        binding.headLayout.onClick {
            data?.let { data ->
                QSTrackerSensorsClick.trackButtonClick(view = it, action = "bottom") {
                    put("item_id", data.id)
                }
                QSTrackerClick.trackAppOpsClick(
                    view = it,
                    opsId = "ops_0061",
                    itemId = data.id,
                    itemTye = data.type ?: "",
                    order = position,
                )
                QSRouters.build(context).navigation(data.authorUrl)
            }
        }
    }

    fun setData(data: JDHomeMainFeedData, position: Int, author: String? = null) {
        this.data = data
        this.position = position
        binding.titleView.text = data.title
        // A non-null author argument overrides the entry's author even when blank, so author ""
        // hides the row even though data.author is set.
        val head = author ?: data.author
        val hasHead = !head.isNullOrBlank()
        binding.headLayout.isVisible = hasHead
        if (hasHead) {
            binding.headTextView.text = head
            val hasCover = !data.authorCover.isNullOrBlank()
            // The avatar is hidden when there is no cover URL, leaving the name alone.
            binding.headImageView.isVisible = hasCover
            if (hasCover) {
                binding.headImageView.loadImage(data.authorCover)
            }
            // The row accepts taps only when there is an author URL; when hasHead is false the row
            // is hidden and its clickability is left as it was.
            binding.headLayout.isClickable = !data.authorUrl.isNullOrBlank()
        }
    }
}
