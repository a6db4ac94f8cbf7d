/*
 * When invoked without arguments, calls the wrapped listener with an empty URL string.
 */
package com.valneno.module.course.homework.view

internal class EmptyPdfUrlCallback(
    private val listener: (String) -> Unit
) : () -> Unit {

    override fun invoke() {
        listener.invoke("")
    }
}
