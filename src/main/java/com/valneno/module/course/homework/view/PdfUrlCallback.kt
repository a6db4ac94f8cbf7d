/*
 * Forwards each received URL unchanged to the wrapped listener.
 */
package com.valneno.module.course.homework.view

internal class PdfUrlCallback(
    private val listener: (String) -> Unit
) : (String) -> Unit {

    override fun invoke(url: String) {
        listener.invoke(url)
    }
}
