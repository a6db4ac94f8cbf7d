package com.valneno.module.consult.center.room.bean

class JDConsultRoomDataV5 {

    /**
     * testingOrderId is the only var here and takes part in equals and hashCode.
     */
    data class GuideTestVo(
        val doneTime: String? = null,
        val name: String? = null,
        val nameEn: String? = null,
        val productId: String? = null,
        val score: String? = null,
        val testingId: String? = null,
        var testingOrderId: String? = null,
        val totalScore: String? = null,
        val link: String? = null,

        val image: String? = null,
        val content: String? = null,
        val desc: List<String>? = null
    )

    data class MentalToolVO(
        val title: String? = null,
        val subTitle: String? = null,
        val type: String? = null,
        val desc: String? = null,
        val desc2: String? = null,
        val desc3: List<String>? = null,
        val headTitle: String? = null,
        val count: String? = null,
        val link: String? = null,
        val moodType: Int? = null,
    )

    data class TodoVo(
        val headImage: String? = null,
        val buttonText: String? = null,
        val tittle: String? = null,
        val subTitle: String? = null,
        val link: String? = null
    )

    /**
     * isSelect is a var in the primary constructor, so equals and hashCode change when it flips;
     * don't mutate an instance held as a hash key.
     */
    data class BuyIntakeInfo(
        val assessmentType: Int? = null,
        val assessmentTypeCn: String? = null,
        val buyTime: String? = null,
        val progressId: String? = null,
        val serviceName: String? = null,
        var isSelect: Boolean = false
    )
}
