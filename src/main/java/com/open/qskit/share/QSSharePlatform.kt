/*
 * Share targets, each carrying a display label.
 */
package com.open.qskit.share

enum class QSSharePlatform(val channel: String) {
    WECHAT("微信"), FRIEND("朋友圈"), SINA("微博"), QQ("QQ"), SAVE_IMAGE("保存图片")
}
