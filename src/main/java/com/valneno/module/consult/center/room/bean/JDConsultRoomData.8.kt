package com.valneno.module.consult.center.room.bean

/**
 * Acts only as a namespace for nested room types; it holds no state itself.
 */
class JDConsultRoomData {

    class HeartRoomVo {

        /**
         * A psychiatrist's details for a consult room.
         */
        data class Psychiatry(
            val duration: String? = null,
            val image: String? = null,
            val link: String? = null,
            val mode: String? = null,
            val name: String? = null,
            val price: String? = null,
            val priceId: String? = null,
            val progressId: String? = null,
            val priceNumber: Int? = null,
            val work: String? = null,
            var expandStatus: Int?,
            var supportChangeExpand: Boolean = true, // 是否支持展开
            var status: JDIntakePsychiatristRelationStatus? = null // 转诊医生状态（可以为空）
        )

        private val psychiatry: Psychiatry? = null
        /**
         * Kept separately from the progressId inside Psychiatry; the code does not link the two
         * values.
         */
        private val progressId: String? = null
    }
}
