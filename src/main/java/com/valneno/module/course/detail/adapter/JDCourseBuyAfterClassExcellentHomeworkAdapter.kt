/*
 * Binds a mixed list of excellent-homework records to one of three row layouts, each registered
 * for an item type in the init block. The base adapter inflates the layout for each record's
 * itemType and then calls convert. convert picks a binder from the record's images and type
 * fields. Each binder gets the view binding for its row, fills in avatar, nickname, finish time
 * and chapter, then shows or hides the attachment area. Every row tap opens the homework detail
 * route built from the record id and sends the same "excellent_homework" event to both trackers.
 */
package com.valneno.module.course.detail.adapter

import android.view.View

import com.chad.old_library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.course.detail.model.JDCourseExcellentRecord
import com.valneno.smileback.databinding.JdCourseBuyAfterClassExcellentHomeworkImgItemBinding
import com.valneno.smileback.databinding.JdCourseBuyAfterClassExcellentHomeworkPdfItemBinding
import com.valneno.smileback.databinding.JdCourseBuyAfterClassExcellentHomeworkTextItemBinding
import com.open.qskit.extension.findBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick

/**
 * The null argument means no initial record list is supplied at construction.
 */
class JDCourseBuyAfterClassExcellentHomeworkAdapter : BaseMultiItemQuickAdapter<JDCourseExcellentRecord, BaseViewHolder>(null) {
    /**
     * Each registration ties an itemType value to a row layout. The binding type each binder
     * fetches must match the layout inflated for that itemType.
     */
    init {
        addItemType(JDCourseExcellentRecord.TYPE_TEXT, R.layout.jd_course_buy_after_class_excellent_homework_text_item)
        addItemType(JDCourseExcellentRecord.TYPE_IMG, R.layout.jd_course_buy_after_class_excellent_homework_img_item)
        addItemType(JDCourseExcellentRecord.TYPE_PDF, R.layout.jd_course_buy_after_class_excellent_homework_pdf_item)
    }

    /**
     * Null records are skipped, so their row keeps whatever views it was last given.
     */
    override fun convert(helper: BaseViewHolder, item: JDCourseExcellentRecord?) {
        item ?: return
        // A record with no attachments and a type other than TYPE_IMG or TYPE_PDF goes straight to
        // the text binder, whatever its itemType. Every other record is dispatched on itemType,
        // and unknown values fall back to text. For example, type TYPE_IMG with an empty images
        // list still reaches the when, and lands in the image binder if its itemType is TYPE_IMG.
        if (item.images.isNullOrEmpty() && item.type != JDCourseExcellentRecord.TYPE_IMG && item.type != JDCourseExcellentRecord.TYPE_PDF) {
            setExcellentTextItem(helper, item)
        } else {
            when (item.itemType) {
                JDCourseExcellentRecord.TYPE_IMG -> {
                    setExcellentImgItem(helper, item)
                }
                JDCourseExcellentRecord.TYPE_PDF -> {
                    setExcellentPdfItem(helper, item)
                }
                else -> {
                    setExcellentTextItem(helper, item)
                }
            }
        }
    }

    private fun setExcellentTextItem(helper: BaseViewHolder, item: JDCourseExcellentRecord?) {
        item ?: return
        // findBinding reads the binding from the row view, so the row must have been inflated from
        // the text layout.
        val binding = helper.itemView.findBinding<JdCourseBuyAfterClassExcellentHomeworkTextItemBinding>()
        binding.imgItemTextAvatar.loadImage(item.avatar.orEmpty())
        binding.textItemTextName.text = item.nickname.orEmpty()
        binding.textItemTextContent.text = item.answer.orEmpty()
        binding.textItemTextTime.text = item.format_finish_time.orEmpty()
        binding.textItemTextChapter.text = item.chapter_title
        // The root and the inner layoutItem get identical handlers, so a tap on either one
        // navigates and tracks the same way.
        binding.root.onClick {
            QSRouters.build(it.context).navigation("/learns/homework/detail/" + item.id)
            QSTrackerSensorsClick.trackButtonClick(it, "excellent_homework")
            QSTrackerClick(it).putItemId(item.id.orEmpty()).track("excellent_homework")
        }
        binding.layoutItem.onClick {
            QSRouters.build(it.context).navigation("/learns/homework/detail/" + item.id)
            QSTrackerSensorsClick.trackButtonClick(it, "excellent_homework")
            QSTrackerClick(it).putItemId(item.id.orEmpty()).track("excellent_homework")
        }
    }

