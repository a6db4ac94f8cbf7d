/*
 * A header media item: an Int type code, image, resource URL, and the expert's id and name.
 */
package com.valneno.module.consult.detail.bean

data class ExpertHeadMedia(
    val type: Int,
    val image: String? = null,
    val resUrl: String? = null,
    val expertId: String? = null,
    val expertName: String? = null
) {

    /**
     * Named codes for type; the constructor still accepts any Int.
     */
    companion object {
        const val TYPE_AVATAR = 0
        const val TYPE_IMAGE = 1
        const val TYPE_VIDEO = 2
    }
}
