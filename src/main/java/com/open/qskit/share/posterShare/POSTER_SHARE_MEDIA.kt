package com.open.qskit.share.posterShare

/**
 * The entries of the poster share board.
 */
enum class POSTER_SHARE_MEDIA {
    POSTER, WECHAT, FRIEND, WEIBO, QQ, LINK, SAVE
}
