/*
 * Shows live-chat image messages as a full-screen swipeable gallery. Callers fill the shared
 * companion `messages` list and then call `start` with the index to open at. The inner pager
 * adapter builds one page per message. Each page loads either a self-sent local file or the first
 * remote image with a progress overlay. Tapping a page closes the viewer, and a long press offers
 * a save sheet. `onDestroy` empties the shared list, so it must be filled again before each
 * `start`.
 */
package com.valneno.smileback.live.live.pictureView

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.PagerAdapter
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.live.live.compoments.im.entity.JDLiveImageMessage
import com.valneno.smileback.live.live.compoments.im.entity.JDLiveMessage
import com.open.qskit.extension.dismiss
import com.open.qskit.extension.onClick
import com.open.qskit.glide.progress.JDImageLoadProgressListener
import com.open.qskit.image.browser.QSViewPagerFixed
import com.open.qskit.skin.QSSkinManager
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.utils.GlideUtils
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet

class JDLivePicturesViewActivity : JDBaseActivity(), QSScreenAutoTrackerDefault2 {

    companion object {
        private const val KEY_CURRENT_POSITION = "currentPosition"

        fun start(context: Context, currentPosition: Int = 0) {
            // Callers must add messages before calling this. With an empty list no activity is
            // opened, because the pager would have no pages.
            if (messages.isEmpty()) return
            val intent = Intent(context, JDLivePicturesViewActivity::class.java)
            intent.putExtra(KEY_CURRENT_POSITION, currentPosition)
            context.startActivity(intent)
            // Passing 0, 0 turns off the enter animation. This is done only when the caller is a
            // JDBaseActivity; any other context keeps the default transition.
            if (context is JDBaseActivity) {
                context.overridePendingTransition(0, 0)
            }
        }

        /**
         * The list lives in the companion object, so all instances share it. `getCount` and
         * `instantiateItem` read it as the pager's data, and `onDestroy` empties it.
         */
        val messages: MutableList<JDLiveMessage<JDLiveImageMessage>> by lazy { mutableListOf<JDLiveMessage<JDLiveImageMessage>>() }
    }

    /**
     * The position is read from the launching intent on first use and falls back to 0 when the
     * extra is missing.
     */
    private val currentPosition: Int by lazy {
        intent.getIntExtra(KEY_CURRENT_POSITION, 0)
    }

