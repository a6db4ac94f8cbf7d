/*
 * A static row whose whole view is one click target. On click it records a button-click event and
 * a self-action event through the room adapter's tracking helper, then navigates to the
 * recommendation route. No data is bound.
 */
package com.valneno.module.consult.center.room.holder

import android.view.ViewGroup
import com.valneno.module.consult.center.room.JDConsultRoomAdapter
import com.valneno.module.consult.center.room.bean.JDConsultRoomDataV5
import com.valneno.smileback.databinding.ItemRoomMatchEmptyBinding
import com.open.qskit.extension.onClick
import com.open.qskit.router.navigation

class JDRoomMatchEmptyHolder(parent: ViewGroup, private val roomAdapter: JDConsultRoomAdapter) :
    JDConsultRoomBaseHolder<ItemRoomMatchEmptyBinding>(ItemRoomMatchEmptyBinding::inflate, parent) {
    init {
        binding.root.onClick {
            roomAdapter.trackHelper.trackButtonClick(
                "matching_counsellor_question"
            )
            roomAdapter.trackHelper.trackSelfActionClick(
                it,
                "5分钟匹配心理咨询师",
                "/consultation/recommend?jdxl_utm_source=zxroom&jdxl_utm_medium=matching_questionnaire",
                "matching_counsellor_question"
            )
            // Uses the same route string that was just passed to trackSelfActionClick; both
            // tracking calls run before navigation.
            binding.root.navigation("/consultation/recommend?jdxl_utm_source=zxroom&jdxl_utm_medium=matching_questionnaire")
        }
    }

    /**
     * Left empty because the row's content comes entirely from its layout.
     */
    override fun covert(entity: JDConsultRoomDataV5.JDConsultRoomMultiItemEmpty?, position: Int) {
    }
}
