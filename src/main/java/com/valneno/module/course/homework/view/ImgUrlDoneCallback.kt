/*
 * Bumps the shared counter without adding any URL and delivers the list once the count equals the
 * view's image total, so calls that bring no URL still count toward that total.
 */
package com.valneno.module.course.homework.view

import kotlin.jvm.internal.Ref

internal class ImgUrlDoneCallback(
    private val counter: Ref.IntRef,
    private val view: JDCourseDoHomeworkQAView,
    private val listener: (List<String>) -> Unit,
    private val imgList: MutableList<String>
) : () -> Unit {

    override fun invoke() {
        counter.element++
        if (counter.element == view.qsImageList.size) {
            listener.invoke(imgList)
        }
    }
}
