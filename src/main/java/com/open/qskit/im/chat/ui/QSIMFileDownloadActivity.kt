/*
 * Shows one chat file passed in through the launching Intent and lets the user download it or open
 * it. onCreate reads the QSIMDownloadInfo extra, fills in the title, icon and name, then registers
 * a status callback with QSIMDownloadFileHelper. The same callback is passed again whenever the
 * button starts a download. The callback switches the views between progress text, an open prompt
 * and a failure state that restores the download label. Once the file exists, the button opens a
 * bottom sheet whose single item hands the file to QSIMIntentUtil.
 */
package com.open.qskit.im.chat.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.open.qskit.extension.QSNavShadow
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.im.R
import com.open.qskit.im.databinding.QsImActivityFileDownloadBinding
import com.open.qskit.im.message.QSIMDownloadFileHelper
import com.open.qskit.im.message.QSIMDownloadInfo
import com.open.qskit.im.utils.QSIMFileUtil
import com.open.qskit.im.utils.QSIMIntentUtil
import com.open.qskit.skin.QSBaseSkinConfig
import com.open.qskit.skin.QSCommonSkinConfig
import com.open.qskit.skin.QSSkinManager
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault
import com.open.qskit.ui.QSBaseActivity
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import java.io.File

/**
 * 文件下载Activity
 */
class QSIMFileDownloadActivity : QSBaseActivity(), QSScreenAutoTrackerDefault {

    companion object {
        /**
         * Key under which start stores the download info and onCreate reads it back as a
         * Serializable extra.
         */
        private const val INTENT_EXTRA_DOWNLOAD = "downloadInfo"

        fun start(context: Context,download: QSIMDownloadInfo) {
            val intent = Intent(context, QSIMFileDownloadActivity::class.java)
            intent.putExtra(INTENT_EXTRA_DOWNLOAD,download)
            context.startActivity(intent)
        }
    }

    private lateinit var download: QSIMDownloadInfo

    /**
     * This callback is shared by the registration in onCreate and by each download started from
     * the button, and it changes views only through binding.
     */
    private val callback  = object : QSIMDownloadFileHelper.DownloadStatusCallback{
        override fun onDownloadProgress(info: QSIMDownloadInfo, currentSize: Long, totalSize: Long) {
            // While bytes arrive, the button layout is hidden and the text shows the current size
            // over the total, both formatted into qs_im_download_tip.
            binding.qsImDownloadLayout.visibility = View.GONE
            binding.qsImTextView.visibility = View.VISIBLE
            binding.qsImTextView.text = StringUtils.getString(R.string.qs_im_download_tip,
                QSIMFileUtil.formatFileSize(currentSize),QSIMFileUtil.formatFileSize(totalSize))
        }

        override fun onDownloadSuccess(info: QSIMDownloadInfo, download: Boolean) {
            binding.qsImTextView.visibility = View.VISIBLE
            binding.qsImTextView.text = StringUtils.getString(R.string.qs_im_open_tip)
            binding.qsImDownloadView.text = StringUtils.getString(R.string.qs_im_open_file)
            binding.qsImDownloadLayout.visibility = View.VISIBLE
            // This Boolean parameter shadows the download field, and the saved path is shown in a
            // toast only when it is true.
            if(download){
                ToastUtils.showShort(R.string.qs_im_download_file_path,info.downloadFile)
            }
        }

        override fun onDownloadFail(info: QSIMDownloadInfo, msg: String) {
            // INVISIBLE rather than GONE keeps the text's space in the layout, so the button does
            // not shift when a download fails.
            binding.qsImTextView.visibility = View.INVISIBLE
            binding.qsImDownloadView.text = StringUtils.getString(R.string.qs_im_download_start)
            binding.qsImDownloadLayout.visibility = View.VISIBLE
            ToastUtils.showShort(msg)
        }
    }

    private val binding by lazyCreateBinding(QsImActivityFileDownloadBinding::class.java, this)

     override fun getSkinConfigCls(): Class<out QSBaseSkinConfig> {
         return QSCommonSkinConfig::class.java
     }

    override fun canDragBack(): Boolean {
        return false
    }

    override fun getTrackPageId(): String {
        return "msg_file"
    }

    override fun getTrackPageItemType(): String {
        return "msg"
    }

    override fun getTrackPageName(): String {
        return "\u6587\u4ef6\u4e0b\u8f7d\u9875"
    }

    override fun getTrackPageUrl(): String {
        return "/msg/file"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setNavShadow(QSNavShadow())
        // A missing extra, or one of another type, ends the activity and returns before any view
        // or the helper is touched, so the lateinit field is never read unset.
        download = (intent.getSerializableExtra(INTENT_EXTRA_DOWNLOAD) as? QSIMDownloadInfo)?: run {
            finish()
            return
        }
        val filename = download.fileName
        setTitle(filename)
        binding.qsImTitleView.text = filename
        binding.qsImImageView.setImageResource(QSIMFileUtil.getFileTypeResource(filename))
        // Registers the callback for this info before any click, separately from the downloadFile
        // call below, which also receives it.
        QSIMDownloadFileHelper.registerDownloadFile(download,callback)
        binding.qsImDownloadView.onClick {
            // Decided again on each click: a file already downloaded is offered for opening
            // through exitsFile, otherwise a download starts with the shared callback.
            if (download.isDownloaded()) {
                showOpenFileDialog(download.exitsFile)
            } else {
                QSIMDownloadFileHelper.downloadFile(download,callback)
            }
        }
    }

    /**
     * 打开文件
     */
    private fun showOpenFileDialog(file: File?) {
        // A null file shows a not-found toast, and no sheet appears.
        if(file == null){
            ToastUtils.showShort(R.string.qs_im_file_not_found)
            return
        }
        // An 8dp strip tinted with the skin's line colour, added as the sheet's content footer
        // below the single item.
        val line =  View(this)
        line.minimumHeight = SizeUtils.dp2px(8f)
        line.skin {
            background(com.open.qskit.R.attr.qs_skin_color_line)
        }

        QMUIBottomSheet.BottomListSheetBuilder(this)
            .setSkinManager(QSSkinManager.getSkinManager(this))
            .setGravityCenter(true)
            .setAddCancelBtn(true)
            .addItem(StringUtils.getString(R.string.qs_im_open_file))
            .addContentFooterView(line)
            .setOnSheetItemClickListener { dialog, _, _, _ ->
                dialog.dismiss()
                // The sheet is dismissed first, and when openFile returns false the not-supported
                // toast is shown instead.
                if(!QSIMIntentUtil.openFile(this,file)){
                    ToastUtils.showShort(R.string.qs_im_open_not_support)
                }
            }
            .build()
            .show()
    }

}
