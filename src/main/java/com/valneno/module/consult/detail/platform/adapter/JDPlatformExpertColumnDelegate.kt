/*
 * Draws an expert's "column" row: a QA list, a "view all" link to the category, and up to four
 * media rows built from videos, audio and articles. The click for "view all" is wired once per
 * holder, while media rows are rebuilt from scratch on each bind. Each media row opens its
 * matching detail screen and logs the same "columns" click.
 */
package com.valneno.module.consult.detail.platform.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.valneno.module.consult.detail.platform.view.ConsultantColumnItemView
import com.valneno.smileback.databinding.JdConsultPlatformExpertDetailColumnItemBinding
import com.valneno.smileback.home.column.JDColumnInfoActivity
import com.valneno.smileback.home.detail.JDHomeArticleDetailActivity
import com.valneno.smileback.home.detail.JDHomeAudioDetailActivity
import com.valneno.smileback.home.detail.JDHomeVideoDetailActivity
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate
import com.open.qskit.extension.dp2px
import com.qmuiteam.qmui.kotlin.onClick
import com.valneno.module.consult.detail.bean.ExpertContentMultiEntity

class JDPlatformExpertColumnDelegate(private val adapter: JDConsultPlatformExpertDetailAdapter) : BaseTypeDelegate<ExpertContentMultiEntity,
        JdConsultPlatformExpertDetailColumnItemBinding>() {

	override fun getItemType(): String {
		return "column"
	}

	override fun onCreateViewHolder(holder: BindingViewHolder, binding: JdConsultPlatformExpertDetailColumnItemBinding) {
		// Registered once when the holder is created; the entity passed to the lambda is used to
		// look up the category when the click happens.
		bindClick(holder, binding.layoutColumnAll) { v, entity, _ ->
			entity.data.columnData?.categoryId?.let { JDColumnInfoActivity.start(v.context, it) }
			adapter.trackHelper.trackButtonClick("view-all")
		}
	}

	override fun onBindViewHolder(holder: BindingViewHolder, binding: JdConsultPlatformExpertDetailColumnItemBinding,
	                              data: ExpertContentMultiEntity, position: Int) {
		binding.columnQAView.setQAList(data.data.qaSplitList, adapter.trackHelper)

		// Clears the previous entry's rows, because holders are reused and addView would otherwise
		// keep adding to the old rows.
		binding.layoutColumnMedias.removeAllViews()
		val videos = data.data.columnData?.videos
		val sound = data.data.columnData?.sound
		val articles = data.data.columnData?.articles
		// "View all" is shown only when a category id exists, matching the null check in its click
		// handler.
		binding.layoutColumnAll.visibility = when (data.data.columnData?.categoryId.isNullOrEmpty()) {
			true -> View.GONE
			else -> View.VISIBLE
		}

		if (videos.isNullOrEmpty() && sound.isNullOrEmpty() && articles.isNullOrEmpty()) {
			binding.layoutColumnMedias.visibility = View.GONE
			binding.dividerConsultantColumn.visibility = View.GONE
		} else {
			binding.layoutColumnMedias.visibility = View.VISIBLE
			binding.dividerConsultantColumn.visibility = View.VISIBLE

			// at most 4 items in total: videos first, then audio, then articles
			var count = 0

			if (!videos.isNullOrEmpty()) {
				// With 6 videos, count becomes 4, so the audio and article blocks are both
				// skipped.
				count = videos.size.coerceAtMost(4)
				for (i in 0 until count) {
					val video = videos[i]
					val view = getItemView(binding.root.context).apply {
						setVideoData(video)
						// A video row gets no click handler when its contentId is null, whereas
						// audio and article rows always get one.
						video.contentId?.let { contentId ->
							onClick {
								JDHomeVideoDetailActivity.start(binding.root.context, contentId)
								trackItemClick()
							}
						}
					}
					binding.layoutColumnMedias.addView(view, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
						topMargin = 8.dp2px()
					})
				}
			}

			// With 2 videos and 5 audio items, soundCount is min(2, 5) = 2, so count reaches 4 and
			// no articles are shown.
			if (count < 4 && !sound.isNullOrEmpty()) {
				val soundCount = (4 - count).coerceAtMost(sound.size)
				for (i in 0 until soundCount) {
					val audio = sound[i]
					val view = getItemView(binding.root.context).apply {
						setAudioData(audio)
						onClick {
							JDHomeAudioDetailActivity.start(binding.root.context, audio.contentId)
							trackItemClick()
						}
					}
					binding.layoutColumnMedias.addView(view, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
						topMargin = 8.dp2px()
					})
				}
				count += soundCount
			}

			if (count < 4 && !articles.isNullOrEmpty()) {
				// Count is overwritten here rather than added to; this is harmless because nothing
				// reads it afterwards. For example, 1 video, 1 audio item and 5 articles give
				// min(2, 5) = 2 articles.
				count = (4 - count).coerceAtMost(articles.size)
				for (i in 0 until count) {
					val article = articles[i]
					val view = getItemView(binding.root.context).apply {
						setArticlesData(article)
						onClick {
							JDHomeArticleDetailActivity.start(binding.root.context, article.contentId)
							trackItemClick()
						}
					}
					binding.layoutColumnMedias.addView(view, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
						topMargin = 8.dp2px()
					})
				}
			}
		}
		// The title stays visible if either the media rows or the QA view is visible, whatever
		// state setQAList left that view in.
		binding.layoutTitle.isVisible = binding.layoutColumnMedias.isVisible or binding.columnQAView.isVisible
	}

	/**
	 * A new view is created for every media row on every bind, with no reuse.
	 */
	private fun getItemView(context: Context): ConsultantColumnItemView {
		return ConsultantColumnItemView(context)
	}

	/**
	 * Videos, audio and articles all log the same "columns" label.
	 */
	private fun trackItemClick() {
		adapter.trackHelper.trackButtonClick("columns")
	}

}
