/*
 * Empty placeholder card at the bottom of the consult room list; its look comes entirely from the
 * inflated layout, and covert binds nothing.
 */
package com.valneno.module.consult.center.room.holder

import android.view.ViewGroup

import com.valneno.module.consult.center.room.bean.JDConsultRoomDataV5
import com.valneno.smileback.databinding.ItemRoomBottomSpaceBinding

/**
 * 底部占位卡片
 */
class JDRoomBottomSpaceHolder(parent: ViewGroup) :
    JDConsultRoomBaseHolder<ItemRoomBottomSpaceBinding>(ItemRoomBottomSpaceBinding::inflate, parent) {

    override fun covert(entity: JDConsultRoomDataV5.JDConsultRoomMultiItemEmpty?, position: Int) {}
}
