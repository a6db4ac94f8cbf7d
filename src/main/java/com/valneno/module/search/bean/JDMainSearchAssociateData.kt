/*
 * Groups associated search suggestions into sections: consultant, course and lecturer each pair a
 * JDAssociateData list with a URL and a title. The other sections are uneven: forest has a URL and
 * title but no list, and science has a list and title but no URL. Every field is nullable, so
 * readers must handle absent sections.
 */
package com.valneno.module.search.bean

data class JDMainSearchAssociateData(
    val keyWordInfo: KeyWordInfo?,
    val consultantList: List<JDAssociateData>?,
    val consultantUrl: String?,
    val courseList: List<JDAssociateData>?,
    val courseUrl: String?,
    val lecturerList: List<JDAssociateData>?,
    val lecturerUrl: String?,
    val selfConsultantList: List<JDAssociateData>?,
    val selfConsultantUrl: String?,
    val forestUrl: String?,
    val scienceList: List<JDAssociateData>?,
    val consultantTitle: String?,
    val courseTitle: String?,
    val lecturerTitle: String?,
    val forestTitle: String?,
    val scienceTitle: String?
) {
  /**
   * Plain class rather than data class, so equality and toString fall back to identity, and all of
   * its keyword link fields are nullable.
   */
  class KeyWordInfo(
      val keyWordTitle: String?,
      val name: String?,
      val key: String?,
      val linkUrl: String?
  )
}
