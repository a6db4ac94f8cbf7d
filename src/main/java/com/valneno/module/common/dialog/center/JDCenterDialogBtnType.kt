/*
 * Declares two constants, Border and FILL, with no data or behavior of their own.
 */
package com.valneno.module.common.dialog.center

enum class JDCenterDialogBtnType {
    Border, FILL
}
