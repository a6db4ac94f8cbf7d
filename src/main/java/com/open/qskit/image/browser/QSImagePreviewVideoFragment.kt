/*
 * Plays one video inside the image browser. A cover image sits over a VideoView, with play and
 * pause controls, a seek bar and elapsed and total time labels. When not in edit mode, a long
 * press opens a sheet that saves the video to shared storage. The two flags first and reset decide
 * when the video path is handed to the VideoView again. resetVideo sets reset and runs on
 * completion, on error and in onPause. While playing, a main-looper handler polls the position
 * every 500 ms. Saving first gets storage permission on older Android, then copies the file into a
 * new MediaStore video entry.
 */
package com.open.qskit.image.browser

import android.Manifest
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.MediaStore
import android.view.View
import android.widget.SeekBar

import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.open.qskit.R
import com.open.qskit.databinding.QsImageFragmentPreviewVideoBinding
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.extension.toDuration
import com.open.qskit.helper.QSPermissionHelper
import com.open.qskit.image.model.QSImage
import com.open.qskit.mvvm.common.UiLoadingStateCallback
import com.open.qskit.mvvm.core.execute
import com.open.qskit.skin.QSSkinManager
import com.open.qskit.ui.QSBaseFragment
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet

import java.io.File
import java.io.FileInputStream

class QSImagePreviewVideoFragment : QSBaseFragment() {

    private val binding by lazyCreateBinding(QsImageFragmentPreviewVideoBinding::class.java, this)

    private var path: String? = null
    /**
     * Stays true until the first play sets the data source; onResume autoplays only while it is
     * true.
     */
    private var first = true
    /**
     * Set by resetVideo, because stopPlayback and setVideoURI(null) drop the source, so the next
     * play must set the path again.
     */
    private var reset = false
    /**
     * In edit mode, taps go to the host activity, the controller is hidden, there is no save sheet
     * and there is no autoplay.
     */
    private var edit = false