    private fun setExcellentImgItem(helper: BaseViewHolder, item: JDCourseExcellentRecord?) {
        item ?: return
        val binding = helper.itemView.findBinding<JdCourseBuyAfterClassExcellentHomeworkImgItemBinding>()
        binding.imgItemImgAvatar.loadImage(item.avatar.orEmpty())
        binding.textItemImgName.text = item.nickname.orEmpty()
        binding.textItemImgTime.text = item.format_finish_time.orEmpty()
        binding.textItemImgChapter.text = item.chapter_title
        // The attachment grid shows only when the type is TYPE_IMG and at least one attachment
        // exists. Both else branches hide layoutItemImg again for rows reused from an earlier
        // image record.
        if (item.type == JDCourseExcellentRecord.TYPE_IMG) {
            if (!item.images.isNullOrEmpty()) {
                binding.layoutItemImg.visibility = View.VISIBLE
                // Three or more attachments fill the three grid slots from indexes 0 to 2, and the
                // single large image view is removed.
                if ((item.images?.size ?: 0) > 2) {
                    binding.layoutImgMore.visibility = View.VISIBLE
                    binding.layoutImgMore3.visibility = View.VISIBLE
                    binding.layoutImgMore3.visibility = View.VISIBLE
                    binding.imgItemSingle.visibility = View.GONE
                    // A slot gets an image only when that attachment's type field is "1".
                    if (item.images?.get(0)?.type == "1") {
                        binding.imgItemMore1.loadImage(item.images?.get(0)?.url)
                    }
                    if (item.images?.get(1)?.type == "1") {
                        binding.imgItemMore2.loadImage(item.images?.get(1)?.url)
                    }
                    if (item.images?.get(2)?.type == "1") {
                        binding.imgItemMore3.loadImage(item.images?.get(2)?.url)
                    }

                    // Exactly three attachments need no counter. With more, the shadow overlay and
                    // a "+" count of the extras appear; for example, 5 attachments give "+2".
                    if (item.images?.size == 3) {
                        binding.textMoreNum.visibility = View.GONE
                        binding.layoutShadow.visibility = View.GONE
                    } else {
                        binding.layoutShadow.visibility = View.VISIBLE
                        binding.textMoreNum.visibility = View.VISIBLE
                        binding.textMoreNum.text = "+" + ((item.images?.size ?: 3) - 3)
                    }

                } else if (item.images?.size == 2) {
                    binding.layoutImgMore.visibility = View.VISIBLE
                    binding.layoutImgMore3.visibility = View.VISIBLE
                    // INVISIBLE hides the third slot but keeps its space in the layout, unlike
                    // GONE.
                    binding.layoutImgMore3.visibility = View.INVISIBLE
                    binding.imgItemSingle.visibility = View.GONE
                    if (item.images?.get(0)?.type == "1") {
                        binding.imgItemMore1.loadImage(item.images?.get(0)?.url)
                    }
                    if (item.images?.get(1)?.type == "1") {
                        binding.imgItemMore2.loadImage(item.images?.get(1)?.url)
                    }
                    binding.textMoreNum.visibility = View.GONE
                } else if (item.images?.size == 1) {
                    binding.layoutImgMore.visibility = View.GONE
                    binding.layoutImgMore3.visibility = View.GONE
                    binding.imgItemSingle.visibility = View.VISIBLE
                    if (item.images?.get(0)?.type == "1") {
                        binding.imgItemSingle.visibility = View.VISIBLE
                        binding.imgItemSingle.loadImage(item.images?.get(0)?.url)
                    } else {
                        binding.imgItemSingle.visibility = View.GONE
                    }
                    binding.textMoreNum.visibility = View.GONE
                }
            } else {
                binding.layoutItemImg.visibility = View.GONE
            }
        } else {
            binding.layoutItemImg.visibility = View.GONE
        }
        // Only the root gets a click handler in this row layout.
        binding.root.onClick {
            QSRouters.build(it.context).navigation("/learns/homework/detail/" + item.id)
            QSTrackerSensorsClick.trackButtonClick(it, "excellent_homework")
            QSTrackerClick(it).putItemId(item.id.orEmpty()).track("excellent_homework")
        }
    }

    private fun setExcellentPdfItem(helper: BaseViewHolder, item: JDCourseExcellentRecord?) {
        item ?: return
        // The binding is read from a row that must have been inflated from the PDF layout.
        val binding = helper.itemView.findBinding<JdCourseBuyAfterClassExcellentHomeworkPdfItemBinding>()
        binding.imgItemPdfAvatar.loadImage(item.avatar.orEmpty())
        binding.textItemPdfName.text = item.nickname.orEmpty()
        binding.textItemPdfTime.text = item.format_finish_time.orEmpty()
        binding.textItemPdfChapter.text = item.chapter_title
        // The PDF card starts hidden, so a reused row shows it only when the checks below pass.
        binding.layoutItemPdf.visibility = View.GONE
        if (item.type == JDCourseExcellentRecord.TYPE_PDF) {
            if (!item.images.isNullOrEmpty()) {
                // Only the first attachment is checked. Its type must be "2" for its filename and
                // file_size to be shown.
                if (item.images?.get(0)?.type == "2") {
                    binding.layoutItemPdf.visibility = View.VISIBLE
                    binding.textPdfName.text = item.images?.get(0)?.filename.orEmpty()
                    binding.textPdfSize.text = item.images?.get(0)?.file_size
                } else {
                    binding.layoutItemPdf.visibility = View.GONE
                }
            }
        }
        // Tapping the row opens the same detail route and sends the same events as the other two
        // row layouts.
        binding.root.onClick {
            QSRouters.build(it.context).navigation("/learns/homework/detail/" + item.id)
            QSTrackerSensorsClick.trackButtonClick(it, "excellent_homework")
            QSTrackerClick(it).putItemId(item.id.orEmpty()).track("excellent_homework")
        }
    }
}
