/*
 * Binds one homework record into each list row: the author's avatar with a member tag, name, an
 * excellent badge, answer text, optional feedback, one attachment area (PDF or images), and
 * comment and like counters. Most taps (the row, the "more" link on long text, the comment
 * counter, the PDF area) go through gotoHomeWorkDetail to the homework's web detail page. The like
 * button changes the JDHomework item in place, rebinds the row with notifyItemChanged, and then
 * sends the request through the activity's vm. If that request fails, the row rolls back.
 */
package com.valneno.smileback.course.detail.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.common.web.JDWebActivity
import com.valneno.module.member.center.view.JDMemberTagView
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.course.detail.JDHomeworkListActivity
import com.valneno.smileback.course.detail.model.JDHomework
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.loadImage
import com.open.qskit.image.QSImageManager
import com.open.qskit.image.model.QSImage
import com.qmuiteam.qmui.qqface.QMUIQQFaceView

/**
 * The host activity supplies the page title for tracking, the vm for like requests, and the
 * context for opening web pages. The same memberHelper is given to every row's tag view.
 */
class JDHomeworkListAdapter(private val activity: JDHomeworkListActivity, private val memberHelper: JDMemberTagView.JDMemberTagHelper) : BaseQuickAdapter<JDHomework, BaseViewHolder>(R.layout.jd_course_item_homework) {

    override fun convert(helper: BaseViewHolder, item: JDHomework?) {
        // Null entries return before any view of the row is touched.
        if (item == null) return
        // The position is read at bind time and reused later by the like handlers to redraw this
        // row.
        val position = helper.adapterPosition

        // 头像
        val memberTagView = helper.getView<JDMemberTagView>(R.id.member_tag_view)
        memberTagView.setMemberStatus(memberHelper, item.old_id)
        val imageView = helper.getView<ImageView>(R.id.photo_view)
        imageView.loadImage(JDNetwork.getImageURL(item.avatar), false, 0, R.color.background, error = R.drawable.default_avatar)

        helper.setText(R.id.name_view, item.nickname)
        helper.setVisible(R.id.excellent_view, item.nice)

        // 回答
        val textView = helper.getView<QMUIQQFaceView>(R.id.text_view)
        textView.text = item.answer
        // Tapping the "more" text of a collapsed answer opens the detail page. Line-count changes
        // are ignored.
        textView.setListener(object : QMUIQQFaceView.QQFaceViewListener {
            override fun onMoreTextClick() {
                gotoHomeWorkDetail(item)
            }

            override fun onCalculateLinesChange(lines: Int) {
            }
        })

        // 点评
        val feedbackView = helper.getView<QMUIQQFaceView>(R.id.feedback_view)
        // A null or blank read_content hides the whole feedback layout. In setGone the flag means
        // visible, so false hides the view and true shows it.
        if (item.read_content.isNullOrBlank()) {
            helper.setGone(R.id.feedLayout, false)
        } else {
            helper.setGone(R.id.feedLayout, true)
            // Five U+3000 ideographic spaces are put before the feedback, which indents its first
            // line.
            feedbackView.text = "\u3000".repeat(5) + item.read_content
            feedbackView.setListener(object : QMUIQQFaceView.QQFaceViewListener {
                override fun onMoreTextClick() {
                    gotoHomeWorkDetail(item)
                }

                override fun onCalculateLinesChange(lines: Int) {
                }
            })
        }

        // The spacer is shown only on the first row.
        helper.setGone(R.id.space_view, position != 0)

        // Both attachment areas are hidden on every bind because rows are recycled. They are shown
        // again only when images is non-null and non-empty.
        helper.setGone(R.id.pdf_layout, false)
        helper.setGone(R.id.image_layout, false)
        item.images?.let { images ->
            if (images.isEmpty()) return@let
            // A type of 2 is treated as a PDF. Any other type with images shows the image area.
            if (item.type == 2) { // PDF
                helper.setGone(R.id.pdf_layout, true)
                helper.getView<View>(R.id.pdf_layout).setOnClickListener {
                    JDTrackButtonClick.track(activity, "点击PDF文件", null, activity.title.toString(), "job_list")
                    gotoHomeWorkDetail(item)
                }
            } else { // 图片
                helper.setGone(R.id.image_layout, true)
                val imageView = helper.getView<ImageView>(R.id.image_view)
                // Only the first image becomes the thumbnail, but a tap opens the browser over all
                // of them. With three images, the row shows image one and the viewer pages through
                // three.
                imageView.loadImage(JDNetwork.getImageURL(images[0].url), false, 0, R.color.background)
                helper.getView<View>(R.id.image_layout).setOnClickListener {
                    JDTrackButtonClick.track(activity, "点击查看大图", null, activity.title.toString(), "job_list")
                    QSImageManager.browser(mContext, images.map { QSImage(JDNetwork.getImageURL(it.url)) }.toList())
                }
            }
        }

        // A count of zero shows the label from the string resource instead of "0".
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
        // The left drawable of the like counter is swapped to match has_like.
        if (item.has_like) {
            val drawable = ResourceUtils.getDrawable(R.drawable.jd_course_favour_selected)
            val textView = helper.getView<TextView>(R.id.favour_view)
            textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        } else {
            val drawable = ResourceUtils.getDrawable(R.drawable.jd_course_favour_unselected)
            val textView = helper.getView<TextView>(R.id.favour_view)
            textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        }
        helper.getView<View>(R.id.favour_view).setOnClickListener {
            // A user who is not logged in gets the login prompt, and the item is left unchanged.
            if (!JDUserHelper.get.isLogin()) {
                (mContext as JDBaseActivity).showLogin(false)
            } else {
                // The flag and count from before the change are kept so onFail can restore them.
                val oldHasLike = item.has_like
                val oldLikeNum = item.like_num
                item.has_like = !item.has_like
                if (item.has_like) {
                    // Worked case: has_like false with like_num 5 becomes true with 6. Unliking at
                    // 0 would go to -1, so it is clamped back to 0.
                    item.like_num++
                } else {
                    item.like_num--
                    if (item.like_num < 0) item.like_num = 0
                }
                // This rebinds the row through convert, which reads the changed item, so the count
                // and icon update at once.
                notifyItemChanged(position)
                // The flag, count and icon change before the request returns, and a failed request
                // restores the previous flag and count.
                activity.vm.favour(item.id, object :JDObserver<Any?>() {
                    // On success the local values stay as they are. The response data is not used.
                    override fun onSuccess(data: Any?) {
                    }
                    override fun onFail(error: Throwable) {
                        item.has_like = oldHasLike
                        item.like_num = oldLikeNum
                        notifyItemChanged(position)
                    }
                })
            }
        }

        // A tap anywhere else on the row also opens the detail page.
        helper.itemView.setOnClickListener {
            gotoHomeWorkDetail(item)
        }
    }

    private fun gotoHomeWorkDetail(detail: JDHomework) {
        // The homework id goes into the path, so id 42 gives /learns/homework/detail/42.
        // JDNetwork.getWebURL turns that path into the address the web activity loads.
        JDWebActivity.start(activity, JDNetwork.getWebURL("/learns/homework/detail/${detail.id}"))
    }

}
