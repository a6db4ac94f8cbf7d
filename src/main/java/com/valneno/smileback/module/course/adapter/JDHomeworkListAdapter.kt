/*
 * Binds each homework row with the avatar, name, excellent badge, answer text, optional teacher
 * feedback, and either a PDF entry or an image thumbnail, plus comment and like counters. Most
 * taps go to gotoHomeWorkDetail, which opens the homework's web detail page. Image taps open a
 * full preview of all images. The like button updates the item and row at once, then calls the
 * host activity's view model and rolls the change back if the request fails.
 */
package com.valneno.smileback.module.course.adapter

import android.app.Activity
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.GlideEngine
import com.valneno.smileback.main.web.WebActivity
import com.valneno.smileback.module.auth.helper.AuthHelper
import com.valneno.smileback.module.course.JDHomeworkListActivity
import com.valneno.smileback.module.course.model.JDHomework
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.open.qskit.extension.setImageURL
import com.qmuiteam.qmui.qqface.QMUIQQFaceView
import com.qmuiteam.qmui.span.QMUITouchableSpan

class JDHomeworkListAdapter(private val activity: JDHomeworkListActivity) :
    BaseQuickAdapter<JDHomework, BaseViewHolder>(R.layout.jd_course_item_homework) {

    override fun convert(helper: BaseViewHolder, item: JDHomework?) {
        if (item == null) return
        val position = helper.adapterPosition

        val photoView = helper.getView<ImageView>(R.id.photo_view)
        photoView.setImageURL(JDNetwork.getImageURL(item.avatar), placeholder = R.color.background, error = R.drawable.default_avatar)

        helper.setText(R.id.name_view, item.nickname)

        helper.setVisible(R.id.excellent_view, item.nice)

        val textView = helper.getView<QMUIQQFaceView>(R.id.text_view)
        textView.text = item.answer
        textView.setListener(object : QMUIQQFaceView.QQFaceViewListener {
            override fun onCalculateLinesChange(lines: Int) = Unit
            override fun onMoreTextClick() {
                gotoHomeWorkDetail(item)
            }
        })

        val feedbackView = helper.getView<QMUIQQFaceView>(R.id.feedback_view)
        val readContent = item.read_content
        // A null or blank read_content hides the feedback view. Otherwise it shows the prefix
        // string followed by the content.
        if (readContent.isNullOrBlank()) {
            feedbackView.visibility = View.GONE
        } else {
            feedbackView.visibility = View.VISIBLE
            val span = SpannableStringBuilder()
            val prefix = StringUtils.getString(R.string.jd_course_homework_feedback)
            span.append(prefix).append(item.read_content)
            val textColor = ColorUtils.getColor(R.color.qs_title)
            // The span covers only the prefix characters. For example, a 9-character prefix gets
            // indexes 0 to 9, so only the label takes the title colour. Its click handler does
            // nothing.
            span.setSpan(object : QMUITouchableSpan(textColor, textColor, 0, 0) {
                override fun onSpanClick(widget: View?) {
                }
            }, 0, prefix.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            feedbackView.text = span
            feedbackView.setListener(object : QMUIQQFaceView.QQFaceViewListener {
                override fun onCalculateLinesChange(lines: Int) = Unit
                override fun onMoreTextClick() {
                    gotoHomeWorkDetail(item)
                }
            })
        }

        // setGone here means visible when true. The space view is shown on every row except the
        // first.
        helper.setGone(R.id.space_view, position != 0)

        // Both attachment layouts are hidden first, so a recycled holder does not keep the
        // previous item's layout. Then at most one of them is shown below.
        helper.setGone(R.id.pdf_layout, false)
        helper.setGone(R.id.image_layout, false)
        val imageUrls = item.images
        if (!imageUrls.isNullOrEmpty()) {
            // With type 2, the images are not previewed. The PDF layout opens the detail page
            // instead.
            if (item.type == 2) { // PDF
                helper.setGone(R.id.pdf_layout, true)
                helper.getView<View>(R.id.pdf_layout).setOnClickListener {
                    gotoHomeWorkDetail(item)
                }
            } else {
                helper.setGone(R.id.image_layout, true)
                val photoView = helper.getView<ImageView>(R.id.image_view)
                // Only the first image is shown as the thumbnail.
                photoView.setImageURL(JDNetwork.getImageURL(imageUrls[0].url), placeholder = R.color.background)
                helper.getView<View>(R.id.image_layout).setOnClickListener {
                    // The preview starts at index 0 and receives every image, each turned into a
                    // full URL by JDNetwork.
                    PictureSelector.create(mContext as Activity)
                        .themeStyle(R.style.picture_default_style)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(0, imageUrls.map {
                            LocalMedia().apply { path = JDNetwork.getImageURL(it.url) }
                        })
                }
            }
        }

        // A count of 0 shows the label string instead of "0". The favour counter below works the
        // same way.
        if (item.comment_num != 0) {
            helper.setText(R.id.comment_view, item.comment_num.toString())
        } else {
            helper.setText(R.id.comment_view, StringUtils.getString(R.string.jd_course_comment))
        }
        helper.getView<View>(R.id.comment_view).setOnClickListener {
            gotoHomeWorkDetail(item)
        }

        if (item.like_num != 0) {
            helper.setText(R.id.favour_view, item.like_num.toString())
        } else {
            helper.setText(R.id.favour_view, StringUtils.getString(R.string.jd_course_favour))
        }
        // Liked items get red text and the selected icon. Other items get the normal text colour
        // and the unselected icon.
        if (item.has_like) {
            helper.setTextColor(R.id.favour_view, ColorUtils.getColor(R.color.red))
            helper.getView<TextView>(R.id.favour_view).setCompoundDrawablesWithIntrinsicBounds(
                ResourceUtils.getDrawable(R.drawable.jd_course_favour_selected), null, null, null
            )
        } else {
            helper.setTextColor(R.id.favour_view, ColorUtils.getColor(R.color.qs_text))
            helper.getView<TextView>(R.id.favour_view).setCompoundDrawablesWithIntrinsicBounds(
                ResourceUtils.getDrawable(R.drawable.jd_course_favour_unselected), null, null, null
            )
        }
        helper.getView<View>(R.id.favour_view).setOnClickListener {
            // Users who are not logged in get the login screen from the hosting JDBaseActivity,
            // and the like state is left unchanged.
            if (!AuthHelper.getInstance().isLogin()) {
                (mContext as JDBaseActivity).showLogin(false)
            } else {
                // The old state is saved for rollback. For example, has_like false and like_num 5
                // becomes true and 6 at once. If the request fails, it returns to false and 5.
                val previousLike = item.has_like
                val previousNum = item.like_num
                item.has_like = !item.has_like
                if (item.has_like) {
                    item.like_num++
                } else {
                    item.like_num--
                    if (item.like_num < 0) item.like_num = 0
                }
                // This redraws the row at the position captured when it was bound, before the
                // network result arrives.
                notifyItemChanged(position)
                activity.vm.favour(item.id, object : JDObserver<Any?>() {
                    override fun onFail(error: Throwable) {
                        item.has_like = previousLike
                        item.like_num = previousNum
                        notifyItemChanged(position)
                    }

                    override fun onSuccess(data: Any?) {
                    }
                })
            }
        }

        helper.itemView.setOnClickListener {
            gotoHomeWorkDetail(item)
        }
    }

    /**
     * This builds the web path from the homework id, so id 42 opens "/learns/homework/detail/42"
     * with the list activity as the host.
     */
    private fun gotoHomeWorkDetail(detail: JDHomework) {
        WebActivity.showWeb("/learns/homework/detail/${detail.id}", activity)
    }
}
