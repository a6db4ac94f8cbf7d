/*
 * Shows a column header with an icon, a title, a subtitle and an arrow, followed by previews of up
 * to three of its media items. Each preview is an article, video or audio view, chosen by the
 * item's numeric type. setData hides the whole view unless a categoryId is present. Otherwise it
 * fills the header and caps the title width once layout has measured the siblings. It also
 * rebuilds the preview list from scratch on every call, so the same view can be rebound safely for
 * new data.
 */
package com.valneno.smileback.consult.main.said.view.column

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.MarginLayoutParamsCompat
import com.valneno.smileback.R
import com.valneno.smileback.home.column.JDColumnInfoActivity
import com.valneno.smileback.home.column.platformAndRss.model.JDColumnInfoData
import com.valneno.smileback.home.main.recommend.model.JDHomeMediaEntity
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.onClick
import com.open.qskit.utils.GlideUtils
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import kotlin.math.min

class JDConsultantColumnView : QMUILinearLayout {

    @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : super(context, attributeSet) {
        LayoutInflater.from(context).inflate(R.layout.jd_consultant_view_column_info, this)
    }

    fun setData(data: JDColumnInfoData?) {
        // This is true for a null data object, a null categoryId or an empty categoryId. Passing
        // it means both are non-null from here on, which the force-unwraps in the click handler
        // rely on.
        if (data?.categoryId.isNullOrEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        // This is posted so that it runs after layout, when the widths are real rather than 0. The
        // title may use only what is left of the container. For example, a 300 px container minus
        // a 40 px icon, 12 px of icon margins, 8 px of title margins, a 16 px arrow and 4 px of
        // arrow margins gives 220.
        findViewById<AppCompatTextView>(R.id.tvColumnName).post {
            findViewById<AppCompatTextView>(R.id.tvColumnName).maxWidth =
                findViewById<ConstraintLayout>(R.id.layoutColumnInfo).width -
                        findViewById<QMUIRadiusImageView2>(R.id.ivColumnIcon).width -
                        ((findViewById<QMUIRadiusImageView2>(R.id.ivColumnIcon).layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.getMarginStart(it) } ?: 0) -
                        ((findViewById<QMUIRadiusImageView2>(R.id.ivColumnIcon).layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.getMarginEnd(it) } ?: 0) -
                        ((findViewById<AppCompatTextView>(R.id.tvColumnName).layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.getMarginStart(it) } ?: 0) -
                        ((findViewById<AppCompatTextView>(R.id.tvColumnName).layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.getMarginEnd(it) } ?: 0) -
                        findViewById<AppCompatImageView>(R.id.ivColumnArrow).width -
                        ((findViewById<AppCompatImageView>(R.id.ivColumnArrow).layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.getMarginStart(it) } ?: 0) -
                        ((findViewById<AppCompatImageView>(R.id.ivColumnArrow).layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.getMarginEnd(it) } ?: 0)
        }
        GlideUtils.loadImage(findViewById<QMUIRadiusImageView2>(R.id.ivColumnIcon),
            JDNetwork.getImageURL(data?.headImageUri),
            R.drawable.jd_home_column_avatar_placeholder,
            R.drawable.jd_home_column_avatar_placeholder)

        findViewById<AppCompatTextView>(R.id.tvColumnName).text = data?.title ?: ""
        findViewById<AppCompatTextView>(R.id.tvColumnDesc).text = data?.subtitle ?: ""
        // The force-unwraps here cannot fail for the data passed to this call, because of the
        // early return above.
        findViewById<ConstraintLayout>(R.id.layoutColumnInfo).onClick { JDColumnInfoActivity.start(context, data!!.categoryId!!) }

        // Previews from an earlier setData call are cleared first, so rebinding does not stack old
        // items.
        findViewById<LinearLayout>(R.id.layoutMediaViews).removeAllViews()
        data?.contentList?.let {
            if (it.isNotEmpty()) {
                findViewById<LinearLayout>(R.id.layoutMediaViews).visibility = View.VISIBLE

                // show at most the first three items
                for (i in 0..min(2, it.size - 1)) {
                    // Type 1 maps to an article, 2 to a video and 3 to an audio view. Null entries
                    // and other types produce no view but still use one of the three slots. For
                    // example, the types [5, 2, 1, 3] show only the video and the article. A
                    // matched type implies a non-null item, which is why the force-unwraps below
                    // hold.
                    val mediaView: View? = when (it[i]?.type) {
                        1 -> {
                            JDConsultantColumnArticleView(context).apply {
                                this.setData(it[i]!!)
                            }
                        }
                        2 -> {
                            JDConsultantColumnVideoView(context).apply {
                                this.setData(it[i]!!)
                            }
                        }
                        3 -> {
                            JDConsultantColumnAudioView(context).apply {
                                this.setData(it[i]!!)
                            }
                        }
                        else -> {
                            null
                        }
                    }

                    // Each preview fills the width and sits 10 dp below the one before it.
                    if (mediaView != null) {
                        findViewById<LinearLayout>(R.id.layoutMediaViews)
                            .addView(mediaView, LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            ).apply { this.topMargin = QMUIDisplayHelper.dp2px(context, 10) })
                    }
                }
                // Returning here keeps the container visible even if every slot was skipped.
                return
            }
        }

        // This is reached only when contentList is null or empty.
        findViewById<LinearLayout>(R.id.layoutMediaViews).visibility = View.GONE
    }

}
