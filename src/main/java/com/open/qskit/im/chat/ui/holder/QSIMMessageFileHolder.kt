/*
 * Shows a file message as a row in the chat list. On each bind it reads the file name and size
 * from the message's download info, then sets the type icon, the name and the formatted size. A
 * tap opens the download screen. The row layout is inflated into childBindingParent() and attached
 * once, when the holder is built.
 */
package com.open.qskit.im.chat.ui.holder

import android.view.LayoutInflater
import android.view.View

import com.open.qskit.extension.onClick
import com.open.qskit.im.chat.ui.QSIMFileDownloadActivity
import com.open.qskit.im.databinding.QsImItemMessageFileBinding
import com.open.qskit.im.message.QSIMMessageInfo
import com.open.qskit.im.utils.QSIMFileUtil

/**
 * 文件消息
 */
class QSIMMessageFileHolder(itemView: View) : QSIMMessageContentHolder(itemView) {
    private val binding = QsImItemMessageFileBinding.inflate(LayoutInflater.from(context),childBindingParent(),true)

    override fun onBindViewHolder(data: QSIMMessageInfo, position: Int) {
        super.onBindViewHolder(data, position)
        var fileName = data.downloadInfo?.fileName
        // A missing download info or size becomes 0, so the formatter always gets a number; the
        // name is not defaulted and may reach the icon lookup and the title as null.
        val fileSize = data.downloadInfo?.fileSize?:0L
        // 显示文件的图标
        binding.qsImImageView.setImageResource(QSIMFileUtil.getFileTypeResource(fileName))
        // 显示文件的名称
        binding.qsImTitleView.text = fileName
        // 显示文件的大小
        binding.qsImSizeView.text = QSIMFileUtil.formatFileSize(fileSize)
        // 点击跳转文件下载界面
        binding.qsImFileView.onClick {
            // The download info is read again at tap time, and without it the tap does nothing.
            data.downloadInfo?.let { fileInfo ->
                QSIMFileDownloadActivity.start(context,fileInfo)
            }
        }
    }

}
