/*
 * Models a science block of the main search, with header fields, content items that turn their
 * iconType code into a label, and tag links.
 */
package com.valneno.module.search.bean

class JDSearchMainScienceData(
    val title: String?,
    val info: String?,
    val url: String?,
    val showTag: Boolean,
    val list: List<Item>?,
    val tagList: List<Tag>?,
) {

    class Item(
        val contentId: String?,
        val iconType: String?,
        val title: String?,
        val linkUrl: String?
    ) {

        /**
         * Maps iconType codes "1" to "4" to a fixed label; for example "3" gives 测评.
         */
        fun tagName(): String {
            when (iconType) {
                "4" -> {
                    return "百科"
                }

                "1" -> {
                    return "文章"
                }

                "2" -> {
                    return "视频"
                }

                "3" -> {
                    return "测评"
                }
                else->{
                    // A null or unlisted code gives an empty string, not an error.
                    return ""
                }
            }
        }
    }

    class Tag(val tag: String?, val tagUrl: String?)
}
