/*
 * Singleton function object; each call creates a new QSTaskHelper.
 */
package com.valneno.module.consult.center.room

import com.open.qskit.helper.QSTaskHelper

internal object JDConsultRoomFragmentTaskHelper : () -> QSTaskHelper {
    override fun invoke(): QSTaskHelper = QSTaskHelper()
}
