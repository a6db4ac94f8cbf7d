/*
 * Holds one course card's content, author and counter fields, each with a default so a partly
 * filled record still builds, and classifies the card by its type code. isMediaOrImage combines
 * the three type checks, so a null or unknown type matches none of them.
 */
package com.valneno.module.course.main.model

data class JDCourseUniProfessionalData(
    val dataId: String? = "", //数据id
    var avatar: String? = "", //作者头像
    var headImageUri: String? = "", //作者头像
    var categoryId: String? = "", //作者
    var categoryName: String? = "", //作者
    val categoryTitle: String? = "", //标签
    val contentId: String? = "", //视频合集id
    val cover: String? = "", //封面图
    val subCoverAddress: String? = "", //封面图
    val dateTime: Long? = 0L, //课程展示时间
    val releaseTime: Long? = 0L, //课程展示时间
    var duration: Long? = 0L, //音视频时长
    val fileAddress: String? = "", //文件地址
    val fileOriginalAddress: String? = "", //文件地址
    val fileId: String? = "", //文件id
    val linkUrl: String? = "", //链接地址
    val subTitle: String? = "", //内容副标题
    val title: String? = "", //标题
    var type: Int? = 0, //类型:1文章、2视频、3音频
    var favoritesStatus: Boolean = false, //是否收藏
    val createTime: Long? = 0,
    var columnType: String? = "",
    var contentLabel: String? = "",
    var attentionCount: Long? = 0, //关注人数
    var categorySortId: Int? = null,
    var categorySubtitle: String? = "", //作者介绍
    var isFollowed: Boolean = false, //是否关注作者
    val commentCount: Long? = 0, //评论数
    val viewCount: Long = 0L, //访问数 ->播放量
    val favoritesCount: Long = 0L, //收藏数
    var dataPosition: Int = 0 //卡片在列表中的位置
) {
    /**
     * Codes 1 article, 2 video and 3 audio, compared against type.
     */
    companion object {
        const val TYPE_ARTICLE = 1
        const val TYPE_VIDEO = 2
        const val TYPE_AUDIO = 3
    }

    /**
     * Any video or audio qualifies; an article only with a sub cover, so type 1 with an empty
     * subCoverAddress gives false.
     */
    fun isMediaOrImage(): Boolean {
        return isVideo() || isAudio() || isArticleHasImage()
    }

    fun isVideo(): Boolean {
        return type == TYPE_VIDEO
    }

    fun isAudio(): Boolean {
        return type == TYPE_AUDIO
    }

    /**
     * Only subCoverAddress is checked, not cover; null and "" both mean no image.
     */
    fun isArticleHasImage(): Boolean {
        return type == TYPE_ARTICLE && !subCoverAddress.isNullOrEmpty()
    }
}
