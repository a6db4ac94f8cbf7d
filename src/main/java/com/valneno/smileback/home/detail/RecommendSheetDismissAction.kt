/*
 * Callable bound to a single bottom sheet that dismisses that same sheet whenever invoked.
 */
package com.valneno.smileback.home.detail

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet

private class RecommendSheetDismissAction(
        private val sheet: QMUIBottomSheet
) : () -> Unit {

    override fun invoke() {
        sheet.dismiss()
    }
}
