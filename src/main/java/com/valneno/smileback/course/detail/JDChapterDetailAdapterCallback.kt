/*
 * Internal callback that takes no arguments and does nothing when invoked.
 */
package com.valneno.smileback.course.detail

internal val JDChapterDetailAdapterCallback: () -> Unit = {}
