/*
 * Sticky header that shows a catalogue entry's title. On tap, it writes a fold state for its index
 * into the shared JDCatalogueLevel3Adapter cache and redraws the whole list. setData must be
 * called before the click does anything, because only setData installs the handler.
 */
package com.valneno.module.course.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.appcompat.widget.AppCompatTextView

import com.valneno.smileback.R
import com.valneno.smileback.course.detail.adapter.JDCatalogueLevel3Adapter
import com.valneno.smileback.course.detail.model.JDCatalogue
import com.open.qskit.extension.onClick
import com.qmuiteam.qmui.layout.QMUIConstraintLayout

class JDCourseDetailStickyCatalogueView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : QMUIConstraintLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.jd_course_detail_sticky_catalogue_view, this)
    }

    internal fun setData(
        data: JDCatalogue?,
        fold: Boolean,
        level3Adapter: JDCatalogueLevel3Adapter,
        index: Int
    ) {
        // A null entry keeps the previous title but still gets the click handler below.
        if (data != null) {
            findViewById<AppCompatTextView>(R.id.course_title_view).text = data.title
        }
        // The listener is replaced on each setData call, so the fold value and index it captures
        // come from the most recent call.
        onClick {
            if(fold){
                level3Adapter.foldCache.put(index, !fold)
            }else{
                level3Adapter.foldCache.put(index, fold)
            }
            // notifyDataSetChanged rebinds every item, so each row reads the updated foldCache.
            level3Adapter.notifyDataSetChanged()
        }
    }

}
