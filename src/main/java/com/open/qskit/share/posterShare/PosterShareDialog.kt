/*
 * Shows a full-screen share dialog with up to two poster previews above a horizontal row of share
 * methods, and sends the chosen share to QSShare. The init block chooses the mode from
 * info.shareType: "1" and "2" open poster mode at once, and any other value opens link mode. In
 * link mode, the poster item can switch the same dialog into poster mode by replacing the list and
 * its click listener. info.posterSelect is shared state: the poster-2 switch writes it, and
 * setPosterData2, saveImage and invokeShareImage read it. saveImage and invokeShareImage use
 * poster2 only when shareType is "2". Results and cancellation go back through the optional
 * QSShareCallback.
 */
package com.open.qskit.share.posterShare

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valneno.qskit_umeng.JDCrashUtil
import com.open.qskit.extension.BaseQuickViewBindingHolder2
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.toThumbnailImageUrl
import com.open.qskit.share.QSShare
import com.open.qskit.share.QSShareCallback
import com.open.qskit.share.QSShareData
import com.open.qskit.share.QSSharePlatform
import com.open.qskit.share.R
import com.open.qskit.share.databinding.DialogPosterShareBinding
import com.open.qskit.share.databinding.DialogPosterShareItemBinding
import com.open.qskit.skin.QSSkinManager
import com.open.qskit.utils.GlideUtils
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIResHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlin.math.max

