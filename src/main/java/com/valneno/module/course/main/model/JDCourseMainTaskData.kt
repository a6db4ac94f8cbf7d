/*
 * Holds one task item with its answer text and images, and getType classifies the item by whether
 * answer text and a first image URL are present.
 */
package com.valneno.module.course.main.model

class JDCourseMainTaskData(
    val user_txt_id: String?,
    /** 分类 */
    val category_name: String?,
    val avatar: String?,
    val answer: String?,
    val title: String?,
    val view_count: Long,
    val cover_image_url: String?,
    val images: List<JDCourseMainTaskData.Image>?


) {
    class Image(
        val url: String?
    )

    val imageUrl: String?
        get() {
            /**
             * Only the first image counts, and an empty or null list gives null.
             */
            return images?.getOrNull(0)?.url
        }

    /**
     * 类型 0.无 1.文 2.图 3.图文
     */
    fun getType(): Int {
        // An empty string counts as absent, so an empty answer with an image gives type 2.
        val hasTxt = !answer.isNullOrEmpty()
        val hasImg = !imageUrl.isNullOrEmpty()
        if (hasTxt && hasImg) {
            return 3
        }
        return if (hasTxt) {
            1
        } else if (hasImg) {
            2
        } else {
            0
        }
    }

}
