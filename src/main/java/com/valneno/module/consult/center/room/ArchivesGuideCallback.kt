package com.valneno.module.consult.center.room

import com.valneno.module.consult.JDConsultConfigSp

internal class ArchivesGuideCallback(private val fragment: JDConsultRoomFragment, private val sp:JDConsultConfigSp) : ((Boolean) -> Unit) {
    override fun invoke(success: Boolean) {
        // On failure neither needShowMark nor the stored guide flag changes.
        if (success) {
            fragment.needShowMark = false;
            sp.putBoolean("consult_room_archives_guide", false);
        }
    }
}
