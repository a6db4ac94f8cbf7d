package com.open.qskit.im.utils

import androidx.annotation.DrawableRes
import com.open.qskit.im.R
import java.util.Locale

object QSIMFileUtil {

    /**
     * "12B", "1.5KB", "3.2MB", "1.1GB".
     */
    fun formatFileSize(size: Long): String {
        val kb = 1024.0
        val mb = kb * 1024
        val gb = mb * 1024
        return when {
            size < kb -> "${size.coerceAtLeast(0)}B"
            size < mb -> String.format(Locale.US, "%.1fKB", size / kb)
            size < gb -> String.format(Locale.US, "%.1fMB", size / mb)
            else -> String.format(Locale.US, "%.1fGB", size / gb)
        }
    }

    /**
     * The icon for a file, by the extension of its name.
     */
    @DrawableRes
    fun getFileTypeResource(fileName: String?): Int {
        val extension = fileName?.substringAfterLast('.', "")?.lowercase(Locale.ROOT)
        return when (extension) {
            "pdf" -> R.drawable.qs_im_file_pdf
            "doc", "docx" -> R.drawable.qs_im_file_word
            "xls", "xlsx" -> R.drawable.qs_im_file_excel
            "ppt", "pptx" -> R.drawable.qs_im_file_ppt
            else -> R.drawable.qs_im_file_other
        }
    }
}
