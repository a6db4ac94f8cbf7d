/*
 * Binds a course chapter catalogue to a RecyclerView as four row kinds: divider lines, first-level
 * headings, second-level headings and chapter rows. Chapter rows compare their chapter with the
 * current QSMedia item to mark the one playing, and show duration and study progress from
 * JDUserChapter. A click on a chapter either plays its index in the current media list, then
 * rebinds every row and calls chapterChanged, or hands the chapter id to onPrepareNewList when the
 * current list lacks it. The caller sets level, which only changes chapter row padding.
 */
package com.valneno.module.course.chapter.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.StringUtils
import com.chad.old_library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.course.chapter.model.JDChapterCatalogue
import com.valneno.smileback.R
import com.valneno.smileback.common.utils.TimeUtil
import com.valneno.smileback.data.JDDataChapter
import com.valneno.smileback.data.JDUserChapter
import com.valneno.smileback.databinding.JdCourseChapterCatalogueItemChapterBinding
import com.valneno.smileback.databinding.JdCourseChapterCatalogueItemLevel1Binding
import com.valneno.smileback.databinding.JdCourseChapterCatalogueItemLevel2Binding
import com.valneno.smileback.databinding.JdCourseChapterCatalogueItemLineBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.findBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.media.QSMedia
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick

/**
 * onPrepareNewList receives the chapter id when its media is not in QSMedia.currentList;
 * chapterChanged runs after playback switches within that list.
 */