class PosterShareDialog(
    val mContext: Context,
    val info: PosterShareInfo,
    val callback: QSShareCallback? = null
) : QMUIDialog(mContext) {

    companion object {
        /**
         * Returns without showing anything when the context is not an Activity or the Activity is
         * already destroyed, so a dialog is never attached to a dead window.
         */
        fun show(context: Context?, info: PosterShareInfo, callback: QSShareCallback? = null) {
            if (context !is Activity || context.isDestroyed) return

            val dialog = PosterShareDialog(context, info, callback)
            dialog.show()
        }
    }

    /**
     * Inflated while properties initialise, which happens before the init block runs, so init can
     * use it right away.
     */
    private val binding = DialogPosterShareBinding.inflate(layoutInflater)

    private val methodAdapter = PosterShareMethodAdapter()

    /**
     * Setup order matters here: the adapter and layouts must exist before the mode branch below
     * fills the list and poster data.
     */
    init {
        setSkinManager(QSSkinManager.getSkinManager(ShareSkinConfig::class.java))
        setContentView(binding.root)
        setCancelable(true)

        // Lays the content out at full screen size with a stable system UI layout, and draws the
        // system bar backgrounds itself instead of using a translucent status bar.
        window?.let {
            it.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            it.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            it.setWindowAnimations(R.style.ShareDialogAnim)
        }

        binding.rvShareMethod.adapter = methodAdapter
        binding.rvShareMethod.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        binding.btnCancelShare.onClick {
            dismiss()
            callback?.onDialogCancel(true)
        }
        binding.root.onClick { dismiss() }

        // Both preview layouts are wired for every shareType. Which one is actually visible is
        // decided by setPosterData1 and setPosterData2.
        initPosterLayout1()
        initPosterLayout2()

        when (info.shareType) {
            "1" -> {
                initSharePoster()
                setPosterData1()
            }
            "2" -> {
                initSharePoster()
                setPosterData2()
            }
            else -> {
                initShareLink()
                setPosterData1()
            }
        }
    }

    /**
     * The download view saves the currently selected poster, and info.hidden_preview_download_btn
     * can hide it completely.
     */
    private fun initPosterLayout1() {
        binding.poster1DownloadView.visibility = if (info.hidden_preview_download_btn) View.GONE else View.VISIBLE
        binding.poster1DownloadView.onClick { saveImage() }
        binding.poster1DownloadView.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // 按下效果
                v.alpha = 0.7f
            } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                // 恢复效果
                v.alpha = 1f
            }
            false
        }
    }

    private fun initPosterLayout2() {

        // Toggling the switch picks poster2 (checked) or poster (unchecked), redraws preview 2,
        // and changes which image a later save or share uses.
        binding.poster2SwitchView.setOnCheckedChangeListener { buttonView, isChecked ->
            info.posterSelect = isChecked
            setPosterData2()
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
        }

        // Makes the whole row a tap target. Changing isChecked here fires the listener above.
        binding.poster2SwitchLayout.onClick {
            binding.poster2SwitchView.isChecked = !binding.poster2SwitchView.isChecked
        }

        // The listener is registered before this assignment, so a true posterSelect runs it once
        // during init.
        binding.poster2SwitchView.isChecked = info.posterSelect

        // The ifLone flag chooses between the long-image view and the ratio-sized view.
        // setPosterData2 reads this visibility to decide which view to fill.
        if (info.ifLone) {
            binding.poster2ImageLayout.visibility = View.GONE
            binding.poster2LongImageLayout.visibility = View.VISIBLE
        } else {
            binding.poster2ImageLayout.visibility = View.VISIBLE
            binding.poster2LongImageLayout.visibility = View.GONE
        }
    }

    /**
     * Sets up link mode. PosterShareMethodEntity builds the item list from the button text and
     * from whether a poster and a link exist.
     */
    private fun initShareLink() {
        // 标题
        binding.tvShareTitle.text = "- 分享 -"

        // 分享方式
        methodAdapter.submitList(
            PosterShareMethodEntity.getDataForShareLink(
                addButtonText = info.text_name,
                hasPoster = !info.poster.isNullOrEmpty(),
                hasLink = !info.link.isNullOrBlank()
            )
        )
        // Platform items share and then close the dialog. POSTER does not close it; it switches
        // the same dialog to poster mode instead.
        methodAdapter.setOnItemClickListener { _, _, position ->
            methodAdapter.getItem(position)?.let {
                when (it.media) {
                    POSTER_SHARE_MEDIA.POSTER -> {
                        initSharePoster()
                    }
                    POSTER_SHARE_MEDIA.WECHAT -> {
                        invokeShareLink(QSSharePlatform.WECHAT)
                        dismiss()
                    }
                    POSTER_SHARE_MEDIA.FRIEND -> {
                        invokeShareLink(QSSharePlatform.FRIEND)
                        dismiss()
                    }
                    POSTER_SHARE_MEDIA.WEIBO -> {
                        invokeShareLink(QSSharePlatform.SINA)
                        dismiss()
                    }
                    POSTER_SHARE_MEDIA.QQ -> {
                        invokeShareLink(QSSharePlatform.QQ)
                        dismiss()
                    }
                    POSTER_SHARE_MEDIA.LINK -> {
                        // Copies the link, first passed through callback.convertShareUrl with a
                        // null platform. If anything throws, the error is reported through
                        // JDCrashUtil, no toast is shown, and the dialog stays open.
                        try {
                            var url = info.link
                            if (callback != null && !url.isNullOrBlank()) {
                                url = callback.convertShareUrl(null, url)
                            }

                            // 拷贝链接
                            val cmb = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            cmb.setPrimaryClip(ClipData.newPlainText("jdxl_share", url))
                            QSToastUtil.show("链接已复制")
                            dismiss()
                        } catch (e: Exception) {
                            JDCrashUtil.generateCrash(e)
                        }
                    }
                    else -> {
                        dismiss()
                    }
                }
            }
        }
    }

    /**
     * Hides preview 1 when there is neither a poster URL nor a poster bitmap. A bitmap is shown
     * directly; otherwise a 360dip thumbnail of the URL is loaded.
     */
    private fun setPosterData1() {
        if (info.poster.isNullOrEmpty() && info.posterBitmap == null) {
            binding.posterLayout1.visibility = View.GONE
            return
        }

        binding.posterLayout1.visibility = View.VISIBLE

        info.orParsePosterBitmap?.let {
            binding.poster1ImageView.changePosterImageViewRatio(it.width, it.height)
            binding.poster1ImageView.setImageBitmap(it)
        } ?: run {
            // The aspect ratio comes from the loaded drawable's intrinsic size, because the
            // image's size is only known after loading.
            binding.poster1ImageView.loadImage(info.poster, thumbnailWidthDip = 360) { resource ->
                resource?.let {
                    binding.poster1ImageView.changePosterImageViewRatio(it.intrinsicWidth, it.intrinsicHeight)
                }
                false
            }
        }
    }

    /**
     * Needs ConstraintLayout params, or the cast fails. For example, a 1080×1920 image gives the
     * ratio "1080:1920". Assigning layoutParams again makes the view lay out with the new ratio.
     */
    private fun ImageView.changePosterImageViewRatio(width: Int, height: Int) {
        val params = this.layoutParams as ConstraintLayout.LayoutParams
        params.dimensionRatio = "${width}:${height}"
        this.layoutParams = params
    }

    /**
     * Always makes preview 2 visible, then fills either the long view (no ratio change) or the
     * ratio-sized view with the image that posterSelect picks.
     */
    private fun setPosterData2() {
        binding.posterLayout2.visibility = View.VISIBLE

        val poster = if (info.posterSelect) info.poster2 else info.poster
        val posterBitmap = if (info.posterSelect) info.orParsePosterBitmap2 else info.orParsePosterBitmap

        if (binding.poster2LongImageLayout.visibility == View.VISIBLE) {
            posterBitmap?.let {
                binding.poster2LongImageView.setImageBitmap(it)
            } ?: run {
                binding.poster2LongImageView.loadImage(poster, thumbnailWidthDip = 360)
            }
        } else {
            posterBitmap?.let {
                binding.poster2ImageView.changePosterImageViewRatio(it.width, it.height)
                binding.poster2ImageView.setImageBitmap(it)
            } ?: run {
                binding.poster2ImageView.loadImage(poster, thumbnailWidthDip = 360) { resource ->
                    resource?.let {
                        binding.poster2ImageView.changePosterImageViewRatio(it.intrinsicWidth, it.intrinsicHeight)
                    }
                    false
                }
            }
        }
    }

    /**
     * Needs an Activity context. With no link, an image is shared, picked in this order: parsed
     * base64 image, then info.bitmap, then the image URL. With a link, a web card is shared.
     */
    private fun invokeShareLink(media: QSSharePlatform) {
        val activity = mContext as? Activity ?: return
        if (info.link.isNullOrBlank()) {
            // 分享图片
            val data = when {
                info.isImageBase64 -> QSShareData.image(info.orParseImageBitmap)
                info.bitmap != null -> QSShareData.image(info.bitmap)
                else -> QSShareData.image(info.image)
            }
            QSShare.share(activity, media, data, info.hideToast, callback)
        } else {
            // 分享链接
            var title = info.title
            // Titles are capped at 30 characters, so a 45-character title keeps only its first 30.
            if (!title.isNullOrEmpty() && title.length > 30) {
                title = title.substring(0, 30)
            }

            // Weibo uses its own text without truncation. Every other platform uses content cut to
            // 40 characters, with null or empty becoming "".
            var text = if (media == QSSharePlatform.SINA) {
                info.weibo_share_text
            } else {
                info.content
            }
            if (media != QSSharePlatform.SINA) {
                text = if (text.isNullOrEmpty()) "" else if (text.length > 40) text.substring(0, 40) else text
            }

            var url = info.link
            if (callback != null && !url.isNullOrBlank()) {
                // Each platform can receive its own converted URL through the callback.
                url = callback.convertShareUrl(media, url)
            }

            // info.image is passed as the web card's image.
            val data = QSShareData.web(title, text, url, info.image)
            QSShare.share(activity, media, data, info.hideToast, callback)
        }
    }

    /**
     * Sets up poster mode, and is also used when switching from link mode. It replaces the list
     * and the click listener, so the link-mode handlers stop applying.
     */
    private fun initSharePoster() {
        // 标题
        binding.tvShareTitle.text = StringBuilder().also {
            it.append("- 分享")
            // The title becomes "- 分享" plus text_name plus " -", and text_name is left out when
            // blank.
            if (!info.text_name.isNullOrBlank()) {
                it.append(info.text_name)
            }
            it.append(" -")
        }

        methodAdapter.submitList(PosterShareMethodEntity.getDataForSharePoster())
        methodAdapter.setOnItemClickListener { _, _, position ->
            methodAdapter.getItem(position)?.let {
                when (it.media) {
                    POSTER_SHARE_MEDIA.WECHAT -> {
                        invokeShareImage(QSSharePlatform.WECHAT)
                    }
                    POSTER_SHARE_MEDIA.FRIEND -> {
                        invokeShareImage(QSSharePlatform.FRIEND)
                    }
                    POSTER_SHARE_MEDIA.WEIBO -> {
                        invokeShareImage(QSSharePlatform.SINA)
                    }
                    POSTER_SHARE_MEDIA.QQ -> {
                        invokeShareImage(QSSharePlatform.QQ)
                    }
                    POSTER_SHARE_MEDIA.SAVE -> {
                        // The callback receives start and result for SAVE_IMAGE before saveImage
                        // runs, so the result does not reflect whether saving succeeded.
                        callback?.let {
                            it.onStart(QSSharePlatform.SAVE_IMAGE)
                            it.onResult(QSSharePlatform.SAVE_IMAGE)
                        }
                        saveImage()
                    }
                    else -> {}
                }

                // Every item closes the dialog after it is handled, including items that do
                // nothing.
                dismiss()
            }
        }
    }

    /**
     * Needs a FragmentActivity, otherwise nothing happens. posterSelect counts only for shareType
     * "2", so in other modes the first poster is always used.
     */
    private fun saveImage() {
        val activity = mContext as? FragmentActivity ?: return

        val poster: String? = if (info.shareType == "2" && info.posterSelect) {
            info.poster2
        } else {
            info.poster
        }

        val posterBitmap: Bitmap? = if (info.shareType == "2" && info.posterSelect) {
            info.orParsePosterBitmap2
        } else {
            info.orParsePosterBitmap
        }

        // A ready bitmap is saved directly. Otherwise the 360-wide thumbnail URL is saved, which
        // is the same size the preview loads.
        posterBitmap?.let {
            GlideUtils.save(activity, it)
        } ?: kotlin.run {
            GlideUtils.save(activity, poster.toThumbnailImageUrl(360))
        }
    }

    /**
     * Uses the same poster choice as saveImage, so the shared image matches the image that would
     * be saved.
     */
    private fun invokeShareImage(media: QSSharePlatform) {
        val activity = mContext as? Activity ?: return

        val poster: String? = if (info.shareType == "2" && info.posterSelect) {
            info.poster2
        } else {
            info.poster
        }

        val posterBitmap: Bitmap? = if (info.shareType == "2" && info.posterSelect) {
            info.orParsePosterBitmap2
        } else {
            info.orParsePosterBitmap
        }

        if (posterBitmap != null) {
            QSShare.share(activity, media, QSShareData.image(posterBitmap), info.hideToast, callback)
        } else {
            QSShare.share(activity, media, QSShareData.image(poster.toThumbnailImageUrl(360)), info.hideToast, callback)
        }
    }

    inner class PosterShareMethodAdapter : BaseQuickAdapter<PosterShareMethodEntity, BaseQuickViewBindingHolder2<DialogPosterShareItemBinding>>() {

        /**
         * Spreads the items over the screen width minus 20dp padding on each side, with a 55dp
         * slot per item and a 13dp minimum gap. For example, at 360dp wide with 4 items,
         * (360−40−220)/3 gives 33dp; with 5 items the result is 9dp, so the 13dp minimum applies.
         * Integer division drops any remainder.
         */
        private fun getItemSpace(): Int {
            val screenWidth = QMUIDisplayHelper.getScreenWidth(context)
            val paddingsWidth = QMUIDisplayHelper.dp2px(context, 20 + 20)
            val itemsWidth = QMUIDisplayHelper.dp2px(context, 55) * items.size
            return max((screenWidth - paddingsWidth - itemsWidth) / (items.size - 1), QMUIDisplayHelper.dp2px(context, 13))
        }

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): BaseQuickViewBindingHolder2<DialogPosterShareItemBinding> {
            return BaseQuickViewBindingHolder2(DialogPosterShareItemBinding::inflate, parent)
        }

        override fun onBindViewHolder(holder: BaseQuickViewBindingHolder2<DialogPosterShareItemBinding>, position: Int, item: PosterShareMethodEntity?) {
            item?.let { method ->
                val itemBinding = holder.binding
                val lp = itemBinding.root.layoutParams
                if (lp is ViewGroup.MarginLayoutParams) {
                    // The first item gets the 20dp start padding instead of a gap, and only the
                    // last item gets the 20dp end padding.
                    lp.marginStart = if (position == 0) QMUIDisplayHelper.dp2px(context, 20) else getItemSpace()
                    lp.marginEnd = if (position == items.size - 1) QMUIDisplayHelper.dp2px(context, 20) else 0
                }

                // Sets the icon from the theme attribute right away, and the skin rule applies it
                // again whenever the skin changes.
                itemBinding.ivMethodIcon.setImageDrawable(QMUIResHelper.getAttrDrawable(context, method.localIcon))
                itemBinding.ivMethodIcon.skin {
                    src(method.localIcon)
                }
                itemBinding.tvMethodName.text = method.methodName

                // Same pressed-alpha feedback as the download view. Returning false lets the
                // adapter's item click still fire.
                itemBinding.root.setOnTouchListener { _, event ->
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        // 按下效果
                        itemBinding.root.alpha = 0.7f
                    } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                        // 恢复效果
                        itemBinding.root.alpha = 1f
                    }
                    false
                }
            }
        }
    }
}
