/*
 * Data holder for a page: an optional title button, a button list whose entries may each be null,
 * share data, and an adviser dialog with text, an image and a link.
 */
package com.valneno.smileback.course.college.model

import com.valneno.smileback.main.share.ShareData

data class JDCourseCollegePageData(
    val titleButton: TitleButton?,
    val buttonList: List<Button?>?,
    val shareData: ShareData?,
    val adviserDialog: AdviserDialog?
) {

    data class TitleButton(val title: String?, val link: String?)

    /**
     * Unlike the other fields, login is not nullable, so every button carries an explicit true or
     * false.
     */
    data class Button(val title: String?, val image: String?, val link: String?, val login: Boolean)

    data class AdviserDialog(
        val name: String?,
        val title: String?,
        val subTitle: String?,
        val remind: String?,
        val image: String?,
        val link: String?
    )

}
