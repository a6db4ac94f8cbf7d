/*
 * One tag title with a mutable checked flag, unchecked by default.
 */
package com.valneno.smileback.main.evaluate.commit

data class TagTitleData(
    val title: String?,
    var isCheck: Boolean = false
)
