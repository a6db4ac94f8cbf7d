/*
 * Shows one row per chapter in a bulk-download list and lets the user tick rows. convert first
 * turns the item's download status into either a visible check box or a status label through
 * changeDownloadStatus. That visibility then decides whether the tick is restored from the
 * listener and whether a tap toggles it, so the status step must run first. Tick state is kept by
 * the listener, not by the adapter.
 */
package com.valneno.module.course.download.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.course.download.model.JDCourseBulkCatalogue
import com.valneno.module.course.download.model.JDCourseBulkSelectListener
import com.valneno.smileback.R
import com.valneno.smileback.common.utils.TimeUtil
import com.open.qskit.extension.onClick
import com.open.qskit.extension.toMB
import com.open.qskit.skin.view.QSSkinTextView
import com.qmuiteam.qmui.kotlin.skin
import kotlinx.android.synthetic.main.jd_course_item_bulk_chapter.view.*

class JDCourseBulkLevel1Adapter(private val context: Context) : BaseQuickAdapter<JDCourseBulkCatalogue, BaseViewHolder>(R.layout.jd_course_item_bulk_chapter) {

    // Supplies each row's tick state and receives every toggle; when null, rows render unticked.
    var listener: JDCourseBulkSelectListener? = null

    override fun convert(helper: BaseViewHolder, item: JDCourseBulkCatalogue?) {
        item ?: return
        // Codes 1 to 4 show the waiting, paused, downloading and downloaded labels; any other code
        // leaves the row selectable.
        when (item.downloadStatus) {
            2 -> {
                changeDownloadStatus(helper, false, "已暂停")
            }
            1 -> {
                changeDownloadStatus(helper, false, "等待中")
            }
            3 -> {
                changeDownloadStatus(helper, false, "下载中")
            }
            4 -> {
                changeDownloadStatus(helper, true, "已下载")
            }
            else -> {
                changeDownloadStatus(helper, false)
            }
        }
        val imgCheckStatus = helper.getView<ImageView>(R.id.imgCheckStatus)
        if (imgCheckStatus.visibility == View.VISIBLE) {
            imgCheckStatus.isSelected = listener?.isSelected(item) ?: false
        }
        helper.itemView.apply {
            course_title_view.text = item.chapter?.title
            item.chapter?.run {
                textItemTime.text = TimeUtil.formatTimeByMillis(duration)
            }
            textItemSize.text = item.chapter?.size?.toMB()
            // Hides the divider on the last row, e.g. with 5 items only position 4 loses it.
            lineView.visibility = if (helper.adapterPosition == mData.size - 1) View.GONE else View.VISIBLE
            // Taps on rows that show a status label are ignored.
            onClick {
                if (imgCheckStatus.visibility == View.VISIBLE) {
                    imgCheckStatus.isSelected = !imgCheckStatus.isSelected
                    listener?.selectedItem(imgCheckStatus.isSelected, item)
                }
            }
        }
    }

    // No title means the chapter is not queued, so the check box shows and the label hides. With a
    // title the label replaces the check box and is coloured by the downloaded or downloading skin
    // attribute, and a downloaded chapter also gets a dimmed title colour.
    private fun changeDownloadStatus(helper: BaseViewHolder, downloaded: Boolean, title: String? = null) {
        val imgCheckStatus = helper.getView<ImageView>(R.id.imgCheckStatus)
        val textDownStatus = helper.getView<TextView>(R.id.textDownloadStatus)
        val skinTextView = helper.getView<QSSkinTextView>(R.id.course_title_view)
        if (title == null) {
            imgCheckStatus.visibility = View.VISIBLE
            textDownStatus.visibility = View.GONE
            skinTextView.setSkinTextColor(0xFF191919, 0xFFFAFAFA)
        } else {
            imgCheckStatus.visibility = View.GONE
            textDownStatus.apply {
                visibility = View.VISIBLE
                text = title
                skin {
                    if (downloaded) {
                        textColor(R.attr.jd_skin_course_bulk_downloaded)
                    } else {
                        textColor(R.attr.jd_skin_course_bulk_downloading)
                    }
                }
            }
            if (downloaded) {
                skinTextView.setSkinTextColor(0xB3999999, 0xB3999999)
            } else {
                skinTextView.setSkinTextColor(0xFF191919, 0xFFFAFAFA)
            }
        }
    }
}