    override fun onCreateSubViewId() = R.layout.jd_live_activity_pictures_view

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        //设置加载适配器
        findViewById<QSViewPagerFixed>(R.id.vpChartPictures).setAdapter(JDLivePicturesViewVpAdapter())
        // `setCurrentItem` is posted, so it runs on a later turn of the message loop after the
        // adapter is attached. Passing false jumps straight to the page without scrolling through
        // the earlier ones.
        findViewById<QSViewPagerFixed>(R.id.vpChartPictures).post {
            findViewById<QSViewPagerFixed>(R.id.vpChartPictures).setCurrentItem(currentPosition, false);
        }
    }

    inner class JDLivePicturesViewVpAdapter : PagerAdapter() {

        //创建条目
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // This address is what a long press saves. It stays null when the message has neither
            // a usable local path nor an image list, and a long press then saves nothing.
            var imgUrl: String? = null
            val mRootView = LayoutInflater.from(this@JDLivePicturesViewActivity).inflate(R.layout.jd_live_view_image_msg_container, container, false)
            val photoView: PhotoView = mRootView.findViewById(R.id.jdLivePhotoView)
            val tvJdLiveImagePregress = mRootView.findViewById<View>(R.id.tvJdLiveImageprogressLayout)
            val tvJdLiveImageProgress = mRootView.findViewById<TextView>(R.id.tvJdLiveImageProgress)
            val ivMsgStatusFailBig = mRootView.findViewById<ImageView>(R.id.ivMsgStatusFailBig)
            val context = this@JDLivePicturesViewActivity
            val message = messages[position]
            // The local branch is taken only when the message is self-sent and has a non-empty
            // imagePath. A self-sent message with an empty path falls through to the remote
            // branch.
            if (message.isSelf && message.msgEntrust?.imagePath?.isNotEmpty() == true) {
                //自己发送的本地图片
                imgUrl = message.msgEntrust?.imagePath
                tvJdLiveImagePregress.isVisible = false
                Glide.with(context).load(message.msgEntrust?.imagePath).into(photoView)
            } else {
                //远程图片
                message.msgEntrust?.imageInfos?.let { imageList ->
                    //取第一张图片
                    imgUrl = imageList[0].getUrl()
                    // The overlay shows the load percentage as text. For example, a progress of 42
                    // is shown as "42%", and the fail icon is hidden while loading runs.
                    GlideUtils.loadImageWithProgressListen(photoView, imgUrl, R.color.ysf_black, progressListener = object : JDImageLoadProgressListener {
                        override fun onProgress(progress: Int) {
                            tvJdLiveImagePregress.isVisible = true
                            ivMsgStatusFailBig.isVisible = false
                            tvJdLiveImageProgress.text = "$progress%"
                        }

                        override fun onSuccess() {
                            tvJdLiveImagePregress.isVisible = false
                            ivMsgStatusFailBig.isVisible = false
                        }

                        override fun onFail() {
                            tvJdLiveImagePregress.isVisible = false
                            // After a failure the fail icon becomes a retry button. Clicking it
                            // reloads the same `imgUrl` into the same PhotoView.
                            ivMsgStatusFailBig.isVisible = true
                            // A retry reuses this listener object, so the same progress, success
                            // and fail callbacks apply.
                            val listener = this
                            ivMsgStatusFailBig.onClick {
                                GlideUtils.loadImageWithProgressListen(photoView, imgUrl,
                                        R.color.ysf_black, progressListener = listener)
                            }
                        }
                    })
                }

            }
            // A tap anywhere on the photo closes the viewer.
            photoView.setOnPhotoTapListener { _, _, _ ->
                dismiss()
            }
            // This handler returns true in every case, so the long press is consumed even when
            // there is no address to save.
            photoView.setOnLongClickListener {
                imgUrl?.let { imgUrl ->
                    if (imgUrl.isNotBlank()) {
                        val context: Context = it.context
                        showSaveDialog(context, imgUrl)
                        return@setOnLongClickListener true
                    }
                }
                true
            }
            container.addView(mRootView)
            return mRootView
        }

        //判断对象是否相等
        override fun isViewFromObject(view: View, obj: Any): Boolean {
            // Each page is identified by its root view, which `instantiateItem` returns as the
            // page's key.
            return view == obj
        }

        //销毁条目
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        //获取集合长度
        override fun getCount(): Int {
            return messages.size
        }

        //更新数据
        override fun getItemPosition(obj: Any): Int {
            // Returning POSITION_NONE makes the pager treat every page as changed, so
            // `notifyDataSetChanged` recreates all pages.
            return POSITION_NONE
        }
    }

    override fun onPause() {
        super.onPause()
        // Setting 0, 0 here also removes the exit animation when the viewer is left.
        overridePendingTransition(0, 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, `start` returns early until the caller refills `messages`.
        messages.clear()
    }

    private fun showSaveDialog(context: Context, url: String) {
        // A blank address opens no sheet.
        if (url.isNullOrBlank()) return
        val activity = context as FragmentActivity? ?: return
        // This 8dp view, tinted with the skin's line color, is added as the divider footer under
        // the sheet's items.
        val splitView = View(context)
        splitView.minimumHeight = SizeUtils.dp2px(8f)
        splitView.skin {
            background(R.attr.qs_skin_color_line)
        }
        // The sheet has a single item plus the cancel button.
        QMUIBottomSheet.BottomListSheetBuilder(activity)
            .setSkinManager(QSSkinManager.getSkinManager(activity))
            .setGravityCenter(true)
            .setAddCancelBtn(true)
            .addItem(StringUtils.getString(R.string.qs_image_save))
            .addContentFooterView(splitView)
            .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                dialog.dismiss()
                // The sheet has only one item, so any item click closes the dialog and then saves
                // the image.
                GlideUtils.save(activity, url)
            }.build().show()
    }


    /**
     * These four values name this screen for the automatic page tracker.
     */
    override fun getTrackPageName() = "直播图片查看页"

    override fun getTrackPageId() = "live_image"

    override fun getTrackPageItemType() = "live"

    override fun getTrackPageUrl() = "/live/image"
}
