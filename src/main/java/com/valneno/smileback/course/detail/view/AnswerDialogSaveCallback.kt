/*
 * Image-save listener for the advisor dialog; both the success and failure callbacks do nothing.
 */
package com.valneno.smileback.course.detail.view

import com.open.qskit.utils.GlideUtils

/**
 * 顾问弹窗保存图片回调，无需处理。
 */
class AnswerDialogSaveCallback : GlideUtils.OnSaveImageProgressListener {
    override fun saveSuccess() {

    }

    override fun saveFail() {
    }
}
