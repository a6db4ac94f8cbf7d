package com.valneno.module.common.dialog.sheet

import android.content.Context
import android.util.AttributeSet
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetRootLayout

/**
 * The sheet panel of JDBaseBottomSheetDialog (root of jd_common_dialog_base_sheet's sheet).
 */
class JDBottomSheetRootLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : QMUIBottomSheetRootLayout(context, attrs)