    /**
     * Each message copies the VideoView's position and duration into the seek bar and the time
     * labels. It re-posts itself only while playing, so a 60000 ms clip at 1500 ms gives max 60000
     * and progress 1500, again half a second later.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val currentPosition = binding.videoView.currentPosition
            val max = binding.videoView.duration
            binding.seekView.max = max
            binding.seekView.progress = currentPosition
            binding.timeBeginView.text = currentPosition.toDuration()
            binding.timeEndView.text = max.toDuration()
            if (binding.videoView.isPlaying) {
                sendEmptyMessageDelayed(0, 500L)
            }
        }
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        // Without arguments the default false is kept.
        edit = arguments?.getBoolean(KEY_EDIT) ?: edit
        // A null path makes loadVideo return early, and playOrPause can then only pause.
        path = arguments?.getParcelable<QSImage>(KEY_IMAGE)?.image
        binding.videoLayout.setOnClickListener {
            if (edit) {
                (context as? QSImageBrowserActivity)?.onImageItemClick()
            } else {
                playOrPause()
            }
        }
        binding.smallPlayView.onClick { playOrPause() }
        binding.closeView.onClick { activity?.finish() }
        binding.seekView.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Remembers whether playback was running when the drag began, so the release resumes
            // only in that case.
            private var play = false
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress set by the handler arrives with fromUser false, so it does not seek
                // back into the player.
                if (fromUser) {
                    binding.videoView.seekTo(seekBar.progress)
                    binding.timeBeginView.text = seekBar.progress.toDuration()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                play = binding.videoView.isPlaying
                if (play) {
                    binding.videoView.pause()
                }
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if (play) {
                    binding.videoView.start()
                }
            }
        })
        if (edit) {
            binding.controllerLayout.isGone = true
        } else {
            binding.videoLayout.setOnLongClickListener {
                showSaveDialog(path)
                true
            }
        }
        loadVideo()
    }

    private fun loadVideo() {
        val path = this.path ?: return
        binding.playView.onClick { playOrPause() }
        // Rendering start is when isPlaying becomes true, so the cover and the handler update
        // here. Returning false leaves the info event unconsumed.
        binding.videoView.setOnInfoListener { _, what, _ ->
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                updatePausePlay()
            }
            false
        }
        binding.videoView.setOnCompletionListener {
            resetVideo()
        }
        // Returning false does not mark the error as handled by this listener.
        binding.videoView.setOnErrorListener { _, _, _ ->
            resetVideo()
            false
        }
        updatePausePlay()
        // The cover shows the same path until playback hides it in updatePausePlay.
        binding.imageView.loadImage(path)
    }

    private fun playOrPause() {
        val path = this.path
        if (binding.videoView.isPlaying) {
            binding.videoView.pause()
        } else if (path != null) {
            // The source is set only on the first play or after a reset; otherwise start resumes
            // from the paused position.
            if (first) {
                first = false
                binding.videoView.setVideoPath(path)
            } else if (reset) {
                reset = false
                binding.videoView.setVideoPath(path)
            }
            binding.videoView.start()
        }
        updatePausePlay()
    }

    private fun updatePausePlay() {
        val isPlaying = binding.videoView.isPlaying
        binding.playView.isVisible = isPlaying.not()
        binding.smallPlayView.setImageResource(
            if (isPlaying) R.drawable.qs_image_video_pause else R.drawable.qs_image_video_play
        )
        // Only playing hides the cover; resetVideo is what shows it again.
        if (isPlaying) {
            binding.imageView.isGone = true
        }
        if (isPlaying) {
            handler.sendEmptyMessage(0)
        } else {
            handler.removeMessages(0)
        }
    }

    override fun onResume() {
        super.onResume()
        // Autoplays on the first resume only, because playOrPause clears first.
        if (edit.not() && first) playOrPause()
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen drops the source, so returning shows the cover and plays from the
        // start.
        resetVideo()
    }

    private fun resetVideo() {
        reset = true
        binding.videoView.stopPlayback()
        binding.videoView.setVideoURI(null)
        binding.imageView.isInvisible = false
        // Read after stopPlayback, so the label reflects the player's position once stopped.
        binding.timeBeginView.text = binding.videoView.currentPosition.toDuration()
        binding.seekView.progress = 0
        updatePausePlay()
    }

    private fun showSaveDialog(url: String?) {
        url ?: return
        if (url.isBlank()) return
        // Returns when there is no context to build the sheet on.
        val activity = context as FragmentActivity? ?: return
        val lineView = View(context)
        // An 8 dp strip tinted with the skin line colour, placed as the sheet's footer.
        lineView.minimumHeight = SizeUtils.dp2px(8f)
        lineView.skin {
            background(R.attr.qs_skin_color_line)
        }
        QMUIBottomSheet.BottomListSheetBuilder(activity)
            .setSkinManager(QSSkinManager.getSkinManager(activity))
            .setGravityCenter(true)
            .setAddCancelBtn(true)
            .addItem("保存视频")
            .addContentFooterView(lineView)
            .setOnSheetItemClickListener { dialog, _, _, itemText ->
                dialog.dismiss()
                // The sheet has a single item, so any item click saves.
                save(url)
            }
            .build()
            .show()
    }

    private fun save(url: String) {
        val activity = activity ?: return
        requestPermission(activity) {
            saveVideoUI(activity, url)
        }
    }

    private fun requestPermission(activity: FragmentActivity, block: () -> Unit) {
        // From Android Q the MediaStore insert uses RELATIVE_PATH and needs no write permission,
        // so the block runs at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            block.invoke()
            return
        }
        QSPermissionHelper(activity)
            .request(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)) { result ->
                if (result) {
                    block.invoke()
                } else {
                    // A denied request only shows a toast; nothing is saved.
                    QSToastUtil.show(R.string.qs_image_save_permission)
                }
            }
    }

    private fun saveVideoUI(activity: FragmentActivity, url: String) {
        activity.execute {
            val result = saveVideo(url)
            // check throws when saveVideo returns false, turning a false result into the failure
            // that onFail reports.
            check(result) { "保存失败" }
        }.observe(activity) {
            addCallback(UiLoadingStateCallback("保存中"))
            onSuccess { QSToastUtil.show(R.string.qs_image_save_in_phone) }
            onFail { QSToastUtil.show(R.string.qs_image_save_fail) }
        }
    }

    // 保存
    private fun saveVideo(url: String): Boolean {
        try {
            val resolver = Utils.getApp().contentResolver
            // A failed insert returns false before any copy starts.
            val uri = createVideoUri(resolver) ?: return false
            try {
                resolver.openOutputStream(uri)?.use { hos ->
                    FileInputStream(url).use { fis ->
                        fis.copyTo(hos)
                    }
                }
            } catch (e: Exception) {
                // Removes the inserted row, so a failed copy leaves no empty entry behind.
                resolver.delete(uri, null, null)
                throw e
            }
            return true
        } catch (e: Exception) {
            LogUtils.e("保存视频异常", e)
        }
        return false
    }

    private fun createVideoUri(resolver: ContentResolver): Uri? {
        // The target folder is the Movies directory plus a subfolder named after the app.
        val saveDir = Environment.DIRECTORY_MOVIES + File.separator + AppUtils.getAppName()
        // The name comes from the current millisecond count, e.g. 123456789 gives 123456789.mp4.
        val fileName = "${System.currentTimeMillis()}.mp4"
        val insertUri = ContentValues().run {
            put(MediaStore.Video.Media.DISPLAY_NAME, fileName)
            put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // On Q and above MediaStore places the file using the relative folder.
                put(MediaStore.Video.Media.RELATIVE_PATH, saveDir)
            } else {
                // Below Q the row points at an absolute path under external storage, so the parent
                // folder must exist first.
                val file = File(Environment.getExternalStorageDirectory(), saveDir + File.separator + fileName)
                FileUtils.createOrExistsDir(file.parentFile)
                put(MediaStore.Video.VideoColumns.DATA, file.absolutePath)
                // A scan broadcast is sent 100 ms later on the UI thread so the media library
                // picks up the new file.
                ThreadUtils.runOnUiThreadDelayed({
                    // 通知媒体库扫描新文件
                    val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file))
                    Utils.getApp().sendBroadcast(intent)
                }, 100)
            }
            // insert returns null on failure, which saveVideo turns into false.
            return@run resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, this)
        }
        return insertUri
    }

    companion object {
        private const val KEY_IMAGE = "preview_image"
        private const val KEY_EDIT = "edit"

        /**
         * Packs the image and the edit flag into arguments, so onViewCreated can read them back
         * when the fragment is recreated.
         */
        fun newInstance(image: QSImage, edit: Boolean): QSImagePreviewVideoFragment {
            val fragment = QSImagePreviewVideoFragment()
            val arguments = Bundle()
            arguments.putParcelable(KEY_IMAGE, image)
            arguments.putBoolean(KEY_EDIT, edit)
            fragment.arguments = arguments
            return fragment
        }
    }

}
