/*
 * Handler for new room data that forwards it, with the fixed progress id, to the fragment's vm,
 * which answers through ChangeIntakeWorkCallback.
 */
package com.valneno.module.consult.center.room

import com.valneno.module.consult.center.room.bean.JDConsultRoomDataV5

internal class ChangeIntakeWorkDataCallback(private val fragment: JDConsultRoomFragment, private val progressId: String) : ((JDConsultRoomDataV5) -> Unit) {
    override fun invoke(data: JDConsultRoomDataV5) {
        fragment.vm.onIntakeWorkDataChanged(progressId, data, ChangeIntakeWorkCallback(fragment))
    }
}
