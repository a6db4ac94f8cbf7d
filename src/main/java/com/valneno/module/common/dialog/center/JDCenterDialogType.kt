/*
 * Selects which layout JDCenterDialogBuilder.build() inflates.
 */
package com.valneno.module.common.dialog.center

enum class JDCenterDialogType {
    TITLE_TEXT, // 标题、文本
    SCROLL_TEXT // 标题、滚动文本
}
