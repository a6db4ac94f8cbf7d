/*
 * Shows the success screen after a mood entry is submitted, built from a JDMoodMainCreateResult
 * passed in the launching intent, and lets the user open the calendar or share a poster. onCreate
 * reads the extra and closes the screen if it is missing. initView fills both the visible views
 * and a separate poster layout, then starts two image loads whose outcome is stored in each
 * ImageView's tag: null while pending, true when loaded, false when failed. share polls those tags
 * until both loads succeed or either fails, then snapshots the poster layout, rounds its corners
 * and opens the share board. disposable holds the current poll so a new share, a finished poll or
 * onDestroy can stop it.
 */
package com.valneno.module.mood.share

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ThreadUtils
import com.valneno.module.common.share.JDShareUtils
import com.valneno.module.mood.calendar.JDMoodCalendarActivity
import com.valneno.module.mood.calendar.JDMoodCalendarEvent
import com.valneno.module.mood.main.JDMoodMainCreateResult
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.databinding.JdMoodShareActivityBinding
import com.valneno.smileback.main.share.JDShareComment
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.extension.task
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.share.QSShareCallback
import com.open.qskit.share.QSSharePlatform
import com.open.qskit.share.posterShare.PosterShareInfo
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import com.open.qskit.utils.QSToastUtil
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class JDMoodShareActivity : JDBaseActivity(), QSScreenAutoTrackerDefault2 {

    companion object {
        /**
         * The result is stored under the key "share", which onCreate reads back as a Serializable,
         * so both sides must use the same key and the type must stay Serializable.
         */
        fun start(context: Context, share: JDMoodMainCreateResult) {
            val intent = Intent(context, JDMoodShareActivity::class.java)
            intent.putExtra("share", share)
            context.show(intent)
        }
    }

    override fun getTrackPageId(): String = "mood_share"
    override fun getTrackPageItemType(): String = "mood"
    override fun getTrackPageName(): String = "提交成功页"
    override fun getTrackPageUrl(): String = "/mood/share"

    private val binding by lazyCreateBinding<JdMoodShareActivityBinding>()
    private var share: JDMoodMainCreateResult? = null
    /**
     * Holds the polling subscription created by share; any earlier one is disposed before it is
     * replaced.
     */
    private var disposable: Disposable? = null

    override fun hasTopBar(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The nullable cast gives null when the extra is absent, and the screen then finishes
        // before initView runs, so initView can assume data is present.
        share = intent.getSerializableExtra("share") as JDMoodMainCreateResult?
        if (share == null) {
            finish()
            return
        }
        initView()
    }

    private fun initView() {
        val share = share ?: return

        binding.dateView.text = share.dayDesc
        binding.tipView.text = share.shareDesc
        binding.textView.text = share.shareGolden

        binding.imageView.loadImage(url = share.backgroundImage)
        binding.backgroundView.setBackgroundColor(share.parseImageColor())

        binding.shareContentDateView.text = share.dayDesc
        binding.shareContentTextView.text = share.shareGolden
        binding.shareContentNameView.text = getUserName()
        binding.shareContentDesView.text = share.finishDesc

        binding.backView.onClick { onBack() }
        binding.seeView.onClick {
            QSTrackerClick.track(binding.seeView, "mood_see")
            QSTrackerSensorsClick.trackButtonClick(binding.seeView, "查看记录")
            // Any calendar screen that is already open is closed before a new one is started, and
            // then this screen finishes.
            ActivityUtils.finishActivity(JDMoodCalendarActivity::class.java, true)
            JDMoodCalendarActivity.start(this@JDMoodShareActivity)
            finish()
        }
        binding.shareView.onClick {
            QSTrackerClick.track(it, "mood_share")
            QSTrackerSensorsClick.trackButtonClick(it, "分享")
            share()
        }

        // Posting defers the check until layout is done, so width and height are measured. For
        // example, at width 375 a height above 250 (taller than 375:250) enlarges the date to 24
        // and the quote to 18.
        binding.bottomLayout.post {
            if (binding.bottomLayout.height > binding.bottomLayout.width * 250 / 375) {
                binding.dateView.setTextSize(24f)
                binding.textView.setTextSize(18f)
            }
        }

        loadShareImage()
    }

    private fun getUserName() : String {
        // A missing or blank user name falls back to the fixed default label.
        return JDUserHelper.get.user()?.name?.takeIf { !it.isBlank() } ?: "简单心理用户"
    }

    private fun loadShareImage() {
        val shareBg = share?.shareImageUrl
        // Resetting the tag to null marks the load as pending. The callbacks then set it to true
        // or false, which getShareImageLoadResult reads; share may call this method again as a
        // retry, which resets both tags.
        binding.shareContentImageView.tag = null
        binding.shareContentImageView.loadImage(
            url = shareBg,
            onSuccess = {
                binding.shareContentImageView.tag = true
                false
            },
            onFail = {
                binding.shareContentImageView.tag = false
                false
            }
        )

        val shareUser = JDUserHelper.get.user()?.avatar
        binding.shareContentPhotoView.tag = null
        binding.shareContentPhotoView.loadImage(
            url = shareUser,
            onSuccess = {
                binding.shareContentPhotoView.tag = true
                false
            },
            onFail = {
                binding.shareContentPhotoView.tag = false
                false
            }
        )
    }

    private fun share() {
        disposable?.dispose()
        // interval emits 0, 1, 2 and so on every 100 ms, starting at once. When both loads
        // succeed, polling stops and the dialog opens. If both tags are still null on tick 0, only
        // the loading dialog is shown and later ticks keep waiting.
        disposable = Observable.interval(0, 100, TimeUnit.MILLISECONDS)
            .task {
                when (getShareImageLoadResult()) {
                    true -> {
                        hideLoadingDialog()
                        disposable?.dispose()
                        showShareDialog()
                    }
                    false -> {
                        // A failure already known on tick 0 comes from the earlier loads, so the
                        // images are reloaded once. A failure seen on any later tick stops polling
                        // and shows the load-failed toast.
                        if (it != null && it == 0L) {
                            showLoadingDialog()
                            loadShareImage()
                        } else {
                            hideLoadingDialog()
                            disposable?.dispose()
                            QSToastUtil.show("加载失败")
                        }
                    }
                    null -> {
                        if (it == null || it != 0L) {
                            // ignore
                        } else {
                            showLoadingDialog()
                        }
                    }
                }
            }
    }

    private fun showShareDialog() {
        try {
            // The drawing cache renders the poster layout as it is currently laid out. Caching is
            // turned off again once the rounded copy with a 10dp radius has been made.
            binding.shareContentView.isDrawingCacheEnabled = true
            binding.shareContentView.buildDrawingCache()
            val bitmap = binding.shareContentView.drawingCache
            val shareBitmap = getRoundedCornerBitmap(bitmap, 10.dp2px().toFloat())
            binding.shareContentView.isDrawingCacheEnabled = false

            val shareInfo = PosterShareInfo(
                null,
                null,
                null,
                null,
                null,
                "海报",
                null,
                posterBitmap2 = shareBitmap,
                posterSelect = true
            )
            // Once the board reports a platform, the share click is tracked again with that
            // channel. The share comment prompt follows after a 1000 ms delay on the UI thread.
            JDShareUtils.showShareBoard(this, shareInfo, this, callback = object : QSShareCallback {
                override fun onResult(platform: QSSharePlatform?) {
                    QSTrackerClick.track(binding.shareView, "mood_share")
                    QSTrackerSensorsClick.trackButtonClick(binding.shareView, "分享") {
                        put("share_channel", platform?.channel)
                    }
                    ThreadUtils.runOnUiThreadDelayed({
                        JDShareComment.showShareComment(
                            this@JDMoodShareActivity,
                            ""
                        )
                    }, 1000)
                }
            })
        } catch (e: Throwable) {
            // Any failure while capturing the bitmap or opening the board ends in a share-failed
            // toast instead of crashing.
            QSToastUtil.show("分享失败")
        }
    }

    /**
     * Returns true only when both tags are true, and false as soon as either is false. Otherwise
     * it returns null, meaning still pending; for example, image true with photo null gives null.
     */
    private fun getShareImageLoadResult() : Boolean? {
        val contentImageResult = binding.shareContentImageView.tag
        val contentPhotoResult = binding.shareContentPhotoView.tag
        return if (contentImageResult == true && contentPhotoResult == true) {
            true
        } else if (contentImageResult == false || contentPhotoResult == false) {
            false
        } else {
            null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
    }

    override fun onBack() {
        // Posts the calendar event before leaving, so subscribers on the bus are notified when
        // this screen closes.
        QSRxBus.post(JDMoodCalendarEvent())
        super.onBack()
    }

    /**
     * An opaque rounded rectangle is drawn first; SRC_IN then keeps source pixels only where that
     * shape has alpha, so the corners stay transparent. ARGB_8888 is needed to keep that alpha.
     */
    private fun getRoundedCornerBitmap(bitmap: Bitmap, roundPx: Float = 0f): Bitmap {
        // 创建一个和原始位图相同大小的位图
        val outBitmap = Bitmap.createBitmap(
            bitmap.width,
            bitmap.height,
            Bitmap.Config.ARGB_8888
        )
        // 创建一个以新建位图为低板的画布
        val canvas = Canvas(outBitmap)
        // 创建画笔
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        val src = Rect(0, 0, bitmap.width, bitmap.height)
        // dst is the same rectangle as src, so the bitmap is copied at full size with no scaling.
        val dst = src
        // 先将画布背景色清除
        canvas.drawARGB(0, 0, 0, 0)
        // -0x1 is 0xFFFFFFFF, opaque white; under SRC_IN only its alpha affects the result.
        paint.color = -0x1
        // 画一个圆角矩形
        canvas.drawRoundRect(RectF(dst), roundPx, roundPx, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        // 将源图片绘制到这个圆角矩形上
        canvas.drawBitmap(bitmap, src, dst, paint)
        return outBitmap
    }

}
