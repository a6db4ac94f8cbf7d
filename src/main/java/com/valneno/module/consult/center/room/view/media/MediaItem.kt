/*
 * Renders one book entry as a row of tag, title and introduction. Tapping anywhere on the row
 * opens the entry's link and logs two tracking events.
 */
package com.valneno.module.consult.center.room.view.media

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.center.room.bean.JDConsultRoomData
import com.valneno.smileback.databinding.ItemConsultVentricleMediaBinding
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters

class MediaItem(context: Context, attributeSet: AttributeSet? = null) : ConstraintLayout(context, attributeSet) {

    var trackHelper: JDConsultTrackHelper? = null
    private val binding =
        ItemConsultVentricleMediaBinding.inflate(LayoutInflater.from(context), this)

    fun setInfo(info: JDConsultRoomData.HeartRoomVo.Book) {
        binding.tvRmdMediaTitle.text = info.tagName
        binding.tvRmdMediaName.text = info.title
        binding.tvRmdMediaDesc.text = info.introduce

        // The handler reads trackHelper at tap time, so a helper assigned after setInfo still
        // takes effect. It navigates first, then logs.
        onClick {
            QSRouters.build(context).navigation(info.link)
            trackHelper?.trackEventClick("Content_Clicks") {
                put("content_title", info.title)
                put("content_link", info.link)
                // A missing rank is reported as 1, so a null rank gives content_rank 1.
                put("content_rank", info.rank ?: 1)
            }
            trackHelper?.trackSelfActionClick(it, info.title, null, "media_content")
        }
    }
}
