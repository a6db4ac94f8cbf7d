/*
 * Holds one consultant record as a list row and builds display text from its fields. The item type
 * lets a multi-type adapter tell consultant rows from header rows. The description and address
 * helpers read only the nullable fields and return empty text when those fields are null or empty.
 */
package com.valneno.smileback.schedule.model

import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.valneno.module.R

data class JDConsulListEntity(

    val annualAudit: String? = null,
    val avatarUrl: String? = null,
    val thumbUrl: String? = null,
    val certificate: List<String>? = null,
    val cities: List<String>? = null,
    val consultationGroup: List<String>? = null,
    var consultationPrice: Int? = null,
    val consultationRoom: List<String>? = null,
    val consultationTime: String? = null,
    val consultationType: String? = null,
    val educationHistory: List<String>? = null,
    val expertDirection: String? = null,
    val expertField: List<String>? = null,
    val gender: String? = null,
    val id: String? = null,
    val identity: String? = null,
    val introduction: String? = null,
    val realName: String? = null,
    val workProcess: String? = null,
    var reservationStatus: String? = null,

    var type: Int = TYPE_CONSULTANT
): MultiItemEntity {

    /**
     * Returns the mutable type, so setting type to TYPE_HEADER turns this row into a header.
     */
    override fun getItemType(): Int {
        return type
    }
    /**
     * Puts the formatted time first and the introduction after it, with a space only when both are
     * present; with neither, the builder is empty.
     */
    fun getDescInfo(): StringBuilder {
        val description = StringBuilder()
        if (!consultationTime.isNullOrEmpty()) {
            description.append(Utils.getApp().getString(R.string.jd_schedule_consult_expert_time, consultationTime))
        }
        if (!introduction.isNullOrEmpty()){
            if (description.isNotEmpty()) {
                description.append(" ")
            }
            description.append(introduction)
        }
        return description
    }
    /**
     * Same as getDescInfo but without the introduction.
     */
    fun getSimpleDescInfo(): StringBuilder {
        val description = StringBuilder()
        if (!consultationTime.isNullOrEmpty()) {
            description.append(Utils.getApp().getString(R.string.jd_schedule_consult_expert_time, consultationTime))
        }
        return description
    }
    /**
     * Maps the three known type codes to display labels; null or any other code gives an empty
     * string.
     */
    fun formatConsultationType(): String {
        return when (consultationType) {
            "video" -> "视频咨询"
            "offline" -> "面对面咨询"
            "offlineOrVideo" -> "面对面/视频咨询"
            else -> ""
        }
    }
    // Joins the cities with "/", each followed by the consultation room at the same index, if any.
    fun formatAddressInfo(): StringBuilder {
        val builder = StringBuilder()
        cities?.forEachIndexed { index, s ->
            if (!s.isNullOrEmpty()){
                if (builder.isNotEmpty()) {
                    builder.append("/")
                }
                // Takes the second-to-last part when there are more than three comma parts, else
                // the last: "a,b,c,d" gives "c", and "a,b" gives "b".
                val list = s.split(",")
                if (list.size > 3) {
                    builder.append(list[list.lastIndex - 1])
                } else {
                    builder.append(list[list.lastIndex])
                }
                val rooms = consultationRoom
                // Rooms are matched by the index in cities, so an empty city that is skipped still
                // uses up its room slot.
                if (!rooms.isNullOrEmpty() && rooms.size > index) {
                    val room = rooms[index]
                    if (room != null) {
                        builder.append(" ")
                        builder.append(room)
                    }
                }
            }
        }
        return builder
    }
    companion object {

        const val TYPE_CONSULTANT = 0

        const val TYPE_HEADER = 1
    }
}
