/*
 * Shows a single book row. setInfo writes the tag name, title and introduction into three text
 * views. It then sets a click handler that opens the book's link through the router and records a
 * "Content_Clicks" event with the title, link and rank.
 */
package com.valneno.module.consult.intake.center.page.ventricle.view.media

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.valneno.module.consult.JDIntakeTrackHelper
import com.valneno.module.consult.intake.center.bean.JDIntakeVentricleData
import com.valneno.smileback.R
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import kotlinx.android.synthetic.main.intake_item_ventricle_media.view.*

class JDIntakeVentricleMediaItem constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet) {

    // Each row creates its own tracking helper along with the view.
    private val trackHelper = JDIntakeTrackHelper()

    init {
        LayoutInflater.from(context).inflate(R.layout.intake_item_ventricle_media, this)
    }

    fun setInfo(info: JDIntakeVentricleData.Book) {
        tvRmdMediaTitle.text = info.tagName
        tvRmdMediaName.text = info.title
        tvRmdMediaDesc.text = info.introduce

        onClick {
            // The router call runs before the tracking call, so the event is recorded after
            // navigation has been requested.
            QSRouters.build(context).navigation(info.link)
            trackHelper.trackEventClick(context, "Content_Clicks") {
                put("content_title", info.title)
                put("content_link", info.link)
                put("content_rank", info.rank)
            }
        }
    }

}
