/*
 * Shows a vertical list of book entries, one MediaItem per entry, inside a card that hides itself
 * when there are none. Callers should set trackHelper before calling setBooks, because each item
 * copies the helper only when it is built. Each later call rebuilds every row from scratch.
 */
package com.valneno.module.consult.center.room.view.media

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.center.room.bean.JDConsultRoomData
import com.valneno.smileback.databinding.ViewConsultVentricleMediaCardBinding
import com.open.qskit.extension.dp2px

class MediaCard(context: Context, attributeSet: AttributeSet? = null) : LinearLayout(context, attributeSet) {

    var trackHelper: JDConsultTrackHelper? = null
    private val binding = ViewConsultVentricleMediaCardBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
    }

    /**
     * Null and empty lists both hide the card, and the container is cleared in every case, so rows
     * from an earlier call never linger.
     */
    fun setBooks(books: List<JDConsultRoomData.HeartRoomVo.Book>?) {
        isVisible = !books.isNullOrEmpty()
        binding.layoutVentricleMedias.removeAllViews()
        books?.forEach { info ->
            val item = MediaItem(context).apply {
                layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = 15.dp2px()
                    bottomMargin = 5.dp2px()
                }
                trackHelper = this@MediaCard.trackHelper
                setInfo(info)
            }
            binding.layoutVentricleMedias.addView(item)
        }
    }
}
