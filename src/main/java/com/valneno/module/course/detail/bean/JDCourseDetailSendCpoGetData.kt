/*
 * Holds the display fields of a claimed cpo.
 */
package com.valneno.module.course.detail.bean

//领取到的cpo
data class JDCourseDetailSendCpoGetData(
    val amount: Int?,
    val endTimeStr: String?,
    val giftName: String?,
    val status: Int?,
    val subTitle: String?,
    val title: String?
) {

    /**
     * True only when status is 1; a null status gives false.
     */
    fun haveAlready(): Boolean{
        return status?.let {
            it==1
        } ?: false
    }
}
