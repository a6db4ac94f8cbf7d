package com.open.qskit.skin.view.picker

/**
 * An item of a picker, shown by its text.
 */
interface IQSSkinPickerEntity {

    fun getShowText(): String
}
