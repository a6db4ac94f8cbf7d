/*
 * Builds a column section that lists up to four media rows, filled first from videos, then audio,
 * then articles, with a Q&A list below them in columnQAView. setColumnData and setQAData each
 * store their input in columnData or qaData and then call judgeVisible, which hides the whole view
 * only when both sources are empty, so the two setters can be called in either order. Each
 * setColumnData call clears layoutColumnMedias and builds fresh ConsultantColumnItemView rows.
 * Clicking a row opens the matching detail screen and reports a "columns" button click through the
 * given JDConsultTrackHelper.
 */
package com.valneno.module.consult.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.detail.bean.JDConsultantDetailColumnData
import com.valneno.module.consult.detail.bean.QAEntity
import com.valneno.smileback.databinding.ConsultViewConsultantColumnBinding
import com.valneno.smileback.home.detail.JDHomeArticleDetailActivity
import com.valneno.smileback.home.detail.JDHomeAudioDetailActivity
import com.valneno.smileback.home.detail.JDHomeVideoDetailActivity
import com.open.qskit.extension.dp2px
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.skin.QMUISkinHelper
import kotlin.math.min

/**
 * 专栏：视频、音频、文章及问答
 */
class ConsultantColumnView(
    context: Context,
    attributeSet: AttributeSet? = null
) :
    QMUIConstraintLayout(context, attributeSet) {

    /**
     * Inflated with this view as parent, so the layout's views are attached here at construction.
     */
    private val binding =
        ConsultViewConsultantColumnBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Kept so judgeVisible can weigh media data together with qaData; being internal, other code
     * in the same module can read it.
     */
    internal var columnData: JDConsultantDetailColumnData? = null
    private var qaData: List<QAEntity>? = null

    init {
        // Each time the skin is applied to the title, every ConsultantColumnItemView row
        // recomputes its shadow elevation to match the current theme; other child types are
        // skipped.
        QMUISkinHelper.setSkinApplyListener(binding.tvColumnModelTitle) { _, _, _ ->
            for (view in binding.layoutColumnMedias.children) { // 为了更新主题的效果
                if (view is ConsultantColumnItemView) {
                    view.judgeShadowElevation()
                }
            }
        }
    }

    fun setColumnData(data: JDConsultantDetailColumnData?, trackHelper: JDConsultTrackHelper) {
        columnData = data
        // Visibility is judged on the new data before the rows are rebuilt, and the rebuild below
        // does not change it.
        judgeVisible()
        // Old rows are removed first so repeated calls do not stack entries.
        binding.layoutColumnMedias.removeAllViews()
        val videos = data?.videos
        val sound = data?.sound
        val articles = data?.articles
        // With no media at all, only the media list and its divider are hidden; the view itself
        // may still show because of Q&A.
        if (videos.isNullOrEmpty() && sound.isNullOrEmpty() && articles.isNullOrEmpty()) {
            binding.layoutColumnMedias.visibility = View.GONE
            binding.dividerConsultantColumn.visibility = View.GONE
            return
        }
        binding.layoutColumnMedias.visibility = View.VISIBLE
        binding.dividerConsultantColumn.visibility = View.VISIBLE

        // index counts the rows added so far, and each later type only fills the slots left under
        // maxSize. Example: 3 videos, 5 audio and 2 articles give 3 video rows, 1 audio row and no
        // article rows.
        var index = 0
        val maxSize = 4 // 最多展示4条数据

        if (!videos.isNullOrEmpty()) {
            videos.subList(0, min(maxSize, videos.size)).forEach {
                val column = getItemView()
                column.setVideoData(it)
                // A video row gets a click handler only when its contentId is non-null; otherwise
                // the row is shown without one.
                it.contentId?.let { id ->
                    column.onClick {
                        JDHomeVideoDetailActivity.start(context, id)
                        trackItemClick(trackHelper)
                    }
                }
                val columnParams =
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // Each row is full width with an 8dp top gap.
                columnParams.topMargin = 8.dp2px()
                binding.layoutColumnMedias.addView(column, columnParams)
            }
            // Adds the number of video rows actually shown, which is at most maxSize.
            index += min(maxSize, videos.size)
        }
        if (index < maxSize) {
            if (!sound.isNullOrEmpty()) {
                val subListData = sound.subList(0, min(maxSize - index, sound.size))
                subListData.forEach { item ->
                    val column = getItemView()
                    column.setAudioData(item)
                    column.onClick {
                        JDHomeAudioDetailActivity.start(context, item.contentId)
                        trackItemClick(trackHelper)
                    }
                    val columnParams =
                        LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    columnParams.topMargin = 8.dp2px()
                    binding.layoutColumnMedias.addView(column, columnParams)
                }
                // Uses the same count as the sublist, so the article branch sees exactly the slots
                // that remain.
                index += min(maxSize - index, sound.size)
            }
        }
        if (index < maxSize) {
            if (!articles.isNullOrEmpty()) {
                val subListData = articles.subList(0, min(maxSize - index, articles.size))
                subListData.forEach { item ->
                    val column = getItemView()
                    column.setArticlesData(item)
                    column.onClick {
                        JDHomeArticleDetailActivity.start(context, item.contentId)
                        trackItemClick(trackHelper)
                    }
                    val columnParams =
                        LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    columnParams.topMargin = 8.dp2px()
                    binding.layoutColumnMedias.addView(column, columnParams)
                }
            }
        }
    }

    /**
     * Blocking hides both the label and the arrow, the two targets wired by setOnAllClick, so
     * neither can be tapped.
     */
    fun setColumnIsBlocked(isBlocked: Boolean) {
        if (isBlocked) {
            binding.tvColumnDetailAll.visibility = View.GONE
            binding.ivColumnDetailArrow.visibility = View.GONE
        } else {
            binding.tvColumnDetailAll.visibility = View.VISIBLE
            binding.ivColumnDetailArrow.visibility = View.VISIBLE
        }
    }

    /**
     * Passes the list and tracker to columnQAView, then rechecks visibility, since Q&A alone can
     * keep the view shown.
     */
    fun setQAData(qaList: List<QAEntity>?, trackHelper: JDConsultTrackHelper) {
        qaData = qaList
        binding.columnQAView.setQAList(qaList, trackHelper)
        judgeVisible()
    }

    /**
     * 判断当前view的显示状态
     */
    private fun judgeVisible() {
        // The view is GONE only when Q&A and all three media lists are null or empty; a null
        // columnData counts as empty.
        if (qaData.isNullOrEmpty() && columnData?.videos.isNullOrEmpty() && columnData?.sound.isNullOrEmpty() && columnData?.articles.isNullOrEmpty()) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
        }
    }

    /**
     * The same handler goes on both the arrow and the label, so tapping either one runs it.
     */
    fun setOnAllClick(onClick: (View) -> Unit) {
        binding.ivColumnDetailArrow.onClick(block = onClick)
        binding.tvColumnDetailAll.onClick(block = onClick)
    }

    private fun getItemView() = ConsultantColumnItemView(context)

    private fun trackItemClick(trackHelper: JDConsultTrackHelper) {
        // Every media row click reports the same "columns" key, whatever its type.
        trackHelper.trackButtonClick("columns")
    }

    /**
     * 判断问答部分的展开状态是否默认状态
     */
    fun defaultShowOver() = binding.columnQAView.defaultShowOver()

}
