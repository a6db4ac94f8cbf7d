/*
 * Handler for a picked file: if the view accepts the path as a PDF, it shows the file in the PDF
 * view. Otherwise it shows a wrong-format toast and leaves the view unchanged.
 */
package com.valneno.module.course.homework.view

import com.open.qskit.ui.QSBaseActivity
import com.open.qskit.utils.QSToastUtil

internal class PdfFileSelectedHandler(
    private val view: JDCourseDoHomeworkQAView,
    private val activity: QSBaseActivity,
) : (String, String) -> Unit {

    override fun invoke(name: String, path: String) {
        if (view.isPdf(path)) {
            view.setPdfView(activity, name, path)
        } else {
            QSToastUtil.show("文件格式错误，请重新上传")
        }
    }
}
