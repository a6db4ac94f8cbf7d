/*
 * Fallback row holder: it inflates a fixed no-support layout and binds nothing, so covert ignores
 * whatever entity and position it receives.
 */
package com.valneno.module.consult.center.room.holder

import android.view.ViewGroup
import com.valneno.module.consult.center.room.bean.JDConsultRoomDataV5
import com.valneno.smileback.databinding.ItemRoomNoSupportBinding

class JDRoomDefaultHolder(parent: ViewGroup) :
    JDConsultRoomBaseHolder<ItemRoomNoSupportBinding>(
        ItemRoomNoSupportBinding::inflate,
        parent
    ) {

    override fun covert(entity: JDConsultRoomDataV5.JDConsultRoomMultiItemEmpty?, position: Int) {
    }
}
