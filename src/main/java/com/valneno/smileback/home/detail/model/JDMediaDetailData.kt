package com.valneno.smileback.home.detail.model

/**
 * Only content is mutable. columnType and contentLabel default to empty strings and may be
 * omitted; columnType can never be null.
 */
data class JDMediaDetailData(
    val advertList: List<JDMediaAdvert>?, //广告集合
    val categoryId: String?, //分类id
    val userId: String?, //发帖用户ID
    val categoryTitle: String?, //分类标题
    val commentCount: Int?, //评论数
    var content: String?, //内容
    val contentId: Int?, //内容 ID
    val cover: String?, //封面
    val duration: Long?, //时长
    val favoriteCount: Int?, //喜欢数
    val favoriteOrNot: Boolean?, //是否喜欢
    val followOrNot: Boolean?, //是否关注
    val fileAddress: String?, //音频地址
    val fileId: String?, //音频 ID
    val fileOriginalAddress: String?, //音频原始地址
    val headImageUri: String?, //头像
    val canImgUrl: String?,  //观点分享图片地址
    val canImgUrlBlack: String?,  //黑色主题的观点分享图片地址
    val categoryAdvertisingImg: String?,  //广告流头图
    val categoryAdvertisingUrl: String?,  //头图跳转地址
    val subTitle: String?, //副标题
    val title: String?, //标题
    val type: Int?, //内容音频类型
    val createTime: Long?, //入库时间
    val columnType: String = "", //专栏类型，默认为空
    val categorySortId: Int?, //分类排序id
    val contentLabel: String? = "", //合集标签
    private val showPosition: String? //显示位置，为top时显示
) {
    /**
     * True only for the exact, case-sensitive value "top"; null or any other value gives false.
     */
    fun showPosition(): Boolean {
        return showPosition == "top"
    }
}
