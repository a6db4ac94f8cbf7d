/*
 * Appends each received URL to a shared list and bumps a counter shared by reference; when the
 * count equals the view's qsImageList size, the whole list goes to the listener, so with three
 * images the third call delivers it.
 */
package com.valneno.module.course.homework.view

import kotlin.jvm.internal.Ref

internal class ImgUrlCallback(
    private val counter: Ref.IntRef,
    private val imgList: MutableList<String>,
    private val view: JDCourseDoHomeworkQAView,
    private val listener: (List<String>) -> Unit
) : (String) -> Unit {

    override fun invoke(url: String) {
        counter.element++
        imgList.add(url)
        if (counter.element == view.qsImageList.size) {
            listener.invoke(imgList)
        }
    }
}
