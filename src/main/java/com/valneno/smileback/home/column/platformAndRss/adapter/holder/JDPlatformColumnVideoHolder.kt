/*
 * Binds one video row of the platform column list from a JDHomeMediaEntity. After the base
 * holder's binding, each text field (title, creation date, duration and view count) is filled and
 * shown only when it has a value. The cover is loaded through JDNetwork's image URL, and the
 * bottom divider is hidden on the last data row.
 */
package com.valneno.smileback.home.column.platformAndRss.adapter.holder

import android.view.View
import com.valneno.smileback.R
import com.valneno.smileback.home.column.platformAndRss.adapter.JDPlatformColumnAdapter
import com.valneno.smileback.home.main.recommend.model.JDHomeMediaEntity
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.loadImg
import com.open.qskit.utils.DateUtils

class JDPlatformColumnVideoHolder(
    adapter: JDPlatformColumnAdapter,
    view: View
) : JDPlatformColumnBaseHolder(adapter,view) {

    override fun convert(item: JDHomeMediaEntity?) {
        super.convert(item)
        // For each field, setGone gets true when the value is present and false when it is empty,
        // null or not above zero, so a null item hides all four fields.
        if (item?.title.isNullOrEmpty()) {
            setGone(R.id.tvVideoTitle, false)
        } else {
            setGone(R.id.tvVideoTitle, true)
            setText(R.id.tvVideoTitle, item?.title ?: "")
        }
        if ((item?.createTime ?: 0) > 0) {
            setGone(R.id.tvVideoTime, true)
            setText(R.id.tvVideoTime, DateUtils.mill2YMD(item?.createTime))
        } else {
            setGone(R.id.tvVideoTime, false)
        }
        if ((item?.duration ?: 0) > 0) {
            setText(R.id.tvVideoDuration, DateUtils.millToMS(item?.duration))
            setGone(R.id.tvVideoDuration, true)
        } else {
            setGone(R.id.tvVideoDuration, false)
        }
        if ((item?.viewCount ?: 0) > 0) {
            setGone(R.id.tvViewCount, true)
            setText(R.id.tvViewCount, adapter.formatViewCount(item?.viewCount))
        } else {
            setGone(R.id.tvViewCount, false)
        }
        loadImg(
            R.id.ivVideoCover,
            JDNetwork.getImageURL(item?.cover),
            R.drawable.jd_home_video_cover_placeholder,
            R.drawable.jd_home_video_cover_placeholder
        )
        // Positions include header views: with 1 header and 5 items the last item sits at 5 - 1 +
        // 1 = 5. INVISIBLE keeps the row height the same as the other rows.
        getView<View>(R.id.bottomLine).visibility =
            if (layoutPosition == adapter.data.size - 1 + adapter.headerLayoutCount) View.INVISIBLE else View.VISIBLE
    }

    /**
     * These overrides have empty bodies and do not call super, so none of the base holder's attach
     * or detach handling runs for video rows.
     */
    override fun onViewAttachedToWindow() {
    }

    override fun onViewDetachedFromWindow() {
    }

    companion object {
        @JvmField
        val layoutId = R.layout.jd_home_item_platform_column_video
    }
}