class JDChapterCatalogueAdapter(private val onPrepareNewList: (id: String) -> Unit, private val chapterChanged: () -> Unit) :
    BaseMultiItemQuickAdapter<JDChapterCatalogue, BaseViewHolder>(null) {
    //目录层级
    var level: Int? = 0

    /**
     * The itemType values on JDChapterCatalogue must be 11, 2, 3 or 4 to match these layouts;
     * convert leaves rows of any other type unbound.
     */
    init {
        //线条
        addItemType(
            11,
            R.layout.jd_course_chapter_catalogue_item_line
        )
        //一级目录
        addItemType(
            2,
            R.layout.jd_course_chapter_catalogue_item_level1
        )

        //二级目录
        addItemType(
            3,
            R.layout.jd_course_chapter_catalogue_item_level2
        )

        //章节
        addItemType(
            4,
            R.layout.jd_course_chapter_catalogue_item_chapter
        )
    }

    /**
     * Turns the chapter id into a media id and scans the current media list for it, returning the
     * first matching index, or -1 when the list is null or has no match; with media ids [a, b, c]
     * and media id b the result is 1.
     */
    private fun getPlayIndex(item: JDChapterCatalogue): Int {
        val id = item.chapter?.id
        val mediaId = JDDataChapter.getMediaId(id)
        // The lambda's item is a media entry and shadows the catalogue item parameter.
        QSMedia.currentList?.forEachIndexed { index, item ->
            if (item.id == mediaId) {
                return index
            }
        }
        return -1
    }


    /**
     * Reads only the first entry's catalogue: no children gives 1, a first child with no children
     * gives 2, and a first child that has children gives 3.
     */
    private fun catalogueLevel(list: MutableList<JDChapterCatalogue>?): Int {
        list?.getOrNull(0)?.catalogue?.children?.let { childrens ->
            if (!childrens.isNullOrEmpty()) {
                val catalogues = childrens.getOrNull(0)
                val isOneLevel =
                    catalogues?.children.let { it.isNullOrEmpty() }
                return if (isOneLevel) 2 else 3
            }
        }
        return 1
    }


    override fun convert(helper: BaseViewHolder, item: JDChapterCatalogue) {
        val itemView = helper.itemView
        when (item.itemType) {
            11 -> {
                val binding = findBinding(JdCourseChapterCatalogueItemLineBinding::class.java, itemView)
                // A divider at position 0 is hidden so the list does not open with a line.
                if (helper.adapterPosition == 0) {
                    binding.root.visibility = View.GONE
                } else {
                    binding.root.visibility = View.VISIBLE
                    binding.root.setPadding(
                        20.dp2px(),
                        15.dp2px(),
                        20.dp2px(),
                        0
                    )
                }
            }
            2 -> {
                val binding =
                    findBinding(JdCourseChapterCatalogueItemLevel1Binding::class.java, itemView)
                binding.line.visibility = View.VISIBLE
                // The first heading gets 10dp top padding; later headings get 20dp to separate
                // sections.
                if (helper.adapterPosition == 0) {
                    binding.root.setPadding(
                        20.dp2px(),
                        10.dp2px(),
                        20.dp2px(),
                        5.dp2px()
                    )
                } else {
                    binding.root.setPadding(
                        20.dp2px(),
                        20.dp2px(),
                        20.dp2px(),
                        5.dp2px()
                    )
                }
                binding.textTitle.textSize = 16f
                binding.textTitle.text = item.catalogue?.title ?: ""
            }
            3 -> {
                val binding =
                    findBinding(JdCourseChapterCatalogueItemLevel2Binding::class.java, itemView)
                // The second-level layout's root is the title TextView itself.
                binding.root.text = item.catalogue?.title
            }
            4 -> {
                val binding =
                    findBinding(JdCourseChapterCatalogueItemChapterBinding::class.java, itemView)
                chapter(binding, item, helper)
            }
            else -> {
            }
        }
    }

    private fun chapter(
        binding: JdCourseChapterCatalogueItemChapterBinding,
        item: JDChapterCatalogue,
        helper: BaseViewHolder
    ) {
        val chapter = item.chapter ?: return
        // Computed once per bind and captured by the click listener below, so notifyDataSetChanged
        // is needed to refresh it on every row.
        val isPlaying = QSMedia.currentItem?.id == JDDataChapter.getMediaId(chapter.id)
        // Level 3 indents chapters by 9dp under second-level headings; level 1 gives only the
        // first row 10dp top padding, and every other case uses 5dp.
        when (level) {
            3 -> {
                binding.root.setPadding(9.dp2px(), 5.dp2px(), 0.dp2px(), 5.dp2px())
            }
            1 -> {
                if (helper.adapterPosition == 0) {
                    binding.root.setPadding(0.dp2px(), 10.dp2px(), 0.dp2px(), 5.dp2px())
                } else {
                    binding.root.setPadding(0.dp2px(), 5.dp2px(), 0.dp2px(), 5.dp2px())
                }
            }
            else -> {
                binding.root.setPadding(0.dp2px(), 5.dp2px(), 0.dp2px(), 5.dp2px())
            }
        }
        //标题
        binding.titleView.run {
            text = chapter.title
            // A playing chapter uses bold text in the same red for light and dark modes; other
            // chapters use near-black or near-white by mode.
            if (isPlaying) {
                typeface = Typeface.DEFAULT_BOLD
                //#E64C4C     E6      4c      4c
                val lightColorMode = Color.parseColor("#E64C4C")
                val darkColorMode = Color.parseColor("#E64C4C")
                setSkinTextColor(lightColorMode, darkColorMode)
            } else {
                typeface = Typeface.DEFAULT
                //#191919     19      19      19
                val lightColorMode = Color.parseColor("#191919")
                //#FAFAFA     FA      FA      FA
                val darkColorMode = Color.parseColor("#FAFAFA")
                setSkinTextColor(lightColorMode, darkColorMode)
            }
        }

        //时长
        if (chapter.isMedia && chapter.duration != 0L) {
            binding.textTimeView.let {
                it.visibility = View.VISIBLE
                binding.textTimeView.text = TimeUtil.formatTimeByMillis(chapter.duration)
            }
        } else {
            binding.textTimeView.visibility = View.GONE
        }

        //学习进度 无 不显示
        val studyProgressView = binding.textStudyStatus
        // Progress comes from the user's stored record for this chapter id.
        setStudyProgress(studyProgressView, chapter.id)
        // 播放
        val imageView = binding.imageView
        imageView.visibility = View.VISIBLE
        // The playing row loads its drawable through loadImage; the other rows set the play icon
        // directly.
        if (isPlaying) {
            imageView.loadImage(R.drawable.jd_media_catalogue_playing)
        } else {
            imageView.setImageResource(R.drawable.jd_media_catalogue_play)
        }
        //监听
        binding.root.onClick {
            // Tapping the chapter already playing starts no playback, but still sends both
            // tracking events below.
            if (!isPlaying) {
                val playIndex = getPlayIndex(item)
                // A found index plays at once and rebinds all rows so the highlight moves;
                // otherwise the host must build a new list that holds this chapter.
                if (playIndex >= 0) {
                    QSMedia.play(playIndex)
                    notifyDataSetChanged()
                    chapterChanged()
                } else {
                    onPrepareNewList(chapter.id!!)
                }
            }

            // Each click is tracked twice under "coursecatalog": once with the chapter title as
            // content and once with the chapter id.
            QSTrackerSensorsClick.trackButtonClick(it, "coursecatalog") {
                //内容标题
                put("content", chapter.title.toString())
            }
            //内容ID
            QSTrackerClick(it).putItemId(chapter.id).track("coursecatalog")
        }
    }

    /**
     * Hides the label when there is no record or progress is 0; 100 shows the learned text, and
     * any other value fills the percent string, so 40 formats the learning text with 40.
     */
    private fun setStudyProgress(textView: TextView, itemId: String?) {
        val progress = JDUserChapter.get(itemId)?.studyProgress
        if (progress == null || progress == 0) {
            textView.visibility = View.GONE
        } else {
            textView.visibility = View.VISIBLE
            textView.text = if (progress == 100) {
                StringUtils.getString(R.string.jd_course_learned)
            } else {
                StringUtils.getString(R.string.jd_course_learning_percent, progress)
            }
        }
    }
}
