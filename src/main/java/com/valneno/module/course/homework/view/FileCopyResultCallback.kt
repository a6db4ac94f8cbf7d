/*
 * Copy-result callback that forwards the name and the copied file's absolute path only when the
 * copy reports success.
 */
package com.valneno.module.course.homework.view

import java.io.File

internal class FileCopyResultCallback(
    private val callback: (String, String) -> Unit,
    private val name: String,
    private val file: File,
) : (Boolean) -> Unit {

    override fun invoke(it: Boolean) {
        if (it) {
            callback(name, file.absolutePath)
        }
    }
}
