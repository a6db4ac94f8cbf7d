/*
 * Holds the home screen's content as nested plain data classes: the outer object groups three
 * optional strings, two Menu blocks, lists of Test, Tool and Course, and a consult card. Every
 * outer field is nullable, so callers must handle any part being null.
 */
package com.valneno.module.home.main.model

class JDHomeMainData(
  val first: String?,
  val second: String?,
  val third: String?,
  val consultText: Menu?,
  val courseText: Menu?,
  val evaluations: List<Test>?,
  val tools: List<Tool>?,
  val healCourse: List<Course>?,
  val goodCourse: List<Course>?,
  val topCard: JDHomeConsultData?
) {
  /**
   * Every field defaults to null, so a Tool can be built from just the named fields; position is
   * the only var and can be set after construction.
   */
  class Tool(
    val title: String? = null,
    val desc: String? = null,
    val count: String? = null,
    val subTitle: String? = null,
    val headTitle: String? = null,
    val desc2: String? = null,
    val desc3: List<String>? = null,
    val image: String? = null,
    val link: String? = null,
    val type: String? = null,
    val moodType: Int? = null,
    var position: Int? = null
  )

  class Test(
    val id: String?,
    val testingId: String?,
    val title: String?,
    val coverImgS: String?,
    val testingLink: String?,
    val people: Int,
    val price: Int
  )

  class Course(
    val title: String?,
    val subtitle: String?,
    val type: Int,
    val link: String?,
    val courseId: String?,
    val imgLink: String?,
    val hasPurchase: Boolean,
    val evaluateScore: String?,
    val chapters: List<Chapter>?
  )

  class Chapter(
    val title: String?,
    val link: String?,
    val mediaType: String?
  ) {
    /**
     * True only when mediaType is "1" or "2"; null or any other value, such as "3", gives false.
     */
    val isMedia get() = mediaType == "1" || mediaType == "2"
  }

  /**
   * A topic of the AI guide row: the title is shown, the summary opens the AI chat.
   */
  class AiItem(
    val title: String?,
    val summary: String?
  )

  class Head {
    /**
     * The user's mood of today; null or 0 when none is recorded.
     */
    class MoodData(val moodType: Int?)
  }

  class Menu(
    val firstLine: String?,
    val secondLine: String?,
    val thirdLine: String?,
    val keyWord: String?,
    val url: String?
  )
}
