/*
 * Shows a bottom sheet that lists the playback rates in RATES and applies the one the user taps.
 * The adapter shows the rows and bolds the one equal to QSMedia.rate. A tap logs a tracking event,
 * sets the global QSMedia.rate, stores the rate for the course found from the current item's
 * chapter tag, and closes the sheet.
 */
package com.valneno.module.media.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.widget.TextView

import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.module.media.video.JDCourseMediaSp
import com.valneno.smileback.R
import com.valneno.smileback.common.track.JDTrackPlayerOperation
import com.valneno.smileback.data.JDDataCourse
import com.open.qskit.media.QSMedia
import com.open.qskit.skin.QSSkinManager
import com.open.qskit.ui.QSBaseActivity
import com.qmuiteam.qmui.kotlin.onClick
import kotlinx.android.synthetic.main.jd_media_dialog_rate.*

class JDMediaRateDialog private constructor (context: Context) : JDBaseBottomSheetDialog(context) {

    // The adapter is built on RATES in its listed order, so the click position i below is also the
    // index into RATES.
    private val adapter: Adapter = Adapter()

    init {
        addContentView(R.layout.jd_media_dialog_rate)
        val bActivity = context as? QSBaseActivity
        setSkinManager(bActivity?.skinManager)
        // The cancel text color follows the skin, matching the color used for the selected rate
        // row.
        if (QSSkinManager.isDarkSkin(context)){
            cancel_view.setTextColor(Color.parseColor("#F2BFCB"))
        }else{
            cancel_view.setTextColor(Color.parseColor("#171D33"))
        }
        cancel_view.onClick {
            dismiss()
        }
        adapter.bindToRecyclerView(recycler_view)
        // The rate is set on QSMedia before it is saved, so the saved value is the one now
        // playing. If no course matches the chapter tag, course?.id passes null to setRate.
        adapter.setOnItemClickListener { _, _, i ->
            JDTrackPlayerOperation.trackVideo(context,"竖屏-更多-${RATES[i]}倍速")
            QSMedia.rate = RATES[i]
            val course = JDDataCourse.getByChapterId(QSMedia.currentItem?.tag)
            JDCourseMediaSp.setRate(course?.id, QSMedia.rate)
            dismiss()
        }
    }

    private inner class Adapter: BaseQuickAdapter<Float, BaseViewHolder>(R.layout.jd_media_item_rate, RATES) {

        override fun convert(helper: BaseViewHolder, item: Float) {
            // This compares floats exactly. A rate set from RATES matches its own row, while a
            // rate not in the list bolds no row.
            val selected = item == QSMedia.rate
            helper.getView<TextView>(R.id.text_view).run {
                // This uses Float's toString, so 1.25f shows as "1.25X" and 2f shows as "2.0X".
                text = "${item}X"
                if (selected) {
                    setTypeface(Typeface.DEFAULT_BOLD)
                    if (QSSkinManager.isDarkSkin(context)){
                        setTextColor(Color.parseColor("#F2BFCB"))
                    }else{
                        setTextColor(Color.parseColor("#171D33"))
                    }

                } else {
                    setTypeface(Typeface.DEFAULT)
                    setTextColor(Color.parseColor("#7D7E82"))
                }
            }
        }
    }

    companion object {
        /**
         * The constructor is private, so this is the only way in, and each call builds and shows a
         * new dialog.
         */
        fun show(context: Context){
            JDMediaRateDialog(context).show()
        }

        /**
         * The rates run from fastest to slowest, top to bottom.
         */
        private val RATES: List<Float> = listOf(3f, 2.5f, 2f, 1.5f, 1.25f, 1f, 0.7f, 0.5f)
    }

}
